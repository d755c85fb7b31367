/*
 * Declares a runtime-retained class annotation, inherited by subclasses, holding a cache directive
 * string that defaults to "no-cache" and an integer maximum age that defaults to 300.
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
 * 缓存控制类注解
 */
public @interface CacheControl
{
    /**
     * 包含值
     * 
     * @return 包含值
     */
    String directive() default "no-cache";
    
    /**
     * 最大时长
     * 
     * @return 最大时长
     */
    int maxAge() default 300;
}
