/*
 * Maps one row of the display_config table to a Serializable bean. Lombok generates getters and
 * setters, and each setter returns the object so calls can be chained. Each String column also
 * carries an Excel column title.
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
@TableName("display_config")
public class DisplayConfig implements Serializable  {
    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus fills this primary key with a generated UUID string on insert when it is left
     * null, so callers need not set it.
     */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /** 展示标识 */
    @Excel(name = "展示标识")
    private String displaySign;

    /** 可显示代码 */
    @Excel(name = "可显示代码")
    private String showCode;

    /** 可隐藏代码 */
    @Excel(name = "可隐藏代码")
    private String hiddenCode;

    /** 备用a */
    @Excel(name = "备用a")
    private String backupa;

    /** 备用b */
    @Excel(name = "备用b")
    private String backupb;

    /** 备用c */
    @Excel(name = "备用c")
    private String backupc;

    /** 备用d */
    @Excel(name = "备用d")
    private String backupd;

    /** 备用e */
    @Excel(name = "备用e")
    private String backupe;

    /** 备用f */
    @Excel(name = "备用f")
    private String backupf;

}
