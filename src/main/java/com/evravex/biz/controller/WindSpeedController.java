/*
 * Serves wind speed and wind direction series for one piece of equipment at one height over a time
 * span, read through WsWdService and wrapped as table data.
 */
package com.evravex.biz.controller;

import com.evravex.biz.service.WsWdService;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.page.TableDataInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dataQuery/fanSpeed")
public class WindSpeedController extends BaseController {

    @Autowired
    WsWdService wsWdService;
    /**
     * Mapped without a leading slash; Spring still resolves it as /dataQuery/fanSpeed/AllWs.
     */
    @GetMapping("AllWs")
    @ResponseBody
    public TableDataInfo selectAll(Long startTime,Long endTime,String equipmentId,String height){
        // The service declares reflection exceptions; both are rethrown unchecked as
        // IllegalStateException, so a failure ends the request with an error instead of an empty
        // table.
        List list=null;
        try {
            list = wsWdService.selectAllWs(startTime,endTime,equipmentId,height);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return getDataTable(list);
    }

    @GetMapping("AllWd")
    @ResponseBody
    public TableDataInfo selectAllWd(Long startTime, Long endTime, String equipmentId, String height){
        List list = null;
        try {
            list = wsWdService.selectAllWd(startTime,endTime,equipmentId,height);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return getDataTable(list);
    }

}
