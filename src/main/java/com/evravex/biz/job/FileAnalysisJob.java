/*
 * Triggers the mail import once a day at 10:00 by calling EmailImpl.readMail, logging debug
 * messages before and after. The job holds no state besides the injected mail service.
 */
package com.evravex.biz.job;

import com.evravex.biz.service.impl.EmailImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * @program: FileAnalysisJob
 * @description: 文件解析job
 */
@Service
@EnableScheduling
public class FileAnalysisJob {
    //日志
    private static final Logger log = LoggerFactory.getLogger(FileAnalysisJob.class);

    //邮件服务层
    @Autowired
    private final EmailImpl emailImpl;

    public FileAnalysisJob(EmailImpl emailImpl) {
        this.emailImpl = emailImpl;
    }

    /**
     * 每天10:00读取邮件附件并解析，早于11:00的计算任务
     */
    @Scheduled(cron = "0 0 10 * * ?")
    public void fileAnalysis() {
        log.debug("文件解析定时任务执行开始");
        // Any exception from readMail is not caught here, so the completion message is logged only
        // when the read returns normally.
        emailImpl.readMail();
        log.debug("文件解析定时任务执行完成");
    }
}
