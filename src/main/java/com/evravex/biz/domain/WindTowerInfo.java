/*
 * MyBatis-Plus entity for the wind_tower_info table, holding one wind measurement tower's
 * identity, equipment and recorder numbers, install time, maker and position. Speed and direction
 * layer heights are each kept as a single String, not as a list. Lombok supplies the accessors,
 * and the setters chain. The UUID key is generated on insert. Every other field carries an @Excel
 * header label.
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
import java.util.Date;

/**
 * <p>
 * 测风塔信息表
 * </p>
 *
 */
@Data
@TableName("wind_tower_info")
@Accessors(chain = true)
public class WindTowerInfo implements Serializable {

    /**
     * An explicit version keeps Java serialization of this entity stable when its fields change,
     * rather than relying on a version derived from the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键iD
     */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * 名称
     */
    @Excel(name = "名称")
    private String name;

    /**
     * 型号
     */
    @Excel(name = "型号")
    private String modelNumber;

    /**
     * 设备编号
     */
    @Excel(name = "设备编号")
    private String equipmentNo;

    /**
     * 记录仪编号
     */
    @Excel(name = "记录仪编号")
    private String recorderNo;

    /**
     * 测风塔风速层高
     */
    @Excel(name = "测风塔风速层高")
    private String heights;

    /**
     * 测风塔风向层高
     */
    @Excel(name = "测风塔风向层高")
    private String wdHeights;

    /**
     * 设备数据密码
     */
    @Excel(name = "设备数据密码")
    private String password;

    /**
     * 安装时间
     */
    @Excel(name = "安装时间")
    private Date installationTime;

    /**
     * 制造商
     */
    @Excel(name = "制造商")
    private String manufacturer;

    /**
     * 经度
     */
    @Excel(name = "经度")
    private BigDecimal longitude;

    /**
     * 纬度
     */
    @Excel(name = "纬度")
    private BigDecimal latitude;


}
