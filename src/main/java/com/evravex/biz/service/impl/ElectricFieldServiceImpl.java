package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.ElectricField;
import com.evravex.biz.mapper.ElectricFieIdMapper;
import com.evravex.biz.service.ElectricFieldService;

import org.springframework.stereotype.Service;

/**
 * 场站信息服务
 */
@Service
public class ElectricFieldServiceImpl extends ServiceImpl<ElectricFieIdMapper, ElectricField> implements ElectricFieldService {
}
