/*
 * Checks the raw 10-minute data endpoints and the analyses computed from them: create, read,
 * update, delete and paging, CSV export shaped by the display configuration, turbulence by speed
 * bin, hourly wind shear, the Weibull fit, direction sectors, environment averages, data
 * completeness and per-height series. Most tests seed rows through rowsOfDay, whose speeds, shear
 * exponent 0.2 and intensity 0.1 are known, so each expected figure can be derived by hand. RANGE
 * spans that whole day for tower 0001.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import static org.assertj.core.api.Assertions.within;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Raw 10-minute rows and their analyses. */
class WindTowerStatusDataTest extends NerpTestSupport {

    @Test
    void browseAndKeepRows() {
        // Times go in as ISO local date-times; the later row is posted first.
        post("/dataQuery/windTowerStatusData", Map.of("equipmentId", "0001", "time", "2026-11-01T00:10:00", "wsAve80", 5.5));
        post("/dataQuery/windTowerStatusData", Map.of("equipmentId", "0001", "time", "2026-11-01T00:00:00", "wsAve80", 4.5));
        post("/dataQuery/windTowerStatusData", Map.of("equipmentId", "0002", "time", "2026-11-01T00:00:00", "wsAve80", 3));
        // total counts both rows of 0001 although the page holds one, and leaves out the 0002 row.
        Map<String, Object> page = get("/dataQuery/windTowerStatusData/list?equipmentId=0001&pageNum=1&pageSize=1");
        assertThat(page.get("total")).isEqualTo(2);
        long start = java.sql.Timestamp.valueOf("2026-11-01 00:00:00").getTime();
        // A 10-minute range still returns both the 00:00 and 00:10 rows, so the end time is
        // inclusive, and records come in time order.
        Map<String, Object> byTime = post("/dataQuery/windTowerStatusData/time?current=1&size=10&startTime=" + start
                + "&endTime=" + (start + 600_000) + "&equipmentId=0001", null);
        List<Map<String, Object>> records = (List<Map<String, Object>>) byTime.get("records");
        assertThat(records).extracting("wsAve80").containsExactly(4.5, 5.5);
        String id = (String) records.get(0).get("id");
        // An update carrying only id and the speed; the read-back value is 6.0 as a double.
        http.put("/dataQuery/windTowerStatusData", Map.of("id", id, "wsAve80", 6));
        assertThat(((Map<?, ?>) get("/dataQuery/windTowerStatusData/" + id).get("data")).get("wsAve80")).isEqualTo(6.0);
        http.delete("/dataQuery/windTowerStatusData/" + id);
        assertThat(get("/dataQuery/windTowerStatusData/list?equipmentId=0001").get("total")).isEqualTo(1);
    }

    static final LocalDate DAY = LocalDate.of(2026, 11, 1);
    static final long START = Timestamp.valueOf(DAY.atStartOfDay()).getTime();
    /**
     * From midnight to 86,399,000 ms later, 23:59:59, with times as epoch milliseconds.
     */
    static final String RANGE = "?startTime=" + START + "&endTime=" + (START + 86_399_000L) + "&equipmentId=0001";

    String text(String url) {
        // The raw body as text, for the CSV exports.
        return http.getForObject(url, String.class);
    }

    @Test
    void exportFollowsTheDisplayConfig() {
        rowsOfDay("0001", DAY, 2);
        String all = text("/dataQuery/windTowerStatusData/export" + RANGE);
        // With no display config the export starts with a byte order mark and the full header; the
        // three lines are that header and the two rows.
        assertThat(all).startsWith("\uFEFF设备主键ID,状态值为1代表运行").contains("80米风速平均值").hasLineCount(3);

        // Stores the columns to show for display sign 0001, in this order.
        post("/dataQuery/DisplayConfig/shuttle", Map.of("displaySign", "0001", "showCode", "equipmentId,wsAve80,tAve"));
        String shown = text("/dataQuery/windTowerStatusData/export" + RANGE);
        // The export then holds only the chosen columns in that order, values to four decimals,
        // every line ending in a comma.
        assertThat(shown.lines()).containsExactly("\uFEFF设备主键ID,80米风速平均值,温度平均值,", "0001,8.0000,15.0000,", "0001,8.2000,15.0000,");
    }

    @Test
    void turbulenceBySpeedBin() {
        tower("0001", "80,50,10", "80,10");
        // 144 rows fill the day; each deviation is a tenth of its speed, so every intensity is
        // 0.1.
        rowsOfDay("0001", DAY, 144);
        List<?> result = rows(get("/dataQuery/windTowerStatusData/turbulence" + RANGE + "&height=80"));
        // Speeds run only from 8.0 to 9.0, so bins 8 and 9 appear and no bin 10.
        assertThat(result.toString()).contains("{tur=0.1, ws=8}").contains("{tur=0.1, ws=9}").doesNotContain("ws=10}").contains("TurAve=0.1");
        // a deviation of 0 is an intensity of 0, not the previous row's
        jdbc.update("update wind_tower_status_data set ws_sta80 = 0 where ws_ave80 = 8");
        // If bin 8 holds the rows at 8.0, 8.2 and 8.4, that is 72 rows of which the 24 at 8.0 now
        // give 0: 48 × 0.1 / 72 ≈ 0.067, shown as 0.07.
        assertThat(rows(get("/dataQuery/windTowerStatusData/turbulence" + RANGE + "&height=80")).toString()).contains("{tur=0.07, ws=8}");
    }

