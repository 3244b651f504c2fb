/*
 * Fits a two-parameter Weibull distribution to one height's mean wind speeds on one tower over a
 * time range. It collects the non-null speeds, has the flanagan ProbabilityPlot estimate shape K
 * and scale A, and evaluates the Weibull density at each sample. Samples go into 1 m/s bins, and
 * each bin gets its share of samples as a percentage and its mean density. The result lists the
 * density curve, the frequency curve and the fitted parameters with the mean speed. It returns an
 * empty list when no speeds are found.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.mapper.WindTowerStatusDataMapper;
import com.evravex.biz.service.WeibullService;

import flanagan.analysis.ProbabilityPlot;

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
public class WeibullServiceImpl extends ServiceImpl<WindTowerStatusDataMapper, WindTowerStatusData> implements WeibullService {
    private static final Logger log = LoggerFactory.getLogger(WeibullServiceImpl.class);
@Autowired
WindTowerStatusDataServiceImpl windTowerStatusDataService;
@Autowired
WindTowerInfoServiceImpl windTowerInfoService;
    @Override
    public List  Weibull(Long startTime, Long endTime, String equipmentId, String height) throws NoSuchFieldException, IllegalAccessException {
        double e = 2.71828183;
        BigDecimal ws = BigDecimal.ZERO;
        List<Object> densityList = new ArrayList<>();
        ArrayList<Object> list = new ArrayList<>();
        double v = 0;
        List<WindTowerStatusData> WeibullList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(new Date(startTime), new Date(endTime), equipmentId);
        BigDecimal value = BigDecimal.ZERO;
        Map<BigDecimal, List<BigDecimal>> speedLevel_turbulenceMap = new HashMap<>();
        BigDecimal avgWs1 = BigDecimal.ZERO;
        BigDecimal avgWs =BigDecimal.ZERO;

        for(WindTowerStatusData w:WeibullList ){
            Class c = w.getClass();
            // The height string is appended to "wsAve" unchanged, so it must name exactly one
            // declared field, such as 80. A null or comma-separated value finds no field and
            // throws NoSuchFieldException.
            Field f = c.getDeclaredField("wsAve" + height);
            f.setAccessible(true);
            ws = (BigDecimal) f.get(w);
            // Rows without a speed are left out of the sample list, the mean and every count
            // below.
            if(ws!=null){
            v = ws.doubleValue();
            list.add(v);
                avgWs1=avgWs1.add(ws);
                // The divisor is the count of rows with a speed so far. Only the value from the
                // last non-null row is kept.
                avgWs=avgWs1.divide(new BigDecimal(list.size()),4,4);
        }

        }
        HashMap<String ,Double>  map2 = new HashMap<>();
        if (!list.isEmpty()) {
        // suppressDisplay stops the library from showing its plot window. The two calls return the
        // fitted Weibull shape (gamma) as K and scale (sigma) as A.
        ProbabilityPlot probabilityPlot = new ProbabilityPlot(list);
        probabilityPlot.suppressDisplay();
        double K = probabilityPlot.weibullTwoParGamma();
        double A = probabilityPlot.weibullTwoParSigma();
        map2.put("K",K);
        map2.put("A",A);
        map2.put("avgWs",avgWs.doubleValue());
        HashMap map1 = new HashMap();
        for (int i = 0; i < list.size(); i++) {
            double ws1 = (Double) list.get(i);
             value = getBigDecimal(e,ws1,K,A);
            // Same binning as the turbulence curve: ceil(ws - 0.5), so 7.6 goes to bin 8 and 8.5
            // to bin 8. The 0 bin is kept here.
            BigDecimal speedLevel = BigDecimal.valueOf(Math.ceil((BigDecimal.valueOf(ws1).subtract(BigDecimal.valueOf(0.5)).doubleValue())));
            if (speedLevel_turbulenceMap.containsKey(speedLevel)) {
                speedLevel_turbulenceMap.get(speedLevel).add(value);
            } else {
                speedLevel_turbulenceMap.put(speedLevel, new ArrayList<>());
                speedLevel_turbulenceMap.get(speedLevel.setScale(1)).add(value);
            }
          // Overwritten on every sample, so at the end each bin key (scale 0) holds the final size
          // of that bin's list, that is, its sample count.
          map1.put(speedLevel.setScale(0), speedLevel_turbulenceMap.get(speedLevel).size());
        }
        TreeMap treeMap1 = new TreeMap<>();
        treeMap1.putAll(map1);
        ArrayList<Object> wsFreList = new ArrayList<>();
        treeMap1.forEach((key,val)->{
            Map map = new HashMap<>();
            map.put("ws",key);
            // Count over total samples, HALF_UP to 4 decimals, times 100: 3 of 8 samples give
            // 0.3750 × 100 = 37.5000 percent.
            map.put("cont",new BigDecimal(val.toString()).divide(new BigDecimal(list.size()),4,4).multiply(new BigDecimal(100)));
            wsFreList.add(map);
        });
        TreeMap treeMap = new TreeMap<>();
        Map<BigDecimal, BigDecimal> speedLevel_turbulenceAvgMap = new HashMap<>();
        BigDecimal avgContent = BigDecimal.ZERO;
        // Mean density per bin, HALF_UP to 2 decimals, keyed by the whole-number speed and sorted
        // by the TreeMap below.
        for (Map.Entry<BigDecimal, List<BigDecimal>> m : speedLevel_turbulenceMap.entrySet()) {
            avgContent = BigDecimal.ZERO;
            if (m.getValue().size() != 0) {
                for (BigDecimal a : m.getValue()) {
                    avgContent = avgContent.add(a);
                }
                avgContent = avgContent.divide(BigDecimal.valueOf(m.getValue().size()), 2, RoundingMode.HALF_UP);
            }
            speedLevel_turbulenceAvgMap.put(m.getKey().setScale(0, 0), avgContent);
        }
        treeMap.putAll(speedLevel_turbulenceAvgMap);
        ArrayList<Object> densityList1 = new ArrayList<>();
        treeMap.forEach((key,val)->{
            Map map = new HashMap<>();
            map.put("ws",key);
            map.put("Weibull",val);
            densityList1.add(map);
        });
        // Result order: index 0 the {ws, Weibull} curve, index 1 the {ws, cont} frequencies, index
        // 2 the map of K, A and avgWs.
        densityList.add(densityList1);
        densityList.add(wsFreList);
        densityList.add(map2);
        }
        return densityList;
    }
   /**
    * Returns the Weibull density (K/A)·(u/A)^(K-1)·e^(-(u/A)^K) for speed d, using the caller's
    * value of e, rounded HALF_UP to 4 decimals. It returns 0 if K or A is 0.
    */
   public BigDecimal getBigDecimal(double e,double d,double K,double A){
       BigDecimal value = BigDecimal.ZERO;
       // Both u/A ratios and K/A are first rounded away from zero to 4 decimals before use.
       if (A != 0 && K != 0) {
           //计算威布尔函数f(u)
           BigDecimal UAK1 = BigDecimal.valueOf(d).divide(BigDecimal.valueOf(A), 4, BigDecimal.ROUND_UP);
           //威布尔函数(u/A)**K
           double UAK2 = UAK1.doubleValue();
           double UAK = Math.pow(UAK2, K);
           //威布尔函数e**-((u/A)**k)
           double EUAK = Math.pow(e, -UAK);
           //威布尔函数R=(K/A)
           BigDecimal KA = BigDecimal.valueOf(K).divide(BigDecimal.valueOf(A), 4, BigDecimal.ROUND_UP);
           //参数V=(u/A)**(K-1)
           BigDecimal UA1 = BigDecimal.valueOf(d).divide(BigDecimal.valueOf(A), 4, BigDecimal.ROUND_UP);
           double v = UA1.doubleValue();
           double pow = Math.pow(v, K - 1);
           //威布尔函数y
           BigDecimal pow1 = BigDecimal.valueOf(pow).multiply(BigDecimal.valueOf(EUAK));
           // Example: d = 8, K = 2, A = 8 gives u/A = 1, e^-1 ≈ 0.36788 and K/A = 0.25, so 1 ×
           // 0.36788 × 0.25 = 0.09197, which becomes 0.0920.
           value = pow1.multiply(KA).setScale(4, 4);
       }
       return value;

    }
}
