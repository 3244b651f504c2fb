/*
 * Serves the HTTP endpoints under /dataQuery/windTowerStatusData that read, export, create, update
 * and delete wind tower records, and passes analysis requests on to service classes. Every handler
 * delegates to one of four services injected through the constructor, and the controller keeps no
 * per-request state beyond those final references. The list endpoint builds a MyBatis-Plus lambda
 * query from whichever fields of a bound sample record are set. The time-range and analysis
 * endpoints take Long millisecond times, an equipment id and sometimes a height as request
 * parameters. Results come back wrapped in AjaxResult, as a TableDataInfo from the inherited
 * getDataTable helper or, for the time query, as a bare Page.
 */
package com.evravex.biz.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.service.TurbulenceService;
import com.evravex.biz.service.WeibullService;
import com.evravex.biz.service.WindShearService;
import com.evravex.biz.service.WindTowerStatusDataService;
import com.evravex.common.annotation.Log;
import com.evravex.common.core.controller.BaseController;
import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;
import com.evravex.common.enums.BusinessType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 测风塔数据Controller
 *
 */
@RestController
@RequestMapping("/dataQuery/windTowerStatusData")
public class WindTowerStatusDataController extends BaseController {
    /**
     * Main data service behind the CRUD endpoints (getById, save, updateById, removeByIds, list)
     * and also behind export, the time-range page, the wind rose chart, the temperature and
     * pressure statistics, wind energy density, the Integer-height wind shear and turbulence
     * routes, and data completeness.
     */
    private final WindTowerStatusDataService iNWindTowerStatusDataService;
    /**
     * Used only by selectTurbulence; its turbulence method declares NoSuchFieldException and
     * IllegalAccessException, which that handler converts to unchecked exceptions.
     */
    private final TurbulenceService turbulenceService;
    /**
     * Used only by selectWeibull, which receives an untyped List from it and passes it straight to
     * getDataTable.
     */
    private final WeibullService weibullService;

    /**
     * Used only by selectWindShear; the separate getWindShear endpoint goes to the main data
     * service instead, so two routes produce wind shear results by different paths.
     */
    private final WindShearService windShearService;


    /**
     * 查询测风塔数据
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusData:list')")
    @GetMapping("/list")
    public TableDataInfo list(WindTowerStatusData windTowerStatusData) {
        // startPage, inherited from BaseController, runs before the query is built and executed,
        // so whatever paging it sets up comes before the single list call; getDataTable then
        // packages the returned rows. selectWindShear uses the same order.
        startPage();
        // Spring binds request parameters onto windTowerStatusData by property name; only the
        // properties that end up set become filters, so a request with no matching parameters
        // lists every row, subject only to paging.
        LambdaQueryWrapper<WindTowerStatusData> queryWrapper = buildQueryParams(windTowerStatusData);
        List<WindTowerStatusData> list = iNWindTowerStatusDataService.list(queryWrapper);
        return getDataTable(list);
    }

    /**
     * 导出测风塔数据列表
     */
    @Log(title = "测风塔数据", businessType = BusinessType.EXPORT)
    @GetMapping("/export")
    public void export(HttpServletResponse response, Long startTime, Long endTime, String equipmentId) {
        // The service writes the export straight into the servlet response, so the handler returns
        // void and has no body to return. startTime and endTime are passed on as the raw Long
        // values, without the Date conversion other endpoints do, and reach the service as null
        // when omitted.
        iNWindTowerStatusDataService.export(response, startTime, endTime, equipmentId);

    }