    @Test
    void windShearSeries() {
        // 18 rows cover hours 0 to 2.
        rowsOfDay("0001", DAY, 18);
        // The range ends exactly at 01:00, which is included, giving hourly points at 00:00 and
        // 01:00.
        Map<String, Object> series = rows(get("/dataQuery/windTowerStatusData/windShear?startTime=" + START
                + "&endTime=" + (START + 3_600_000L) + "&equipmentId=0001&height=50")).get(0);
        // Every point is 0.2 within 0.001 because the seeded heights follow that exponent exactly.
        assertThat((List<Double>) series.get("windShear")).hasSize(2).allSatisfy(shear -> assertThat(shear).isCloseTo(0.2, within(0.001)));
        // 00:00-00:50 at 80 m: 8.0 .. 9.0, mean 8.5, at 50 m scaled by the exponent 0.2
        assertThat(((List<Double>) series.get("ws")).get(0)).isCloseTo(8.5 * Math.pow(50 / 80.0, 0.2), within(0.005));

        // calm at 80 m in hour 1, at 50 m in hour 2, no rows in hour 3: no shear in any of them
        jdbc.update("update wind_tower_status_data set ws_ave80 = 0 where time >= ? and time < ?", new Timestamp(START + 3_600_000L), new Timestamp(START + 7_200_000L));
        jdbc.update("update wind_tower_status_data set ws_ave50 = 0 where time >= ?", new Timestamp(START + 7_200_000L));
        Map<String, Object> calm = rows(get("/dataQuery/windTowerStatusData/windShear?startTime=" + START
                + "&endTime=" + (START + 3 * 3_600_000L) + "&equipmentId=0001&height=50")).get(0);
        // The range to 03:00 gives four hourly points, of which only 00:00 keeps 0.2.
        assertThat((List<Number>) calm.get("windShear")).hasSize(4).first().satisfies(shear -> assertThat(shear.doubleValue()).isCloseTo(0.2, within(0.001)));
        // A zero speed at either height, or an hour with no rows, gives a shear of 0 rather than a
        // missing point.
        assertThat(((List<Number>) calm.get("windShear")).subList(1, 4)).allSatisfy(shear -> assertThat(shear.doubleValue()).isZero());
        assertThat((List<String>) calm.get("time")).containsExactly("2026-11-01 00:00:00", "2026-11-01 01:00:00", "2026-11-01 02:00:00", "2026-11-01 03:00:00");
    }

    @Test
    void weibullFitAndSpeedFrequency() {
        // 144 speeds at 80 m at the quantiles of a Weibull with k 2 and A 8
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < 144; i++) {
            // x = A (-ln(1 - p))^(1/k) with p = (i + 0.5) / 144; for i = 0, p ≈ 0.00347 and the
            // speed is about 0.47.
            rows.add(new Object[]{"r" + i, new Timestamp(START + 600_000L * i), 8 * Math.sqrt(-Math.log(1 - (i + 0.5) / 144))});
        }
        // The expected mean is taken over the 144 speeds before the rows without one are added.
        double mean = rows.stream().mapToDouble(row -> (Double) row[2]).average().getAsDouble();
        // rows without a speed at 80 m are left out of the mean speed
        for (int i = 0; i < 16; i++) {
            // Each sits one second after one of the first 16 rows.
            rows.add(new Object[]{"n" + i, new Timestamp(START + 600_000L * i + 1000), null});
        }
        jdbc.batchUpdate("insert into wind_tower_status_data (id, equipment_id, time, ws_ave80) values (?, '0001', ?, ?)", rows);

