/*
 * Splits the compass into sixteen named wind-direction sectors. Each sector carries a lower and an
 * upper bound in degrees and a Chinese compass-point name for display. All three values are set
 * once in the constructor and exposed only through getters.
 */
package com.evravex.biz.eunms;

import java.math.BigDecimal;

/**
 * @Description 风向枚举
 */
public enum WindDirectionEnum {
    /**
     * The sectors run in contiguous 22.5-degree steps from 0 to 360, and each upper bound equals
     * the next sector's lower bound. Which sector gets a boundary angle such as 22.5 depends on
     * the comparison the caller uses.
     */
    N(new BigDecimal(0), new BigDecimal(22.5),"北"),
    NNE(new BigDecimal(22.5), new BigDecimal(45),"北东北"),
    NE (new BigDecimal(45), new BigDecimal(67.5),"东北"),
    ENE (new BigDecimal(67.5), new BigDecimal(90),"东东北"),
    E (new BigDecimal(90), new BigDecimal(112.5),"东"),
    ESE (new BigDecimal(112.5), new BigDecimal(135.00),"东东南"),
    SE (new BigDecimal(135), new BigDecimal(157.5),"东南"),
    SSE (new BigDecimal(157.5), new BigDecimal(180),"南东南"),
    S (new BigDecimal(180), new BigDecimal(202.5),"南"),
    SSW (new BigDecimal(202.5), new BigDecimal(225),"南西南"),
    SW (new BigDecimal(225), new BigDecimal(247.5),"西南"),
    WSW (new BigDecimal(247.5), new BigDecimal(270),"西西南"),
    W (new BigDecimal(270), new BigDecimal(292.5),"西"),
    WNW (new BigDecimal(292.5), new BigDecimal(315),"西西北"),
    NW (new BigDecimal(315), new BigDecimal(337.5),"西北"),
    NNW (new BigDecimal(337.5), new BigDecimal(360),"北西北"),
    ;

    /** 区间下限 */
    private BigDecimal lower;

    /** 区间上限 */
    private BigDecimal upper;

    private String message;

    WindDirectionEnum(BigDecimal lower,BigDecimal upper,String message) {
        this.lower = lower;
        this.upper = upper;
        this.message=message;
    }

    public BigDecimal getLower() {
        return lower;
    }

    public BigDecimal getUpper() {
        return upper;
    }

    public String getMessage() {
        return message;
    }
}
