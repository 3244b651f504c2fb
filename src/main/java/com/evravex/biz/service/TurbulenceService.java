/*
 * Service over WindTowerStatusData that declares one turbulence query by Long time range,
 * equipment and type; its signature passes reflection exceptions on to callers.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerStatusData;

import java.util.List;

public interface TurbulenceService extends IService<WindTowerStatusData> {
    List turbulence(Long startTime, Long endTime, String equipmentId, String type) throws NoSuchFieldException, IllegalAccessException;
}
