/*
 * Declares file operations rooted at a caller-supplied path: listing, uploading, deleting, and
 * streaming either a single file or a folder into the servlet response. Because it extends
 * IService over WindTowerInfo, it also carries generic CRUD for that entity.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.common.core.domain.AjaxResult;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

public interface SysFileService extends IService<WindTowerInfo> {
    //获取文件列表
    public AjaxResult getFileList(String fileUrl);

    //下载
    public void downLoadFile(HttpServletRequest request, HttpServletResponse response, String fileUrl, String fileName,String type);

    public AjaxResult deleteFile(String fileUrl, String fileName);

    /**
     * Takes a directory path and returns nothing, so callers receive no outcome from the call.
     */
    public void doDeleteEmptyDir(String dir);

    public AjaxResult upload(String fileUrl, MultipartFile file);
    /**
     * Writes to the response the same way downLoadFile does, taking the same parameters but naming
     * a folder instead of a single file.
     */
    public void downLoadFolder(HttpServletRequest request, HttpServletResponse response, String fileUrl, String fileName,String type);
}
