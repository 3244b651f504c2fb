/*
 * MyBatis-Plus mapper for WindTowerCalculationData rows, with its CRUD inherited from BaseMapper
 * and the @Mapper annotation marking it for MyBatis registration.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.WindTowerCalculationData;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WindTowerCalculationDataMapper extends BaseMapper<WindTowerCalculationData> {
}
