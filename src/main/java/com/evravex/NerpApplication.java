/*
 * Boots the Spring application with scheduled tasks enabled, leaving out Spring Boot's automatic
 * data source setup, and prints a start banner once startup returns.
 */
package com.evravex;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 启动程序
 * 
 */
@EnableScheduling  //定时调度
@SpringBootApplication(exclude = { DataSourceAutoConfiguration.class })
public class NerpApplication
{
    public static void main(String[] args)
    {
        // Set as a system property before run so that Spring Boot DevTools, if present, does not
        // restart the application.
        System.setProperty("spring.devtools.restart.enabled", "false");
        SpringApplication.run(NerpApplication.class, args);
        System.out.println("(♥◠‿◠)ﾉﾞ  NERP 启动成功   ლ(´ڡ`ლ)ﾞ");
    }
}
