/*
 * Declares a runtime-retained class annotation, inherited by subclasses, carrying one signature
 * string with a fixed default value.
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
 * 签名注解
 */
public @interface Signed
{
    /**
     * 包含签名
     * 
     * @return 签名
     */
    String signature() default "TbNr/eHNvl6dqtE2LI+PXH9VLhORyO/XxH5E36CmlXw=";
}
