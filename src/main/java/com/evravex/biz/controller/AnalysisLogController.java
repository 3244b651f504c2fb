/*
 * REST endpoints over device parsing life-cycle log records under /dataQuery/log. Each call goes
 * to IAnalysisLogService. Listing and export share buildQueryParams, so both filter the same way.
 * Listing is paged through startPage and getDataTable from BaseController. The single-record,
 * create, edit and delete endpoints are one-line pass-throughs that map the service's boolean to 1
 * or 0 for toAjax. dayLog and findByTime hand their work to service-specific queries.
 */
package com.evravex.biz.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evravex.biz.domain.AnalysisLog;
import com.evravex.biz.service.IAnalysisLogService;
import com.evravex.common.annotation.Log;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;
import com.evravex.common.enums.BusinessType;
import com.evravex.common.utils.poi.ExcelUtil;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备解析生命周期日志控制器
 *
 */
@RestController
@RequestMapping("/dataQuery/log")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class AnalysisLogController extends BaseController {

    private final IAnalysisLogService iAnalysisLogService;

    /**
     * 查询设备解析生命周期日志列表
     */
    @PreAuthorize("@ss.hasPermi('client:log:list')")
    @GetMapping("/list")
    public TableDataInfo list(AnalysisLog analysisLog) {
        // Paging is started before the wrapper is built and the list query runs, and getDataTable
        // wraps the resulting list for the table response.
        startPage();
        LambdaQueryWrapper<AnalysisLog> queryWrapper = buildQueryParams(analysisLog);
        List<AnalysisLog> list = iAnalysisLogService.list(queryWrapper);
        return getDataTable(list);
    }

    /**
     * 查询设备解析生命周期日志列表
     */
    @GetMapping("/dayLog")
    public TableDataInfo getDaylist() {
        // Takes no filter or paging parameters. It returns whatever getAllList yields, wrapped as
        // table data.
        List<AnalysisLog> list = iAnalysisLogService.getAllList();
        return getDataTable(list);
    }

    /**
     * 导出设备解析生命周期日志列表
     */
    @PreAuthorize("@ss.hasPermi('client:log:export')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, AnalysisLog analysisLog) {
        // Export uses the same filters as the list endpoint but does not call startPage, so the
        // spreadsheet holds every matching row rather than one page.
        LambdaQueryWrapper<AnalysisLog> queryWrapper = buildQueryParams(analysisLog);
        List<AnalysisLog> list = iAnalysisLogService.list(queryWrapper);
        ExcelUtil<AnalysisLog> util = new ExcelUtil<AnalysisLog>(AnalysisLog.class);
        util.exportExcel(response, list, "【请填写功能名称】数据");
    }

    /**
     * 获取设备解析生命周期日志详细信息
     */
    @PreAuthorize("@ss.hasPermi('client:log:query')")
    @GetMapping("/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id) {
        return AjaxResult.success(iAnalysisLogService.getById(id));
    }

    /**
     * 新增设备解析生命周期日志
     */
    @PreAuthorize("@ss.hasPermi('client:log:add')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody AnalysisLog analysisLog) {
        // save returns a boolean, and it is turned into 1 or 0 so toAjax can build the success or
        // failure response.
        return toAjax(iAnalysisLogService.save(analysisLog) ? 1 : 0);
    }

    /**
     * 修改设备解析生命周期日志
     */
    @PreAuthorize("@ss.hasPermi('client:log:edit')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody AnalysisLog analysisLog) {
        return toAjax(iAnalysisLogService.updateById(analysisLog) ? 1 : 0);
    }

    /**
     * 删除设备解析生命周期日志
     */
    @PreAuthorize("@ss.hasPermi('client:log:remove')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids) {
        // Spring splits a path such as /a1,b2 into the array ["a1", "b2"], so several records can
        // be deleted in one call.
        return toAjax(iAnalysisLogService.removeByIds(Arrays.asList(ids)) ? 1 : 0);
    }


    /**
     * The paging numbers, time bounds and equipment id go to the service unchanged, including
     * nulls when they are omitted. The service's Page result is returned directly, not wrapped in
     * TableDataInfo.
     */
    @GetMapping("/findByTime")
    public Page findByTime(Integer current, Integer size, Long startTime, Long endTime, String equipmentId) {
        return iAnalysisLogService.findByTime(current, size, startTime, endTime, equipmentId);
    }

    /**
     * 封装查询参数
     */
    private LambdaQueryWrapper<AnalysisLog> buildQueryParams(AnalysisLog analysisLog) {
        // Conditions added below are joined with AND. If no field is set, the wrapper has no
        // conditions and matches every row.
        LambdaQueryWrapper<AnalysisLog> queryWrapper = Wrappers.lambdaQuery();

        // 根据 equipmentId 精确查找
        if (StrUtil.isNotBlank(analysisLog.getEquipmentId())) {
            // A blank or whitespace-only equipmentId is ignored rather than matched as an empty
            // string. For example, equipmentId "" with status 1 filters on status = 1 only.
            queryWrapper.eq(AnalysisLog::getEquipmentId, analysisLog.getEquipmentId());
        }

        // Status and time are tested only for null, so a value such as 0 still becomes an equality
        // filter.
        if (ObjectUtil.isNotNull(analysisLog.getStatus())) {
            queryWrapper.eq(AnalysisLog::getStatus, analysisLog.getStatus());
        }
        // 根据 time 精确查找
        if (ObjectUtil.isNotNull(analysisLog.getTime())) {
            queryWrapper.eq(AnalysisLog::getTime, analysisLog.getTime());
        }

        return queryWrapper;
    }
}
