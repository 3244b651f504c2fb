/*
 * Service over WindTowerStatusData that declares two queries with matching signatures, one for
 * wind speed and one for wind direction, each by Long time range, equipment and type.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerStatusData;

import java.util.List;

public interface WsWdService extends IService<WindTowerStatusData> {

    List selectAllWs(Long startTime, Long endTime, String equipmentId, String type) throws NoSuchFieldException, IllegalAccessException;


    /**
     * Mirrors selectAllWs for direction data and carries the same checked reflection exceptions.
     */
    List selectAllWd(Long startTime, Long endTime, String equipmentId, String type) throws NoSuchFieldException, IllegalAccessException;
}
