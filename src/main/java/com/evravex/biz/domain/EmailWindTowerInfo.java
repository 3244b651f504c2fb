/*
 * Maps a row of email_wind_tower_info, holding only a device number beside its UUID id, which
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
 * 邮件测风塔信息
 */
@Data
@Accessors(chain = true)
@TableName("email_wind_tower_info")
public class EmailWindTowerInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键id */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /** 设备编号 */
    private String equipmentNo;
}
