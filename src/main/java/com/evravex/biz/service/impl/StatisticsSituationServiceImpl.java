/*
 * Keeps one statistics record per wind tower, holding the covered span as a "start,end" string of
 * epoch millis and a rounded average wind speed for each supported height. statisticsSituation
 * works from lists the caller has already loaded. It finds the tower's record by equipment number
 * and moves its end forward, or, for a tower with none, builds a new record that starts at the
 * time of the first status row returned for it. In both cases calculationWs fills the averages
 * from the tower's "awsMonth" calculation rows before the record is updated or saved. Exceptions
 * are printed and swallowed, so a failure never reaches the caller.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.domain.StatisticsSituation;
import com.evravex.biz.domain.WindTowerCalculationData;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.mapper.StatisticsSituationMapper;
import com.evravex.biz.service.StatisticsSituationService;
import com.evravex.biz.util.DateTimeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统统计信息服务
 *
 */
@Service
public class StatisticsSituationServiceImpl extends ServiceImpl<StatisticsSituationMapper, StatisticsSituation> implements StatisticsSituationService {
    @Autowired
    private final WindTowerStatusDataServiceImpl windTowerStatusDataServiceImp;
    @Autowired
    private final WindTowerCalculationDataServiceImpl windTowerCalculationDataService;
    public StatisticsSituationServiceImpl(WindTowerStatusDataServiceImpl windTowerStatusDataServiceImp,WindTowerCalculationDataServiceImpl windTowerCalculationDataService) {
        this.windTowerStatusDataServiceImp = windTowerStatusDataServiceImp;
        this.windTowerCalculationDataService = windTowerCalculationDataService;
    }

