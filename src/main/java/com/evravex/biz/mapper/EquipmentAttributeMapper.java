/*
 * MyBatis-Plus mapper with inherited BaseMapper CRUD for EquipmentAttribute rows and no custom
 * queries.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.EquipmentAttribute;

public interface EquipmentAttributeMapper extends BaseMapper<EquipmentAttribute> {
}
