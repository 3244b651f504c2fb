/*
 * Declares three operations keyed by equipment id that report through AjaxResult: processing an
 * uploaded multipart file together with a target file path, and two checks that each run over a
 * start and end Date range.
 */
package com.evravex.biz.service;

import com.evravex.common.core.domain.AjaxResult;

import java.util.Date;

import org.springframework.web.multipart.MultipartFile;

public interface DataRecalculationService {
    AjaxResult uploadFileAnalysis(MultipartFile file, String fileUrl, String equipmentId);
    AjaxResult dataCheck(Date startTime,Date endTime,String equipmentId);

    AjaxResult statisticsCheck(Date startTime,Date endTime,String equipmentId);
}
