/*
 * Serves the home page of a wind tower dashboard over the eight full days before today. It gives a
 * count of status rows for each wind direction at one height, and a chart of daily average wind
 * speed for each tower height. Raw status rows come from this class's own mapper. Daily averages
 * come from precomputed calculation rows, keyed by the id of the equipment attribute whose field
 * name is a height followed by "awsDay". Both public methods catch every exception, print it and
 * return whatever was built so far, so a caller may get an empty or partial result instead of an
 * error.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.domain.WindTowerCalculationData;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.eunms.WindDirectionEnum;
import com.evravex.biz.mapper.WindTowerStatusDataMapper;
import com.evravex.biz.service.EquipmentAttributeService;
import com.evravex.biz.service.HomePageService;
import com.evravex.biz.service.WindTowerInfoService;
import com.evravex.biz.util.CalculationUtil;
import com.evravex.biz.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 首页数据统计
 *
 */
@Service
public class HomePageServiceImpl extends ServiceImpl<WindTowerStatusDataMapper, WindTowerStatusData> implements HomePageService {

    private final WindTowerInfoService windTowerInfoService;
    private final EquipmentAttributeService equipmentAttributeService;
    private final WindTowerCalculationDataServiceImpl windTowerCalculationDataService;
    public HomePageServiceImpl(WindTowerInfoService windTowerInfoService, EquipmentAttributeService equipmentAttributeService,
                               WindTowerCalculationDataServiceImpl windTowerCalculationDataService) {
        this.windTowerInfoService = windTowerInfoService;
        this.equipmentAttributeService = equipmentAttributeService;
        this.windTowerCalculationDataService = windTowerCalculationDataService;
    }

    /**
     * Each filter is added only when its input is usable. The time range needs both bounds, and
     * the equipment filter is skipped for a null or empty id, so all nulls select every row.
     */
    public List<WindTowerStatusData> getByBetweenTimeAndEquipmentId(Date startTime,Date endTime,String equipmentId){

        QueryWrapper<WindTowerStatusData> wrapper = new QueryWrapper<>();
        if (startTime!=null&&endTime!=null)
        {
            wrapper.between("time",startTime,endTime);
        }
        if (equipmentId!=null&&!equipmentId.equals(""))
        {
            wrapper.eq("equipment_id", equipmentId);
        }
        return baseMapper.selectList(wrapper);
    }

    /**
     * Returns one single-entry map per WindDirectionEnum constant, in declaration order, mapping
     * the constant's name to how many rows CalculationUtil keeps for that height and direction.
     */
    @Override
    public List homePageRose(String equipmentId,Integer height) {
        List list = new ArrayList();
        try {
            Date nowDate = DateTimeUtil.getDayStartTime(new Date().getTime());
            // The window runs from today's start minus eight days to one millisecond before
            // today's start, so today's rows are left out. If today starts at instant T, the range
            // is [T - 691200000 ms, T - 1 ms].
            Date startTime = new Date(nowDate.getTime()-8L*24L*3600L*1000L);
            Date endTime = new Date(nowDate.getTime()-1L);
            List<WindTowerStatusData> windTowerStatusDataList = getByBetweenTimeAndEquipmentId(startTime,endTime, equipmentId);
            for (WindDirectionEnum value : WindDirectionEnum.values()) {
                Map<String, Object> map = new HashMap<>();
                List<WindTowerStatusData> windTowerStatusDatas = CalculationUtil.getForHeightAndWindDirectionEnum(windTowerStatusDataList, height, value);
                String nameValue = value.name();
                map.put(nameValue,windTowerStatusDatas.size());
                list.add(map);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public Map homePageCharts(String equipmentId) {
        List list = new ArrayList();
        Map map = new HashMap();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date nowDate = DateTimeUtil.getDayStartTime(new Date().getTime());
            /**
             * 开始时间
             */
            Long startTime = nowDate.getTime()-8L*24L*3600L*1000L;
            /**
             * 结束时间
             */
            Long endTime = nowDate.getTime()-1L;

            /**
             * 根据设备编号查询风塔
             */
            List<WindTowerInfo>  windTowerInfos = windTowerInfoService.getByEquipmentNo(equipmentId);
            /**
             * 获取风塔高度
             */
            String height = windTowerInfos.get(0).getHeights();
            // Heights are a comma-separated list, e.g. "10,50,100" gives three series. If the
            // equipment number matches no tower, get(0) above throws and the catch returns an
            // empty map.
            String[] heightAll = height.split(",");
            /**
             * 获取按日统计的平均风速属性
             */
            List<EquipmentAttribute> equipmentAttributes = equipmentAttributeService.lambdaQuery()
                    .in(EquipmentAttribute::getAttributeFunction,"wsDay").list();
            // Calculation rows for the whole window are fetched once, then filtered in memory per
            // height and day.
            List<WindTowerCalculationData> windTowerCalculationDatas = windTowerCalculationDataService.getByBetweenTimeAndEquipmentId(new Date(startTime),new Date(endTime),equipmentId);

            /**
             * 横坐标时间集合
             */
            List timeList = new ArrayList();
            // Steps one day (86,400,000 ms) from the window start. Because the window ends 1 ms
            // before the ninth day, this gives exactly eight labels, and the series loop below
            // uses the same steps to stay aligned with them.
            for ( Long i = startTime; i <= endTime; i+=1000 * 3600*24) {
                timeList.add(sdf.format(i));
            }
            map.put("time",timeList);
            /**
             * 纵坐标平均风速统计
             */
            /**
             * 遍历风塔高度获取数据
             */

            for (String h : heightAll) {
                Map hMap = new HashMap();
                List hList = new ArrayList();
                for ( Long i = startTime; i <= endTime; i+=1000 * 3600*24) {
                    List childrenList = new ArrayList();
                    /**
                     * 各个高度对应的平均风速
                     */
                    BigDecimal avgSumWs = BigDecimal.ZERO;
                    /**
                     * 各个高度对应的字段名称
                     */
                    String fieldName = h+"awsDay";
                    // Picks the attribute named by the height plus "awsDay", e.g. "50awsDay". If
                    // none exists, get(0) throws and the whole chart is dropped, so the map holds
                    // only "time".
                    List<EquipmentAttribute> equipmentAttribute = equipmentAttributes.stream().filter(w->w.getFieldName().equals(fieldName)).collect(Collectors.toList());
                    String ebId = equipmentAttribute.get(0).getId();
                    Long finalI = i;
                    List<WindTowerCalculationData> windTowerCalculationDataList =
                            windTowerCalculationDatas.stream().filter(w-> w.getEbId().equals(ebId) && w.getTime().compareTo(new Date(finalI)) == 0).collect(Collectors.toList());
                    // A day with no match keeps the zero default; if several rows match, the first
                    // is used.
                    if (windTowerCalculationDataList.size()>0)
                    {
                        avgSumWs = windTowerCalculationDataList.get(0).getValue();
                    }
                    childrenList.add(sdf.format(i));
                    childrenList.add(avgSumWs);
                    hList.add(childrenList);
                }
                hMap.put("height",h);
                hMap.put("value",hList);
                list.add(hMap);

            }
            map.put("chart",list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
