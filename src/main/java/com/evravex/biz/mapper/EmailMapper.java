/*
 * MyBatis-Plus mapper that exposes BaseMapper CRUD for Email rows and declares no methods of its
 * own.
 */
package com.evravex.biz.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.evravex.biz.domain.Email;

public interface EmailMapper extends BaseMapper<Email> {
}
