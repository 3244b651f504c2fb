/*
 * Service that offers generic IService CRUD for EmailWindTowerInfo records and declares nothing
 * more.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.EmailWindTowerInfo;

public interface EmailWindTowerInfoService extends IService<EmailWindTowerInfo> {
}