    /**
     * 获取测风塔数据详细信息
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusData:query')")
    @GetMapping("/{id}")
    public AjaxResult getInfo(@PathVariable("id") String id) {
        // The id is taken as a String path segment, so GET .../windTowerStatusData/abc looks up id
        // "abc". Whatever getById returns is wrapped in success without a check, so an unknown id
        // is not turned into an error response here.
        return AjaxResult.success(iNWindTowerStatusDataService.getById(id));
    }

    /**
     * 新增测风塔数据
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusData:add')")
    @Log(title = "测风塔数据", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody WindTowerStatusData windTowerStatusData) {
        // save reports its outcome as a boolean, and the ternary turns it into the 1 or 0 count
        // that toAjax takes; a failed insert therefore produces the response toAjax gives for 0
        // rather than an exception.
        return toAjax(iNWindTowerStatusDataService.save(windTowerStatusData) ? 1 : 0);
    }

    /**
     * 修改测风塔数据
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusData:edit')")
    @Log(title = "测风塔数据", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody WindTowerStatusData windTowerStatusData) {
        // Same boolean-to-count conversion as add; updateById picks the row by the id inside the
        // request body, so a body without an id cannot target a row.
        return toAjax(iNWindTowerStatusDataService.updateById(windTowerStatusData) ? 1 : 0);
    }

    /**
     * 删除测风塔数据
     */
    @PreAuthorize("@ss.hasPermi('dataQuery:windTowerStatusData:remove')")
    @Log(title = "测风塔数据", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable String[] ids) {
        // Spring splits a comma-separated path segment into the String array, so DELETE
        // .../windTowerStatusData/a,b,c removes ids a, b and c in one removeByIds call. The value
        // handed to toAjax is 1 when the service reports success and 0 otherwise, not the number
        // of rows removed.
        return toAjax(iNWindTowerStatusDataService.removeByIds(Arrays.asList(ids)) ? 1 : 0);
    }

    /**
     * 根据时间段分页查询测风塔数据
     */
    @PostMapping("/time")
    public Page selectTime(Integer current, Integer size, Long startTime, Long endTime, String equipmentId) {
        // startTime and endTime are unboxed through longValue, so a request that omits either one
        // throws NullPointerException before the service runs. Each value is milliseconds since
        // the epoch, so 1000 becomes a Date one second after it. current and size go through
        // unchanged, and the Page is returned as is rather than through getDataTable.
        return iNWindTowerStatusDataService.pageByBetweenTimeAndEquipmentId(current, size, new Date(startTime.longValue()), new Date(endTime.longValue()), equipmentId);
    }

    /**
     * 计算湍流强度数据
     */
    @GetMapping("/turbulence")
    @ResponseBody
    public TableDataInfo selectTurbulence(Long startTime, Long endTime, String equipmentId, String height) {
        // The null start value is never returned: either the call below assigns the list or one of
        // the catch blocks throws.
        List<Map<String, BigDecimal>> turbulence = null;
        try {
            // No startPage call precedes this, so getDataTable receives the whole list the service
            // computes for the range and height. height arrives as a String here, while the
            // get-prefixed analysis endpoints further down take an Integer.
            turbulence = turbulenceService.turbulence(startTime, endTime, equipmentId, height);
        } catch (NoSuchFieldException e) {
            // Both reflection exceptions are checked; wrapping them in IllegalStateException with
            // the original as cause lets the handler keep a signature with no throws clause while
            // preserving the stack trace for logs.
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            // Handled exactly like the NoSuchFieldException branch above; a multi-catch would
            // behave the same.
            throw new IllegalStateException(e);
        }
        return getDataTable(turbulence);
    }

