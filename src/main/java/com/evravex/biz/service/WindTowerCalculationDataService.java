/*
 * IService for WindTowerCalculationData whose query methods each take an equipment id and, mostly,
 * a Long time range and a height. The queries return raw Lists, apart from one that returns a map
 * of power density and average wind speed.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerCalculationData;

import java.util.List;
import java.util.Map;

public interface WindTowerCalculationDataService extends IService<WindTowerCalculationData> {

    /**
     * Returns nothing, so whatever it produces for the range and equipment is not handed back to
     * the caller.
     */
    void calculateWindPowerDensity(Long startTime, Long endTime, String equipmentId);

    /**
     * Here height is an Integer, while the list queries below take it as a String.
     */
    Map<String,Object> getWindPowerDensityAndAverageWindSpeed(Long startTime, Long endTime, Integer height, String equipmentId);

    /**
     * Takes only a start time with no end time, unlike the other range queries.
     */
    public List getWindShearByEqidAndAverageAndTime(Long startTime, String equipmentId, String height);

    /**
     * Adds an extra windSpeed string argument after the equipment id.
     */
    List getWindSpeed(Long startTime, Long endTime, String height, String equipmentId , String windSpeed);

    List getTurbulence(Long startTime, Long endTime, String equipmentId, String height);

    public List getAirDensity(Long startTime, Long endTime, String equipmentId, String height);

    public List getWpd(Long startTime, Long endTime, String equipmentId, String height,String type);

    public List getShear(Long startTime, Long endTime, String equipmentId, String height);

    public List getWindResources(Long startTime, Long endTime, String equipmentId, String height);

    /**
     * Takes no height, unlike the other list queries.
     */
    public List getDensityYear(Long startTime, Long endTime, String equipmentId);

    public List getGumbel(Long startTime, Long endTime, String equipmentId, String height);
}
