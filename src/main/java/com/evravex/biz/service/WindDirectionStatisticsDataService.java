/*
 * Service that offers only generic IService CRUD for WindDirectionStatisticsData records.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindDirectionStatisticsData;

public interface WindDirectionStatisticsDataService extends IService<WindDirectionStatisticsData> {
}
