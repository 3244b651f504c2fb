package com.evravex.biz.dto;

import lombok.Data;

/**
 * 文件列表项
 */
@Data
public class FileLogBean {
    /** 文件名 */
    private String fileName;

    /** 所在路径 */
    private String filePath;

    /** 修改时间 */
    private String fileTime;

    /** 类型（文件/文件夹） */
    private String fileType;
}
