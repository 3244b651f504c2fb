/*
 * Runs the daily batch of per-tower statistics. At 11:05 each day it loads all towers, the
 * statistics-situation rows and the equipment master data once. It then builds yesterday's day
 * window and the current month's window. For every tower it calls the day and month calculations
 * for air density, turbulence, wind speed, power density, maximum speed, shear, the monthly
 * statistics and environment data, then the statistics situation and the monthly wind rose. A
 * second run at 18:10 repeats only the last two steps, over a month window taken from
 * DateTimeUtil.mouthOneDay(1). No call is wrapped in a try, so an exception ends that run for the
 * remaining towers.
 */
package com.evravex.biz.job;

import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.domain.StatisticsSituation;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.service.EquipmentAttributeService;
import com.evravex.biz.service.WindTowerStatusDataService;
import com.evravex.biz.service.impl.StatisticsSituationServiceImpl;
import com.evravex.biz.service.impl.WindDirectionStatisticsDataServiceImpl;
import com.evravex.biz.service.impl.WindTowerCalculationDataServiceImpl;
import com.evravex.biz.service.impl.WindTowerInfoServiceImpl;
import com.evravex.biz.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * 计算空气密度Job
 */
@Service
@EnableScheduling
public class AirDensityJob {

    /** 打印日志 */
    private static final Logger log = LoggerFactory.getLogger(AirDensityJob.class);

    /** 风塔实时计算数据Service层 */
    @Autowired
    private final WindTowerCalculationDataServiceImpl windTowerCalculationDataService;

    /** 风塔Service层 */
    @Autowired
    private final WindTowerInfoServiceImpl windTowerInfoService;

    /** 风塔状态表Service层 */
    @Autowired
    WindTowerStatusDataService windTowerStatusDataService;

    /** 风玫瑰统计数据Service层 */
    @Autowired
    private final WindDirectionStatisticsDataServiceImpl windDirectionStatisticsDataService;

    /** 设备属性（主数据表）Service层 */
    @Autowired
    private final EquipmentAttributeService equipmentAttributeService;

    /** 统计情况服务Service层  */
    @Autowired
    private final StatisticsSituationServiceImpl statisticsSituationService;

    /**
     * Spring injects the five listed collaborators through this constructor, while the status-data
     * service is filled by field injection.
     */
    public AirDensityJob(WindTowerCalculationDataServiceImpl windTowerCalculationDataService, WindTowerInfoServiceImpl windTowerInfoService, WindDirectionStatisticsDataServiceImpl windDirectionStatisticsDataService, EquipmentAttributeService equipmentAttributeService, StatisticsSituationServiceImpl statisticsSituationService) {
        this.windTowerCalculationDataService = windTowerCalculationDataService;
        this.windTowerInfoService = windTowerInfoService;
        this.windDirectionStatisticsDataService = windDirectionStatisticsDataService;
        this.equipmentAttributeService = equipmentAttributeService;
        this.statisticsSituationService = statisticsSituationService;
    }

