/*
 * Looks up display settings by their displaySign column through MyBatis-Plus.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.DisplayConfig;
import com.evravex.biz.mapper.DisplayConfigMapper;
import com.evravex.biz.service.IDisplayConfigService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 展示配置服务
 */
@Service
public class DisplayConfigServiceImpl extends ServiceImpl<DisplayConfigMapper, DisplayConfig> implements IDisplayConfigService {

    @Override
    public List<DisplayConfig> findByDisplaySign(String displaySign) {
        // Returns every row whose sign equals the argument, or an empty list when none match.
        return lambdaQuery().eq(DisplayConfig::getDisplaySign, displaySign).list();
    }
}
