/*
 * Service over WindTowerStatusData that declares a wind shear query for a Long time range,
 * equipment and type.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerStatusData;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface WindShearService extends IService<WindTowerStatusData> {
    /**
     * Returns a list of maps from string keys to BigDecimal values, and the checked reflection
     * exceptions in its signature reach the caller.
     */
    List<Map<String, BigDecimal>> windShear(Long startTime, Long endTime, String equipmentId, String type) throws NoSuchFieldException, IllegalAccessException;
}
