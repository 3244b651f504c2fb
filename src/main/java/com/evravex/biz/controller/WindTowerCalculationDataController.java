/*
 * Exposes calculated wind-resource figures for a measurement tower under
 * /dataQuery/windTowerCalculationData, each handler passing its query parameters straight to
 * WindTowerCalculationDataService. Single-value results come back as AjaxResult success payloads,
 * while series results are wrapped by getDataTable. No handler checks its parameters, so an absent
 * one reaches the service as null.
 */
package com.evravex.biz.controller;

import com.evravex.biz.service.WindTowerCalculationDataService;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dataQuery/windTowerCalculationData")
@AllArgsConstructor(onConstructor = @__(@Autowired))
public class WindTowerCalculationDataController extends BaseController {

    private final WindTowerCalculationDataService windTowerCalculationDataService;

    @GetMapping("/getWindPowerDensityAndAverageWindSpeed")
    public AjaxResult getWindPowerDensityAndAverageWindSpeed(Long startTime, Long endTime, Integer height, String eqId) throws Exception {
        return AjaxResult.success(windTowerCalculationDataService.getWindPowerDensityAndAverageWindSpeed(startTime, endTime, height, eqId));
    }

    @GetMapping("/getWindShearByEqidAndAverageAndTime")
    public AjaxResult getWindShearByEqidAndAverageAndTime(Long time, String height, String eqId) {
        return AjaxResult.success(windTowerCalculationDataService.getWindShearByEqidAndAverageAndTime(time, height, eqId));
    }


    @GetMapping("/getWindSpeedByEqidAndTime")
    public TableDataInfo getWs(Long startTime, Long endTime, String height, String eqId, String uid) {
        List<?> windSpeed = windTowerCalculationDataService.getWindSpeed(startTime, endTime, height, eqId, uid);
        return getDataTable(windSpeed);
    }

    @GetMapping("/getTurbulenceByEqidAndTime")
    public TableDataInfo getTurbulence(Long startTime, Long endTime, String height, String eqId) {
        List<?> windSpeed = windTowerCalculationDataService.getTurbulence(startTime, endTime, height, eqId);
        return getDataTable(windSpeed);
    }

    @GetMapping("/getAirDensityByEqidAndTime")
    public TableDataInfo getAirDensity(Long startTime, Long endTime, String equipmentId, String uid) {
        List<?> windSpeed = windTowerCalculationDataService.getAirDensity(startTime, endTime, equipmentId, uid);
        return getDataTable(windSpeed);
    }

    @GetMapping("/getWpdByEqidAndTime")
    public TableDataInfo getWpd(Long startTime, Long endTime, String height, String eqId, String uid) {
        List<?> windSpeed = windTowerCalculationDataService.getWpd(startTime, endTime, height, eqId, uid);
        return getDataTable(windSpeed);
    }

    @GetMapping("/getShearByEqidAndTime")
    public TableDataInfo getShear(Long startTime, Long endTime, String height, String eqId) {
        List<?> windSpeed = windTowerCalculationDataService.getShear(startTime, endTime, height, eqId);
        return getDataTable(windSpeed);
    }

    /**
     * @description: 根据时间和塔id和测量高度的到最大最小平均风速以及风机的风功率密度
     * @param: [startTime, endTime, height, eqId]
     * @return: com.evravex.common.core.page.TableDataInfo
     */
    @GetMapping("/getWindResourcesByEqidAndTime")
    public TableDataInfo getWindResources(Long startTime, Long endTime, String height, String eqId) {
        List<?> windSpeed = windTowerCalculationDataService.getWindResources(startTime, endTime, height, eqId);
        return getDataTable(windSpeed);
    }

    /** 
     * @description: 根据时间和id得到20 30 40 50 60 70 80 90 100 年在每个高度的风能密度
     * @param: [startTime, endTime, eqId]
     * @return: com.evravex.common.core.page.TableDataInfo
     */
    @GetMapping("/getDensityByEqIdAndTime")
    public TableDataInfo getDensity(Long startTime, Long endTime, String eqId) {
        List<?> windSpeed = windTowerCalculationDataService.getDensityYear(startTime, endTime, eqId);
        return getDataTable(windSpeed);
    }

    @GetMapping("/getGumbelByEqIdAndTime")
    public TableDataInfo getGumbel(Long startTime, Long endTime, String eqId, String height) {
        List<?> windSpeed = windTowerCalculationDataService.getGumbel(startTime, endTime, eqId, height);
        return getDataTable(windSpeed);
    }
}
