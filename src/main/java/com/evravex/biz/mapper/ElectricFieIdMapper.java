/*
 * MyBatis-Plus mapper for ElectricField rows; every method it has comes from BaseMapper.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.ElectricField;

public interface ElectricFieIdMapper extends BaseMapper<ElectricField> {
}
