/*
 * Builds the data for a wind-tower report. generatePDF loads, for one equipment id, the status
 * rows, calculation rows and wind-direction statistics for a window that runs from the day start
 * DateTimeUtil gives for yesterday to the end of yesterday. It also loads every equipment
 * attribute and the tower's info. Each section helper finds its rows by matching a record's ebId
 * to the id of an attribute whose field name is a height prefix plus a fixed suffix, such as
 * "awsMonth" or "monthWdRose". It then turns those rows into hourly, daily, monthly or
 * per-direction series. Every section helper that generatePDF calls catches any exception, prints
 * it and returns whatever it had filled, and several of them sort the shared status list in place.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.EquipmentAttribute;
import com.evravex.biz.domain.WindDirectionStatisticsData;
import com.evravex.biz.domain.WindTowerCalculationData;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;
import com.evravex.biz.eunms.WindDirectionEnum;
import com.evravex.biz.mapper.WindTowerStatusDataMapper;
import com.evravex.biz.service.EquipmentAttributeService;
import com.evravex.biz.service.PdfService;
import com.evravex.biz.util.CalculationUtil;
import com.evravex.biz.util.DateMomentUtil;
import com.evravex.biz.util.DateTimeUtil;

import flanagan.analysis.ProbabilityPlot;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.stereotype.Service;

/**
 * A Spring service bean. Extending MyBatis-Plus ServiceImpl with the status-data mapper gives it
 * that mapper's generic CRUD methods. The report work below goes through the injected
 * collaborators instead.
 */
@Service
public class PdfServiceImpl extends ServiceImpl<WindTowerStatusDataMapper, WindTowerStatusData> implements PdfService {

    /**
     * Collaborators received through the constructor. The tower, status, calculation and
     * direction-statistics services each supply one kind of row for the report window.
     * equipmentAttributeService supplies the attribute list that maps field names to ebIds, and
     * weibullService computes the per-sample Weibull values.
     */
    private final WindTowerInfoServiceImpl windTowerInfoService;
    private final WindTowerStatusDataServiceImpl windTowerStatusDataService;
    private final WindTowerCalculationDataServiceImpl windTowerCalculationDataService;
    private final EquipmentAttributeService equipmentAttributeService;
    private final WeibullServiceImpl weibullService;
    /**
     * Used directly for countDataIntegrity, whose per-group "num" counts are summed into the
     * report's count of received records.
     */
    private final WindTowerStatusDataMapper windTowerStatusDataMapper;
    private final WindDirectionStatisticsDataServiceImpl windDirectionStatisticsDataService;

    /**
     * This is the only constructor, so Spring injects all seven dependencies through it and they
     * stay fixed for the bean's life.
     */
    public PdfServiceImpl(WindTowerInfoServiceImpl windTowerInfoService, WindTowerStatusDataServiceImpl windTowerStatusDataService, WindTowerCalculationDataServiceImpl windTowerCalculationDataService, EquipmentAttributeService equipmentAttributeService, WeibullServiceImpl weibullService, WindTowerStatusDataMapper windTowerStatusDataMapper, WindDirectionStatisticsDataServiceImpl windDirectionStatisticsDataService) {
        this.windTowerInfoService = windTowerInfoService;
        this.windTowerStatusDataService = windTowerStatusDataService;
        this.windTowerCalculationDataService = windTowerCalculationDataService;
        this.equipmentAttributeService = equipmentAttributeService;
        this.weibullService = weibullService;
        this.windTowerStatusDataMapper = windTowerStatusDataMapper;
        this.windDirectionStatisticsDataService = windDirectionStatisticsDataService;
    }

    /**
     * Assembles the whole report for one equipment id and height. All loading runs first over one
     * window, and each section helper then receives the pre-loaded lists rather than querying for
     * its own rows. Each section is stored under its own key in the returned map. The order
     * matters in one place: getAirDensity sorts windTowerStatusDataList in place before the
     * turbulence sections read it.
     */
    @Override
    public Map<String, Object> generatePDF(String equipmentId, Integer height) {
        Map<String, Object> map = new HashMap<>();
        // Yesterday as epoch milliseconds, that is now minus 86,400,000 ms. The product
        // 24*60*60*1000 is evaluated in int arithmetic and fits below 2^31. getWindTowerInfo,
        // statisticsWindTowerStatusData, getYearWsAndWpd, getAirDensity and getWindShear each
        // recompute this value from the clock on their own.
        long yesterday = new Date().getTime() - 24 * 60 * 60 * 1000;
        //开始时间
        Date startTime = DateTimeUtil.getDayStartTime(DateTimeUtil.getYearDay(yesterday).getTime());
        //昨天最后时间
        Date endTime = DateTimeUtil.getDayLastTime(yesterday);

        //实际数据个数
        long realityCount = 0;
        //动态最新数据表
        List<WindTowerStatusData> windTowerStatusDataList = windTowerStatusDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        //计算表
        List<WindTowerCalculationData> windTowerCalculationDatas = windTowerCalculationDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        //风频表
        List<WindDirectionStatisticsData> windDirectionStatisticsDataList = windDirectionStatisticsDataService.getByBetweenTimeAndEquipmentId(startTime, endTime, equipmentId);
        //属性集合
        List<EquipmentAttribute> equipmentAttributeList = equipmentAttributeService.list();
        //风塔信息
        List<WindTowerInfo> windTowerInfos = windTowerInfoService.getByEquipmentNo(equipmentId);
        //完整度统计
        List<Map<String, Object>> maps = windTowerStatusDataMapper.countDataIntegrity(equipmentId);
        // Sums the "num" column of every group returned by countDataIntegrity into realityCount.
        // The (long) cast unboxes, so each "num" must arrive as a non-null Long. Any other type,
        // or a null, makes generatePDF throw here, outside any helper's catch.
        for (Map<String, Object> map1 : maps) {
            realityCount += (long) map1.get("num");
        }

        //风塔信息表(一)
        Map<String, Object> windTowerInfo = getWindTowerInfo(windTowerCalculationDatas, equipmentAttributeList, windTowerInfos, height, realityCount);
        // The first tower record is read inside getWindTowerInfo's try, so an empty tower list
        // only leaves this section empty.
        map.put("windTowerInfo", windTowerInfo);

        //各高度统计数据和环境数据
        Map<String, Object> statisticsData = statisticsWindTowerStatusData(windTowerCalculationDatas, equipmentAttributeList, windTowerInfos, realityCount);
        // realityCount counts records for the whole station, so the integrity rate computed per
        // height in this section comes out the same for every height.
        map.put("statisticsData", statisticsData);

        //风速和风功率密度(折线图+表格)
        Map<String, Object> wsAndWpd = getWsAndWpd(windTowerCalculationDatas, equipmentAttributeList, height);
        map.put("wsAndWpd", wsAndWpd);

        //风速和风速标准偏差
        Map<String, Object> wsAndWsStaData = wsAndWsSta(windTowerCalculationDatas, equipmentAttributeList, height);
        map.put("wsAndWsStaData", wsAndWsStaData);

        //风机平均风功率密度和平均风速月折线图 表格
        Map<String, Object> wpdAndAws = getWindPowerDensityAndAverageWindSpeed(windTowerCalculationDatas, equipmentAttributeList, windTowerInfos, height);
        // Besides the hourly profiles for the given height, this section embeds the all-height
        // hourly table from getWpdTable under its "table" key.
        map.put("windPowerDensityAndAverageWindSpeed", wpdAndAws);

        //近十二个月风速和风功率密度(折线图+表格)
        List<Map<String, Object>> MonthWsAndWpd = getMonthWsAndWpd(windTowerCalculationDatas, equipmentAttributeList, height);
        // A list of twelve month entries rather than a map. It is empty when the height's "wpd" or
        // "aws" attribute is missing.
        map.put("MonthWsAndWpd", MonthWsAndWpd);


        //近十二个月风速和风功率密度(折线图+表格)
        Map<String, Object> yearWsAndWpd = getYearWsAndWpd(windTowerCalculationDatas, equipmentAttributeList, height);
        map.put("yearWsAndWpd", yearWsAndWpd);

        //月度风功率密度对比表格
        Map<String, Object> monthWpdTable = getMonthWpdTable(windTowerCalculationDatas, equipmentAttributeList, windTowerInfos);
        // Unlike the sections above, this table covers every height in the tower's heights string,
        // not only the height argument.
        map.put("monthWpdTable", monthWpdTable);

        //威布尔
        Map<String, Object> weibullMap = pdfWeibull(equipmentAttributeList, equipmentId, windTowerCalculationDatas, height);
        // equipmentId is passed on, together with the height, to CalculationUtil.getWeibullAK. Its
        // K and A take precedence over the fitted values.
        map.put("weibull", weibullMap);

        //风频和风玫瑰图统计(图表)
        Map<String, Object> roseChart = roseCharts(windDirectionStatisticsDataList, equipmentAttributeList, height);
        map.put("roseChart", roseChart);

        //风频和风玫瑰图统计月度(图表)
        Map<String, Object> getMonthRoseCharts = getMonthRoseCharts(windDirectionStatisticsDataList, equipmentAttributeList, height);
        map.put("monthRoseCharts", getMonthRoseCharts);

        //空气密度
        Map<String, Object> airDensity = getAirDensity(windTowerStatusDataList);
        // Air density comes from raw status rows, not calculation rows. getAirDensity sorts
        // windTowerStatusDataList in place by time, and the turbulence helpers below sort it again
        // before use.
        map.put("airDensity", airDensity);

        //剪切风向
        List<Map<String, Object>> wsWindWindShearRose = getWindShearRose(windDirectionStatisticsDataList, equipmentAttributeList, height);
        map.put("windShearRose", wsWindWindShearRose);

        //风剪切演变
        Map<String, Object> windShear = getWindShear(windTowerCalculationDatas, equipmentAttributeList, height);
        map.put("windShear", windShear);

        //湍流强度图
        List<List<BigDecimal>> turIntensityCharts = getTurIntensityCharts(windTowerStatusDataList, height);
        map.put("turIntensityCharts", turIntensityCharts);

        //湍流强度演变
        Map<String, Object> turIntensity = getTurIntensity(windTowerStatusDataList, height);
        map.put("turIntensity", turIntensity);

        //湍流强度玫瑰图
        Map<String, Object> turIntensityRose = getTurIntensityRose(windDirectionStatisticsDataList, equipmentAttributeList, windTowerInfos.get(0), height);
        // The tower record for this section is taken with windTowerInfos.get(0) in the argument
        // list, outside any try. An empty tower list therefore makes generatePDF itself throw at
        // this point, after all earlier sections were built.
        map.put("turIntensityRose", turIntensityRose);

        return map;
    }


