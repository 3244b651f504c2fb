/*
 * IService for DisplayConfig, plus a query that returns the configuration entries matching a given
 * display sign.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.DisplayConfig;

import java.util.List;

public interface IDisplayConfigService extends IService<DisplayConfig> {
    List<DisplayConfig> findByDisplaySign(String displaySign);
}
