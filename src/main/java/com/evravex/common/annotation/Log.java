package com.evravex.common.annotation;

import com.evravex.common.enums.BusinessType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志记录标记
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Log {
    /** 模块 */
    String title() default "";

    /** 业务类型 */
    BusinessType businessType() default BusinessType.OTHER;
}
