/*
 * Defines the three time granularities: year, month and day.
 */
package com.evravex.biz.eunms;

/**
 * @Description 时间维度
 */
public enum TimeDimension {
    year, month, day
}
