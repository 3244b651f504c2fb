/*
 * Reruns processing for one device on demand. An upload is saved as text in the output backup
 * folder, converted to a spreadsheet in the Excel backup folder, read back into status records and
 * handed to the status service to save. The data check clears and recomputes dead-value marks over
 * a period in time order. The statistics check walks the period day by day, then month by month,
 * calling the calculation services, and ends by refreshing the situation figures for each matching
 * tower.
 */
package com.evravex.biz.service.impl;

import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.service.DataRecalculationService;
import com.evravex.biz.service.EquipmentAttributeService;
import com.evravex.biz.util.DateTimeUtil;
import com.evravex.common.core.domain.AjaxResult;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 数据重算：上传文件重新解析、数据重新检查、统计重新计算
 */
@Service
public class DataRecalculationServiceImpl implements DataRecalculationService {
    @Value("${file.outPutBackDir}")
    private String outPutBackDir;
    @Value("${file.excelBackDir}")
    private String excelBackDir;
    private final AnalysisDataImpl analysisData;
    private final WindTowerStatusDataServiceImpl windTowerStatusDataService;
    private final WindTowerCalculationDataServiceImpl windTowerCalculationDataService;
    private final WindDirectionStatisticsDataServiceImpl windDirectionStatisticsDataService;
    private final StatisticsSituationServiceImpl statisticsSituationService;
    private final WindTowerInfoServiceImpl windTowerInfoService;
    private final EquipmentAttributeService equipmentAttributeService;

    public DataRecalculationServiceImpl(AnalysisDataImpl analysisData, WindTowerStatusDataServiceImpl windTowerStatusDataService,
                                        WindTowerCalculationDataServiceImpl windTowerCalculationDataService,
                                        WindDirectionStatisticsDataServiceImpl windDirectionStatisticsDataService,
                                        StatisticsSituationServiceImpl statisticsSituationService,
                                        WindTowerInfoServiceImpl windTowerInfoService, EquipmentAttributeService equipmentAttributeService) {
        this.analysisData = analysisData;
        this.windTowerStatusDataService = windTowerStatusDataService;
        this.windTowerCalculationDataService = windTowerCalculationDataService;
        this.windDirectionStatisticsDataService = windDirectionStatisticsDataService;
        this.statisticsSituationService = statisticsSituationService;
        this.windTowerInfoService = windTowerInfoService;
        this.equipmentAttributeService = equipmentAttributeService;
    }

    /**
     * 上传的RLD文本文件转成xls读取，替换当日数据，日志状态记为"3"；文件留在备份目录
     */
    @Override
    public AjaxResult uploadFileAnalysis(MultipartFile file, String equipmentNo, String recorderNo) {
        // A missing or empty upload returns an error result before any folder is made.
        if (file == null || file.isEmpty()) {
            return AjaxResult.error("上传文件为空");
        }
        // Any directory part of the client-supplied name is dropped, using this platform's
        // separator, so both files land directly in the backup folders.
        String name = new File(file.getOriginalFilename()).getName();
        new File(outPutBackDir).mkdirs();
        new File(excelBackDir).mkdirs();
        // Absolute paths matter because MultipartFile.transferTo may resolve a relative File
        // against the servlet container's temporary location.
        File txt = new File(outPutBackDir, name).getAbsoluteFile();
        // The spreadsheet name is the text name cut at ".txt" plus ".xls", so "tower_a.txt"
        // becomes "tower_a.xls". A name without ".txt" keeps it whole, so "tower_a.dat" becomes
        // "tower_a.dat.xls".
        File xls = new File(excelBackDir, name.split("\\.txt")[0] + ".xls").getAbsoluteFile();
        try {
            file.transferTo(txt);
        } catch (IOException e) {
            // Only the save step is caught here; exceptions from conversion, reading or storing
            // the records propagate to the caller.
            return AjaxResult.error("保存上传文件失败");
        }
        // Conversion writes the spreadsheet first, and the next line reads it back.
        analysisData.analysisTXT(txt.getPath(), xls.getPath());
        List<WindTowerStatusData> list = analysisData.readExcel(xls);
        // The spreadsheet file goes to the save step along with its records.
        windTowerStatusDataService.uploadFileSaveAll(list, xls);
        // The success payload is the number of records read from the spreadsheet.
        return AjaxResult.success(list.size());
    }

