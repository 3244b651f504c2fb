/*
 * MyBatis-Plus mapper for WindDirectionStatisticsData rows that uses only the CRUD methods
 * inherited from BaseMapper.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.WindDirectionStatisticsData;

public interface WindDirectionStatisticsDataMapper extends BaseMapper<WindDirectionStatisticsData> {
}
