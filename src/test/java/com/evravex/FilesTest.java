/*
 * Exercises the file manager and tower attachment endpoints against the folders under the test
 * home: the root listing, upload, list, download and delete in the system folder, a folder
 * downloaded as a zip, and where attachments are written. Paths come from FileUtil, so the tests
 * follow wherever it places the system and attachment folders. Uploads use in-memory resources
 * named through file.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import com.evravex.biz.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.LinkedMultiValueMap;

/** The file manager and tower attachments. */
class FilesTest extends NerpTestSupport {
    /**
     * UTF-8 bytes with non-ASCII text, so the byte-for-byte comparisons also catch a wrong
     * character set on upload or download.
     */
    static final byte[] CONTENT = "风速 8.5\n".getBytes(StandardCharsets.UTF_8);

    /**
     * A plain ByteArrayResource has no filename, and the multipart request sends a resource as a
     * file part only when it has one.
     */
    ByteArrayResource file(String name) {
        return new ByteArrayResource(CONTENT) {
            @Override
            public String getFilename() {
                return name;
            }
        };
    }

    List<Map<String, Object>> list(String path) {
        // Listing entries sit under data, each with at least fileName and filePath.
        return (List<Map<String, Object>>) get("/dataQuery/systemFile/fileList?path=" + path).get("data");
    }

    @Test
    void rootShowsTheSystemFolderAndOneAttachmentFolderPerTower() {
        tower("0001", "80", "80");
        tower("0002", "80", "80");
        List<Map<String, Object>> root = list("");
        // Exactly two root entries, the system folder first and the attachment folder second.
        assertThat(root).extracting("filePath").containsExactly(FileUtil.getSystemFilePath(), FileUtil.getEnclosurePath());
        assertThat(list(FileUtil.getEnclosurePath())).extracting("fileName").containsExactlyInAnyOrder("0001", "0002");
    }

    @Test
    void uploadListDownloadAndDelete() {
        list("");
        String system = FileUtil.getSystemFilePath();
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("path", system);
        form.add("file", file("report.txt"));
        assertThat(post("/dataQuery/systemFile/upload", form)).containsEntry("code", 200);
        // The uploaded file is the folder's only entry, under its own name.
        assertThat(list(system)).extracting("fileName").containsExactly("report.txt");

        byte[] downloaded = http.getForObject("/dataQuery/systemFile/downLoadFile?path=" + system + "&name=report.txt", byte[].class);
        assertThat(downloaded).isEqualTo(CONTENT);

        Map<String, Object> afterDelete = post("/dataQuery/systemFile/deleteFile?path=" + system + "&name=report.txt", null);
        // The delete replies with the folder's listing after the removal, empty here.
        assertThat((List<?>) afterDelete.get("data")).isEmpty();
    }

    @Test
    void folderDownloadsAsZip() throws Exception {
        Path folder = Path.of(FileUtil.getEnclosurePath(), "0001");
        Files.createDirectories(folder);
        Files.write(folder.resolve("photo.txt"), CONTENT);
        // The zip is named after the name parameter and written inside the folder itself, which is
        // where the check below looks for 0001.zip.
        byte[] zip = http.getForObject("/dataQuery/systemFile/downLoadFolder?path=" + folder + "&name=0001", byte[].class);
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Entries are named relative to the folder, so the file appears without any directory
            // part.
            assertThat(in.getNextEntry().getName()).isEqualTo("photo.txt");
            assertThat(in.readAllBytes()).isEqualTo(CONTENT);
        }
        // the server deletes the zip only after the body has gone out
        for (int wait = 0; wait < 50 && Files.exists(folder.resolve("0001.zip")); wait++) {
            // At most 50 waits of 100 ms, five seconds in all, ending as soon as the zip is gone.
            Thread.sleep(100);
        }
        assertThat(folder.resolve("0001.zip")).doesNotExist();
    }

    @Test
    void attachmentLandsInTheTowersFolderAndANameLeavingItIsRefused() {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", file("manual.txt"));
        // This name climbs two levels out of the tower's folder.
        form.add("file", file("../../outside.txt"));
        form.add("eqId", "0001");
        // The reply is "1" even though one of the two files is refused.
        assertThat(http.postForObject("/dataQuery/upload", form, String.class)).isEqualTo("1");
        assertThat(new File(FileUtil.getEnclosurePath(), "0001/manual.txt")).hasBinaryContent(CONTENT);
        // The attachment folder's parent, where 0001/../../outside.txt would resolve.
        assertThat(new File(FileUtil.getEnclosurePath(), "../outside.txt")).doesNotExist();
        // One level higher as well, so a name joined to the attachment folder instead of the
        // tower's is also caught.
        assertThat(new File(FileUtil.getEnclosurePath()).getParentFile().getParentFile().toPath().resolve("outside.txt")).doesNotExist();
    }
}
