package com.evravex;

import java.io.File;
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
            jdbc.execute("truncate table " + table);
        }
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> get(String url) {
        return http.getForObject(url, Map.class);
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> post(String url, Object body) {
        return http.postForObject(url, body, Map.class);
    }

    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> rows(Map<String, Object> table) {
        return (List<Map<String, Object>>) table.get("rows");
    }

    /** 一座测风塔 */
    protected void tower(String equipmentNo, String heights, String wdHeights) {
        jdbc.update("insert into wind_tower_info (id, name, equipment_no, heights, wd_heights) values (?, ?, ?, ?, ?)",
                "t" + equipmentNo, "塔" + equipmentNo, equipmentNo, heights, wdHeights);
    }
}