    /**
     * 计算风切变指数数据
     */
    @GetMapping("/windShear")
    @ResponseBody
    public TableDataInfo selectWindShear(Long startTime, Long endTime, String equipmentId, String height) {
        List<Map<String, BigDecimal>> windShear = null;
        try {
            // Unlike the turbulence and Weibull handlers, this one calls startPage first, inside
            // the try, so whatever paging it sets up comes before windShear runs its query.
            startPage();
            windShear = windShearService.windShear(startTime, endTime, equipmentId, height);
        } catch (NoSuchFieldException e) {
            // Same wrapping of checked reflection exceptions into IllegalStateException as in
            // selectTurbulence.
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return getDataTable(windShear);
    }

    /**
     * 计算威布尔数据
     */
    @GetMapping("/Weibull")
    @ResponseBody
    public TableDataInfo selectWeibull(Long startTime, Long endTime, String equipmentId, String height) {
        // Raw List type, because the service result carries no declared element type at this call;
        // getDataTable accepts it unchanged. The mapping is /Weibull with a capital W, and Spring
        // matches paths case-sensitively by default, so /weibull does not reach this handler.
        List Weibull = null;
        try {
            Weibull = weibullService.Weibull(startTime, endTime, equipmentId, height);
        } catch (NoSuchFieldException e) {
            // Wrapped the same way as in the other two analysis handlers, so all three surface
            // reflection failures identically.
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return getDataTable(Weibull);
    }

    /**
     * 构建查询条件
     *
     * @param windTowerStatusData 测风塔数据参数
     * @return LambdaQueryWrapper
     */
    private LambdaQueryWrapper<WindTowerStatusData> buildQueryParams(WindTowerStatusData windTowerStatusData) {
        // Starts with an empty lambda query; each set field adds one equality test, and
        // MyBatis-Plus joins consecutive eq calls with AND, so every extra field narrows the
        // result.
        LambdaQueryWrapper<WindTowerStatusData> queryWrapper = Wrappers.lambdaQuery();
        // equipmentId alone is checked with isNotBlank, so an empty or whitespace-only value adds
        // no filter. Every other field is skipped only when null, so a zero value there still adds
        // a condition.
        if (StrUtil.isNotBlank(windTowerStatusData.getEquipmentId())) {
            queryWrapper.eq(WindTowerStatusData::getEquipmentId, windTowerStatusData.getEquipmentId());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getStatus())) {
            // Example: a request carrying equipmentId T1 and status 1, with all other fields
            // unset, yields the condition equipmentId = T1 AND status = 1 and ignores the rest.
            queryWrapper.eq(WindTowerStatusData::getStatus, windTowerStatusData.getStatus());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getTime())) {
            // time is compared for exact equality, not as a range; requests over a time span go
            // through selectTime or the analysis endpoints instead.
            queryWrapper.eq(WindTowerStatusData::getTime, windTowerStatusData.getTime());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getTInst())) {
            // From here on each measurement is compared with eq, so a filter matches only rows
            // whose stored value equals the bound value exactly.
            queryWrapper.eq(WindTowerStatusData::getTInst, windTowerStatusData.getTInst());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getTMax())) {
            queryWrapper.eq(WindTowerStatusData::getTMax, windTowerStatusData.getTMax());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getTMin())) {
            queryWrapper.eq(WindTowerStatusData::getTMin, windTowerStatusData.getTMin());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getTAve())) {
            queryWrapper.eq(WindTowerStatusData::getTAve, windTowerStatusData.getTAve());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getTSta())) {
            queryWrapper.eq(WindTowerStatusData::getTSta, windTowerStatusData.getTSta());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getRhInst())) {
            queryWrapper.eq(WindTowerStatusData::getRhInst, windTowerStatusData.getRhInst());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getRhMax())) {
            queryWrapper.eq(WindTowerStatusData::getRhMax, windTowerStatusData.getRhMax());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getRhMin())) {
            queryWrapper.eq(WindTowerStatusData::getRhMin, windTowerStatusData.getRhMin());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getRhAve())) {
            queryWrapper.eq(WindTowerStatusData::getRhAve, windTowerStatusData.getRhAve());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getRhSta())) {
            queryWrapper.eq(WindTowerStatusData::getRhSta, windTowerStatusData.getRhSta());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getPaInst())) {
            queryWrapper.eq(WindTowerStatusData::getPaInst, windTowerStatusData.getPaInst());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getPaMax())) {
            queryWrapper.eq(WindTowerStatusData::getPaMax, windTowerStatusData.getPaMax());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getPaMin())) {
            queryWrapper.eq(WindTowerStatusData::getPaMin, windTowerStatusData.getPaMin());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getPaAve())) {
            queryWrapper.eq(WindTowerStatusData::getPaAve, windTowerStatusData.getPaAve());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getPaSta())) {
            queryWrapper.eq(WindTowerStatusData::getPaSta, windTowerStatusData.getPaSta());
        }
        // The Ws and Wd groups repeat the same five eq checks for each numeric suffix: 10, 30, 50,
        // then 60 through 120 in steps of 10, then 140 and 150. Nothing enumerates the fields
        // automatically, so a new suffix on the entity needs its own blocks here or it cannot be
        // filtered.
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst10())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst10, windTowerStatusData.getWsInst10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax10())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax10, windTowerStatusData.getWsMax10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin10())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin10, windTowerStatusData.getWsMin10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve10())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve10, windTowerStatusData.getWsAve10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta10())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta10, windTowerStatusData.getWsSta10());
        }
        // Wd fields follow the same pattern as the Ws fields just above, each adding its own
        // AND-ed equality when set.
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst10())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst10, windTowerStatusData.getWdInst10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax10())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax10, windTowerStatusData.getWdMax10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin10())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin10, windTowerStatusData.getWdMin10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve10())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve10, windTowerStatusData.getWdAve10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta10())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta10, windTowerStatusData.getWdSta10());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst30())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst30, windTowerStatusData.getWsInst30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax30())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax30, windTowerStatusData.getWsMax30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin30())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin30, windTowerStatusData.getWsMin30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve30())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve30, windTowerStatusData.getWsAve30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta30())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta30, windTowerStatusData.getWsSta30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst30())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst30, windTowerStatusData.getWdInst30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax30())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax30, windTowerStatusData.getWdMax30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin30())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin30, windTowerStatusData.getWdMin30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve30())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve30, windTowerStatusData.getWdAve30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta30())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta30, windTowerStatusData.getWdSta30());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst50())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst50, windTowerStatusData.getWsInst50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax50())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax50, windTowerStatusData.getWsMax50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin50())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin50, windTowerStatusData.getWsMin50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve50())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve50, windTowerStatusData.getWsAve50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta50())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta50, windTowerStatusData.getWsSta50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst50())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst50, windTowerStatusData.getWdInst50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax50())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax50, windTowerStatusData.getWdMax50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin50())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin50, windTowerStatusData.getWdMin50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve50())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve50, windTowerStatusData.getWdAve50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta50())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta50, windTowerStatusData.getWdSta50());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst60())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst60, windTowerStatusData.getWsInst60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax60())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax60, windTowerStatusData.getWsMax60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin60())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin60, windTowerStatusData.getWsMin60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve60())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve60, windTowerStatusData.getWsAve60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta60())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta60, windTowerStatusData.getWsSta60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst60())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst60, windTowerStatusData.getWdInst60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax60())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax60, windTowerStatusData.getWdMax60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin60())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin60, windTowerStatusData.getWdMin60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve60())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve60, windTowerStatusData.getWdAve60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta60())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta60, windTowerStatusData.getWdSta60());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst70())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst70, windTowerStatusData.getWsInst70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax70())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax70, windTowerStatusData.getWsMax70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin70())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin70, windTowerStatusData.getWsMin70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve70())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve70, windTowerStatusData.getWsAve70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta70())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta70, windTowerStatusData.getWsSta70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst70())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst70, windTowerStatusData.getWdInst70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax70())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax70, windTowerStatusData.getWdMax70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin70())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin70, windTowerStatusData.getWdMin70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve70())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve70, windTowerStatusData.getWdAve70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta70())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta70, windTowerStatusData.getWdSta70());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst80())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst80, windTowerStatusData.getWsInst80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax80())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax80, windTowerStatusData.getWsMax80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin80())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin80, windTowerStatusData.getWsMin80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve80())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve80, windTowerStatusData.getWsAve80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta80())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta80, windTowerStatusData.getWsSta80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst80())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst80, windTowerStatusData.getWdInst80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax80())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax80, windTowerStatusData.getWdMax80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin80())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin80, windTowerStatusData.getWdMin80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve80())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve80, windTowerStatusData.getWdAve80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta80())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta80, windTowerStatusData.getWdSta80());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst90())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst90, windTowerStatusData.getWsInst90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax90())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax90, windTowerStatusData.getWsMax90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin90())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin90, windTowerStatusData.getWsMin90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve90())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve90, windTowerStatusData.getWsAve90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta90())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta90, windTowerStatusData.getWsSta90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst90())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst90, windTowerStatusData.getWdInst90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax90())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax90, windTowerStatusData.getWdMax90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin90())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin90, windTowerStatusData.getWdMin90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve90())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve90, windTowerStatusData.getWdAve90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta90())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta90, windTowerStatusData.getWdSta90());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst100())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst100, windTowerStatusData.getWsInst100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax100())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax100, windTowerStatusData.getWsMax100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin100())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin100, windTowerStatusData.getWsMin100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve100())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve100, windTowerStatusData.getWsAve100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta100())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta100, windTowerStatusData.getWsSta100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst100())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst100, windTowerStatusData.getWdInst100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax100())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax100, windTowerStatusData.getWdMax100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin100())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin100, windTowerStatusData.getWdMin100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve100())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve100, windTowerStatusData.getWdAve100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta100())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta100, windTowerStatusData.getWdSta100());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst110())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst110, windTowerStatusData.getWsInst110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax110())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax110, windTowerStatusData.getWsMax110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin110())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin110, windTowerStatusData.getWsMin110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve110())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve110, windTowerStatusData.getWsAve110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta110())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta110, windTowerStatusData.getWsSta110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst110())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst110, windTowerStatusData.getWdInst110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax110())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax110, windTowerStatusData.getWdMax110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin110())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin110, windTowerStatusData.getWdMin110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve110())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve110, windTowerStatusData.getWdAve110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta110())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta110, windTowerStatusData.getWdSta110());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst120())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst120, windTowerStatusData.getWsInst120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax120())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax120, windTowerStatusData.getWsMax120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin120())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin120, windTowerStatusData.getWsMin120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve120())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve120, windTowerStatusData.getWsAve120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta120())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta120, windTowerStatusData.getWsSta120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst120())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst120, windTowerStatusData.getWdInst120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax120())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax120, windTowerStatusData.getWdMax120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin120())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin120, windTowerStatusData.getWdMin120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve120())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve120, windTowerStatusData.getWdAve120());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta120())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta120, windTowerStatusData.getWdSta120());
        }
        // For suffixes 140 and 150 the Wd block comes before the Ws block; that only changes where
        // each clause lands in the generated condition, not which rows match.
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst140())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst140, windTowerStatusData.getWdInst140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax140())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax140, windTowerStatusData.getWdMax140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin140())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin140, windTowerStatusData.getWdMin140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve140())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve140, windTowerStatusData.getWdAve140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta140())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta140, windTowerStatusData.getWdSta140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst140())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst140, windTowerStatusData.getWsInst140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax140())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax140, windTowerStatusData.getWsMax140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin140())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin140, windTowerStatusData.getWsMin140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve140())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve140, windTowerStatusData.getWsAve140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta140())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta140, windTowerStatusData.getWsSta140());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdInst150())) {
            queryWrapper.eq(WindTowerStatusData::getWdInst150, windTowerStatusData.getWdInst150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMax150())) {
            queryWrapper.eq(WindTowerStatusData::getWdMax150, windTowerStatusData.getWdMax150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdMin150())) {
            queryWrapper.eq(WindTowerStatusData::getWdMin150, windTowerStatusData.getWdMin150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdAve150())) {
            queryWrapper.eq(WindTowerStatusData::getWdAve150, windTowerStatusData.getWdAve150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWdSta150())) {
            queryWrapper.eq(WindTowerStatusData::getWdSta150, windTowerStatusData.getWdSta150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsInst150())) {
            queryWrapper.eq(WindTowerStatusData::getWsInst150, windTowerStatusData.getWsInst150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMax150())) {
            queryWrapper.eq(WindTowerStatusData::getWsMax150, windTowerStatusData.getWsMax150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsMin150())) {
            queryWrapper.eq(WindTowerStatusData::getWsMin150, windTowerStatusData.getWsMin150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsAve150())) {
            queryWrapper.eq(WindTowerStatusData::getWsAve150, windTowerStatusData.getWsAve150());
        }
        if (ObjectUtil.isNotNull(windTowerStatusData.getWsSta150())) {
            queryWrapper.eq(WindTowerStatusData::getWsSta150, windTowerStatusData.getWsSta150());
        }
        // Last filter. The finished wrapper goes back to list, which hands it to the service's
        // list call.
        if (ObjectUtil.isNotNull(windTowerStatusData.getAirDensity())) {
            queryWrapper.eq(WindTowerStatusData::getAirDensity, windTowerStatusData.getAirDensity());
        }
        return queryWrapper;
    }

    /**
     * 按指定高度查询风向玫瑰图数据
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 测风塔编码
     * @param height      高度
     * @return AjaxResult     Echarts风向玫瑰图数据
     * @throws Exception
     */

    @GetMapping("/getWindRose")
    public AjaxResult getWindRose(Long startTime, Long endTime, String equipmentId, Integer height) throws Exception {
        // new Date(startTime) unboxes the Long, so omitting startTime or endTime fails with
        // NullPointerException. height is an Integer passed unchanged to queryCharts and is null
        // when omitted. Any exception from the service propagates through the throws clause.
        return AjaxResult.success(iNWindTowerStatusDataService.queryCharts(new Date(startTime), new Date(endTime), equipmentId, height));
    }

    /**
     * 获取温度/气压最大/最小/平均值
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 测风塔编码
     * @return AjaxResult     温度/气压/空气密度数据
     * @throws Exception
     */
    @GetMapping("/getTPAndAirDensity")
    public AjaxResult getTPAndAirDensity(Long startTime, Long endTime, String equipmentId) throws Exception {
        // Same Date conversion as getWindRose, with no height parameter, so only the device and
        // the time range select the data.
        return AjaxResult.success(iNWindTowerStatusDataService.queryTPAndAirDensity(new Date(startTime), new Date(endTime), equipmentId));
    }

    /**
     * 获取风能密度
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 测风塔编码
     * @param height      风速高度
     * @return AjaxResult     返回风能密度数据
     * @throws Exception
     */
    @GetMapping("/getWindEnergyDensity")
    public AjaxResult getTPAndAirDensity(Long startTime, Long endTime, String equipmentId, Integer height) throws Exception {
        // Overloads the previous method's name with an extra height parameter; the two are told
        // apart by their mappings, and this one serves /getWindEnergyDensity. The Long times are
        // passed on unconverted, so an omitted value reaches the service as null instead of
        // failing here.
        return AjaxResult.success(iNWindTowerStatusDataService.getWindEnergyDensity(startTime, endTime, equipmentId, height));
    }

    /**
     * 风切变公式计算
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 测风塔编码
     * @param height      风速高度
     * @return AjaxResult     返回风切变数据
     */
    @GetMapping("/getWindShear")
    public AjaxResult getWindShear(Long startTime, Long endTime, String equipmentId, Integer height) {
        // Another wind shear route, separate from selectWindShear: it uses the main data service,
        // takes an Integer height, does no paging and has no reflection exceptions to wrap.
        return AjaxResult.success(iNWindTowerStatusDataService.getWindShear(startTime, endTime, equipmentId, height));
    }

    /**
     * 湍流强度公式计算
     *
     * @param startTime   开始时间
     * @param endTime     结束时间
     * @param equipmentId 测风塔编码
     * @param height      风速高度
     * @return AjaxResult     返回湍流强度数据
     */
    @GetMapping("/getTurbulenceIntensity")
    public AjaxResult getTurbulenceIntensity(Long startTime, Long endTime, String equipmentId, Integer height) {
        // Turbulence counterpart of getWindShear, with the same raw Long times and Integer height
        // and no paging; selectTurbulence is the other route, through TurbulenceService.
        return AjaxResult.success(iNWindTowerStatusDataService.getTurbulenceIntensity(startTime, endTime, equipmentId, height));
    }

    /**
     * 数据完整率
     *
     * @param equipmentId 测风塔编码
     * @return AjaxResult     返回数据完整率
     */
    @GetMapping("/dataIntegrity")
    public AjaxResult getDataIntegrity(String equipmentId) {
        // No time range is passed; the service works from equipmentId alone, which is null when
        // the parameter is omitted.
        return AjaxResult.success(iNWindTowerStatusDataService.dataIntegrity(equipmentId));
    }

    /**
     * Constructor injection is how the four final fields get their values. There are no setters,
     * so the service references are fixed once the controller is built.
     */
    @Autowired
    public WindTowerStatusDataController(WindTowerStatusDataService iNWindTowerStatusDataService, TurbulenceService turbulenceService, WeibullService weibullService, WindShearService windShearService) {
        this.iNWindTowerStatusDataService = iNWindTowerStatusDataService;
        this.turbulenceService = turbulenceService;
        this.weibullService = weibullService;
        this.windShearService = windShearService;
    }
}
