/*
 * Serves chart data for the home page under /dataQuery/homePage. One endpoint returns wind chart
 * data for an equipment id. The other returns wind-rose data for an equipment id and a height.
 * Both hand their parameters unchanged to HomePageService.
 */
package com.evravex.biz.controller;

import com.evravex.biz.service.HomePageService;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dataQuery/homePage")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class HomePageController extends BaseController {

    private final HomePageService homePageService;

    @GetMapping("/windChats")
    public AjaxResult homePageCharts(String equipmentId) {
        // The service result is wrapped as the data of a success response, and equipmentId may be
        // null when it is omitted.
        return AjaxResult.success(homePageService.homePageCharts(equipmentId));
    }

    @GetMapping("/roseChats")
    public TableDataInfo homePageRose(String equipmentId,Integer height) {
        // The rose data is wrapped as table data without startPage, so all rows the service
        // returns are sent.
        return getDataTable(homePageService.homePageRose(equipmentId,height));
    }


}
