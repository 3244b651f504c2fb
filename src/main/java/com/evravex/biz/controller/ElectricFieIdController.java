/*
 * Endpoints for power station records under /dataQuery/electricFieId. They list every station and
 * add, update and delete stations. Each call passes straight to ElectricFieldService. The
 * service's boolean results are mapped to 1 or 0 for toAjax. Changes are recorded through the @Log
 * annotation under the station-information title.
 */
package com.evravex.biz.controller;

import com.evravex.biz.domain.ElectricField;
import com.evravex.biz.service.ElectricFieldService;
import com.evravex.common.annotation.Log;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;
import com.evravex.common.enums.BusinessType;

import java.util.Arrays;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 场站信息Controller
 *
 * 
 */
@RestController
@RequestMapping("/dataQuery/electricFieId")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class ElectricFieIdController extends BaseController {

    private final ElectricFieldService electricFieldService;

    /**
     * 获取电站信息
     */
    @GetMapping("/list")
    public TableDataInfo list() {
        // No startPage call comes first, so the whole station table is returned in one response.
        List<ElectricField> list = electricFieldService.list();
        return getDataTable(list);
    }

    /**
     * 新增电站
     */
    @Log(title = "场站信息", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ElectricField electricField) {
        // save inserts the request body as a new station. A false result becomes 0, which toAjax
        // reports as failure.
        return toAjax(electricFieldService.save(electricField) ? 1 : 0);
    }

    /**
     * 修改电站
     */
    @Log(title = "场站信息", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ElectricField electricField) {
        // The station is matched by the id carried in the request body.
        return toAjax(electricFieldService.updateById(electricField) ? 1 : 0);
    }

    /**
     * 删除电站
     */
    @Log(title = "场站信息", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids) {
        // A comma-separated path such as /s1,s2 arrives as an array, and every listed id is
        // removed in one removeByIds call.
        return toAjax(electricFieldService.removeByIds(Arrays.asList(ids)) ? 1 : 0);
    }
}
