package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.Email;
import com.evravex.biz.mapper.EmailMapper;
import com.evravex.biz.service.EmailService;

import org.springframework.stereotype.Service;

/**
 * 邮箱账号服务
 */
@Service
public class EmailServiceImpl extends ServiceImpl<EmailMapper, Email> implements EmailService {
}
