/*
 * Endpoints for display configuration records under /dataQuery/DisplayConfig. They save and update
 * a record, list all configurations as a paged table, and fetch the configurations matching a
 * display sign. The endpoints call IDisplayConfigService directly. The paged listing relies on
 * BaseController's startPage and getDataTable.
 */
package com.evravex.biz.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.evravex.biz.domain.DisplayConfig;
import com.evravex.biz.service.IDisplayConfigService;
import com.evravex.common.annotation.Log;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;
import com.evravex.common.enums.BusinessType;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展示配置Controller
 *
 */
@RestController
@RequestMapping("/dataQuery/DisplayConfig")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class DisplayConfigController extends BaseController {

    private final IDisplayConfigService iDisplayConfigService;

    /**
     * 保存展示配置的数据
     */
    @Log(title = "展示暂存", businessType = BusinessType.UPDATE)
    @PostMapping("/shuttle")
    public AjaxResult insertShuttle(@RequestBody DisplayConfig displayConfig) {
        // A new configuration is stored through save. The BusinessType.UPDATE tag only affects how
        // the @Log annotation classifies the call.
        return toAjax(iDisplayConfigService.save(displayConfig) ? 1 : 0);
    }

    /**
     * 修改展示配置的数据
     */
    @PutMapping
    public AjaxResult edit(@RequestBody DisplayConfig displayConfig) {
        // updateById matches the record by the id in the request body, and toAjax receives 1 when
        // the update succeeds and 0 otherwise.
        return toAjax(iDisplayConfigService.updateById(displayConfig) ? 1 : 0);
    }

    /**
     *展示模板初始化表显示
     */
    @GetMapping("/showT")
    @ResponseBody
    public TableDataInfo showTable() {
        // startPage is called before the list query so the query that follows is paged.
        startPage();
        DisplayConfig displayConfig = new DisplayConfig();
        Model model = null;
        LambdaQueryWrapper<DisplayConfig> queryWrapper = new LambdaQueryWrapper<>();
        // The id condition is added only when getId() returns non-null. The DisplayConfig is
        // created here rather than taken from the request, so no caller input reaches the filter.
        queryWrapper.eq(displayConfig.getId() != null, DisplayConfig::getId, displayConfig.getId());
        List<DisplayConfig> list = iDisplayConfigService.list(queryWrapper);
        return getDataTable(list);
    }

    /**
     * 展示模板显示页面
     */
    @GetMapping("/findByDisplaySign/{displaySign}")
    public TableDataInfo showTable(@PathVariable("displaySign") String displaySign) {
        // The same method name is overloaded by the path variable. The service result is wrapped
        // as table data without startPage, so the whole match set is returned.
        return getDataTable(iDisplayConfigService.findByDisplaySign(displaySign));
    }
}
