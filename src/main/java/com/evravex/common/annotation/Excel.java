package com.evravex.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出Excel的列
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {
    /** 列名 */
    String name() default "";

    /** 读取内容转表达式 (如: 0=男,1=女) */
    String readConverterExp() default "";
}
