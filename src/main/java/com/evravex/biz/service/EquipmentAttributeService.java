/*
 * IService for EquipmentAttribute records, plus a lookup that returns a single attribute for a
 * given field name.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.EquipmentAttribute;

public interface EquipmentAttributeService extends IService<EquipmentAttribute> {
    EquipmentAttribute getByFieldName(String fieldName);
}
