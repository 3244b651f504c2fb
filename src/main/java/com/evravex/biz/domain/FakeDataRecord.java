/*
 * Records one reading for an equipment number at a given time, the reason it was judged
 * irrational, and its original and corrected values. It is a Lombok bean with chaining setters and
 * Excel titles.
 */
package com.evravex.biz.domain;

import com.evravex.common.annotation.Excel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Digits;

import nonapi.io.github.classgraph.json.Id;

@Data
@Accessors(chain = true)
public class FakeDataRecord {
    /**
     * Judgment kinds for a value; the irrationalDataType field below holds the judgment as a
     * String, not as this enum.
     */
    public enum IrrationalDataType {
        /**
         * 超过最大值
         */
        OverMax,
        /**
         * 低于最小值
         */
        LowerMin,
        /**
         * 死值
         */
        DeadVal,
        /**
         * 突变值
         */
        SuddenChange,
        /**
         * 正常数据
         */
        Rational,
        /**
         * 其它情况
         */
        Other
    }

    @Id
    private String id;

    @Excel(name = "时间")
    private Date time;

    /**
     * 设备编号
     */
    @Excel(name = "设备编号")
    private Integer equipmentNo;

    /**
     * 不合理数据的判定原因
     */
    @Excel(name = "不合理数据的判定原因")
    private String irrationalDataType;

    @Excel(name = "原始值")
    @Digits(integer=10, fraction=2)
    private BigDecimal originalValue = new BigDecimal(-99);

    @Excel(name = "修正值")
    @Digits(integer=10, fraction=2)
    private BigDecimal correctionValue = new BigDecimal(-99);

}
