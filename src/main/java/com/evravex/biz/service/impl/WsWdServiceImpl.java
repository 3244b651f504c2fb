/*
 * Builds chart series of wind speed or direction per measuring height for one device over a time
 * range. Both public methods resolve a comma-separated height list, falling back to the tower's
 * stored heights. They then share series, which loads the status records, sorts them by time and
 * reads the field named prefix plus height from each record by reflection. The result is one map
 * per height, holding the height and a list of time and value pairs.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.mapper.WindTowerStatusDataMapper;
import com.evravex.biz.service.WsWdService;
import com.evravex.biz.util.DateTimeUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 风速、风向时间序列
 */
@Service
public class WsWdServiceImpl extends ServiceImpl<WindTowerStatusDataMapper, WindTowerStatusData> implements WsWdService {
    @Autowired
    WindTowerStatusDataServiceImpl windTowerStatusDataService;
    @Autowired
    WindTowerInfoServiceImpl windTowerInfoService;

    /**
     * 各高度的平均风速序列（wsAve+高度），未指定高度时取测风塔的风速层高
     */
    @Override
    public List selectAllWs(Long startTime, Long endTime, String equipmentId, String height) throws NoSuchFieldException, IllegalAccessException {
        if (height == null || height.equals("")) {
            // With no height given, the first tower row for this device supplies the heights; with
            // no tower row, get(0) throws.
            height = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, equipmentId).list().get(0).getHeights();
        }
        return series(startTime, endTime, equipmentId, height, "wsAve");
    }

    /**
     * 各高度的平均风向序列（wdAve+高度），未指定高度时取测风塔的风向层高
     */
    @Override
    public List selectAllWd(Long startTime, Long endTime, String equipmentId, String height) throws NoSuchFieldException, IllegalAccessException {
        if (height == null || height.equals("")) {
            height = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo, equipmentId).list().get(0).getWdHeights();
        }
        return series(startTime, endTime, equipmentId, height, "wdAve");
    }

    /**
     * 每个高度一项：height 与 value（[时间, 值] 的列表，按时间排序）
     */
    private List series(Long startTime, Long endTime, String equipmentId, String height, String prefix) throws NoSuchFieldException, IllegalAccessException {
        // Both bounds are epoch milliseconds; a null bound fails when unboxed for the Date.
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(new Date(startTime), new Date(endTime), equipmentId);
        // Sorting here puts every series in time order, whatever order the loader returns.
        windTowerStatusDataList.sort((a, b) -> a.getTime().compareTo(b.getTime()));
        List list = new ArrayList();
        // Heights "10,30" give fields wsAve10 and wsAve30. A height with no matching field throws
        // NoSuchFieldException, and spaces are not trimmed, so "10, 30" fails on " 30".
        for (String h : height.split(",")) {
            Field f = WindTowerStatusData.class.getDeclaredField(prefix + h);
            f.setAccessible(true);
            List values = new ArrayList();
            for (WindTowerStatusData w : windTowerStatusDataList) {
                // Each point is a two-item list: the time as yyyy-MM-dd HH:mm:ss text and the raw
                // field value, which may be null.
                values.add(Arrays.asList(DateTimeUtil.dateToStrLong(w.getTime()), f.get(w)));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("height", h);
            map.put("value", values);
            list.add(map);
        }
        return list;
    }
}
