/*
 * Declares a runtime-retained class annotation, inherited by subclasses, with three separator
 * strings whose defaults "?", "=" and "&" match the usual URL query layout ?key=value&key2=value2.
 */
package com.fenrilio.helper.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
/**
 * 查询格式注解
 */
public @interface QueryFormat
{
    /**
     * 查询开始字符
     * 
     * @return 查询开始字符
     */
    String queryStart() default "?";
    
    /**
     * 键值分隔符
     * 
     * @return 键值分隔符
     */
    String keyValueSeparator() default "=";
    
    /**
     * 键值对之间的分隔符
     * 
     * @return 键值对之间的分隔符
     */
    String pairDelimiter() default "&";
}
