/*
 * Date helpers built on Calendar in the JVM's default time zone: day and month bounds, offsets
 * from the current month, and text formatting. Day ends fall one second before the next midnight,
 * and month ends one second before the next month's first midnight. Callers stepping by these ends
 * add 1000 ms to reach the next period.
 */
package com.evravex.biz.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
public class DateTimeUtil {

    /**
     * 当天开始时间 00:00:00
     */
    public static Date getDayStartTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 当天最后时间 23:59:59
     */
    public static Date getDayLastTime(long time) {
        // 86,399,000 ms is 23 h 59 min 59 s, so milliseconds within the day's last second fall
        // after this end.
        return new Date(getDayStartTime(time).getTime() + 86399000L);
    }

    /**
     * 当年第一天
     */
    public static Date getYearDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDayStartTime(time));
        // Setting day of year 1 on a midnight time gives January 1, 00:00, of the same year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTime();
    }

    /**
     * 当月第一天 00:00:00
     */
    public static Date beginOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDayStartTime(date.getTime()));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 当月最后一天 23:59:59
     */
    public static Date endOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginOfMonth(date));
        calendar.add(Calendar.MONTH, 1);
        // One month is added to the first of the month and one second taken off, so a March date
        // gives April 1 00:00 minus 1 s, which is March 31 23:59:59.
        return new Date(calendar.getTimeInMillis() - 1000L);
    }

    /**
     * 前i个月的第一天
     */
    public static Date mouthOneDay(int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginOfMonth(new Date()));
        // Counts back from the first of the current month: i = 0 gives this month, i = 1 the month
        // before.
        calendar.add(Calendar.MONTH, -i);
        return calendar.getTime();
    }

    /**
     * 前i个月的最后一天
     */
    public static Date mouthLastDay(int i) {
        // The result is midnight at the start of that month's last day; if that month is February
        // in a non-leap year, this gives February 28 00:00.
        return getDayStartTime(endOfMonth(mouthOneDay(i)).getTime());
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String dateToStrLong(Date date) {
        // A new SimpleDateFormat per call avoids sharing one, since its instances are not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * 当前时间
     */
    public static Date getCurrentTimeForMinute() {
        return new Date();
    }

    /**
     * 日期字符串 yyyyMMdd
     */
    public static String getDay(long time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
    }

    /**
     * 今天零点的毫秒数
     */
    public static long getMillisecondsSubDay() {
        return getDayStartTime(System.currentTimeMillis()).getTime();
    }

    /**
     * 今年今日的指定月、时、分
     */
    public static Date strToDateLongYMDH(int month, Integer hour, String minute) {
        Calendar calendar = Calendar.getInstance();
        // month is Calendar's zero-based month, so 0 is January. Year and day of month stay
        // today's, so on the 31st, a 30-day month rolls into the next month under the lenient
        // default. A null hour fails unboxing, and a non-numeric minute throws
        // NumberFormatException.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
