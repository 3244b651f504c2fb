/*
 * Response body as a map holding a numeric code, a message and, only when given, a data entry;
 * success uses code 200 and error uses 500.
 */
package com.evravex.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒
 */
public class AjaxResult extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public static final String CODE_TAG = "code";
    public static final String MSG_TAG = "msg";
    public static final String DATA_TAG = "data";

    public AjaxResult(int code, String msg, Object data) {
        put(CODE_TAG, code);
        put(MSG_TAG, msg);
        // A null payload leaves the data key out, so success(null) carries only code and msg.
        if (data != null) {
            put(DATA_TAG, data);
        }
    }

    /** 返回成功数据 */
    public static AjaxResult success(Object data) {
        return new AjaxResult(200, "操作成功", data);
    }

    /** 返回错误消息 */
    public static AjaxResult error(String msg) {
        return new AjaxResult(500, msg, null);
    }
}