    @Override
    public void statisticsSituation(WindTowerInfo windTowerInfo, List<StatisticsSituation> statisticsSituations,List<EquipmentAttribute> equipmentAttributeList) {
        try {
            /**
             * 结束时间(前一天的开始时间)
             */
            Date endTime = DateTimeUtil.getDayStartTime(new Date().getTime()-1000L*60*60*24);
            /**
             * 根据风塔的设备编号 获取统计数据
             */
            List<StatisticsSituation> statisticsSituationList = statisticsSituations.stream().filter(w->w.getEquipmentId().equals(windTowerInfo.getEquipmentNo())).collect(Collectors.toList());
            /**
             *  获取风塔的高度
             */
            String[] heights = windTowerInfo.getHeights().split(",");
            /**
             * 统计数据对象
             */
            StatisticsSituation statisticsSituation = new StatisticsSituation();
            /**
             * 如果统计数据的对象为空代表是新的风塔或者新的风塔调试
             */
            if (!statisticsSituationList.isEmpty())
            {
                // If several records share the equipment number, only the first is used.
                statisticsSituation = statisticsSituationList.get(0);
                /**
                 * 修改该对象的时间戳
                 */
                String[] times = statisticsSituation.getStartTimeAndEndTime().split(",");
                // The original start is kept and only the end is replaced, so "S,E" becomes
                // "S,<new end>". The averages are then recomputed from all rows, not merged with
                // the old ones.
                String time = times[0]+","+endTime.getTime();
                statisticsSituation.setStartTimeAndEndTime(time);
                /**
                 * 开始更新风速
                 */
                statisticsSituation = calculationWs(statisticsSituation,windTowerInfo,equipmentAttributeList);
                /**
                 * 更新
                 */
                updateById(statisticsSituation);
            } else {
                /**
                 * 根据风塔的ID 获取有效数据
                 */
                List<WindTowerStatusData> windTowerStatusDataList =  windTowerStatusDataServiceImp.getByEquipmentId(windTowerInfo.getEquipmentNo());
                // A tower with no status rows gets no record on this run; one is created on a
                // later run once data exists.
                if (!windTowerStatusDataList.isEmpty())
                {
                    // The start is the time of the first row getByEquipmentId returns, so the span
                    // depends on that method's row order.
                    String time = windTowerStatusDataList.get(0).getTime().getTime()+","+endTime.getTime();
                    /**
                     * 设备编号
                     */
                    statisticsSituation.setEquipmentId(windTowerInfo.getEquipmentNo());
                    /**
                     * 时间戳（开始时间和结束时间）
                     */
                    statisticsSituation.setStartTimeAndEndTime(time);
                    /**
                     * 开始统计平均风速
                     */
                    statisticsSituation = calculationWs(statisticsSituation,windTowerInfo,equipmentAttributeList);
                    /**
                     *保存数据
                     */
                    save(statisticsSituation);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates and returns the same record. For each height it averages every calculation row of
     * that height's "awsMonth" attribute for the equipment, with no time filter, rounded to two
     * decimals with HALF_UP.
     */
    public StatisticsSituation calculationWs(StatisticsSituation statisticsSituation,WindTowerInfo windTowerInfo,List<EquipmentAttribute> equipmentAttributeList)
    {
        try {
            String[] heights = windTowerInfo.getHeights().split(",");
            /**
             * 统计各高度的平均风速
             * 1、按照高度获取对应的平均风速字段
             */
            for (String height : heights) {
                String fieldName = height+"awsMonth";
                // If a height has no "awsMonth" attribute, get(0) below throws and the catch at
                // the end stops the loop. Later heights keep their previous values, and the partly
                // updated record is still returned.
                List<EquipmentAttribute> fieldNameList = equipmentAttributeList.stream().filter(e1->fieldName.equals(e1.getFieldName())).collect(Collectors.toList());
                /**
                 * 2、根据设备ID和字段ID获取风速数据
                 */
                List<WindTowerCalculationData> windTowerCalculationDataList = windTowerCalculationDataService.findByEquipmentIdAndEbId(windTowerInfo.getEquipmentNo(),fieldNameList.get(0).getId());
                /**
                 * 总风速
                 */
                BigDecimal sumWs = BigDecimal.ZERO;
                /**
                 * 平均风速
                 */
                BigDecimal aveWs = BigDecimal.ZERO;
                if (!windTowerCalculationDataList.isEmpty())
                {
                    /**
                     * 风速集合
                     */
                    List<BigDecimal> awsList = windTowerCalculationDataList.stream().map(WindTowerCalculationData::getValue).filter(w-> w !=null).collect(Collectors.toList());
                    /**
                     * 风速求和
                     */
                    for (BigDecimal ws : awsList) {
                        // Nulls were dropped above, so they count toward neither sum nor divisor:
                        // values 4, null, 6 give 10 / 2 = 5.00.
                        sumWs = sumWs.add(ws);
                    }
                    /**
                     * 求平均风速（全为空值时保持0）
                     */
                    if (!awsList.isEmpty()) {
                        // Guards the all-null case, where the divisor would be zero. Example:
                        // 5.00, 6.00 and 6.05 sum to 17.05, and 17.05 / 3 = 5.683… rounds to 5.68.
                        aveWs = sumWs.divide(new BigDecimal(awsList.size()),2,RoundingMode.HALF_UP);
                    }
                }
                /**
                 * 处理高度
                 */
                switch (height)
                {
                    // Only these eight height strings have a field. Any other height, such as "60"
                    // or " 30" with a space left by the split, is computed but not stored.
                    case "10":
                        statisticsSituation.setWsAve10(aveWs);
                        break;
                    case "30":
                        statisticsSituation.setWsAve30(aveWs);
                        break;
                    case "50":
                        statisticsSituation.setWsAve50(aveWs);
                        break;
                    case "70":
                        statisticsSituation.setWsAve70(aveWs);
                        break;
                    case "80":
                        statisticsSituation.setWsAve80(aveWs);
                        break;
                    case "100":
                        statisticsSituation.setWsAve100(aveWs);
                        break;
                    case "120":
                        statisticsSituation.setWsAve120(aveWs);
                        break;
                    case "140":
                        statisticsSituation.setWsAve140(aveWs);
                        break;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statisticsSituation;
    }
}
