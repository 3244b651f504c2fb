/*
 * Computes an hourly wind-shear series for one tower between the requested height and the next
 * height above it. For each hour from startTime to endTime it averages both heights' mean speeds
 * over that hour's status rows. It then derives the shear exponent from the speed and height
 * ratios. The result is a one-element list holding a map of three index-aligned lists: formatted
 * hour starts, mean speed at the requested height, and shear.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.mapper.WindTowerStatusDataMapper;
import com.evravex.biz.service.WindShearService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/*
* 风切变
*/
@Service
public class WindShearServiceImpl extends ServiceImpl<WindTowerStatusDataMapper, WindTowerStatusData> implements WindShearService {

    private static final Logger log = LoggerFactory.getLogger(WindShearServiceImpl.class);

    @Autowired
    WindTowerStatusDataServiceImpl windTowerStatusDataService;

    @Override
    public List<Map<String, BigDecimal>> windShear(Long startTime, Long endTime, String equipmentId, String height1) throws NoSuchFieldException, IllegalAccessException {

        BigDecimal wsAve1 = BigDecimal.ZERO;
        BigDecimal wsAve2 = BigDecimal.ZERO;
        BigDecimal sumWS1 = BigDecimal.ZERO;
        BigDecimal sumWS2 = BigDecimal.ZERO;
        //风切变
        BigDecimal windShear = BigDecimal.ZERO;
        String height2 = "";

        //判断另一高度的数据
        switch (height1) {
            case "10":
                height2 = "50";
                break;
            case "50":
                height2 = "80";
                break;
            case "80":
                height2 = "100";
                break;
            case "100":
                height2 = "120";
                break;
            case "120":
                height2 = "150";
                break;
        }
        //返回值
        List bigList = new ArrayList();
        //wind list 风速
        List wsList = new ArrayList();
        //风切变列表
        List windShearList = new ArrayList();

        //时间列表
        List timeList = new ArrayList();
        // A single map holds the three hourly series.
        HashMap map = new HashMap();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Steps one hour (3,600,000 ms) at a time and includes endTime when it falls on a step,
        // e.g. 08:00 to 10:00 gives the three hours 08, 09 and 10.
        for (long i = startTime; i <= endTime; i = i + (1000 * 60 * 60)) {
            Date date = new Date();
            // The window ends one second before the next hour, whose first row belongs to that hour.
            long flag = i + (1000 * 60 * 60) - 1000;

            //每小时重新累加
            sumWS1 = BigDecimal.ZERO;
            sumWS2 = BigDecimal.ZERO;
            windShear = BigDecimal.ZERO;

            //获得每次求平均的记录数(每小时)
            Long count = windTowerStatusDataService.getByCount(new Date(i), new Date(flag), equipmentId);

            //时间段(每小时)
            timeList.add(formatter.format(new Date(i)));
            //查询结果
            List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(new Date(i), new Date(flag), equipmentId);
            // Reads the wsAve fields by reflection, e.g. height1 "50" reads wsAve50 and wsAve80,
            // and sums them per hour; the divisor used later is the separate getByCount result for
            // the same window, not this list's size.
            for (WindTowerStatusData w : windTowerStatusDataList) {
                //获取第一个高度数据
                Class c = w.getClass();
                Field f = c.getDeclaredField("wsAve" + height1);
                f.setAccessible(true);
                wsAve1 = (BigDecimal) f.get(w);
                //每小时累加数据
                sumWS1 = sumWS1.add(wsAve1);

                //获取第二个高度数据
                Class c1 = w.getClass();
                Field f1 = c1.getDeclaredField("wsAve" + height2);
                f1.setAccessible(true);
                wsAve2 = (BigDecimal) f1.get(w);
                //每小时累加数据
                sumWS2 = sumWS2.add(wsAve2);
            }

            //判断记录数
            if (!(count == 0)) {
                //求平均
                sumWS1 = sumWS1.divide(BigDecimal.valueOf(count), 4, 4);
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP at scale 4; an hour with a count of
                // 0 skips this block and keeps 0 speed and 0 shear, so every hour still adds one
                // entry to each list.
                sumWS2 = sumWS2.divide(BigDecimal.valueOf(count), 4, 4);

                // A calm hour (a mean speed of 0 at either height) has no shear, and keeps 0.
                if (sumWS1.signum() != 0 && sumWS2.signum() != 0) {
                    //平均后的风速相除获得风速比值
                    BigDecimal sumWsAve1 = sumWS2.divide(sumWS1, 4, 4);


                    //得到高度比值
                    BigDecimal sumWsAve2 = new BigDecimal(height2).divide(new BigDecimal(height1).setScale(4, 4));

                    //求对数
                    double sumWSave1 = sumWsAve1.doubleValue();
                    double sumWSave2 = sumWsAve2.doubleValue();
                    // Shear = log10(v2/v1) / log10(h2/h1), e.g. 5 m/s at 10 m and 6 m/s at 50 m
                    // give 0.0792 / 0.6990, about 0.1133; the height ratio above uses an exact
                    // divide, which works because every supported pair gives a terminating ratio
                    // (5, 1.6, 1.25, 1.2, 1.25).
                    double v1 = Math.log10(sumWSave1);
                    double v2 = Math.log10(sumWSave2);

                    windShear = new BigDecimal(v1).divide(new BigDecimal(v2), 4, 4);
                }

            }

            //最后结果存放到集合中
            windShearList.add(windShear);
            // The hourly mean speed at the asked height.
            wsList.add(sumWS1);
        }
        //将集合放入map中
        map.put("time", timeList);
        map.put("ws", wsList);
        map.put("windShear", windShearList);

        //将map放进大集合中
        bigList.add(map);
        // Callers receive one map for the whole range, not one map per hour.
        return bigList;
    }
}
