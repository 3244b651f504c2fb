/*
 * Converts logger text exports into spreadsheets and stores their readings. analysisData walks
 * each text file in the input directory and turns it into a workbook, using analysisTXT for type
 * "rld" and analysisRWDTXT for any other type. It then moves the text file to its backup
 * directory, loads the workbook's rows through readExcel or analysisExcelRWD and saves them, then
 * moves the workbook to its own backup directory. The text pass also writes site coordinates,
 * sensor heights and the recorder serial into matching tower records that have no recorder number
 * yet. Column headers become WindTowerStatusData fields through aliases built by the small key
 * helpers, and the static CheckDataRecode.map is cleared and refilled for each workbook.
 */
package com.evravex.biz.service.impl;

import cn.hutool.core.io.FileUtil;
import cn.hutool.poi.excel.ExcelReader;
import cn.hutool.poi.excel.ExcelUtil;

import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.domain.WindTowerStatusData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AnalysisDataImpl {
    private static final Logger log = LoggerFactory.getLogger(AnalysisDataImpl.class);
    /**
     * Directory scanned for text exports; analysisData creates it if absent.
     */
    @Value("${file.outPutDir}")
    private String outPutDir;
    /**
     * Target directory for generated workbooks; paths are built by appending the file name
     * directly, so the value needs its trailing separator.
     */
    @Value("${file.excelDir}")
    private String excelDir;
    /**
     * Backup directory for processed text files; moves into it overwrite a file of the same name.
     */
    @Value("${file.outPutBackDir}")
    private String outPutBackDir;
    /**
     * Backup directory for processed workbooks, also moved into with overwrite.
     */
    @Value("${file.excelBackDir}")
    private String excelBackDir;
    private final WindTowerInfoServiceImpl windTowerInfoService;
    private final WindTowerStatusDataServiceImpl windTowerStatusDataService;

    public AnalysisDataImpl(WindTowerInfoServiceImpl windTowerInfoService, WindTowerStatusDataServiceImpl windTowerStatusDataService) {
        this.windTowerInfoService = windTowerInfoService;
        this.windTowerStatusDataService = windTowerStatusDataService;
    }

    /**
     * Handles the files of outPutDir one at a time, each fully converted, loaded and archived
     * before the next. The text file is moved away only after its workbook exists, and the
     * workbook is parsed before it is moved, since the load step reads it from excelDir. The
     * channel map returned by the RWD text pass is passed on to analysisExcelRWD, which needs it
     * to name columns; for "rld" it stays empty and unused.
     */
    public void analysisData(String type) throws InterruptedException {
        String  path = outPutDir;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        new File(excelDir).mkdirs();
        File[] files = file.listFiles();
        for (File f : files) {
            // "site.txt" gives "site", so its workbook is excelDir + "site.xls"; a name without
            // ".txt" is kept whole.
            String[] xlsName = f.getName().split("\\.txt");
            String excelFile = excelDir + xlsName[0]+".xls";
            HashMap<String, String> hashMap = new HashMap<>();
            if(type.equals("rld")){
                analysisTXT(f.getPath(),excelFile);
            }else{
                hashMap = analysisRWDTXT(f.getPath(), excelFile);
            }
            log.info(f.getPath() + "文件已转换成xls移动到备份目录下");
            File txtBackups = new File(outPutBackDir);
            if (!txtBackups.exists()) {
                txtBackups.mkdirs();
            }
            // The true flag replaces an earlier backup of the same name instead of failing.
            FileUtil.move(f, txtBackups, true);

            if (type.equals("rld")) {
                analysisExcel(new File(excelFile));
            } else {
                analysisExcelRWD(new File(excelFile), hashMap);
            }

            log.info(xlsName[0] + ".xls已转解析存入数据库并移动到备份目录下");

            File xlsBackups = new File(excelBackDir);
            if (!xlsBackups.exists()) {
                xlsBackups.mkdirs();
            }
            FileUtil.move(new File(excelFile), xlsBackups, true);
        }
    }
    /**
     * Streams a text export into a one-sheet workbook at file_out and returns a map from "CH<n>"
     * to that channel's description with its height appended. Header lines are matched by
     * substrings anywhere in the line, so one line can feed several branches. Only IOException is
     * caught: latitude and longitude must parse as numbers when a matching tower is updated, since
     * new BigDecimal throws NumberFormatException otherwise.
     */
    public HashMap<String,String> analysisRWDTXT(String file_in, String file_out){
        File f_in = new File(file_in);
        FileInputStream ips = null;
        InputStreamReader ipsr = null;
        HashMap<String, String> CHMap = new HashMap<>();
        File f_out = new File(file_out);
        FileOutputStream ops = null;
        try {
            ips = new FileInputStream(f_in);
            ipsr = new InputStreamReader(ips);
            ops = new FileOutputStream(f_out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 创建Excel
        SXSSFWorkbook wb = new SXSSFWorkbook();
        try {
            SXSSFSheet sheet = wb.createSheet("new sheet");
            BufferedReader br = new BufferedReader(ipsr);
            String valueString = null;
            int count_line = 0;
            Boolean flag = false;
            String eqId = "";
            String latitude = "";
            String longitude = "";
            String serialNumber = "";
            String CH_Line;
            String unitH="";
            String d = "";
            String CH="";
            HashMap<String, String> HeightMap = new HashMap<>();
            StringBuilder dataName = new StringBuilder();
            List<String> recorderNoList = new ArrayList<>();
            while ((valueString = br.readLine()) != null) {
                // Sets the current channel; the description and height lines that follow attach to
                // it, so they must come after their "Channel #" line.
                if (valueString.contains("Channel #")) {
                    String[] strs_cell = valueString.split("\t");
                    CH_Line = strs_cell[1];
                    CH = "CH"+CH_Line;
                }
                if(valueString.contains("Description\tNRG")){
                    String[] strs_cell = valueString.split("\t");
                    // The last tab field of the description becomes the channel's entry; a later
                    // description for the same channel replaces it.
                    CHMap.put(CH,strs_cell[strs_cell.length-1]);
                    d = valueString;
                }
                if(valueString.contains("Height")){
                    String[] strs_cell = valueString.split("\t");
                    String[] s = strs_cell[1].split(" ");
                    unitH = s[0];
                    // Appends the first space token of the height field to the current channel's
                    // entry, e.g. entry "x y Anem m/s" with height field "80 m" becomes "x y Anem
                    // m/s 80".
                    for(Map.Entry<String,String> p:CHMap.entrySet()){
                        if(p.getKey().equals(CH)){
                            String h1 = p.getValue()+ " " +unitH;
                            CHMap.put(CH,h1);
                        }
                    }
                    // Keyed by the channel and its "Description\tNRG" line, so channels with
                    // identical descriptions each keep their own height.
                    HeightMap.put(CH + d,unitH);
                }
                if (valueString.contains("Site #")) {
                    String[] strs_cell = valueString.split("\t");
                    eqId = strs_cell[1];
                }
                // The second space token is kept as whole degrees and the first two characters of
                // the third as decimals: field "N 40 12.5" gives "40.12".
                if(valueString.contains("Latitude")){
                    String[] strs_cell = valueString.split("\t");
                    String[] s = strs_cell[1].split(" ");
                    String split = s[2].substring(0,2);
                    latitude = s[1]+"."+split;
                }
                if(valueString.contains("Longitude")){
                    String[] strs_cell = valueString.split("\t");
                    String[] s = strs_cell[1].split(" ");
                    String split = s[2].substring(0,2);
                    longitude = s[1]+"."+split;
                }
                // Only the first Serial # line counts.
                if(valueString.contains("Serial #") && serialNumber.equals("")){
                    String[] strs_cell = valueString.split("\t");
                    serialNumber = strs_cell[1];
                }
                if(valueString.contains("Date & Time Stamp")) {
                    flag = true;
                }
                // The flag is set just above, so the "Date & Time Stamp" line itself becomes row
                // 0, the header read later; every following line is split on tabs into one cell
                // per field.
                if(flag){
                    String[] strs_cell = valueString.split("\t");
                    SXSSFRow row = sheet.createRow((short) count_line); // 创建表格行
                    for (int i =0;i<strs_cell.length;i++) {
                        row.createCell((short) i).setCellValue(strs_cell[i]); // 循环创建表格列

                        if (!dataName.toString().equals("")) {
                            dataName.append(",");
                            dataName.append(strs_cell[i]);
                        } else {
                            dataName.append(strs_cell[i]);
                        }
                    }
                    count_line++;
                }
            }
            toMap(CHMap);
            StringBuffer height = new StringBuffer();
            StringBuffer wdHeight = new StringBuffer();
            // Keys carry the description line, which is where "Anem" or "Vane" is found. HashMap
            // order decides the order of the kept heights, so it need not follow the file's
            // channel order.
            for(Map.Entry<String,String> name:HeightMap.entrySet()){
                if(name.getKey().contains("Anem")){
                    String wsH = name.getValue();
                    if(!Arrays.asList(height.toString().split(",")).contains(wsH)){
                        height.append(wsH);
                        height.append(",");
                    }
                }
                if(name.getKey().contains("Vane")){
                    String wdH = name.getValue();
                    if(!Arrays.asList(wdHeight.toString().split(",")).contains(wdH)){
                        wdHeight.append(wdH);
                        wdHeight.append(",");
                    }
                }
            }
            // Each kept height was appended with a trailing comma, so this drops the last one; a
            // file without an Anem (or Vane) channel leaves that buffer empty.
            height.setLength(Math.max(height.length() - 1, 0));
            wdHeight.setLength(Math.max(wdHeight.length() - 1, 0));
            String newHeight = height.toString().replace("-","");
            String newWdHeight = wdHeight.toString().replace("-","");
            if(newHeight.endsWith(",")){
                // The trailing comma was already removed above, so this trims a second one left
                // only when the last height was "-" or ended in "-,".
                newHeight = newHeight.substring(0,newHeight.length()-1);
            }
            if(newWdHeight.endsWith(",")){
                newWdHeight = newWdHeight.substring(0,newWdHeight.length()-1);
            }
            String finalEqId = eqId;
            // Only towers whose equipment number equals this file's site number are candidates.
            List<WindTowerInfo> windTowerInfoList = windTowerInfoService.list().stream().filter(w -> w.getEquipmentNo().equals(finalEqId)).collect(Collectors.toList());
            // Towers without a recorder number sort last.
            List<WindTowerInfo> collect = windTowerInfoList.stream().sorted(Comparator.comparing(WindTowerInfo::getRecorderNo, Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed()).collect(Collectors.toList());
            for(WindTowerInfo w:collect){
                // Only towers with no recorder number are updated, and each is given this file's
                // serial, so a later file for the same site leaves them unchanged unless that
                // serial was empty.
                if("".equals(w.getRecorderNo()) || null==w.getRecorderNo()) {
                    w.setHeights(newHeight);
                    w.setWdHeights(newWdHeight);
                    w.setLatitude(new BigDecimal(latitude));
                    w.setLongitude(new BigDecimal(longitude));
                    w.setRecorderNo(serialNumber);
                    windTowerInfoService.saveOrUpdate(w);
                }
            }
            // The workbook is written after the database update; the finally block disposes the
            // streaming workbook's temporary files and closes both streams even when writing
            // fails.
            wb.write(ops);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (wb != null) {
                try {
                    wb.dispose();
                    wb.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ips != null) {
                try {
                    ips.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ops != null) {
                try {
                    ops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returned for analysisExcelRWD, which looks up each column's channel in it.
        return CHMap;
    }

    /**
     * RLD counterpart of analysisRWDTXT. Lines after a line that is exactly "Data" are copied into
     * the workbook, the first becoming the header row, and site, coordinates and serial are taken
     * from the second tab field as written. Sensor heights come from underscore-separated column
     * names rather than height lines, kept in the order the columns appear.
     */
    public void analysisTXT(String file_in, String file_out) {

        File f_in = new File(file_in);
        FileInputStream ips = null;
        InputStreamReader ipsr = null;
        File f_out = new File(file_out);
        FileOutputStream ops = null;
        try {
            ips = new FileInputStream(f_in);
            ipsr = new InputStreamReader(ips);
            ops = new FileOutputStream(f_out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 创建Excel
        SXSSFWorkbook wb = new SXSSFWorkbook();
        try {
            SXSSFSheet sheet = wb.createSheet("new sheet");
            BufferedReader br = new BufferedReader(ipsr);
            String valueString = null;
            int count_line = 0;
            Boolean flag = false;
            String eqId = "";
            String latitude = "";
            String longitude = "";
            String serialNumber = "";
            StringBuilder dataName = new StringBuilder();
            while ((valueString = br.readLine()) != null) {
                if (valueString.contains("Site Number")) {
                    String[] strs_cell = valueString.split("\t");
                    eqId = strs_cell[1];
                }
                if(valueString.contains("Latitude")){
                    String[] strs_cell = valueString.split("\t");
                    latitude = strs_cell[1];
                }
                if(valueString.contains("Longitude")){
                    String[] strs_cell = valueString.split("\t");
                    longitude = strs_cell[1];
                }
                if(valueString.contains("Serial Number") && serialNumber.equals("")){
                    String[] strs_cell = valueString.split("\t");
                    serialNumber = strs_cell[1];
                }
                // Tested before the "Data" check, so the marker line itself is not written.
                if(flag){
                    String[] strs_cell = valueString.split("\t");
                    SXSSFRow row = sheet.createRow((short) count_line); // 创建表格行
                    for (int i =0;i<strs_cell.length;i++) {
                        row.createCell((short) i).setCellValue(strs_cell[i]); // 循环创建表格列

                        if (!dataName.toString().equals("")) {
                            dataName.append(",");
                            dataName.append(strs_cell[i]);
                        } else {
                            dataName.append(strs_cell[i]);
                        }
                    }
                    count_line++;
                }
                if(valueString.equals("Data")) {
                    flag = true;
                }
            }
            String[] names = dataName.toString().split(",");
            StringBuffer height = new StringBuffer();
            StringBuffer wdHeight = new StringBuffer();
            // Every cell was joined into dataName, but only names holding Anem or Vane are split,
            // and each needs at least six underscore fields. "Ch1_Anem_80.00m_S_Avg_m/s" gives
            // type "Anem", unit "m/s" and height "80.00m" less its last four characters, "80",
            // recorded as a wind speed height.
            for (String name : names) {
                if (name.contains("Anem") || name.contains("Vane")) {
                    String[] keys = name.split("_");
                    String wsOrWd = getWsOrWd(keys[1], keys[5]);//wd  ws
                    String heightValue = keys[2].substring(0, keys[2].length() - 4);
                    if (wsOrWd.equals("ws")) {
                        if(!height.toString().equals("")){
                            // Whole heights are compared, so "10" is kept next to "100".
                            if(!Arrays.asList(height.toString().split(",")).contains(heightValue)){
                                height.append(",");
                                height.append(heightValue);
                            }
                        }else{
                            height.append(heightValue);
                        }
                    } else if (wsOrWd.equals("wd")) {
                        if(!wdHeight.toString().equals("")){
                            if(!Arrays.asList(wdHeight.toString().split(",")).contains(heightValue)){
                                wdHeight.append(",");
                                wdHeight.append(heightValue);
                            }
                        }else{
                            wdHeight.append(heightValue);
                        }

                    }
                }
            }
            String finalEqId = eqId;
            List<WindTowerInfo> windTowerInfoList = windTowerInfoService.list().stream().filter(w -> w.getEquipmentNo().equals(finalEqId)).collect(Collectors.toList());
            List<WindTowerInfo> collect = windTowerInfoList.stream().sorted(Comparator.comparing(WindTowerInfo::getRecorderNo, Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed()).collect(Collectors.toList());
            // Same tower selection and update rule as in analysisRWDTXT, with the heights in
            // column order.
            for(WindTowerInfo w:collect){
                if("".equals(w.getRecorderNo()) || null==w.getRecorderNo()) {
                    w.setHeights(height.toString());
                    w.setWdHeights(wdHeight.toString());
                    w.setLatitude(new BigDecimal(latitude));
                    w.setLongitude(new BigDecimal(longitude));
                    w.setRecorderNo(serialNumber);
                    windTowerInfoService.saveOrUpdate(w);
                    log.info("编号"+eqId+"测风塔信息更新成功");
                }
            }
            wb.write(ops);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (wb != null) {
                try {
                    wb.dispose();
                    wb.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ips != null) {
                try {
                    ips.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ops != null) {
                try {
                    ops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads an RWD workbook, names each column through the channel map from analysisRWDTXT, and
     * saves the rows. Characters 4 to 11 of the file name must read as yyyyMMdd; that day becomes
     * each column's DeadDataStartTime in CheckDataRecode.map, which is cleared first so only this
     * file's entries remain. Headers yielding three or fewer tokens get no alias.
     */
    public void analysisExcelRWD(File file, HashMap<String, String> CHMap) {
        File file1 = new File("D:\\analysisData\\new\\");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        ExcelReader reader = ExcelUtil.getReader(file,0);
        List<List<Object>> read = reader.read(0);
        List<Object> objects = read.get(0);

        Map<String, String> map = new HashMap<>(); //数据存储 判断oldKey是否出现重复
        new CheckDataRecode();
        CheckDataRecode.map.clear();
        String fileNames = file.getName().substring(4,12);
        for (Object object : objects) {
            if(object.equals("Date & Time Stamp")){
                reader.addHeaderAlias(object.toString(),"time");
            }else{
                // Every digit of the header is joined, so the header must hold the channel number
                // and no other digits; a header without digits makes parseInt throw
                // NumberFormatException.
                String numberStr = getNumberFromString(object.toString());
                Integer.parseInt(numberStr);
                String chValue = CHMap.get("CH"+numberStr);
                String Splicing = object.toString()+" "+chValue;
                // Header "CH1Avg" with channel entry "x y Anem m/s 80" gives tokens CH1Avg, x, y,
                // Anem, m/s, 80: statistic Ave from token 0, type ws from token 3, height 80 from
                // the last, so the alias is "wsAve80".
                String[] keys = Splicing.toString().split(" ");
                if (keys.length > 3) {
                    String keyStr = getKeyStrRWD(keys[0]);
                    String wsOrWd = getWsOrWdRWD(keys[3], keys[4]);//wd  ws
                    String channelNo= keys[keys.length-1];
                    String value = wsOrWd + keyStr;
                    // The map holds finished aliases, so a second wind column with the same
                    // statistic and height finds "wsAve80" and is renamed "backupAve".
                    // Temperature, humidity and pressure aliases carry no height; other types need
                    // an integer height for parseInt.
                    if(null != map.get(value+channelNo)){
                        value = "backup"+keyStr;
                    }else{
                        if((!wsOrWd.equals("t")) && (!wsOrWd.equals("rh")) && (!wsOrWd.equals("pa"))){
                            value = value+Integer.parseInt(channelNo);
                        }
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    try {
                        CheckDataRecode.map.put(value+"DeadDataStartTime",new DateTime(sdf.parse(fileNames).getTime()));
                    } catch (ParseException e) {
                        log.error("文件名日期转换异常");
                    }
                    map.put(value, "1");
                    reader.addHeaderAlias(object.toString(), value);

                }
            }
        }
        // Columns are matched to WindTowerStatusData fields through the aliases just registered.
        List<WindTowerStatusData> members = reader.readAll(WindTowerStatusData.class);
        windTowerStatusDataService.saveAll(members, file);
        reader.close();
    }

    /**
     * Reads an RLD workbook through readExcel and saves its rows together with the source file.
     */
    public void analysisExcel(File file) {
        windTowerStatusDataService.saveAll(readExcel(file), file);
    }

    /**
     * Reads the rows of an RLD workbook made by analysisTXT, with the dead-value start times set
     * from the file name's day.
     */
    public List<WindTowerStatusData> readExcel(File file) {
        File file1 = new File("D:\\analysisData\\new\\");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        ExcelReader reader = ExcelUtil.getReader(file,0);
        List<List<Object>> read = reader.read(0);
        List<Object> objects = read.get(0);

        Map<String, String> map = new HashMap<>(); //数据存储 判断oldKey是否出现重复
        new CheckDataRecode();
        CheckDataRecode.map.clear();
        // The second underscore part of the file name is handed to Joda's DateTime, which throws
        // IllegalArgumentException when that text is not a date string it accepts.
        String[] fileNames = file.getName().split("_");
        for (Object object : objects) {
            if(object.equals("Timestamp")){
                reader.addHeaderAlias(object.toString(),"time");
            }else {
                // Each non-Timestamp header needs at least six underscore fields: type at 1,
                // height at 2, statistic at 4 and unit at 5. "Ch1_Anem_80.00m_S_Avg_m/s" becomes
                // "wsAve80", and a later column with the same type, statistic and height becomes
                // "backupAve".
                String[] keys = object.toString().split("_");
                String keyStr = getKeyStr(keys[4]);
                String wsOrWd = getWsOrWd(keys[1], keys[5]);//wd  ws
                String channelNo= keys[2].substring(0, keys[2].length() - 4);
                String value = wsOrWd + keyStr;
                if (null != map.get(value + channelNo)) {
                    value = "backup" + keyStr;
                } else {
                    if ((!wsOrWd.equals("t")) && (!wsOrWd.equals("rh")) && (!wsOrWd.equals("pa"))) {
                        value = value + Integer.parseInt(channelNo);
                    }
                }
                CheckDataRecode.map.put(value + "DeadDataStartTime", new DateTime(fileNames[1]));
                map.put(value, "1");
                reader.addHeaderAlias(object.toString(), value);

            }
        }
        List<WindTowerStatusData> members = reader.readAll(WindTowerStatusData.class);
        // The rows are already in memory, so the reader is closed before they are returned.
        reader.close();
        return members;
    }

    /**
     * Exact-match statistic names: "Avg" gives "Ave" and "SD" gives "Sta"; others, such as "Max",
     * pass through unchanged.
     */
    private String getKeyStr(String key) {
        if ("Avg".equals(key)) {
            return "Ave";
        }
        if ("SD".equals(key)) {
            return "Sta";
        }
        return key;
    }

    /**
     * Maps sensor type and unit to an alias prefix. Analog needs an exact unit (C, mb/hPa/kpa or
     * %RH), and any unmatched case returns the type itself, e.g. Analog with unit "V" gives
     * "Analog".
     */
    private String getWsOrWd(String key,String key2) {
        if ("Anem".equals(key)) {
            return "ws";
        }
        if ("Vane".equals(key)) {
            return "wd";
        }
        if ("Analog".equals(key)) {
            if(key2.equals("C")){
                return "t";
            }else if (key2.equals("mb") || key2.equals("hPa") || key2.equals("kpa")) {
                return "pa";
            }else if(key2.equals("%RH")){
                return "rh";
            }
        }
        return key;
    }
    /**
     * Returns its argument unchanged.
     */
    public  Map toMap(Map map){
        return map;
    }

    /**
     * Substring tests run in the order Avg, SD, Max, Min, so "CH2SD" gives "Sta"; a key matching
     * none is returned whole.
     */
    private String getKeyStrRWD(String key) {
        if (key.contains("Avg")) {
            return "Ave";
        } else if(key.contains("SD")){
            return "Sta";
        }else if(key.contains("Max")){
            return "Max";
        }else if(key.contains("Min")){
            return "Min";
        }
        return key;
    }
    /**
     * Unlike getWsOrWd, units are tested by substring and without requiring Analog; the "C" test
     * runs first, so any unit containing a capital C counts as temperature.
     */
    private String getWsOrWdRWD(String key, String key2) {
        if (key.contains("Anem")) {
            return "ws";
        }
        if (key.contains("Vane")) {
            return "wd";
        }
        if (key2.contains("C")) {
            return "t";
        }else if (key2.contains("mb") || key2.contains("hPa") || key2.contains("kpa")) {
            return "pa";
        }else if(key2.contains("%RH")){
            return "rh";
        }
        return key;
    }
    /**
     * Returns every ASCII digit of the trimmed string in order, not only the first run: " CH12Avg
     * " gives "12", "CH1_80m" gives "180", and blank input gives an empty string.
     */
    public static String getNumberFromString(String string) {
        String trimmed = string;
        // 去除字符串两边的空格
        trimmed = trimmed.trim();
        // 存放提取出的数字字符
        StringBuffer stringBuffer = new StringBuffer();
        // 判断字符串是否为空，为空直接返回
        if (null == trimmed || "".equals(trimmed)) {
            return stringBuffer.toString();
        }
        // 遍历字符串的每一个char
        for (int i = 0; i < trimmed.length(); i++) {
            if (trimmed.charAt(i) >= '0' && trimmed.charAt(i) <= '9') {
                String s = String.valueOf(trimmed.charAt(i));
                stringBuffer.append(s);
            }
        }
        return stringBuffer.toString();
    }

}
