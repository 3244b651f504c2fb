/*
 * Turns raw wind-tower status readings into stored statistics, and reads those statistics back as
 * nested lists of maps for display. Every stored row sits in one table and is tagged by equipment
 * id, time and an attribute id (ebId). The attribute id is found through a field name built from a
 * height and a suffix, such as "80aws" or "80wpdDay". The first passes read status rows: hourly
 * speed and power density, hourly shear, daily air density and daily turbulence. The day and month
 * passes read rows an earlier pass saved, so they must run after it for the same range. Writers
 * delete their own attribute's rows in the range before inserting, so a rerun replaces rows
 * instead of adding duplicates.
 */
package com.evravex.biz.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.domain.WindTowerCalculationData;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.dto.SpeedAndDensityDto;
import com.evravex.biz.mapper.WindTowerCalculationDataMapper;
import com.evravex.biz.service.EquipmentAttributeService;
import com.evravex.biz.service.WindTowerCalculationDataService;
import com.evravex.biz.service.WindTowerInfoService;
import com.evravex.biz.service.WindTowerStatusDataService;
import com.evravex.biz.util.CalculationUtil;
import com.evravex.biz.util.DateTimeUtil;
import com.evravex.biz.util.SEDateUtil;
import com.evravex.common.utils.DateUtil;

import flanagan.analysis.ProbabilityPlot;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 风塔计算服务实现
 * </p>
 *
 */
@Service
@Slf4j
@RequiredArgsConstructor
public class WindTowerCalculationDataServiceImpl extends ServiceImpl<WindTowerCalculationDataMapper, WindTowerCalculationData> implements WindTowerCalculationDataService {
    /**
     * Attribute function that both the hourly speed fields ("<h>aws") and the power density fields
     * ("<h>wpd") must carry. calculateWindPowerDensity loads both kinds with this one query and
     * then picks them apart by field name. wpdFunction below holds the same string and is used by
     * the power density readers and by the day and month passes.
     */
    private final String attributeFunction = "WindPowerDensity";
    /**
     * Attribute function shared by every shear field: hourly "<h>shear", daily "<h>shearDay" and
     * monthly "<h>shearMonth" are all found with eq on this string. It is also appended to a
     * height to build those field names.
     */
    private final String shearFunction = "shear";
    /**
     * Daily turbulence fields ("<h>turbulenceDay") are found with eq on this string. The monthly
     * ones are found with eq on this string plus "Month" in getTurbulence. That is why
     * turbulenceMonth, which needs both, queries with like.
     */
    private final String turbulenceFunction = "turbulence";
    /**
     * Only ever used with like, so it matches any attribute function or field name that contains
     * "ws". wsDay applies it to field names, while getWindSpeed and wsMonth apply it to attribute
     * functions.
     */
    private final String wsFunction = "ws";
    private final String wsDayFunction = "wsDay";
    private final String wsMonthFunction = "wsMonth";
    private final String wpdFunction = "WindPowerDensity";
    /**
     * Attribute function of the monthly maximum speed attributes. The field names themselves are
     * built as "<h>maxwsMonth" with a lower-case w, so the two strings are not interchangeable.
     */
    private final String wsMaxMonthFunction = "maxWsMonth";

    /**
     * log10(height / 10) for each tower height, used as the denominator of the shear exponent
     * against the 10 m reference; for example lg50 is log10(5). getWsHeightLg selects one of them
     * by height.
     */
    private final BigDecimal lg30 = new BigDecimal("0.47712125471966244");
    private final BigDecimal lg50 = new BigDecimal("0.6989700043360189");
    private final BigDecimal lg60 = new BigDecimal("0.7781512503836436");
    private final BigDecimal lg70 = new BigDecimal("0.8450980400142568");
    private final BigDecimal lg80 = new BigDecimal("0.9030899869919435");
    private final BigDecimal lg90 = new BigDecimal("0.9542425094393249");
    private final BigDecimal lg100 = new BigDecimal("1.0");
    private final BigDecimal lg110 = new BigDecimal("1.0413926851582251");
    private final BigDecimal lg120 = new BigDecimal("1.0791812460476249");
    private final BigDecimal lg140 = new BigDecimal("1.146128035678238");
    private final BigDecimal lg150 = new BigDecimal("1.1760912590556813");

    private final WindTowerStatusDataService windTowerStatusDataService;
    private final WindTowerInfoService windTowerInfoService;
    private final EquipmentAttributeService equipmentAttributeService;


