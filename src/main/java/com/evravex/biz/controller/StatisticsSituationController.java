/*
 * Exposes create, read, update, delete, paged listing and spreadsheet export for
 * StatisticsSituation records under /client/situation, each guarded by its own client:situation
 * permission. The list and export endpoints share buildQueryParams, which turns the filled fields
 * of the bound request object into equality conditions, so one filter gives the same rows in both.
 * Only list calls startPage before querying. Single-record and write endpoints go straight to the
 * injected service, and the write endpoints turn its boolean outcome into a response through
 * toAjax.
 */
package com.evravex.biz.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.evravex.biz.domain.StatisticsSituation;
import com.evravex.biz.service.StatisticsSituationService;
import com.evravex.common.annotation.Log;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;
import com.evravex.common.enums.BusinessType;
import com.evravex.common.utils.poi.ExcelUtil;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/client/situation")
@AllArgsConstructor
public class StatisticsSituationController extends BaseController {

    /**
     * Final and filled through the Lombok all-arguments constructor, so Spring injects the service
     * by constructor; adding another final field adds a constructor argument that must also
     * resolve to a bean.
     */
    private final StatisticsSituationService iStatisticsSituationService;

    /**
     * 查询风塔维护统计列表
     */
    @PreAuthorize("@ss.hasPermi('client:situation:list')")
    @GetMapping("/list")
    public TableDataInfo list(StatisticsSituation statisticsSituation) {
        // startPage is called directly before the list query with nothing in between; export does
        // not call it, so its query returns every matching row.
        startPage();
        LambdaQueryWrapper<StatisticsSituation> queryWrapper = buildQueryParams(statisticsSituation);
        List<StatisticsSituation> list = iStatisticsSituationService.list(queryWrapper);
        return getDataTable(list);
    }

    /**
     * 导出风塔维护统计列表
     */
    @PreAuthorize("@ss.hasPermi('client:situation:export')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, StatisticsSituation statisticsSituation) {
        LambdaQueryWrapper<StatisticsSituation> queryWrapper = buildQueryParams(statisticsSituation);
        List<StatisticsSituation> list = iStatisticsSituationService.list(queryWrapper);
        ExcelUtil<StatisticsSituation> util = new ExcelUtil<StatisticsSituation>(StatisticsSituation.class);
        // The workbook is written straight into the servlet response, which is why this handler
        // returns void instead of an AjaxResult.
        util.exportExcel(response, list, "【请填写功能名称】数据");
    }

    /**
     * 获取风塔维护统计详细信息
     */
    @PreAuthorize("@ss.hasPermi('client:situation:query')")
    @GetMapping("/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id) {
        // The id stays a String from the path; when no row matches, getById yields null and that
        // null is still wrapped in a success response.
        return AjaxResult.success(iStatisticsSituationService.getById(id));
    }

    /**
     * 新增风塔维护统计
     */

    @PreAuthorize("@ss.hasPermi('client:situation:add')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody StatisticsSituation statisticsSituation) {
        // The service's boolean outcome is mapped to 1 or 0 so toAjax can report success or
        // failure from a row-count style value.
        return toAjax(iStatisticsSituationService.save(statisticsSituation) ? 1 : 0);
    }

    /**
     * 修改风塔维护统计
     */
    @PreAuthorize("@ss.hasPermi('client:situation:edit')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody StatisticsSituation statisticsSituation) {
        return toAjax(iStatisticsSituationService.updateById(statisticsSituation) ? 1 : 0);
    }

    /**
     * 删除风塔维护统计
     */
    @PreAuthorize("@ss.hasPermi('client:situation:remove')")
    @Log(title = "【请填写功能名称】", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids) {
        // Spring splits a comma-separated path segment such as 3,7,9 into the array, and all three
        // ids go to one removeByIds call.
        return toAjax(iStatisticsSituationService.removeByIds(Arrays.asList(ids)) ? 1 : 0);
    }

    /**
     * Each check adds a condition only when the bound field has a value, and MyBatis-Plus joins
     * the added conditions with AND. With every field empty the wrapper has no conditions and
     * matches all rows. For example, equipmentId T01 with wsAve80 set and all else null gives
     * equipmentId = T01 AND wsAve80 = that value.
     */
    private LambdaQueryWrapper<StatisticsSituation> buildQueryParams(StatisticsSituation statisticsSituation) {
        LambdaQueryWrapper<StatisticsSituation> queryWrapper = Wrappers.lambdaQuery();
        if (StrUtil.isNotBlank(statisticsSituation.getEquipmentId())) {
            queryWrapper.eq(StatisticsSituation::getEquipmentId, statisticsSituation.getEquipmentId());
        }
        // The combined time field is compared by exact string equality, not parsed into a range,
        // so a request must send the stored text verbatim; a whitespace-only value counts as blank
        // and is ignored.
        if (StrUtil.isNotBlank(statisticsSituation.getStartTimeAndEndTime())) {
            queryWrapper.eq(StatisticsSituation::getStartTimeAndEndTime, statisticsSituation.getStartTimeAndEndTime());
        }
        // The numeric averages are tested with isNotNull, so a zero value still adds a condition
        // while an absent one does not.
        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve140())) {
            queryWrapper.eq(StatisticsSituation::getWsAve140, statisticsSituation.getWsAve140());
        }
        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve120())) {
            queryWrapper.eq(StatisticsSituation::getWsAve120, statisticsSituation.getWsAve120());
        }
        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve100())) {
            queryWrapper.eq(StatisticsSituation::getWsAve100, statisticsSituation.getWsAve100());
        }
        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve80())) {
            queryWrapper.eq(StatisticsSituation::getWsAve80, statisticsSituation.getWsAve80());
        }
        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve70())) {
            queryWrapper.eq(StatisticsSituation::getWsAve70, statisticsSituation.getWsAve70());
        }

        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve50())) {
            queryWrapper.eq(StatisticsSituation::getWsAve50, statisticsSituation.getWsAve50());
        }
        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve30())) {
            queryWrapper.eq(StatisticsSituation::getWsAve30, statisticsSituation.getWsAve30());
        }
        if (ObjectUtil.isNotNull(statisticsSituation.getWsAve10())) {
            queryWrapper.eq(StatisticsSituation::getWsAve10, statisticsSituation.getWsAve10());
        }
        return queryWrapper;
    }
}
