/*
 * Declares a runtime-retained class annotation, inherited by subclasses, that carries one token
 * string with a fixed default; reading it at runtime takes reflection on the annotated class.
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
 * 授权注解
 */
public @interface Authorized
{
    /**
     * 包含授权令牌
     * 
     * @return 授权令牌
     */
    String token() default "hghHkgQ6whyqn09IrWKTCFVbaOpj/l5tlrkWeLXzImE=";
}
