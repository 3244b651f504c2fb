/*
 * Spring passes two configured folder paths through instance setters into static fields, so static
 * getters can read them anywhere. Each path is made absolute and normalized, with a relative
 * setting resolved against the working directory.
 */
package com.evravex.biz.util;

import java.io.File;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 文件目录配置（application.yml），取绝对路径
 */
@Component
public class FileUtil {

    /**
     * Null until Spring has created this bean and run its setters, so static callers before that
     * get null.
     */
    private static String enclosurePath;

    private static String systemFilePath;

    /** 测风塔附件目录，每个设备编号一个文件夹 */
    public static String getEnclosurePath() {
        return enclosurePath;
    }

    /** 系统文件目录 */
    public static String getSystemFilePath() {
        return systemFilePath;
    }

    @Value("${file.enclosurePath}")
    public void setEnclosurePath(String path) {
        enclosurePath = new File(path).toPath().toAbsolutePath().normalize().toString();
    }

    @Value("${file.systemFilePath}")
    public void setSystemFilePath(String path) {
        systemFilePath = new File(path).toPath().toAbsolutePath().normalize().toString();
    }
}