    /**
     * 按时间顺序重新检查时段内的数据（死值），更新异常标记；返回被标记的条数
     */
    @Override
    public AjaxResult dataCheck(Date startTime, Date endTime, String equipmentNo) {
        // Marks are nulled in the database first because checkValue only ever sets them. With
        // MyBatis-Plus's default field strategy, updateById skips null fields, so the batch update
        // below would not clear old flags. Both time bounds are inclusive.
        windTowerStatusDataService.lambdaUpdate().between(WindTowerStatusData::getTime, startTime, endTime)
                .eq(WindTowerStatusData::getEquipmentId, equipmentNo)
                .set(WindTowerStatusData::getAbnormalData, null).set(WindTowerStatusData::getAbnormalType, null).update();
        // Ascending time order is required, because dead-value runs are measured from earlier
        // records to later ones.
        List<WindTowerStatusData> list = windTowerStatusDataService.lambdaQuery().between(WindTowerStatusData::getTime, startTime, endTime)
                .eq(WindTowerStatusData::getEquipmentId, equipmentNo).orderByAsc(WindTowerStatusData::getTime).list();
        // Clearing the shared start times and last readings keeps values from an earlier pass out
        // of this run.
        CheckDataRecode.map.clear();
        CheckDataRecode checkDataRecode = new CheckDataRecode();
        // Each record's own timestamp is the check time, so a run is judged by the data's clock,
        // not by when the check runs.
        list.forEach(w -> checkDataRecode.checkValue(w, w.getTime().getTime()));
        windTowerStatusDataService.updateBatchById(list);
        // The result counts the records that now carry a dead-value mark.
        return AjaxResult.success(list.stream().filter(w -> w.getAbnormalData() != null).count());
    }

    /**
     * 重新计算时段内的统计数据：小时风速与风功率密度、日与月的各项指标、玫瑰图、统计情况
     */
    @Override
    public AjaxResult statisticsCheck(Date startTime, Date endTime, String equipmentNo) {
        // Days start at local midnight of the start date and step by 86,400,000 ms while not past
        // endTime. A start at 15:30 on day one and an end at 09:00 on day four covers four days,
        // because day four's midnight is still before 09:00.
        for (long day = DateTimeUtil.getDayStartTime(startTime.getTime()).getTime(); day <= endTime.getTime(); day += 86400000L) {
            Date dayStart = new Date(day);
            // Each day window runs from 00:00:00 to 23:59:59.
            Date dayEnd = DateTimeUtil.getDayLastTime(day);
            // Each day's calls run in this fixed sequence with the same bounds; only
            // calculateWindPowerDensity takes them as epoch milliseconds.
            windTowerCalculationDataService.calculateWindPowerDensity(dayStart.getTime(), dayEnd.getTime(), equipmentNo);
            windTowerCalculationDataService.airDensityDay(dayStart, dayEnd, equipmentNo);
            windTowerCalculationDataService.turbulenceDay(dayStart, dayEnd, equipmentNo);
            windTowerCalculationDataService.wsDay(dayStart, dayEnd, equipmentNo);
            windTowerCalculationDataService.wpdDay(dayStart, dayEnd, equipmentNo);
            windTowerCalculationDataService.calculateWindPowerShear(dayStart, dayEnd, equipmentNo);
            windTowerCalculationDataService.shearDay(dayStart, dayEnd, equipmentNo);
        }
        // Months start on the first of the start date's month. Each next month begins one second
        // after the previous month's end, which is exactly the next first at midnight. A range
        // from mid-January to early March covers January, February and March.
        for (Date month = DateTimeUtil.beginOfMonth(startTime); !month.after(endTime); month = new Date(DateTimeUtil.endOfMonth(month).getTime() + 1000L)) {
            // The month window ends at 23:59:59 on its last day.
            Date monthEnd = DateTimeUtil.endOfMonth(month);
            windTowerCalculationDataService.airDensityMonth(month, monthEnd, equipmentNo);
            windTowerCalculationDataService.turbulenceMonth(month, monthEnd, equipmentNo);
            windTowerCalculationDataService.wsMonth(month, monthEnd, equipmentNo);
            windTowerCalculationDataService.wpdMonth(month, monthEnd, equipmentNo);
            windTowerCalculationDataService.wsMaxMonth(month, monthEnd, equipmentNo);
            windTowerCalculationDataService.shearMonth(month, monthEnd, equipmentNo);
            windTowerCalculationDataService.StaMonth(month, monthEnd, equipmentNo);
            windTowerCalculationDataService.environmentData(month, monthEnd, equipmentNo);
            windDirectionStatisticsDataService.roseMonth(month, monthEnd, equipmentNo);
        }
        // Runs once per tower whose equipment number matches, and reloads the situation rows and
        // all equipment attributes for each tower.
        for (WindTowerInfo windTowerInfo : windTowerInfoService.getByEquipmentNo(equipmentNo)) {
            statisticsSituationService.statisticsSituation(windTowerInfo, statisticsSituationService.list(), equipmentAttributeService.list());
        }
        // Success carries no data; exceptions from the calculation calls propagate instead.
        return AjaxResult.success(null);
    }
}
