/*
 * Integration tests for importing logger text exports. Each test copies a fixture into the
 * configured output directory and calls AnalysisDataImpl.analysisData with the export type, rld or
 * rwd. It then checks the stored status rows, the tower details filled in from the file, the
 * import log, and where the file ended up. The three directories come from file.* properties, so
 * the tests work on real paths on disk.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import com.evravex.biz.service.impl.AnalysisDataImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/** Logger text exports parsed, checked and stored. */
class DataInTest extends NerpTestSupport {
    @Autowired
    AnalysisDataImpl analysisData;
    @Value("${file.outPutDir}")
    String outPutDir;
    @Value("${file.outPutBackDir}")
    String outPutBackDir;
    @Value("${file.excelBackDir}")
    String excelBackDir;

    /**
     * Creates the output directory if absent and overwrites an earlier copy, so each run starts
     * from the same file. asName lets a fixture be placed under a different name.
     */
    void drop(String export, String asName) throws Exception {
        Files.createDirectories(Path.of(outPutDir));
        Files.copy(Path.of("src/test/resources/exports", export), Path.of(outPutDir, asName), StandardCopyOption.REPLACE_EXISTING);
    }

    List<Map<String, Object>> storedRows(String equipmentNo) {
        return rows(get("/dataQuery/windTowerStatusData/list?equipmentId=" + equipmentNo));
    }

    /**
     * Takes the first match, so the tower must already exist.
     */
    Map<String, Object> towerInfo(String equipmentNo) {
        return rows(get("/dataQuery/windTowerStatusInfo/list?equipmentNo=" + equipmentNo)).get(0);
    }

    @Test
    void rldExportIsStoredAndFillsTheTower() throws Exception {
        // The tower starts with only a name and number; the import fills in heights, recorder
        // number and latitude.
        post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔1", "equipmentNo", "0001"));
        drop("0001_2026-11-01_001.txt", "0001_2026-11-01_001.txt");
        analysisData.analysisData("rld");

        List<Map<String, Object>> rows = storedRows("0001");
        assertThat(rows).hasSize(12);
        Map<String, Object> first = rows.stream().filter(r -> r.get("time").toString().startsWith("2026-11-01T00:00")).findFirst().get();
        assertThat(first).containsEntry("wsAve80", 8.0).containsEntry("wsSta80", 0.8).containsEntry("wsAve10", 3.0)
                .containsEntry("wdAve80", 10.0).containsEntry("tave", 20.0).containsEntry("rhAve", 55.0)
                .containsEntry("paAve", 1013.0).containsEntry("airDensity", 1.2);
        // heights matches the wsAve heights 80, 50 and 10, and wdHeights matches the wdAve heights
        // 80 and 10.
        assertThat(towerInfo("0001")).containsEntry("heights", "80,50,10").containsEntry("wdHeights", "80,10")
                .containsEntry("recorderNo", "820600123").containsEntry("latitude", 39.912345);
        // A successful import leaves one log entry with status 1.
        assertThat(rows(get("/dataQuery/log/list?equipmentId=0001"))).extracting("status").containsExactly("1");
        // The processed text goes to the backup directory and an .xls copy to the Excel backup,
        // leaving the input directory empty.
        assertThat(new File(outPutBackDir, "0001_2026-11-01_001.txt")).exists();
        assertThat(new File(excelBackDir, "0001_2026-11-01_001.xls")).exists();
        assertThat(new File(outPutDir).list()).isEmpty();
    }

    @Test
    void secondRldFileOfTheSameDayIsSkipped() throws Exception {
        post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔1", "equipmentNo", "0001"));
        drop("0001_2026-11-01_001.txt", "0001_2026-11-01_001.txt");
        analysisData.analysisData("rld");
        // A second file for the same tower and day, with 8.0 changed to 18.0. If it were read,
        // 18.0 would show up among the stored speeds.
        String changed = Files.readString(Path.of("src/test/resources/exports/0001_2026-11-01_001.txt")).replace("\t8.0\t", "\t18.0\t");
        Files.writeString(Path.of(outPutDir, "0001_2026-11-01_002.txt"), changed);
        analysisData.analysisData("rld");

        // Both the row count and the log count stay unchanged, so the second file was skipped
        // entirely rather than merged.
        assertThat(storedRows("0001")).hasSize(12).extracting("wsAve80").doesNotContain(18.0);
        assertThat(rows(get("/dataQuery/log/list?equipmentId=0001"))).hasSize(1);
    }

    @Test
    void channelBlockExportIsStoredAndFillsTheTower() throws Exception {
        post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔2", "equipmentNo", "0002"));
        drop("000220261102001.txt", "000220261102001.txt");
        analysisData.analysisData("rwd");

        List<Map<String, Object>> rows = storedRows("0002");
        assertThat(rows).hasSize(6);
        Map<String, Object> first = rows.stream().filter(r -> r.get("time").toString().startsWith("2026-11-02T00:00")).findFirst().get();
        assertThat(first).containsEntry("wsAve80", 9.0).containsEntry("wsAve50", 8.0).containsEntry("wsAve10", 6.0)
                .containsEntry("wdAve80", 90.0).containsEntry("tave", -5.0).containsEntry("rhAve", 40.0)
                .containsEntry("paAve", 1005.0).containsEntry("airDensity", 1.31);
        Map<String, Object> tower = towerInfo("0002");
        // Heights for this format are compared as sets, because their order is not asserted.
        assertThat(((String) tower.get("heights")).split(",")).containsExactlyInAnyOrder("80", "50", "10");
        assertThat(((String) tower.get("wdHeights")).split(",")).containsExactlyInAnyOrder("80", "10");
        assertThat(tower).containsEntry("recorderNo", "5500321").containsEntry("latitude", 40.12);
        assertThat(rows(get("/dataQuery/log/list?equipmentId=0002"))).extracting("status").containsExactly("1");
    }

    @Test
    void channelBlockExportWithoutVanesIsStored() throws Exception {
        post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔2", "equipmentNo", "0002"));
        Files.createDirectories(Path.of(outPutDir));
        Files.writeString(Path.of(outPutDir, "000220261102001.txt"),
                Files.readString(Path.of("src/test/resources/exports/000220261102001.txt")).replace("Vane", "Sock"));
        analysisData.analysisData("rwd");

        assertThat(storedRows("0002")).hasSize(6);
        assertThat(towerInfo("0002")).containsEntry("wdHeights", "");
    }

    @Test
    void readingStuckForAnHourIsFlaggedAsDead() throws Exception {
        post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔1", "equipmentNo", "0001"));
        drop("0001_2026-11-01_001.txt", "0001_2026-11-01_001.txt");
        analysisData.analysisData("rld");

        for (Map<String, Object> row : storedRows("0001")) {
            // ISO-8601 times compare correctly as strings, so this splits rows at 01:00.
            boolean afterAnHour = row.get("time").toString().compareTo("2026-11-01T01:00") >= 0;
            String abnormalType = (String) row.get("abnormalType");
            if (afterAnHour) {
                assertThat(row.get("abnormalData")).isEqualTo("DeadVal");
                // From 01:00 on, only the 10 m speed is flagged DeadVal, while earlier rows carry
                // no flag at all.
                assertThat(abnormalType.split(",")).contains("wsAve10").doesNotContain("wsAve80", "wsAve50", "wdAve80");
            } else {
                assertThat(abnormalType).isNull();
            }
        }
    }
}
