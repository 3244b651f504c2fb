/*
 * Computes the wind-condition figures, average wind speed and average power density, for the
 * previous day at 11:00 every morning. It builds a millisecond window from yesterday's day start.
 * It then calls calculateWindPowerDensity once for each tower the tower service lists, in list
 * order.
 */
package com.evravex.biz.job;

import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.service.WindTowerCalculationDataService;
import com.evravex.biz.service.WindTowerInfoService;
import com.evravex.biz.service.WindTowerStatusDataService;
import com.evravex.biz.util.DateMomentUtil;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * @program: WindTowerCalculationDataJob
 * @description: 计算数据定时天执行计划job
 */
@EnableScheduling
@Service
public class WindTowerCalculationDataJob {

    private static final Logger log = LoggerFactory.getLogger(WindTowerCalculationDataJob.class);

    private final WindTowerCalculationDataService windTowerCalculationDataService;

    private final WindTowerStatusDataService windTowerStatusDataService;

    private final WindTowerInfoService windTowerInfoService;

    @Scheduled(cron = "0 0 11 * * ?")
    public void calculateWindPowerDensityJob() {
        // The try wraps the whole loop. An exception from the tower list or from any tower stops
        // the remaining towers for this run; it is logged and its stack trace printed.
        try {
            // The window starts at the value DateMomentUtil.getDayStartTime gives for this moment
            // one day back. It ends 86,399,000 ms later, one day minus one second, so a midnight
            // start gives an end of 23:59:59.000.
            Date systemDate = new Date();

            //取前一天
            Long startTime = DateMomentUtil.getDayStartTime(DateUtils.addDays(systemDate, -1).getTime());
            //获取今天零点日期的时间戳，减一秒=前一天的最后一秒
            Long endTime = startTime + 86399000;

            List<WindTowerInfo> windTowerInfoList =windTowerInfoService.list();
            for (WindTowerInfo windTowerInfo:windTowerInfoList) {

                windTowerCalculationDataService.calculateWindPowerDensity(startTime, endTime, windTowerInfo.getEquipmentNo());

            }
        } catch (Exception e) {
            log.error("计算风况图数据出错（平均风速，平均风功率密度）");
            e.printStackTrace();
        }

    }

    /**
     * Spring supplies the three services through this sole constructor.
     */
    public WindTowerCalculationDataJob(WindTowerCalculationDataService windTowerCalculationDataService, WindTowerStatusDataService windTowerStatusDataService, WindTowerInfoService windTowerInfoService) {
        this.windTowerCalculationDataService = windTowerCalculationDataService;
        this.windTowerStatusDataService = windTowerStatusDataService;
        this.windTowerInfoService = windTowerInfoService;
    }
}
