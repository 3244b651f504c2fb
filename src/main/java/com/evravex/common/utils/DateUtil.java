package com.evravex.common.utils;

/**
 * 时间工具类，沿用Hutool的DateUtil
 */
public class DateUtil extends cn.hutool.core.date.DateUtil {
}
