package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Jobs 4-12: raw 10-minute rows and their analyses. */
class WindTowerStatusDataTest extends NerpTestSupport {

    @Test
    void browseAndKeepRows() {
        post("/dataQuery/windTowerStatusData", Map.of("equipmentId", "0001", "time", "2026-11-01T00:10:00", "wsAve80", 5.5));
        post("/dataQuery/windTowerStatusData", Map.of("equipmentId", "0001", "time", "2026-11-01T00:00:00", "wsAve80", 4.5));
        post("/dataQuery/windTowerStatusData", Map.of("equipmentId", "0002", "time", "2026-11-01T00:00:00", "wsAve80", 3));
        Map<String, Object> page = get("/dataQuery/windTowerStatusData/list?equipmentId=0001&pageNum=1&pageSize=1");
        assertThat(page.get("total")).isEqualTo(2);
        long start = java.sql.Timestamp.valueOf("2026-11-01 00:00:00").getTime();
        Map<String, Object> byTime = post("/dataQuery/windTowerStatusData/time?current=1&size=10&startTime=" + start
                + "&endTime=" + (start + 600_000) + "&equipmentId=0001", null);
        List<Map<String, Object>> records = (List<Map<String, Object>>) byTime.get("records");
        assertThat(records).extracting("wsAve80").containsExactly(4.5, 5.5);
        String id = (String) records.get(0).get("id");
        http.put("/dataQuery/windTowerStatusData", Map.of("id", id, "wsAve80", 6));
        assertThat(((Map<?, ?>) get("/dataQuery/windTowerStatusData/" + id).get("data")).get("wsAve80")).isEqualTo(6.0);
        http.delete("/dataQuery/windTowerStatusData/" + id);
        assertThat(get("/dataQuery/windTowerStatusData/list?equipmentId=0001").get("total")).isEqualTo(1);
    }
}