        List<Object> result = (List<Object>) get("/dataQuery/windTowerStatusData/Weibull" + RANGE + "&height=80").get("rows");
        // Index 1 holds the speed bins with their percentage in cont, index 2 the fit with K, A
        // and avgWs.
        Map<String, Double> fit = (Map<String, Double>) result.get(2);
        // k may differ from 2 by 0.1 and A from 8 by 0.3, since 144 points only approximate the
        // distribution.
        assertThat(fit.get("K")).isCloseTo(2.0, within(0.1));
        assertThat(fit.get("A")).isCloseTo(8.0, within(0.3));
        assertThat(fit.get("avgWs")).isCloseTo(mean, within(0.0001));
        double percent = ((List<Map<String, Object>>) result.get(1)).stream().mapToDouble(bin -> ((Number) bin.get("cont")).doubleValue()).sum();
        // The bin percentages add to 100 within 0.1.
        assertThat(percent).isCloseTo(100.0, within(0.1));
    }

    @Test
    void directionSectors() {
        rowsOfDay("0001", DAY, 144);
        List<Map<String, Object>> rose = (List<Map<String, Object>>) get("/dataQuery/windTowerStatusData/getWindRose" + RANGE + "&height=80").get("data");
        // 16 sectors; each map's single value is read through its first entry, whatever the
        // sector's key is.
        assertThat(rose).hasSize(16);
        // Counts adding to 144 means each row lands in exactly one sector.
        assertThat(rose.stream().mapToInt(sector -> (Integer) sector.values().iterator().next()).sum()).isEqualTo(144);
        List<Map<String, Object>> shear = (List<Map<String, Object>>) get("/dataQuery/windTowerStatusData/getWindShear" + RANGE + "&height=80").get("data");
        // Every sector's shear is within 0.011 of 0.2.
        assertThat(shear).allSatisfy(sector -> assertThat(((Number) sector.values().iterator().next()).doubleValue()).isCloseTo(0.2, within(0.011)));
        List<Map<String, Object>> turbulence = (List<Map<String, Object>>) get("/dataQuery/windTowerStatusData/getTurbulenceIntensity" + RANGE + "&height=80").get("data");
        // Turbulence is exactly 0.1 in every sector.
        assertThat(turbulence).allSatisfy(sector -> assertThat(sector.values().iterator().next()).isEqualTo(0.1));
        List<Map<String, Object>> energy = (List<Map<String, Object>>) get("/dataQuery/windTowerStatusData/getWindEnergyDensity" + RANGE + "&height=80").get("data");
        // energy density sums 1/2 rho v^3 over the sector's rows: 144 rows of 373.35 on average
        double total = energy.stream().mapToDouble(sector -> ((Number) sector.values().iterator().next()).doubleValue()).sum();
        // The mean of v^3 over 8.0, 8.2 .. 9.0 is 3702.6 / 6 = 617.1, and 0.5 × 1.21 × 617.1 =
        // 373.35.
        assertThat(total).isCloseTo(144 * 373.35, within(1.0));
    }

    @Test
    void temperaturePressureAndAirDensity() {
        rowsOfDay("0001", DAY, 6);
        Map<?, ?> data = (Map<?, ?>) get("/dataQuery/windTowerStatusData/getTPAndAirDensity" + RANGE).get("data");
        // Six rows with constant 15, 1000 and 1.21 average to exactly those values.
        assertThat(data.get("avgT")).isEqualTo(15.0);
        assertThat(data.get("avgPa")).isEqualTo(1000.0);
        assertThat(data.get("avgAirDensity")).isEqualTo(1.21);
        // 144 time entries, the number of 10-minute slots in a day, though only six rows exist.
        assertThat((List<?>) data.get("time")).hasSize(144);
    }

    @Test
    void dataCompletenessPerDay() {
        // Yesterday from the clock, whose month the test expects among the 12 returned.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        rowsOfDay("0001", yesterday, 100);
        List<Map<String, Object>> months = (List<Map<String, Object>>) get("/dataQuery/windTowerStatusData/dataIntegrity?equipmentId=0001").get("data");
        assertThat(months).hasSize(12);
        // Months are keyed under mouth as yyyy-MM, the first seven characters of the ISO date;
        // days by two-digit day of month, valued by row count.
        Map<String, Object> month = months.stream().filter(m -> m.get("mouth").equals(yesterday.toString().substring(0, 7))).findFirst().get();
        assertThat(month).containsEntry(String.format("%02d", yesterday.getDayOfMonth()), 100);
    }

    @Test
    void speedAndDirectionSeries() {
        tower("0001", "80,50,10", "80,10");
        rowsOfDay("0001", DAY, 3);
        List<Map<String, Object>> speeds = rows(get("/dataQuery/fanSpeed/AllWs" + RANGE));
        // One series per height, in the order of the tower's heights string.
        assertThat(speeds).extracting("height").containsExactly("80", "50", "10");
        // Each value is a [time, speed] pair, one for each of the three rows.
        assertThat(speeds.get(0).get("value").toString()).isEqualTo("[[2026-11-01 00:00:00, 8.0], [2026-11-01 00:10:00, 8.2], [2026-11-01 00:20:00, 8.4]]");
        List<Map<String, Object>> directions = rows(get("/dataQuery/fanSpeed/AllWd" + RANGE + "&height=80"));
        // Directions 0, 37, 74 come from i * 37 % 360.
        assertThat(directions.get(0).get("value").toString()).isEqualTo("[[2026-11-01 00:00:00, 0.0], [2026-11-01 00:10:00, 37.0], [2026-11-01 00:20:00, 74.0]]");
    }
}
