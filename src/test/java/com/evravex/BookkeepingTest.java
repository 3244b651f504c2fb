/*
 * Integration tests that drive the bookkeeping REST endpoints over HTTP: import logs, per-display
 * column settings, stations, mail tower records and maintenance statistics. Each test creates its
 * own records through the API or plain JDBC. It then checks filtering, ordering, paging, update,
 * fetch by id, xlsx export and delete against what it wrote. Request, row-extraction and database
 * helpers come from NerpTestSupport.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

/** Import log, display config, stations, mail towers, maintenance statistics. */
class BookkeepingTest extends NerpTestSupport {

    @Test
    void importLog() throws Exception {
        // Two logs on consecutive days with different statuses give the status filter and the
        // ordering something to tell apart.
        post("/dataQuery/log", Map.of("equipmentId", "0001", "status", "1", "time", "2026-11-01T00:00:00"));
        post("/dataQuery/log", Map.of("equipmentId", "0002", "status", "2", "time", "2026-11-02T00:00:00"));
        assertThat(rows(get("/dataQuery/log/list?status=2"))).extracting("equipmentId").containsExactly("0002");
        // dayLog lists the newer log, 0002, first.
        assertThat(rows(get("/dataQuery/log/dayLog"))).extracting("equipmentId").containsExactly("0002", "0001");
        long start = java.sql.Timestamp.valueOf("2026-11-01 00:00:00").getTime();
        // This endpoint pages with current and size instead of pageNum and pageSize. The window is
        // 86,400,000 ms, exactly one day from midnight of the first log, so only 0001's log
        // matches.
        Map<String, Object> page = get("/dataQuery/log/findByTime?current=1&size=10&startTime=" + start
                + "&endTime=" + (start + 86_400_000L) + "&equipmentId=0001");
        assertThat(page.get("total")).isEqualTo(1);
        String id = (String) rows(get("/dataQuery/log/list?equipmentId=0001")).get(0).get("id");
        http.put("/dataQuery/log", Map.of("id", id, "status", "3"));
        // Reading the row back by id shows that the partial update set status to 3.
        assertThat(((Map<?, ?>) get("/dataQuery/log/" + id).get("data")).get("status")).isEqualTo("3");
        byte[] xlsx = http.exchange("/dataQuery/log/export", HttpMethod.POST, HttpEntity.EMPTY, byte[].class).getBody();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            assertThat(wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue()).isEqualTo("设备编号");
            // A last row number of 2 means a header row plus both logs.
            assertThat(wb.getSheetAt(0).getLastRowNum()).isEqualTo(2);
        }
        http.delete("/dataQuery/log/" + id);
        // After 0001's log is deleted, only one log remains.
        assertThat(rows(get("/dataQuery/log/dayLog"))).hasSize(1);
    }

    @Test
    void displayConfig() {
        // showCode holds a comma-separated list of column codes for one display sign.
        post("/dataQuery/DisplayConfig/shuttle", Map.of("displaySign", "0001", "showCode", "time,wsAve80"));
        List<Map<String, Object>> found = rows(get("/dataQuery/DisplayConfig/findByDisplaySign/0001"));
        assertThat(found).extracting("showCode").containsExactly("time,wsAve80");
        http.put("/dataQuery/DisplayConfig", Map.of("id", found.get(0).get("id"), "showCode", "time"));
        assertThat(rows(get("/dataQuery/DisplayConfig/findByDisplaySign/0001"))).extracting("showCode").containsExactly("time");
        // A sign with no saved configuration yields an empty list, not an error.
        assertThat(rows(get("/dataQuery/DisplayConfig/findByDisplaySign/0002"))).isEmpty();
        post("/dataQuery/DisplayConfig/shuttle", Map.of("displaySign", "0002", "showCode", "time"));
        // With pageSize=1 over two configurations, the total still counts both while the page
        // holds one.
        Map<String, Object> page = get("/dataQuery/DisplayConfig/showT?pageNum=1&pageSize=1");
        assertThat(page.get("total")).isEqualTo(2);
        assertThat(rows(page)).hasSize(1);
    }

    @Test
    void stations() {
        post("/dataQuery/electricFieId", Map.of("name", "一号风电场"));
        // The new station's id is read from the list because the create response is not used.
        String id = (String) rows(get("/dataQuery/electricFieId/list")).get(0).get("id");
        http.put("/dataQuery/electricFieId", Map.of("id", id, "name", "二号风电场"));
        assertThat(rows(get("/dataQuery/electricFieId/list"))).extracting("name").containsExactly("二号风电场");
        http.delete("/dataQuery/electricFieId/" + id);
        assertThat(rows(get("/dataQuery/electricFieId/list"))).isEmpty();
    }

    @Test
    void mailTowers() {
        // Ids and numbers go in in opposite orders, so the listing order can be told apart from
        // insertion or id order.
        jdbc.update("insert into email_wind_tower_info (id, equipment_no) values ('b', '0002'), ('a', '0001')");
        assertThat(rows(get("/dataQuery/emailWindTowerStatusInfo/list"))).extracting("equipmentNo").containsExactly("0001", "0002");
        http.put("/dataQuery/emailWindTowerStatusInfo", Map.of("id", "a", "equipmentNo", "0003"));
        // Renumbering a to 0003 moves it behind 0002, so the list is sorted by equipmentNo and not
        // by id.
        assertThat(rows(get("/dataQuery/emailWindTowerStatusInfo/list"))).extracting("equipmentNo").containsExactly("0002", "0003");
    }

    @Test
    void maintenanceStatistics() throws Exception {
        // startTimeAndEndTime is a comma-joined pair; the second record leaves it out.
        post("/client/situation", Map.of("equipmentId", "0001", "startTimeAndEndTime", "1,2", "wsAve80", 6.5));
        post("/client/situation", Map.of("equipmentId", "0002", "wsAve80", 4));
        Map<String, Object> page = get("/client/situation/list?pageNum=1&pageSize=1");
        assertThat(page.get("total")).isEqualTo(2);
        String id = (String) rows(get("/client/situation/list?equipmentId=0001")).get(0).get("id");
        http.put("/client/situation", Map.of("id", id, "wsAve80", 7));
        // The integer 7 sent in the update comes back as the double 7.0.
        assertThat(((Map<?, ?>) get("/client/situation/" + id).get("data")).get("wsAve80")).isEqualTo(7.0);
        byte[] xlsx = http.exchange("/client/situation/export?equipmentId=0001", HttpMethod.POST, HttpEntity.EMPTY, byte[].class).getBody();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            // The export honours the equipmentId filter, so row 1 holds 0001.
            assertThat(wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue()).isEqualTo("设备iid");
            assertThat(wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue()).isEqualTo("0001");
        }
        http.delete("/client/situation/" + id);
        // Without paging parameters the list still reports a total, here the one remaining record.
        assertThat(get("/client/situation/list").get("total")).isEqualTo(1);
    }
}
