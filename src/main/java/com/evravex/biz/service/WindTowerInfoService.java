/*
 * IService for WindTowerInfo that adds a dashboard summary as a list of string-keyed maps, plus a
 * list lookup and a paged lookup by equipment number.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerInfo;

import java.util.List;
import java.util.Map;

public interface WindTowerInfoService extends IService<WindTowerInfo> {
    List<Map<String, Object>> getDashAllWindInfo();

    List<WindTowerInfo> getByEquipmentNo(String equipmentNo);

    /**
     * Paged form of getByEquipmentNo, taking a page number and page size and returning a
     * MyBatis-Plus Page.
     */
    Page<WindTowerInfo> pageByEquipmentNo(Integer pageNum, Integer pageSize, String equipmentNo);
}
