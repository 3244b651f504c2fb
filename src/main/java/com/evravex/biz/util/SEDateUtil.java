/*
 * Thin wrappers over DateTimeUtil that take a Date and use the default time zone. Days run from
 * 00:00:00 to 23:59:59, and months from the first at 00:00:00 to the last day at 23:59:59.
 */
package com.evravex.biz.util;

import java.util.Date;

/**
 * 起止时间工具类
 */
public class SEDateUtil {

    /** 当天开始时间 */
    public static Date getStartTimeOfCurrentDay(Date date) {
        return DateTimeUtil.getDayStartTime(date.getTime());
    }

    /** 当天结束时间 */
    public static Date getEndTimeOfCurrentDay(Date date) {
        return DateTimeUtil.getDayLastTime(date.getTime());
    }

    /** 当月开始时间 */
    public static Date getStartTimeOfCurrentMonth(Date date) {
        return DateTimeUtil.beginOfMonth(date);
    }

    /** 当月结束时间 */
    public static Date getEndTimeOfCurrentMonth(Date date) {
        return DateTimeUtil.endOfMonth(date);
    }
}
