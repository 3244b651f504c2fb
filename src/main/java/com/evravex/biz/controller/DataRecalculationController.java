/*
 * Endpoints for recalculating device data. One uploads a data file for a given equipment and
 * recorder number. The other two run a data check and a statistics check over a time window. Each
 * request goes unchanged to DataRecalculationService except that the epoch-millisecond bounds are
 * turned into Date objects, and the service's AjaxResult is returned as is.
 */
package com.evravex.biz.controller;

import com.evravex.biz.service.DataRecalculationService;
import com.evravex.common.core.domain.AjaxResult;

import java.util.Date;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/dataManagement/dataRecalculation")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
@Slf4j
public class DataRecalculationController {

    /**
     * Injected by field injection. The field is not final, so the Lombok constructor takes no
     * arguments for it.
     */
    @Autowired
    DataRecalculationService dataRecalculationService;

    @PostMapping("/uploadFileAnalysis")
    public AjaxResult uploadFileAnalysis(@RequestParam("file") MultipartFile file, @RequestParam("equipmentNo") String equipmentNo, @RequestParam("recorderNo") String recorderNo) {
        // All three request parameters are required by @RequestParam's default, so Spring rejects
        // a request that lacks any of them before this method runs.
        return dataRecalculationService.uploadFileAnalysis(file, equipmentNo, recorderNo);
    }

    @PostMapping("/dataCheck")
    public AjaxResult dataCheck(@RequestParam("startTime") Long startTime, @RequestParam("endTime") Long endTime, @RequestParam("equipmentNo") String equipmentNo) {
        // startTime and endTime are epoch milliseconds. For example, 0 becomes
        // 1970-01-01T00:00:00Z.
        return  dataRecalculationService.dataCheck(new Date(startTime), new Date(endTime),equipmentNo);
    }

    @PostMapping("/statisticsCheck")
    public AjaxResult statisticsCheck(@RequestParam("startTime")Long startTime,@RequestParam("endTime")Long endTime,@RequestParam("equipmentNo")String equipmentNo){
        return dataRecalculationService.statisticsCheck(new Date(startTime),new Date(endTime),equipmentNo);
    }

}