    /**
     * For each tower height, computes the hourly mean wind speed and mean power density over
     * [startTime, endTime] (epoch ms). Each hour is stored as two rows stamped at the hour start.
     * Status rows for the whole range are loaded once and filtered per hour in memory. For each
     * height, the old aws and wpd rows in the range are deleted before that height is recomputed.
     */
    @Override
    public void calculateWindPowerDensity(Long startTime,Long endTime,String eqNo) {
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(new Date(startTime), new Date(endTime),eqNo);
        // One hour in milliseconds; the loop below steps by it and the window end is derived from
        // it.
        Long hour = 3600000L;
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery()
                .eq(EquipmentAttribute::getAttributeFunction, attributeFunction).list();
        List<WindTowerInfo> windTowerInfos = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, eqNo).list();
        // Heights come from the first tower record for this equipment number. With no record,
        // get(0) throws before the try, so nothing is deleted or saved.
        String[] height = windTowerInfos.get(0).getHeights().split(",");
        List<EquipmentAttribute> aws = equipmentAttributeList.stream().filter(e -> e.getFieldName().indexOf("aws") > 0).collect(Collectors.toList());
        //计算好的数据
        List<WindTowerCalculationData> list = new ArrayList<>();
        try {
            for (String h : height) {
                // get(0) throws IndexOutOfBoundsException when the dictionary lacks the field for
                // this height, for example "40aws". The catch below then also ends all later
                // heights.
                EquipmentAttribute equipmentAttributeAws = equipmentAttributeList.stream().filter(e -> e.getFieldName().equals((h + "aws"))).collect(Collectors.toList()).get(0);
                EquipmentAttribute equipmentAttributeWpd = equipmentAttributeList.stream().filter(e -> e.getFieldName().equals((h + "wpd"))).collect(Collectors.toList()).get(0);
                // Both attributes are cleared over the whole range before recalculating. Hours
                // that now produce no value therefore end up with no row rather than a stale one.
                removeByStartTimeBetweenAndEquipmentIdAndEbId(new Date(startTime), new Date(endTime),eqNo,equipmentAttributeAws.getId());
                removeByStartTimeBetweenAndEquipmentIdAndEbId(new Date(startTime), new Date(endTime),eqNo,equipmentAttributeWpd.getId());
                // The bound is inclusive. With startTime 00:00 and endTime 02:00, the hours
                // starting at 00:00, 01:00 and 02:00 are all computed.
                for (Long time = startTime; time <= endTime; time = time + hour) {
                    Date sTime = new Date(time);
                    Date eTime = new Date(time + hour - 1000);
                    // Rows stamped on the hour start belong to this hour; the window ends one
                    // second before the next hour.
                    List<WindTowerStatusData> filterList = windTowerStatusDataList.stream().filter(w -> !w.getTime().before(sTime) && w.getTime().before(eTime) && w.getEquipmentId().equals(eqNo))
                            .collect(Collectors.toList());
                    // 当前高度的风速值集合
                    List<BigDecimal> bigDecimals = CalculationUtil.getWsForHeight(filterList, Integer.parseInt(h));
                    // An hour with no readings, or whose first value at this height is null,
                    // produces no rows rather than zeros.
                    if (bigDecimals.size() == 0 || bigDecimals.get(0) == null)
                        continue;
                    // The speed list and filterList go in together. windPowerDensity pairs them by
                    // index, so the values from getWsForHeight must line up row for row with
                    // filterList, or the density comes back as -99.
                    SpeedAndDensityDto speedAndDensityDto = getSpeedAndDensityDto(bigDecimals, filterList);
                    WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                    // Both rows share the hour start and the equipment id; only ebId and value
                    // differ between the speed row and the density row.
                    windTowerCalculationData.setTime(sTime);
                    windTowerCalculationData.setEbId(equipmentAttributeAws.getId());
                    windTowerCalculationData.setEquipmentId(eqNo);
                    windTowerCalculationData.setValue(speedAndDensityDto.getWindSpeed());
                    list.add(windTowerCalculationData);
                    WindTowerCalculationData windTowerCalculationDataWpd = new WindTowerCalculationData();
                    windTowerCalculationDataWpd.setTime(sTime);
                    windTowerCalculationDataWpd.setEbId(equipmentAttributeWpd.getId());
                    windTowerCalculationDataWpd.setEquipmentId(eqNo);
                    windTowerCalculationDataWpd.setValue(speedAndDensityDto.getWindPowerDensity());
                    list.add(windTowerCalculationDataWpd);
                }
            }
        } catch (Exception e) {
            // Only the equipment id goes to the log; the stack trace goes to standard error
            // through printStackTrace.
            log.error("计算{}设备平均风速和风功率密度失败^ ^", eqNo);
            e.printStackTrace();
        }
        // This runs after a caught failure too. Rows built before the failure are written, and
        // heights never reached keep their old rows, because their deletion had not run yet.
        this.saveBatch(list);
        log.info("平均风速和风功率密度成功^ ^");
    }

    /**
     * 计算
     *
     * @param bigDecimalList       风速
     * @param windTowerStatusDataList 密度
     * @return SpeedAndDensityDto
     */
    public SpeedAndDensityDto getSpeedAndDensityDto(List<BigDecimal> bigDecimalList, List<WindTowerStatusData> windTowerStatusDataList) {
        // Combines the two results for one hour's readings. The speed keeps the full expansion of
        // a double with no rounding, while the density is rounded half-up to 2 places.
        SpeedAndDensityDto speedAndDensityDto = new SpeedAndDensityDto();
        // 获得这期间的平均风速
        speedAndDensityDto.setWindSpeed(windSpeed(bigDecimalList));
        // 根据获取的风速和密度计算风功率密度
        speedAndDensityDto.setWindPowerDensity(windPowerDensity(windTowerStatusDataList, bigDecimalList));
        return speedAndDensityDto;
    }

    /**
     * 计算风速
     *
     * @param bigDecimalList bigDecimalList
     * @return 平均风速
     */
    public BigDecimal windSpeed(List<BigDecimal> bigDecimalList) {
        // Averages the values as doubles and wraps the result with new BigDecimal(double), which
        // keeps the exact binary value: a single reading of 0.1 comes out as
        // 0.1000000000000000055511… An empty list averages to 0.0, and a null element throws.
        return new BigDecimal(bigDecimalList.stream().collect(Collectors.averagingDouble(BigDecimal::doubleValue)));
    }

    /**
     * 计算 平均风功率密度
     *
     * @param bigDecimalList       风速
     * @param windTowerStatusDataList 密度
     * @return 平均风功率密度
     */
    public BigDecimal windPowerDensity(List<WindTowerStatusData> windTowerStatusDataList, List<BigDecimal> bigDecimalList) {
        // "one" actually holds 2, the divisor in the ½·ρ·v³ mean. density starts at -99 and is
        // returned as is in three cases: the lists differ in size, no index has both values, or an
        // exception is caught.
        BigDecimal one = new BigDecimal(2);
        BigDecimal density = new BigDecimal(-99);
        try {
            // 获取空气密度和风速大小不一样则本次无法计算
            if (bigDecimalList.size() != windTowerStatusDataList.size()){
                return density;
            }
            // 平均风功率
            int size = 0;
            BigDecimal count = BigDecimal.ZERO;
            // Sums ρ·v³ over the indexes where both density and speed exist, and counts only those
            // indexes. For example, ρ 1.2 with v 5 and ρ 1.2 with v 10 give 150 + 1200 = 1350,
            // with size 2.
            for (int i = 0; i < windTowerStatusDataList.size(); i++) {
                if (windTowerStatusDataList.get(i).getAirDensity() != null && bigDecimalList.get(i) != null) {
                    count = count.add(windTowerStatusDataList.get(i).getAirDensity().multiply(bigDecimalList.get(i).multiply(bigDecimalList.get(i)).multiply(bigDecimalList.get(i))));
                    size++;
                }
            }
            // 计算平均风功率
            if (size != 0) {
                // The mean is sum / (2 · size), rounded half-up to 2 places: 1350 / 4 = 337.50 for
                // the example above.
                density = count.divide(one.multiply(new BigDecimal(size)),2, RoundingMode.HALF_UP);
            }
            return density;
        } catch (Exception e) {
            log.error("计算风功率密度时发生错误");
            e.printStackTrace();
        }
        return density;
    }

    /**
     * Returns [list of {time, air}, {ave}]. uid "1" reads the daily "airDensity" rows, formatted
     * "yyyy-MM-dd". uid "2" reads the "airDensityMonth" rows over whole calendar years, formatted
     * "yyyy-MM". Any other uid, or a missing attribute, gives an empty list, and a null uid throws
     * NullPointerException at the first equals.
     */
    @Override
    public List getAirDensity(Long startTime, Long endTime, String equipmentId, String uid) {
        ArrayList<Object> onlyData = new ArrayList<>();
        ArrayList<Object> list = new ArrayList<>();
        if (uid.equals("1")) {
            //日空气密度
            String airDensityFieldName = "airDensity";
            List<EquipmentAttribute> turDayFieldNameList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, airDensityFieldName).list();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (turDayFieldNameList.size() != 0) {
                String airDayEbId = turDayFieldNameList.get(0).getId();
                List<WindTowerCalculationData> airDayList = new ArrayList<>();
                Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startTime));
                Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endTime));
                airDayList = this.lambdaQuery().between(WindTowerCalculationData::getTime, startTimeOfCurrentMonth, endTimeOfCurrentMonth)
                        .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                        .eq(WindTowerCalculationData::getEbId, airDayEbId)
                        .orderByAsc(WindTowerCalculationData::getTime).list();
                BigDecimal airAveSum = BigDecimal.ZERO;
                for (WindTowerCalculationData w : airDayList) {
                    HashMap<Object, Object> airDayMap = new HashMap<>();
                    airAveSum = airAveSum.add(w.getValue());
                    String format = sdf.format(w.getTime());
                    airDayMap.put("time", format);
                    airDayMap.put("air", w.getValue());
                    list.add(airDayMap);
                }
                HashMap<Object, Object> AVEAirMap = new HashMap<>();
                // With rows present, ave is the mean half-up to 2 places: 1.21, 1.22 and 1.24 give
                // 3.67 / 3 = 1.22. With no rows the map stays empty instead of holding 0.
                if (airDayList.size() != 0) {
                    AVEAirMap.put("ave", airAveSum.divide(BigDecimal.valueOf(airDayList.size()), 2, RoundingMode.HALF_UP));
                }
                onlyData.add(list);
                onlyData.add(AVEAirMap);
            }
        }
        // The two uid checks are independent if blocks, but one uid string can match only one of
        // them, so the result never holds both granularities.
        if (uid.equals("2")) {
            //月空气密度
            //取时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
            // A Long is accepted here because DateFormat.format(Object) treats any Number as epoch
            // milliseconds; only the four-digit year is kept and parsed back.
            int toYear = Integer.parseInt(sdf.format(startTime));
            int toYear2 = Integer.parseInt(sdf.format(endTime));
            Calendar calendar = Calendar.getInstance();
            // clear() resets every field, so after setting YEAR the instant is midnight at the
            // start of that year in the default time zone, not the current moment.
            calendar.clear();
            calendar.set(Calendar.YEAR, toYear);
            long startHour = calendar.getTimeInMillis();

            calendar.clear();
            calendar.set(Calendar.YEAR, toYear2);
            // roll changes DAY_OF_YEAR without carrying into YEAR, so stepping back from day 1
            // lands on the last day of the same year. endHour is then one millisecond before that
            // day's midnight.
            calendar.roll(Calendar.DAY_OF_YEAR, -1);//取当年的最后一天
            long endHour = calendar.getTimeInMillis() - 1;

            String airDensityFieldName = "airDensityMonth";
            List<EquipmentAttribute> turDayFieldNameList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, airDensityFieldName).list();
            if (turDayFieldNameList.size() != 0) {
                String airMonthEbId = turDayFieldNameList.get(0).getId();
                List<WindTowerCalculationData> airMonthList = new ArrayList<>();
                Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startHour));
                Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endHour));
                // Only rows of the monthly attribute are read, one per month as written by
                // airDensityMonth, and they are ordered by time for the output.
                airMonthList = this.lambdaQuery().between(WindTowerCalculationData::getTime, startTimeOfCurrentMonth, endTimeOfCurrentMonth)
                        .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                        .eq(WindTowerCalculationData::getEbId, airMonthEbId)
                        .orderByAsc(WindTowerCalculationData::getTime).list();

                BigDecimal airAveSum = BigDecimal.ZERO;
                for (WindTowerCalculationData w : airMonthList) {
                    HashMap<Object, Object> airMonthMap = new HashMap<>();
                    airAveSum = airAveSum.add(w.getValue());
                    String format = sdf1.format(w.getTime());
                    airMonthMap.put("time", format);
                    airMonthMap.put("air", w.getValue());
                    list.add(airMonthMap);
                }
                HashMap<Object, Object> AVEAirMap = new HashMap<>();
                if (airMonthList.size() != 0) {
                    AVEAirMap.put("ave", airAveSum.divide(BigDecimal.valueOf(airMonthList.size()), 2, RoundingMode.HALF_UP));
                }
                onlyData.add(list);
                onlyData.add(AVEAirMap);
            }
        }
        return onlyData;
    }

    /**
     * Fits a Gumbel maximum distribution to the stored monthly maximum speeds of each requested
     * height. Per height it returns {height, arr: [{wsMax, gum}]}, giving the fitted cumulative
     * probability of every observed maximum, sorted by speed. Heights with six or fewer stored
     * months are left out.
     */
    @Override
    public List getGumbel(Long startTime, Long endTime, String eqId, String height) {
        ArrayList<Object> gumbelList = new ArrayList<>();
        Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startTime));//月最大风速
        Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endTime));//月最大风速
        //高度为空时默认取80米
        if (height == null || height.equals("")) {
            height = "80";
        }
        String[] heightAll = height.split(",");
        // Attributes and rows are loaded once for all heights and filtered per height in memory.
        // The in-memory time test repeats the query's bounds but leaves out a row stamped exactly
        // at the end bound.
        List<EquipmentAttribute> equipmentAttributeList1 = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, wsMaxMonthFunction).list();
        List<WindTowerCalculationData> windTowerCalculationDataList1 = this.lambdaQuery().eq(WindTowerCalculationData::getEquipmentId, eqId).between(WindTowerCalculationData::getTime, startTimeOfCurrentMonth, endTimeOfCurrentMonth).list();
        for (String h : heightAll) {
            //从字典表中获取最大风速该高度字段
            String heightGumbel = h + "maxwsMonth";
            // If no attribute named "<h>maxwsMonth" exists, the filter below calls get(0) on an
            // empty list. It throws as soon as the first row is tested.
            List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeList1.stream().filter(w1 -> w1.getFieldName().equals(heightGumbel)).collect(Collectors.toList());
            //根据时间查计算数据
            List<WindTowerCalculationData> windTowerCalculationDataList = windTowerCalculationDataList1.stream()
                    .filter(w1 -> w1.getEbId().equals(equipmentAttributeList.get(0).getId()) &&
                            w1.getEquipmentId().equals(eqId) && !w1.getTime().before(startTimeOfCurrentMonth) && w1.getTime().before(endTimeOfCurrentMonth))
                    .sorted(Comparator.comparing(WindTowerCalculationData::getTime))
                    .collect(Collectors.toList());

            ArrayList<Object> list = new ArrayList<>();
            for (WindTowerCalculationData windTowerCalculationData : windTowerCalculationDataList) {
                list.add(windTowerCalculationData.getValue().doubleValue());
            }
            // At least six monthly values are needed before fitting; with fewer, the height is
            // skipped without any log.
            if (list.size() > 5) {
                //拟合Gumbel分布参数
                ProbabilityPlot probabilityPlot = new ProbabilityPlot(list);
                probabilityPlot.suppressDisplay();
                double v = probabilityPlot.gumbelMaxSigma();
                double u = probabilityPlot.gumbelMaxMu();

                // A TreeMap keyed by speed sorts the output ascending. Equal speeds, including
                // 20.0 against 20.00 under compareTo, collapse into one entry, and they have the
                // same probability anyway.
                TreeMap<BigDecimal, BigDecimal> GumbelMap = new TreeMap<>();
                BigDecimal wsMax = BigDecimal.ZERO;
                //遍历数据
                for (WindTowerCalculationData w : windTowerCalculationDataList) {
                    BigDecimal wsValue = w.getValue();
                    // gum = exp(-exp(-(x - u) / v)), the Gumbel cumulative probability, rounded
                    // half-up to 2 places. With u = 20, v = 4 and x = 24: (24 - 20) / 4 = 1,
                    // exp(-1) = 0.368, exp(-0.368) = 0.692, so gum = 0.69.
                    wsMax = BigDecimal.valueOf(Math.exp(-Math.exp(-(w.getValue().doubleValue() - u) / v))).setScale(2, RoundingMode.HALF_UP);
                    GumbelMap.put(wsValue, wsMax);
                }
                ArrayList<Object> list1 = new ArrayList<>();
                for (Map.Entry<BigDecimal, BigDecimal> entry : GumbelMap.entrySet()) {
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("wsMax", entry.getKey());
                    map.put("gum", entry.getValue());
                    list1.add(map);
                }
                HashMap<String, Object> heightGumbelMap = new HashMap<>();
                heightGumbelMap.put(h, list1);
                // heightGumbelMap only ever holds the current height, so this loop adds exactly
                // one {height, arr} map to gumbelList.
                for (Map.Entry<String, Object> h1 : heightGumbelMap.entrySet()) {
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("height", h1.getKey());
                    map.put("arr", h1.getValue());
                    gumbelList.add(map);
                }
            }
        }
        return gumbelList;
    }

    /**
     * Returns [arrList, list1]. arrList holds {height, arr: [{tur, time "yyyy-MM"}]} per height in
     * ascending numeric order, and list1 holds {height, tur}, the mean of those monthly values.
     * Heights without a "<h>turbulenceMonth" attribute are absent from both.
     */
    @Override
    public List getTurbulence(Long startTime, Long endTime, String height, String eqId) {
        ArrayList<Object> onlyData = new ArrayList<>();
        ArrayList<Object> arrList = new ArrayList<>();
        ArrayList<Object> list1 = new ArrayList<>();
        List<WindTowerInfo> windTowerInfos = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, eqId).list();
        // Without a height argument, the heights string of the last matching tower record is used.
        // With no record, height stays null or empty, and the split or parseInt below throws.
        if (height == null || height.equals("")) {
            for (WindTowerInfo windTowerInfo : windTowerInfos) {
                height = windTowerInfo.getHeights();
            }
        }
        List<Integer> heightSort = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String[] heightAll = height.split(",");
        for (String s : heightAll) {
            heightSort.add(Integer.parseInt(s));
        }
        // The heights are sorted as integers, so 100 follows 80; a string sort would put "100"
        // first.
        heightSort = heightSort.stream().sorted().collect(Collectors.toList());
        //湍流月度
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, turbulenceFunction + "Month").list();
        //一次性取出所有数据
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, eqId)
                .between(WindTowerCalculationData::getTime, new Date(startTime), new Date(endTime)).list();
        windTowerCalculationDataList.sort(Comparator.comparing(WindTowerCalculationData::getTime));//排序

        for (Integer h : heightSort) {
            String turMonthFieldName = h + "turbulenceMonth";
            List<EquipmentAttribute> turDayFieldNameList = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(turMonthFieldName)).collect(Collectors.toList());
            if (turDayFieldNameList.size() != 0) {
                String turDayEbId = turDayFieldNameList.get(0).getId();
                List<WindTowerCalculationData> turDayList = new ArrayList<>();
                // 开始时间提前一秒，使开始当天的数据也包含在内
                Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startTime-1000));
                Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endTime));
                // The rows were queried over the raw startTime..endTime, so widening the day
                // bounds here cannot bring in rows outside that query. It only trims rows at or
                // after the end-of-day instant.
                turDayList = windTowerCalculationDataList.stream().
                        filter(w -> w.getEbId().equals(turDayEbId) && w.getEquipmentId().equals(eqId)
                                && !w.getTime().before(startTimeOfCurrentMonth) && w.getTime().before(endTimeOfCurrentMonth)).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                BigDecimal turSum = BigDecimal.ZERO;
                ArrayList<Object> list = new ArrayList<>();
                for (WindTowerCalculationData data : turDayList) {
                    HashMap<Object, Object> map = new HashMap<>();
                    String format = sdf.format(data.getTime());
                    turSum = turSum.add(data.getValue());
                    map.put("tur", data.getValue());
                    map.put("time", format);
                    list.add(map);
                }
                HashMap<Object, Object> AVEtur = new HashMap<>();
                if (turDayList.size() != 0) {
                    // Mean half-up to 2 places, keyed by the height: 0.12, 0.14 and 0.15 give 0.41
                    // / 3 = 0.14.
                    AVEtur.put(h, turSum.divide(BigDecimal.valueOf(turDayList.size()), 2, RoundingMode.HALF_UP));//平均值
                }
                for (Map.Entry<Object, Object> entry : AVEtur.entrySet()) {
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("height", entry.getKey());
                    map.put("tur", entry.getValue());
                    list1.add(map);
                }

                // A one-entry map per height, unrolled into a {height, arr} map. The other readers
                // build the same shape, and callers read the "height" and "arr" keys.
                HashMap<Object, Object> map = new HashMap<>();
                map.put(h,list);
                for (Map.Entry<Object, Object> o : map.entrySet()) {
                    HashMap<Object, Object> map1 = new HashMap<>();
                    map1.put("height", o.getKey());
                    map1.put("arr", o.getValue());
                    arrList.add(map1);
                }
            }
        }
        onlyData.add(arrList);
        onlyData.add(list1);
        return onlyData;
    }


    /**
     * Returns one {time: year, p: mean} entry for each year from the start year to the end year
     * that has stored "airDensityMonth" rows. Years without rows are skipped. get(0) throws when
     * the dictionary has no such field.
     */
    @Override
    public List getDensityYear(Long startTime, Long endTime, String eqId) {
        String fieldName = "airDensityMonth";//月平均空气密度
        List<EquipmentAttribute> densityTypeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, fieldName).list();
        String densityId = densityTypeList.get(0).getId();

        //把时间转化为yyyy格式，这样就可以得到yyyy年的起始结束时间大小
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // format(Object) reads the Long as epoch milliseconds, and only the year is kept. A range
        // inside one year therefore gives one pass of the loop below.
        int toYearStart = Integer.parseInt(sdf.format(startTime));
        int toYearEnd = Integer.parseInt(sdf.format(endTime));

        ArrayList<Object> PDataList = new ArrayList<>();
        // Each year issues its own query, bounded by midnight at the year's start and the end of
        // the day returned for one millisecond before its last day.
        for (int i = toYearStart; i <= toYearEnd; i++) {//遍历出每一年的起始结束日期
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, i);
            long startHour = calendar.getTimeInMillis();

            calendar.clear();
            calendar.set(Calendar.YEAR, i);
            calendar.roll(Calendar.DAY_OF_YEAR, -1);//取当年的最后一天 
            long endHour = calendar.getTimeInMillis() - 1;

            Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startHour));
            Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endHour));
            List<WindTowerCalculationData> densityDataList = this.lambdaQuery()
                    .between(WindTowerCalculationData::getTime, startTimeOfCurrentMonth, endTimeOfCurrentMonth)
                    .eq(WindTowerCalculationData::getEbId, densityId)
                    .eq(WindTowerCalculationData::getEquipmentId, eqId)
                    .orderByAsc(WindTowerCalculationData::getTime).list();

            BigDecimal pSum = BigDecimal.ZERO;
            for (WindTowerCalculationData w : densityDataList) {
                pSum = pSum.add(w.getValue());
            }
            HashMap<Object, Object> PTMap = new HashMap<>();
            if (densityDataList.size() > 0) {
                // The year's value is the mean of its monthly means, half-up to 2 places: 1.20,
                // 1.22 and 1.25 give 3.67 / 3 = 1.22.
                PTMap.put(i, pSum.divide(BigDecimal.valueOf(densityDataList.size()), 2, RoundingMode.HALF_UP));
            }
            for (Map.Entry<Object, Object> pt : PTMap.entrySet()) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("time", pt.getKey());
                map.put("p", pt.getValue());
                PDataList.add(map);
            }
        }
        return PDataList;
    }

    /**
     * Returns [DataOneList, DataTWOList]. For each height, DataOneList gets {height, arr: [{time:
     * year, ws}]} from the monthly speed rows and DataTWOList gets {height, arr: [{time: year,
     * wpd}]} from the monthly power density rows. Each year's value is the mean of that year's
     * monthly values.
     */
    @Override
    public List getWindResources(Long startTime, Long endTime, String height, String eqId) {
        ArrayList<Object> DataList = new ArrayList<>();
        ArrayList<Object> DataOneList = new ArrayList<>();
        ArrayList<Object> DataTWOList = new ArrayList<>();
        // 风资源，按年统计各高度的平均风速和平均风功率密度
        // 结束时间取结束年份的最后一天
        Calendar calendar1 = Calendar.getInstance();
        calendar1.clear();
        calendar1.set(Calendar.YEAR, DateUtil.year(new Date(endTime)));
        calendar1.roll(Calendar.DAY_OF_YEAR, -1);//取当年的最后一天
        endTime = calendar1.getTime().getTime();
        //拿出设备高度带
        List<WindTowerInfo> windTowerInfos = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, eqId).list();
        if (height == null || height.equals("")) {
            for (WindTowerInfo windTowerInfo : windTowerInfos) {
                height = windTowerInfo.getHeights();
            }
        }
        //把时间转化为yyyy格式，这样就可以得到yyyy年的起始结束时间大小
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int toYearStart = Integer.parseInt(sdf.format(startTime));
        int toYearEnd = Integer.parseInt(sdf.format(endTime));
        List<Integer> heightSort = new ArrayList<>();
        String[] heightAll = height.split(",");
        for (String s : heightAll) {
            heightSort.add(Integer.parseInt(s));
        }
        heightSort = heightSort.stream().sorted().collect(Collectors.toList());

        // The whole attribute dictionary and every row of the equipment in the range are loaded
        // once. Each height and year is then filtered in memory, so the query count does not grow
        // with the number of years.
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().list();
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, eqId)
                .between(WindTowerCalculationData::getTime, new Date(startTime), new Date(endTime)).list();

        for (Integer h : heightSort) {
            String fieldNameWs = h + "awsMonth";
            String fieldNameWpd = h + "wpdMonth";
            List<EquipmentAttribute> allWsFiledNameList = equipmentAttributeList.stream()
                    .filter(w -> w.getFieldName().equals(fieldNameWs)).collect(Collectors.toList());
            List<EquipmentAttribute> allWpdFiledNameList = equipmentAttributeList.stream()
                    .filter(w -> w.getFieldName().equals(fieldNameWpd)).collect(Collectors.toList());
            // map and HDMap start empty and are only filled when the matching attribute exists.
            // The size checks after the year loop therefore drop heights without the attribute.
            HashMap<Object, Object> map = new HashMap<>();
            HashMap<String, Object> HDMap = new HashMap<>();
            ArrayList<Object> list = new ArrayList<>();
            ArrayList<Object> list1 = new ArrayList<>();
            for (int i = toYearStart; i <= toYearEnd; i++) {//遍历出每一年的起始结束日期
                //风塔风速年度
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(Calendar.YEAR, i);
                long startHour = calendar.getTimeInMillis();

                calendar.clear();
                calendar.set(Calendar.YEAR, i);
                calendar.roll(Calendar.DAY_OF_YEAR, -1);//取当年的最后一天 
                long endHour = calendar.getTimeInMillis() - 1;

                Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startHour));
                Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endHour));
                if (allWsFiledNameList.size() != 0) {
                    String awsMonthEqId = allWsFiledNameList.get(0).getId();
                    List<WindTowerCalculationData> allDataWsList = windTowerCalculationDataList.stream()
                            .filter(w -> w.getEquipmentId().equals(eqId) &&
                                    w.getEbId().equals(awsMonthEqId) && !w.getTime().before(startTimeOfCurrentMonth) &&
                                    w.getTime().before(endTimeOfCurrentMonth))
                            .sorted(Comparator.comparing(WindTowerCalculationData::getTime))
                            .collect(Collectors.toList());
                    BigDecimal wsYearData = BigDecimal.ZERO;//这年高度带的风速月平均值总和
                    for (WindTowerCalculationData ws : allDataWsList) {
                        wsYearData = wsYearData.add(ws.getValue());
                    }
                    HashMap<Object, Object> wsMap = new HashMap<>();
                    if (allDataWsList.size() != 0) {
                        // Mean of the year's monthly speeds, half-up to 2 places: 6.1, 6.4 and 5.9
                        // give 18.4 / 3 = 6.13.
                        wsMap.put(i, wsYearData.divide(BigDecimal.valueOf(allDataWsList.size()), 2, RoundingMode.HALF_UP));
                    }
                    for (Map.Entry<Object, Object> ws : wsMap.entrySet()) {
                        HashMap<Object, Object> map1 = new HashMap<>();
                        map1.put("time", ws.getKey());
                        map1.put("ws",ws.getValue());
                        list.add(map1);
                    }
                    HashMap<Integer, Object> heightDataMap = new HashMap<>();//这个高度带月平均风速值
                    heightDataMap.put(h, list);
                    for (Map.Entry<Integer, Object> hd : heightDataMap.entrySet()) {
                        // map is rebuilt in every year pass but always points at the same list.
                        // After the last year it holds this height with every year collected. With
                        // the attribute present but no data, it still holds an empty arr.
                        map = new HashMap<>();
                        map.put("height", hd.getKey());
                        map.put("arr", hd.getValue());
                    }

                }
                if (allWpdFiledNameList.size() != 0) {
                    //风塔月平均功率年度
                    String wpdMonthEqId = allWpdFiledNameList.get(0).getId();
                    List<WindTowerCalculationData> allDataWpdList = windTowerCalculationDataList.stream()
                            .filter(w -> w.getEquipmentId().equals(eqId) &&
                                    w.getEbId().equals(wpdMonthEqId) &&
                                    !w.getTime().before(startTimeOfCurrentMonth) && w.getTime().before(endTimeOfCurrentMonth))
                            .sorted(Comparator.comparing(WindTowerCalculationData::getTime))
                            .collect(Collectors.toList());
                    BigDecimal wpdYearData = BigDecimal.ZERO;
                    for (WindTowerCalculationData wpd : allDataWpdList) {
                        wpdYearData = wpdYearData.add(wpd.getValue());
                    }
                    HashMap<Object, Object> wpdMap = new HashMap<>();
                    if (allDataWpdList.size() != 0) {
                        wpdMap.put(i,
                                wpdYearData.divide(BigDecimal.valueOf(allDataWpdList.size()), 2, RoundingMode.HALF_UP));
                    }

                    for (Map.Entry<Object, Object> wpd : wpdMap.entrySet()) {
                        HashMap<Object, Object> map1 = new HashMap<>();
                        map1.put("time", wpd.getKey());
                        map1.put("wpd", wpd.getValue());
                        list1.add(map1);
                    }
                    HashMap<Integer, Object> heightDataMap = new HashMap<>();
                    heightDataMap.put(h, list1);
                    for (Map.Entry<Integer, Object> hd : heightDataMap.entrySet()) {
                        // Same pattern as map above: HDMap ends up pointing at list1, which holds
                        // every year's power density entry for this height.
                        HDMap = new HashMap<>();
                        HDMap.put("height", hd.getKey());
                        HDMap.put("arr", hd.getValue());
                    }

                }

            }
            if (map.entrySet().size() != 0) {
                DataOneList.add(map);
            }
            if (HDMap.entrySet().size() != 0) {
                DataTWOList.add(HDMap);
            }
        }
        DataList.add(DataOneList);
        DataList.add(DataTWOList);
        return DataList;
    }

    /**
     * Returns [arrList, list1, list2, list3]. These hold {height, arr: [{ws, time}]}, {height,
     * aws}, {height2, min} and {height3, max}. uid "1" reads daily rows formatted "yyyy-MM-dd",
     * uid "2" reads monthly rows over whole years formatted "yyyy-MM", and any other uid returns
     * an empty list.
     */
    @Override
    public List getWindSpeed(Long startTime, Long endTime, String height, String eqId, String uid) {
        ArrayList<Object> onlyData = new ArrayList<>();
        // endTime is pulled back 1 ms, so a row stamped exactly at the given endTime is outside
        // the inclusive query below.
        endTime = endTime - 1;


        ArrayList<Object> arrList = new ArrayList<>();
        BigDecimal minWs = BigDecimal.ZERO;
        BigDecimal maxWs = BigDecimal.ZERO;
        ArrayList<Object> list1 = new ArrayList<>();
        ArrayList<Object> list2 = new ArrayList<>();
        ArrayList<Object> list3 = new ArrayList<>();
        // 由于风速是多个属性，需要将风速相关的属性查出来
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().like(EquipmentAttribute::getAttributeFunction, wsFunction).list();
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, eqId)
                .between(WindTowerCalculationData::getTime, new Date(startTime), new Date(endTime)).list();
        windTowerCalculationDataList.sort(Comparator.comparing(WindTowerCalculationData::getTime));

        if (height == null || height.equals("")) {
            List<WindTowerInfo> windTowerInfos = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, eqId).list();
            for (WindTowerInfo windTowerInfo : windTowerInfos) {
                height = windTowerInfo.getHeights();
            }
        }
        List<Integer> heightSort = new ArrayList<>();
        String[] heightAll = height.split(",");
        for (String s : heightAll) {
            heightSort.add(Integer.parseInt(s));
        }
        heightSort = heightSort.stream().sorted().collect(Collectors.toList());

        // The rows were sorted once above, and each height's filter sorts its slice again by time;
        // the output order does not depend on the query's order.
        if (uid.equals("1")) {
            for (Integer h : heightSort) {
                //风速日度字段
                String awsDayFieldName = h + "awsDay";
                List<EquipmentAttribute> awsDayFieldNameList = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(awsDayFieldName)).collect(Collectors.toList());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (awsDayFieldNameList.size() != 0) {
                    String awsDayEbId = awsDayFieldNameList.get(0).getId();
                    List<WindTowerCalculationData> awsDayList = new ArrayList<>();
                    Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startTime));
                    Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endTime));
                    awsDayList = windTowerCalculationDataList.stream().
                            filter(w -> w.getEquipmentId().equals(eqId) && w.getEbId().equals(awsDayEbId)
                                    && !w.getTime().before(startTimeOfCurrentMonth) && w.getTime().before(endTimeOfCurrentMonth)).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                    if (awsDayList.size() != 0) {
                        // min and max use BigDecimal's natural order on the stored daily values of
                        // this height.
                        minWs = awsDayList.stream().min(Comparator.comparing(WindTowerCalculationData::getValue)).get().getValue();//最小值
                        maxWs = awsDayList.stream().max(Comparator.comparing(WindTowerCalculationData::getValue)).get().getValue();//最大值
                    }
                    BigDecimal awsSum = BigDecimal.ZERO;
                    ArrayList<Object> list = new ArrayList<>();
                    for (WindTowerCalculationData data : awsDayList) {
                        HashMap<Object, Object> map = new HashMap<>();
                        String format = sdf.format(data.getTime());
                        awsSum = awsSum.add(data.getValue());
                        map.put("ws", data.getValue());
                        map.put("time", format);
                        list.add(map);
                    }
                    HashMap<Object, Object> AVEws = new HashMap<>();
                    HashMap<Object, Object> MINwsMap = new HashMap<>();
                    HashMap<Object, Object> MAXwsMap = new HashMap<>();
                    if (awsDayList.size() != 0) {
                        AVEws.put(h, awsSum.divide(BigDecimal.valueOf(awsDayList.size()), 2, RoundingMode.HALF_UP));// 平均值
                    }
                    MINwsMap.put(h, minWs);
                    MAXwsMap.put(h, maxWs);

                    for (Map.Entry<Object, Object> o : MINwsMap.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height2", o.getKey());
                        map.put("min", o.getValue());
                        list2.add(map);
                    }
                    for (Map.Entry<Object, Object> o : MAXwsMap.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height3", o.getKey());
                        map.put("max", o.getValue());
                        list3.add(map);
                    }

                    for (Map.Entry<Object, Object> entry : AVEws.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height", entry.getKey());
                        map.put("aws", entry.getValue());
                        list1.add(map);
                    }
                    // This TreeMap holds the single entry for h, so it gives the same {height,
                    // arr} map as the HashMap used in the monthly branch.
                    TreeMap<Object, Object> map = new TreeMap<>();
                    map.put(h,list);
                    for (Map.Entry<Object, Object> o : map.entrySet()) {
                        HashMap<Object, Object> map1 = new HashMap<>();
                        map1.put("height", o.getKey());
                        map1.put("arr", o.getValue());
                        arrList.add(map1);
                    }
                }
            }
            onlyData.add(arrList);
            onlyData.add(list1);
            onlyData.add(list2);
            onlyData.add(list3);
        }
        // The monthly branch takes whole calendar years from the years of startTime and the
        // shortened endTime.
        if (uid.equals("2")) {
            //按年份范围取时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
            // The Long is formatted as epoch milliseconds. The end year comes from endTime after
            // the 1 ms shift, so an endTime exactly at midnight at the start of a year counts as
            // the previous year.
            int toYear = Integer.parseInt(sdf.format(startTime));
            int toYear2 = Integer.parseInt(sdf.format(endTime));
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, toYear);
            long startHour = calendar.getTimeInMillis();

            calendar.clear();
            calendar.set(Calendar.YEAR, toYear2);
            calendar.roll(Calendar.DAY_OF_YEAR, -1);//取当年的最后一天
            long endHour = calendar.getTimeInMillis() - 1;
            //时间范围扩展到整年，需要重新查询
            windTowerCalculationDataList = this.lambdaQuery()
                    .eq(WindTowerCalculationData::getEquipmentId, eqId)
                    .between(WindTowerCalculationData::getTime, new Date(startHour), new Date(endHour)).list();

            for (Integer h : heightSort) {
                //风速月度字段
                String awsMonthFieldName = h + "awsMonth";
                List<EquipmentAttribute> awsDayFieldNameList = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(awsMonthFieldName)).collect(Collectors.toList());
                if (awsDayFieldNameList.size() != 0) {
                    String awsDayEbId = awsDayFieldNameList.get(0).getId();
                    List<WindTowerCalculationData> awsDayList = new ArrayList<>();
                    Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startHour));
                    Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endHour));

                    awsDayList = windTowerCalculationDataList.stream().
                            filter(w -> w.getEquipmentId().equals(eqId) && w.getEbId().equals(awsDayEbId) &&
                                    !w.getTime().before(startTimeOfCurrentMonth) && w.getTime().before(endTimeOfCurrentMonth)).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());

                    if (awsDayList.size() != 0) {

                        minWs = awsDayList.stream().min(Comparator.comparing(WindTowerCalculationData::getValue)).get().getValue();//最小值
                        maxWs = awsDayList.stream().max(Comparator.comparing(WindTowerCalculationData::getValue)).get().getValue();//最大值
                    }

                    BigDecimal awsSum = BigDecimal.ZERO;
                    ArrayList<Object> list = new ArrayList<>();
                    for (WindTowerCalculationData data : awsDayList) {
                        HashMap<Object, Object> map = new HashMap<>();
                        String format = sdf1.format(data.getTime());
                        awsSum = awsSum.add(data.getValue());
                        map.put("ws", data.getValue());
                        map.put("time", format);
                        list.add(map);
                    }
                    HashMap<Object, Object> AVEws = new HashMap<>();
                    HashMap<Object, Object> MINwsMap = new HashMap<>();
                    HashMap<Object, Object> MAXwsMap = new HashMap<>();
                    if (awsDayList.size() != 0) {
                        AVEws.put(h, awsSum.divide(BigDecimal.valueOf(awsDayList.size()), 2, RoundingMode.HALF_UP));//平均值
                    }
                    MINwsMap.put(h, minWs);
                    MAXwsMap.put(h, maxWs);

                    for (Map.Entry<Object, Object> o : MINwsMap.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height2", o.getKey());
                        map.put("min", o.getValue());
                        list2.add(map);
                    }
                    for (Map.Entry<Object, Object> o : MAXwsMap.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height3", o.getKey());
                        map.put("max", o.getValue());
                        list3.add(map);
                    }

                    for (Map.Entry<Object, Object> entry : AVEws.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height", entry.getKey());
                        map.put("aws", entry.getValue());
                        list1.add(map);
                    }
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put(h,list);
                    for (Map.Entry<Object, Object> o : map.entrySet()) {
                        HashMap<Object, Object> map1 = new HashMap<>();
                        map1.put("height", o.getKey());
                        map1.put("arr", o.getValue());
                        arrList.add(map1);
                    }

                }

            }
            onlyData.add(arrList);
            onlyData.add(list1);
            onlyData.add(list2);
            onlyData.add(list3);
        }
        return onlyData;
    }

    /**
     * Returns [arrList {height, arr: [{wpd, time}]}, list1 {height, wpdAve}]. uid "1" uses the
     * daily "<h>wpdDay" rows and uid "2" uses the monthly "<h>wpdMonth" rows over whole calendar
     * years.
     */
    @Override
    public List getWpd(Long startTime, Long endTime, String height, String eqId, String uid) {
        ArrayList<Object> onlyData = new ArrayList<>();
        endTime = endTime - 1;
        ArrayList<Object> arrList = new ArrayList<>();
        ArrayList<Object> list1 = new ArrayList<>();
        List<WindTowerInfo> windTowerInfos = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, eqId).list();
        if (height == null || height.equals("")) {
            for (WindTowerInfo windTowerInfo : windTowerInfos) {
                height = windTowerInfo.getHeights();
            }
        }
        List<Integer> heightSort = new ArrayList<>();
        String[] heightAll = height.split(",");
        for (String s : heightAll) {
            heightSort.add(Integer.parseInt(s));
        }
        heightSort = heightSort.stream().sorted().collect(Collectors.toList());

        // The daily and monthly power density fields share the "WindPowerDensity" function, so one
        // eq query serves both branches.
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, wpdFunction).list();
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, eqId)
                .between(WindTowerCalculationData::getTime, new Date(startTime), new Date(endTime)).list();

        if (uid.equals("1")) {
            for (Integer h : heightSort) {
                //风功率密度日度字段
                String wpdDayFieldName = h + "wpdDay";
                List<EquipmentAttribute> wpdDayFieldNameList = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(wpdDayFieldName)).collect(Collectors.toList());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (wpdDayFieldNameList.size() != 0) {
                    String wpdDayEbId = wpdDayFieldNameList.get(0).getId();
                    List<WindTowerCalculationData> wpdDayList = new ArrayList<>();
                    Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startTime));
                    Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endTime));
                    wpdDayList = windTowerCalculationDataList.stream().
                            filter(w -> w.getEquipmentId().equals(eqId) && w.getEbId().equals(wpdDayEbId)
                                    && !w.getTime().before(startTimeOfCurrentMonth) && w.getTime().before(endTimeOfCurrentMonth))
                            .sorted(Comparator.comparing(WindTowerCalculationData::getTime))
                            .collect(Collectors.toList());
                    BigDecimal wpdSum = BigDecimal.ZERO;
                    ArrayList<Object> list = new ArrayList<>();
                    for (WindTowerCalculationData data : wpdDayList) {
                        HashMap<Object, Object> map = new HashMap<>();
                        String format = sdf.format(data.getTime());
                        wpdSum = wpdSum.add(data.getValue());
                        map.put("wpd", data.getValue());
                        map.put("time", format);
                        list.add(map);
                    }
                    HashMap<Object, Object> AVEwpd = new HashMap<>();
                    if (wpdDayList.size() != 0) {
                        AVEwpd.put(h, wpdSum.divide(BigDecimal.valueOf(wpdDayList.size()), 2, RoundingMode.HALF_UP));
                    }

                    for (Map.Entry<Object, Object> entry : AVEwpd.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height", entry.getKey());
                        map.put("wpdAve", entry.getValue());
                        list1.add(map);
                    }

                    HashMap<Object, Object> map = new HashMap<>();
                    map.put(h,list);
                    for (Map.Entry<Object, Object> o : map.entrySet()) {
                        HashMap<Object, Object> map1 = new HashMap<>();
                            map1.put("height", o.getKey());
                            map1.put("arr", o.getValue());
                            arrList.add(map1);
                    }

                }
            }
            onlyData.add(arrList);
            onlyData.add(list1);
        }
        // Same year-range construction as getWindSpeed: midnight at the start of the start year up
        // to one millisecond before the end year's last day. The rows are read again for that
        // span.
        if (uid.equals("2")) {
            //月
            //风功率密度月度字段
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
            int toYear = Integer.parseInt(sdf.format(startTime));
            int toYear2 = Integer.parseInt(sdf.format(endTime));
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, toYear);
            long startHour = calendar.getTimeInMillis();

            calendar.clear();
            calendar.set(Calendar.YEAR, toYear2);
            calendar.roll(Calendar.DAY_OF_YEAR, -1);//取当年的最后一天 
            long endHour = calendar.getTimeInMillis() - 1;
            // This replaces the list queried over the original range, so the monthly filter sees
            // every month of the covered years.
            windTowerCalculationDataList = this.lambdaQuery()
                    .eq(WindTowerCalculationData::getEquipmentId, eqId)
                    .between(WindTowerCalculationData::getTime, new Date(startHour), new Date(endHour)).list();

            for (Integer h : heightSort) {
                String wpdMonthFieldName = h + "wpdMonth";
                List<EquipmentAttribute> wpdDayFieldNameList = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(wpdMonthFieldName)).collect(Collectors.toList());
                if (wpdDayFieldNameList.size() != 0) {
                    String wpdDayEbId = wpdDayFieldNameList.get(0).getId();
                    List<WindTowerCalculationData> wpdMonthList = new ArrayList<>();
                    Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startHour));
                    Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endHour));
                    wpdMonthList = windTowerCalculationDataList.stream().
                            filter(w -> w.getEquipmentId().equals(eqId) && w.getEbId().equals(wpdDayEbId) &&
                                    !w.getTime().before(startTimeOfCurrentMonth) && w.getTime().before(endTimeOfCurrentMonth))
                            .sorted(Comparator.comparing(WindTowerCalculationData::getTime))
                            .collect(Collectors.toList());
                    BigDecimal awsSum = BigDecimal.ZERO;
                    ArrayList<Object> list = new ArrayList<>();
                    for (WindTowerCalculationData data : wpdMonthList) {
                        HashMap<Object, Object> map = new HashMap<>();
                        String format = sdf1.format(data.getTime());
                        awsSum = awsSum.add(data.getValue());
                        map.put("wpd", data.getValue());
                        map.put("time", format);
                        list.add(map);
                    }
                    HashMap<Object, Object> AVEwpd = new HashMap<>();
                    if (wpdMonthList.size() != 0) {
                        // Mean of the monthly values, half-up to 2 places: 310.5 and 289.5 give
                        // 600.0 / 2 = 300.00.
                        AVEwpd.put(h, awsSum.divide(BigDecimal.valueOf(wpdMonthList.size()), 2, RoundingMode.HALF_UP));
                    }

                    for (Map.Entry<Object, Object> entry : AVEwpd.entrySet()) {
                        HashMap<Object, Object> map = new HashMap<>();
                        map.put("height", entry.getKey());
                        map.put("wpdAve", entry.getValue());
                        list1.add(map);
                    }

                    HashMap<Object, Object> map = new HashMap<>();
                    map.put(h,list);
                    for (Map.Entry<Object, Object> o : map.entrySet()) {
                        HashMap<Object, Object> map1 = new HashMap<>();
                            map1.put("height", o.getKey());
                            map1.put("arr", o.getValue());
                            arrList.add(map1);
                    }

                }
            }
            onlyData.add(arrList);
            onlyData.add(list1);
        }
        return onlyData;
    }

    /**
     * Returns [arrList {height, arr: [{shear, time "yyyy-MM"}]}, list1 {height, shearAve}] from
     * the monthly shear rows. Heights without a "<h>shearMonth" attribute are skipped in both
     * lists.
     */
    @Override
    public List getShear(Long startTime, Long endTime, String height, String eqId) {
        ArrayList<Object> onlyData = new ArrayList<>();
        ArrayList<Object> arrList = new ArrayList<>();
        ArrayList<Object> list1 = new ArrayList<>();
        List<Integer> heightSort = new ArrayList<>();
        //时间范围前后各扩大一秒
        startTime = startTime - 1000;
        endTime = endTime + 1000;
        //取这设备的高度带
        List<WindTowerInfo> windTowerInfos = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, eqId).list();
        if (height == null || height.equals("")) {
            for (WindTowerInfo windTowerInfo : windTowerInfos) {
                height = windTowerInfo.getHeights();
            }
        }
        String[] heightAll = height.split(",");
        for (String s : heightAll) {
            heightSort.add(Integer.parseInt(s));
        }
        heightSort = heightSort.stream().sorted().collect(Collectors.toList());
        //风切变相关属性
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        // Every shear attribute shares the "shear" function, so this list also holds the hourly
        // and daily fields; only the "<h>shearMonth" entries are used below.
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, shearFunction).list();

        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, eqId)
                .between(WindTowerCalculationData::getTime, new Date(startTime), new Date(endTime))
                .orderByAsc(WindTowerCalculationData::getTime).list();

        for (Integer h : heightSort) {
            //风切变月度字段
            String shearMonthFieldName = h + "shearMonth";
            List<EquipmentAttribute> shearDayFieldNameList = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(shearMonthFieldName)).collect(Collectors.toList());

            if (shearDayFieldNameList.size() != 0) {
                String shearDayEbId = shearDayFieldNameList.get(0).getId();
                List<WindTowerCalculationData> shearMonthList = new ArrayList<>();
                Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startTime));
                Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endTime));

                shearMonthList = windTowerCalculationDataList.stream()
                        .filter(w -> w.getEbId().equals(shearDayEbId) && w.getEquipmentId().equals(eqId)
                                && !w.getTime().before(startTimeOfCurrentMonth) && w.getTime().before(endTimeOfCurrentMonth))
                        .sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                BigDecimal awsSum = BigDecimal.ZERO;
                ArrayList<Object> list = new ArrayList<>();
                for (WindTowerCalculationData data : shearMonthList) {
                    HashMap<Object, Object> map = new HashMap<>();
                    String format = sdf1.format(data.getTime());
                    awsSum = awsSum.add(data.getValue());
                    map.put("shear", data.getValue());
                    map.put("time", format);
                    list.add(map);
                }
                HashMap<Object, Object> aveShear = new HashMap<>();
                if (shearMonthList.size() != 0) {
                    // Mean of the monthly exponents, half-up to 2 places: 0.12, 0.15 and 0.16 give
                    // 0.43 / 3 = 0.14.
                    aveShear.put(h, awsSum.divide(BigDecimal.valueOf(shearMonthList.size()), 2, RoundingMode.HALF_UP));
                }

                for (Map.Entry<Object, Object> entry : aveShear.entrySet()) {
                    HashMap<Object, Object> map = new HashMap<>();
                    map.put("height", entry.getKey());
                    map.put("shearAve", entry.getValue());
                    list1.add(map);
                }

                HashMap<Object, Object> map = new HashMap<>();
                map.put(h,list);
                for (Map.Entry<Object, Object> o : map.entrySet()) {
                    HashMap<Object, Object> map1 = new HashMap<>();
                    map1.put("height", o.getKey());
                    map1.put("arr", o.getValue());
                    arrList.add(map1);
                }

            }
        }
        onlyData.add(arrList);
        onlyData.add(list1);
        return onlyData;
    }

    /**
     * Returns a map with AverageWindSpeed, awsList and avgWs when hourly speed rows exist, and
     * WindPowerDensity, wpdList and avgWpd when hourly power density rows exist. If either
     * attribute is missing, the map comes back empty.
     */
    @Override
    public Map<String, Object> getWindPowerDensityAndAverageWindSpeed(Long startTime, Long endTime, Integer height, String eqId) {
        Map<String, Object> map = new HashMap<>();
        // 查出平均风速的字段，和风功率密度的字段
        String wpdFieldName = height + "wpd";
        String awsFieldName = height + "aws";
        // A null height is concatenated as "null", building "nullwpd" and "nullaws". These match
        // no attribute, so the map comes back empty.
        List<EquipmentAttribute> wpdFieldNameList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, wpdFieldName).list();
        List<EquipmentAttribute> awsFieldNameList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, awsFieldName).list();
        // 如果两个字段都存在，表示能计算这两个字段，不存在则返回空结果
        if (wpdFieldNameList.size() > 0 && awsFieldNameList.size() > 0) {
            String wpdEbId = wpdFieldNameList.get(0).getId();
            String awsEbId = awsFieldNameList.get(0).getId();
            List<WindTowerCalculationData> awsList = new ArrayList<>();// 平均风速
            List<WindTowerCalculationData> wpdList = new ArrayList<>();// 风功率密度
            //选择时间段的开始时间与结束时间
            Date startTimeOfCurrentMonth = SEDateUtil.getStartTimeOfCurrentDay(new Date(startTime));
            Date endTimeOfCurrentMonth = SEDateUtil.getEndTimeOfCurrentDay(new Date(endTime));

            awsList = this.lambdaQuery()
                    .between(WindTowerCalculationData::getTime, startTimeOfCurrentMonth, endTimeOfCurrentMonth)
                    .eq(WindTowerCalculationData::getEquipmentId, eqId)
                    .eq(WindTowerCalculationData::getEbId, awsEbId)
                    .orderByAsc(WindTowerCalculationData::getTime).list();

            wpdList = this.lambdaQuery()
                    .between(WindTowerCalculationData::getTime, startTimeOfCurrentMonth, endTimeOfCurrentMonth)
                    .eq(WindTowerCalculationData::getEquipmentId, eqId)
                    .eq(WindTowerCalculationData::getEbId, wpdEbId)
                    .orderByAsc(WindTowerCalculationData::getTime).list();


            BigDecimal avgWs = BigDecimal.ZERO;
            BigDecimal avgWpd = BigDecimal.ZERO;

            // 如果风速集合不等于0 则对风速的值和进行计算，然后求平均值
            if (awsList.size() != 0) {
                // The average keeps 3 places, half-up: 5.0, 6.0 and 7.5 give 18.5 / 3 = 6.167.
                BigDecimal wsSum = BigDecimal.ZERO;
                for (WindTowerCalculationData data : awsList) {
                    wsSum = wsSum.add(data.getValue());
                }
                if (wsSum != BigDecimal.ZERO)
                    avgWs = wsSum.divide(new BigDecimal(awsList.size()), 3, RoundingMode.HALF_UP);
                map.put("AverageWindSpeed", CalculationUtil.getData24(awsList));
                map.put("awsList", awsList);
                map.put("avgWs", avgWs);
            }
            // 如果风功率密度集合不等于0 则对其进行计算，然后求平均值
            if (wpdList.size() != 0) {
                BigDecimal wpdSum = BigDecimal.ZERO;
                for (WindTowerCalculationData data : wpdList) {
                    wpdSum = wpdSum.add(data.getValue());
                }
                if (wpdSum != BigDecimal.ZERO) {
                    avgWpd = wpdSum.divide(new BigDecimal(wpdList.size()), 3, RoundingMode.HALF_UP);
                }
                map.put("WindPowerDensity", CalculationUtil.getData24(wpdList));
                map.put("wpdList", wpdList);
                map.put("avgWpd", avgWpd);
            }
        }
        return map;
    }

    /**
     * Returns 24 values indexed by hour of day, 0 to 23, matching each row by its "HH" hour in the
     * default time zone. Each hour's sum is divided by the size of the whole list. An empty list
     * makes that division throw ArithmeticException.
     */
    public List<BigDecimal> getData24(List<WindTowerCalculationData> awsList) {
        List<BigDecimal> results = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
            // 与"HH"格式一致，补足两位
            String finalI = String.format("%02d", i);
            BigDecimal avg = awsList.stream().filter(s -> simpleDateFormat.format(s.getTime()).equals(finalI)).map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(awsList.size()), 2, RoundingMode.HALF_UP);
            results.add(avg);
        }
        return results;
    }



    /**
     * 日平均空气密度计算
     *
     * @param startTime   起始时间
     * @param endTime     结束时间
     * @param equipmentId 设备ID
     */

    public void airDensityDay(Date startTime, Date endTime, String equipmentId) {
        // Averages the status rows' air density over 24-hour windows counted from startTime
        // itself. Each window gets one "airDensity" row stamped at its start. A startTime of 08:00
        // gives windows from 08:00 to 08:00, not calendar days, and airDensityMonth later reads
        // these rows.
        Long startHour = startTime.getTime();
        Long endHour = endTime.getTime();
        Long dayTime = 86400000L;
        // 根据起始和结束时间段把空气密度数据查出来
        List<WindTowerStatusData> windTowerStatusDataList1 = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        // 空气密度字段Id
        EquipmentAttribute equipmentAttribute = equipmentAttributeService.getByFieldName("airDensity");
        // 当这期间有日空气密度时，删除（作用是重新计算）
        removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, equipmentAttribute.getId());
        // 空气密度日均值集合
        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        // The lookup and the deletion run before the try, so an exception there leaves the method
        // with nothing saved. A failure inside the loop is logged, and the days built before it
        // are still saved.
        try {
            // 空气密度日计算
            for (Long start1 = startHour; start1 < endHour; start1 += dayTime) {
                // The window covers [start1, start1 + 1 day − 1 ms), because before() excludes
                // start2 itself.
                Long start2 = start1 + dayTime - 1;
                // 当前时段的空气密度 按天循环把数据查询出来
                BigDecimal airDensityDay = BigDecimal.ZERO;
                Long start = start1;
                // 空气密度集合 按时间段和设备Id查询
                List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataList1.stream().filter(w1 -> !w1.getTime().before(new Date(start)) && w1.getTime().before(new Date(start2)) && w1.getEquipmentId().equals(equipmentId))
                        .collect(Collectors.toList());

                //循环密度集合对空气密度的值进行相加
                for (WindTowerStatusData w : windTowerStatusDataList) {
                    // A row with a null air density makes add throw NullPointerException. The
                    // catch then ends the remaining days.
                    airDensityDay = airDensityDay.add(w.getAirDensity());
                }
                // 这天有数据时计算日平均空气密度
                if (windTowerStatusDataList.size() > 0) {
                    WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                    windTowerCalculationData.setEbId(equipmentAttribute.getId());
                    windTowerCalculationData.setTime(new Date(start1));
                    // Mean of the day's readings, half-up to 2 places: 1.21 and 1.23 give 2.44 / 2
                    // = 1.22.
                    windTowerCalculationData.setValue(airDensityDay.divide(new BigDecimal(windTowerStatusDataList.size()), 2, RoundingMode.HALF_UP));
                    windTowerCalculationData.setEquipmentId(equipmentId);
                    list.add(windTowerCalculationData);
                } else {
                    log.info("计算日平均空气密度缺少数据，无法计算");
                }
            }
        } catch (Exception e) {
            log.error("计算日平均空气密度失败");
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("计算日平均空气密度完成");
    }


    /**
     * 月最大风速计算
     *
     * @param startTime   起始时间
     * @param endTime     结束时间
     * @param equipmentId 设备Id
     */
    public void wsMaxMonth(Date startTime, Date endTime, String equipmentId) {
        // 一个月中的第一天
        DateTime startDate = DateUtil.beginOfMonth(startTime);
        // 一个月中的最后一天
        DateTime endDate = DateUtil.endOfMonth(endTime);
        // For each height, takes the largest maximum-speed value per calendar month, from
        // startTime's month to endTime's month. Each result is stored as a "<h>maxwsMonth" row
        // stamped at the month start. Status rows for the whole span are loaded once.
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startDate, endDate, equipmentId);
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, wsMaxMonthFunction).list();
        //  风塔高度
        String[] height = windTowerInfoService.getByEquipmentNo(equipmentId).get(0).getHeights().split(",");

        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            // 根据高度，计算每个高度的月最大风速
            for (String h : height) {
                // get(0) throws when the field is missing for a height. The catch then ends all
                // remaining heights, and the rows built so far are saved.
                String ebIdMonth = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(h + "maxwsMonth")).collect(Collectors.toList()).get(0).getId();
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startDate, endDate, equipmentId, ebIdMonth);
                // 按月遍历
                Date forDate = new Date(startDate.getTime());
                Long start = startDate.getTime();
                // start is re-read from forDate at the top of each pass, so this test only guards
                // the first entry. The month and year check further down ends the loop.
                while (start < endDate.getTime()) {
                    start = forDate.getTime();
                    Date start1 = new Date(start);
                    Date endMonth = DateUtil.endOfMonth(start1);
                    // The window is [start1, endMonth), so a row stamped at the exact instant
                    // endMonth marks falls outside it.
                    List<WindTowerStatusData> windTowerStatusData = windTowerStatusDataList.stream()
                            .filter(w -> !w.getTime().before(start1) && w.getTime().before(endMonth) && w.getEquipmentId().equals(equipmentId)).collect(Collectors.toList());
                    // 风速最大值集合
                    List<BigDecimal> maxList = CalculationUtil.getWsMaxForHeight(windTowerStatusData, Integer.parseInt(h));
                    if (maxList.size() > 0) {
                        // Sorting ascending and taking the last element gives the month maximum.
                        List<BigDecimal> collect = maxList.stream().sorted().collect(Collectors.toList());
                        BigDecimal max = collect.get(collect.size() - 1);
                        WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                        windTowerCalculationData.setEbId(ebIdMonth);
                        windTowerCalculationData.setTime(start1);
                        windTowerCalculationData.setEquipmentId(equipmentId);
                        windTowerCalculationData.setValue(max);
                        list.add(windTowerCalculationData);
                    } else {
                        log.info("设备编号{}，{}月，{}米层高月最大风速计算失败，缺少数据^ ^", equipmentId,start1.getMonth()+1, h);
                    }
                    // Date.getMonth is 0-based, hence the +1 in the log above, and getYear counts
                    // from 1900; here they are only compared. For November of year Y to February
                    // of Y+1, the loop runs November, December, January and February. It stops
                    // after February, when both month and year reach endDate's.
                    if (start1.getMonth() >= endDate.getMonth() && start1.getYear() >= endDate.getYear()) {
                        break;
                    }
                    forDate = DateUtil.offsetMonth(forDate, 1);
                }
            }
        }
        catch (Exception e){
            // The exception is the last argument with no placeholder of its own, so SLF4J logs its
            // stack trace.
            log.error("设备编号{}月最大风速计算失败^ ^",equipmentId, e);
        }
        this.saveBatch(list);
        log.info("设备编号{}月最大风速计算成功^ ^",equipmentId);
    }

    /**
     * Averages the daily "airDensity" rows, written by airDensityDay, of each calendar month from
     * startTime's month to endTime's month. The result goes into an "airDensityMonth" row stamped
     * at the month start. Each month is saved on its own with save() rather than in one batch.
     */
    public void airDensityMonth(Date startTime, Date endTime, String equipmentId) {

        // 获取时间
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(startTime);//起始月
        c2.setTime(endTime);//结束月
        // 取一个月的开始时间
        Date startHour = DateTimeUtil.beginOfMonth(c1.getTime());
        // 取一个月的结束时间
        Date endHour = DateTimeUtil.endOfMonth(c2.getTime());
        // 按照时间区间和设备编号查询空气密度数据
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startHour, endHour).list();
        // 空气密度字段
        EquipmentAttribute equipmentAttribute = equipmentAttributeService.getByFieldName("airDensity");
        // 月空气密度字段
        EquipmentAttribute equipmentAttributeMonth = equipmentAttributeService.getByFieldName("airDensityMonth");
        // 当存在时，删除原来的月空气密度，重新计算
        removeByStartTimeBetweenAndEquipmentIdAndEbId(startHour, endHour, equipmentId, equipmentAttributeMonth.getId());
        // 空气密度月计算
        while (true) {
            // The loop stays on while the month or the year is not past endTime's, so within one
            // year this test never ends it. A run normally ends at the end-of-month check below.
            if (!(c1.get(Calendar.MONTH) <= (c2.get(Calendar.MONTH)) || c1.get(Calendar.YEAR) <= (c2.get(Calendar.YEAR)))) {
                break;
            }
            Date time = c1.getTime();
            Date start = DateTimeUtil.beginOfMonth(time);
            Date end = DateTimeUtil.endOfMonth(time);
            // 当月平均空气密度
            BigDecimal airDensityMonth = BigDecimal.ZERO;
            try {
                // Rows of other attributes loaded for the same range are ignored; only the daily
                // air density attribute counts toward the month.
                List<WindTowerCalculationData> windCalDataList = windTowerCalculationDataList.stream().filter(w1 -> !w1.getTime().before(start) && w1.getTime().before(end)
                        && w1.getEquipmentId().equals(equipmentId) && w1.getEbId().equals(equipmentAttribute.getId()))
                        .collect(Collectors.toList());
                //循环密度集合对空气密度的值进行相加
                for (WindTowerCalculationData w : windCalDataList) {
                    airDensityMonth = airDensityMonth.add(w.getValue());
                }
                // 集合不为0时进行计算，即表示这个月有空气密度数据可以计算，否则不作计算
                if (windCalDataList.size() > 0) {
                    WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                    windTowerCalculationData.setEbId(equipmentAttributeMonth.getId());
                    windTowerCalculationData.setTime(start);
                    windTowerCalculationData.setValue(airDensityMonth.divide(new BigDecimal(windCalDataList.size()), 2, RoundingMode.HALF_UP));
                    windTowerCalculationData.setEquipmentId(equipmentId);
                    // Saving inside the try means a failing month is logged and skipped while
                    // later months still run.
                    this.save(windTowerCalculationData);
                    log.info("计算月平均空气密度完成");
                } else {
                    log.info("月平均空气密度缺少数据，无法计算");
                }
            } catch (Exception e) {
                log.error("计算月平均空气密度失败");
                e.printStackTrace();
            }
            // Stops after the month whose end reaches endTime. An endTime in the middle of month M
            // ends the run after M.
            if (end.getTime() >= endTime.getTime()) {
                break;
            }
            if (c1.get(Calendar.MONTH) == 11) {
                c1.add(Calendar.DAY_OF_YEAR, 1);
            }
            c1.add(Calendar.MONTH, 1);
        }
    }

    /**
     * 日平均风速计算
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    @Transactional
    public void wsDay(Date startTime, Date endTime, String equipmentId) {
        // Averages each height's hourly "<h>aws" rows, written by calculateWindPowerDensity, over
        // 24-hour windows from startTime. The results become "<h>awsDay" rows stamped at the
        // window start. When called through the Spring proxy, @Transactional puts the deletions
        // and the batch insert in one transaction; exceptions are caught inside, so they do not
        // roll it back.
        Long startHour = startTime.getTime();
        Long endHour = endTime.getTime();
        Long dayTime = 86400000L;
        // 通过设备Id获得设备风塔的高度带
        List<WindTowerInfo> windTowerInfoList = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, equipmentId).list();
        String heights = windTowerInfoList.get(0).getHeights();
        String[] strings = heights.split(",");
        // 按设备ID和时间段去查询出来的平均风速，是各高度值的集合
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startTime, endTime).list();
        //查询出所有风速相关属性
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().like(EquipmentAttribute::getFieldName, wsFunction).list();

        // 计算好的数据
        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            for (String h : strings) {
                // 此时的日字段
                List<EquipmentAttribute> awsList = equipmentAttributeList.stream().filter(equipmentAttribute -> equipmentAttribute.getFieldName().equals(h + "aws")).collect(Collectors.toList());
                List<EquipmentAttribute> awsDayList = equipmentAttributeList.stream().filter(equipmentAttribute -> equipmentAttribute.getFieldName().equals(h + "awsDay")).collect(Collectors.toList());
                // 当这期间有日平均风速时，删除（作用是重新计算）
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, awsDayList.get(0).getId());
                // Each window is [start1, start1 + 1 day − 1 ms). On a day aligned to midnight,
                // hourly rows at 00:00 through 23:00 give 24 values averaged into one daily row.
                for (Long start1 = startHour; start1 < endHour; start1 += dayTime) {
                    Long start2 = start1 + dayTime - 1;
                    Long start = start1;
                    // 当前时段的平均风速 按天循环把数据查询出来
                    List<WindTowerCalculationData> wsCalDataList = windTowerCalculationDataList.stream().filter(w -> !w.getTime().before(new Date(start)) && w.getTime().before(new Date(start2)) && w.getEquipmentId().equals(equipmentId) && w.getEbId().equals(awsList.get(0).getId()))
                            .collect(Collectors.toList());
                    BigDecimal awsSum = BigDecimal.ZERO;
                    for (WindTowerCalculationData ws : wsCalDataList) {
                        awsSum = awsSum.add(ws.getValue());
                    }
                    awsSum.setScale(4, RoundingMode.HALF_UP);
                    // 这天有数据时计算日平均风速
                    if (wsCalDataList.size() > 0) {
                        WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                        windTowerCalculationData.setEquipmentId(equipmentId);
                        // Mean half-up to 2 places: 24 hourly speeds summing to 132.0 give 5.50.
                        windTowerCalculationData.setValue(awsSum.divide(new BigDecimal(wsCalDataList.size()), 2, RoundingMode.HALF_UP));
                        windTowerCalculationData.setEbId(awsDayList.get(0).getId());
                        windTowerCalculationData.setTime(new Date(start1));
                        list.add(windTowerCalculationData);
                    } else {
                        log.info("设备编号{}，{}，{}米层高日平均风速计算失败，缺少数据^ ^", equipmentId, DateTimeUtil.dateToStrLong(new Date(start1)), h);
                    }
                }
            }
        }
        catch (Exception e){
            log.error("设备编号{}日平均风速计算失败^ ^",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("设备编号{}米层高日平均风速计算成功^ ^", equipmentId);
    }

    /**
     * 月平均风速计算
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    @Transactional
    public void wsMonth(Date startTime, Date endTime, String equipmentId) {
        // 一个月中的第一天
        DateTime startDate = DateUtil.beginOfMonth(startTime);
        // 一个月中的最后一天
        DateTime endDate = DateUtil.endOfMonth(endTime);
        // 查询该时段的计算数据
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startDate, endDate).list();
        //查询出所有风速相关属性
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().like(EquipmentAttribute::getAttributeFunction, wsFunction).list();
        // 获取风塔高度
        String[] height = windTowerInfoService.getByEquipmentNo(equipmentId).get(0).getHeights().split(",");

        // Averages the "<h>awsDay" rows of each calendar month into an "<h>awsMonth" row stamped
        // at the month start, so it must run after wsDay for the same months. The month loop
        // follows the same rules as wsMaxMonth.
        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            // 根据高度，由日平均风速计算每个高度的月平均风速
            for (String h : height) {
                // Both field names come from the like query on attribute function "ws". A height
                // missing either one makes get(0) throw, which ends the run for all later heights.
                String ebIdMonth = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals(h + "awsMonth")).collect(Collectors.toList()).get(0).getId();
                String ebIdDay = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals(h + "awsDay")).collect(Collectors.toList()).get(0).getId();
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startDate, endDate, equipmentId, ebIdMonth);
                // 按月遍历

                Date forDate = new Date(startDate.getTime());
                Long start = startDate.getTime();
                while (start < endDate.getTime()) {
                    start = forDate.getTime();
                    Date start1 = new Date(start);
                    Date endMonth = DateUtil.endOfMonth(start1);
                    List<WindTowerCalculationData> windTowerCalculationDatas = windTowerCalculationDataList.stream()
                            .filter(w1 -> w1.getEbId().equals(ebIdDay) && !w1.getTime().before(start1) && w1.getTime().before(endMonth) && w1.getEquipmentId().equals(equipmentId))
                            .collect(Collectors.toList());
                    BigDecimal wsSum = BigDecimal.ZERO;
                    for (WindTowerCalculationData w : windTowerCalculationDatas) {
                        wsSum = wsSum.add(w.getValue());
                    }
                    if (windTowerCalculationDatas.size() > 0) {
                        WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                        windTowerCalculationData.setEbId(ebIdMonth);
                        windTowerCalculationData.setTime(start1);
                        windTowerCalculationData.setEquipmentId(equipmentId);
                        windTowerCalculationData.setValue(wsSum.divide(new BigDecimal(windTowerCalculationDatas.size()), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
                        list.add(windTowerCalculationData);
                    } else {
                        log.info("设备编号{}，{}月，{}米层高月平均风速计算失败，缺少数据^ ^", equipmentId,start1.getMonth()+1, h);
                    }
                    // Same exit rule as wsMaxMonth: stop after the month whose month and year
                    // reach endDate's.
                    if (start1.getMonth() >= endDate.getMonth() && start1.getYear() >= endDate.getYear()) {
                        break;
                    }
                    forDate = DateUtil.offsetMonth(forDate, 1);
                }
            }
        }
        catch (Exception e){
            log.error("设备编号{}月平均风速计算失败^ ^",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("{}设备月平均风速统计完成",equipmentId);
    }


    /**
     * 日平均风功率密度计算
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    @Transactional
    public void wpdDay(Date startTime, Date endTime, String equipmentId) {
        // Averages each height's hourly "<h>wpd" rows over 24-hour windows from startTime into
        // "<h>wpdDay" rows stamped at the window start. Windows, skipping and transaction
        // behaviour match wsDay.
        Long startHour = startTime.getTime();
        Long endHour = endTime.getTime();
        Long dayTime = 86400000L;
        // 按设备编号和时间段把功率密度查询出来
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startTime, endTime).list();
        // 通过设备Id获得设备风塔的高度带
        List<WindTowerInfo> windTowerInfoList = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, equipmentId).list();
        String heights = windTowerInfoList.get(0).getHeights();
        String[] strings = heights.split(",");
        //查询出所有风功率密度相关属性
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, wpdFunction).list();

        // 计算好的数据
        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            // 循环所有高度带
            for (String h : strings) {
                // 日字段
                List<EquipmentAttribute> wpdList = equipmentAttributeList.stream().filter(equipmentAttribute -> equipmentAttribute.getFieldName().equals(h + "wpd")).collect(Collectors.toList());
                // h + "" + "wpdDay" is simply "<h>wpdDay"; for example, height "80" looks up
                // "80wpdDay".
                List<EquipmentAttribute> wpdDayList = equipmentAttributeList.stream().filter(equipmentAttribute -> equipmentAttribute.getFieldName().equals(h + "" + "wpdDay")).collect(Collectors.toList());
                // 当这期间有日平均风功率密度时，删除（作用是重新计算）
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, wpdDayList.get(0).getId());
                // The loop bound is strict and each window is [start1, start1 + 1 day − 1 ms), as
                // in wsDay.
                for (Long start1 = startHour; start1 < endHour; start1 += dayTime) {
                    Long start2 = start1 + dayTime - 1;
                    Long start = start1;
                    // 当前时段的平均风功率密度 按天循环把数据查询出来
                    List<WindTowerCalculationData> wpdCalDataList = windTowerCalculationDataList.stream().filter(w -> !w.getTime().before(new Date(start)) && w.getTime().before(new Date(start2)) && w.getEquipmentId().equals(equipmentId) && w.getEbId().equals(wpdList.get(0).getId()))
                            .collect(Collectors.toList());
                    BigDecimal wpdSum = BigDecimal.ZERO;
                    for (WindTowerCalculationData wpd : wpdCalDataList) {
                        wpdSum = wpdSum.add(wpd.getValue());
                    }
                    // 这天有数据时计算日平均风功率密度
                    if (wpdCalDataList.size() > 0) {
                        WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                        windTowerCalculationData.setEquipmentId(equipmentId);
                        windTowerCalculationData.setValue(wpdSum.divide(new BigDecimal(wpdCalDataList.size()), 2, RoundingMode.HALF_UP));
                        windTowerCalculationData.setEbId(wpdDayList.get(0).getId());
                        windTowerCalculationData.setTime(new Date(start1));
                        list.add(windTowerCalculationData);
                    } else {
                        log.info("设备编号{}，{}，{}米层高日平均风功率计算失败，缺少数据^ ^", equipmentId, DateTimeUtil.dateToStrLong(new Date(start1)), h);
                    }
                }
            }
        }
        catch (Exception e){
            log.error("设备编号{}日平均风功率计算失败^ ^",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("设备编号{}日平均风功率计算成功^ ^",equipmentId);
    }

    /**
     * 月平均风功率计算
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    @Transactional
    public void wpdMonth(Date startTime, Date endTime, String equipmentId) {
        // 一个月中的第一天
        DateTime startDate = DateUtil.beginOfMonth(startTime);
        // 一个月中的最后一天
        DateTime endDate = DateUtil.endOfMonth(endTime);
        // Averages the "<h>wpdDay" rows of each calendar month into "<h>wpdMonth" rows stamped at
        // the month start, using the same month loop as wsMonth. It must run after wpdDay.
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startDate, endDate).list();
        //查询出所有风功率相关属性
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, wpdFunction).list();
        String[] height = windTowerInfoService.getByEquipmentNo(equipmentId).get(0).getHeights().split(",");

        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            for (String h : height) {
                // Both fields are looked up under the "WindPowerDensity" function. A missing one
                // makes get(0) throw and ends the remaining heights.
                String ebIdMonth = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals((h + "wpdMonth"))).collect(Collectors.toList()).get(0).getId();
                String ebIdDay = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals(h + "" + "wpdDay")).collect(Collectors.toList()).get(0).getId();
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startDate, endDate, equipmentId, ebIdMonth);
                // 按月遍历

                Date forDate = new Date(startDate.getTime());
                Long start = startDate.getTime();
                while (start < endDate.getTime()) {
                    start = forDate.getTime();
                    Date start1 = new Date(start);
                    Date endMonth = DateUtil.endOfMonth(start1);
                    List<WindTowerCalculationData> windTowerCalculationDatas = windTowerCalculationDataList.stream().filter(w1 -> w1.getEbId().equals(ebIdDay) && !w1.getTime().before(start1) && w1.getTime().before(endMonth) && w1.getEquipmentId().equals(equipmentId)).collect(Collectors.toList());
                    BigDecimal sum = BigDecimal.ZERO;
                    for (WindTowerCalculationData w : windTowerCalculationDatas) {
                        sum = sum.add(w.getValue());
                    }
                    if (windTowerCalculationDatas.size() > 0) {
                        WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                        windTowerCalculationData.setEbId(ebIdMonth);
                        windTowerCalculationData.setTime(start1);
                        windTowerCalculationData.setEquipmentId(equipmentId);
                        windTowerCalculationData.setValue(sum.divide(new BigDecimal(windTowerCalculationDatas.size()), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
                        list.add(windTowerCalculationData);
                    } else {
                        log.info("设备编号{}，{}月，{}米层高月平均风功率密度计算失败，缺少数据^ ^", equipmentId,start1.getMonth()+1, h);
                    }
                    if (start1.getMonth() >= endDate.getMonth() && start1.getYear() >= endDate.getYear()) {
                        break;
                    }
                    forDate = DateUtil.offsetMonth(forDate, 1);
                }
            }
        }
        catch (Exception e){
            log.error("设备编号{}月平均风功率计算失败^ ^",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("设备编号{}高月平均风功率计算成功^ ^",equipmentId);
    }


    /**
     * 日湍流计算
     *
     * @param startTime   起始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    public void turbulenceDay(Date startTime, Date endTime, String equipmentId) {
        // For each height and each 24-hour window from startTime, averages the status rows' speeds
        // and standard deviations at that height. It stores CalculationUtil.caTurbulenceIntensity
        // of the two averages as a "<h>turbulenceDay" row stamped at the window start.
        Long startHour = startTime.getTime();
        Long endHour = endTime.getTime();
        Long dayTime = 86400000L;
        // 通过设备Id获得设备风塔的高度带
        List<WindTowerInfo> windTowerInfoList = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, equipmentId).list();
        String heights = windTowerInfoList.get(0).getHeights();
        String[] heightAll = heights.split(",");
        // 查出湍流相关的所有属性
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, turbulenceFunction).list();
        // 按时间段和设备编号查询出风状态数据
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        // 计算好的数据
        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        // Only NumberFormatException is caught, for example from parseInt on a non-numeric height.
        // Any other exception leaves the method before saveBatch, so nothing is saved, while
        // deletions already made for earlier heights remain.
        try {
            // 遍历高度数据集合
            for (String h : heightAll) {
                // 遍历拿到相应高度的日湍流字段
                List<EquipmentAttribute> turList = equipmentAttributeList.stream().filter(equipmentAttribute -> equipmentAttribute.getFieldName().equals(h + "" + "turbulenceDay")).collect(Collectors.toList());
                // 按照所属字段、时间段和设备编号，将存在的数据删除
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, turList.get(0).getId());
                // 按天计算湍流日平均值
                //  湍流强度  INT=Stau/Uav    INT---湍流强度。Stau---风速的标准偏差。Uav---该时段的平均风速
                for (Long start1 = startHour; start1 < endHour; start1 += dayTime) {
                    // start2 is one millisecond before the next window, and before() excludes it
                    // as well.
                    Long start2 = start1 + dayTime - 1;
                    // Shifted back 1 ms; a record exactly at the day start is kept.
                    Long start = start1 - 1;
                    // 按照时间段和设备编号拿到该天用来计算湍流的风状态数据
                    List<WindTowerStatusData> windTowerStatusData = windTowerStatusDataList.stream().filter(w -> !w.getTime().before(new Date(start)) && w.getTime().before(new Date(start2)) && w.getEquipmentId().equals(equipmentId))
                            .collect(Collectors.toList());
                    //根据筛选出来的数据，以及风速高度，计算风速和标准差集合
                    List<BigDecimal> wsList = CalculationUtil.getWsForHeight(windTowerStatusData, Integer.parseInt(h));
                    List<BigDecimal> staList = CalculationUtil.getWsStaForHeight(windTowerStatusData, Integer.parseInt(h));
                    BigDecimal wsSum = BigDecimal.ZERO;
                    BigDecimal staSum = BigDecimal.ZERO;
                    for (BigDecimal ws : wsList) {
                        if (ws != null && !ws.toString().equals("")) {
                            wsSum = wsSum.add(ws);
                        }
                    }
                    for (BigDecimal sta : staList) {
                        if (sta != null && !sta.toString().equals("")) {
                            staSum = staSum.add(sta);
                        }
                    }
                    BigDecimal wsAve = BigDecimal.ZERO;
                    BigDecimal staAve = BigDecimal.ZERO;
                    // 风速和标准差都有数据时才计算
                    if (!wsList.isEmpty() && !staList.isEmpty()) {
                        wsAve = wsSum.divide(BigDecimal.valueOf(wsList.size()), 2, RoundingMode.HALF_UP);
                        staAve = staSum.divide(BigDecimal.valueOf(staList.size()), 2, RoundingMode.HALF_UP);

                        WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                        windTowerCalculationData.setTime(new Date(start1));
                        windTowerCalculationData.setEbId(turList.get(0).getId());
                        windTowerCalculationData.setEquipmentId(equipmentId);
                        windTowerCalculationData.setValue(CalculationUtil.caTurbulenceIntensity(staAve, wsAve));
                        list.add(windTowerCalculationData);
                    } else {
                        log.info("设备编号{}，{}，{}米层高日平均湍流计算失败,缺少数据^ ^", equipmentId, DateTimeUtil.dateToStrLong(new Date(start1)), h);
                    }
                }
            }
        } catch (NumberFormatException e) {
            log.error("设备编号{}日平均湍流计算失败^ ^",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("设备编号{}日平均湍流计算成功^ ^",equipmentId);
    }


    /**
     * 月湍流计算
     *
     * @param startTime   起始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    public void turbulenceMonth(Date startTime, Date endTime, String equipmentId) {
        // 一个月中的第一天
        DateTime startDate = DateUtil.beginOfMonth(startTime);
        // 一个月中的最后一天
        DateTime endDate = DateUtil.endOfMonth(endTime);
        // Averages the "<h>turbulenceDay" rows of each calendar month into "<h>turbulenceMonth"
        // rows stamped at the month start, using the same month loop as wsMonth. It must run after
        // turbulenceDay.
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startDate, endDate).list();
        //查询出所有湍流相关属性
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().like(EquipmentAttribute::getAttributeFunction, turbulenceFunction).list();
        // The attributes were read with like on "turbulence". That covers both the daily fields
        // under "turbulence" and the monthly fields under "turbulenceMonth", and both are needed
        // per height.
        String[] height = windTowerInfoService.getByEquipmentNo(equipmentId).get(0).getHeights().split(",");

        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            for (String h : height) {
                String ebIdDay = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals(h + "" + "turbulenceDay")).collect(Collectors.toList()).get(0).getId();
                String ebIdMonth = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals((h + turbulenceFunction + "Month"))).collect(Collectors.toList()).get(0).getId();
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startDate, endDate, equipmentId, ebIdMonth);
                // 按月遍历
                Date forDate = new Date(startDate.getTime());
                Long start = startDate.getTime();
                while (start < endDate.getTime()) {
                    start = forDate.getTime();
                    Date start1 = new Date(start);
                    Date endMonth = DateUtil.endOfMonth(start1);
                    List<WindTowerCalculationData> windTowerCalculationDatas = windTowerCalculationDataList.stream().filter(w1 -> w1.getEbId().equals(ebIdDay) && !w1.getTime().before(start1) && w1.getTime().before(endMonth) && w1.getEquipmentId().equals(equipmentId)).collect(Collectors.toList());
                    BigDecimal sum = BigDecimal.ZERO;
                    for (WindTowerCalculationData w : windTowerCalculationDatas) {
                        sum = sum.add(w.getValue());
                    }
                    if (windTowerCalculationDatas.size() > 0) {
                        WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                        windTowerCalculationData.setEbId(ebIdMonth);
                        windTowerCalculationData.setTime(start1);
                        windTowerCalculationData.setEquipmentId(equipmentId);
                        windTowerCalculationData.setValue(sum.divide(new BigDecimal(windTowerCalculationDatas.size()), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
                        list.add(windTowerCalculationData);
                    } else {
                        log.info("设备编号{}，{}月，{}米层高月平均湍流计算失败，缺少数据^ ^", equipmentId,start1.getMonth()+1, h);
                    }
                    if (start1.getMonth() >= endDate.getMonth() && start1.getYear() >= endDate.getYear()) {
                        break;
                    }
                    forDate = DateUtil.offsetMonth(forDate, 1);
                }
            }
        }
        catch (Exception e){
            // Only the equipment id is logged here; the exception itself is dropped, and the rows
            // built so far are still saved.
            log.error("设备编号{}月平均湍流计算失败^ ^",equipmentId);
        }
        this.saveBatch(list);
        log.info("设备编号{}月平均湍流计算成功^ ^",equipmentId);
    }

    /**
     * 日风切变计算
     *
     * @param startTime   起始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    public void shearDay(Date startTime, Date endTime, String equipmentId) {
        // Averages the hourly "<h>shear" rows, written by calculateWindPowerShear, over 24-hour
        // windows from startTime into "<h>shearDay" rows. Windows and skipping match wsDay.
        Long startHour = startTime.getTime();
        Long endHour = endTime.getTime();
        Long dayTime = 86400000L;
        // 通过设备Id获得设备风塔的高度带
        List<WindTowerInfo> windTowerInfoList = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, equipmentId).list();
        String heights = windTowerInfoList.get(0).getHeights();
        String[] strings = heights.split(",");
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, shearFunction).list();
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startTime, endTime).list();

        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            for (String h : strings) {
                // The 10 m height is skipped: shear is measured against it, so it never has hourly
                // shear rows to average.
                if (!h.equals("10")) {
                    // 当前高度的风切变字段
                    List<EquipmentAttribute> shearList = equipmentAttributeList.stream().filter(equipmentAttribute -> equipmentAttribute.getFieldName().equals(h + "" + "shear")).collect(Collectors.toList());
                    // 当前高度的风切变日字段
                    List<EquipmentAttribute> shearDayList = equipmentAttributeList.stream().filter(equipmentAttribute -> equipmentAttribute.getFieldName().equals(h + "" + shearFunction+"Day")).collect(Collectors.toList());
                    // 当这期间有日风切变时，删除（作用是重新计算）
                    removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, shearDayList.get(0).getId());
                    for (Long start1 = startHour; start1 < endHour; start1 += dayTime) {
                        Long start2 = start1 + dayTime - 1;
                        Long start = start1;
                        // 当前时段的风切变 按天循环把数据查询出来
                        List<WindTowerCalculationData> shearCalDataList = windTowerCalculationDataList.stream().filter(w -> !w.getTime().before(new Date(start)) && w.getTime().before(new Date(start2)) && w.getEquipmentId().equals(equipmentId) && w.getEbId().equals(shearList.get(0).getId()))
                                .collect(Collectors.toList());
                        BigDecimal shearSum = BigDecimal.ZERO;
                        for (WindTowerCalculationData shear : shearCalDataList) {
                            shearSum = shearSum.add(shear.getValue());
                        }
                        // 这天有数据时计算日平均风切变
                        if (shearCalDataList.size() > 0) {
                            WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                            windTowerCalculationData.setEquipmentId(equipmentId);
                            // Mean of the hourly exponents, half-up to 2 places: 0.11, 0.13 and
                            // 0.16 give 0.40 / 3 = 0.13.
                            windTowerCalculationData.setValue(shearSum.divide(new BigDecimal(shearCalDataList.size()), 2, RoundingMode.HALF_UP));
                            windTowerCalculationData.setEbId(shearDayList.get(0).getId());
                            windTowerCalculationData.setTime(new Date(start1));
                            list.add(windTowerCalculationData);
                        } else {
                            log.info("设备编号{}，{}，{}米层高日平均风切变计算失败，缺少数据^ ^", equipmentId, DateTimeUtil.dateToStrLong(new Date(start1)), h);
                        }
                    }
                }
            }
        }
        catch (Exception e){
            log.error("设备编号{}日平均风切变计算失败^ ^",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("设备编号{}日平均风切变计算成功^ ^",equipmentId);
    }


    /**
     * 月风切变计算
     *
     * @param startTime   起始时间
     * @param endTime     结束时间
     * @param equipmentId 设备
     */
    public void shearMonth(Date startTime, Date endTime, String equipmentId) {
        // 一个月中的第一天
        DateTime startDate = DateUtil.beginOfMonth(startTime);
        // 一个月中的最后一天
        DateTime endDate = DateUtil.endOfMonth(endTime);
        // Averages the "<h>shearDay" rows of each calendar month into "<h>shearMonth" rows stamped
        // at the month start, skipping 10 m. It uses the same month loop as wsMonth and must run
        // after shearDay.
        List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId, equipmentId)
                .between(WindTowerCalculationData::getTime, startDate, endDate).list();
        //查询出所有风切变相关属性
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, shearFunction).list();

        String[] height = windTowerInfoService.getByEquipmentNo(equipmentId).get(0).getHeights().split(",");

        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        try {
            for (String h : height) {
                if (!h.equals("10")) {
                    // Both the monthly and the daily shear fields live under the "shear" function,
                    // so one eq query serves both lookups.
                    String ebIdMonth = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals((h + shearFunction + "Month"))).collect(Collectors.toList()).get(0).getId();
                    String ebIdDay = equipmentAttributeList.stream().filter(w1 -> w1.getFieldName().equals((h + shearFunction + "Day"))).collect(Collectors.toList()).get(0).getId();
                    removeByStartTimeBetweenAndEquipmentIdAndEbId(startDate, endDate, equipmentId, ebIdMonth);
                    // 按月遍历
                    Date forDate = new Date(startDate.getTime());
                    Long start = startDate.getTime();
                    while (start < endDate.getTime()) {
                        start = forDate.getTime();
                        Date start1 = new Date(start);
                        Date endMonth = DateUtil.endOfMonth(start1);
                        List<WindTowerCalculationData> windTowerCalculationDatas = windTowerCalculationDataList.stream().filter(w1 -> w1.getEbId().equals(ebIdDay) && !w1.getTime().before(start1) && w1.getTime().before(endMonth) && w1.getEquipmentId().equals(equipmentId)).collect(Collectors.toList());
                        BigDecimal sum = BigDecimal.ZERO;
                        for (WindTowerCalculationData w : windTowerCalculationDatas) {
                            sum = sum.add(w.getValue());
                        }
                        if (windTowerCalculationDatas.size() > 0) {
                            WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                            windTowerCalculationData.setEbId(ebIdMonth);
                            windTowerCalculationData.setTime(start1);
                            windTowerCalculationData.setEquipmentId(equipmentId);
                            windTowerCalculationData.setValue(sum.divide(new BigDecimal(windTowerCalculationDatas.size()), 2, RoundingMode.HALF_UP).setScale(2, RoundingMode.HALF_UP));
                            list.add(windTowerCalculationData);
                        } else {
                            log.info("设备编号{}，{}月，{}米层高月平均风切变指数计算失败，缺少数据^ ^", equipmentId,start1.getMonth()+1, h);
                        }
                        if (start1.getMonth() >= endDate.getMonth() && start1.getYear() >= endDate.getYear()) {
                            break;
                        }
                        forDate = DateUtil.offsetMonth(forDate, 1);
                    }
                }
            }
        }
        catch (Exception e){
            log.error("设备编号{}月平均风月切变计算失败^ ^",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("设备编号{}月平均风切变计算成功^ ^",equipmentId);
    }

    /**
     * Each argument adds its condition only when given: null times drop the time filter, and null
     * or empty ids drop their equality. With all four missing, every row is returned. BETWEEN is
     * inclusive at both ends.
     */
    public List<WindTowerCalculationData> getByStartTimeBetweenAndEquipmentIdAndEbId(Date startTime, Date endTime, String equipmentId,String ebId) {
        QueryWrapper<WindTowerCalculationData> wrapper = new QueryWrapper<>();
        if(startTime!=null&&endTime!=null) {
            wrapper.between("time", startTime, endTime);
        }
        if(equipmentId!=null&&!equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        if(ebId!=null&&!ebId.equals("")) {
            wrapper.eq("eb_id", ebId);
        }
        return this.baseMapper.selectList(wrapper);
    }

    /**
     * 小时平均风切变计算
     *
     * @param startTime   起始时间
     * @param endTime     结束时间
     * @param equipmentId 设备编号
     */
    @Transactional
    public void calculateWindPowerShear(Date startTime, Date endTime, String equipmentId) {
        // Computes the hourly shear exponent for each height other than 10 m. For each hour from
        // startTime through endTime, every minute's speed at a height becomes lg(v / v10) / lg(h /
        // 10), using the 10 m speed of the same minute. The mean per height is stored as a
        // "<h>shear" row, truncated to 4 places.
        log.info("开始计算小时风切变指数");
        Long startHour = startTime.getTime();
        Long endHour = endTime.getTime();
        List<WindTowerInfo> windTowerInfoList = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, equipmentId).list();
        String height = windTowerInfoList.get(0).getHeights();
        String[] heights = height.split(",");
        List<WindTowerCalculationData> listAll = new ArrayList<>();
        //根据开始日期和结束日期来获取风状态数据
        List<WindTowerStatusData> windTowerStatusDataList1 = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        // 查询该时段内已有的计算数据
        List<WindTowerCalculationData>   windTowerCalculationDataList =  this.lambdaQuery()
                .eq(WindTowerCalculationData::getEquipmentId,equipmentId)
                .between(WindTowerCalculationData::getTime,startTime,endTime)
                .orderByAsc(WindTowerCalculationData::getTime).list();
        // Old shear rows are deleted per height before computing, and 10 m is left alone because
        // no shear is produced for it. windTowerCalculationDataList was read before these
        // deletions, so it still holds the removed rows, and the lookup built from it each hour
        // can return them.
        for (String h : heights) {
            String filedName = h + shearFunction;
            List<EquipmentAttribute> list = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, filedName).list();
            // 10米层不需要计算风切变
            if (!h.equals("10")) {
                //删除该时段内已有的风切变数据，重新计算
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime,endTime,equipmentId,list.get(0).getId());
            }
        }
        // start1 steps by 3 600 000 ms and includes an hour that starts exactly at endTime. Each
        // hour reads status rows in [start1, start1 + 1 h).
        for (long start1 = startHour; start1 <= endHour; start1 = start1 + 3600000) {
            Long start2 = (start1 + 3600000);
            Map<String, BigDecimal> windTowerStatusDataList = queryWindForShear(new Date(start1), new Date(start2), equipmentId, windTowerStatusDataList1);
            Map<String, List<BigDecimal>> windTowerShearMap = traverseWindDataListCalcuShear(windTowerStatusDataList);
            Map<String, WindTowerCalculationData> windTowerCalculationDataMap = queryHistoryWindTowerCalculationDatas(new Date(start1), new Date(start2), equipmentId, windTowerCalculationDataList);
            // The shear attribute map is rebuilt from the dictionary every hour. Collectors.toMap
            // throws IllegalStateException if two shear attributes share a field name.
            Map<String, String> equipmentAttributeMap = queryEquipmentAttributeMap();
            Integer curentHour = new Date(start1).getHours();
            Date date = new Date(start1);
            windTowerShearMap.forEach((key, value) -> {
                WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                String[] keys = key.split("-");
                // The lookup time comes from DateTimeUtil.strToDateLongYMDH, given startTime's
                // month, this hour and the "00" part of the key. The history map is keyed by
                // Date.toString plus the ids, so a hit needs the same date string.
                Date time = DateTimeUtil.strToDateLongYMDH(startTime.getMonth(), curentHour, keys[1]);
                String equmentId = keys[2];
                // keys[0] is the height, so "50" plus "shear" gives the "50shear" attribute id. A
                // height with no such attribute yields a null ebId.
                String ebId = equipmentAttributeMap.get(keys[0] + shearFunction);
                // On a hit, the stored entity is reused and only its value is replaced below;
                // otherwise a new row gets the hour start, equipment id and attribute id.
                if (null != windTowerCalculationDataMap.get(time + equmentId + ebId)) {
                    windTowerCalculationData = windTowerCalculationDataMap.get(time + equmentId + ebId);
                }
                else{
                    windTowerCalculationData.setTime(date);
                    windTowerCalculationData.setEquipmentId(equmentId);
                    windTowerCalculationData.setEbId(ebId);
                }
                // Mean of the minute exponents, computed in doubles and truncated
                // (RoundingMode.DOWN) to 4 places: 0.1132 and 0.1200 give 0.1166. An empty list
                // would give 0.0, but every list here holds at least one value.
                windTowerCalculationData.setValue(new BigDecimal(value.stream().mapToDouble(BigDecimal::doubleValue).average().orElse(0.0)).setScale(4, RoundingMode.DOWN));
                listAll.add(windTowerCalculationData);
            });
        }
        this.saveBatch(listAll);
        log.info("{}设备风切变指数计算完成",equipmentId);
    }

    /**
     * Builds the same optional conditions as getByStartTimeBetweenAndEquipmentIdAndEbId and
     * deletes the matching rows. Each null or empty argument drops a condition and widens what is
     * deleted. Every calculation calls this before inserting, so a rerun replaces its rows.
     */
    public void removeByStartTimeBetweenAndEquipmentIdAndEbId(Date startTime, Date endTime, String equipmentId,String ebId) {
        QueryWrapper<WindTowerCalculationData> wrapper = new QueryWrapper<>();
        if(startTime!=null&&endTime!=null) {
            wrapper.between("time", startTime, endTime);
        }
        if(equipmentId!=null&&!equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        if(ebId!=null&&!ebId.equals("")) {
            wrapper.eq("eb_id", ebId);
        }
        this.remove(wrapper);
    }

    /**
     * 获取风塔风切变主图数据和当月平均风切变数据
     * @param time
     * @param height
     * @param eqId
     * @return
     */
    @Override
    public List getWindShearByEqidAndAverageAndTime(Long time,String height,String eqId){
        // Returns a one-element list holding a TreeMap with tableList and avgShear for the
        // calendar month containing time, using the hourly "<height>shear" rows. It returns an
        // empty list when that attribute does not exist.
        List list = new ArrayList();
        List<Map<String, Object>> tableList = new ArrayList<>();
        Map map = new TreeMap();
        String shearFieldName = height + shearFunction;
        // 查出风切变的字段
        List<EquipmentAttribute> shearFieldNameList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, shearFieldName).list();
        // 当前选择日期
        Date currentDate = new Date(time);
        if (shearFieldNameList.size() > 0){
            String ebId = shearFieldNameList.get(0).getId();
            // 当月风切变集合
            List<WindTowerCalculationData> windTowerCalculationDataList = this.lambdaQuery().between(WindTowerCalculationData::getTime, SEDateUtil.getStartTimeOfCurrentMonth(currentDate), SEDateUtil.getEndTimeOfCurrentMonth(currentDate)).eq(WindTowerCalculationData::getEquipmentId, eqId).eq(WindTowerCalculationData::getEbId, ebId).orderByAsc(WindTowerCalculationData::getTime).list();
            // 获取折线图数据
            if (windTowerCalculationDataList.size() != 0){
                windTowerCalculationDataList.forEach(windTowerCalculationData -> {
                    Map<String,Object> tableMap = new TreeMap<String,Object>();
                    // Hours below 10 get a leading zero, so 7 becomes "07:00"; the minutes are
                    // always shown as 00.
                    String hourStr = windTowerCalculationData.getTime().getHours()+"";
                    if(windTowerCalculationData.getTime().getHours()<10){
                        hourStr = "0"+windTowerCalculationData.getTime().getHours();
                    }
                    tableMap.put("time",hourStr+":00");
                    tableMap.put("windShear", Convert.toBigDecimal(windTowerCalculationData.getValue()));
                    tableList.add(tableMap);
                });
            }
            //计算平均风切变
            double sum = 0; // 存储累加的double值
            long count = 0; // 存储Double的数量
            // 遍历集合，计算累加并记录数量
            for (WindTowerCalculationData windTowerCalculationData : windTowerCalculationDataList) {
                double value = windTowerCalculationData.getValue().doubleValue();
                sum += value; // 累加值
                count++; // 记录数量
            }
            // 计算平均值
            BigDecimal avgShear = new BigDecimal(count > 0 ? sum / count : 0).setScale(4, RoundingMode.DOWN);
            map.put("tableList",tableList);
            map.put("avgShear",avgShear);
            list.add(map);
        }
        return list;
    }


    /**
     * Indexes the given rows by their time string, equipment id and attribute id concatenated.
     * When two rows share a key, the later one in list order wins.
     */
    private Map<String, WindTowerCalculationData> queryHistoryWindTowerCalculationDatas(Date startTime, Date endTime, String equipmentId, List<WindTowerCalculationData> windTowerCalculationDataList) {
        Map<String, WindTowerCalculationData> windTowerCalculationDataMap = new HashMap<>();
        windTowerCalculationDataList.stream().forEach(windTowerCalculationData -> windTowerCalculationDataMap.put(windTowerCalculationData.getTime()+windTowerCalculationData.getEquipmentId()+windTowerCalculationData.getEbId(),windTowerCalculationData));
        return windTowerCalculationDataMap;
    }

    /**
     * 风切变计算：遍历风塔指定时间内的风速数据集合
     *
     * @param windTowerStatusDataList 设备风塔状态查询数据， key1 = Height-Minutes-DeviceId-DateString ，value1=该高度风速
     * @return windTowerShearMap 风塔风切变计算后的值，key2 = Height-00-DeviceId ，value2=风切变集合
     */
    private  Map<String, List<BigDecimal>>  traverseWindDataListCalcuShear(Map<String, BigDecimal> windTowerStatusDataList) {
        // 风切变map集合，将计算好的风切变按 Height-00-DeviceId 归集
        // 切变计算的逻辑：该高度风速/10米层高风速取对数，再除以 lg(该高度/10)
        Map<String, List<BigDecimal>> windTowerShearMap =  new HashMap<>();
        // Each entry that is not a 10 m reading and not null becomes one shear value. The 10 m
        // entries only serve as reference values that calculateShearByHeight10 looks up by the
        // same minute suffix.
        windTowerStatusDataList.forEach((key,value)->{
            String[] keys = key.split("-");
            if (!"10".equals(keys[0]) && null != value){
                calculateShearByHeight10(keys, value, windTowerShearMap,windTowerStatusDataList);
            }
        });
        return windTowerShearMap;
    }

    /**
     * Maps each shear field name, for example "80shear", to its attribute id.
     */
    private Map<String, String> queryEquipmentAttributeMap() {
        List<EquipmentAttribute> shearFieldNameList = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getAttributeFunction, shearFunction).list();
        Map<String, String> equipmentAttributeMap = shearFieldNameList.stream().collect(Collectors.toMap(EquipmentAttribute::getFieldName,EquipmentAttribute ::getId));
        return  equipmentAttributeMap;
    }

    /**
     * @param startTimeOfCurrentDay 开始时间
     * @param endTimeOfCurrentDay 结束时间
     * @param equipmentId 设备编号
     * @param windTowerStatusDataList 设备风塔状态查询数据
     * @return windTowerStatusDataResult 该设备在该时段的风速数据，key = Height-Minutes-DeviceId-DateString ，value=该高度风速
     */
    private Map<String, BigDecimal> queryWindForShear(Date startTimeOfCurrentDay, Date endTimeOfCurrentDay, String equipmentId,List<WindTowerStatusData> windTowerStatusDataList) {
        // 筛选出该设备在时间范围内的风状态数据，将开始时间所在小时的各高度风速存入map并返回
        Map<String, BigDecimal>  windTowerStatusDataResult =  new HashMap<>();
        // Reassigning the parameter only changes the local reference. The caller's full list stays
        // intact, and the clear() at the end empties just this filtered copy.
        windTowerStatusDataList = windTowerStatusDataList.stream().filter(w -> !w.getTime().before(startTimeOfCurrentDay) && w.getTime().before(endTimeOfCurrentDay) && w.getEquipmentId().equals(equipmentId))
                .collect(Collectors.toList());
        // Rows must also fall in the same hour of day as the window start, read with Date.getHours
        // in the default time zone.
        Integer curentHour = startTimeOfCurrentDay.getHours();
        windTowerStatusDataList.stream().forEach(windTowerStatusData -> {
            if(curentHour==windTowerStatusData.getTime().getHours()) {
                Integer minutes = windTowerStatusData.getTime().getMinutes();
                // The key suffix is minute, equipment id and day, so readings of one minute at
                // different heights share it. "50-15-<id>-<day>" pairs with "10-15-<id>-<day>",
                // and minutes are not zero-padded.
                String keyEndStr = minutes + "-" + equipmentId + "-" + DateTimeUtil.getDay(windTowerStatusData.getTime().getTime());
                // Rows with abnormal data go through judgeWsDataIsError, which keeps only the
                // heights not named in the row's abnormal type.
                if(null != windTowerStatusData.getAbnormalData()){
                    judgeWsDataIsError(windTowerStatusDataResult, windTowerStatusData, keyEndStr);

                }
                else {
                    // Rows without abnormal data store all twelve heights, null speeds included.
                    // Null values are skipped later by traverseWindDataListCalcuShear, and a
                    // missing 10 m value by calculateShearByHeight10.
                    windTowerStatusDataResult.put("10-" + keyEndStr, windTowerStatusData.getWsAve10());
                    windTowerStatusDataResult.put("30-" + keyEndStr, windTowerStatusData.getWsAve30());
                    windTowerStatusDataResult.put("50-" + keyEndStr, windTowerStatusData.getWsAve50());
                    windTowerStatusDataResult.put("60-" + keyEndStr, windTowerStatusData.getWsAve60());
                    windTowerStatusDataResult.put("70-" + keyEndStr, windTowerStatusData.getWsAve70());
                    windTowerStatusDataResult.put("80-" + keyEndStr, windTowerStatusData.getWsAve80());
                    windTowerStatusDataResult.put("90-" + keyEndStr, windTowerStatusData.getWsAve90());
                    windTowerStatusDataResult.put("100-" + keyEndStr, windTowerStatusData.getWsAve100());
                    windTowerStatusDataResult.put("110-" + keyEndStr, windTowerStatusData.getWsAve110());
                    windTowerStatusDataResult.put("120-" + keyEndStr, windTowerStatusData.getWsAve120());
                    windTowerStatusDataResult.put("140-" + keyEndStr, windTowerStatusData.getWsAve140());
                    windTowerStatusDataResult.put("150-" + keyEndStr, windTowerStatusData.getWsAve150());
                }
            }
        });
        windTowerStatusDataList.clear();
        return windTowerStatusDataResult;
    }
    /**
     * Copies the speed of each height whose "Ave<h>" tag is absent from the row's abnormal type. A
     * type of "Ave50,Ave80" drops 50 m and 80 m and keeps the other ten heights.
     */
    private void judgeWsDataIsError(Map<String, BigDecimal>  windTowerStatusDataResult,WindTowerStatusData windTowerStatusData,String keyEndStr){
        // The flagged fields are joined by commas. A trailing comma lets "Ave10," and "Ave50," match
        // only their own height, not 100, 110 or 150.
        String abnormalType = windTowerStatusData.getAbnormalType() + ",";
        // A null abnormal type becomes the string "null,", which contains no tag, so every height
        // is kept.
        if (!abnormalType.contains("Ave10,")){
            windTowerStatusDataResult.put("10-" + keyEndStr, windTowerStatusData.getWsAve10());
        }
        if (!abnormalType.contains("Ave30")){
            windTowerStatusDataResult.put("30-" + keyEndStr, windTowerStatusData.getWsAve30());
        }
        if (!abnormalType.contains("Ave50,")){
            windTowerStatusDataResult.put("50-" + keyEndStr, windTowerStatusData.getWsAve50());
        }
        if (!abnormalType.contains("Ave60")){
            windTowerStatusDataResult.put("60-" + keyEndStr, windTowerStatusData.getWsAve60());
        }
        if (!abnormalType.contains("Ave70")){
            windTowerStatusDataResult.put("70-" + keyEndStr, windTowerStatusData.getWsAve70());
        }
        if (!abnormalType.contains("Ave80")){
            windTowerStatusDataResult.put("80-" + keyEndStr, windTowerStatusData.getWsAve80());
        }
        if (!abnormalType.contains("Ave90")){
            windTowerStatusDataResult.put("90-" + keyEndStr, windTowerStatusData.getWsAve90());
        }
        if (!abnormalType.contains("Ave100")){
            windTowerStatusDataResult.put("100-" + keyEndStr, windTowerStatusData.getWsAve100());
        }
        if (!abnormalType.contains("Ave110")){
            windTowerStatusDataResult.put("110-" + keyEndStr, windTowerStatusData.getWsAve110());
        }
        if (!abnormalType.contains("Ave120")){
            windTowerStatusDataResult.put("120-" + keyEndStr, windTowerStatusData.getWsAve120());
        }
        if (!abnormalType.contains("Ave140")){
            windTowerStatusDataResult.put("140-" + keyEndStr, windTowerStatusData.getWsAve140());
        }
        if (!abnormalType.contains("Ave150")){
            windTowerStatusDataResult.put("150-" + keyEndStr, windTowerStatusData.getWsAve150());
        }
    }
    /**
     * @param keys
     * @param ws 风速
     * @return windTowerShearMap map集合，key2 = Height-00-DeviceId ，value2=风切变集合
     */
    private  void calculateShearByHeight10(String[] keys, BigDecimal ws,Map<String, List<BigDecimal>> windTowerShearMap,Map<String, BigDecimal> windTowerStatusDataList) {
        // 从map切割出来的有高度、分钟、设备号、日期
        String height = keys[0];
        // The four key parts are height, minute, equipment id and day, in that order. The output
        // key keeps only height and equipment id, so all minutes of the hour for one height
        // collect in one list.
        String MINUTE = keys[1];
        String equipmentId = keys[2];
        String day = keys[3];
        String keyEndStr = MINUTE + "-" + equipmentId + "-" + day;
        String key = height + "-00-" + equipmentId;
        // 同一时刻10米层高的风速
        BigDecimal ws10 = Convert.toBigDecimal(windTowerStatusDataList.get("10-" + keyEndStr));
        // Without a 10 m reading for the same minute, or in a calm minute (a speed of 0 at either
        // height), there is no shear, and the minute is left out of the hour.
        if (ws10 == null || ws10.signum() == 0 || ws.signum() == 0) {
            return;
        }
        // 风切变指数 = lg(当前高度风速/10米层风速) / lg(当前高度/10)
        BigDecimal shear = Convert.toBigDecimal(Math.log10(Convert.toDouble(ws.divide(ws10, 8, RoundingMode.DOWN)))).divide(getWsHeightLg(Convert.toInt(height)),4, RoundingMode.DOWN);

        // Worked case: 6.0 m/s at 50 m against 5.0 m/s at 10 m gives a ratio of 1.2 (8 places,
        // truncated) and log10 0.07918. Dividing by lg50, 0.69897, gives 0.1132 after truncating
        // to 4 places. That value is appended under "50-00-<id>", a list created on first use.
        if (null != windTowerShearMap.get(key)) {
            List<BigDecimal> list = windTowerShearMap.get(key);
            list.add(shear);
        } else {
            List<BigDecimal> list = new ArrayList<>();
            list.add(shear);
            windTowerShearMap.put(key, list);
        }
    }

    /**
     * 获取 lg(高度/10)  如:50米 : 0.698970004336
     * @param height 高度
     * @return 风塔高度对应的值
     */
    public BigDecimal getWsHeightLg(Integer height) {
        // Unlisted heights, for example 40, fall back to lg100 = 1.0, so their exponent is just
        // lg(v / v10).
        if (30 == height) {
            return lg30;
        } else if (50 == height) {
            return lg50;
        } else if (60 == height) {
            return lg60;
        } else if (70 == height) {
            return lg70;
        } else if (80 == height) {
            return lg80;
        } else if (90 == height) {
            return lg90;
        } else if (100 == height) {
            return lg100;
        } else if (110 == height) {
            return lg110;
        } else if (120 == height) {
            return lg120;
        } else if (140 == height) {
            return lg140;
        } else if (150 == height) {
            return lg150;
        }
        return lg100;
    }

    /**
     * Like getByStartTimeBetweenAndEquipmentIdAndEbId but without the attribute condition: it
     * returns every attribute's rows for the equipment in the inclusive time range.
     */
    public List<WindTowerCalculationData> getByBetweenTimeAndEquipmentId(Date startTime, Date endTime, String equipmentId) {
        QueryWrapper<WindTowerCalculationData> wrapper = new QueryWrapper<>();
        if(startTime!=null&&endTime!=null) {
            wrapper.between("time", startTime, endTime);
        }
        if(equipmentId!=null&&!equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        return this.baseMapper.selectList(wrapper);
    }


    /**
     * For each height, stores one "<h>staMonth" row stamped at startTime: the mean of all non-null
     * standard deviations in the range, half-up to 2 places. Old staMonth rows are deleted only
     * after the new values are computed, then the batch is saved.
     */
    public void StaMonth(Date startTime , Date endTime, String equipmentId) {
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        // All tower records are loaded and filtered in memory. With none for this equipment,
        // get(0) throws and nothing is changed.
        List<WindTowerInfo> windTowerInfoList =windTowerInfoService.list().stream().filter(w->w.getEquipmentNo().equals(equipmentId)).collect(Collectors.toList());
        List<WindTowerCalculationData> windTowerCalculationDataList =new ArrayList<>();
        String h = windTowerInfoList.get(0).getHeights();
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.list();
        String[] heights = h.split(",");
        for (String height:heights){
            List<EquipmentAttribute>   equipmentAttributeList1 = equipmentAttributeList.stream().filter(e->e.getFieldName().equals((height+"staMonth"))).collect(Collectors.toList());
            // Standard deviations are taken from all status rows in the range, not split by month.
            // Rows without a deviation at this height are left out.
            List<BigDecimal> wsStaList =CalculationUtil.getWsStaForHeight(windTowerStatusDataList,Integer.parseInt(height)).stream().filter(w -> w != null).collect(Collectors.toList());
            BigDecimal sumSta = BigDecimal.ZERO;
             BigDecimal aveSta = BigDecimal.ZERO;
            if(!wsStaList.isEmpty()){
                for (BigDecimal sta:wsStaList){
                    sumSta = sumSta.add(sta);
                }
                // Example: 1.1, 1.3 and 1.4 give 3.8 / 3 = 1.27.
                aveSta = sumSta.divide(new BigDecimal(wsStaList.size()),2,RoundingMode.HALF_UP);
                WindTowerCalculationData windTowerCalculationData = new WindTowerCalculationData();
                // get(0) throws when the dictionary lacks "<h>staMonth". That also stops the
                // method before any deletion.
                windTowerCalculationData.setEbId(equipmentAttributeList1.get(0).getId());
                windTowerCalculationData.setTime(startTime);
                windTowerCalculationData.setValue(aveSta);
                windTowerCalculationData.setEquipmentId(equipmentId);
                windTowerCalculationDataList.add(windTowerCalculationData);
            }
        }
        // Deletion goes by the "staMonth" attribute function, so every staMonth attribute is
        // cleared for the range, not only the heights computed above. It runs only for attributes
        // that have rows there.
        List<EquipmentAttribute> equipmentAttributeList1 = equipmentAttributeList.stream().filter(e->"staMonth".equals(e.getAttributeFunction())).collect(Collectors.toList());
        for(EquipmentAttribute e:equipmentAttributeList1){
            List<WindTowerCalculationData> windTowerCalculationDataList1	 =	getByStartTimeBetweenAndEquipmentIdAndEbId(startTime,endTime,equipmentId,e.getId());
            if (!windTowerCalculationDataList1.isEmpty()){
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime,endTime,equipmentId,e.getId());
            }
        }
        this.saveBatch(windTowerCalculationDataList);
    }


    /**
     * 保存湿度、气温、大气压的平均、最大、最小实测值到计算数据中
     * @param startTime
     * @param endTime
     * @param equipmentId
     */
    public void environmentData(Date startTime , Date endTime, String equipmentId){
        // Computes the minimum, maximum and mean of pressure, humidity and temperature over the
        // range, and writes nine "environment" rows stamped at startTime. Nothing is deleted or
        // written when the range has no status rows. A metric with no non-null values is stored as
        // 0 for all three.
        try {
            List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startTime,endTime,equipmentId);
            List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.list().stream().filter(w -> "environment".equals(w.getAttributeFunction())).collect(Collectors.toList());
            BigDecimal sumPa =BigDecimal.ZERO;
            BigDecimal avePa = BigDecimal.ZERO;
            BigDecimal sumRh = BigDecimal.ZERO;
            BigDecimal aveRh = BigDecimal.ZERO;
            BigDecimal sumT = BigDecimal.ZERO;
            BigDecimal aveT = BigDecimal.ZERO;
            if (!windTowerStatusDataList.isEmpty()){
                 List<BigDecimal> paList =  windTowerStatusDataList.stream().map(w->w.getPaAve()).filter(w->w!=null).collect(Collectors.toList());
                 List<BigDecimal> rhList =  windTowerStatusDataList.stream().map(w->w.getRhAve()).filter(w->w!=null).collect(Collectors.toList());
                 List<BigDecimal> tList =  windTowerStatusDataList.stream().map(w->w.getTAve()).filter(w->w!=null).collect(Collectors.toList());
                BigDecimal maxPa = BigDecimal.ZERO;
                BigDecimal minPa = BigDecimal.ZERO;
                if(!paList.isEmpty()){
                     maxPa = paList.stream().max(BigDecimal::compareTo).get();
                     minPa = paList.stream().min(BigDecimal::compareTo).get();
                    for (BigDecimal pa:paList){
                        sumPa = sumPa.add(pa);
                    }
                    // The mean is half-up to 2 places: 1013.2 and 1012.8 give 2026.0 / 2 =
                    // 1013.00.
                    avePa = sumPa.divide(new BigDecimal(paList.size()),2,RoundingMode.HALF_UP);
                }
                BigDecimal maxT = BigDecimal.ZERO;
                BigDecimal minT = BigDecimal.ZERO;
                if(!tList.isEmpty()){
                     maxT = tList.stream().max(BigDecimal::compareTo).get();
                     minT = tList.stream().min(BigDecimal::compareTo).get();
                    for (BigDecimal t:tList){
                        sumT = sumT.add(t);
                    }
                    aveT = sumT.divide(new BigDecimal(tList.size()),2,RoundingMode.HALF_UP);
                }
                BigDecimal maxRh = BigDecimal.ZERO;
                BigDecimal minRh = BigDecimal.ZERO;
                if(!rhList.isEmpty()){
                     maxRh = rhList.stream().max(BigDecimal::compareTo).get();
                     minRh = rhList.stream().min(BigDecimal::compareTo).get();
                    for (BigDecimal rh:rhList){
                        sumRh = sumRh.add(rh);
                    }
                    aveRh = sumRh.divide(new BigDecimal(rhList.size()),2,RoundingMode.HALF_UP);
                }
                // Every lookup's get(0) runs before the deletion. A missing field, such as no
                // "tMIN" attribute, throws into the catch and leaves the old rows untouched.
                List<EquipmentAttribute> paMax = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("paMAX")).collect(Collectors.toList());
                List<EquipmentAttribute> paMin = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("paMIN")).collect(Collectors.toList());
                List<EquipmentAttribute> paAve = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("paAVE")).collect(Collectors.toList());
                List<EquipmentAttribute> rhMax = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("rhMAX")).collect(Collectors.toList());
                List<EquipmentAttribute> rhMin = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("rhMIN")).collect(Collectors.toList());
                List<EquipmentAttribute> rhAve = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("rhAVE")).collect(Collectors.toList());
                List<EquipmentAttribute> tMax = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("tMAX")).collect(Collectors.toList());
                List<EquipmentAttribute> tMin = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("tMIN")).collect(Collectors.toList());
                List<EquipmentAttribute> tAve = equipmentAttributeList.stream().filter(w->w.getFieldName().equals("tAVE")).collect(Collectors.toList());
                WindTowerCalculationData paMaxData = new WindTowerCalculationData();
                paMaxData.setEbId(paMax.get(0).getId());
                paMaxData.setValue(maxPa);
                paMaxData.setTime(startTime);
                paMaxData.setEquipmentId(equipmentId);

                WindTowerCalculationData paMinData = new WindTowerCalculationData();
                paMinData.setEbId(paMin.get(0).getId());
                paMinData.setValue(minPa);
                paMinData.setTime(startTime);
                paMinData.setEquipmentId(equipmentId);

                WindTowerCalculationData paAveData = new WindTowerCalculationData();
                paAveData.setEbId(paAve.get(0).getId());
                paAveData.setValue(avePa);
                paAveData.setTime(startTime);
                paAveData.setEquipmentId(equipmentId);

                WindTowerCalculationData rhMaxData = new WindTowerCalculationData();
                rhMaxData.setEbId(rhMax.get(0).getId());
                rhMaxData.setValue(maxRh);
                rhMaxData.setTime(startTime);
                rhMaxData.setEquipmentId(equipmentId);

                WindTowerCalculationData rhMinData = new WindTowerCalculationData();
                rhMinData.setEbId(rhMin.get(0).getId());
                rhMinData.setValue(minRh);
                rhMinData.setTime(startTime);
                rhMinData.setEquipmentId(equipmentId);

                WindTowerCalculationData rhAveData = new WindTowerCalculationData();
                rhAveData.setEbId(rhAve.get(0).getId());
                rhAveData.setValue(aveRh);
                rhAveData.setTime(startTime);
                rhAveData.setEquipmentId(equipmentId);

                WindTowerCalculationData tMaxData = new WindTowerCalculationData();
                tMaxData.setEbId(tMax.get(0).getId());
                tMaxData.setValue(maxT);
                tMaxData.setTime(startTime);
                tMaxData.setEquipmentId(equipmentId);

                WindTowerCalculationData tMinData = new WindTowerCalculationData();
                tMinData.setEbId(tMin.get(0).getId());
                tMinData.setValue(minT);
                tMinData.setTime(startTime);
                tMinData.setEquipmentId(equipmentId);

                WindTowerCalculationData tAveData = new WindTowerCalculationData();
                tAveData.setEbId(tAve.get(0).getId());
                tAveData.setValue(aveT);
                tAveData.setTime(startTime);
                tAveData.setEquipmentId(equipmentId);

                List<WindTowerCalculationData> windTowerCalculationDataList = new ArrayList<>();
                windTowerCalculationDataList.add(paAveData);
                windTowerCalculationDataList.add(paMaxData);
                windTowerCalculationDataList.add(paMinData);
                windTowerCalculationDataList.add(rhAveData);
                windTowerCalculationDataList.add(rhMaxData);
                windTowerCalculationDataList.add(rhMinData);
                windTowerCalculationDataList.add(tAveData);
                windTowerCalculationDataList.add(tMaxData);
                windTowerCalculationDataList.add(tMinData);
                // Rows of every environment attribute in the range are deleted right before
                // inserting, so a rerun replaces the nine rows.
                equipmentAttributeList.forEach(e -> removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, e.getId()));
                this.saveBatch(windTowerCalculationDataList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算空气密度年逐时
     * @param equipmentId 设备编号
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public void airDensityYear(String equipmentId, Date startTime, Date endTime) {
        // Builds a 24-value daily profile of air density. Each hour from startTime to endTime gets
        // the mean of its status rows, and those hourly means are then averaged per hour of day.
        // The results are stored as "airDensityDayForYear" rows on endTime's date at each hour.
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        // 空气密度年逐时属性ID
        String ebId = equipmentAttributeService.lambdaQuery().eq(EquipmentAttribute::getFieldName, "airDensityDayForYear").list().get(0).getId();
        // Deletion runs to one day past endTime because the output rows are stamped at hours 0 to
        // 23 of endTime's date, which can lie after endTime itself.
        removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, new Date(endTime.getTime() + 86400000L), equipmentId, ebId);
        WindTowerCalculationData windTowerCalculationData;// 计算数据
        ArrayList<WindTowerCalculationData> list = new ArrayList<>();
        // 逐小时
        Long hour = 3600000L;
        try {
            // 存放时段和
            HashMap<Integer, BigDecimal> timeAndAirMap = new HashMap<>();
            // 存放时段个数
            HashMap<Integer, BigDecimal> totalAndAirMap = new HashMap<>();
            List<Date> TimeList = new ArrayList<>();
            // The loop includes an hour that starts exactly at endTime, and each hour reads [time,
            // time + 1 h). An hour without rows is only logged.
            for (Long time = startTime.getTime(); time <= endTime.getTime(); time += hour) {

                BigDecimal airSun = BigDecimal.ZERO;
                Long startHour = time;
                Long endHour = time + hour;
                List<WindTowerStatusData> statusDataList = windTowerStatusDataList.stream().filter(w1 -> w1.getEquipmentId().equals(equipmentId) && !w1.getTime().before(new Date(startHour)) && w1.getTime().before(new Date(endHour))).collect(Collectors.toList());
                for (WindTowerStatusData w : statusDataList) {
                    airSun = airSun.add(w.getAirDensity());
                }
                //存在时继续计算
                if (statusDataList.size() > 0) {
                    BigDecimal airAve = airSun.divide(BigDecimal.valueOf(statusDataList.size()), 2, RoundingMode.HALF_UP);
                    // timeAndAirMap sums the hourly means per hour of day, and totalAndAirMap
                    // counts them. Two days with 1.20 and 1.24 at hour 5 give a sum of 2.44 and a
                    // count of 2.
                    if (timeAndAirMap.get(new Date(startHour).getHours()) != null) {
                        BigDecimal Average = timeAndAirMap.get(new Date(startHour).getHours()).add(airAve);
                        BigDecimal total = totalAndAirMap.get(new Date(startHour).getHours()).add(BigDecimal.ONE);
                        timeAndAirMap.put(new Date(startHour).getHours(), Average); //时段和
                        totalAndAirMap.put(new Date(startHour).getHours(), total);  //时段个数
                    } else {
                        timeAndAirMap.put(new Date(startHour).getHours(), airAve); //时段和
                        totalAndAirMap.put(new Date(startHour).getHours(), BigDecimal.ONE); //时段个数
                    }
                } else {
                    log.info("设备编号{}，空气密度年逐时，无数据，无法计算",equipmentId);
                }
            }

            if (timeAndAirMap.entrySet().size() > 0) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
                String end = sdf1.format(endTime);
                for (Map.Entry<Integer, BigDecimal> entry : timeAndAirMap.entrySet()) {
                    Date time = sdf.parse(end + String.valueOf(entry.getKey()));
                    // 2.44 / 2 = 1.22 for that example, half-up to 2 places. Each hour of day with
                    // at least one hourly mean yields exactly one row.
                    BigDecimal airAve = entry.getValue().divide(totalAndAirMap.get(entry.getKey()), 2, RoundingMode.HALF_UP);
                    windTowerCalculationData = new WindTowerCalculationData();
                    windTowerCalculationData.setEbId(ebId);
                    windTowerCalculationData.setTime(time);
                    windTowerCalculationData.setEquipmentId(equipmentId);
                    windTowerCalculationData.setValue(airAve);
                    list.add(windTowerCalculationData);
                }
            }
        } catch (Exception e) {
            log.error("设备编号{}，空气密度年逐时计算错误",equipmentId);
            e.printStackTrace();
        }
        this.saveBatch(list);
        log.info("设备编号{}，空气密度年逐时，计算完成",equipmentId);
    }

    /**
     * There is no time condition: this returns every row for the equipment and attribute. With
     * both arguments null or empty, it returns every row in the table.
     */
    public List<WindTowerCalculationData> findByEquipmentIdAndEbId(String equipmentId, String ebId) {
        QueryWrapper<WindTowerCalculationData> wrapper = new QueryWrapper<>();
        if(equipmentId!=null&&!equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        if(ebId!=null&&!ebId.equals("")) {
            wrapper.eq("eb_id", ebId);
        }
        return this.baseMapper.selectList(wrapper);
    }
}
