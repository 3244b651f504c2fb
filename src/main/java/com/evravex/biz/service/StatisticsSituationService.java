package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.StatisticsSituation;

/**
 * CRUD service for StatisticsSituation with no extra methods.
 */
public interface StatisticsSituationService extends IService<StatisticsSituation> {
}
