/*
 * Declares a runtime-retained class annotation, inherited by subclasses, with one boolean flag
 * named enabled that defaults to true, so a bare use leaves it on.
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
 * 使能注解
 */
public @interface Enabled
{
    /**
     * 是否能用
     * 
     * @return 是否能用
     */
    boolean enabled() default true;
}
