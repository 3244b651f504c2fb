/*
 * Service that offers generic IService CRUD for Email records and adds no operations.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.Email;

public interface EmailService extends IService<Email> {

}
