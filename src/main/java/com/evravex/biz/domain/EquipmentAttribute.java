/*
 * Maps one row of the equipment_attribute table, describing an attribute by its explanation,
 * matching class field name, unit, equipment type and function. Lombok generates accessors with
 * chaining setters, and each column has an Excel title.
 */
package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.evravex.common.annotation.Excel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
@TableName("equipment_attribute")
public class EquipmentAttribute implements Serializable  {
    private static final long serialVersionUID = 1L;

    /**
     * Generated as a UUID string by MyBatis-Plus on insert if left unset.
     */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /** 属性的定义 */
    @Excel(name = "属性的定义")
    private String explanation;

    /** 属性所对应的的类的属性 */
    @Excel(name = "属性所对应的的类的属性")
    private String fieldName;

    /** 计量单位 */
    @Excel(name = "计量单位")
    private String measurementUnits;

    /** 设备类型 */
    @Excel(name = "设备类型")
    private String equipmentType;

    /** 属性作用 */
    @Excel(name = "属性作用")
    private String attributeFunction;

}
