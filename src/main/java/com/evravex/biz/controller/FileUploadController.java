/*
 * Saves uploaded files under the attachment directory from FileUtil, in a subfolder named by the
 * equipment id, keeping each file's own name. A file whose resolved path would land outside that
 * directory is skipped. Failures on single files are printed and do not stop the rest. The
 * endpoint answers "1" in every case.
 */
package com.evravex.biz.controller;

import com.evravex.biz.util.FileUtil;
import com.evravex.common.core.controller.BaseController;

import java.io.File;
import java.io.IOException;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/dataQuery/upload")
@Slf4j
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class FileUploadController extends BaseController {
    @PostMapping
    public String upload(@RequestParam("file") MultipartFile[] equipmentFile,String eqId) {
        // With an empty array, the loop is skipped and the method still returns "1".
        if (equipmentFile.length > 0) {
            for (MultipartFile file : equipmentFile) {
                String originalFilename = file.getOriginalFilename();
                File file1 = new File("");
                try {
                    FileUtil.getEnclosurePath();
                    // For example, with eqId "T1" and the file name "a.csv", the target is
                    // <enclosurePath>/T1/a.csv.
                    String route = FileUtil.getEnclosurePath() + File.separator +eqId+File.separator;
                    File folder = new File(route);
                    File target = new File(route + originalFilename);
                    // 只允许写入附件目录内
                    String basePath = new File(FileUtil.getEnclosurePath()).getCanonicalPath() + File.separator;
                    if (!target.getCanonicalPath().startsWith(basePath)) {
                        // The file is skipped without creating its folder and without any report
                        // to the caller.
                        continue;
                    }
                    if (!folder.exists()) {
                        // Missing folders are created only after the target has passed the
                        // directory check.
                        folder.mkdirs();
                    }
                    file.transferTo(target);
                } catch (IOException e) {
                    // An IOException on one file is printed, and the loop moves on to the next
                    // file.
                    e.printStackTrace();
                }
            }
        }

        return "1";
    }

}
