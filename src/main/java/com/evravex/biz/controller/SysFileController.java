/*
 * Passes file requests under /dataQuery/systemFile straight to SysFileServiceImpl: listing a path,
 * downloading one file or a whole folder, deleting a named file and uploading a multipart file
 * into a path. Each handler forwards its raw request parameters unchanged and returns whatever the
 * service produces; this controller does no checking of path or name itself.
 */
package com.evravex.biz.controller;

import com.evravex.biz.service.impl.SysFileServiceImpl;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.NoArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
@RestController
@NoArgsConstructor(onConstructor = @__(@Autowired))
@RequestMapping("/dataQuery/systemFile")
public class SysFileController extends BaseController {

    @Autowired
    SysFileServiceImpl sysFileService;
    /**
     * 文件列表
     *
     * @param path
     * @return
     */
    @GetMapping("/fileList")
    public AjaxResult fileList(String path) {
        return sysFileService.getFileList(path);
    }

    /**
     * 文件下载
     *
     * @param request
     * @param response
     * @param path
     * @param name
     * @param type
     */
    @GetMapping("/downLoadFile")
    public void downLoadFile(HttpServletRequest request, HttpServletResponse response, String path, String name, String type) {


          // The service receives both request and response and the handler returns void, so output
          // reaches the client only through what the service writes to the response.
          sysFileService.downLoadFile(request, response, path, name, type);
    }

    /**
     * 删除文件
     *
     * @param path
     * @param name
     * @return
     */
    @PostMapping("/deleteFile")
    public AjaxResult deleteFile(String path, String name) {
        return sysFileService.deleteFile(path, name);
    }

    /**
     * 上传文件
     *
     * @param path
     * @param file
     * @return
     */
    @PostMapping("/upload")
    public AjaxResult upload(@RequestParam("path") String path, @RequestParam("file") MultipartFile file) {
        // Both parameters are required by @RequestParam, so a request lacking path or file is
        // rejected before the service is called.
        return sysFileService.upload(path, file);
    }

    /**
     * 文件夹批量下载
     *
     * @param request
     * @param response
     * @param path
     * @param name
     * @param type
     */
    @GetMapping("/downLoadFolder")
    public void downLoadFolder(HttpServletRequest request, HttpServletResponse response, String path, String name,String type) {

        sysFileService.downLoadFolder(request, response, path, name,type);


    }
}
