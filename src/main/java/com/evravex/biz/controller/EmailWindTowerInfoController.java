/*
 * Endpoints for wind tower status records under /dataQuery/emailWindTowerStatusInfo. One returns
 * every record sorted by equipment number, and one updates a record by id. Both go straight to
 * EmailWindTowerInfoService.
 */
package com.evravex.biz.controller;

import com.evravex.biz.domain.EmailWindTowerInfo;
import com.evravex.biz.service.EmailWindTowerInfoService;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;

import java.util.Comparator;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dataQuery/emailWindTowerStatusInfo")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class EmailWindTowerInfoController extends BaseController {

    private final EmailWindTowerInfoService emailWindTowerInfoService;


    @GetMapping("/list")
    public TableDataInfo list() {

        // Records are fetched in full without paging and then sorted in memory, not by the
        // database.
        List<EmailWindTowerInfo> list = emailWindTowerInfoService.list();
        // The sort is by equipment number in its natural ascending order. A null equipment number
        // makes Comparator.comparing throw NullPointerException.
        list.sort(Comparator.comparing(EmailWindTowerInfo::getEquipmentNo));
        return getDataTable(list);
    }

    @PutMapping
    public AjaxResult edit(@RequestBody EmailWindTowerInfo emailWindTowerInfo) {
        // The record to update is found by the id in the request body, and success becomes 1 and
        // failure 0 for toAjax.
        return toAjax(emailWindTowerInfoService.updateById(emailWindTowerInfo) ? 1 : 0);
    }

}
