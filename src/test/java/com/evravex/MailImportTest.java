/*
 * Runs the mail import by calling FileAnalysisJob.fileAnalysis directly against a GreenMail server
 * started for each test, whose IMAP port goes into the email row. One test mails an export as an
 * attachment and expects its rows and a log entry; the other mails plain text and expects nothing
 * stored. Both then count unread messages over IMAP to see that the job marked the mail read.
 */
package com.evravex;

import static org.assertj.core.api.Assertions.assertThat;

import com.evravex.biz.job.FileAnalysisJob;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import javax.mail.Folder;
import javax.mail.Store;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The scheduled mail import, against GreenMail on localhost. */
class MailImportTest extends NerpTestSupport {
    @Autowired
    FileAnalysisJob fileAnalysisJob;
    GreenMail greenMail;

    @BeforeEach
    void mailbox() {
        // ServerSetupTest uses fixed test ports, so each test's server has to be stopped in stop
        // before the next test starts one.
        greenMail = new GreenMail(ServerSetupTest.SMTP_IMAP);
        greenMail.start();
        // The mailbox account whose login the email row below repeats.
        greenMail.setUser("logger@localhost", "logger", "secret");
        jdbc.update("insert into email (id, host, port, user, password) values ('m1', 'localhost', ?, 'logger', 'secret')",
                ServerSetupTest.IMAP.getPort());
    }

    @AfterEach
    void stop() {
        greenMail.stop();
    }

    /**
     * Opens the inbox read-only so that counting does not itself change any flag.
     */
    int unread() throws Exception {
        Store store = greenMail.getImap().createStore();
        store.connect("logger", "secret");
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_ONLY);
        int unread = inbox.getUnreadMessageCount();
        store.close();
        return unread;
    }

    @Test
    void mailedExportIsParsedAndMarkedRead() throws Exception {
        // The tower is created through the API before the mail is sent.
        post("/dataQuery/windTowerStatusInfo", Map.of("name", "塔1", "equipmentNo", "0001"));
        byte[] export = Files.readAllBytes(Path.of("src/test/resources/exports/0001_2026-11-01_001.txt"));
        GreenMailUtil.sendAttachmentEmail("logger@localhost", "tower@localhost", "data", "export attached", export,
                "text/plain", "0001_2026-11-01_001.txt", "export", ServerSetupTest.SMTP);

        // Called directly instead of waiting for the schedule.
        fileAnalysisJob.fileAnalysis();

        assertThat(get("/dataQuery/windTowerStatusData/list?equipmentId=0001").get("total")).isEqualTo(12);
        // A mailed import logs status "1", where a successful upload in the recalculation test
        // ends at "3".
        assertThat(rows(get("/dataQuery/log/list?equipmentId=0001"))).extracting("status").containsExactly("1");
        assertThat(unread()).isZero();
    }

    @Test
    void messageWithoutAttachmentChangesNothingAndIsMarkedRead() throws Exception {
        GreenMailUtil.sendTextEmail("logger@localhost", "tower@localhost", "hello", "no data today", ServerSetupTest.SMTP);

        fileAnalysisJob.fileAnalysis();

        assertThat(jdbc.queryForObject("select count(*) from wind_tower_status_data", Integer.class)).isZero();
        // Neither rows nor a log entry come from a mail without an attachment.
        assertThat(jdbc.queryForObject("select count(*) from analysis_log", Integer.class)).isZero();
        assertThat(unread()).isZero();
    }
}
