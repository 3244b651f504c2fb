/*
 * Integration tests for the daily wind tower calculations. Each test seeds a tower and a day of
 * status rows and calls the scheduled job methods directly. It then checks the figures written to
 * wind_tower_calculation_data, where each figure is keyed by the md5 of a field name plus a
 * timestamp. Later tests read those stored figures back through the analysis, home page and report
 * endpoints, so every series check depends on the jobs having run first.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.within;
import static org.assertj.core.api.Assumptions.assumeThat;

import com.evravex.biz.job.AirDensityJob;
import com.evravex.biz.job.WindTowerCalculationDataJob;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The scheduled calculations on yesterday's rows, and the analyses reading what they write. */
class CalculationJobsTest extends NerpTestSupport {
    @Autowired
    WindTowerCalculationDataJob windTowerCalculationDataJob;
    @Autowired
    AirDensityJob airDensityJob;

    /**
     * Every window is anchored on yesterday, the day whose rows the jobs process.
     */
    LocalDate yesterday = LocalDate.now().minusDays(1);
    long dayStart = Timestamp.valueOf(yesterday.atStartOfDay()).getTime();
    long monthStart = Timestamp.valueOf(yesterday.withDayOfMonth(1).atStartOfDay()).getTime();
    /**
     * 86,399,000 ms ends the window at 23:59:59, the last whole second of the day. month runs from
     * the first of yesterday's month to that same end.
     */
    String day = "?startTime=" + dayStart + "&endTime=" + (dayStart + 86_399_000L) + "&eqId=0001";
    String month = "?startTime=" + monthStart + "&endTime=" + (dayStart + 86_399_000L) + "&eqId=0001";

    /**
     * Returns null when no figure was written, so a missing figure fails the assertion as null
     * instead of throwing.
     */
    Double figure(String fieldName, LocalDate at) {
        List<Double> values = jdbc.queryForList("select value from wind_tower_calculation_data where equipment_id = '0001'"
                + " and eb_id = md5(?) and time = ?", Double.class, fieldName, Timestamp.valueOf(at.atStartOfDay()));
        return values.isEmpty() ? null : values.get(0);
    }

    /** A tower with yesterday's rows, run through the 11:00 and 11:05 jobs as the scheduler calls them. */
    void computed() {
        tower("0001", "80,50,10", "80,10");
        // 144 rows are six per hour for 24 hours, which matches the 24 hourly 80aws figures
        // checked below.
        rowsOfDay("0001", yesterday, 144);
        windTowerCalculationDataJob.calculateWindPowerDensityJob();
        airDensityJob.AirDensityCalculation();
    }

    String endpoint(String path) {
        return http.getForObject("/dataQuery/windTowerCalculationData/" + path, String.class);
    }

    @Test
    void hourlyJobWritesSpeedAndPowerDensity() {
        tower("0001", "80,50,10", "80,10");
        rowsOfDay("0001", yesterday, 144);
        windTowerCalculationDataJob.calculateWindPowerDensityJob();

        // 00:00-00:50 at 80 m: 8.0 .. 9.0, air density 1.21: 0.5 * 1.21 * mean(v^3) = 373.35
        assertThat(figure("80aws", yesterday)).isEqualTo(8.5);
        // If the six readings run from 8.0 to 9.0 in steps of 0.2, their cubes average 617.1. Then
        // 0.5 × 1.21 × 617.1 = 373.3455, which rounds to 373.35.
        assertThat(figure("80wpd", yesterday)).isEqualTo(373.35);
        // One hourly figure for each of the 24 hours.
        assertThat(jdbc.queryForObject("select count(*) from wind_tower_calculation_data where eb_id = md5('80aws')", Integer.class)).isEqualTo(24);
        // The endpoint reads these same hourly figures, so its averages equal the stored ones.
        Map<?, ?> data = (Map<?, ?>) get("/dataQuery/windTowerCalculationData/getWindPowerDensityAndAverageWindSpeed" + day + "&height=80").get("data");
        assertThat(data.get("avgWs")).isEqualTo(8.5);
        assertThat(data.get("avgWpd")).isEqualTo(373.35);
    }

