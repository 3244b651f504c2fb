/*
 * Serves tower records for a dashboard map, for lookup by equipment number and for ordered paging;
 * a null or empty equipment number means all towers.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.mapper.WindTowerInfoMapper;
import com.evravex.biz.service.WindTowerInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 设备信息,测风塔信息服务实现类
 * </p>
 *
 */
@Service
public class WindTowerInfoServiceImpl extends ServiceImpl<WindTowerInfoMapper, WindTowerInfo> implements WindTowerInfoService {
    @Override
    public List<Map<String, Object>> getDashAllWindInfo() {
        // Holds one name/lon/lat map per tower; with no towers it is returned empty.
        List list = new ArrayList<>();

        List<WindTowerInfo> windTowerInfos = list();

        if (windTowerInfos.size() > 0) {
            for (WindTowerInfo windTowerInfo : windTowerInfos) {
                Map map = new HashMap<>();
                map.put("name", windTowerInfo.getName());
                map.put("lon", windTowerInfo.getLongitude());
                map.put("lat", windTowerInfo.getLatitude());
                list.add(map);
            }
        }
        return list;
    }

    @Override
    public List<WindTowerInfo> getByEquipmentNo(String equipmentNo) {
        QueryWrapper<WindTowerInfo> wrapper = new QueryWrapper<>();
        // A null or empty equipmentNo leaves the query unfiltered and returns every tower, so
        // callers that take get(0) get the first row of an unordered select.
        if (equipmentNo != null && !equipmentNo.equals("")) {
            wrapper.eq("equipment_no", equipmentNo);
        }
        return baseMapper.selectList(wrapper);
    }

    @Override
    public Page<WindTowerInfo> pageByEquipmentNo(Integer current, Integer size, String equipmentNo) {
        QueryWrapper<WindTowerInfo> wrapper = new QueryWrapper<>();
        if (equipmentNo != null && !equipmentNo.equals("")) {
            wrapper.eq("equipment_no", equipmentNo);
        }
        // Sorting by equipment_no gives the pages a fixed order across requests.
        wrapper.orderByAsc("equipment_no");
        // current and size go straight into the MyBatis-Plus Page, which page() fills with the
        // matching records and the total.
        Page<WindTowerInfo> page = new Page<>(current, size);
        Page<WindTowerInfo> windTowerInfoPage = this.page(page, wrapper);
        return windTowerInfoPage;
    }
}
