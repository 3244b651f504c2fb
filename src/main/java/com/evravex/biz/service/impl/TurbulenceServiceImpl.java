/*
 * Computes turbulence intensity per wind-speed bin for each measuring height of one tower over a
 * time range. It loads the tower's status rows once, then for each height reads that height's mean
 * and deviation speed fields by reflection and divides deviation by mean per row. It groups these
 * ratios into 1 m/s speed bins, averages each bin and averages the bin means into one figure per
 * height. It returns two lists: per-height bin curves sorted by height, and per-height overall
 * averages.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.mapper.WindTowerStatusDataMapper;
import com.evravex.biz.service.TurbulenceService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TurbulenceServiceImpl extends ServiceImpl<WindTowerStatusDataMapper, WindTowerStatusData> implements TurbulenceService {
    private static final Logger log = LoggerFactory.getLogger(TurbulenceServiceImpl.class);
    @Autowired
    WindTowerStatusDataServiceImpl  windTowerStatusDataService;
    @Autowired
    WindTowerInfoServiceImpl windTowerInfoService;


    @Override
    public List turbulence(Long startTime, Long endTime, String equipmentId , String height) throws NoSuchFieldException, IllegalAccessException {
        // Outer result: index 0 holds the per-height curves from densityList2, index 1 the
        // per-height averages from densityList3.
        ArrayList densityList = new ArrayList<>();
        ArrayList<Object> densityList2 = new ArrayList<>();
        ArrayList<Object> densityList3 = new ArrayList<>();
        // Keyed by the Integer height, so the curves come out sorted by ascending height whatever
        // order the heights were given in.
        TreeMap<Object, Object> map = new TreeMap<>();
        BigDecimal aveTur = BigDecimal.ZERO;
        List<WindTowerStatusData> windTowerStatusDataList = null ;
        windTowerStatusDataList =windTowerStatusDataService.getByBetweenTimeAndEquipmentId(new Date(startTime), new Date(endTime), equipmentId);

        // With no height given, the heights string comes from the first WindTowerInfo row of this
        // equipment number; if there is no such row, get(0) throws IndexOutOfBoundsException.
        if (height == null||height.equals("")){
            List<WindTowerInfo> windTowerInfoList = windTowerInfoService.lambdaQuery().eq(WindTowerInfo::getEquipmentNo,equipmentId).list();
            height = windTowerInfoList.get(0).getHeights();
        }
        // Each comma-separated piece must parse as an int, or parseInt throws
        // NumberFormatException. A repeated height replaces its curve in map but adds a second
        // entry to densityList3.
        String[] split= height.split(",");
        for (String h : split) {
        int hTUR = Integer.parseInt(h);

        height = h;
        BigDecimal ave = BigDecimal.ZERO;
        BigDecimal sta = BigDecimal.ZERO;
        BigDecimal content = BigDecimal.ZERO;
        Map<BigDecimal, List<BigDecimal>> speedLevel_turbulenceMap = new HashMap<>();
        for (WindTowerStatusData w : windTowerStatusDataList) {
            Class c = w.getClass();
            // The status class must declare fields named wsAve and wsSta followed by the height,
            // for example wsAve80 and wsSta80; otherwise NoSuchFieldException leaves the method.
            Field f = c.getDeclaredField("wsAve" + hTUR);
            f.setAccessible(true);
            ave = (BigDecimal) f.get(w);
            Class c1 = w.getClass();
            Field f1 = c1.getDeclaredField("wsSta" + hTUR);
            f1.setAccessible(true);
            sta = (BigDecimal) f1.get(w);
            // Missing or negative readings count as 0, so such a row lands in the 0 bin.
            if (ave == null || ave.compareTo(BigDecimal.ZERO)<0) {
                ave = BigDecimal.ZERO;
            }
            if (sta == null || sta.compareTo(BigDecimal.ZERO)<0) {
                sta = BigDecimal.ZERO;
            }
            if (ave.compareTo(BigDecimal.ZERO) != 0 && ave != null && sta != null) {
                // Example: sta 1.20 / ave 8.00 gives 0.15, and a deviation of 0 gives 0. When the
                // speed is 0, content keeps its value from the previous row, but bin 0.0 is dropped.
                content = sta.divide(ave, 2, RoundingMode.HALF_UP);
            }
            // Rounds the mean speed into a 1 m/s bin by ceil(ave - 0.5): 7.6 becomes ceil(7.1) =
            // 8.0 and 8.5 becomes 8.0, so bin n covers (n-0.5, n+0.5]. BigDecimal.valueOf(double)
            // gives the key a scale of 1.
            BigDecimal speedLevel = BigDecimal.valueOf(Math.ceil((ave.subtract(BigDecimal.valueOf(0.5)).doubleValue())));
            if (speedLevel_turbulenceMap.containsKey(speedLevel)) {
                speedLevel_turbulenceMap.get(speedLevel).add(content);
            } else {
                speedLevel_turbulenceMap.put(speedLevel, new ArrayList<>());
                // setScale(1) leaves the key unchanged because valueOf(double) already yields
                // scale 1. HashMap lookups use BigDecimal.equals, which compares scale, so the
                // lookup key must match.
                speedLevel_turbulenceMap.get(speedLevel.setScale(1)).add(content);
            }
            // The key 0.0 catches a speed of 0, whose ceil(-0.5) is -0.0 and becomes BigDecimal
            // 0.0, and any speed up to 0.5. Since the removal runs after every row, that bin never
            // survives the loop.
            speedLevel_turbulenceMap.remove(BigDecimal.valueOf(0.00));
        }
        aveTur = BigDecimal.ZERO;
        TreeMap<Object, Object> treeMap = new TreeMap<>();
        Map<BigDecimal, BigDecimal> speedLevel_turbulenceAvgMap = new HashMap<>();
        BigDecimal avgContent = BigDecimal.ZERO;
        for (Map.Entry<BigDecimal, List<BigDecimal>> e :
                speedLevel_turbulenceMap.entrySet()) {
            avgContent = BigDecimal.ZERO;
            if (e.getValue().size() != 0) {
                for (BigDecimal a : e.getValue()) {
                    avgContent = avgContent.add(a);
                }
                // Bin mean of the ratios, rounded HALF_UP to 2 decimals; for example 0.14, 0.15
                // and 0.17 give 0.46 / 3 = 0.153, so 0.15.
                avgContent = avgContent.divide(BigDecimal.valueOf(e.getValue().size()), 2, RoundingMode.HALF_UP);
                aveTur = aveTur.add(avgContent);
            }
            // Rounding mode 0 is ROUND_UP, but the keys are already whole numbers, so only the
            // scale drops: 8.0 becomes 8.
            speedLevel_turbulenceAvgMap.put(e.getKey().setScale(0,0), avgContent);
        }
        treeMap.putAll(speedLevel_turbulenceAvgMap);
        ArrayList<Object> densityList1 = new ArrayList<>();///风速和湍流
        densityList2 = new ArrayList<>();
        BigDecimal TurCount = BigDecimal.ZERO;
        BigDecimal TurSum = BigDecimal.ZERO;
        BigDecimal TurAve = BigDecimal.ZERO;
        int i1 = treeMap.entrySet().size();
        TurCount = TurCount.add(BigDecimal.valueOf(i1));
        // Builds one {ws, tur} point per bin in ascending speed order and sums the bin means for
        // the height average.
        for (Map.Entry<Object, Object> o1 : treeMap.entrySet()) {
            Map<String,Object> map2 = new HashMap<>();
            map2.put("ws",o1.getKey());
            map2.put("tur",o1.getValue());
            densityList1.add(map2);
            if (o1.getValue()!=null){
                TurSum = TurSum.add(BigDecimal.valueOf(Double.parseDouble(o1.getValue().toString())));
            }
        }

        if (!TurCount.equals(BigDecimal.ZERO)) {
            // Mode 4 is HALF_UP, so bin means 0.15, 0.12 and 0.10 give 0.37 / 3 = 0.1233, which
            // becomes 0.12. With no bins the count is 0, the division is skipped and the average
            // stays 0.
            TurAve = TurSum.divide(TurCount, 2, 4);

        }

        map.put(hTUR,densityList1);
        HashMap<Integer ,BigDecimal> TurAveMap = new HashMap<>();
        TurAveMap.put(hTUR,TurAve);
        // The map holds just this height, so each pass adds one {height, TurAve} entry, and
        // densityList3 follows the order of the split heights.
        for (Map.Entry<Integer, BigDecimal> s1 : TurAveMap.entrySet()) {
            Map<String,Object> map1 = new HashMap<>();
            map1.put("height",s1.getKey());
            map1.put("TurAve",s1.getValue());
            densityList3.add(map1);

        }
    }
        // Runs after all heights are processed and wraps each curve as {height, arr} in ascending
        // height order.
        for (Map.Entry<Object, Object> m1 : map.entrySet()) {
            HashMap<Object,Object> map1 = new HashMap<>();
            map1.put("height",m1.getKey());
            map1.put("arr",m1.getValue());
            densityList2.add(map1);
        }
        densityList.add(densityList2);
        densityList.add(densityList3);

        return  densityList;

    }

    }
