/*
 * Exposes one GET endpoint that passes an equipment id and a height to PdfService.generatePDF and
 * wraps the result in a success response.
 */
package com.evravex.biz.controller;

import com.evravex.biz.service.PdfService;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dataQuery/pdf")
@RequiredArgsConstructor(onConstructor = @__(@Autowired))
public class PdfController extends BaseController {

    private final PdfService pdfService;

    @GetMapping("/generatePDF")
    public AjaxResult getWindTowerInfo(String equipmentId, Integer height) {
        // Both parameters are optional query values and reach the service as null when they are
        // absent.
        return AjaxResult.success(pdfService.generatePDF(equipmentId,height));
    }


}
