/*
 * MyBatis-Plus mapper that gives DisplayConfig rows the generic BaseMapper CRUD methods and adds
 * none.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.DisplayConfig;

public interface DisplayConfigMapper extends BaseMapper<DisplayConfig> {
}
