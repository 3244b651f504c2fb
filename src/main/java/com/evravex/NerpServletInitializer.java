/*
 * Lets the application run inside an external servlet container by registering NerpApplication as
 * the configuration source when the container starts it.
 */
package com.evravex;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 * web容器中进行部署
 * 
 */
public class NerpServletInitializer extends SpringBootServletInitializer
{
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application)
    {
        return application.sources(NerpApplication.class);
    }
}
