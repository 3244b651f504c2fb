/*
 * Writes a list of entities to a one-sheet xlsx sent as a download. Fields marked with the Excel
 * annotation become columns, and their names fill row 0. Each entity fills one row below, with
 * every cell written as text.
 */
package com.evravex.common.utils.poi;

import com.evravex.common.annotation.Excel;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel相关处理：按实体上@Excel注解的列导出xlsx
 */
public class ExcelUtil<T> {

    private final Class<T> clazz;

    public ExcelUtil(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 对list数据源将其里面的数据导入到excel表单，写入响应
     */
    public void exportExcel(HttpServletResponse response, List<T> list, String sheetName) {
        List<Field> fields = new ArrayList<>();
        // getDeclaredFields covers only this class, not inherited fields. The JDK promises no
        // order, so column order is whatever the runtime returns.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(Excel.class)) {
                // Lets the reflective get below read private fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet(sheetName);
            Row header = sheet.createRow(0);
            for (int i = 0; i < fields.size(); i++) {
                header.createCell(i).setCellValue(fields.get(i).getAnnotation(Excel.class).name());
            }
            for (int r = 0; r < list.size(); r++) {
                // Row 0 is the header, so entity r goes to row r + 1; two entities give a last row
                // number of 2.
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < fields.size(); i++) {
                    Object value = fields.get(i).get(list.get(r));
                    if (value instanceof Date) {
                        // Dates become text such as 2026-11-01 00:00:00. Other values use
                        // toString, and null becomes an empty cell.
                        value = DateFormatUtils.format((Date) value, "yyyy-MM-dd HH:mm:ss");
                    }
                    row.createCell(i).setCellValue(value == null ? "" : value.toString());
                }
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            // The file name is URL-encoded so that a non-ASCII sheet name survives the header.
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(sheetName + ".xlsx", "UTF-8"));
            wb.write(response.getOutputStream());
        } catch (IOException | IllegalAccessException e) {
            // Checked failures are rethrown unchecked, with the cause kept.
            throw new IllegalStateException("导出Excel异常", e);
        }
    }
}
