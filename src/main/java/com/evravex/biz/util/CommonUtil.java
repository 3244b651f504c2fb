/*
 * Lists a folder's files newest first and zips files or folders onto a stream. toZip wraps the
 * caller's stream and closes it when done. compress walks folders recursively, writing one entry
 * per file and, when the structure is kept, one per folder.
 */
package com.evravex.biz.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 通用文件工具类
 */
public class CommonUtil {

    /**
     * 目录下的文件，按修改时间倒序
     */
    public static List<File> getFileSort(String path) {
        File[] files = new File(path).listFiles();
        // listFiles returns null for a missing path or a plain file, which becomes an empty list.
        List<File> list = files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
        // Sorted by last-modified time, newest first; the sort is stable, so equal times keep the
        // listing order.
        list.sort(Comparator.comparingLong(File::lastModified).reversed());
        return list;
    }

    /**
     * 多个文件或文件夹压缩成zip
     *
     * @param files            文件路径
     * @param out              输出流
     * @param keepDirStructure 是否保留目录结构
     */
    public static void toZip(String[] files, OutputStream out, boolean keepDirStructure) throws IOException {
        // Closing the zip stream also closes out, so the caller cannot write to it afterwards.
        try (ZipOutputStream zos = new ZipOutputStream(out)) {
            for (String path : files) {
                File file = new File(path);
                // Top-level entries are named by file name alone, so two inputs with the same name
                // give duplicate entries, and ZipOutputStream throws a ZipException.
                compress(file, zos, file.getName(), keepDirStructure);
            }
        }
    }

    private static void compress(File file, ZipOutputStream zos, String name, boolean keepDirStructure) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (keepDirStructure) {
                // An entry ending in "/" records the folder, so empty folders still appear in the
                // archive.
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
            }
            for (File child : children == null ? new File[0] : children) {
                // Without the structure, nested files flatten to bare names, so dir/a.txt and
                // dir/sub/a.txt both become "a.txt".
                compress(child, zos, keepDirStructure ? name + "/" + child.getName() : child.getName(), keepDirStructure);
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            // Copies the file's bytes into the open entry, which is closed next so the following
            // entry can start.
            in.transferTo(zos);
        }
        zos.closeEntry();
    }
}