    /**
     * 风塔详细信息和数据完整度
     *
     * @param windTowerCalculationDataList
     * @param equipmentAttributeList
     * @param windTowerInfos
     * @param height
     * @return
     */
    public Map<String, Object> getWindTowerInfo(List<WindTowerCalculationData> windTowerCalculationDataList, List<EquipmentAttribute> equipmentAttributeList, List<WindTowerInfo> windTowerInfos, Integer height, long realityCount) {
        // Returns "windInfo" (the first tower record) and "dataInfo", which holds the expected and
        // received record counts, the integrity and missing rates, and the mean of the height's
        // awsMonth values. Everything runs in one try: a failure after "windInfo" is put leaves
        // only that key, and an empty tower list leaves the map empty.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("windInfo", windTowerInfos.get(0));
            Map<String, Object> dataMap = new HashMap<>();
            // Formats only the date part of the window, so the "time" label is the yyyy-MM-dd
            // start and end joined by " - ".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Recomputes the window from the clock instead of receiving generatePDF's dates.
            // totalCount below depends on it.
            long yesterday = new Date().getTime() - 24 * 60 * 60 * 1000;
            //开始时间
            Date startTime = DateTimeUtil.getDayStartTime(DateTimeUtil.getYearDay(yesterday).getTime());
            //昨天最后时间
            Date endTime = DateTimeUtil.getDayLastTime(yesterday);
            // Days from the year-start to yesterday, both included: a span of 2 days 23:59:59 counts as 3.
            long count = (endTime.getTime() - startTime.getTime()) / (1000 * 60 * 60 * 24) + 1;
            //统计理论上的数据个数 以时间10分钟为间隔
            long totalCount = count * 24 * 6;
            // Both rates start at 0.0 and are recomputed only for a non-zero count. totalCount is
            // at least 144 whenever the window ends after it starts, so the divisions below never
            // see a zero divisor.
            BigDecimal totalRate = BigDecimal.valueOf(0.0);
            BigDecimal deletionRate = BigDecimal.valueOf(0.0);


            BigDecimal ws = BigDecimal.ZERO;
            // Selects the attribute whose field name is "<height>awsMonth", for example
            // "80awsMonth" for height 80.
            List<EquipmentAttribute> equipmentAttributeList1 = equipmentAttributeList.stream().filter(e -> e.getFieldName().equals(height + "awsMonth")).collect(Collectors.toList());
            // The lambda reads the first matching attribute only when there are calculation rows.
            // If no attribute matched, it throws IndexOutOfBoundsException there, and the catch
            // leaves "dataInfo" unset.
            List<WindTowerCalculationData> windTowerCalculationDataList1 = windTowerCalculationDataList.stream().filter(w -> w.getEbId().equals(equipmentAttributeList1.get(0).getId())).collect(Collectors.toList());

            //缺失数据
            long deletionCount = totalCount - realityCount;
            //风速
            if (!windTowerCalculationDataList1.isEmpty()) {
                // Mean of the height's awsMonth values, rounded half-up to 2 places. For example,
                // 5.1, 5.3 and 5.6 give 16.0 / 3 = 5.33.
                ws = windTowerCalculationDataList1.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(windTowerCalculationDataList1.size()), 2, RoundingMode.HALF_UP);
            } else {
                // With no speed values at this height, every expected record counts as missing.
                // deletionRate then becomes 100.0000, while integrityRate still reflects
                // realityCount.
                deletionCount = totalCount;
            }

