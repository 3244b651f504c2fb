/*
 * Pulls attachments from every configured mailbox. readMail lists all Email rows and opens each
 * inbox for writing. For each unread message it saves every named attachment into outPutDir,
 * starts parsing, and then flags the message read. A failure in one mailbox is logged, and the
 * loop moves on to the next account.
 */
package com.evravex.biz.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.evravex.biz.domain.Email;
import com.evravex.biz.domain.WindTowerInfo;
import com.evravex.biz.mapper.WindTowerInfoMapper;
import com.evravex.biz.service.EamilService;
import com.evravex.biz.service.EmailService;

import java.io.File;
import java.util.Properties;

import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeBodyPart;
import javax.mail.search.FlagTerm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 邮件读取：收取各邮箱未读邮件的附件并解析入库
 */
@Service
public class EmailImpl extends ServiceImpl<WindTowerInfoMapper, WindTowerInfo> implements EamilService {
    private static final Logger log = LoggerFactory.getLogger(EmailImpl.class);
    @Value("${file.outPutDir}")
    private String outPutDir;
    private final EmailService emailService;
    private final AnalysisDataImpl analysisData;

    public EmailImpl(EmailService emailService, AnalysisDataImpl analysisData) {
        this.emailService = emailService;
        this.analysisData = analysisData;
    }

    /**
     * 逐个邮箱读取收件箱的未读邮件，附件存入outPutDir后解析，邮件标记为已读
     */
    @Override
    public void readMail() {
        for (Email email : emailService.list()) {
            Properties props = new Properties();
            // Port 993 means imaps; any other port, including null, uses plain imap.
            String protocol = Integer.valueOf(993).equals(email.getPort()) ? "imaps" : "imap";
            props.setProperty("mail.store.protocol", protocol);
            try {
                Store store = Session.getInstance(props).getStore(protocol);
                // A null port fails when unboxed to int here, and that error is caught and logged
                // like any other.
                store.connect(email.getHost(), email.getPort(), email.getUser(), email.getPassword());
                Folder inbox = store.getFolder("INBOX");
                inbox.open(Folder.READ_WRITE);
                // A FlagTerm on SEEN with false selects messages whose SEEN flag is not set, that
                // is, unread ones.
                for (Message message : inbox.search(new FlagTerm(new Flags(Flags.Flag.SEEN), false))) {
                    // Non-multipart messages yield no attachments here and are only flagged read.
                    if (message.isMimeType("multipart/*")) {
                        Multipart multipart = (Multipart) message.getContent();
                        for (int i = 0; i < multipart.getCount(); i++) {
                            MimeBodyPart part = (MimeBodyPart) multipart.getBodyPart(i);
                            // Only parts with an attachment disposition, compared without case,
                            // and a file name are saved; inline parts are skipped.
                            if (Part.ATTACHMENT.equalsIgnoreCase(part.getDisposition()) && part.getFileName() != null) {
                                saveAndAnalysis(part);
                            }
                        }
                    }
                    // Every message the loop reaches is flagged read, whether or not it had
                    // attachments.
                    message.setFlag(Flags.Flag.SEEN, true);
                }
                // close(false) leaves messages flagged for deletion in place instead of expunging
                // them.
                inbox.close(false);
                store.close();
            } catch (Exception e) {
                // The log names the account, and the loop carries on with the next mailbox.
                log.error("读取邮箱" + email.getUser() + "失败", e);
            }
        }
    }

    /**
     * 附件存入outPutDir并解析，文件名按"_"分成两段以上的为RLD文件
     */
    private void saveAndAnalysis(MimeBodyPart part) throws Exception {
        File dir = new File(outPutDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the last path segment of the attachment's name is used for the saved file.
        String fileName = new File(part.getFileName()).getName();
        part.saveFile(new File(dir, fileName));
        // The type comes from the name: more than two underscore-separated parts means rld,
        // otherwise rwd. So "A_B_C.txt" gives rld and "A_B.txt" gives rwd. Only the type string is
        // passed to the parser.
        analysisData.analysisData(fileName.split("_").length > 2 ? "rld" : "rwd");
        log.info("邮件附件" + fileName + "已解析");
    }
}
