/*
 * Holds one IMAP mailbox account. The mail reader lists every row and connects with its host,
 * port, user and password. Port 993 selects the imaps protocol, and any other port selects plain
 * imap.
 */
package com.evravex.biz.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 接收测风数据的邮箱账号（IMAP）
 */
@Data
@Accessors(chain = true)
@TableName("email")
public class Email implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键id */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    /** IMAP服务器 */
    private String host;

    /** IMAP端口 */
    private Integer port;

    /** 邮箱账号 */
    private String user;

    /** 邮箱密码 */
    private String password;
}
