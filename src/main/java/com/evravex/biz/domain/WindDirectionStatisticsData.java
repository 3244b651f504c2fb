/*
 * Stores one statistic per device, equipment_attribute id, direction and time in
 * wind_direction_statistics_data. Direction is kept as the text name of a direction enum constant.
 * The value is a BigDecimal, so stored figures keep their scale, and the id is a UUID string
 * assigned on insert.
 */
package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 风向玫瑰图统计数据
 */
@Data
@Accessors(chain = true)
@TableName("wind_direction_statistics_data")
public class WindDirectionStatisticsData implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键id */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /** 设备编号 */
    private String equipmentId;

    /** 设备属性id（equipment_attribute） */
    private String ebId;

    /** 风向（WindDirectionEnum） */
    private String direction;

    /** 统计值 */
    private BigDecimal value;

    /** 时间 */
    private Date time;
}
