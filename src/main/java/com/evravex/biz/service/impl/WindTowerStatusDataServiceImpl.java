/*
 * Stores wind-tower measurement rows that arrive with a source file, and serves queries, chart
 * counts, per-direction statistics, CSV export and monthly completeness tables over them. Both
 * save paths take the equipment id and day from the file name and delete that equipment's rows in
 * the list's time range. They then rescale pressure and derive air density on each row and
 * batch-insert inside a programmatic transaction. After that they record the outcome as an
 * AnalysisLog status. The query methods share an optional time-range and equipment-id filter, and
 * the statistics methods group rows by each WindDirectionEnum value through CalculationUtil,
 * returning one single-entry map per direction.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.AnalysisLog;
import com.evravex.biz.domain.DisplayConfig;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.eunms.WindDirectionEnum;
import com.evravex.biz.mapper.WindTowerStatusDataMapper;
import com.evravex.biz.service.WindTowerStatusDataService;
import com.evravex.biz.util.CalculationUtil;
import com.evravex.biz.util.DateTimeUtil;
import com.evravex.common.annotation.Excel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * Spring service whose inherited ServiceImpl supplies saveBatch, page, remove, lambdaQuery and
 * baseMapper; the injected services and transaction manager cover logging, column configuration
 * and transaction control.
 */
