/*
 * Manages measurement tower records under /dataQuery/windTowerStatusInfo: filtered paged listing,
 * a full sorted listing, spreadsheet export, lookup by id, create, update and batch delete, plus
 * dashboard and equipment-number paging queries that go directly to WindTowerInfoService. list and
 * export build their filter with the same buildQueryParams, so one filter yields the same rows in
 * both, and only list calls startPage before querying. Write endpoints turn the service's boolean
 * outcome into 1 or 0 for toAjax. Seven of the nine endpoints carry a
 * dataQuery:windTowerStatusInfo permission check, and export and the three write endpoints are
 * also recorded through @Log.
 */
package com.evravex.biz.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.service.WindTowerInfoService;
import com.evravex.common.annotation.Log;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;
import com.evravex.common.enums.BusinessType;
import com.evravex.common.utils.poi.ExcelUtil;

import java.util.Arrays;
import java.util.Comparator;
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

/**
 * 测风塔信息Controller
 */
@RestController
@RequestMapping("/dataQuery/windTowerStatusInfo")
@AllArgsConstructor
public class WindTowerInfoController extends BaseController {

    /**
     * Final field filled through the Lombok all-arguments constructor, so Spring injects it by
     * constructor.
     */
    private final WindTowerInfoService iNWindTowerInfoService;

    /**
     * 查询测风塔信息列表
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusInfo:list')")
    @GetMapping("/list")
    public TableDataInfo list(WindTowerInfo windTowerInfo) {
        // startPage runs directly before the list query; export and listAll do not call it.
        startPage();
        LambdaQueryWrapper<WindTowerInfo> queryWrapper = buildQueryParams(windTowerInfo);
        List<WindTowerInfo> list = iNWindTowerInfoService.list(queryWrapper);
        return getDataTable(list);
    }

    /**
     * Guarded by the same list permission as the paged list rather than a separate one.
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusInfo:list')")
    @GetMapping("/listAll")
    public TableDataInfo listAll() {
        List<WindTowerInfo> windTowerInfos = iNWindTowerInfoService.list();
        // Sorting happens in memory in natural String order, so T10 sorts before T2; a null
        // equipment number makes Comparator.comparing throw a NullPointerException.
        windTowerInfos.sort(Comparator.comparing(WindTowerInfo::getEquipmentNo));
        return getDataTable(windTowerInfos);
    }

    /**
     * 导出测风塔信息列表
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusInfo:export')")
    @Log(title = "测风塔信息", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, WindTowerInfo windTowerInfo) {
        LambdaQueryWrapper<WindTowerInfo> queryWrapper = buildQueryParams(windTowerInfo);
        List<WindTowerInfo> list = iNWindTowerInfoService.list(queryWrapper);
        ExcelUtil<WindTowerInfo> util = new ExcelUtil<WindTowerInfo>(WindTowerInfo.class);
        util.exportExcel(response, list, "测风塔信息数据");
    }

    /**
     * 获取测风塔信息详细信息
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusInfo:query')")
    @GetMapping("/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id) {
        // When no tower has this id, getById yields null and that null is still wrapped in a
        // success response.
        return AjaxResult.success(iNWindTowerInfoService.getById(id));
    }

    /**
     * 新增测风塔信息
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusInfo:add')")
    @Log(title = "测风塔信息", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody WindTowerInfo windTowerInfo) {
        return toAjax(iNWindTowerInfoService.save(windTowerInfo) ? 1 : 0);
    }

    /**
     * 修改测风塔信息
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusInfo:edit')")
    @Log(title = "测风塔信息", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody WindTowerInfo windTowerInfo) {
        return toAjax(iNWindTowerInfoService.updateById(windTowerInfo) ? 1 : 0);
    }

    /**
     * 删除测风塔信息
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusInfo:remove')")
    @Log(title = "测风塔信息", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids) {
        // Spring splits a comma-separated path segment such as 3,7,9 into the array, and all ids
        // go to one removeByIds call.
        return toAjax(iNWindTowerInfoService.removeByIds(Arrays.asList(ids)) ? 1 : 0);
    }

    @GetMapping("/dashAllWindInfo")
    public TableDataInfo getDashAllWindInfo() {
        // The service's list is wrapped for table output without any filter or paging from this
        // controller.
        return getDataTable(iNWindTowerInfoService.getDashAllWindInfo());
    }

    /**
     * 分页查询,无需鉴权
     * @param current
     * @param size
     * @param equipmentNo
     * @return
     */
    @GetMapping("/pageByEquipmentNo")
    public Page pageByEquipmentNo(Integer current, Integer size,String equipmentNo){
        // current and size bind as Integers, so omitted values reach the service as null; the
        // service's Page is returned as the raw response body rather than wrapped in AjaxResult or
        // TableDataInfo.
        return iNWindTowerInfoService.pageByEquipmentNo(current,size,equipmentNo);
    }

    /**
     * Builds AND-joined conditions from the filled fields. Name alone uses like, which
     * MyBatis-Plus turns into a contains match, so North matches North Ridge 2; every other field
     * needs exact equality. With nothing set the wrapper is empty and selects every tower.
     */
    private LambdaQueryWrapper<WindTowerInfo> buildQueryParams(WindTowerInfo windTowerInfo) {
        LambdaQueryWrapper<WindTowerInfo> queryWrapper = Wrappers.lambdaQuery();
        if (StrUtil.isNotBlank(windTowerInfo.getName())) {
            queryWrapper.like(WindTowerInfo::getName, windTowerInfo.getName());
        }
        if (StrUtil.isNotBlank(windTowerInfo.getModelNumber())) {
            queryWrapper.eq(WindTowerInfo::getModelNumber, windTowerInfo.getModelNumber());
        }
        if (StrUtil.isNotBlank(windTowerInfo.getEquipmentNo())) {
            queryWrapper.eq(WindTowerInfo::getEquipmentNo, windTowerInfo.getEquipmentNo());
        }
        // Installation time, longitude and latitude are checked with isNotNull rather than
        // isNotBlank and matched exactly, so coordinates must equal the stored values precisely.
        if (ObjectUtil.isNotNull(windTowerInfo.getInstallationTime())) {
            queryWrapper.eq(WindTowerInfo::getInstallationTime, windTowerInfo.getInstallationTime());
        }
        if (StrUtil.isNotBlank(windTowerInfo.getManufacturer())) {
            queryWrapper.eq(WindTowerInfo::getManufacturer, windTowerInfo.getManufacturer());
        }
        if (ObjectUtil.isNotNull(windTowerInfo.getLongitude())) {
            queryWrapper.eq(WindTowerInfo::getLongitude, windTowerInfo.getLongitude());
        }
        if (ObjectUtil.isNotNull(windTowerInfo.getLatitude())) {
            queryWrapper.eq(WindTowerInfo::getLatitude, windTowerInfo.getLatitude());
        }
        return queryWrapper;
    }
}
