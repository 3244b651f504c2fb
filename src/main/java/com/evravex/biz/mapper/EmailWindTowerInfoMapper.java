/*
 * MyBatis-Plus mapper for EmailWindTowerInfo rows that relies only on the CRUD inherited from
 * BaseMapper.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.EmailWindTowerInfo;

public interface EmailWindTowerInfoMapper extends BaseMapper<EmailWindTowerInfo> {
}