            if (realityCount != 0) {
                // The quotient is rounded to 4 places before multiplying by 100, so the result
                // keeps scale 4. For example, 400 received of 432 expected gives 0.9259, shown as
                // 92.5900.
                totalRate = new BigDecimal(realityCount).divide(new BigDecimal(totalCount), 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100));
            }
            // With 432 expected and 400 received, 32 are missing: 32 / 432 = 0.0741, shown as
            // 7.4100. deletionCount is negative whenever realityCount exceeds totalCount, and the
            // rate then follows its sign.
            if (deletionCount != 0) {
                deletionRate = new BigDecimal(deletionCount).divide(new BigDecimal(totalCount), 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100));
            }
            dataMap.put("realityCount", realityCount);
            dataMap.put("totalCount", totalCount);
            dataMap.put("integrityRate", totalRate);
            dataMap.put("deletionRate", deletionRate);
            dataMap.put("ws", ws);
            dataMap.put("time", sdf.format(startTime) + " - " + sdf.format(endTime));
            map.put("dataInfo", dataMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Builds the per-height summary table and the environment table. For each height in the
     * tower's heights string, or the built-in list of twelve heights, it averages awsMonth, takes
     * the largest maxwsMonth, and averages the turbulenceMonth and wpdMonth values. It then
     * summarises pressure, humidity, temperature and air density from their own attributes. Both
     * result keys are put only at the end, so any exception leaves the returned map empty.
     */
    public Map<String, Object> statisticsWindTowerStatusData(List<WindTowerCalculationData> windTowerCalculationDatas, List<EquipmentAttribute> equipmentAttributeList, List<WindTowerInfo> windTowerInfos, long realityCount) {

        Map<String, Object> map = new HashMap<>();
        try {
            //最终结果集
            List<Map<String, Object>> dataList = new ArrayList<>();


            long yesterday = new Date().getTime() - 24 * 60 * 60 * 1000;
            //开始时间
            Date startTime = DateTimeUtil.getDayStartTime(DateTimeUtil.getYearDay(yesterday).getTime());
            //昨天最后时间
            Date endTime = DateTimeUtil.getDayLastTime(yesterday);
            long count = (endTime.getTime() - startTime.getTime()) / (1000 * 60 * 60 * 24) + 1;
            //统计理论上的数据个数 以时间10分钟为间隔
            long totalCount = count * 24 * 6;
            // Attributes are first narrowed by function. A height's entry is then found by its
            // field name, "<height>turbulenceMonth" or "<height>wpdMonth".
            List<EquipmentAttribute> turbulenceMonths = equipmentAttributeList.stream().filter(e -> "turbulenceMonth".equals(e.getAttributeFunction())).collect(Collectors.toList());
            List<EquipmentAttribute> wpdMonths = equipmentAttributeList.stream().filter(e -> "WindPowerDensity".equals(e.getAttributeFunction())).collect(Collectors.toList());

            //遍历获取前端html标点高度的字段 在attribute表中的ID
            String heights = windTowerInfos.get(0).getHeights();
            // A null or empty heights string falls back to the fixed list. split(",") keeps each
            // part unchanged and it is concatenated into field names, so entries must be bare
            // numbers without spaces.
            if (heights == null || heights.equals("")) {
                heights = "10,30,50,60,70,80,90,100,110,120,140,150";
            }
            String[] heightStrs = heights.split(",");
            // Each height adds one row to dataList, in the order the heights string lists them.
            for (String height : heightStrs) {
                Map<String, Object> dataMap = new HashMap<>();
                //数据完整率
                BigDecimal integrityRate = BigDecimal.valueOf(0.0);
                //高度月平均风速
                BigDecimal ws = BigDecimal.ZERO;
                //风速月极大值
                BigDecimal maxWs = BigDecimal.ZERO;
                //湍流强度月平均
                BigDecimal turbulence = BigDecimal.ZERO;
                //风功率密度月平均
                BigDecimal aveWpd = BigDecimal.ZERO;

                List<EquipmentAttribute> equipmentAttributeList1 = equipmentAttributeList.stream().filter(e -> e.getFieldName().equals(height + "awsMonth")).collect(Collectors.toList());
                // The maxwsMonth rows are sorted by value in descending order, so element 0 is the
                // largest. That element is read only when the awsMonth list is non-empty, and an
                // empty max list at that point throws.
                List<EquipmentAttribute> equipmentAttributeListMax = equipmentAttributeList.stream().filter(e -> e.getFieldName().equals(height + "maxwsMonth")).collect(Collectors.toList());
                //平均风速折线图数据
                List<WindTowerCalculationData> windTowerCalculationDataList = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(equipmentAttributeList1.get(0).getId())).collect(Collectors.toList());
                //风速极大值折线图数据
                List<WindTowerCalculationData> windTowerCalculationDataMaxList = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(equipmentAttributeListMax.get(0).getId())).sorted(Comparator.comparing(WindTowerCalculationData::getValue).reversed()).collect(Collectors.toList());

                //缺失数据
                long deletionCount;
                //风速
                if (!windTowerCalculationDataList.isEmpty()) {
                    // deletionCount for a height depends only on whether that height has awsMonth
                    // rows. If it does, the value is the station-wide missing count; if not, it is
                    // every expected record.
                    deletionCount = totalCount - realityCount;
                    ws = windTowerCalculationDataList.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(windTowerCalculationDataList.size()), 2, RoundingMode.HALF_UP);
                    //取最大值的第一个
                    maxWs = windTowerCalculationDataMaxList.get(0).getValue();
                } else {
                    deletionCount = totalCount;
                }

                if (realityCount != 0) {
                    // The same percentage as in getWindTowerInfo: realityCount / totalCount to 4
                    // places, times 100.
                    integrityRate = new BigDecimal(realityCount).divide(new BigDecimal(totalCount), 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100));
                }

                //湍流强度
                if (!turbulenceMonths.isEmpty()) {
                    // Once any turbulenceMonth attribute exists, one must also exist for this
                    // height. Otherwise get(0) on the empty match throws and aborts the whole
                    // method.
                    String turbulenceMonth = height + "turbulenceMonth";
                    List<EquipmentAttribute> turbulenceMonthAtt = turbulenceMonths.stream().filter(w -> w.getFieldName().equals(turbulenceMonth)).collect(Collectors.toList());
                    String turEbId = turbulenceMonthAtt.get(0).getId();
                    List<WindTowerCalculationData> turbulenceMonthList = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(turEbId)).collect(Collectors.toList());
                    if (!turbulenceMonthList.isEmpty()) {
                        turbulence = turbulenceMonthList.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(turbulenceMonthList.size()), 2, RoundingMode.HALF_UP);
                    }
                }

                //风功率密度月折线图
                if (!wpdMonths.isEmpty()) {
                    String wpdMonth = height + "wpdMonth";
                    List<EquipmentAttribute> wpdMonthAtt = wpdMonths.stream().filter(w -> w.getFieldName().equals(wpdMonth)).collect(Collectors.toList());
                    String wpdEbId = wpdMonthAtt.get(0).getId();
                    List<WindTowerCalculationData> wpdMonthList = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(wpdEbId)).collect(Collectors.toList());
                    if (!wpdMonthList.isEmpty()) {
                        // Mean to 2 places; for example, 310.4 and 289.6 give 300.00.
                        aveWpd = wpdMonthList.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(wpdMonthList.size()), 2, RoundingMode.HALF_UP);
                    }
                }

                // height here is the string taken from the heights list, not the Integer argument
                // of generatePDF.
                dataMap.put("height", height);
                dataMap.put("deletionCount", deletionCount);
                dataMap.put("integrityRate", integrityRate);
                dataMap.put("ws", ws);
                dataMap.put("maxWs", maxWs);
                dataMap.put("tur", turbulence);
                dataMap.put("power", aveWpd);
                dataList.add(dataMap);

            }

            // Each environment parameter is found by an exact field name, and get(0) below throws
            // when one is missing.
            List<EquipmentAttribute> paMax = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("paMAX")).collect(Collectors.toList());
            List<EquipmentAttribute> paMin = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("paMIN")).collect(Collectors.toList());
            List<EquipmentAttribute> paAve = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("paAVE")).collect(Collectors.toList());
            List<EquipmentAttribute> rhMax = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("rhMAX")).collect(Collectors.toList());
            List<EquipmentAttribute> rhMin = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("rhMIN")).collect(Collectors.toList());
            List<EquipmentAttribute> rhAve = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("rhAVE")).collect(Collectors.toList());
            List<EquipmentAttribute> tMax = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("tMAX")).collect(Collectors.toList());
            List<EquipmentAttribute> tMin = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("tMIN")).collect(Collectors.toList());
            List<EquipmentAttribute> tAve = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("tAVE")).collect(Collectors.toList());
            List<EquipmentAttribute> airDensityAve = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals("airDensityMonth")).collect(Collectors.toList());

            //气压
            List<WindTowerCalculationData> paMaxData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(paMax.get(0).getId())).collect(Collectors.toList());
            List<WindTowerCalculationData> paMinData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(paMin.get(0).getId())).collect(Collectors.toList());
            List<WindTowerCalculationData> paAveData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(paAve.get(0).getId())).collect(Collectors.toList());
            //湿度
            List<WindTowerCalculationData> rhMaxData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(rhMax.get(0).getId())).collect(Collectors.toList());
            List<WindTowerCalculationData> rhMinData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(rhMin.get(0).getId())).collect(Collectors.toList());
            List<WindTowerCalculationData> rhAveData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(rhAve.get(0).getId())).collect(Collectors.toList());
            //温度
            List<WindTowerCalculationData> tMaxData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(tMax.get(0).getId())).collect(Collectors.toList());
            List<WindTowerCalculationData> tMinData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(tMin.get(0).getId())).collect(Collectors.toList());
            List<WindTowerCalculationData> tAveData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(tAve.get(0).getId())).collect(Collectors.toList());

            //空气密度
            List<WindTowerCalculationData> airDensityAveData = windTowerCalculationDatas.stream().filter(w -> w.getEbId().equals(airDensityAve.get(0).getId())).collect(Collectors.toList());

            // Optional.get() throws NoSuchElementException for a series with no rows, and each
            // average divides by the row count. Every environment series therefore needs at least
            // one row for the method to return any output.
            BigDecimal paMaxDataMax = paMaxData.stream().map(WindTowerCalculationData::getValue).max((x1, x2) -> x1.compareTo(x2)).get();
            BigDecimal paMinDataMin = paMinData.stream().map(WindTowerCalculationData::getValue).min((x1, x2) -> x1.compareTo(x2)).get();
            BigDecimal paAveDataAge = paAveData.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(paAveData.size()), 2, RoundingMode.HALF_UP);

            BigDecimal rhMaxDataMax = rhMaxData.stream().map(WindTowerCalculationData::getValue).max((x1, x2) -> x1.compareTo(x2)).get();
            BigDecimal rhMinDataMin = rhMinData.stream().map(WindTowerCalculationData::getValue).min((x1, x2) -> x1.compareTo(x2)).get();
            BigDecimal rhAveDataAge = rhAveData.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(rhAveData.size()), 2, RoundingMode.HALF_UP);

            BigDecimal tMaxDataMax = tMaxData.stream().map(WindTowerCalculationData::getValue).max((x1, x2) -> x1.compareTo(x2)).get();
            BigDecimal tMinDataMin = tMinData.stream().map(WindTowerCalculationData::getValue).min((x1, x2) -> x1.compareTo(x2)).get();
            BigDecimal tAveDataAge = tAveData.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(tAveData.size()), 2, RoundingMode.HALF_UP);

            BigDecimal airDensityAveDataAge = airDensityAveData.stream().map(WindTowerCalculationData::getValue).reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(airDensityAveData.size()), 2, RoundingMode.HALF_UP);

            List<Map<String, Object>> environmentData = new ArrayList<>();
            Map<String, Object> paMap = new HashMap<>();
            paMap.put("parameter", "气压（hpa）");
            paMap.put("min", paMinDataMin);
            paMap.put("max", paMaxDataMax);
            paMap.put("ave", paAveDataAge);

            Map<String, Object> rhMap = new HashMap<>();
            rhMap.put("parameter", "湿度（RH）");
            // Humidity values that compare equal to zero are shown as "--". Pressure and
            // temperature zeros are shown as numbers.
            rhMap.put("min", rhMinDataMin.compareTo(BigDecimal.ZERO) == 0 ? "--" : rhMinDataMin);
            rhMap.put("max", rhMaxDataMax.compareTo(BigDecimal.ZERO) == 0 ? "--" : rhMaxDataMax);
            rhMap.put("ave", rhAveDataAge.compareTo(BigDecimal.ZERO) == 0 ? "--" : rhAveDataAge);

            Map<String, Object> tMap = new HashMap<>();
            tMap.put("parameter", "气温（°C）");
            tMap.put("min", tMinDataMin);
            tMap.put("max", tMaxDataMax);
            tMap.put("ave", tAveDataAge);

            Map<String, Object> airDensityMap = new HashMap<>();
            airDensityMap.put("parameter", "空气密度（kg/m³）");
            // The air-density min and max are not read from data. They are the average scaled by
            // 0.8 and 1.2: an average of 1.20 gives 0.960 and 1.440, with scale 3 from multiplying
            // a scale-2 value by a scale-1 factor.
            airDensityMap.put("min", airDensityAveDataAge.multiply(BigDecimal.valueOf(0.8)));
            airDensityMap.put("max", airDensityAveDataAge.multiply(BigDecimal.valueOf(1.2)));
            airDensityMap.put("ave", airDensityAveDataAge);

            // Rows are listed in the order pressure, humidity, temperature, air density.
            environmentData.add(paMap);
            environmentData.add(rhMap);
            environmentData.add(tMap);
            environmentData.add(airDensityMap);

            map.put("dataList", dataList);
            map.put("environment", environmentData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }


    /**
     * 风速和风功率密度(风机日平均风功率密度和平均风速日对比)
     *
     * @param windTowerCalculationDataList
     * @return
     */
    public Map<String, Object> getWsAndWpd(List<WindTowerCalculationData> windTowerCalculationDataList, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        // Produces two [date, value] series for one height, each sorted by time. Speed rows come
        // from attributes with function "wsDay" and field name "<height>awsDay"; power-density
        // rows come from function "WindPowerDensity" and field name "<height>wpdDay". Dates are
        // formatted yyyy-MM-dd, so several rows on one day appear as separate points with the same
        // label.
        Map<String, Object> map = new HashMap<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            List<EquipmentAttribute> wsDayAttList = equipmentAttributeList.stream().filter(e -> "wsDay".equals(e.getAttributeFunction())).collect(Collectors.toList());
            List<EquipmentAttribute> wpdMonthAttList = equipmentAttributeList.stream().filter(e -> "WindPowerDensity".equals(e.getAttributeFunction())).collect(Collectors.toList());
            String wsFieldName = height + "awsDay";
            String wpdFieldName = height + "wpdDay";
            //风速
            List<EquipmentAttribute> wsDayAtt = wsDayAttList.stream().filter(w -> w.getFieldName().equals(wsFieldName)).collect(Collectors.toList());
            // get(0) throws when no attribute matches. Both lookups run before either series is
            // put, so the catch then returns an empty map.
            String wsEbId = wsDayAtt.get(0).getId();
            //风功率密度
            List<EquipmentAttribute> wpdMonthAtt = wpdMonthAttList.stream().filter(w -> w.getFieldName().equals(wpdFieldName)).collect(Collectors.toList());
            String wpdEbId = wpdMonthAtt.get(0).getId();
            List<WindTowerCalculationData> wsList = windTowerCalculationDataList.stream().filter(w -> w.getEbId().equals(wsEbId)).collect(Collectors.toList());
            List<WindTowerCalculationData> wpdList = windTowerCalculationDataList.stream().filter(w -> w.getEbId().equals(wpdEbId)).collect(Collectors.toList());

            List<List<Object>> wsDataList = new ArrayList<>();
            List<List<Object>> wpdDataList = new ArrayList<>();
            if (!wsList.isEmpty()) {
                //升序排序
                wsList.sort(Comparator.comparing(WindTowerCalculationData::getTime));
                for (WindTowerCalculationData windTowerCalculationData : wsList) {
                    List<Object> list = new ArrayList<>();
                    list.add(sdf.format(windTowerCalculationData.getTime()));
                    // A value equal to -99 is shown as 0. compareTo ignores scale, so -99, -99.0
                    // and -99.00 all match. A null value throws.
                    list.add(windTowerCalculationData.getValue().compareTo(new BigDecimal(-99)) == 0 ? BigDecimal.ZERO : windTowerCalculationData.getValue());
                    wsDataList.add(list);
                }
            }
            map.put("ws", wsDataList);
            // A null power value throws inside this loop after "ws" is already in the map, so the
            // result then carries the speed series alone.
            if (!wpdList.isEmpty()) {
                //升序排序
                wpdList.sort(Comparator.comparing(WindTowerCalculationData::getTime));
                for (WindTowerCalculationData windTowerCalculationData : wpdList) {
                    List<Object> list = new ArrayList<>();
                    list.add(sdf.format(windTowerCalculationData.getTime()));
                    list.add(windTowerCalculationData.getValue().compareTo(new BigDecimal(-99)) == 0 ? BigDecimal.ZERO : windTowerCalculationData.getValue());
                    wpdDataList.add(list);
                }
            }
            map.put("wpd", wpdDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;

    }

    /**
     * 风速和风速标准偏差
     *
     * @param windTowerCalculationDataList
     * @return
     */
    public Map<String, Object> wsAndWsSta(List<WindTowerCalculationData> windTowerCalculationDataList, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        // Two [date, value] series for one height, both in ascending time order. The first holds
        // speeds from function "wsMonth" and field name "<height>awsMonth", with -99 shown as 0.
        // The second holds "<height>staMonth" standard deviations, passed through unchanged with
        // -99 included.
        Map<String, Object> map = new HashMap<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            List<EquipmentAttribute> wsDayAttList = equipmentAttributeList.stream().filter(e -> "wsMonth".equals(e.getAttributeFunction())).collect(Collectors.toList());
            String wsFieldName = height + "awsMonth";
            //风速
            List<EquipmentAttribute> wsDayAtt = wsDayAttList.stream().filter(w -> w.getFieldName().equals(wsFieldName)).collect(Collectors.toList());
            String wsEbId = wsDayAtt.get(0).getId();
            List<WindTowerCalculationData> wsList = windTowerCalculationDataList.stream().filter(w -> w.getEbId().equals(wsEbId)).collect(Collectors.toList());

            List<List<Object>> wsDataList = new ArrayList<>();

            if (!wsList.isEmpty()) {
                //升序排序
                wsList.sort(Comparator.comparing(WindTowerCalculationData::getTime));
                for (WindTowerCalculationData windTowerCalculationData : wsList) {
                    List<Object> list = new ArrayList<>();
                    list.add(sdf.format(windTowerCalculationData.getTime()));
                    list.add(windTowerCalculationData.getValue().compareTo(new BigDecimal(-99)) == 0 ? BigDecimal.ZERO : windTowerCalculationData.getValue());
                    wsDataList.add(list);
                }
            }
            map.put("ws", wsDataList);
            //风速标准偏差
            List<List<Object>> wsStaDataList = new ArrayList<>();

            //风速标准偏差
            List<EquipmentAttribute> equipmentAttributeList1 = equipmentAttributeList.stream().filter(e -> e.getFieldName().equals(height + "staMonth")).collect(Collectors.toList());
            // This list is sorted inside the stream, while the speed list above is sorted in place
            // after collecting. Either way, points go out in ascending time.
            List<WindTowerCalculationData> windTowerCalculationDataList1 = windTowerCalculationDataList.stream().filter(w -> w.getEbId().equals(equipmentAttributeList1.get(0).getId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());

            if (!windTowerCalculationDataList1.isEmpty()) {
                for (WindTowerCalculationData w : windTowerCalculationDataList1) {
                    List<Object> list = new ArrayList<>();
                    list.add(sdf.format(w.getTime()));
                    list.add(w.getValue());
                    wsStaDataList.add(list);
                }

            }
            map.put("wsSta", wsStaDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;

    }


    /**
     * 风机平均风功率密度和平均风速月折线图 表格
     *
     * @param windTowerCalculationDataList
     * @return
     */
    public Map<String, Object> getWindPowerDensityAndAverageWindSpeed(List<WindTowerCalculationData> windTowerCalculationDataList
            , List<EquipmentAttribute> equipmentAttributeList, List<WindTowerInfo> windTowerInfos, Integer height) {
        // Builds the hourly profiles of one height's "<height>aws" speed and "<height>wpd" power
        // density, and adds getWpdTable's all-height table under "table". A profile is present
        // only when both attributes exist and its own rows are non-empty. The table is built
        // regardless of that check.
        Map<String, Object> map = new HashMap<>();

        try {
            // These field names carry no period suffix, for example "80wpd" and "80aws" for height
            // 80.
            String wpdFieldName = height + "wpd";
            String awsFieldName = height + "aws";
            List<EquipmentAttribute> wpdFieldNameList = equipmentAttributeList.stream().filter(e -> wpdFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            List<EquipmentAttribute> awsFieldNameList = equipmentAttributeList.stream().filter(e -> awsFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            if (!wpdFieldNameList.isEmpty() && !awsFieldNameList.isEmpty()) {
                String wpdEbId = wpdFieldNameList.get(0).getId();
                String awsEbId = awsFieldNameList.get(0).getId();
                List<WindTowerCalculationData> awsList = windTowerCalculationDataList.stream().filter(w -> awsEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                List<WindTowerCalculationData> wpdList = windTowerCalculationDataList.stream().filter(w -> wpdEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                if (!awsList.isEmpty()) {
                    // This calls CalculationUtil's static getData24, not the method of the same
                    // name in this class that getWpdTable uses.
                    List<BigDecimal> result = CalculationUtil.getData24(awsList);
                    map.put("AverageWindSpeed", result);
                }
                if (!wpdList.isEmpty()) {
                    List<BigDecimal> result = CalculationUtil.getData24(wpdList);
                    map.put("WindPowerDensity", result);
                }

            }
            Map<String, Object> wpdTable = getWpdTable(windTowerCalculationDataList, equipmentAttributeList, windTowerInfos);
            map.put("table", wpdTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * 风机风功率密度对比表
     *
     * @param windTowerCalculationDataList
     * @param equipmentAttributeList
     * @param windTowerInfos
     * @return
     */
    public Map<String, Object> getWpdTable(List<WindTowerCalculationData> windTowerCalculationDataList, List<EquipmentAttribute> equipmentAttributeList, List<WindTowerInfo> windTowerInfos) {
        // Builds a table with one speed row and one power-density row per height, using the
        // tower's heights string or the default list. Each row holds this class's 24 hourly means
        // followed by the mean of all that height's values. A height without both attributes, or
        // without rows, yields an empty row. With heights "10,30" the header holds 时间 plus four
        // column names, and data holds four rows.
        Map<String, Object> map = new HashMap<>();
        //表格数据
        List<List<BigDecimal>> list = new ArrayList<>();

        try {
            //遍历获取前端html标点高度的字段 在attribute表中的ID
            String height = windTowerInfos.get(0).getHeights();
            if (height == null || height.equals("")) {
                height = "10,30,50,60,70,80,90,100,110,120,140,150";
            }
            // Row order follows the heights string: for each height, its speed row comes before
            // its power-density row, matching the two header names added for it.
            String[] heightAll = height.split(",");
            List<String> tableHeader = new ArrayList<>();
            tableHeader.add("时间");
            for (String str : heightAll) {
                List<BigDecimal> wsDataList = new ArrayList<>();
                List<BigDecimal> wpdDataList = new ArrayList<>();
                tableHeader.add(str + "m风速(m/s)");
                tableHeader.add(str + "m风功率密度(w/㎡)");
                String wpdFieldName = str + "wpd";
                String awsFieldName = str + "aws";
                List<EquipmentAttribute> wpdFieldNameList = equipmentAttributeList.stream().filter(e -> wpdFieldName.equals(e.getFieldName())).collect(Collectors.toList());
                List<EquipmentAttribute> awsFieldNameList = equipmentAttributeList.stream().filter(e -> awsFieldName.equals(e.getFieldName())).collect(Collectors.toList());
                BigDecimal avgWs = BigDecimal.ZERO;
                BigDecimal avgWpd = BigDecimal.ZERO;
                if (!wpdFieldNameList.isEmpty() && !awsFieldNameList.isEmpty()) {
                    String wpdEbId = wpdFieldNameList.get(0).getId();
                    String awsEbId = awsFieldNameList.get(0).getId();
                    List<WindTowerCalculationData> awsList = windTowerCalculationDataList.stream().filter(w -> awsEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                    List<WindTowerCalculationData> wpdList = windTowerCalculationDataList.stream().filter(w -> wpdEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                    if (!awsList.isEmpty()) {
                        BigDecimal wsSum = BigDecimal.ZERO;
                        for (WindTowerCalculationData data : awsList) {
                            wsSum = wsSum.add(data.getValue());
                        }
                        // The mean divides the sum by the row count, to 2 places. A sum of exactly
                        // zero leaves avgWs at 0 without dividing. For example, 4.0, 6.0 and 5.0
                        // give 15.0 / 3 = 5.00.
                        if (wsSum.compareTo(BigDecimal.ZERO) != 0) {
                            avgWs = wsSum.divide(new BigDecimal(awsList.size()), 2, RoundingMode.HALF_UP);
                        }
                        // The overall mean is appended after the 24 hourly slots, so it becomes
                        // the 25th entry of the row.
                        wsDataList = getData24(awsList);
                        wsDataList.add(avgWs);
                    }
                    if (!wpdList.isEmpty()) {
                        BigDecimal wpdSum = BigDecimal.ZERO;
                        for (WindTowerCalculationData data : wpdList) {
                            wpdSum = wpdSum.add(data.getValue());
                        }
                        if (wpdSum.compareTo(BigDecimal.ZERO) != 0) {
                            avgWpd = wpdSum.divide(new BigDecimal(wpdList.size()), 2, RoundingMode.HALF_UP);
                        }
                        wpdDataList = getData24(wpdList);
                        wpdDataList.add(avgWpd);
                    }

                }
                list.add(wsDataList);
                list.add(wpdDataList);

            }

            map.put("tableHeader", tableHeader);
            map.put("data", list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 近十二个月风速和风功率密度(月度)
     *
     * @param windTowerCalculationDataList
     * @param equipmentAttributeList
     * @return
     */
    public List<Map<String, Object>> getMonthWsAndWpd(List<WindTowerCalculationData> windTowerCalculationDataList
            , List<EquipmentAttribute> equipmentAttributeList, Integer height) {

        // Returns twelve month entries, ordered from i = 11 down to 0. Each has a "yyyy年 MM月"
        // label and the hourly profiles of that month's speed and power-density rows, built with
        // CalculationUtil.getData24. A month without rows gets the shared empty nullList for that
        // key. The list stays empty when either attribute is missing.
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年 MM月");
            String wpdFieldName = height + "wpd";
            String awsFieldName = height + "aws";
            List<EquipmentAttribute> wpdFieldNameList = equipmentAttributeList.stream().filter(e -> wpdFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            List<EquipmentAttribute> awsFieldNameList = equipmentAttributeList.stream().filter(e -> awsFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            List<String> nullList = new ArrayList();
            if (!wpdFieldNameList.isEmpty() && !awsFieldNameList.isEmpty()) {
                String wpdEbId = wpdFieldNameList.get(0).getId();
                String awsEbId = awsFieldNameList.get(0).getId();
                List<WindTowerCalculationData> awsAllList = windTowerCalculationDataList.stream().filter(w -> awsEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                List<WindTowerCalculationData> wpdAllList = windTowerCalculationDataList.stream().filter(w -> wpdEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                for (int i = 11; i >= 0; i--) {
                    Map<String, Object> dataMap = new HashMap<>();
                    // mouthOneDay(i) and mouthLastDay(i) give the bounds of the month at offset i.
                    // The label is taken from the month's first moment.
                    Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                    Date monthendTime = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                    dataMap.put("time", sdf.format(monthStartTime));
                    // A row belongs to the month when its time is at or after the month's start
                    // and strictly before the end moment computed above.
                    List<WindTowerCalculationData> awsList = awsAllList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                    List<WindTowerCalculationData> wpdList = wpdAllList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                    if (!awsList.isEmpty()) {
                        List<BigDecimal> result = CalculationUtil.getData24(awsList);
                        dataMap.put("ws", result);
                    } else {
                        dataMap.put("ws", nullList);
                    }
                    if (!wpdList.isEmpty()) {
                        List<BigDecimal> result = CalculationUtil.getData24(wpdList);
                        dataMap.put("wpd", result);
                    } else {
                        dataMap.put("wpd", nullList);
                    }
                    list.add(dataMap);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 风机平均风功率密度和平均风速 月折线图 表格
     *
     * @param windTowerCalculationDataList
     * @return
     */
    public Map<String, Object> getYearWsAndWpd(List<WindTowerCalculationData> windTowerCalculationDataList, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        // Returns "wsList" and "wpdList", twelve monthly means each, in the same i = 11 down to 0
        // order as the other monthly sections. An empty month contributes 0, so both lists hold
        // twelve entries when both attributes exist and are empty otherwise.
        Map<String, Object> map = new HashMap<>();

        try {
            Long yesterday = new Date().getTime() - 24 * 60 * 60 * 1000;
            //开始时间
            Date startTime = DateTimeUtil.getDayStartTime(DateTimeUtil.getYearDay(yesterday).getTime());
            //昨天最后时间
            Date endTime = DateTimeUtil.getDayLastTime(yesterday);
            String wpdFieldName = height + "wpd";
            String awsFieldName = height + "aws";
            List<EquipmentAttribute> wpdFieldNameList = equipmentAttributeList.stream().filter(e -> wpdFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            List<EquipmentAttribute> awsFieldNameList = equipmentAttributeList.stream().filter(e -> awsFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            List<BigDecimal> wsDataList = new ArrayList<>();
            List<BigDecimal> wpdDataList = new ArrayList<>();
            if (!wpdFieldNameList.isEmpty() && !awsFieldNameList.isEmpty()) {
                String wpdEbId = wpdFieldNameList.get(0).getId();
                String awsEbId = awsFieldNameList.get(0).getId();
                List<WindTowerCalculationData> awsAllList = new ArrayList();
                List<WindTowerCalculationData> wpdAllList = new ArrayList();
                awsAllList = windTowerCalculationDataList.stream().filter(w -> awsEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                wpdAllList = windTowerCalculationDataList.stream().filter(w -> wpdEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                // One pass per month offset. Each pass appends exactly one speed mean and one
                // power mean, which keeps the two lists aligned by index.
                for (int i = 11; i >= 0; i--) {
                    BigDecimal avgWs = BigDecimal.ZERO;
                    BigDecimal avgWpd = BigDecimal.ZERO;
                    Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                    Date monthendTime = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                    List<WindTowerCalculationData> awsList = new ArrayList<>();
                    List<WindTowerCalculationData> wpdList = new ArrayList<>();
                    awsList = awsAllList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                    wpdList = wpdAllList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());

                    if (!awsList.isEmpty()) {
                        List<BigDecimal> valueList = awsList.stream().map(WindTowerCalculationData::getValue).collect(Collectors.toList());
                        // Mean of the month's values to 2 places. Every stored value is included
                        // here, -99 as well, with no null or sentinel check.
                        avgWs = valueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(valueList.size()), 2, RoundingMode.HALF_UP);

                    }
                    wsDataList.add(avgWs);
                    if (!wpdList.isEmpty()) {
                        List<BigDecimal> valueList = wpdList.stream().map(WindTowerCalculationData::getValue).collect(Collectors.toList());
                        avgWpd = valueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(valueList.size()), 2, RoundingMode.HALF_UP);
                    }
                    wpdDataList.add(avgWpd);
                }
            }
            map.put("wsList", wsDataList);
            map.put("wpdList", wpdDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    public Map<String, Object> getMonthWpdTable(List<WindTowerCalculationData> windTowerCalculationDataList
            , List<EquipmentAttribute> equipmentAttributeList, List<WindTowerInfo> windTowerInfos) {

        // Builds the monthly table for every height. The month column has twelve yyyy-MM labels
        // plus 平均. Each height contributes a speed row and a power row, each with twelve monthly
        // means and a closing overall mean. A height without both attributes gets empty rows, so a
        // row holds either 13 values or none.
        Map<String, Object> map = new HashMap<>();
        //表格数据
        List<List<BigDecimal>> list = new ArrayList<>();
        List<String> timeList = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            // The month labels use the same offsets, 11 down to 0, as the data loop below, so
            // label k and value k describe the same month.
            for (int i = 11; i >= 0; i--) {
                Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                timeList.add(sdf.format(monthStartTime));
            }
            timeList.add("平均");
            //遍历获取前端html标点高度的字段 在attribute表中的ID
            String height = windTowerInfos.get(0).getHeights();
            if (height == null || height.equals("")) {
                height = "10,30,50,60,70,80,90,100,110,120,140,150";
            }
            String[] heightAll = height.split(",");
            List<String> tableHeader = new ArrayList<>();
            tableHeader.add("月份");
            for (String str : heightAll) {
                List<BigDecimal> wsDataList = new ArrayList<>();
                List<BigDecimal> wpdDataList = new ArrayList<>();
                tableHeader.add(str + "m风速(m/s)");
                tableHeader.add(str + "m风功率密度(w/㎡)");
                String wpdFieldName = str + "wpd";
                String awsFieldName = str + "aws";
                List<EquipmentAttribute> wpdFieldNameList = equipmentAttributeList.stream().filter(e -> wpdFieldName.equals(e.getFieldName())).collect(Collectors.toList());
                List<EquipmentAttribute> awsFieldNameList = equipmentAttributeList.stream().filter(e -> awsFieldName.equals(e.getFieldName())).collect(Collectors.toList());
                BigDecimal sumAveWs = BigDecimal.ZERO;
                BigDecimal sumAveWpd = BigDecimal.ZERO;
                if (!wpdFieldNameList.isEmpty() && !awsFieldNameList.isEmpty()) {
                    String wpdEbId = wpdFieldNameList.get(0).getId();
                    String awsEbId = awsFieldNameList.get(0).getId();
                    List<WindTowerCalculationData> awsAllList = windTowerCalculationDataList.stream().filter(w -> awsEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                    List<WindTowerCalculationData> wpdAllList = windTowerCalculationDataList.stream().filter(w -> wpdEbId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());
                    for (int i = 11; i >= 0; i--) {
                        BigDecimal avgWs = BigDecimal.ZERO;
                        BigDecimal avgWpd = BigDecimal.ZERO;
                        Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                        Date monthendTime = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                        List<WindTowerCalculationData> awsList = awsAllList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                        List<WindTowerCalculationData> wpdList = wpdAllList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                        if (!awsList.isEmpty()) {
                            List<BigDecimal> valueList = awsList.stream().map(WindTowerCalculationData::getValue).collect(Collectors.toList());
                            avgWs = valueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(valueList.size()), 2, RoundingMode.HALF_UP);

                        }
                        wsDataList.add(avgWs);
                        if (!wpdList.isEmpty()) {
                            List<BigDecimal> valueList = wpdList.stream().map(WindTowerCalculationData::getValue).collect(Collectors.toList());
                            avgWpd = valueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(valueList.size()), 2, RoundingMode.HALF_UP);
                        }
                        wpdDataList.add(avgWpd);
                    }
                    // The overall mean divides the sum of all twelve months by the number of
                    // non-zero months, so months without data, held as 0, do not pull it down. For
                    // example, 5.00 and 7.00 with ten zero months give 12.00 / 2 = 6.00.
                    int wsListCount = wsDataList.stream().filter(w -> w.compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList()).size();
                    int wpdListCount = wpdDataList.stream().filter(w -> w.compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList()).size();
                    if (wsListCount != 0) {
                        sumAveWs = wsDataList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(wsListCount), 2, RoundingMode.HALF_UP);
                    }
                    if (wpdListCount != 0) {
                        sumAveWpd = wpdDataList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(wpdListCount), 2, RoundingMode.HALF_UP);
                    }
                    // Appended after the twelve months so that the mean sits under the 平均 label
                    // added to timeList.
                    wsDataList.add(sumAveWs);
                    wpdDataList.add(sumAveWpd);
                }
                list.add(wsDataList);
                list.add(wpdDataList);
            }
            map.put("tableHeader", tableHeader);
            map.put("data", list);
            map.put("month", timeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * 威布尔
     *
     * @param equipmentAttributeList
     * @param equipmentId
     * @param windTowerCalculationDataList
     * @param height
     * @return
     */
    public Map<String, Object> pdfWeibull(List<EquipmentAttribute> equipmentAttributeList, String equipmentId, List<WindTowerCalculationData> windTowerCalculationDataList, Integer height) {
        // Fits or looks up Weibull parameters for one height's "<height>awsDay" speeds and builds
        // two series per speed bin. One is each bin's share of the samples; the other is the mean
        // of weibullService.getBigDecimal over the bin's samples. With no speed rows the map stays
        // empty, and a missing attribute throws at the lookup with the same result.
        CalculationUtil calculationUtil = new CalculationUtil();
        Map<String, Object> map = new HashMap<>();
        List<BigDecimal> wsList = new ArrayList<>();
        try {
            // This constant is passed as the first argument to weibullService.getBigDecimal for
            // every sample.
            double e = 2.71828183;
            String fieldName = String.valueOf(height) + "awsDay";
            // The first attribute whose field name is "<height>awsDay" supplies the ebId, and
            // get(0) throws when none matches.
            String ebId = equipmentAttributeList.stream().filter(w -> w.getFieldName().equals(fieldName)).collect(Collectors.toList()).get(0).getId();
            List<WindTowerCalculationData> calculationDataList = windTowerCalculationDataList.stream().filter(w -> w.getEbId().equals(ebId)).collect(Collectors.toList());
            for (WindTowerCalculationData w : calculationDataList) {
                wsList.add(w.getValue());
            }

            BigDecimal value = BigDecimal.ZERO;
            Map<BigDecimal, List<BigDecimal>> weibullMap = new HashMap<>();
            if (!wsList.isEmpty()) {
                // ProbabilityPlot takes an ArrayList, hence the raw cast; wsList is created as an
                // ArrayList above. suppressDisplay keeps the fit from showing a plot.
                ProbabilityPlot probabilityPlot = new ProbabilityPlot((ArrayList) wsList);
                probabilityPlot.suppressDisplay();
                //威布尔系数k和尺度系数A：表中没有该塔该高度时取拟合值
                HashMap<String, Double> weibullAK = calculationUtil.getWeibullAK(equipmentId, String.valueOf(height));
                // getOrDefault evaluates its default argument before the lookup, so the library
                // fit runs even when getWeibullAK supplies K and A. K falls back to the fitted
                // gamma and A to the fitted sigma.
                Double K = weibullAK.getOrDefault("K", probabilityPlot.weibullTwoParGamma());
                Double A = weibullAK.getOrDefault("A", probabilityPlot.weibullTwoParSigma());
                // Both are rounded half-up to 2 places for the map only. The unrounded K and A
                // feed the per-sample values below.
                map.put("K", BigDecimal.valueOf(K).setScale(2, RoundingMode.HALF_UP).doubleValue());
                map.put("A", BigDecimal.valueOf(A).setScale(2, RoundingMode.HALF_UP).doubleValue());

                // Plain mean of all speeds to 2 places, reported as "wsAve".
                BigDecimal wsAve = wsList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(wsList.size()), 2, RoundingMode.HALF_UP);
                map.put("wsAve", wsAve);
                for (BigDecimal bigDecimal : wsList) {
                    double ws = bigDecimal.doubleValue();
                    value = weibullService.getBigDecimal(e, ws, K, A);
                    // Speeds are binned by ceil(ws - 0.5), so bin n covers (n - 0.5, n + 0.5]. For
                    // example, 3.2 and 3.5 land in bin 3 and 3.6 in bin 4. BigDecimal.valueOf of a
                    // whole double gives keys such as 3.0 with scale 1, and the setScale(1) lookup
                    // below matches them.
                    BigDecimal speedLevel = BigDecimal.valueOf(Math.ceil(BigDecimal.valueOf(ws).subtract(BigDecimal.valueOf(0.5)).doubleValue()));
                    if (weibullMap.containsKey(speedLevel)) {
                        weibullMap.get(speedLevel).add(value);
                    } else {
                        weibullMap.put(speedLevel, new ArrayList<>());
                        weibullMap.get(speedLevel.setScale(1, RoundingMode.HALF_UP)).add(value);

                    }
                }
                List<List<BigDecimal>> wsFreList = new ArrayList<>();
                List<List<BigDecimal>> weibullList = new ArrayList<>();
                // A TreeMap orders the bins by numeric value, so both series run from the lowest
                // speed bin upward.
                TreeMap<BigDecimal, List<BigDecimal>> weibullTreeMap = new TreeMap<>(weibullMap);
                weibullTreeMap.forEach(
                        (key, val) -> {
                            List<BigDecimal> list = new ArrayList<>();
                            List<BigDecimal> tempList = new ArrayList<>();

                            //风速频率
                            BigDecimal wsFrequency = new BigDecimal(val.size()).divide(new BigDecimal(wsList.size()), 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100));
                            // The key is shown without decimals, so 3.0 becomes 3.
                            list.add(key.setScale(0, RoundingMode.HALF_UP));
                            list.add(wsFrequency);
                            wsFreList.add(list);

                            //威布尔
                            BigDecimal aveWeibull = val.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(val.size()), 2, RoundingMode.HALF_UP);
                            tempList.add(key.setScale(0, RoundingMode.HALF_UP));
                            tempList.add(aveWeibull);
                            weibullList.add(tempList);
                        }
                );
                //风速频率
                map.put("wsFrequency", wsFreList);
                /* 威布尔*/
                map.put("weibull", weibullList);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return map;
    }


    /**
     * Wraps the whole-window speed-direction and power-direction rose data for one height. If the
     * wd part throws, "power" is never computed and the map stays empty.
     */
    public Map<String, Object> roseCharts(List<WindDirectionStatisticsData> windDirectionStatisticsData, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("wd", getwd(windDirectionStatisticsData, equipmentAttributeList, height));
            map.put("power", getPower(windDirectionStatisticsData, equipmentAttributeList, height));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Computes the same two roses for each of the twelve months, ordered i = 11 down to 0 and
     * labelled "yyyy年 MM月". An exception in any month aborts the loop and leaves both lists out of
     * the result.
     */
    public Map<String, Object> getMonthRoseCharts(List<WindDirectionStatisticsData> windDirectionStatisticsData, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> wdList = new ArrayList<>();
        List<Map<String, Object>> powerList = new ArrayList<>();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年 MM月");
            for (int i = 11; i >= 0; i--) {
                Map<String, Object> wdMap = new HashMap<>();
                Map<String, Object> powerMap = new HashMap<>();
                Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                Date monthendTime = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                List<WindDirectionStatisticsData> filterList = new ArrayList<>();
                // Rows are kept from the month's start up to, but not including, its end moment.
                // getwd and getPower then work only on this month's rows.
                filterList = windDirectionStatisticsData.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                List<Map<String, Object>> getwd = getwd(filterList, equipmentAttributeList, height);
                wdMap.put("time", sdf.format(monthStartTime));
                wdMap.put("data", getwd);
                wdList.add(wdMap);

                powerMap.put("time", sdf.format(monthStartTime));
                powerMap.put("data", getPower(filterList, equipmentAttributeList, height));
                powerList.add(powerMap);
            }

            map.put("wd", wdList);
            map.put("power", powerList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * Sums one height's "<height>monthWdRose" statistics per direction. A row is matched to a
     * direction by comparing its direction string with the enum constant's name. The result holds
     * one single-key map per constant, in declaration order. This method has no try, so a missing
     * attribute throws to the caller whenever there are input rows.
     */
    public List<Map<String, Object>> getwd(List<WindDirectionStatisticsData> windDirectionStatisticsData, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        List<Map<String, Object>> list = new ArrayList<>();
        String wdFieldName = height + "monthWdRose";
        List<EquipmentAttribute> wdEquipmentAttribute = equipmentAttributeList.stream().filter(e -> wdFieldName.equals(e.getFieldName())).collect(Collectors.toList());
        List<WindDirectionStatisticsData> wdList = windDirectionStatisticsData.stream().filter(e -> e.getEbId().equals(wdEquipmentAttribute.get(0).getId())).collect(Collectors.toList());
        for (WindDirectionEnum value : WindDirectionEnum.values()) {
            Map<String, Object> wdMap = new HashMap<>();
            List<WindDirectionStatisticsData> filterWdList = wdList.stream().filter(e -> e.getDirection().equals(value.name())).collect(Collectors.toList());
            // Null values are dropped before summing. The sum is rounded to 2 places rather than
            // averaged, and a direction with no values maps to null rather than 0.
            List<BigDecimal> filterwdValueList = filterWdList.stream().map(WindDirectionStatisticsData::getValue).filter(w -> w != null).collect(Collectors.toList());
            BigDecimal sumWd = null;
            if (!filterwdValueList.isEmpty()) {
                sumWd = filterwdValueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            }
            wdMap.put(value.name(), sumWd);
            list.add(wdMap);

        }
        return list;

    }

    /**
     * The same per-direction summing as getwd, applied to the "<height>monthPowerRose" attribute.
     */
    public List<Map<String, Object>> getPower(List<WindDirectionStatisticsData> windDirectionStatisticsData, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        List<Map<String, Object>> list = new ArrayList<>();

        String powerFieldName = height + "monthPowerRose";
        List<EquipmentAttribute> powerEquipmentAttribute = equipmentAttributeList.stream().filter(e -> powerFieldName.equals(e.getFieldName())).collect(Collectors.toList());
        List<WindDirectionStatisticsData> powerList = windDirectionStatisticsData.stream().filter(e -> e.getEbId().equals(powerEquipmentAttribute.get(0).getId())).collect(Collectors.toList());
        for (WindDirectionEnum value : WindDirectionEnum.values()) {
            Map<String, Object> powerMap = new HashMap<>();
            List<WindDirectionStatisticsData> filterPowerList = powerList.stream().filter(e -> e.getDirection().equals(value.name())).collect(Collectors.toList());
            List<BigDecimal> filterPowerValueList = filterPowerList.stream().map(WindDirectionStatisticsData::getValue).filter(w -> w != null).collect(Collectors.toList());
            BigDecimal sumPower = null;
            if (!filterPowerValueList.isEmpty()) {
                sumPower = filterPowerValueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
            }
            powerMap.put(value.name(), sumPower);

            list.add(powerMap);
        }
        return list;

    }


    public Map<String, Object> getAirDensity(List<WindTowerStatusData> windTowerStatusDataList) {

        // Builds three air-density views from raw status rows. These are daily mean temperature
        // and pressure over the report window, 24 hourly air-density means with their average, and
        // twelve monthly air-density means with their average. It sorts the caller's list in place
        // by time.
        Map<String, Object> map = new HashMap<>();
        List<String> timeList = new ArrayList<>();
        List<String> monthTimeList = new ArrayList<>();

        List<BigDecimal> tList = new ArrayList<>();
        List<BigDecimal> paList = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            Long yesterday = new Date().getTime() - 24 * 60 * 60 * 1000;
            Date startTime = DateTimeUtil.getDayStartTime(DateTimeUtil.getYearDay(yesterday).getTime());
            Date endTime = DateTimeUtil.getDayLastTime(yesterday);

            windTowerStatusDataList.sort(Comparator.comparing(WindTowerStatusData::getTime));
            // Steps one day at a time from the window start while before its last moment. Each
            // label is the day's start formatted as yyyy-MM.
            for (long i = startTime.getTime(); i < endTime.getTime(); i += 24 * 60 * 60 * 1000) {
                long filterI = i;
                timeList.add(sdf.format(new Date(i)));
                // The day's rows, from its start to just before the next day, give that day's
                // temperature and pressure. Days without rows get 0.
                List<WindTowerStatusData> filterList = windTowerStatusDataList.stream().filter(t -> t.getTime().getTime() >= filterI && t.getTime().getTime() < filterI + 24 * 60 * 60 * 1000).collect(Collectors.toList());
                BigDecimal aveT = BigDecimal.ZERO;
                BigDecimal avePa = BigDecimal.ZERO;
                if (!filterList.isEmpty()) {
                    List<BigDecimal> filterTList = filterList.stream().map(WindTowerStatusData::getTAve).filter(w -> w != null).collect(Collectors.toList());
                    List<BigDecimal> filterPaList = filterList.stream().map(WindTowerStatusData::getPaAve).filter(w -> w != null).collect(Collectors.toList());
                    if (!filterTList.isEmpty()) {
                        // Daily means use 3 decimal places and ignore null readings. A day whose
                        // rows have no non-null reading also stays at 0.
                        aveT = filterTList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(filterTList.size()), 3, RoundingMode.HALF_UP);
                    }
                    if (!filterPaList.isEmpty()) {
                        avePa = filterPaList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(filterPaList.size()), 3, RoundingMode.HALF_UP);
                    }

                }

                tList.add(aveT);
                paList.add(avePa);
            }
            map.put("time", timeList);
            map.put("t", tList);
            map.put("pa", paList);

            // Hourly air density pools rows by hour of day across the whole window. Hours with no
            // usable reading come back as 0, and the average below excludes those zeros.
            List<BigDecimal> airDensityList = get24AirDensity(windTowerStatusDataList);
            //滤除为0的空气密度
            List<BigDecimal> airDensityCollect = airDensityList.stream().filter(w -> w.compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
            // For example, hourly values 1.210, 0 and 1.190 average to 2.400 / 2 = 1.200.
            BigDecimal ave24AirDensity = BigDecimal.ZERO;
            if (!airDensityCollect.isEmpty()) {
                ave24AirDensity = airDensityCollect.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(airDensityCollect.size()), 3, RoundingMode.HALF_UP);
            }
            map.put("dayAirDensity", airDensityList);
            map.put("aveDayAirDensity", ave24AirDensity);

            //月
            List<BigDecimal> monthList = new ArrayList<>();
            // Twelve months from offset 11 down to 0. Each month's mean covers its non-null
            // airDensity readings, to 3 places.
            for (int i = 11; i >= 0; i--) {
                Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                Date monthendTime = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                List<WindTowerStatusData> filterList = new ArrayList<>();
                filterList = windTowerStatusDataList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                BigDecimal aveAirDensity = BigDecimal.ZERO;
                if (!filterList.isEmpty()) {
                    List<BigDecimal> filterAirDensityList = filterList.stream().map(WindTowerStatusData::getAirDensity).filter(w -> w != null).collect(Collectors.toList());
                    if (!filterAirDensityList.isEmpty()) {
                        aveAirDensity = filterAirDensityList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(filterAirDensityList.size()), 3, RoundingMode.HALF_UP);
                    }
                }
                monthTimeList.add(sdf.format(monthStartTime));
                monthList.add(aveAirDensity);
            }
            // Months with a zero mean, including months without rows, are left out of the yearly
            // mean. For example, 1.200 and 1.180 with ten empty months give 2.380 / 2 = 1.190.
            List<BigDecimal> collect = monthList.stream().filter(w -> w.compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
            BigDecimal yearAveAirDensity = BigDecimal.ZERO;
            if (!collect.isEmpty()) {
                yearAveAirDensity = collect.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(collect.size()), 3, RoundingMode.HALF_UP);
            }
            map.put("monthTime", monthTimeList);
            map.put("yearAirDensity", monthList);
            map.put("yearAveAirDensity", yearAveAirDensity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    public List<Map<String, Object>> getWindShearRose(List<WindDirectionStatisticsData> windDirectionStatisticsData, List<EquipmentAttribute> equipmentAttributeList, Integer height) {
        // Per-direction sums of one height's "<height>monthShearRose" statistics, built the same
        // way as getwd. A missing attribute with non-empty input throws before the loop and is
        // caught here, which returns an empty list.
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            //剪切风
            String shearFieldName = height + "monthShearRose";
            List<EquipmentAttribute> shearEquipmentAttribute = equipmentAttributeList.stream().filter(e -> shearFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            List<WindDirectionStatisticsData> shearList = windDirectionStatisticsData.stream().filter(e -> e.getEbId().equals(shearEquipmentAttribute.get(0).getId())).collect(Collectors.toList());
            for (WindDirectionEnum value : WindDirectionEnum.values()) {
                Map<String, Object> map = new HashMap<>();
                List<WindDirectionStatisticsData> filterShearList = shearList.stream().filter(e -> e.getDirection().equals(value.name())).collect(Collectors.toList());
                List<BigDecimal> filterShearValueList = filterShearList.stream().map(WindDirectionStatisticsData::getValue).filter(w -> w != null).collect(Collectors.toList());
                BigDecimal sumShear = null;
                if (!filterShearValueList.isEmpty()) {
                    sumShear = filterShearValueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
                }
                map.put(value.name(), sumShear);

                list.add(map);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public Map<String, Object> getWindShear(List<WindTowerCalculationData> windTowerCalculationDataLists, List<EquipmentAttribute> equipmentAttributeList, Integer height) {

        // Builds the hourly shear profile of one height from its "<height>shear" rows, with the
        // average of all 24 hours. It also builds twelve monthly means with their average. Nothing
        // is put when the attribute is missing or has no rows.
        Map<String, Object> map = new HashMap<>();
        try {
            List<BigDecimal> dayResults = new ArrayList<>();
            List<BigDecimal> yearResults = new ArrayList<>();
            List<String> monthTimeList = new ArrayList<>();
            Long yesterday = new Date().getTime() - 24 * 60 * 60 * 1000;
            Date startTime = DateTimeUtil.getDayStartTime(DateTimeUtil.getYearDay(yesterday).getTime());
            Date endTime = DateTimeUtil.getDayLastTime(yesterday);
            // The "HH" formatter turns both the slot times and the row times into hour-of-day
            // strings, and rows are matched to slots by that string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

            String shearFieldName = height + "shear";
            List<EquipmentAttribute> shearFieldNameList = equipmentAttributeList.stream().filter(e -> shearFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            if (!shearFieldNameList.isEmpty()) {
                String ebId = shearFieldNameList.get(0).getId();
                List<WindTowerCalculationData> windTowerCalculationDataList = new ArrayList<>();
                windTowerCalculationDataList = windTowerCalculationDataLists.stream().filter(w -> ebId.equals(w.getEbId())).sorted(Comparator.comparing(WindTowerCalculationData::getTime)).collect(Collectors.toList());

                if (!windTowerCalculationDataList.isEmpty()) {
                    // The hourly loop starts at the day start that DateMomentUtil returns for now
                    // minus one day. It runs inclusively to start plus 23 hours, which gives 24
                    // one-hour slots.
                    long startTime1 = DateMomentUtil.getDayStartTime(DateUtils.addDays(new Date(), -1).getTime());
                    long endTime1 = startTime1 + (long) 23 * 60 * 60 * 1000;//时间戳
                    for (long time = startTime1; time <= endTime1; time += 60 * 60 * 1000) {
                        String format = simpleDateFormat.format(time);
                        // Rows are matched by their HH hour only, so rows from every day in the
                        // window share a slot. Null and -99 values are skipped, and means keep 3
                        // places.
                        List<BigDecimal> collect = windTowerCalculationDataList.stream().filter(s -> simpleDateFormat.format(s.getTime()).equals(format) && s.getValue() != null && s.getValue().compareTo(new BigDecimal(-99)) != 0).map(WindTowerCalculationData::getValue).collect(Collectors.toList());
                        BigDecimal ave = BigDecimal.ZERO;
                        if (!collect.isEmpty()) {
                            ave = collect.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(collect.size()), 3, RoundingMode.HALF_UP);

                        }
                        dayResults.add(ave);
                    }
                    BigDecimal dayAve = BigDecimal.ZERO;
                    if (!dayResults.isEmpty()) {
                        // The day mean divides by all 24 slots, zero slots included. For example,
                        // two hours at 0.240 and 22 empty hours give 0.480 / 24 = 0.020.
                        dayAve = dayResults.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(dayResults.size()), 3, RoundingMode.HALF_UP);

                    }
                    map.put("dayShear", dayResults);
                    map.put("aveDayShear", dayAve);

                    for (int i = 11; i >= 0; i--) {
                        Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                        Date monthendTime = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                        List<WindTowerCalculationData> filterList = new ArrayList<>();
                        BigDecimal yearShear = BigDecimal.ZERO;
                        filterList = windTowerCalculationDataList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                        if (!filterList.isEmpty()) {
                            // Monthly means take every value of the month as stored, without the
                            // null and -99 checks applied to the hourly slots.
                            List<BigDecimal> collect = filterList.stream().map(WindTowerCalculationData::getValue).collect(Collectors.toList());
                            yearShear = collect.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(collect.size()), 3, RoundingMode.HALF_UP);
                        }
                        yearResults.add(yearShear);
                        monthTimeList.add(sdf.format(monthStartTime));
                    }
                    BigDecimal aveYearShear = BigDecimal.ZERO;
                    if (!yearResults.isEmpty()) {
                        // The yearly mean divides by all twelve months, with empty months counted
                        // as 0.
                        aveYearShear = yearResults.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(yearResults.size()), 3, RoundingMode.HALF_UP);
                    }
                    map.put("monthTime", monthTimeList);
                    map.put("yearShear", yearResults);
                    map.put("aveYearShear", aveYearShear);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }


    public List<List<BigDecimal>> getTurIntensityCharts(List<WindTowerStatusData> windTowerStatusDataList, Integer height) {
        // Builds the turbulence-versus-speed series for one height. Each status row's deviation
        // divided by its mean speed is rounded to 2 places and grouped into a speed bin. Each
        // bin's mean intensity is then reported to 3 places, in ascending bin order.
        List<List<BigDecimal>> list = new ArrayList<>();
        try {
            BigDecimal turInsity = BigDecimal.ZERO;
            // The grouping is by speed bin, so this in-place sort does not change the result, but
            // it does reorder the caller's list.
            windTowerStatusDataList.sort(Comparator.comparing(WindTowerStatusData::getTime));
            //用于存储湍流强度
            Map<BigDecimal, List<BigDecimal>> turbulenceMap = new HashMap<>();

            for (WindTowerStatusData w : windTowerStatusDataList) {
                //平均风速
                BigDecimal ws = getWsByfilteData(w, height);
                //风速偏差
                BigDecimal sta = getWsStaByfilteData(w, height);
                //风速偏差/平均风速
                // Rows without a speed or a deviation, and calm rows, have no intensity and are left out.
                if (sta != null && ws != null && ws.signum() != 0) {
                    // For example, a deviation of 0.6 at a mean speed of 4.0 gives 0.15, filed
                    // under bin ceil(3.5) = 4.
                    turInsity = sta.divide(ws, 2, RoundingMode.HALF_UP);
                    // Turbulence uses the same (n-0.5, n+0.5] wind-speed binning as the Weibull chart.
                    BigDecimal speedLevel = BigDecimal.valueOf(Math.ceil(ws.subtract(BigDecimal.valueOf(0.5)).doubleValue()));
                    //折线图用
                    if (turbulenceMap.containsKey(speedLevel)) {
                        turbulenceMap.get(speedLevel).add(turInsity);
                    } else {
                        turbulenceMap.put(speedLevel, new ArrayList<>());
                        turbulenceMap.get(speedLevel.setScale(1, RoundingMode.HALF_UP)).add(turInsity);
                    }
                }
            }

            //前端湍流强度图，按风速升序
            TreeMap<BigDecimal, List<BigDecimal>> turbulenceTreeMap = new TreeMap<>(turbulenceMap);
            turbulenceTreeMap.forEach(
                    (key, val) -> {
                        List<BigDecimal> tempList = new ArrayList<>();
                        //湍流强度之和除以个数
                        BigDecimal turbulence = val.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(val.size()), 3, RoundingMode.HALF_UP);
                        tempList.add(key.setScale(0, RoundingMode.HALF_UP));
                        tempList.add(turbulence);
                        list.add(tempList);
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public Map<String, Object> getTurIntensity(List<WindTowerStatusData> windTowerStatusDataList, Integer height) {
        // Builds the hourly turbulence profile and twelve monthly means for one height from status
        // rows, using getTurInsity for each row. Nothing is put for an empty list. Otherwise the
        // day and year means always divide by 24 and 12.
        Map<String, Object> map = new HashMap<>();
        try {
            List<BigDecimal> dayResults = new ArrayList<>();
            List<BigDecimal> yearResults = new ArrayList<>();
            List<String> monthTimeList = new ArrayList<>();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            // Sorts the caller's list in place by time before grouping.
            windTowerStatusDataList.sort(Comparator.comparing(WindTowerStatusData::getTime));
            if (!windTowerStatusDataList.isEmpty()) {
                // The slots start at the day start DateMomentUtil gives for now minus one day and
                // run inclusively to start plus 23 hours.
                long dayStartTime = DateMomentUtil.getDayStartTime(DateUtils.addDays(new Date(), -1).getTime());
                long dayEndTime = dayStartTime + 23 * 60 * 60 * 1000;//时间戳
                //统计24个小时的湍流强度值
                for (long time = dayStartTime; time <= dayEndTime; time += 60 * 60 * 1000) {
                    String format = simpleDateFormat.format(time);
                    // Rows are grouped by hour of day across the whole window, as in the other
                    // hourly series.
                    List<WindTowerStatusData> filterData = windTowerStatusDataList.stream().filter(s -> simpleDateFormat.format(s.getTime()).equals(format)).collect(Collectors.toList());
                    List<BigDecimal> tempList = new ArrayList<>();
                    //每一个点的湍流强度
                    tempList = getTurInsity(filterData, height);

                    BigDecimal aveTurInsity = BigDecimal.ZERO;
                    if (!tempList.isEmpty()) {
                        // A row with a missing input counts as 0. For example, 0.1500 and 0
                        // average to 0.075, which rounds half-up to 0.08.
                        aveTurInsity = tempList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(tempList.size()), 2, RoundingMode.HALF_UP);
                    }
                    dayResults.add(aveTurInsity);
                }
                //统计一天的平均湍流强度
                BigDecimal aveDayTurInsity = BigDecimal.ZERO;
                // All 24 slots count, so empty hours pull the day mean toward 0.
                aveDayTurInsity = dayResults.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(dayResults.size()), 2, RoundingMode.HALF_UP);

                map.put("dayTurInsity", dayResults);
                map.put("aveDayTurInsity", aveDayTurInsity);

                //统计湍流强度年演变
                for (int i = 11; i >= 0; i--) {
                    //当月开始时间
                    Date monthStartTime = DateTimeUtil.getDayStartTime(DateTimeUtil.mouthOneDay(i).getTime());
                    //当月结束时间
                    Date monthendTime = DateTimeUtil.getDayLastTime(DateTimeUtil.mouthLastDay(i).getTime());
                    List<WindTowerStatusData> filterList = new ArrayList<>();
                    //根据时间过滤
                    filterList = windTowerStatusDataList.stream().filter(w -> w.getTime().compareTo(monthStartTime) >= 0 && w.getTime().compareTo(monthendTime) < 0).collect(Collectors.toList());
                    //月湍流强度集合
                    List<BigDecimal> tempList = new ArrayList<>();
                    //计算每个月湍流强度
                    tempList = getTurInsity(filterList, height);
                    //月均湍流强度
                    BigDecimal aveTurInsity = BigDecimal.ZERO;
                    if (!tempList.isEmpty()) {
                        aveTurInsity = tempList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(tempList.size()), 2, RoundingMode.HALF_UP);
                    }
                    yearResults.add(aveTurInsity);
                    monthTimeList.add(sdf.format(monthStartTime));
                }

                //统计年均湍流强度
                BigDecimal aveYearTurInsity = BigDecimal.ZERO;
                // All twelve months count, including months whose mean is 0 because they had no
                // rows.
                aveYearTurInsity = yearResults.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(yearResults.size()), 2, RoundingMode.HALF_UP);
                map.put("yearTurInsity", yearResults);
                map.put("aveYearTurInsity", aveYearTurInsity);
                map.put("monthTime", monthTimeList);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * 湍流强度计算方式
     *
     * @param filterData
     * @param height     机位高度
     * @return
     */
    public List<BigDecimal> getTurInsity(List<WindTowerStatusData> filterData, Integer height) {
        // Returns one intensity per input row, in input order, so the list size always equals the
        // input size.
        List<BigDecimal> tempList = new ArrayList<>();
        for (WindTowerStatusData w : filterData) {
            //平均风速
            BigDecimal ws = BigDecimal.ZERO;
            //风速偏差
            BigDecimal sta = BigDecimal.ZERO;
            //湍流强度
            BigDecimal turInsity = BigDecimal.ZERO;
            ws = getWsByfilteData(w, height);
            sta = getWsStaByfilteData(w, height);
            if (sta != null && ws != null && ws.signum() != 0) {
                // Each value is kept to 4 decimals. Rows where either input is null, or the speed
                // is 0, contribute 0 but still count in the caller's average.
                turInsity = sta.divide(ws, 4, RoundingMode.HALF_UP);
            }
            tempList.add(turInsity);
        }
        return tempList;

    }

    public Map<String, Object> getTurIntensityRose(List<WindDirectionStatisticsData> windDirectionStatisticsData, List<EquipmentAttribute> equipmentAttributeList, WindTowerInfo windTowerInfo, Integer height) {

        // Combines the per-direction sums of one height's "<height>monthTurRose" values with the
        // per-direction means across all wind-direction heights from getAveTurbulenceIntensity.
        // Both keys are put only after both parts succeed, so a failure in either leaves the map
        // empty.
        Map<String, Object> map = new HashMap<>();
        try {
            List<Map<String, Object>> list = new ArrayList<>();
            //湍流强度
            String turFieldName = height + "monthTurRose";
            List<EquipmentAttribute> turEquipmentAttribute = equipmentAttributeList.stream().filter(e -> turFieldName.equals(e.getFieldName())).collect(Collectors.toList());
            List<WindDirectionStatisticsData> turList = windDirectionStatisticsData.stream().filter(e -> e.getEbId().equals(turEquipmentAttribute.get(0).getId())).collect(Collectors.toList());
            for (WindDirectionEnum value : WindDirectionEnum.values()) {
                Map<String, Object> roseMap = new HashMap<>();
                List<WindDirectionStatisticsData> filterTurList = turList.stream().filter(e -> e.getDirection().equals(value.name())).collect(Collectors.toList());
                List<BigDecimal> filterTurValueList = filterTurList.stream().map(WindDirectionStatisticsData::getValue).filter(w -> w != null).collect(Collectors.toList());
                BigDecimal sumtur = null;
                if (!filterTurValueList.isEmpty()) {
                    sumtur = filterTurValueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, RoundingMode.HALF_UP);
                }
                roseMap.put(value.name(), sumtur);
                list.add(roseMap);
            }

            List<Map<String, Object>> aveTurbulenceIntensity = getAveTurbulenceIntensity(windDirectionStatisticsData, equipmentAttributeList, windTowerInfo);

            map.put("turIntensity", list);
            map.put("aveTurIntensity", aveTurbulenceIntensity);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }


    /**
     * 计算平均湍流强度
     *
     * @param windDirectionStatisticsData
     * @param equipmentAttributeList
     * @param windTowerInfo
     * @return
     */
    public List<Map<String, Object>> getAveTurbulenceIntensity(List<WindDirectionStatisticsData> windDirectionStatisticsData, List<EquipmentAttribute> equipmentAttributeList, WindTowerInfo windTowerInfo) {

        // Uses the tower's wind-direction heights from getWdHeights, not the heights string used
        // by the other tables.
        String heights = windTowerInfo.getWdHeights();
        //如果没有选择机位高度则将可选择的机位高度全部选择
        if (heights == null || heights.equals("")) {
            heights = "10,30,50,60,70,80,90,100,110,120,140,150";
        }
        String[] heightAll = heights.split(",");
        BigDecimal zero = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        // For each direction, values from every listed height are pooled before averaging, so
        // heights with more records carry more weight. For example, 0.12 and 0.14 at one height
        // and 0.10 at another give 0.36 / 3 = 0.12.
        for (WindDirectionEnum value : WindDirectionEnum.values()) {
            Map<String, Object> map = new HashMap<>();
            //湍流强度之和
            BigDecimal sumtur = zero;
            //湍流强度方向个数
            BigDecimal sumCount = zero;
            //平均湍流强度
            BigDecimal aveTur = zero;
            for (String height : heightAll) {
                String turFieldName = height + "monthTurRose";
                List<EquipmentAttribute> turEquipmentAttribute = equipmentAttributeList.stream().filter(e -> turFieldName.equals(e.getFieldName())).collect(Collectors.toList());
                // There is no try here. A height without a monthTurRose attribute throws as soon
                // as there is any input row, and getTurIntensityRose catches it.
                List<WindDirectionStatisticsData> turList = windDirectionStatisticsData.stream().filter(e -> e.getEbId().equals(turEquipmentAttribute.get(0).getId()) && e.getDirection().equals(value.name())).collect(Collectors.toList());
                List<BigDecimal> filterTurValueList = turList.stream().map(WindDirectionStatisticsData::getValue).filter(w -> w != null).collect(Collectors.toList());
                if (!filterTurValueList.isEmpty()) {
                    sumtur = sumtur.add(filterTurValueList.stream().reduce(BigDecimal.ZERO, BigDecimal::add));
                    sumCount = sumCount.add(BigDecimal.valueOf(filterTurValueList.size()));
                }
            }
            // A zero sum or zero count leaves the direction at BigDecimal.ZERO, with scale 0,
            // instead of dividing.
            if (sumCount.compareTo(zero) != 0 && sumtur.compareTo(zero) != 0) {
                aveTur = sumtur.divide(sumCount, 2, RoundingMode.HALF_UP);
            }
            map.put(value.name(), aveTur);
            list.add(map);

        }

        return list;
    }

    /**
     * 环境数据
     *
     * @param windTowerStatusDataList
     * @return
     */
    public List<Map<String, Object>> getEnvironmentData(List<WindTowerStatusData> windTowerStatusDataList) {

        // Summarises pressure, temperature, humidity and air density directly from status rows:
        // the min, max and mean, to 2 places, of each parameter's non-null readings. An empty
        // input yields an empty list. Otherwise four rows come back in the order pressure,
        // temperature, humidity, air density, and a parameter without readings reports zeros.
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            //气压
            BigDecimal sumPa = BigDecimal.ZERO;
            BigDecimal avePa = BigDecimal.ZERO;
            //湿度
            BigDecimal sumRh = BigDecimal.ZERO;
            BigDecimal aveRh = BigDecimal.ZERO;
            //气温
            BigDecimal sumT = BigDecimal.ZERO;
            BigDecimal aveT = BigDecimal.ZERO;
            //空气密度
            BigDecimal sumAirDensity = BigDecimal.ZERO;
            BigDecimal aveAirDensity = BigDecimal.ZERO;
            // The four maps are built and added only inside this check, so the list has either
            // four rows or none.
            if (!windTowerStatusDataList.isEmpty()) {

                List<BigDecimal> paList = windTowerStatusDataList.stream().map(WindTowerStatusData::getPaAve).filter(w -> w != null).collect(Collectors.toList());
                List<BigDecimal> rhList = windTowerStatusDataList.stream().map(WindTowerStatusData::getRhAve).filter(w -> w != null).collect(Collectors.toList());
                List<BigDecimal> tList = windTowerStatusDataList.stream().map(WindTowerStatusData::getTAve).filter(w -> w != null).collect(Collectors.toList());
                List<BigDecimal> airDensityList = windTowerStatusDataList.stream().map(WindTowerStatusData::getAirDensity).filter(w -> w != null).collect(Collectors.toList());

                Map<String, Object> paMap = new HashMap<>();
                BigDecimal maxPa = BigDecimal.ZERO;
                BigDecimal minPa = BigDecimal.ZERO;

                if (!paList.isEmpty()) {
                    // max and min are read only after the emptiness check, so Optional.get()
                    // always has a value here.
                    maxPa = paList.stream().max(BigDecimal::compareTo).get();
                    minPa = paList.stream().min(BigDecimal::compareTo).get();
                    for (BigDecimal pa : paList) {
                        sumPa = sumPa.add(pa);
                    }
                    avePa = sumPa.divide(new BigDecimal(paList.size()), 2, RoundingMode.HALF_UP);

                }
                paMap.put("parameter", "气压（hpa）");
                paMap.put("min", minPa);
                paMap.put("max", maxPa);
                paMap.put("ave", avePa);

                Map<String, Object> tMap = new HashMap<>();
                BigDecimal maxT = BigDecimal.ZERO;
                BigDecimal minT = BigDecimal.ZERO;

                if (!tList.isEmpty()) {
                    maxT = tList.stream().max(BigDecimal::compareTo).get();
                    minT = tList.stream().min(BigDecimal::compareTo).get();
                    for (BigDecimal t : tList) {
                        sumT = sumT.add(t);
                    }
                    aveT = sumT.divide(new BigDecimal(tList.size()), 2, RoundingMode.HALF_UP);

                }
                tMap.put("parameter", "气温（°C）");
                tMap.put("min", minT);
                tMap.put("max", maxT);
                tMap.put("ave", aveT);

                Map<String, Object> rhMap = new HashMap<>();
                BigDecimal maxRh = BigDecimal.ZERO;
                BigDecimal minRh = BigDecimal.ZERO;
                if (!rhList.isEmpty()) {
                    maxRh = rhList.stream().max(BigDecimal::compareTo).get();
                    minRh = rhList.stream().min(BigDecimal::compareTo).get();
                    for (BigDecimal rh : rhList) {
                        sumRh = sumRh.add(rh);
                    }
                    aveRh = sumRh.divide(new BigDecimal(rhList.size()), 2, RoundingMode.HALF_UP);

                }
                rhMap.put("parameter", "湿度（RH）");
                // Humidity values equal to zero are shown as "--", as in
                // statisticsWindTowerStatusData. The other parameters show zeros as numbers.
                rhMap.put("min", minRh.compareTo(BigDecimal.ZERO) == 0 ? "--" : minRh);
                rhMap.put("max", maxRh.compareTo(BigDecimal.ZERO) == 0 ? "--" : maxRh);
                rhMap.put("ave", aveRh.compareTo(BigDecimal.ZERO) == 0 ? "--" : aveRh);

                Map<String, Object> airDensityMap = new HashMap<>();
                BigDecimal maxAirDensity = BigDecimal.ZERO;
                BigDecimal minAirDensity = BigDecimal.ZERO;
                if (!airDensityList.isEmpty()) {
                    maxAirDensity = airDensityList.stream().max(BigDecimal::compareTo).get();
                    minAirDensity = airDensityList.stream().min(BigDecimal::compareTo).get();
                    for (BigDecimal airDensity : airDensityList) {
                        sumAirDensity = sumAirDensity.add(airDensity);
                    }
                    aveAirDensity = sumAirDensity.divide(new BigDecimal(airDensityList.size()), 2, RoundingMode.HALF_UP);

                }
                airDensityMap.put("parameter", "空气密度（kg/m³）");
                airDensityMap.put("min", minAirDensity);
                airDensityMap.put("max", maxAirDensity);
                airDensityMap.put("ave", aveAirDensity);
                list.add(paMap);
                list.add(tMap);
                list.add(rhMap);
                list.add(airDensityMap);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 根据高度过滤数据
     *
     * @param list
     * @param h
     * @return
     */
    public List<WindTowerStatusData> filterWindTowerStatusData(List<WindTowerStatusData> list, Integer h) {
        // Keeps the rows whose mean speed for height h is non-null. Only the twelve heights in the
        // cases are known: any other height returns null rather than an empty list, and a null h
        // throws when the switch unboxes it.
        List<WindTowerStatusData> windTowerStatusDataList = null;
        switch (h) {
            case 10:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve10() != null).collect(Collectors.toList());
                break;
            case 30:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve30() != null).collect(Collectors.toList());
                break;
            case 50:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve50() != null).collect(Collectors.toList());
                break;
            case 60:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve60() != null).collect(Collectors.toList());
                break;
            case 70:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve70() != null).collect(Collectors.toList());
                break;
            case 80:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve80() != null).collect(Collectors.toList());
                break;
            case 90:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve90() != null).collect(Collectors.toList());
                break;
            case 100:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve100() != null).collect(Collectors.toList());
                break;
            case 110:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve110() != null).collect(Collectors.toList());
                break;
            case 120:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve120() != null).collect(Collectors.toList());
                break;
            case 140:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve140() != null).collect(Collectors.toList());
                break;
            case 150:
                windTowerStatusDataList = list.stream().filter(w -> w.getWsAve150() != null).collect(Collectors.toList());
                break;
            default:
                break;
        }
        return windTowerStatusDataList;
    }

    /**
     * Reads the mean-speed column for height h. A height outside the twelve cases gives null,
     * which the turbulence methods treat as no data.
     */
    public BigDecimal getWsByfilteData(WindTowerStatusData windTowerStatusData, Integer h) {
        BigDecimal ws = null;
        switch (h) {
            case 10:
                ws = windTowerStatusData.getWsAve10();
                break;
            case 30:
                ws = windTowerStatusData.getWsAve30();
                break;
            case 50:
                ws = windTowerStatusData.getWsAve50();
                break;
            case 60:
                ws = windTowerStatusData.getWsAve60();
                break;
            case 70:
                ws = windTowerStatusData.getWsAve70();
                break;
            case 80:
                ws = windTowerStatusData.getWsAve80();
                break;
            case 90:
                ws = windTowerStatusData.getWsAve90();
                break;
            case 100:
                ws = windTowerStatusData.getWsAve100();
                break;
            case 110:
                ws = windTowerStatusData.getWsAve110();
                break;
            case 120:
                ws = windTowerStatusData.getWsAve120();
                break;
            case 140:
                ws = windTowerStatusData.getWsAve140();
                break;
            case 150:
                ws = windTowerStatusData.getWsAve150();
                break;
            default:
                break;
        }
        return ws;

    }


    /**
     * Reads the speed standard-deviation column for height h, returning null for any height
     * outside the twelve cases.
     */
    public BigDecimal getWsStaByfilteData(WindTowerStatusData windTowerStatusData, Integer h) {
        BigDecimal wsSta = null;
        switch (h) {
            case 10:
                wsSta = windTowerStatusData.getWsSta10();
                break;
            case 30:
                wsSta = windTowerStatusData.getWsSta30();
                break;
            case 50:
                wsSta = windTowerStatusData.getWsSta50();
                break;
            case 60:
                wsSta = windTowerStatusData.getWsSta60();
                break;
            case 70:
                wsSta = windTowerStatusData.getWsSta70();
                break;
            case 80:
                wsSta = windTowerStatusData.getWsSta80();
                break;
            case 90:
                wsSta = windTowerStatusData.getWsSta90();
                break;
            case 100:
                wsSta = windTowerStatusData.getWsSta100();
                break;
            case 110:
                wsSta = windTowerStatusData.getWsSta110();
                break;
            case 120:
                wsSta = windTowerStatusData.getWsSta120();
                break;
            case 140:
                wsSta = windTowerStatusData.getWsSta140();
                break;
            case 150:
                wsSta = windTowerStatusData.getWsSta150();
                break;
            default:
                break;
        }
        return wsSta;
    }

    /**
     * Builds 24 hourly means for the day before now from calculation rows. Rows are matched only
     * by their hour-of-day string, so a row from any date joins that hour's slot. Values equal to
     * -99 are skipped and a slot without rows is 0. Values must be non-null, since compareTo is
     * called on each.
     */
    public List<BigDecimal> getData24(List<WindTowerCalculationData> awsList) {
        long hour = 60 * 60 * 1000;//时间戳
        Date systemDate = new Date();//获取当前系统时间
        List<BigDecimal> results = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        // The first slot starts at the day start that DateMomentUtil returns for now minus one
        // day. The inclusive loop to start plus 23 hours yields exactly 24 slots.
        long startTime = DateMomentUtil.getDayStartTime(DateUtils.addDays(systemDate, -1).getTime());
        long endTime = startTime + 23 * hour;//时间戳
        for (long time = startTime; time <= endTime; time += hour) {
            String format = simpleDateFormat.format(time);
            List<BigDecimal> collect = awsList.stream().filter(s -> simpleDateFormat.format(s.getTime()).equals(format) && s.getValue().compareTo(new BigDecimal(-99)) != 0).map(WindTowerCalculationData::getValue).collect(Collectors.toList());
            BigDecimal avg = BigDecimal.ZERO;
            if (!collect.isEmpty()) {
                // For example, 3.0 and 5.0 in the 07 slot, from two different days, give 4.00.
                avg = collect.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(collect.size()), 2, RoundingMode.HALF_UP);
            }
            results.add(avg);
        }
        return results;
    }


    /**
     * The same 24-slot hourly pooling as getData24, applied to the airDensity of status rows. Null
     * and -99 readings are skipped, and means keep 3 places.
     */
    public List<BigDecimal> get24AirDensity(List<WindTowerStatusData> awsList) {
        long hour = 60 * 60 * 1000;//时间戳
        Date systemDate = new Date();//获取当前系统时间
        List<BigDecimal> results = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        long startTime = DateMomentUtil.getDayStartTime(DateUtils.addDays(systemDate, -1).getTime());
        long endTime = startTime + 23 * hour;//时间戳
        for (long time = startTime; time <= endTime; time += hour) {
            String format = simpleDateFormat.format(time);
            List<BigDecimal> collect = awsList.stream().filter(s -> simpleDateFormat.format(s.getTime()).equals(format) && s.getAirDensity() != null && s.getAirDensity().compareTo(new BigDecimal(-99)) != 0).map(WindTowerStatusData::getAirDensity).collect(Collectors.toList());
            BigDecimal avg = BigDecimal.ZERO;

            if (!collect.isEmpty()) {
                avg = collect.stream().reduce(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal.valueOf(collect.size()), 3, RoundingMode.HALF_UP);
            }
            results.add(avg);
        }
        return results;
    }


}
