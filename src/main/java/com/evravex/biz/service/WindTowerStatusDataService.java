/*
 * IService for WindTowerStatusData that declares chart, listing, paging, derived-metric, export
 * and integrity queries. Most are scoped to one equipment id and a time range, which some methods
 * take as Date and others as Long.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerStatusData;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public interface WindTowerStatusDataService extends IService<WindTowerStatusData> {
    /**
     * 查询图表数据
     */
    List queryCharts(Date dateStart, Date dateEmd, String windId, Integer interval) throws Exception;

    /**
     * Takes its range as java.util.Date, while the metric queries below take Long start and end
     * values.
     */
    List<WindTowerStatusData> getByBetweenTimeAndEquipmentId(Date startTime, Date endTime, String equipmentId);

    /**
     * Paged form of getByBetweenTimeAndEquipmentId, with a page number and page size put before
     * the same range and equipment arguments.
     */
    Page<WindTowerStatusData> pageByBetweenTimeAndEquipmentId(Integer pageNum, Integer pageSize, Date startTime, Date endTime, String equipmentId);

    Map<String, Object> queryTPAndAirDensity(Date startTime, Date endTime, String equipmentId);

    /**
     * This and the next two queries share one signature, a Long range, an equipment id and an
     * Integer count, and each returns a list of string-keyed maps.
     */
    List<Map<String, Object>> getWindEnergyDensity(Long startTime, Long endTime, String equipmentId,Integer count);

    List<Map<String, Object>> getWindShear(Long startTime, Long endTime, String equipmentId,Integer count);

    List<Map<String, Object>> getTurbulenceIntensity(Long startTime, Long endTime, String equipmentId,Integer count);

    /**
     * Writes its output into the HttpServletResponse and returns nothing.
     */
    void export(HttpServletResponse response, Long startTime, Long endTime, String equipmentId);

    /**
     * Takes only an equipment id, with no time range, and returns a list of raw Maps.
     */
    List<Map> dataIntegrity( String equipmentId);
}
