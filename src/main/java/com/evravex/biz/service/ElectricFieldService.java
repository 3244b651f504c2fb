/*
 * Service that offers generic IService CRUD for ElectricField records and declares nothing else.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.ElectricField;

public interface ElectricFieldService extends IService<ElectricField> {
}
