/*
 * Builds the JDBC data source by hand from three application properties, scans the mapper package,
 * and registers two separate paginators. MyBatis-Plus's inner paginator handles queries that are
 * given a page object. PageHelper handles the thread-bound paging that BaseController.startPage
 * sets up.
 */
package com.evravex.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import com.github.pagehelper.PageInterceptor;

import java.util.Properties;

import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.jdbc.DataSourceBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 数据源、Mapper扫描与分页配置（启动类排除了数据源自动配置）
 */
@Configuration
@MapperScan("com.evravex.biz.mapper")
public class MybatisPlusConfig {

    /**
     * 数据源，连接信息取自application.yml
     */
    @Bean
    public DataSource dataSource(@Value("${spring.datasource.url}") String url,
                                 @Value("${spring.datasource.username}") String username,
                                 @Value("${spring.datasource.password}") String password) {
        // No placeholder has a default, so startup fails if any of the three properties is
        // missing. DataSourceBuilder picks the pool from the classpath and the driver from the
        // URL.
        return DataSourceBuilder.create().url(url).username(username).password(password).build();
    }

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The MARIADB dialect decides how this paginator writes its LIMIT and count SQL.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    /**
     * PageHelper分页（BaseController.startPage）
     */
    @Bean
    public PageInterceptor pageInterceptor() {
        Properties properties = new Properties();
        // PageHelper has its own dialect setting, mysql here. It pages a query only after
        // startPage has run on the same thread.
        properties.setProperty("helperDialect", "mysql");
        PageInterceptor pageInterceptor = new PageInterceptor();
        pageInterceptor.setProperties(properties);
        return pageInterceptor;
    }
}
