/*
 * Returns local midnight of the given instant as epoch milliseconds, boxed as a Long.
 */
package com.evravex.biz.util;

/**
 * 时刻工具类
 */
public class DateMomentUtil {

    /**
     * 当天零点的毫秒数
     */
    public static Long getDayStartTime(long time) {
        return DateTimeUtil.getDayStartTime(time).getTime();
    }
}
