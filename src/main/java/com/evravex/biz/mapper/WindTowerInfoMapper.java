/*
 * MyBatis-Plus mapper for WindTowerInfo rows that adds nothing to the inherited BaseMapper CRUD.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.WindTowerInfo;

public interface WindTowerInfoMapper extends BaseMapper<WindTowerInfo> {
}
