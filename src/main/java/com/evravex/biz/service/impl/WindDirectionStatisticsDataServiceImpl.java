/*
 * Builds the monthly rose statistics for one wind tower: wind-direction frequency, wind energy
 * density, turbulence intensity and wind shear, each split by measurement height and by every
 * WindDirectionEnum direction. roseMonth loads the tower's status rows for the period, the full
 * attribute list and the tower's configured heights once, then passes them to the four rose
 * methods in turn. Each rose method finds a per-height attribute id (ebId) from a field name made
 * of the height plus a suffix. It deletes that month's rows for that ebId, then collects new rows
 * and saves them in one batch at its end. Stored rows carry the period start as their time.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.domain.WindDirectionStatisticsData;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.eunms.WindDirectionEnum;
import com.evravex.biz.mapper.WindDirectionStatisticsDataMapper;
import com.evravex.biz.service.EquipmentAttributeService;
import com.evravex.biz.service.WindDirectionStatisticsDataService;
import com.evravex.biz.service.WindTowerInfoService;
import com.evravex.biz.util.CalculationUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 风向玫瑰图
 */
@Service
public class WindDirectionStatisticsDataServiceImpl extends ServiceImpl<WindDirectionStatisticsDataMapper, WindDirectionStatisticsData> implements WindDirectionStatisticsDataService {

    private static final Logger log = LoggerFactory.getLogger(WindDirectionStatisticsDataServiceImpl.class);

    /**
     * Stored in place of a -99 calculation result in the energy and shear roses; turRose uses its
     * own local copy.
     */
    private final BigDecimal zero = BigDecimal.ZERO;

    @Autowired
    private final WindTowerInfoService windTowerInfoService;
    @Autowired
    private final EquipmentAttributeService equipmentAttributeService;

    @Autowired
    private final WindTowerStatusDataServiceImpl windTowerStatusDataServiceImp;

    /**
     * Spring supplies all three dependencies through this constructor; roseMonth reads the raw
     * status rows through the third one.
     */
    public WindDirectionStatisticsDataServiceImpl(WindTowerInfoService windTowerInfoService, EquipmentAttributeService equipmentAttributeService, WindTowerStatusDataServiceImpl windTowerStatusDataServiceImp) {
        this.windTowerInfoService = windTowerInfoService;
        this.equipmentAttributeService = equipmentAttributeService;
        this.windTowerStatusDataServiceImp = windTowerStatusDataServiceImp;
    }


