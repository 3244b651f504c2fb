/*
 * Service over WindTowerInfo records that extends IService CRUD with a readMail operation taking
 * no arguments and returning nothing.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerInfo;

public interface EamilService extends IService<WindTowerInfo> {
    void readMail();
}
