/*
 * Declares a runtime-retained class annotation, inherited by subclasses, carrying one key string
 * with a fixed default value.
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
 * 秘密注解
 */
public @interface Secret
{
    /**
     * 加密秘钥
     * 
     * @return 加密秘钥
     */
    String key() default "secret";
}