    @Test
    void morningJobWritesTheDaysFigures() {
        tower("0001", "80,50,10", "80,10");
        rowsOfDay("0001", yesterday, 144);
        // a calm 10 m reading and one flagged abnormal leave their minutes out of the shear
        jdbc.update("update wind_tower_status_data set ws_ave10 = 0 where time = ?", Timestamp.valueOf(yesterday.atStartOfDay()));
        jdbc.update("update wind_tower_status_data set abnormal_data = 'DeadVal', abnormal_type = 'wsAve10' where time = ?", Timestamp.valueOf(yesterday.atTime(0, 10)));
        // a flag on 100 m keeps the 10 m reading, a fifth lower at 01:20, in the shear
        jdbc.update("update wind_tower_status_data set ws_ave10 = ws_ave10 * 0.8, abnormal_data = 'DeadVal', abnormal_type = 'wsAve100' where time = ?", Timestamp.valueOf(yesterday.atTime(1, 20)));
        // At 01:20 the 10 m speed is scaled by 0.8, which raises v80/v10 by 1.25. Since 80/10 = 8,
        // that minute's shear rises by lg 1.25 / lg 8 ≈ 0.107. Averaged over six readings, the
        // 01:00 hour comes to about 0.218.
        windTowerCalculationDataJob.calculateWindPowerDensityJob();
        airDensityJob.AirDensityCalculation();

        // The day figures come from both jobs, so both have to run before these checks.
        assertThat(figure("airDensity", yesterday)).isEqualTo(1.21);
        assertThat(figure("80awsDay", yesterday)).isEqualTo(8.5);
        assertThat(figure("80wpdDay", yesterday)).isEqualTo(373.35);
        assertThat(figure("80turbulenceDay", yesterday)).isEqualTo(0.1);
        assertThat(figure("80shearDay", yesterday)).isEqualTo(0.2);
        assertThat(figure("50shearDay", yesterday)).isEqualTo(0.2);
        // 01:00 at 80 m: five minutes at 0.2 and one at 0.2 + lg 1.25 / lg 8
        assertThat(jdbc.queryForObject("select value from wind_tower_calculation_data where eb_id = md5('80shear') and time = ?",
                Double.class, Timestamp.valueOf(yesterday.atTime(1, 0)))).isCloseTo((5 * 0.2 + 0.2 + Math.log10(1.25) / Math.log10(8)) / 6, within(0.001));
        // The morning run also fills the tower's statistics situation record.
        assertThat(jdbc.queryForObject("select ws_ave80 from statistics_situation where equipment_id = '0001'", Double.class)).isNotNull();
    }

    @Test
    void morningJobWritesTheMonthsFigures() {
        // On the first of the month yesterday lies in the previous month, so the test is skipped
        // that day.
        assumeThat(LocalDate.now().getDayOfMonth()).as("yesterday lies in this month").isGreaterThan(1);
        computed();

        LocalDate first = yesterday.withDayOfMonth(1);
        assertThat(figure("80awsMonth", first)).isEqualTo(8.5);
        assertThat(figure("80maxwsMonth", first)).isEqualTo(11.0);
        assertThat(figure("airDensityMonth", first)).isEqualTo(1.21);
        assertThat(figure("80shearMonth", first)).isEqualTo(0.2);
        assertThat(figure("tAVE", first)).isEqualTo(15.0);
        // The month rose counts each of the 144 rows once across its sectors.
        assertThat(jdbc.queryForObject("select sum(value) from wind_direction_statistics_data where eb_id = md5('80monthWdRose')", Integer.class)).isEqualTo(144);
        assertThat(jdbc.queryForObject("select ws_ave80 from statistics_situation where equipment_id = '0001'", Double.class)).isEqualTo(8.5);
    }

    @Test
    void eveningJobBuildsLastMonthsRoses() {
        tower("0001", "80,50,10", "80,10");
        // Day 15 of last month keeps all 48 rows inside the previous month, whatever today's date
        // is.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(15);
        rowsOfDay("0001", lastMonth, 48);

        // Only the evening method runs here; no day figures are computed first.
        airDensityJob.AirDensityCalculation1();

        List<Map<String, Object>> rose = jdbc.queryForList("select time, value from wind_direction_statistics_data where eb_id = md5('80monthWdRose')");
        // 16 direction sectors, each stamped with the first of last month.
        assertThat(rose).hasSize(16).allSatisfy(r -> assertThat(r.get("time").toString()).startsWith(lastMonth.withDayOfMonth(1).toString()));
        assertThat(rose.stream().mapToInt(r -> ((Number) r.get("value")).intValue()).sum()).isEqualTo(48);
        // The evening run leaves exactly one statistics record.
        assertThat(jdbc.queryForObject("select count(*) from statistics_situation", Integer.class)).isEqualTo(1);
    }