    /**
     * @Return void
     * @Description 计算空气密度方法--全局定时任务
     */
    @Scheduled(cron = "0 5 11 * * ?")
    public void AirDensityCalculation() {
        //设备列表
        List<WindTowerInfo> windTowerInfoList = windTowerInfoService.list();
        //统计情况的风塔列表
        List<StatisticsSituation> statisticsSituations = statisticsSituationService.list();
        //主数据列表
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.list();

        // 起始时间（当天往前推1天）
        Date startDate = DateTimeUtil.getDayStartTime(new Date().getTime() - 24*60*60*1000);
        // Both day bounds use the same moment shifted back 86,400,000 ms (24*60*60*1000, which
        // fits in an int before it is subtracted from the long timestamp). A run at 11:05
        // therefore covers the whole previous calendar day, as DateTimeUtil defines its start and
        // end.
        Date endDate = DateTimeUtil.getDayLastTime(new Date().getTime() - 24*60*60*1000);
        // 起始时间（当月一号）
        Date startMonthDate = DateTimeUtil.beginOfMonth(new Date());
        // The month window is taken from now rather than from yesterday. On the first day of a
        // month, the day window covers the previous month's last day while the month window covers
        // the new month.
        Date endMonthDate = DateTimeUtil.endOfMonth(new Date());

        // The three lists are read once before the loop, and the same instances are passed to
        // statisticsSituation for every tower.
        for (WindTowerInfo windTowerInfo : windTowerInfoList) {
            // TODO 计算空气密度（日），调用service层的方法
            windTowerCalculationDataService.airDensityDay(startDate,endDate, windTowerInfo.getEquipmentNo());
            // TODO 计算空气密度（月），调用service层的方法
            windTowerCalculationDataService.airDensityMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());

            // TODO 计算湍流强度（日），调用service层的方法
            windTowerCalculationDataService.turbulenceDay(startDate,endDate, windTowerInfo.getEquipmentNo());
            // TODO 计算湍流强度（月），调用service层的方法
            windTowerCalculationDataService.turbulenceMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());
            // TODO 计算风速（日），调用service层的方法
            windTowerCalculationDataService.wsDay(startDate,endDate, windTowerInfo.getEquipmentNo());
            // TODO 计算风速（月），调用service层的方法
            windTowerCalculationDataService.wsMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());
            // TODO 计算功率密度，调用service层的方法
            windTowerCalculationDataService.wpdDay(startDate,endDate, windTowerInfo.getEquipmentNo());

            // TODO 计算风功率密度（月），调用service层的方法
            windTowerCalculationDataService.wpdMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());

            // TODO 计算最大风速，调用service层的方法
            windTowerCalculationDataService.wsMaxMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());
            // TODO 计算风切变指数，调用service层的方法
            windTowerCalculationDataService.calculateWindPowerShear(startDate,endDate, windTowerInfo.getEquipmentNo());
            // TODO 计算风切变指数，调用service层的方法
            windTowerCalculationDataService.shearDay(startDate,endDate, windTowerInfo.getEquipmentNo());
            // TODO 计算风切变指数，调用service层的方法
            windTowerCalculationDataService.shearMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());
            windTowerCalculationDataService.StaMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());
            // TODO 计算温度湿度，调用service层的方法
            windTowerCalculationDataService.environmentData(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());
            // Unlike the calls above, this step receives the whole tower object together with the
            // situation rows and master data loaded before the loop, not a time window.
            statisticsSituationService.statisticsSituation(windTowerInfo,statisticsSituations, equipmentAttributeList);
            // The wind rose uses the current month window, the same one as the month calculations
            // above.
            windDirectionStatisticsDataService.roseMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());

        }
    }

    /**
     * @Return void
     * @Description 统计情况及风玫瑰（月）计算--全局定时任务
     */
    @Scheduled(cron = "0 10 18 * * ?")
    public void AirDensityCalculation1() {
        //设备列表
        List<WindTowerInfo> windTowerInfoList = windTowerInfoService.list();
        //统计情况的风塔列表
        List<StatisticsSituation> statisticsSituations = statisticsSituationService.list();
        //主数据列表
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.list();

        // 起始时间（当天往前推1天）
        Date startDate = DateTimeUtil.getDayStartTime(new Date().getTime() - 24*60*60*1000);
        Date endDate = DateTimeUtil.getDayLastTime(new Date().getTime() - 24*60*60*1000);
        // 月起止时间
        Date startMonthDate = DateTimeUtil.beginOfMonth(DateTimeUtil.mouthOneDay(1));
        // Both month bounds come from the date that DateTimeUtil.mouthOneDay(1) returns, so this
        // run's month is set by that helper and not by the 11:05 run's current month.
        Date endMonthDate = DateTimeUtil.endOfMonth(DateTimeUtil.mouthOneDay(1));

        // Repeats only the final two steps of the 11:05 loop for every tower, sharing the lists
        // loaded once above across iterations.
        for (WindTowerInfo windTowerInfo : windTowerInfoList) {
            statisticsSituationService.statisticsSituation(windTowerInfo,statisticsSituations, equipmentAttributeList);
            windDirectionStatisticsDataService.roseMonth(startMonthDate,endMonthDate, windTowerInfo.getEquipmentNo());

        }
    }


}
