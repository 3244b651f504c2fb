/*
 * Covers the tower endpoints end to end: creating towers by POST, paging and filtering the list,
 * the unpaged and dashboard views, update and delete by id, and the xlsx export. Every tower is
 * created through the API, so ids come from the program and are read back from listAll.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;

/** Towers. */
class WindTowerInfoTest extends NerpTestSupport {

    @Test
    void browseTowersPagedAndByEquipmentNo() {
        // Posted out of order, so the orderings asserted below cannot come from insertion order.
        for (String no : List.of("0003", "0001", "0002")) {
            post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔" + no, "equipmentNo", no, "longitude", 116.5, "latitude", 39.9));
        }
        // Page 2 of size 2 over three towers holds the one left over, while total still counts all
        // three.
        Map<String, Object> page = get("/dataQuery/windTowerStatusInfo/list?pageNum=2&pageSize=2");
        assertThat(page.get("total")).isEqualTo(3);
        assertThat(rows(page)).hasSize(1);
        assertThat(rows(get("/dataQuery/windTowerStatusInfo/list?equipmentNo=0002"))).extracting("name").containsExactly("塔0002");
        // listAll comes back sorted by equipment number.
        assertThat(rows(get("/dataQuery/windTowerStatusInfo/listAll"))).extracting("equipmentNo").containsExactly("0001", "0002", "0003");
        // This endpoint pages with current and size and returns records instead of rows.
        Map<String, Object> byNo = get("/dataQuery/windTowerStatusInfo/pageByEquipmentNo?current=1&size=2");
        assertThat(byNo.get("total")).isEqualTo(3);
        assertThat((List<?>) byNo.get("records")).hasSize(2);
        // The dashboard view exposes longitude under lon.
        assertThat(rows(get("/dataQuery/windTowerStatusInfo/dashAllWindInfo"))).extracting("lon").containsOnly(116.5);
    }

    @Test
    void keepTower() {
        assertThat(post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔A", "equipmentNo", "0001")).get("code")).isEqualTo(200);
        String id = (String) rows(get("/dataQuery/windTowerStatusInfo/listAll")).get(0).get("id");
        // Only id and name are sent; the check below shows the equipment number survives the
        // update.
        http.put("/dataQuery/windTowerStatusInfo", Map.of("id", id, "name", "塔B"));
        Map<?, ?> data = (Map<?, ?>) get("/dataQuery/windTowerStatusInfo/" + id).get("data");
        assertThat(data.get("name")).isEqualTo("塔B");
        assertThat(data.get("equipmentNo")).isEqualTo("0001");
        http.delete("/dataQuery/windTowerStatusInfo/" + id);
        assertThat(rows(get("/dataQuery/windTowerStatusInfo/listAll"))).isEmpty();
    }

    @Test
    void exportTowersAsXlsx() throws Exception {
        post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔A", "equipmentNo", "0001"));
        // The export is a POST with an empty body, and the reply is the workbook's bytes.
        byte[] body = http.exchange("/dataQuery/windTowerStatusInfo/export", HttpMethod.POST, HttpEntity.EMPTY, byte[].class).getBody();
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(body))) {
            Row header = wb.getSheetAt(0).getRow(0);
            // Row 0 holds the column titles and row 1 the single tower, whose column 2 is the
            // equipment number.
            assertThat(header.getCell(0).getStringCellValue()).isEqualTo("名称");
            assertThat(header.getCell(2).getStringCellValue()).isEqualTo("设备编号");
            assertThat(wb.getSheetAt(0).getRow(1).getCell(2).getStringCellValue()).isEqualTo("0001");
        }
    }
}
