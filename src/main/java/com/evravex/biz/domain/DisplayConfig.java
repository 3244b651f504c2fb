package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.evravex.common.annotation.Excel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Row of the display_config table. Lombok generates getters, setters, equals and hashCode, and
 * setters return this so calls can be chained.
 */
@Data
@Accessors(chain = true)
@TableName("display_config")
public class DisplayConfig implements Serializable  {
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus fills this with a generated UUID string on insert when it is null, so callers
     * need not set it.
     */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /**
     * These Excel names and converter expressions are unfilled template placeholders, so exported
     * column headers show the literal "${comment}" text.
     */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String displaySign;

    /** 可显示代码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String showCode;

    /** 可隐藏代码 */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String hiddenCode;

    /** 备用a */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String backupa;

    /** 备用b */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String backupb;

    /** 备用c */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String backupc;

    /** 备用d */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String backupd;

    /** 备用e */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String backupe;

    /** 备用f */
    @Excel(name = "${comment}", readConverterExp = "$column.readConverterExp()")
    private String backupf;

}
