/*
 * Base for the integration tests: it starts the whole application on a random port against a
 * MariaDB database and a home folder under target, and resets both before every test. Subclasses
 * call the REST endpoints through get, post and rows, which read JSON bodies as maps, and seed
 * data straight into tables with tower and rowsOfDay.
 */
package com.evravex;

import java.io.File;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.FileSystemUtils;

/**
 * The started program on the test database (nerp_test) and folders (target/test-data), both
 * emptied before each test; the equipment_attribute master rows stay.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://localhost:3306/nerp_test?createDatabaseIfNotExist=true",
        "nerp.home=target/test-data"})
public abstract class NerpTestSupport {
    @Autowired
    protected TestRestTemplate http;
    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTablesAndFolders() {
        FileSystemUtils.deleteRecursively(new File("target/test-data"));
        for (String table : List.of("wind_tower_info", "wind_tower_status_data", "wind_tower_calculation_data",
                "wind_direction_statistics_data", "statistics_situation", "display_config", "analysis_log",
                "electric_field", "email", "email_wind_tower_info")) {
            // Only the listed tables are emptied, so any other table a test writes to keeps its
            // rows into the next test unless it is added here.
            jdbc.execute("truncate table " + table);
        }
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> get(String url) {
        // The JSON body is read as a raw Map, hence the unchecked conversion; TestRestTemplate
        // returns error bodies too instead of throwing, so tests can assert on code.
        return http.getForObject(url, Map.class);
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> post(String url, Object body) {
        return http.postForObject(url, body, Map.class);
    }

    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> rows(Map<String, Object> table) {
        // Paged list replies carry their entries under rows.
        return (List<Map<String, Object>>) table.get("rows");
    }

    /**
     * count 10-minute rows of one day from 00:00: the 80 m speed runs 8.0, 8.2 .. 9.0 within each
     * hour (hourly mean 8.5), 50 m and 10 m follow a shear exponent of 0.2, standard deviations are a
     * tenth of the speed, directions step by 37 degrees, 15 degrees C and 1000 hPa (air density 1.21).
     */
    protected void rowsOfDay(String equipmentNo, LocalDate day, int count) {
        List<Object[]> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            double ws80 = 8 + i % 6 * 0.2;
            // (50/80)^0.2 ≈ 0.910 and (10/80)^0.2 ≈ 0.660, so 8.0 at 80 m gives about 7.28 at 50 m
            // and 5.28 at 10 m.
            double ws50 = ws80 * Math.pow(50 / 80.0, 0.2);
            double ws10 = ws80 * Math.pow(10 / 80.0, 0.2);
            // The id is the equipment number, date and index, hashed by md5 in the insert, so it
            // differs per row of one tower and day; maxima are the mean plus 2, and i * 37 % 360
            // gives 0, 37, 74 .., with row 10 at 10 degrees.
            rows.add(new Object[]{equipmentNo + day + i, equipmentNo, Timestamp.valueOf(day.atStartOfDay().plusMinutes(10L * i)),
                    ws80, ws80 / 10, ws80 + 2, ws50, ws50 / 10, ws50 + 2, ws10, ws10 / 10, ws10 + 2, i * 37 % 360, i * 37 % 360});
        }
        // Temperature, humidity, pressure and air density are constants in the SQL, so only the
        // speed and direction columns vary by row.
        jdbc.batchUpdate("insert into wind_tower_status_data (id, equipment_id, time, ws_ave80, ws_sta80, ws_max80, ws_ave50, ws_sta50,"
                + " ws_max50, ws_ave10, ws_sta10, ws_max10, wd_ave80, wd_ave10, t_ave, t_max, t_min, rh_ave, rh_max, rh_min,"
                + " pa_ave, pa_max, pa_min, air_density) values (md5(?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 15, 17, 13, 50, 60, 40,"
                + " 1000, 1002, 998, 1.21)", rows);
    }

    /** 一座测风塔 */
    protected void tower(String equipmentNo, String heights, String wdHeights) {
        // The id is "t" plus the equipment number; heights and wdHeights are comma-separated
        // heights in metres, such as "80,50,10".
        jdbc.update("insert into wind_tower_info (id, name, equipment_no, heights, wd_heights) values (?, ?, ?, ?, ?)",
                "t" + equipmentNo, "塔" + equipmentNo, equipmentNo, heights, wdHeights);
    }
}