@Service
@Slf4j
public class WindTowerStatusDataServiceImpl extends ServiceImpl<WindTowerStatusDataMapper, WindTowerStatusData>
        implements WindTowerStatusDataService {

    /**
     * Reads, deletes and writes the per-day AnalysisLog records that mark each import's status for
     * an equipment id.
     */
    private final AnalysisLogServiceImpl analysisLogService;
    private final DisplayConfigServiceImpl displayConfigService;
    /**
     * Used only for the custom countDataIntegrity query in dataIntegrity; the other queries go
     * through the inherited baseMapper.
     */
    private final WindTowerStatusDataMapper windTowerStatusDataMapper;
    /**
     * Drives the explicit begin, commit and rollback in both save methods, so each day's delete
     * and insert succeed or fail together.
     */
    private final PlatformTransactionManager transactionManager;

    /**
     * All four collaborators are constructor-injected and final, so the service is fully wired
     * once built.
     */
    public WindTowerStatusDataServiceImpl(AnalysisLogServiceImpl analysisLogService,
                                          DisplayConfigServiceImpl displayConfigService,
                                          WindTowerStatusDataMapper windTowerStatusDataMapper,
                                          PlatformTransactionManager transactionManager) {
        this.analysisLogService = analysisLogService;
        this.displayConfigService = displayConfigService;
        this.windTowerStatusDataMapper = windTowerStatusDataMapper;
        this.transactionManager = transactionManager;
    }

    /**
     * Imports one file's rows unless that equipment already has an AnalysisLog for the file's day.
     * Three-or-more-part names are never re-imported this way. Rows in the list's time range are
     * replaced, and a status "1" or "2" log records the outcome.
     */
    public void saveAll(List<WindTowerStatusData> windTowerStatusDataList, File file) {
        String equipmentId = "";
        String eqTime = "";
        // The underscore count picks the name layout: three or more parts take the RLD branch, and
        // anything else takes the fixed-position RWD branch.
        String[] s = file.getName().split("_");
        // Stays the current time when the name's date cannot be parsed, so the log lookup and the
        // saved log then use today instead of the file's day.
        Date date = new Date();
        // 按文件名格式区分RLD文件和RWD文件
        if (s.length > 2) {
            // RLD文件名解析
            equipmentId = s[0];
            // For a name such as "T01_<yyyy-MM-dd>_x" the parts are "T01", the dashed date and
            // "x", so the id is "T01" and the date comes from the second part.
            eqTime = s[1];
            // 文件名转为Date
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = simpleDateFormat.parse(eqTime);
            } catch (ParseException e) {
                log.info("RLD转换文件名日期异常");
            }
        } else {
            // RWD文件名解析
            equipmentId = file.getName().substring(0, 4);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            eqTime = file.getName().substring(4, 12);
            try {
                date = sdf.parse(eqTime);
            } catch (ParseException e) {
                log.info("RWD转换文件名异常");
            }
        }
        // The lookup window runs from the parsed date to DateTimeUtil's last time of that same
        // day, for this equipment only.
        List<AnalysisLog> analysisLogList = analysisLogService.getByBetweenTimeAndEquipmentId(date, DateTimeUtil.getDayLastTime(date.getTime()), equipmentId);
        boolean analysisFlag = false;
        // Only RLD-style names are checked for an earlier log. For RWD-style names the flag stays
        // false, so they are imported every time.
        if (s.length > 2) {
            for (AnalysisLog a : analysisLogList
            ) {
                if (equipmentId.equals(a.getEquipmentId())) {
                    analysisFlag = true;
                    break;
                }
            }

        }
        if (analysisFlag) {
            log.info(equipmentId + "该设备的当日已经解析过文件了,不在解析");
        } else {
            // The delete and the insert share one transaction, so a failed insert keeps the old rows.
            TransactionStatus transaction = transactionManager.getTransaction(TransactionDefinition.withDefaults());
            try {
                List<WindTowerStatusData> list = new ArrayList<>();
                // 先删除当日的
                if (!windTowerStatusDataList.isEmpty()) {
                    // The delete range is the first row's time through the last row's time, so it
                    // covers every incoming row only when the list is in ascending time order. An
                    // empty list deletes nothing and inserts nothing but still logs status "1".
                    this.removeByDate(windTowerStatusDataList.get(0).getTime(), windTowerStatusDataList.get(windTowerStatusDataList.size() - 1).getTime(), equipmentId);
                }
                for (WindTowerStatusData w : windTowerStatusDataList
                ) {

                    // A pressure below 200 is multiplied by 10 and kept at four decimals, e.g.
                    // 95.3 becomes 953.0000. A value of 200 or more is left as is, and null stays
                    // null.
                    if (w.getPaAve() != null && w.getPaAve().compareTo(new BigDecimal(200)) < 0) {
                        w.setPaAve(w.getPaAve().multiply(new BigDecimal(10)).setScale(4, BigDecimal.ROUND_HALF_UP));
                    }
                    if (w.getPaMax() != null && w.getPaMax().compareTo(new BigDecimal(200)) < 0) {
                        w.setPaMax(w.getPaMax().multiply(new BigDecimal(10)).setScale(4, BigDecimal.ROUND_HALF_UP));
                    }
                    if (w.getPaMin() != null && w.getPaMin().compareTo(new BigDecimal(200)) < 0) {
                        w.setPaMin(w.getPaMin().multiply(new BigDecimal(10)).setScale(4, BigDecimal.ROUND_HALF_UP));
                    }
                    if (w.getTAve() != null && w.getPaAve() != null) {
                        // The scaled paAve is used here. With tAve 20 and paAve 1000: 273/293
                        // rounds to 0.93, 1.293 × 0.93 = 1.20249, × 1000 = 1202.49, and ÷ 1013
                        // gives 1.19. Rows missing either value keep their existing airDensity.
                        BigDecimal airDensity = BigDecimal.valueOf(1.293).multiply(new BigDecimal(273).divide(new BigDecimal(273).add(w.getTAve()), 2, RoundingMode.HALF_UP)).multiply(w.getPaAve()).divide(new BigDecimal(1013), 2, RoundingMode.HALF_UP);
                        w.setAirDensity(airDensity);
                    }
                    w.setEquipmentId(equipmentId);
                    // The row stored is whatever checkValue returns for this row and its timestamp
                    // in milliseconds. Every row therefore needs a non-null time, or this line
                    // throws and the import takes the failure path.
                    WindTowerStatusData windTowerStatusData = new CheckDataRecode().checkValue(w, w.getTime().getTime());
                    list.add(windTowerStatusData);
                }
                // If the batch insert fails, the catch rolls the delete back and logs status "2".
                saveBatch(list);
                // The commit comes before the success log is saved, so the log write is not part
                // of the transaction.
                transactionManager.commit(transaction);
                AnalysisLog analysisLog = new AnalysisLog();
                analysisLog.setStatus("1");
                analysisLog.setTime(date);
                analysisLog.setEquipmentId(equipmentId);
                analysisLogService.save(analysisLog);
            } catch (Exception e) {
                log.error("数据入库失败" + e);
                // The guard skips the rollback when the transaction already finished, e.g. when
                // saving the status "1" log throws after the commit. In that case the committed
                // rows stay and a status "2" log is also written.
                if (!transaction.isCompleted()) {
                    transactionManager.rollback(transaction);
                }
                AnalysisLog analysisLog = new AnalysisLog();
                analysisLog.setStatus("2");
                analysisLog.setTime(date);
                analysisLog.setEquipmentId(equipmentId);
                analysisLogService.save(analysisLog);
            }
        }

    }

    /**
     * Imports an uploaded file with no already-parsed check. It replaces the rows in the list's
     * time range, then replaces every AnalysisLog of that equipment for the day with a single
     * status "3" entry on success or "2" on failure.
     */
    public void uploadFileSaveAll(List<WindTowerStatusData> windTowerStatusDataList, File file) {
        String[] s = file.getName().split("_");
        String equipmentId = s[0];
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A name without an underscore makes s[1] throw inside this try, so the date falls
            // back to the current time while the id is the whole file name.
            date = simpleDateFormat.parse(s[1]);
        } catch (Exception e) {
            log.info("转换文件名日期异常");
        }
        TransactionStatus transaction = transactionManager.getTransaction(TransactionDefinition.withDefaults());
        try {
            List<WindTowerStatusData> list = new ArrayList<>();
            // 先删除当日的
            if (!windTowerStatusDataList.isEmpty()) {
                // The delete is scoped by the file name's id, the id the saved rows are stamped with.
                this.removeByDate(windTowerStatusDataList.get(0).getTime(), windTowerStatusDataList.get(windTowerStatusDataList.size() - 1).getTime(), equipmentId);
            }

            for (WindTowerStatusData w : windTowerStatusDataList
            ) {
                // Unlike saveAll, the result is not rescaled, so 95.3 becomes 953.0 with the
                // input's scale rather than four decimals.
                if (w.getPaAve() != null && w.getPaAve().compareTo(new BigDecimal(200)) < 0) {
                    w.setPaAve(w.getPaAve().multiply(new BigDecimal(10)));
                }
                if (w.getPaMax() != null && w.getPaMax().compareTo(new BigDecimal(200)) < 0) {
                    w.setPaMax(w.getPaMax().multiply(new BigDecimal(10)));
                }
                if (w.getPaMin() != null && w.getPaMin().compareTo(new BigDecimal(200)) < 0) {
                    w.setPaMin(w.getPaMin().multiply(new BigDecimal(10)));
                }
                if (w.getTAve() != null && w.getPaAve() != null) {
                    BigDecimal airDensity = BigDecimal.valueOf(1.293).multiply(new BigDecimal(273).divide(new BigDecimal(273).add(w.getTAve()), 2, RoundingMode.HALF_UP)).multiply(w.getPaAve()).divide(new BigDecimal(1013), 2, RoundingMode.HALF_UP);
                    w.setAirDensity(airDensity);
                }
                // Rows are stored as given apart from these adjustments; no checkValue pass is
                // applied on this path.
                w.setEquipmentId(equipmentId);
                list.add(w);
            }
            saveBatch(list);
            transactionManager.commit(transaction);
            // Earlier logs for the day are deleted before the status "3" entry is saved, so the
            // day ends with one log from this upload. These calls run after the commit, outside
            // the transaction.
            List<AnalysisLog> analysisLogList = analysisLogService.getByBetweenTimeAndEquipmentId(date, DateTimeUtil.getDayLastTime(date.getTime()), equipmentId);
            if (!analysisLogList.isEmpty()) {
                analysisLogService.removeByDate(date, DateTimeUtil.getDayLastTime(date.getTime()), equipmentId);
            }
            AnalysisLog analysisLog = new AnalysisLog();
            analysisLog.setStatus("3");
            analysisLog.setTime(date);
            analysisLog.setEquipmentId(equipmentId);
            analysisLogService.save(analysisLog);

        } catch (Exception e) {
            log.error("数据入库失败" + e);
            if (!transaction.isCompleted()) {
                transactionManager.rollback(transaction);
            }
            // The failure path clears the day's logs the same way, so the day is left with only
            // the status "2" entry.
            List<AnalysisLog> analysisLogList = analysisLogService.getByBetweenTimeAndEquipmentId(date, DateTimeUtil.getDayLastTime(date.getTime()), equipmentId);
            if (!analysisLogList.isEmpty()) {
                analysisLogService.removeByDate(date, DateTimeUtil.getDayLastTime(date.getTime()), equipmentId);
            }
            AnalysisLog analysisLog = new AnalysisLog();
            analysisLog.setStatus("2");
            analysisLog.setTime(date);
            analysisLog.setEquipmentId(equipmentId);
            analysisLogService.save(analysisLog);
        }
    }

    /**
     * Counts the stored rows that CalculationUtil assigns to each wind direction at the given
     * height. The result is a list with one single-key map per enum constant, in declaration
     * order, e.g. a map of the first direction's name to 12.
     */
    @Override
    public List queryCharts(Date startTime, Date endTime, String equipmentId, Integer height) throws Exception {
        List list = new ArrayList<>();
        // Null times or a null or empty id widen the query, as described in
        // getByBetweenTimeAndEquipmentId.
        List<WindTowerStatusData> windTowerStatusDataList = this.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        //不同风向的数量
        for (WindDirectionEnum e : WindDirectionEnum.values()
        ) {
            Map<String, Object> map = new HashMap<>();
            List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, height, e);
            map.put(e.name(), windTowerStatusDatas.size());
            list.add(map);
        }
        return list;
    }


    /**
     * The time filter is applied only when both bounds are present and is inclusive at both ends,
     * as SQL BETWEEN is. A null or empty id skips the id filter, so with neither filter every row
     * is returned.
     */
    @Override
    public List<WindTowerStatusData> getByBetweenTimeAndEquipmentId(Date startTime, Date endTime, String equipmentId) {
        QueryWrapper<WindTowerStatusData> wrapper = new QueryWrapper<>();
        if (startTime != null && endTime != null) {
            wrapper.between("time", startTime, endTime);
        }
        if (equipmentId != null && !equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        return baseMapper.selectList(wrapper);
    }

    /**
     * Same optional filters as the list query, ordered by time ascending so that page boundaries
     * stay stable across requests. The current and size values follow MyBatis-Plus Page numbering.
     */
    @Override
    public Page<WindTowerStatusData> pageByBetweenTimeAndEquipmentId(Integer current, Integer size, Date startTime, Date endTime, String equipmentId) {
        QueryWrapper<WindTowerStatusData> wrapper = new QueryWrapper<>();
        if (startTime != null && endTime != null) {
            wrapper.between("time", startTime, endTime);
        }
        if (equipmentId != null && !equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        wrapper.orderByAsc("time");
        Page<WindTowerStatusData> page = new Page<>(current, size);
        Page<WindTowerStatusData> windTowerStatusDataPage = this.page(page, wrapper);
        return windTowerStatusDataPage;
    }

    /**
     * Builds chart data for temperature and pressure on a fixed 10-minute grid, plus every row's
     * t, pa and airDensity and their averages. An empty result, or any exception, returns an empty
     * map.
     */
    @Override
    public Map<String, Object> queryTPAndAirDensity(Date startTime, Date endTime, String equipmentId) {
        List<WindTowerStatusData> windTowerStatusDataList1 = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        try {
            List dataList = new ArrayList<>();
            List tList = new ArrayList<>();
            List paList = new ArrayList<>();
            List timeList = new ArrayList<>();
            List<WindTowerStatusData> windTowerStatusDataList = this.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);

            // The sort orders the raw "data" list by time. The grid lists below are filled by
            // exact lookup and do not depend on it.
            windTowerStatusDataList.sort(Comparator.comparing(WindTowerStatusData::getTime));
            if (windTowerStatusDataList.size() > 0) {

                Long startTimes = startTime.getTime();
                Long endTimes = endTime.getTime();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // 每10分钟一个点
                for (long i = startTimes; i < endTimes; i += 600000L) {
                    // Copied into a local the lambda can capture; the loop variable itself changes
                    // and so cannot be used inside it.
                    long filterI = i;
                    timeList.add(formatter.format(new Date(i)));
                    // Only a row whose timestamp equals the slot's millisecond matches. From a
                    // start of 00:00 to an end of 01:00 there are six slots, 00:00 through 00:50,
                    // because the end is excluded.
                    List<WindTowerStatusData> filterList = windTowerStatusDataList.stream().filter(t -> t.getTime().getTime() == filterI).collect(Collectors.toList());
                    Map<String, Object> tMap = new HashMap<>();
                    Map<String, Object> paMap = new HashMap<>();
                    if (filterList.size() > 0) {
                        tMap.put("time", formatter.format(filterList.get(0).getTime()));
                        tMap.put("t", filterList.get(0).getTAve());
                        paMap.put("time", formatter.format(filterList.get(0).getTime()));
                        paMap.put("pa", filterList.get(0).getPaAve());
                    }
                    // An empty map is added even when no row matches, so tList and paList stay the
                    // same length as timeList. When several rows share a slot, only the first is
                    // used.
                    tList.add(tMap);
                    paList.add(paMap);
                }

                BigDecimal avgT = BigDecimal.ZERO;
                BigDecimal avgPa = BigDecimal.ZERO;
                BigDecimal avgAirDensity = BigDecimal.ZERO;
                BigDecimal sumT = BigDecimal.ZERO;
                BigDecimal sumPa = BigDecimal.ZERO;
                BigDecimal sumAirDensity = BigDecimal.ZERO;
                for (WindTowerStatusData windTowerStatusData : windTowerStatusDataList
                ) {
                    // A null value adds zero but the row is still counted in the divisor below, so
                    // missing readings pull the average toward zero.
                    sumT = sumT.add(windTowerStatusData.getTAve() == null ? BigDecimal.ZERO : windTowerStatusData.getTAve());
                    sumPa = sumPa.add(windTowerStatusData.getPaAve() == null ? BigDecimal.ZERO : windTowerStatusData.getPaAve());
                    sumAirDensity = sumAirDensity.add(windTowerStatusData.getAirDensity() == null ? BigDecimal.ZERO : windTowerStatusData.getAirDensity());
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("time", formatter.format(windTowerStatusData.getTime()));
                    dataMap.put("t", windTowerStatusData.getTAve());
                    dataMap.put("pa", windTowerStatusData.getPaAve());
                    dataMap.put("airDensity", windTowerStatusData.getAirDensity());
                    dataList.add(dataMap);
                }
                if (sumT != BigDecimal.ZERO) {
                    // Averages are taken over all rows at three decimals, half up, e.g. a sum of
                    // 45.5 over 3 rows gives 15.167.
                    avgT = sumT.divide(new BigDecimal(windTowerStatusDataList.size()), 3, BigDecimal.ROUND_HALF_UP);
                }
                if (sumPa != BigDecimal.ZERO) {
                    avgPa = sumPa.divide(new BigDecimal(windTowerStatusDataList.size()), 3, BigDecimal.ROUND_HALF_UP);
                }
                if (sumAirDensity != BigDecimal.ZERO) {
                    avgAirDensity = sumAirDensity.divide(new BigDecimal(windTowerStatusDataList.size()), 3, BigDecimal.ROUND_HALF_UP);
                }
                map.put("time", timeList);
                map.put("t", tList);
                map.put("pa", paList);
                map.put("data", dataList);
                map.put("avgT", avgT);
                map.put("avgPa", avgPa);
                map.put("avgAirDensity", avgAirDensity);
            }
        } catch (Exception e) {
            // The result keys are only put after every step succeeds, so an exception such as a
            // null startTime with matching rows leaves the returned map empty.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Counts rows under the same optional filters as getByBetweenTimeAndEquipmentId, without
     * loading them.
     */
    public Long getByCount(Date startTime, Date endTime, String equipmentId) {
        QueryWrapper<WindTowerStatusData> wrapper = new QueryWrapper<>();
        if (startTime != null && endTime != null) {
            wrapper.between("time", startTime, endTime);
        }
        if (equipmentId != null && !equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        return baseMapper.selectCount(wrapper);
    }


    /**
     * Wind energy density per direction at one height, from rows selected by CalculationUtil for
     * that height and direction and from their speeds at that height.
     */
    @Override
    public List<Map<String, Object>> getWindEnergyDensity(Long startTime, Long endTime, String eqId, Integer height) {
        // The Long bounds are unboxed into Date, so both must be non-null. The id filter is always
        // applied here, unlike in the wrapper-based queries.
        List<WindTowerStatusData> windTowerStatusDataList = this.lambdaQuery()
                .between(WindTowerStatusData::getTime, new Date(startTime), new Date(endTime))
                .eq(WindTowerStatusData::getEquipmentId, eqId)
                .list();
        BigDecimal zero = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        // 风能密度计算
        for (WindDirectionEnum wd : WindDirectionEnum.values()
        ) {
            Map<String, Object> map = new HashMap<>();
            // 高度范围内的某风向
            List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, height, wd);
            List<BigDecimal> wsList = CalculationUtil.getWsForHeight(windTowerStatusDatas, height);
            BigDecimal bigDecimal = CalculationUtil.windEnergyDensity(windTowerStatusDatas, wsList);
            // A result equal to -99 is reported as zero. BigDecimal equals also compares scale, so
            // only -99 at scale 0 is replaced.
            map.put(wd.name(), bigDecimal.equals(new BigDecimal(-99)) ? zero : bigDecimal);
            list.add(map);
        }
        return list;
    }

    /**
     * Wind shear per direction, comparing the mean speed at the requested height with the mean
     * speed at 10 m, both taken from the same direction-filtered rows.
     */
    @Override
    public List<Map<String, Object>> getWindShear(Long startTime, Long endTime, String eqId, Integer height) {
        List<WindTowerStatusData> windTowerStatusDataList = this.lambdaQuery()
                .between(WindTowerStatusData::getTime, new Date(startTime), new Date(endTime))
                .eq(WindTowerStatusData::getEquipmentId, eqId)
                .list();
        BigDecimal zero = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        // 风切变计算(基准是10米)
        for (WindDirectionEnum wd : WindDirectionEnum.values()
        ) {
            Map<String, Object> map = new HashMap<>();
            List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, height, wd);
            List<BigDecimal> wsh = CalculationUtil.getWsForHeight(windTowerStatusDatas, height);
            BigDecimal avgWindSpeed = CalculationUtil.getAvgWind(wsh);
            // 10米高风速(基准是10)
            List<BigDecimal> ws10h = CalculationUtil.getWsForHeight(windTowerStatusDatas, 10);
            BigDecimal avgWindSpeed10 = CalculationUtil.getAvgWind(ws10h);
            // The height goes in at four decimals and the reference height as 10, in the order
            // (speed at height, speed at 10, height, 10).
            BigDecimal bigDecimal = CalculationUtil.caWindShear(avgWindSpeed, avgWindSpeed10, new BigDecimal(height).setScale(4, RoundingMode.HALF_UP), new BigDecimal(10));
            map.put(wd.name(), bigDecimal.equals(new BigDecimal(-99)) ? zero : bigDecimal);
            list.add(map);
        }
        return list;
    }

    /**
     * Turbulence intensity per direction, from the mean of the per-row values returned by
     * getWsStaForHeight and the mean speed at the same height.
     */
    @Override
    public List<Map<String, Object>> getTurbulenceIntensity(Long startTime, Long endTime, String eqId, Integer height) {
        List<WindTowerStatusData> windTowerStatusDataList = this.lambdaQuery()
                .between(WindTowerStatusData::getTime, new Date(startTime), new Date(endTime))
                .eq(WindTowerStatusData::getEquipmentId, eqId)
                .list();
        BigDecimal zero = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        //湍流强度计算
        for (WindDirectionEnum wd : WindDirectionEnum.values()
        ) {
            Map<String, Object> map = new HashMap<>();
            List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, height, wd);
            List<BigDecimal> wsh = CalculationUtil.getWsForHeight(windTowerStatusDatas, height);
            BigDecimal avgWindSpeed = CalculationUtil.getAvgWind(wsh);
            // 湍流强度标准差计算
            List<BigDecimal> wsStaForHeight = CalculationUtil.getWsStaForHeight(windTowerStatusDatas, height);
            BigDecimal avgWindSpeedSta = CalculationUtil.getAvgWind(wsStaForHeight);

            BigDecimal bigDecimal = CalculationUtil.caTurbulenceIntensity(avgWindSpeedSta, avgWindSpeed);
            map.put(wd.name(), bigDecimal.equals(new BigDecimal(-99)) ? zero : bigDecimal);
            list.add(map);
        }
        return list;
    }

    @Override
    public void export(HttpServletResponse response, Long startTime, Long endTime, String equipmentId) {
        try {
            BufferedOutputStream bos = null;
            StringBuilder templateContent = new StringBuilder();
            response.setCharacterEncoding("UTF-8");
            List<WindTowerStatusData> windTowerStatusDataList = this.getByBetweenTimeAndEquipmentId(new Date(startTime), new Date(endTime), equipmentId);
            // Only the first configuration's showCode is used. It must be a comma-separated list
            // of exact WindTowerStatusData field names.
            List<DisplayConfig> displayConfigs = displayConfigService.findByDisplaySign(equipmentId);
            String[] strings;
            if (displayConfigs.size() > 0) {
                strings = displayConfigs.get(0).getShowCode().split(",");
            } else {
                String showStr = "equipmentId,status,time,tInst,tMax,tMin,tAve,tSta,rhInst,rhMax,rhMin,rhAve,rhSta,paInst,paMax,paMin,paAve," +
                        "backupInst,backupMax,backupMin,backupAve,backupSta,wsInst10,wsMax10,wsMin10,wsAve10,wsSta10," +
                        "wdInst10,wdMax10,wdMin10,wdAve10,wdSta10,wsInst30,wsMax30,wsMin30,wsAve30,wsSta30,wdInst30,wdMax30,wdMin30,wdAve30,wdSta30," +
                        "wsInst50,wsMax50,wsMin50,wsAve50,wsSta50,wdInst50,wdMax50,wdMin50,wdAve50,wdSta50,wsInst60,wsMax60,wsMin60,wsAve60,wsSta60,wdInst60,wdMax60,wdMin60,wdAve60,wdSta60," +
                        "wsInst70,wsMax70,wsMin70,wsAve70,wsSta70,wdInst70,wdMax70,wdMin70,wdAve70,wdSta70,wsInst80,wsMax80,wsMin80,wsAve80,wsSta80,wdInst80,wdMax80,wdMin80,wdAve80,wdSta80," +
                        "wsInst90,wsMax90,wsMin90,wsAve90,wsSta90,wdInst90,wdMax90,wdMin90,wdAve90,wdSta90,wsInst100,wsMax100,wsMin100,wsAve100,wsSta100,wdInst100,wdMax100,wdMin100,wdAve100,wdSta100," +
                        "wsInst110,wsMax110,wsMin110,wsAve110,wsSta110,wdInst110,wdMax110,wdMin110,wdAve110,wdSta110,wsInst120,wsMax120,wsMin120,wsAve120,wsSta120,wdInst120,wdMax120,wdMin120,wdAve120,wdSta120," +
                        "wdInst140,wdMax140,wdMin140,wdAve140,wdSta140,wsInst140,wsMax140,wsMin140,wsAve140,wsSta140,wdInst150,wdMax150,wdMin150,wdAve150,wdSta150,wsInst150,wsMax150,wsMin150,wsAve150,wsSta150,airDensity";
                // The default column list is used when no configuration exists for this equipment
                // id.
                strings = showStr.split(",");
            }
            String header = "";
            StringBuilder content = new StringBuilder();
            Class c = WindTowerStatusData.class;
            for (int i = 0; i < strings.length; i++) {
                // A field with no @Excel name yields the text "null" in its header cell, because
                // the empty map returns null and string concatenation prints it.
                header += findAnnotation(strings[i]).get("annotation") + ",";
            }
            header += "\r\n";
            templateContent.append(header);
            if (windTowerStatusDataList.size() > 0) {
                for (WindTowerStatusData windTowerStatusData : windTowerStatusDataList) {
                    for (int i = 0; i < strings.length; i++) {
                        // An unknown column name throws NoSuchFieldException here, which is caught
                        // below before anything is written to the response body.
                        Field f = c.getDeclaredField(strings[i]);
                        f.setAccessible(true);
                        // Null values print as "null", and every line ends with a comma before the
                        // CRLF.
                        content.append(f.get(windTowerStatusData) + ",");
                    }
                    content.append("\r\n");
                }
            }
            templateContent.append(content.toString());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            response.setContentType("application/x-msdownload;charset=UTF-8");
            // SimpleDateFormat.format accepts the Long millisecond values as Numbers. The whole
            // file name is URL-encoded so that the non-ASCII text survives the header.
            response.setHeader("Content-disposition", "attachment; filename=" + URLEncoder.encode(sdf.format(startTime) + "至" + sdf.format(endTime) + "测风塔文件.csv", "UTF-8"));
            byte[] templateContentBytes = new byte[0];
            templateContentBytes = templateContent.toString().getBytes("UTF-8");
            bos = new BufferedOutputStream(response.getOutputStream());
            // UTF-8 BOM
            bos.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
            bos.write(templateContentBytes);
            bos.flush();
            response.flushBuffer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the "name" of the field's @Excel annotation (the annotation's toString() escapes
     * non-ASCII names on current JDKs, so it is not parsed). Returns an empty map when the field
     * does not exist or has no @Excel.
     */
    public Map findAnnotation(String fieldName) {
        // The map holds at most one key, "annotation", so callers read the name with
        // get("annotation").
        Map map = new HashMap();
        Class c1 = WindTowerStatusData.class;
        Field field = null;
        try {
            //反射
            field = c1.getDeclaredField(fieldName);
            Excel excel = field.getAnnotation(Excel.class);
            if (excel != null) {
                map.put("annotation", excel.name());
            }

        } catch (NoSuchFieldException e) {
            // A missing field is printed and the map is returned empty, like a field without
            // @Excel.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Returns 12 maps, the current month first and then the 11 previous months. Each map has
     * "mouth" as yyyy-MM and two-digit day keys ("01", "02", …) mapped to that day's stored count,
     * or 0 when the query has no entry.
     */
    @Override
    public List<Map> dataIntegrity(String equipmentNo) {
        List list = new ArrayList();
        try {
            // Each returned row must carry "day" and "num". The later lookups format dates as
            // yyyy-MM-dd, so a day key in any other form never matches and that day shows 0.
            List<Map<String, Object>> map = windTowerStatusDataMapper.countDataIntegrity(equipmentNo);
            Map formatMap = new HashMap();
            for (Map map1 : map
            ) {
                formatMap.put(map1.get("day"), map1.get("num"));
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat dayFormatter = new SimpleDateFormat("dd");
            // The current month's days run up to one second before the instant
            // DateTimeUtil.getMillisecondsSubDay returns.
            Date nowDate = new Date(DateTimeUtil.getMillisecondsSubDay() - 1000L);
            // 获取这个月的第一天(1号)
            Date mouthOneDayTime = DateTimeUtil.beginOfMonth(DateTimeUtil.getCurrentTimeForMinute());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Map nowMouthMap = new HashMap();
            nowMouthMap.put("mouth", formatter.format(nowDate));
            // Steps of a fixed 24 hours from the first of the month produce one key per calendar
            // day. SimpleDateFormat.format accepts the Long as a Number of milliseconds.
            for (Long i = mouthOneDayTime.getTime(); i <= nowDate.getTime(); i = i + (24 * 60 * 60 * 1000L)) {
                if (null != formatMap.get(format.format(i))) {
                    nowMouthMap.put(dayFormatter.format(new Date(i)), formatMap.get(format.format(i)));
                } else {
                    nowMouthMap.put(dayFormatter.format(new Date(i)), 0);
                }

            }
            list.add(nowMouthMap);

            // Here i counts months back from the current one, so i = 1 is last month and i = 11 is
            // eleven months ago.
            for (int i = 1; i < 12; i++) {
                // Each month spans from the start of its first day to DateTimeUtil's last time of
                // its last day, so every day of that month gets a key.
                Date mouthOneDay = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                //获取最后一天的时间表达式(获取前i个月最后一天的时间表达式)
                Date mouthLastDay = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                Map map1 = new HashMap();
                map1.put("mouth", formatter.format(mouthOneDay));
                for (Long j = mouthOneDay.getTime(); j <= mouthLastDay.getTime(); j = j + (24 * 60 * 60 * 1000L)) {
                    if (null != formatMap.get(format.format(j))) {
                        map1.put(dayFormatter.format(new Date(j)), formatMap.get(format.format(j)));
                    } else {
                        map1.put(dayFormatter.format(new Date(j)), 0);
                    }
                }
                list.add(map1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Deletes rows under the same optional filters as the queries and returns the inherited remove
     * result. Both save methods call it to clear a file's time range before inserting.
     */
    public boolean removeByDate(Date startTime, Date endTime, String equipmentId) {
        QueryWrapper<WindTowerStatusData> wrapper = new QueryWrapper<>();
        if (startTime != null && endTime != null) {
            wrapper.between("time", startTime, endTime);
        }
        if (equipmentId != null && !"".equals(equipmentId)) {
            wrapper.eq("equipment_id", equipmentId);
        }
        return super.remove(wrapper);
    }

    /**
     * Returns one equipment's rows in ascending time order; a null or empty id drops the filter
     * and returns every row, still ordered by time.
     */
    public List<WindTowerStatusData> getByEquipmentId(String equipmentId) {
        QueryWrapper<WindTowerStatusData> wrapper = new QueryWrapper<>();
        if (equipmentId != null && !equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        wrapper.orderByAsc("time");
        return baseMapper.selectList(wrapper);
    }
}
