/*
 * MyBatis-Plus entity for one row of the statistics_situation table: the wind speeds averaged over
 * one device's data window, kept at eight heights from 140 m down to 10 m. Lombok's @Data
 * generates the accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each
 * setter return this, so values can be set in one chained expression. The id uses
 * IdType.ASSIGN_UUID, so MyBatis-Plus fills it with a UUID string on insert when it is left null.
 */
package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.evravex.common.annotation.Excel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 风况统计数据
 * </p>
 *
 */
@Data
@TableName("statistics_situation")
@Accessors(chain = true)
public class StatisticsSituation implements Serializable {

    /**
     * An explicit value stops Java serialization from deriving a version from the class shape, so
     * adding a speed field does not by itself break reading older serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 设备iid
     */
    @Excel(name = "设备iid")
    private String equipmentId;

    /**
     * 数据起止时间
     */
    @Excel(name = "数据起止时间")
    private String startTimeAndEndTime;

     /**
      * 140m平均风速
      */
     @Excel(name = "140m平均风速")
    private BigDecimal wsAve140;


    /**
     * 120m平均风速
     */
    @Excel(name = "120m平均风速")
    private BigDecimal wsAve120;


    /**
     * 100m平均风速
     */
@Excel(name = "100m平均风速")
   private BigDecimal wsAve100;


    /**
     * 80m平均风速
     */
@Excel(name = "80m平均风速")
   private BigDecimal wsAve80;


    /**
     * 70m平均风速
     */
@Excel(name = "70m平均风速")
   private BigDecimal wsAve70;


    /**
     * 50m平均风速
     */
@Excel(name = "50m平均风速")
   private BigDecimal wsAve50;


    /**
     * 30m平均风速
     */
@Excel(name = "30m平均风速")
   private BigDecimal wsAve30;


    /**
     * 10m平均风速
     */
@Excel(name = "10m平均风速")
   private BigDecimal wsAve10;



}
