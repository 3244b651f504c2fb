package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.domain.StatisticsSituation;
import com.evravex.biz.domain.WindTowerInfo;

import java.util.List;

/**
 * CRUD service for StatisticsSituation.
 */
public interface StatisticsSituationService extends IService<StatisticsSituation> {
    /**
     * 统计风塔各高度的平均风速，新增或更新该风塔的统计情况
     */
    void statisticsSituation(WindTowerInfo windTowerInfo, List<StatisticsSituation> statisticsSituations, List<EquipmentAttribute> equipmentAttributeList);
}
