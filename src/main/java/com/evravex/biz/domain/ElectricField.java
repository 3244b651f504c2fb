/*
 * Maps a row of the electric_field table, holding a station name and a UUID string id that
 * MyBatis-Plus assigns on insert; Lombok generates accessors and chaining setters.
 */
package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 场站信息
 */
@Data
@Accessors(chain = true)
@TableName("electric_field")
public class ElectricField implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键id */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /** 场站名称 */
    private String name;
}
