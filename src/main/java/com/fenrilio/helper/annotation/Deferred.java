/*
 * Declares a runtime-retained class annotation, inherited by subclasses, with one boolean flag
 * named active that defaults to false, so a bare use leaves it off.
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
 * 延时注解
 */
public @interface Deferred
{
    /**
     * 充许延时
     * 
     * @return 充许延时
     */
    boolean active() default false;
}
