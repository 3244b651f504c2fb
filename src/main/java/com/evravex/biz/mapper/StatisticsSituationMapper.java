/*
 * MyBatis-Plus mapper for StatisticsSituation rows; it declares nothing beyond BaseMapper's
 * methods.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.StatisticsSituation;

public interface StatisticsSituationMapper extends BaseMapper<StatisticsSituation> {
}
