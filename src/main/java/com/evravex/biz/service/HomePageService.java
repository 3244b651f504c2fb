/*
 * Service over WindTowerStatusData that declares two home-page queries for one equipment: a raw
 * List for the rose view, chosen by an Integer day type, and a raw Map of chart data.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerStatusData;

import java.util.List;
import java.util.Map;

public interface HomePageService extends IService<WindTowerStatusData> {
    List homePageRose(String equipmentId, Integer dayType);
    Map homePageCharts(String equipmentId);
}
