/*
 * Service over WindTowerStatusData that declares PDF generation for one equipment and interval,
 * with the result returned as a string-keyed map.
 */
package com.evravex.biz.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.evravex.biz.domain.WindTowerStatusData;

import java.util.Map;

public interface PdfService extends IService<WindTowerStatusData> {
    public Map<String,Object> generatePDF(String equipmentId,Integer interval);
}