    /**
     * Lists statistics rows for a tower and period. The time range is applied only when both ends
     * are non-null and includes both ends, as SQL BETWEEN does; a null or empty equipmentId drops
     * the equipment filter, so rows of every tower match.
     */
    public List<WindDirectionStatisticsData> getByBetweenTimeAndEquipmentId(Date startTime, Date endTime, String equipmentId) {
        QueryWrapper<WindDirectionStatisticsData> wrapper = new QueryWrapper<>();
        if (startTime != null && endTime != null) {
            wrapper.between("time", startTime, endTime);
        }
        if (equipmentId != null && !equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        return baseMapper.selectList(wrapper);
    }

    /**
     * Deletes rows matching the same optional filters plus an optional ebId; each null or empty
     * argument drops its condition and widens the delete. The rose methods pass all four, so only
     * one month, one tower and one height series of one rose are cleared before being rewritten,
     * and reruns do not duplicate rows.
     */
    public void removeByStartTimeBetweenAndEquipmentIdAndEbId(Date startTime, Date endTime, String equipmentId, String ebId) {
        QueryWrapper<WindDirectionStatisticsData> wrapper = new QueryWrapper<>();
        if (startTime != null && endTime != null) {
            wrapper.between("time", startTime, endTime);
        }
        if (equipmentId != null && !equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        if (ebId != null && !ebId.equals("")) {
            wrapper.eq("eb_id", ebId);
        }
        remove(wrapper);
    }


    /**
     * Entry point for one month's roses. Heights come from the first tower-info row for
     * equipmentId as a comma-separated list, e.g. "10,50,80" gives three heights; each must parse
     * as an integer and have matching attributes. The heights are read even when there are no
     * status rows; in that case nothing is deleted or computed and only a log line is written.
     */
    public void roseMonth(Date startTime, Date endTime, String equipmentId) {
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataServiceImp.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);

        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.list();

        String[] heights = windTowerInfoService.getByEquipmentNo(equipmentId).get(0).getWdHeights().split(",");
        if (!windTowerStatusDataList.isEmpty()) {
            //风向玫瑰图
            wdRose(startTime, endTime, equipmentId, windTowerStatusDataList, equipmentAttributeList, heights);
            //风能玫瑰图
            powerRose(startTime, endTime, equipmentId, windTowerStatusDataList, equipmentAttributeList, heights);
            //湍流玫瑰图
            turRose(startTime, endTime, equipmentId, windTowerStatusDataList, equipmentAttributeList, heights);
            //风切变玫瑰图
            windShearRose(startTime, endTime, equipmentId, windTowerStatusDataList, equipmentAttributeList, heights);
        } else {
            // Date.getMonth is zero-based, so the +1 logs the calendar month, e.g. 0 becomes 1.
            log.info("设备编号{}，{}月，玫瑰图计算失败，缺少测风塔数据^ ^", equipmentId, startTime.getMonth() + 1);
        }
    }

    /**
     * Frequency rose: the value for each height and direction is the number of status rows
     * CalculationUtil assigns to it, e.g. 42 rows in one direction at 80 m store 42. A direction
     * with no rows gets no row at all, not a zero.
     */
    public void wdRose(Date startTime, Date endTime, String equipmentId, List<WindTowerStatusData> windTowerStatusDataList, List<EquipmentAttribute> equipmentAttributeList, String[] heights) {
        ArrayList<WindDirectionStatisticsData> list = new ArrayList<>();
        try {

            for (String height : heights) {

                // Takes the id of the first attribute named height plus "monthWdRose", e.g.
                // "80monthWdRose"; if none exists, get(0) throws and the catch below ends the
                // method.
                String ebIdMonth = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(height + "monthWdRose")).collect(Collectors.toList()).get(0).getId();

                //本月数据，先删除
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, ebIdMonth);
                for (WindDirectionEnum value : WindDirectionEnum.values()) {
                    //获取该风向枚举（height、WindDirectionEnum）的数据
                    List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, Integer.valueOf(height), value);
                    if (!windTowerStatusDatas.isEmpty()) {
                        //封装风向对象数据并收集
                        WindDirectionStatisticsData windDirectionStatisticsData = new WindDirectionStatisticsData();
                        windDirectionStatisticsData.setEbId(ebIdMonth);
                        windDirectionStatisticsData.setTime(startTime);
                        windDirectionStatisticsData.setEquipmentId(equipmentId);
                        windDirectionStatisticsData.setDirection(value.name());
                        windDirectionStatisticsData.setValue(BigDecimal.valueOf(windTowerStatusDatas.size()));
                        list.add(windDirectionStatisticsData);
                    }
                }
            }
            // Saving happens once, after every height has been processed, so an exception at any
            // height means none of this rose's new rows are stored.
            saveBatch(list);
        } catch (Exception e) {
            // The exception is only printed, so roseMonth goes on to the next rose.
            e.printStackTrace();
        }
    }

    /**
     * Energy rose: for each height and direction, the rows in that direction give a speed list at
     * that height, and windEnergyDensity turns the rows and speeds into one value.
     */
    public void powerRose(Date startTime, Date endTime, String equipmentId, List<WindTowerStatusData> windTowerStatusDataList, List<EquipmentAttribute> equipmentAttributeList, String[] heights) {
        ArrayList<WindDirectionStatisticsData> list = new ArrayList<>();
        try {

            for (String height : heights) {
                //获取字段位置id，即eid
                String ebIdMonth = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(height + "monthPowerRose")).collect(Collectors.toList()).get(0).getId();

                //本月数据，先删除
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, ebIdMonth);

                for (WindDirectionEnum value : WindDirectionEnum.values()) {
                    List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, Integer.valueOf(height), value);
                    if (!windTowerStatusDatas.isEmpty()) {
                        //获取风速列表
                        List<BigDecimal> wsList = CalculationUtil.getWsForHeight(windTowerStatusDatas, Integer.valueOf(height));
                        //计算风能密度
                        BigDecimal bigDecimal = CalculationUtil.windEnergyDensity(windTowerStatusDatas, wsList);
                        WindDirectionStatisticsData windDirectionStatisticsData = new WindDirectionStatisticsData();
                        windDirectionStatisticsData.setEbId(ebIdMonth);
                        windDirectionStatisticsData.setTime(startTime);
                        windDirectionStatisticsData.setEquipmentId(equipmentId);
                        windDirectionStatisticsData.setDirection(value.name());
                        // A -99 result is stored as 0; BigDecimal.equals also compares scale, so
                        // only -99 at scale 0 is mapped this way.
                        windDirectionStatisticsData.setValue(bigDecimal.equals(new BigDecimal(-99)) ? zero : bigDecimal);
                        list.add(windDirectionStatisticsData);

                    }
                }
            }
            saveBatch(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turbulence rose: the value is the turbulence intensity computed from the mean of the rows'
     * speed standard deviations and the mean speed at that height, over the rows in each
     * direction.
     */
    public void turRose(Date startTime, Date endTime, String equipmentId, List<WindTowerStatusData> windTowerStatusDataList, List<EquipmentAttribute> equipmentAttributeList, String[] heights) {
        BigDecimal zero = BigDecimal.ZERO;
        ArrayList<WindDirectionStatisticsData> list = new ArrayList<>();
        try {

            for (String height : heights) {
                String ebIdMonth = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(height + "monthTurRose")).collect(Collectors.toList()).get(0).getId();
                //本月数据，先删除
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, ebIdMonth);
                for (WindDirectionEnum value : WindDirectionEnum.values()) {
                    List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, Integer.valueOf(height), value);
                    if (!windTowerStatusDatas.isEmpty()) {
                        //计算该高度每个湍流所在风向的指定高度下的风速平均值
                        BigDecimal avgWindSpeed = CalculationUtil.getAvgWind(CalculationUtil.getWsForHeight(windTowerStatusDatas, Integer.valueOf(height)));
                        //计算该高度每个湍流所在风向的指定高度下的风速标准偏差平均值
                        BigDecimal avgWindSpeedSta = CalculationUtil.getAvgWind(CalculationUtil.getWsStaForHeight(windTowerStatusDatas, Integer.valueOf(height)));
                        //计算湍流
                        BigDecimal bigDecimal = CalculationUtil.caTurbulenceIntensity(avgWindSpeedSta, avgWindSpeed);

                        WindDirectionStatisticsData windDirectionStatisticsData = new WindDirectionStatisticsData();
                        windDirectionStatisticsData.setEbId(ebIdMonth);
                        windDirectionStatisticsData.setTime(startTime);
                        windDirectionStatisticsData.setEquipmentId(equipmentId);
                        windDirectionStatisticsData.setDirection(value.name());
                        windDirectionStatisticsData.setValue(bigDecimal.equals(new BigDecimal(-99)) ? zero : bigDecimal);
                        list.add(windDirectionStatisticsData);
                    } else {
                        // Logged once for every height and direction that has no rows, so a sparse
                        // month can write many lines.
                        log.info("设备编号{}，湍流玫瑰图计算失败，缺少{}层测风塔数据^ ^", equipmentId, height);
                    }
                }
            }
            saveBatch(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shear rose: for each height and direction, the mean speed at that height and the mean speed
     * at 10 m over the same rows go to caWindShear together with both heights.
     */
    public void windShearRose(Date startTime, Date endTime, String equipmentId, List<WindTowerStatusData> windTowerStatusDataList, List<EquipmentAttribute> equipmentAttributeList, String[] heights) {
        ArrayList<WindDirectionStatisticsData> list = new ArrayList<>();
        try {

            for (String height : heights) {
                String ebIdMonth = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(height + "monthShearRose")).collect(Collectors.toList()).get(0).getId();
                //本月数据，先删除
                removeByStartTimeBetweenAndEquipmentIdAndEbId(startTime, endTime, equipmentId, ebIdMonth);
                for (WindDirectionEnum value : WindDirectionEnum.values()) {
                    List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, Integer.valueOf(height), value);

                    if (!windTowerStatusDatas.isEmpty()) {
                        //计算该高度每个风切变所在风向的指定高度下的风速
                        BigDecimal avgWindSpeed = CalculationUtil.getAvgWind(CalculationUtil.getWsForHeight(windTowerStatusDatas, Integer.valueOf(height)));
                        //计算该高度每个风切变所在风向的10m下的风速
                        BigDecimal avgWindSpeed10 = CalculationUtil.getAvgWind(CalculationUtil.getWsForHeight(windTowerStatusDatas, 10));
                        // The height string is parsed again as a BigDecimal; 10 m is the fixed
                        // reference height for every layer.
                        BigDecimal bigDecimal = CalculationUtil.caWindShear(avgWindSpeed, avgWindSpeed10, new BigDecimal(height), new BigDecimal(10));
                        WindDirectionStatisticsData windDirectionStatisticsData = new WindDirectionStatisticsData();
                        windDirectionStatisticsData.setEbId(ebIdMonth);
                        windDirectionStatisticsData.setTime(startTime);
                        windDirectionStatisticsData.setEquipmentId(equipmentId);
                        windDirectionStatisticsData.setDirection(value.name());
                        windDirectionStatisticsData.setValue(bigDecimal.equals(new BigDecimal(-99)) ? zero : bigDecimal);
                        list.add(windDirectionStatisticsData);
                    } else {
                        log.info("设备编号{}，风切变玫瑰图计算失败，缺少{}层测风塔数据^ ^", equipmentId, height);
                    }
                }
            }
            // One batch per call holds the rows of every height, as in the other roses.
            saveBatch(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
