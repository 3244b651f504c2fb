/*
 * Reads and deletes parse lifecycle log rows through MyBatis-Plus. Every filtered call goes
 * through buildWrapper, so paging, listing and deleting share one rule: a time range applies only
 * when both ends are given, and a device filter only when the number is non-empty.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.AnalysisLog;
import com.evravex.biz.mapper.AnalysisLogMapper;
import com.evravex.biz.service.IAnalysisLogService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 设备解析生命周期日志服务
 */
@Service
public class AnalysisLogServiceImpl extends ServiceImpl<AnalysisLogMapper, AnalysisLog> implements IAnalysisLogService {

    @Override
    public List<AnalysisLog> getAllList() {
        // Unfiltered, with the newest data dates first.
        return lambdaQuery().orderByDesc(AnalysisLog::getTime).list();
    }

    /**
     * 按时间段和设备编号分页查询
     */
    @Override
    public Page<AnalysisLog> findByTime(Integer pageNum, Integer pageSize, Long startTime, Long endTime, String equipmentId) {
        // Epoch milliseconds become Dates only when present; a null at either end drops the time
        // filter entirely rather than leaving one side open.
        QueryWrapper<AnalysisLog> wrapper = buildWrapper(startTime == null ? null : new Date(startTime), endTime == null ? null : new Date(endTime), equipmentId);
        wrapper.orderByDesc("time");
        // pageNum and pageSize go straight into the Page object, and results come newest first.
        return page(new Page<>(pageNum, pageSize), wrapper);
    }

    public List<AnalysisLog> getByBetweenTimeAndEquipmentId(Date startTime, Date endTime, String equipmentId) {
        return list(buildWrapper(startTime, endTime, equipmentId));
    }

    /**
     * Deletes exactly the rows the list method with the same arguments would return.
     */
    public boolean removeByDate(Date startTime, Date endTime, String equipmentId) {
        return remove(buildWrapper(startTime, endTime, equipmentId));
    }

    private QueryWrapper<AnalysisLog> buildWrapper(Date startTime, Date endTime, String equipmentId) {
        QueryWrapper<AnalysisLog> wrapper = new QueryWrapper<>();
        if (startTime != null && endTime != null) {
            // SQL BETWEEN includes both ends, so rows stamped exactly at startTime or endTime
            // match.
            wrapper.between("time", startTime, endTime);
        }
        if (equipmentId != null && !equipmentId.equals("")) {
            wrapper.eq("equipment_id", equipmentId);
        }
        return wrapper;
    }
}
