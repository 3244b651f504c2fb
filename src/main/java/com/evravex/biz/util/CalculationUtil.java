/*
 * Static helpers that turn wind tower records into site statistics. One path filters
 * WindTowerStatusData rows to a direction sector at a given height, pulls one per-row value column
 * for that height, and hands the rows and values to the density, shear and turbulence formulas.
 * Those formulas return -99 when they cannot compute a result. getData24 drops stored -99 values
 * before averaging each hour of the previous day. getWeibullAK is the only instance method; it
 * reads fixed K and A values from a table keyed by tower id and height. No state is shared apart
 * from the logger.
 */
package com.evravex.biz.util;

import com.evravex.biz.domain.WindTowerCalculationData;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.eunms.WindDirectionEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static except getWeibullAK, so only that method needs an instance of this class.
 */
public class CalculationUtil {

    /**
     * Only windPowerDensity and windEnergyDensity write to this logger; the other helpers print
     * stack traces instead.
     */
    private static final Logger log = LoggerFactory.getLogger(CalculationUtil.class);

    /**
     * 获取下一个较低的风塔高度，取不到时返回原高度
     *
     * @param height heightin
     * @return height out
     */
    public static Integer getNextHeight(Integer height) {
        // A null height is not in the list, because contains(null) on this list is false, so null
        // is returned unchanged. Because the return sits in the finally block, nothing thrown
        // inside the try reaches the caller.
        Integer resultHeight = height;
        try {
            // 高度 离大到小排列
            List<Integer> integers = Arrays.asList(150, 140, 120, 110, 100, 90, 80, 70, 60, 50, 30, 10);
            // This picks the next entry in the descending list. For example, 100 gives 90 and 30
            // gives 10. For 10, index 12 is out of range, so the caught exception leaves the
            // result at 10. A height not listed keeps the input height.
            if (integers.contains(height)) {
                resultHeight = integers.get(integers.indexOf(height) + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return resultHeight;
        }
    }

    /**
     * 获取 指定高度上 筛选风向的数据
     *
     * @param filterList
     * @param height
     * @param windDirectionEnum
     * @return
     */
    public static List<WindTowerStatusData> getForHeightAndWindDirectionEnum(List<WindTowerStatusData> filterList, Integer height, WindDirectionEnum windDirectionEnum) {
        List<BigDecimal> wsList = new ArrayList<>();
        List<WindTowerStatusData> windTowerStatusDataList = new ArrayList<>();
        // The height is auto-unboxed for the switch, so a null height throws NullPointerException
        // before any filtering. A height with no case, for example 20, leaves the empty list.
        switch (height) {
            case 10:
                // A row is kept only when its direction at this height is non-null and lies in the
                // half-open range from getLower() inclusive to getUpper() exclusive. With bounds
                // of 0 and 45, a reading of 0 or 44.9 is kept and 45 is not, so a value exactly on
                // a shared boundary lands in one sector only. The same test repeats for every
                // height below.
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve10() != null) && (w.getWdAve10().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve10().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 30:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve30() != null) && (w.getWdAve30().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve30().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 50:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve50() != null) && (w.getWdAve50().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve50().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 60:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve60() != null) && (w.getWdAve60().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve60().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 70:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve70() != null) && (w.getWdAve70().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve70().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 80:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve80() != null) && (w.getWdAve80().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve80().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 90:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve90() != null) && (w.getWdAve90().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve90().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 100:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve100() != null) && (w.getWdAve100().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve100().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 110:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve110() != null) && (w.getWdAve110().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve110().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 120:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve120() != null) && (w.getWdAve120().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve120().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 140:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve140() != null) && (w.getWdAve140().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve140().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            case 150:
                windTowerStatusDataList = filterList.stream().filter(w -> (w.getWdAve150() != null) && (w.getWdAve150().compareTo(windDirectionEnum.getLower()) >= 0) && (w.getWdAve150().compareTo(windDirectionEnum.getUpper()) < 0)).collect(Collectors.toList());
                break;
            default:
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("windTowerStatusDataList", windTowerStatusDataList); // 筛选风向后的数据
        map.put("wsList", wsList);

        // The returned rows keep their input order, so later calls to getWsForHeight on this list
        // yield values aligned by index with these rows.
        return windTowerStatusDataList;
    }


    /**
     * 获取 风速
     *
     * @param filterList
     * @param fieldName
     */
    public static List<BigDecimal> getWsForHeight(List<WindTowerStatusData> filterList, Integer fieldName) {
        List<BigDecimal> wsList = new ArrayList<>();
        // The list has one entry per input row, in the same order, and null readings stay in place
        // as nulls. That alignment is what windPowerDensity and windEnergyDensity rely on when
        // they pair element i with row i. A null fieldName throws on unboxing; an unlisted height
        // returns an empty list.
        switch (fieldName) {
            case 10:
                // Each case maps one getter. Adding a new height means adding a case here and in
                // the three sibling methods so that every extractor accepts the same set of
                // heights.
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve10).collect(Collectors.toList());
                break;
            case 30:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve30).collect(Collectors.toList());
                break;
            case 50:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve50).collect(Collectors.toList());
                break;
            case 60:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve60).collect(Collectors.toList());
                break;
            case 70:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve70).collect(Collectors.toList());
                break;
            case 80:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve80).collect(Collectors.toList());
                break;
            case 90:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve90).collect(Collectors.toList());
                break;
            case 100:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve100).collect(Collectors.toList());
                break;
            case 110:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve110).collect(Collectors.toList());
                break;
            case 120:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve120).collect(Collectors.toList());
                break;
            case 140:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve140).collect(Collectors.toList());
                break;
            case 150:
                wsList = filterList.stream().map(WindTowerStatusData::getWsAve150).collect(Collectors.toList());
                break;
            default:
                break;
        }
        return wsList;
    }

    /**
     * 获取 风速 最大
     *
     * @param filterList
     * @param fieldName
     */
    public static List<BigDecimal> getWsMaxForHeight(List<WindTowerStatusData> filterList, Integer fieldName) {
        // A height not listed, or no rows, returns an empty list.
        List<BigDecimal> wsMaxList = new ArrayList<>();
        // Returning early here also keeps the get(0) calls below from throwing
        // IndexOutOfBoundsException.
        if (filterList.isEmpty()) {
            return wsMaxList;
        }
        switch (fieldName) {
            case 10:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax10).collect(Collectors.toList());
                // Only the first row is checked. If rows hold 10-minute maxima null, 7.2 and 8.1,
                // the whole list is replaced by an empty one. If they hold 7.2, null and 8.1, the
                // list is returned as is, with the null still at index 1.
                BigDecimal bigDecimal10 = wsMaxList.get(0);
                // The empty list signals to callers that this height has no maximum data. The same
                // first-row test is repeated for each height below.
                if (bigDecimal10 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 30:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax30).collect(Collectors.toList());
                BigDecimal bigDecimal30 = wsMaxList.get(0);
                if (bigDecimal30 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 50:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax50).collect(Collectors.toList());
                BigDecimal bigDecimal50 = wsMaxList.get(0);
                if (bigDecimal50 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 60:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax60).collect(Collectors.toList());
                BigDecimal bigDecimal60 = wsMaxList.get(0);
                if (bigDecimal60 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 70:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax70).collect(Collectors.toList());
                BigDecimal bigDecimal70 = wsMaxList.get(0);
                if (bigDecimal70 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 80:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax80).collect(Collectors.toList());
                BigDecimal bigDecimal80 = wsMaxList.get(0);
                if (bigDecimal80 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 90:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax90).collect(Collectors.toList());
                BigDecimal bigDecimal90 = wsMaxList.get(0);
                if (bigDecimal90 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 100:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax100).collect(Collectors.toList());
                BigDecimal bigDecimal100 = wsMaxList.get(0);
                if (bigDecimal100 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 110:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax110).collect(Collectors.toList());
                BigDecimal bigDecimal110 = wsMaxList.get(0);
                if (bigDecimal110 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 120:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax120).collect(Collectors.toList());
                BigDecimal bigDecimal120 = wsMaxList.get(0);
                if (bigDecimal120 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 140:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax140).collect(Collectors.toList());
                BigDecimal bigDecimal140 = wsMaxList.get(0);
                if (bigDecimal140 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            case 150:
                wsMaxList = filterList.stream().map(WindTowerStatusData::getWsMax150).collect(Collectors.toList());
                BigDecimal bigDecimal150 = wsMaxList.get(0);
                if (bigDecimal150 == null) {
                    wsMaxList = new ArrayList<>();
                }
                break;
            default:
                break;
        }
        return wsMaxList;
    }

    /**
     * 获取 风速sta
     *
     * @param filterList
     * @param fieldName
     */
    public static List<BigDecimal> getWsStaForHeight(List<WindTowerStatusData> filterList, Integer fieldName) {
        List<BigDecimal> wsStaList = new ArrayList<>();
        // The result keeps the input order and length, and nulls stay in place, matching
        // getWsForHeight. This lets a standard-deviation list be paired by index with the speed
        // list from the same rows.
        switch (fieldName) {
            case 10:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta10).collect(Collectors.toList());
                break;
            case 30:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta30).collect(Collectors.toList());
                break;
            case 50:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta50).collect(Collectors.toList());
                break;
            case 60:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta60).collect(Collectors.toList());
                break;
            case 70:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta70).collect(Collectors.toList());
                break;
            case 80:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta80).collect(Collectors.toList());
                break;
            case 90:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta90).collect(Collectors.toList());
                break;
            case 100:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta100).collect(Collectors.toList());
                break;
            case 110:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta110).collect(Collectors.toList());
                break;
            case 120:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta120).collect(Collectors.toList());
                break;
            case 140:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta140).collect(Collectors.toList());
                break;
            case 150:
                wsStaList = filterList.stream().map(WindTowerStatusData::getWsSta150).collect(Collectors.toList());
                break;
            default:
                break;
        }
        return wsStaList;
    }

    /**
     * 获取平均风速
     *
     * @param bigDecimalList
     * @return
     */
    public static BigDecimal getAvgWind(List<BigDecimal> bigDecimalList) {
        // averagingDouble yields 0.0 for an empty list, so no data gives zero rather than an
        // error. A null element throws NullPointerException from doubleValue. The double-based
        // BigDecimal keeps the full binary expansion and is not rounded, so speeds 3 and 4 give
        // exactly 3.5, while other averages may carry many digits.
        return new BigDecimal(bigDecimalList.stream().collect(Collectors.averagingDouble(BigDecimal::doubleValue)));
    }

    /**
     * 计算不同高度的风功率密度
     *
     * @param windTowerStatusDataList 空气密度来源
     * @param bigDecimalList          某一分区的风速集合
     * @return
     */
    public static BigDecimal windPowerDensity(List<WindTowerStatusData> windTowerStatusDataList, List<BigDecimal> bigDecimalList) {
        // -99 is the failure value. It is returned when the lists differ in length or are empty,
        // and when the division below throws.
        BigDecimal density = new BigDecimal(-99);
        try {
            // Element i of the speed list is paired with row i of the row list, so both must come
            // from the same filtered row list in the same order.
            if (bigDecimalList.size() == windTowerStatusDataList.size() && bigDecimalList.size() != 0) {
                int size = 0;
                BigDecimal count = BigDecimal.ZERO;
                for (int i = 0; i < windTowerStatusDataList.size(); i++) {
                    // Pairs with a missing air density or a missing speed are skipped and not
                    // counted, so they reduce the divisor as well as the sum.
                    if (windTowerStatusDataList.get(i).getAirDensity() != null && bigDecimalList.get(i) != null) {
                        // Each term is density times speed cubed. With density 1.2 and speeds 2
                        // and 3, the terms are 1.2 × 8 = 9.6 and 1.2 × 27 = 32.4, which sum to 42.
                        count = count.add(windTowerStatusDataList.get(i).getAirDensity().multiply(bigDecimalList.get(i).multiply(bigDecimalList.get(i)).multiply(bigDecimalList.get(i))));
                        size++;
                    }
                }
                // The mean is taken over only the counted pairs: 42 / (2 × 2) = 10.50, rounded
                // half up to two places. If every pair was skipped, size is 0 and the zero divisor
                // throws ArithmeticException, which is caught and leaves -99.
                density = count.divide(new BigDecimal(2).multiply(new BigDecimal(size)), 2, RoundingMode.HALF_UP);
            }
        } catch (Exception e) {
            log.error("\u8ba1\u7b97\u98ce\u529f\u7387\u5bc6\u5ea6\u65f6\u53d1\u751f\u9519\u8bef");
        } finally {
            // Returning from finally hands back whatever density holds at that point, and
            // suppresses any other throwable from the try.
            return density;
        }
    }

    /**
     * 计算风能密度
     *
     * @param windTowerStatusDataList 空气密度来源
     * @param bigDecimalList          某一分区的风速集合
     * @return
     */
    public static BigDecimal windEnergyDensity(List<WindTowerStatusData> windTowerStatusDataList, List<BigDecimal> bigDecimalList) {
        // -99 is returned for empty or unequal-length lists and when an exception is caught.
        BigDecimal density = new BigDecimal(-99);
        try {
            // The rows and speeds are paired by index, exactly as in windPowerDensity.
            if (bigDecimalList.size() == windTowerStatusDataList.size() && bigDecimalList.size() != 0) {
                BigDecimal count = BigDecimal.ZERO;
                for (int i = 0; i < windTowerStatusDataList.size(); i++) {
                    // Skipped pairs are simply left out of the sum; nothing is counted here.
                    if (windTowerStatusDataList.get(i).getAirDensity() != null && bigDecimalList.get(i) != null) {
                        count = count.add(windTowerStatusDataList.get(i).getAirDensity().multiply(bigDecimalList.get(i).multiply(bigDecimalList.get(i)).multiply(bigDecimalList.get(i))));
                    }
                }
                // The sum is halved and not divided by the number of samples, so the result grows
                // with the number of records. With the same inputs as above, 42 / 2 gives 21.00.
                // If every pair was skipped, the sum is zero and the result is 0.00, not -99.
                density = count.divide(new BigDecimal(2), 2, RoundingMode.HALF_UP);
            }
        } catch (Exception e) {
            log.error("\u8ba1\u7b97\u98ce\u98ce\u80fd\u5bc6\u5ea6\u65f6\u53d1\u751f\u9519\u8bef");
        } finally {
            return density;
        }
    }

    /**
     * 风切变系数
     *
     * @param v2 一个高度的平均风速
     * @param v1 另一个高度的平均风速
     * @param z2 一个高度
     * @param z1 另一个高度
     * @return
     */
    public static BigDecimal caWindShear(BigDecimal v2, BigDecimal v1, BigDecimal z2, BigDecimal z1) {
        // These two calls sit outside the try, so a null v2 or z2 throws NullPointerException to
        // the caller instead of giving -99. v1 and z1 are not rescaled.
        v2 = v2.setScale(4, RoundingMode.HALF_UP);
        z2 = z2.setScale(4, RoundingMode.HALF_UP);

        // The exponent is log10(v2 / v1) / log10(z2 / z1). Each ratio is rounded to two places
        // before its logarithm, so the result is an approximation.
        BigDecimal result = new BigDecimal(-99);
        try {
            // 分别求风速比与高度比的以10为底的对数，再相除
            double v = v2.divide(v1, 2, RoundingMode.HALF_UP).doubleValue();
            // A zero speed ratio is left at log value 0 rather than negative infinity. A null or
            // zero v1 makes the divide above throw, which is caught and gives -99.
            double v3 = 0;
            if (v != 0) {
                v3 = Math.log10(v);
            }

            // Worked example: v2 7 and v1 6 give ratio 1.17 and log 0.0682; z2 100 and z1 50 give
            // ratio 2.00 and log 0.3010. The result is 0.0682 / 0.3010 ≈ 0.2265, returned as 0.23.
            double z = z2.divide(z1, 2, RoundingMode.HALF_UP).doubleValue();
            double z3 = 0;
            if (z != 0) {
                z3 = Math.log10(z);
            }


            // Equal heights give a ratio of 1.00 and a log of 0, which would be a zero divisor, so
            // the result stays at -99. A negative ratio gives a NaN log, and turning NaN into
            // BigDecimal throws, which is also caught and leaves -99.
            if (z3 != 0) {
                result = (new BigDecimal(v3)).divide(new BigDecimal(z3), 2, RoundingMode.HALF_UP);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * 計算湍流強度
     *
     * @param wsSta sta
     * @param ws    平均風速
     * @return BigDecimal
     */
    public static BigDecimal caTurbulenceIntensity(BigDecimal wsSta, BigDecimal ws) {
        // -99 is returned when the mean speed is zero, negative or null; a null ws throws inside
        // the try and is caught.
        BigDecimal result = new BigDecimal(-99);
        try {
            if (ws.compareTo(BigDecimal.ZERO) > 0) {
                // The result is the standard deviation over the mean, rounded half up to two
                // places. For example, 0.9 / 6 gives 0.15. A null wsSta with a positive ws throws,
                // is caught, and also gives -99.
                result = wsSta.divide(ws, 2, RoundingMode.HALF_UP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }


    /**
     * 获取前一天 24小时 每小时的平均值
     *
     * @param awsList
     * @return
     */
    public static List<BigDecimal> getData24(List<WindTowerCalculationData> awsList) {
        // One hour in milliseconds, used as the loop step.
        Long hour = 3600000L;
        Date systemDate = new Date();
        List<BigDecimal> results = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        // The window starts at the value DateMomentUtil.getDayStartTime returns for the current
        // moment moved back one day with DateUtils.addDays. The result depends on the system clock
        // at call time.
        Long startTime = DateMomentUtil.getDayStartTime(DateUtils.addDays(systemDate, -1).getTime());
        // 86399000 ms is 24 hours minus one second. Steps of one hour from the start land on
        // offsets 0 to 23 hours, which are all within this bound, while the 24-hour offset is not,
        // so the list always has exactly 24 entries.
        Long endTime = startTime + 86399000L;
        // SimpleDateFormat.format accepts the Long here as epoch milliseconds. The two-digit hour
        // is taken in the JVM default time zone.
        for (Long time = startTime; time <= endTime; time = time + hour) {
            String format = simpleDateFormat.format(time);
            // Records are matched only on the two-digit hour string, not on the date, so a record
            // from any day whose hour is 03 joins the 03 bucket. Values equal to -99 are dropped;
            // compareTo treats -99.00 the same as -99. A null value throws NullPointerException.
            List<BigDecimal> collect = awsList.stream().filter(s -> simpleDateFormat.format(s.getTime()).equals(format) && s.getValue().compareTo(new BigDecimal(-99)) != 0).map(WindTowerCalculationData::getValue).collect(Collectors.toList());
            BigDecimal avg = BigDecimal.ZERO;
            if (collect.size() > 0) {
                // The hour mean is the exact BigDecimal sum divided by the count, at four places
                // rounded half up. For example, values 5.0, 6.0 and -99 in one hour give 11.0 / 2
                // = 5.5000.
                avg = collect.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(collect.size()), 4, BigDecimal.ROUND_HALF_UP);
            }
            // An hour with no usable values adds 0, so the list still has 24 entries but cannot
            // tell an empty hour from a true zero mean.
            results.add(avg);
        }
        return results;
    }

    /**
     * 韦伯K、A 值
     * 入参 塔ID 和高度
     *
     * @param eqId
     * @param height
     * @return
     */
    public HashMap<String, Double> getWeibullAK(String eqId, String height) {
        // The map holds the keys "K" and "A" when the id and height match an entry. Otherwise it
        // is returned empty, so callers must check before calling get.
        HashMap<String, Double> weibullMap = new HashMap<>();
        // Ids are compared with equals on the exact string, so a null eqId throws
        // NullPointerException and "6170" does not match "006170". The blocks are separate ifs,
        // not else-ifs, so every block below is tested for each call.
        if (eqId.equals("006170")) {
            // The height must be the exact text, for example "120"; "120.0" or "120m" falls to
            // default and leaves the map empty. A null height throws NullPointerException in the
            // string switch.
            switch (height) {
                case "120":
                    //120M高 A值 9.3387，K值 2.094
                    weibullMap.put("K", 2.0940);
                    weibullMap.put("A", 9.3387);
                    break;
                case "100":
                    weibullMap.put("K", 2.1575);
                    weibullMap.put("A", 9.0749);
                    break;
                case "80":
                    weibullMap.put("K", 2.1967);
                    weibullMap.put("A", 8.7432);
                    break;
                case "70":
                    weibullMap.put("K", 2.0343);
                    weibullMap.put("A", 8.0410);
                    break;
                case "50":
                    weibullMap.put("K", 2.1986);
                    weibullMap.put("A", 8.2653);
                    break;
                case "30":
                    weibullMap.put("K", 2.1860);
                    weibullMap.put("A", 7.8856);
                    break;
                case "10":
                    //10M高 A值 5.8238，K值 2.0537
                    weibullMap.put("K", 2.0537);
                    weibullMap.put("A", 5.8238);
                    break;
                default:
                    break;
            }
        }

        // This tower has entries for 120, 100, 80, 70, 50, 30 and 10, the same set as the block
        // above.
        if (eqId.equals("006171")) {
            switch (height) {
                case "120":
                    //120M高 A值 9.2656，K值 1.9339
                    weibullMap.put("K", 1.9339);
                    weibullMap.put("A", 9.2656);
                    break;
                case "100":
                    weibullMap.put("K", 1.9800);
                    weibullMap.put("A", 8.8888);
                    break;
                case "80":
                    weibullMap.put("K", 1.9192);
                    weibullMap.put("A", 8.6998);
                    break;
                case "70":
                    weibullMap.put("K", 1.9701);
                    weibullMap.put("A", 8.3034);
                    break;
                case "50":
                    weibullMap.put("K", 1.9523);
                    weibullMap.put("A", 7.7934);
                    break;
                case "30":
                    weibullMap.put("K", 1.8606);
                    weibullMap.put("A", 7.1782);
                    break;
                case "10":
                    //10M高 A值 5.7178，K值 1.7370
                    weibullMap.put("K", 1.7370);
                    weibullMap.put("A", 5.7178);
                    break;
                default:
                    break;
            }
        }

        // Heights 120 down to 10 are covered here too, including 70 and 30.
        if (eqId.equals("006172")) {
            switch (height) {
                case "120":
                    //120M高 A值 7.8710，K值 2.1102
                    weibullMap.put("K", 2.1102);
                    weibullMap.put("A", 7.8710);
                    break;
                case "100":
                    weibullMap.put("K", 2.1590);
                    weibullMap.put("A", 7.5761);
                    break;
                case "80":
                    weibullMap.put("K", 2.2015);
                    weibullMap.put("A", 7.3144);
                    break;
                case "70":
                    weibullMap.put("K", 2.1504);
                    weibullMap.put("A", 8.9708);
                    break;
                case "50":
                    weibullMap.put("K", 2.1558);
                    weibullMap.put("A", 6.2856);
                    break;
                case "30":
                    weibullMap.put("K", 2.1602);
                    weibullMap.put("A", 5.0804);
                    break;
                case "10":
                    //10M高 A值 1.3628，K值 1.3208
                    weibullMap.put("K", 1.3208);
                    weibullMap.put("A", 1.3628);
                    break;
                default:
                    break;
            }
        }

        // This block adds 140 and has no 70 entry, so "70" returns an empty map for this tower.
        if (eqId.equals("006173")) {
            switch (height) {
                case "140":
                    //140M高 A值 7.4458，K值 2.1475
                    weibullMap.put("K", 2.1475);
                    weibullMap.put("A", 7.4458);
                    break;
                case "120":
                    //120M高 A值 7.1619，K值 2.2078
                    weibullMap.put("K", 2.2078);
                    weibullMap.put("A", 7.1619);
                    break;
                case "100":
                    weibullMap.put("K", 2.1868);
                    weibullMap.put("A", 6.6612);
                    break;
                case "80":
                    weibullMap.put("K", 2.2081);
                    weibullMap.put("A", 6.2694);
                    break;
                case "50":
                    weibullMap.put("K", 1.9731);
                    weibullMap.put("A", 5.0837);
                    break;
                case "30":
                    weibullMap.put("K", 1.6805);
                    weibullMap.put("A", 4.1144);
                    break;
                case "10":
                    //10M高 A值 2.8217，K值 1.3597
                    weibullMap.put("K", 1.3597);
                    weibullMap.put("A", 2.8217);
                    break;
                default:
                    break;
            }
        }

        // The same height set as the previous tower applies: 140 to 10 without 70.
        if (eqId.equals("006174")) {
            switch (height) {
                case "140":
                    //140M高 A值 7.0378，K值 1.5954
                    weibullMap.put("K", 1.5954);
                    weibullMap.put("A", 7.0378);
                    break;
                case "120":
                    weibullMap.put("K", 1.6233);
                    weibullMap.put("A", 6.8440);
                    break;
                case "100":
                    weibullMap.put("K", 1.6540);
                    weibullMap.put("A", 6.4043);
                    break;
                case "80":
                    weibullMap.put("K", 1.6816);
                    weibullMap.put("A", 6.4159);
                    break;
                case "50":
                    weibullMap.put("K", 1.7595);
                    weibullMap.put("A", 5.2484);
                    break;
                case "30":
                    weibullMap.put("K", 1.8391);
                    weibullMap.put("A", 4.1663);
                    break;
                case "10":
                    //10M高 A值 1.8038，K值 1.4999
                    weibullMap.put("K", 1.4999);
                    weibullMap.put("A", 1.8038);
                    break;
                default:
                    break;
            }
        }

        // Neither 30 nor 70 is listed, so those heights give an empty map for this tower.
        if (eqId.equals("006175")) {
            switch (height) {
                case "140":
                    //140M高 A值 6.8261，K值 2.2730
                    weibullMap.put("K", 2.2730);
                    weibullMap.put("A", 6.8261);
                    break;
                case "120":
                    //120M高 6.5921，K值 2.2118
                    weibullMap.put("K", 2.2118);
                    weibullMap.put("A", 6.5921);
                    break;
                case "100":
                    weibullMap.put("K", 2.2791);
                    weibullMap.put("A", 6.3441);
                    break;
                case "80":
                    weibullMap.put("K", 2.3103);
                    weibullMap.put("A", 6.0192);
                    break;
                case "50":
                    weibullMap.put("K", 2.1321);
                    weibullMap.put("A", 5.1506);
                    break;
                case "10":
                    //10M高 A值 2.7670，K值 1.3979
                    weibullMap.put("K", 1.3979);
                    weibullMap.put("A", 2.7670);
                    break;
                default:
                    break;
            }
        }

        // Only 140, 120, 100, 80, 50 and 10 are covered.
        if (eqId.equals("006176")) {
            switch (height) {
                case "140":
                    //140M高 A值 6.2948，K值 1.9357
                    weibullMap.put("K", 1.9357);
                    weibullMap.put("A", 6.2948);
                    break;
                case "120":
                    weibullMap.put("K", 1.9586);
                    weibullMap.put("A", 6.1376);
                    break;
                case "100":
                    weibullMap.put("K", 1.9705);
                    weibullMap.put("A", 5.8597);
                    break;
                case "80":
                    weibullMap.put("K", 2.0104);
                    weibullMap.put("A", 5.5225);
                    break;
                case "50":
                    weibullMap.put("K", 1.9529);
                    weibullMap.put("A", 4.8031);
                    break;
                case "10":
                    //10M高 A值 2.3355，K值 1.2855
                    weibullMap.put("K", 1.2855);
                    weibullMap.put("A", 2.3355);
                    break;
                default:
                    break;
            }
        }

        // This tower also covers only 140, 120, 100, 80, 50 and 10.
        if (eqId.equals("006177")) {
            switch (height) {
                case "140":
                    //140M高 A值 4.4368，K值 1.2722
                    weibullMap.put("K", 1.2722);
                    weibullMap.put("A", 4.4368);
                    break;
                case "120":
                    weibullMap.put("K", 2.0551);
                    weibullMap.put("A", 7.6533);
                    break;
                case "100":
                    weibullMap.put("K", 2.0960);
                    weibullMap.put("A", 7.4030);
                    break;
                case "80":
                    weibullMap.put("K", 2.1068);
                    weibullMap.put("A", 7.0421);
                    break;
                case "50":
                    weibullMap.put("K", 2.0880);
                    weibullMap.put("A", 6.2224);
                    break;
                case "10":
                    //10M高 A值 4.1920，K值 1.5369
                    weibullMap.put("K", 1.5369);
                    weibullMap.put("A", 4.1920);
                    break;
                default:
                    break;
            }
        }

        // Only 140, 80, 50 and 30 appear here. Any other height, including 10 and 120, gives an
        // empty map.
        if (eqId.equals("5301")) {
            switch (height) {
                case "140":
                    //140M高 A值 6.8085，K值 2.1764
                    weibullMap.put("K", 2.1764);
                    weibullMap.put("A", 6.8085);
                    break;
                case "80":
                    weibullMap.put("K", 2.2153);
                    weibullMap.put("A", 5.7274);
                    break;
                case "50":
                    weibullMap.put("K", 2.1356);
                    weibullMap.put("A", 4.6520);
                    break;
                case "30":
                    weibullMap.put("K", 2.1512);
                    weibullMap.put("A", 3.3297);
                    break;
                default:
                    break;
            }
        }

        // The 80 entry here holds K 2.1512 and A 3.3297, the same pair as the 30 entry in the
        // block above.
        if (eqId.equals("5302")) {
            switch (height) {
                case "140":
                    //140M高 A值 6.5693，K值 2.2344
                    weibullMap.put("K", 2.2344);
                    weibullMap.put("A", 6.5693);
                    break;
                case "80":
                    weibullMap.put("K", 2.1512);
                    weibullMap.put("A", 3.3297);
                    break;
                case "50":
                    weibullMap.put("K", 2.0785);
                    weibullMap.put("A", 4.5631);
                    break;
                case "30":
                    weibullMap.put("K", 1.9432);
                    weibullMap.put("A", 3.2876);
                    break;
                default:
                    break;
            }
        }

        // The id 5301 is tested a second time, and this block covers the same four heights.
        // Because both blocks run and write the same keys, these values replace the earlier ones:
        // "140" ends with K 2.1965 and A 7.1937, not 2.1764 and 6.8085.
        if (eqId.equals("5301")) {
            switch (height) {
                case "140":
                    //140M高 A值 7.1937，K值 2.1965
                    weibullMap.put("K", 2.1965);
                    weibullMap.put("A", 7.1937);
                    break;
                case "80":
                    weibullMap.put("K", 2.1861);
                    weibullMap.put("A", 6.4261);
                    break;
                case "50":
                    weibullMap.put("K", 2.1163);
                    weibullMap.put("A", 5.8209);
                    break;
                case "30":
                    weibullMap.put("K", 2.0290);
                    weibullMap.put("A", 5.0983);
                    break;
                default:
                    break;
            }
        }

        // This is the only tower with a 150 entry. It has no 70 or 30 entry.
        if (eqId.equals("7317")) {
            switch (height) {
                case "150":
                    //150M高 A值 4.8300，K值 1.2244
                    weibullMap.put("K", 1.2244);
                    weibullMap.put("A", 4.8300);
                    break;
                case "140":
                    //140M高 A值 5.2989，K值 1.3754
                    weibullMap.put("K", 1.3754);
                    weibullMap.put("A", 5.2989);
                    break;
                case "120":
                    weibullMap.put("K", 1.3838);
                    weibullMap.put("A", 5.1830);
                    break;
                case "100":
                    weibullMap.put("K", 1.4007);
                    weibullMap.put("A", 4.9545);
                    break;
                case "80":
                    weibullMap.put("K", 1.4293);
                    weibullMap.put("A", 4.7111);
                    break;
                case "50":
                    weibullMap.put("K", 1.4206);
                    weibullMap.put("A", 4.0650);
                    break;
                case "10":
                    //10M高 A值 1.8085，K值 1.2068
                    weibullMap.put("K", 1.2068);
                    weibullMap.put("A", 1.8085);
                    break;
                default:
                    break;
            }
        }

        // At most one height case runs per matching block, so the map never has more than the two
        // keys "K" and "A".
        return weibullMap;
    }


}
