package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.EmailWindTowerInfo;
import com.evravex.biz.mapper.EmailWindTowerInfoMapper;
import com.evravex.biz.service.EmailWindTowerInfoService;

import org.springframework.stereotype.Service;

/**
 * 邮件测风塔信息服务
 */
@Service
public class EmailWindTowerInfoServiceImpl extends ServiceImpl<EmailWindTowerInfoMapper, EmailWindTowerInfo> implements EmailWindTowerInfoService {
}
