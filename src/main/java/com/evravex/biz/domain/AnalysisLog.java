/*
 * Maps one row of the analysis_log table through MyBatis-Plus: a device number, a text status code
 * and a data date. The id is a UUID string assigned on insert. The Excel annotations mark which
 * columns export, and Lombok generates accessors whose setters return the object so calls can
 * chain.
 */
package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.evravex.common.annotation.Excel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备解析生命周期日志
 */
@Data
@Accessors(chain = true)
@TableName("analysis_log")
public class AnalysisLog implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键id */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /** 设备编号 */
    @Excel(name = "设备编号")
    private String equipmentId;

    /** 解析状态（1已解析 2解析失败 3上传解析） */
    @Excel(name = "解析状态")
    private String status;

    /** 数据日期 */
    @Excel(name = "数据日期")
    private Date time;
}