    @Test
    void seriesOverTime() {
        computed();

        // These endpoints return raw JSON text, so the checks match substrings, including the
        // two-decimal form 8.50 for aws.
        assertThat(endpoint("getWindSpeedByEqidAndTime" + day + "&height=80&uid=1")).contains("\"ws\":8.5").contains("\"aws\":8.50");
        assertThat(endpoint("getWpdByEqidAndTime" + day + "&height=80&uid=1")).contains("\"wpd\":373.35");
        assertThat(endpoint("getAirDensityByEqidAndTime?startTime=" + dayStart + "&endTime=" + (dayStart + 86_399_000L)
                + "&equipmentId=0001&uid=1")).contains("\"air\":1.21");
        assertThat(endpoint("getTurbulenceByEqidAndTime" + month + "&height=80")).contains("\"tur\":0.10");
        assertThat(endpoint("getShearByEqidAndTime" + month + "&height=80")).contains("\"shearAve\":0.20");
        // time is a day start; the answer holds one tableList entry per hour, 24 in all.
        Map<?, ?> hourly = (Map<?, ?>) ((List<?>) get("/dataQuery/windTowerCalculationData/getWindShearByEqidAndAverageAndTime?time="
                + dayStart + "&height=80&eqId=0001").get("data")).get(0);
        assertThat((List<?>) hourly.get("tableList")).hasSize(24);
        assertThat((Double) hourly.get("avgShear")).isCloseTo(0.2, within(0.001));
    }

    @Test
    void windResourcesAndYearlyDensity() {
        computed();

        assertThat(endpoint("getWindResourcesByEqidAndTime" + month + "&height=80")).contains("\"ws\":8.50").contains("\"wpd\":373.35");
        assertThat(endpoint("getDensityByEqIdAndTime" + month)).contains("\"p\":1.21");
    }

    @Test
    void gumbelCurveFollowsTheMonthlyMaxima() {
        // Only an 80 m height is set up, so the Gumbel table has a single entry.
        tower("0001", "80", "80");
        // twelve monthly maxima at the median ranks of a Gumbel with mu 20 and sigma 3
        List<Object[]> maxima = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // With n = 12 the median rank is (i − 0.3) / (n + 0.4); for example, i = 1 gives 0.7 /
            // 12.4 ≈ 0.056.
            double p = (i - 0.3) / 12.4;
            // x = μ − σ ln(−ln p) inverts the Gumbel CDF exp(−exp(−(x − μ)/σ)), so each maximum
            // sits where the true curve equals its rank. For example, i = 12 gives p ≈ 0.944 and x
            // ≈ 20 + 3 × 2.845 ≈ 28.5.
            maxima.add(new Object[]{"g" + i, Timestamp.valueOf(LocalDate.of(2025, i, 1).atStartOfDay()), 20 - 3 * Math.log(-Math.log(p))});
        }
        jdbc.batchUpdate("insert into wind_tower_calculation_data (id, equipment_id, eb_id, time, value) values (?, '0001', md5('80maxwsMonth'), ?, ?)", maxima);

