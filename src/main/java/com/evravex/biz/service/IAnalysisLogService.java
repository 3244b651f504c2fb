/*
 * IService for AnalysisLog that adds an unfiltered list fetch and a paged query, which filters by
 * a Long start and end time and a file path and returns a MyBatis-Plus Page.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.AnalysisLog;

import java.util.List;

public interface IAnalysisLogService extends IService<AnalysisLog> {

    List<AnalysisLog> getAllList();

    Page<AnalysisLog> findByTime(Integer pageNum, Integer pageSize, Long startTime, Long endTime, String fileUrl);
}
