/*
 * MyBatis-Plus mapper that inherits generic CRUD for AnalysisLog rows from BaseMapper.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.AnalysisLog;

public interface AnalysisLogMapper extends BaseMapper<AnalysisLog> {
}