        Map<String, Object> table = get("/dataQuery/windTowerCalculationData/getGumbelByEqIdAndTime?startTime="
                + Timestamp.valueOf("2025-01-01 00:00:00").getTime() + "&endTime=" + Timestamp.valueOf("2025-12-31 00:00:00").getTime() + "&eqId=0001&height=80");
        List<Map<String, Object>> curve = (List<Map<String, Object>>) rows(table).get(0).get("arr");
        assertThat(curve).hasSize(12).allSatisfy(point -> {
            double x = ((Number) point.get("wsMax")).doubleValue();
            assertThat(((Number) point.get("gum")).doubleValue()).isCloseTo(Math.exp(-Math.exp(-(x - 20) / 3)), within(0.011));
        });
    }

    @Test
    void homePage() {
        computed();
        // A second tower with a 100 m height shows that the chart for 0001 uses only 0001's
        // heights.
        tower("0002", "100,70,30,10", "100,10");

        String chart = http.getForObject("/dataQuery/homePage/windChats?equipmentId=0001", String.class);
        assertThat(chart).contains("[\"" + yesterday + "\",8.5").contains("[\"" + yesterday + "\",5.61")
                .contains("\"height\":\"50\"").doesNotContain("\"height\":\"100\"");
        List<Map<String, Object>> rose = rows(get("/dataQuery/homePage/roseChats?equipmentId=0001&height=80"));
        assertThat(rose).hasSize(16);
        // Each sector holds one count, and together they must cover all 144 rows.
        assertThat(rose.stream().mapToInt(sector -> (Integer) sector.values().iterator().next()).sum()).isEqualTo(144);
    }

    @Test
    void reportDataWithWeibullFit() {
        computed();
        // 120 daily mean speeds at the quantiles of a Weibull with k 2 and A 8
        List<Object[]> days = new ArrayList<>();
        for (int i = 0; i < 120; i++) {
            // Midpoint probabilities p = (i + 0.5)/120 go through the Weibull quantile A(−ln(1 −
            // p))^(1/k), where k = 2 becomes a square root; i = 0 gives about 0.52 m/s. Times one
            // second apart keep the 120 rows distinct.
            days.add(new Object[]{"w" + i, new Timestamp(dayStart + 1000L * (i + 1)), 8 * Math.sqrt(-Math.log(1 - (i + 0.5) / 120))});
        }
        jdbc.batchUpdate("insert into wind_tower_calculation_data (id, equipment_id, eb_id, time, value) values (?, '0001', md5('80awsDay'), ?, ?)", days);
        // rows at 3 .. 15 m/s, a calm one and one without a speed, and a colder midnight
        List<Object[]> extra = new ArrayList<>();
        for (double ws : new double[]{15, 3, 12, 5, 0}) {
            // Each speed gets a standard deviation of a tenth of itself, so every row has
            // turbulence intensity 0.1. Offsetting the time by the speed in seconds keeps the rows
            // distinct.
            extra.add(new Object[]{"s" + ws, new Timestamp(dayStart + 60_000L + (long) ws * 1000), ws, ws / 10});
        }
        extra.add(new Object[]{"none", new Timestamp(dayStart + 30_000L), null, 0.5});
        jdbc.batchUpdate("insert into wind_tower_status_data (id, equipment_id, time, ws_ave80, ws_sta80) values (?, '0001', ?, ?, ?)", extra);
        jdbc.update("update wind_tower_status_data set t_ave = 5 where time = ?", new Timestamp(dayStart));

        Map<?, ?> report = (Map<?, ?>) get("/dataQuery/pdf/generatePDF?equipmentId=0001&height=80").get("data");
        Map<?, ?> dataInfo = (Map<?, ?>) ((Map<?, ?>) report.get("windTowerInfo")).get("dataInfo");
        assertThat(dataInfo.get("totalCount")).isEqualTo(yesterday.getDayOfYear() * 144);
        Map<?, ?> statistics = (Map<?, ?>) report.get("statisticsData");
        Map<?, ?> at80 = ((List<Map<?, ?>>) statistics.get("dataList")).get(0);
        assertThat(at80.get("height")).isEqualTo("80");
        assertThat(at80.get("maxWs")).isEqualTo(11.0);
        assertThat(at80.get("power")).isEqualTo(373.35);
        Map<?, ?> weibull = (Map<?, ?>) report.get("weibull");
        assertThat((Double) weibull.get("K")).isCloseTo(2.0, within(0.15));
        assertThat((Double) weibull.get("A")).isCloseTo(8.0, within(0.4));
        List<List<Number>> turbulence = (List<List<Number>>) report.get("turIntensityCharts");
        // The calm 0 m/s row and the row without a speed do not appear among the chart's speeds.
        assertThat(turbulence).extracting(point -> point.get(0).intValue()).containsExactly(3, 5, 8, 9, 12, 15);
        assertThat(turbulence).allSatisfy(point -> assertThat(point.get(1).doubleValue()).isEqualTo(0.1));
        assertThat(((Map<?, ?>) report.get("turIntensity")).keySet()).asString().contains("aveDayTurInsity");
        // The last entry is (143 × 15 + 5) / 144 = 2150 / 144 ≈ 14.931.
        List<Number> temperatures = (List<Number>) ((Map<?, ?>) report.get("airDensity")).get("t");
        // yesterday's mean of 143 rows at 15 C and the midnight row at 5 C
        assertThat(temperatures.get(temperatures.size() - 1).doubleValue()).isEqualTo(14.931);
    }
}
