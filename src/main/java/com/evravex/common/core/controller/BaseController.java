/*
 * Helpers shared by web controllers. startPage reads paging parameters from the current request
 * and arms PageHelper for the next query, getDataTable wraps a result list with its total, and
 * toAjax turns an affected-row count into a success or error response. startPage must run right
 * before the single query it is meant to page.
 */
package com.evravex.common.core.controller;

import com.evravex.common.core.domain.AjaxResult;
import com.evravex.common.core.page.TableDataInfo;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * web层通用数据处理
 */
public class BaseController {

    /**
     * 按请求的pageNum、pageSize对下一次查询分页
     */
    protected void startPage() {
        // Throws IllegalStateException when no request is bound to the thread, so this works only
        // inside request handling.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        String pageNum = request.getParameter("pageNum");
        String pageSize = request.getParameter("pageSize");
        // Paging applies only when both parameters are present; otherwise every row is returned. A
        // non-numeric value fails in parseInt with NumberFormatException.
        if (pageNum != null && pageSize != null) {
            PageHelper.startPage(Integer.parseInt(pageNum), Integer.parseInt(pageSize));
        }
    }

    /**
     * 响应请求分页数据
     */
    protected TableDataInfo getDataTable(List<?> list) {
        TableDataInfo rspData = new TableDataInfo();
        rspData.setCode(200);
        rspData.setMsg("查询成功");
        rspData.setRows(list);
        // For a list PageHelper paged, total is the full match count, e.g. 2 with pageSize=1; for
        // an unpaged list it is the list size.
        rspData.setTotal(list == null ? 0 : new PageInfo<>(list).getTotal());
        return rspData;
    }

    /**
     * 响应返回结果
     */
    protected AjaxResult toAjax(int rows) {
        // Zero affected rows, such as an update of a missing id, is reported as an error.
        return rows > 0 ? AjaxResult.success(null) : AjaxResult.error("操作失败");
    }
}
