/*
 * Manages files on the server's disk for a web front end: listing a directory, streaming one file
 * or a zipped folder as a download, deleting comma-separated names and storing uploads. With no
 * path, the listing returns two root folders instead. Before that it creates the attachment folder
 * and one subfolder per wind tower equipment number. resolveInside joins a directory and a child
 * name, normalizes the result and refuses any child that lands outside that directory; deletion,
 * upload, zip naming and named downloads all go through it. Listing, deletion and upload report
 * errors as an AjaxResult, while the two download methods only log them.
 */
package com.evravex.biz.service.impl;

import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.dto.FileLogBean;
import com.evravex.biz.service.WindTowerInfoService;
import com.evravex.biz.util.CommonUtil;
import com.evravex.biz.util.FileUtil;
import com.evravex.common.core.domain.AjaxResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件管理
 *
 */
@Service
public class SysFileServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(SysFileServiceImpl.class);

    private final WindTowerInfoService windTowerInfoService;

    public SysFileServiceImpl(WindTowerInfoService windTowerInfoService) {
        this.windTowerInfoService = windTowerInfoService;
    }

    /**
     * 查询文件列表
     */
    public AjaxResult getFileList(String path)
    {
        // A non-empty path lists its direct entries in the order CommonUtil.getFileSort returns. A
        // null path throws inside the try and comes back as an error result.
        List<FileLogBean> wjList = new ArrayList<>();
        try {
            if (!path.isEmpty())
            {
                String filepath = path;
                List<File> fileList = CommonUtil.getFileSort(filepath);
                for(int i = 0; i <fileList.size(); i ++) {
                    FileLogBean fileLogBean = new FileLogBean();
                    fileLogBean.setFileName(fileList.get(i).getName());
                    fileLogBean.setFilePath(filepath);
                    fileLogBean.setFileTime(DateFormatUtils.format(fileList.get(i).lastModified(), "yyyy-MM-dd HH:mm:ss"));
                    // An entry that is neither a directory nor a regular file, such as one removed
                    // in the meantime, is added with no type set.
                    if (fileList.get(i).isDirectory()) {
                        fileLogBean.setFileType("\u6587\u4ef6\u5939");
                    }
                    if (fileList.get(i).isFile()) {
                        fileLogBean.setFileType("\u6587\u4ef6");
                    }
                    wjList.add(fileLogBean);
                }
            }else {
                FileLogBean fileLogBean = new FileLogBean();
                //定义系统文件夹
                String initPath = FileUtil.getSystemFilePath();
                // The folder is created before its lastModified is read, since File.lastModified
                // returns 0 for a path that does not exist.
                new File(initPath).mkdirs();
                //系统文件夹
                fileLogBean = new FileLogBean();
                fileLogBean.setFileName("\u7cfb\u7edf\u6587\u4ef6");
                fileLogBean.setFilePath(initPath);
                fileLogBean.setFileTime(DateFormatUtils.format(new File(initPath).lastModified(), "yyyy-MM-dd HH:mm:ss"));
                fileLogBean.setFileType("\u6587\u4ef6\u5939");
                wjList.add(fileLogBean);
                /**
                 * 测风塔附件
                 */
                initPath = FileUtil.getEnclosurePath();
                File file = new File(initPath);
                if(!file.exists()) {
                    file.mkdirs();
                }
                // Each tower gets a subfolder named by its equipment number under the attachment
                // folder, created on listing if missing, so it exists before anyone opens it.
                List<WindTowerInfo> windTowerInfoList = windTowerInfoService.list();
                for (WindTowerInfo w : windTowerInfoList) {
                    File files = new File(initPath+ File.separator+w.getEquipmentNo());
                    if(!files.exists()) {
                        files.mkdirs();
                    }
                }
                fileLogBean = new FileLogBean();
                fileLogBean.setFileName("\u6d4b\u98ce\u5854\u9644\u4ef6");
                fileLogBean.setFilePath(initPath);
                fileLogBean.setFileTime(DateFormatUtils.format(new File(initPath).lastModified(), "yyyy-MM-dd HH:mm:ss"));
                fileLogBean.setFileType("\u6587\u4ef6\u5939");
                wjList.add(fileLogBean);
            }
        } catch (RuntimeException e) {
            log.error("\u7cfb\u7edf\u9519\u8bef", e);
            return AjaxResult.error("\u83b7\u53d6\u6587\u4ef6\u5217\u8868\u5931\u8d25");
        }
        return AjaxResult.success(wjList);
    }

    /**
     * With an empty name, path is taken as the full file path and the download name is its last
     * segment, e.g. ".../logs/a.txt" downloads as "a.txt". Otherwise the file is name resolved
     * inside path. If opening the file fails, the response keeps the text type and gets no body.
     */
    public void downLoadFile(HttpServletRequest request, HttpServletResponse response,String path,String name,String type)
    {
        response.setContentType("text/html;charset=utf-8");
        //防止中文乱码的方法(如果不使用UTF-8的需要改变)
        try {
            request.setCharacterEncoding("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            log.error("\u7cfb\u7edf\u9519\u8bef\uff1a" + e1.getMessage(), e1);
        }
        String downLoadPath = path+ File.separator+name;
        if (name.isEmpty()) {
            name = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
            downLoadPath = path;
        }
        InputStream ins = null;
        BufferedInputStream bins = null;
        try {
            //创建文件,设置文件路径
            // 路径用 File.separator 拼接,兼容不同操作系统
            File df = new File(downLoadPath);
            // True whenever name was non-empty, since downLoadPath then differs from path.
            if (!downLoadPath.equals(path)) {
                df = resolveInside(path, name);
            }
            //打开文件输入流
            ins = new FileInputStream(df);
            //转化为缓冲字节流
            bins = new BufferedInputStream(ins);
            //获取要下载文件的输出流,用于向response对象中写字节流
            OutputStream outs = response.getOutputStream();

            //使用下载文件的输出流创建缓冲输出
            BufferedOutputStream bouts = new BufferedOutputStream(outs);
            //设置下载响应头
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(name, "UTF-8"));
            response.setContentType("application/x-msdownload; charset=utf-8");
            int bytesRead = 0;
            // Copies in 8192-byte chunks, so the file is never held in memory whole.
            byte[] buffer = new byte[8192];
            //写字节流数据
            while ((bytesRead = bins.read(buffer, 0, 8192)) != -1) {
                bouts.write(buffer, 0, bytesRead);
            }
            // Flushing before close pushes the last buffered bytes to the response before its
            // output stream is closed.
            bouts.flush();
            bouts.close();
        } catch (Exception e) {
            log.error("\u7cfb\u7edf\u9519\u8bef\uff1a" + e.getMessage(), e);
        } finally {
            // The input streams are closed in finally, so the file handle is released even when
            // the copy fails. Closing bins also closes ins, and the second close does no harm.
            if (bins != null) {
                try {
                    bins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every comma-separated name is resolved inside path and deleted. A name outside path throws,
     * which skips the names after it. A file that cannot be deleted stays in place with no error.
     * The refreshed listing of path is returned either way. An empty name resolves to path itself,
     * which File.delete removes only if that directory is empty.
     */
    public AjaxResult deleteFile(String path,String name)
    {
        /**
         * 拆分文件名
         */
        String[] names = name.split(",");
        try {
            if (names.length > 0)
            {
                for (String n : names)
                {
                    File df = resolveInside(path, n);
                    df.delete();
                }
            }

        } catch (RuntimeException e) {
            log.error("\u5220\u9664\u6587\u4ef6\u5f02\u5e38\uff1a" + e.getMessage(), e);
        }
        return getFileList(path);
    }

    /**
     * 删除空文件夹
     * @param dir
     */
    private static File resolveInside(String dir, String child) {
        // Both paths are made absolute and normalized before the check. For example, dir "/data/x"
        // with child "../y" gives "/data/y", which is refused. Path.startsWith compares whole name
        // elements, so "/data/xy" is not treated as inside "/data/x".
        Path base = Paths.get(dir + File.separator).toAbsolutePath().normalize();
        Path target = Paths.get(dir + File.separator + child).toAbsolutePath().normalize();
        if (!target.startsWith(base)) {
            throw new IllegalArgumentException("Invalid file path: " + child);
        }
        return target.toFile();
    }

    /**
     * File.delete removes a directory only when it is empty, so a non-empty folder is logged as
     * failed and left as is.
     */
    private static void doDeleteEmptyDir(String dir) {
        boolean success = (new File(dir)).delete();
        if (success) {
            log.info("Successfully deleted empty directory: " + dir);
        } else {
            log.info("Failed to delete empty directory: " + dir);
        }
    }

    /**
     * 上传文件
     */
    public AjaxResult upload(String path, MultipartFile file) {
        // The upload is stored under its original filename inside path. Success returns 1, and any
        // failure, including a refused name, returns the exception message.
        try {
            File target = resolveInside(path, file.getOriginalFilename());
            file.transferTo(target);
            log.info("\u4e0a\u4f20\u6587\u4ef6\u6210\u529f");
            return AjaxResult.success(1);
        } catch (Exception ex) {
            log.error("\u4e0a\u4f20\u5931\u8d25" + ex);
            return AjaxResult.error(ex.getMessage());
        }
    }

    /**
     * 压缩文件下载
     */
    public void downLoadFolder(HttpServletRequest request, HttpServletResponse response,String path, String name,String type){
        // Builds a zip named name + ".zip" inside path from path's top-level entries, streams it
        // through downLoadFile, then deletes it.
        response.setContentType("text/html;charset=utf-8");
        //防止中文乱码的方法(如果不使用UTF-8的需要改变)
        try {
            request.setCharacterEncoding("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            log.error("\u7cfb\u7edf\u9519\u8bef\uff1a" + e1.getMessage(), e1);
        }
        try {
            String downLoad = path+ File.separator;
            String zipName = resolveInside(path, name+".zip").getPath();
            List<File> fileList = new ArrayList<File>();
            // listFiles returns null when path is not a readable directory, which throws at
            // files.length and lands in the catch below. The folder is listed before the zip
            // exists, so the zip never contains itself.
            File[] files = new File(downLoad).listFiles();
            String[] strDir = new String[files.length];
            for(File file : files) {
                if(file.isDirectory()) {
                    File[] files1 = file.listFiles();
                    fileList.addAll(Arrays.asList(files1));
                } else {
                    fileList.add(file);
                }
            }
            for (int i=0;i<files.length;i++)
            {
                strDir[i] = files[i].toString();
            }
            //创建一个压缩包
            FileOutputStream fos2 = new FileOutputStream(new File(zipName));
            //把需要多文件打成一个压缩包输出
            CommonUtil.toZip(strDir, fos2,true);
            /**
             * 调用文件下载
             */
            downLoadFile(request,response,path,name+".zip",type);
            /**
             * 删除压缩包
             */
            File deleteFile = new File(zipName);
            // Runs once downLoadFile returns, whether or not the download worked, since
            // downLoadFile catches its own errors.
            deleteFile.delete();
        }catch (Exception e){
            log.error("\u7cfb\u7edf\u9519\u8bef\uff1a"+e.getMessage(),e);
        }
    }
}
