package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.mapper.EquipmentAttributeMapper;
import com.evravex.biz.service.EquipmentAttributeService;

import org.springframework.stereotype.Service;

/**
 * 设备属性（主数据）服务
 */
@Service
public class EquipmentAttributeServiceImpl extends ServiceImpl<EquipmentAttributeMapper, EquipmentAttribute> implements EquipmentAttributeService {

    @Override
    public EquipmentAttribute getByFieldName(String fieldName) {
        // If several rows match, the first one the database returns is used, in no set order. No
        // match gives null.
        return lambdaQuery().eq(EquipmentAttribute::getFieldName, fieldName).list().stream().findFirst().orElse(null);
    }
}
