/*
 * Drives the recalculation endpoints over HTTP and checks what they leave in the database: an
 * uploaded export replacing a day's rows, an empty upload refused, the data check flagging a stuck
 * series, and the statistics check filling calculated figures. Each test seeds a tower and rows
 * directly through tower and row, calls one endpoint, then reads back through the query endpoints
 * or plain SQL. The base class empties the tables first, so the seeded rows are the only data.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;

/** Re-import an upload, re-check stored rows, recompute statistics. */
class DataRecalculationTest extends NerpTestSupport {
    /**
     * Epoch milliseconds at the test day's midnight in the JVM's default zone, as
     * Timestamp.valueOf reads local time; DAY + 86_399_000 is 23:59:59 of the same day, the end
     * used for a whole-day range.
     */
    static final long DAY = Timestamp.valueOf("2026-11-01 00:00:00").getTime();

    /**
     * Posts a multipart form with the file part plus the equipment and recorder numbers; the reply
     * is the JSON body as a map.
     */
    Map<String, Object> upload(Object file) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", file);
        form.add("equipmentNo", "0001");
        form.add("recorderNo", "820600123");
        return post("/dataManagement/dataRecalculation/uploadFileAnalysis", form);
    }

    void row(String time, double ws80, double ws10, double wd80) {
        // The id is md5 of the time string, so two rows with the same time would share an id; the
        // 50 m speed is ws80 - 1, wd80 fills both direction columns, and deviations, temperature,
        // pressure and air density are fixed.
        jdbc.update("insert into wind_tower_status_data (id, equipment_id, time, ws_ave80, ws_sta80, ws_ave50, ws_sta50, ws_ave10, ws_sta10,"
                        + " wd_ave80, wd_ave10, t_ave, pa_ave, air_density) values (md5(?), '0001', ?, ?, 0.8, ?, 0.7, ?, 0.3, ?, ?, 15, 1000, 1.2)",
                time, time, ws80, ws80 - 1, ws10, wd80, wd80);
    }

    @Test
    void uploadedExportReplacesTheDay() throws Exception {
        tower("0001", "80,50,10", "80,10");
        // Two rows with 99 at 80 m mark old data for the day; after the upload none of them may
        // remain.
        row("2026-11-01 00:00:00", 99, 99, 10);
        row("2026-11-01 00:30:00", 99, 99, 10);
        // A log entry for the day with status '2', which the successful upload turns into '3'.
        jdbc.update("insert into analysis_log (id, equipment_id, status, time) values ('l1', '0001', '2', '2026-11-01')");

        Map<String, Object> reply = upload(new FileSystemResource("src/test/resources/exports/0001_2026-11-01_001.txt"));

        // data is the number of rows stored from the export, here 12.
        assertThat(reply).containsEntry("code", 200).containsEntry("data", 12);
        List<Map<String, Object>> rows = rows(get("/dataQuery/windTowerStatusData/list?equipmentId=0001"));
        assertThat(rows).hasSize(12).extracting("wsAve80").doesNotContain(99.0).contains(8.0);
        assertThat(rows(get("/dataQuery/log/list?equipmentId=0001"))).extracting("status").containsExactly("3");

        // an export whose value the table cannot hold fails to store, and the day keeps its rows
        Path broken = Files.createDirectories(Path.of("target/broken")).resolve("0001_2026-11-01_001.txt");
        // Matching 9.1 together with its surrounding tabs replaces only a whole field, never 9.1
        // inside a longer number.
        Files.writeString(broken, Files.readString(Path.of("src/test/resources/exports/0001_2026-11-01_001.txt")).replace("\t9.1\t", "\t123456789\t"));
        // The reply is not checked; the outcome is read from the stored rows and the log.
        upload(new FileSystemResource(broken.toFile()));
        assertThat(rows(get("/dataQuery/windTowerStatusData/list?equipmentId=0001"))).hasSize(12).extracting("wsAve80").contains(8.0);
        // After the failed store the log status for the day reads '2', not '3'.
        assertThat(rows(get("/dataQuery/log/list?equipmentId=0001"))).extracting("status").containsExactly("2");
    }

    @Test
    void emptyUploadIsAnError() {
        // getFilename is overridden because a ByteArrayResource has no name of its own, and the
        // multipart writer sends only a named resource as a file part; the name has the same form
        // as the real export's.
        Map<String, Object> reply = upload(new ByteArrayResource(new byte[0]) {
            @Override
            public String getFilename() {
                return "0001_2026-11-01_001.txt";
            }
        });
        // The error is read from code in the JSON body; the HTTP status itself is not checked.
        assertThat(reply).containsEntry("code", 500);
    }

    @Test
    void dataCheckFlagsAStuckReading() {
        tower("0001", "80,50,10", "80,10");
        for (int i = 0; i < 9; i++) {
            // i / 6 is the hour and i % 6 * 10 the minute, so the nine rows cover 00:00-00:50 and
            // 01:00-01:20; the 80 m speed rises 0.1 and the direction 20 degrees per row while the
            // 10 m speed stays at 3.0.
            row(String.format("2026-11-01 %02d:%02d:00", i / 6, i % 6 * 10), 8 + 0.1 * i, 3.0, 10 + 20 * i);
        }
        // Every row starts flagged as a dead 80 m value, so the check has to clear old flags as
        // well as set new ones.
        jdbc.update("update wind_tower_status_data set abnormal_data = 'DeadVal', abnormal_type = 'wsAve80'");

        Map<String, Object> reply = post("/dataManagement/dataRecalculation/dataCheck?startTime=" + DAY
                + "&endTime=" + (DAY + 86_399_000L) + "&equipmentNo=0001", null);

        assertThat(reply).containsEntry("data", 3);
        List<Map<String, Object>> flagged = jdbc.queryForList("select time, abnormal_type from wind_tower_status_data where abnormal_type is not null order by time");
        assertThat(flagged).hasSize(3);
        // Three flags ordered by time with the first at 01:00 means exactly the rows at 01:00,
        // 01:10 and 01:20 are flagged.
        assertThat(flagged.get(0).get("time").toString()).startsWith("2026-11-01 01:00");
        // The constant 10 m speed is named; the moving 80 m speed and direction are not.
        assertThat(((String) flagged.get(0).get("abnormal_type")).split(",")).contains("wsAve10").doesNotContain("wsAve80", "wdAve80");
    }

    @Test
    void statisticsCheckFillsTheCalculatedFigures() {
        tower("0001", "80,50,10", "80,10");
        for (int i = 0; i < 12; i++) {
            // Twelve rows over 00:00-01:50: 8.0 .. 9.1 at 80 m and 3.0 .. 4.1 at 10 m.
            row(String.format("2026-11-01 %02d:%02d:00", i / 6, i % 6 * 10), 8 + 0.1 * i, 3.0 + 0.1 * i, 10 + 20 * i);
        }

        // a row with a speed at 50 m only
        jdbc.update("insert into wind_tower_status_data (id, equipment_id, time, ws_ave50) values ('partial', '0001', '2026-11-01 05:00:00', 5)");

        // Kept in a variable because the same check runs twice.
        String check = "/dataManagement/dataRecalculation/statisticsCheck?startTime=" + DAY + "&endTime=" + (DAY + 86_399_000L) + "&equipmentNo=0001";
        assertThat(post(check, null)).containsEntry("code", 200);

        // 00:00-00:50 at 80 m: 8.0 .. 8.5
        assertThat(jdbc.queryForObject("select value from wind_tower_calculation_data where time = '2026-11-01 00:00:00'"
                + " and eb_id = md5('80aws')", Double.class)).isEqualTo(8.25);
        Map<String, Object> series = get("/dataQuery/windTowerCalculationData/getWindSpeedByEqidAndTime?startTime=" + DAY
                + "&endTime=" + (DAY + 86_399_000L) + "&height=80&eqId=0001&uid=1");
        // The second hour, 8.6 .. 9.1, has mean 8.85, so the day's figure is (8.25 + 8.85) / 2 =
        // 8.55; the 05:00 row has no 80 m speed and leaves it unchanged.
        assertThat(rows(series)).isNotEmpty();
        // the day's mean of the hourly means 8.25 and 8.85
        assertThat(series.toString()).contains("aws=8.55");
        // Direction statistics and the situation summary are filled by the same check.
        assertThat(jdbc.queryForObject("select count(*) from wind_direction_statistics_data", Integer.class)).isPositive();
        assertThat(jdbc.queryForObject("select ws_ave80 from statistics_situation where equipment_id = '0001'", Double.class)).isPositive();

        // a second run replaces the figures, environment ones included
        Integer figures = jdbc.queryForObject("select count(*) from wind_tower_calculation_data", Integer.class);
        post(check, null);
        // An unchanged total after the rerun shows no kind of figure gains duplicates.
        assertThat(jdbc.queryForObject("select count(*) from wind_tower_calculation_data", Integer.class)).isEqualTo(figures);
    }
}
