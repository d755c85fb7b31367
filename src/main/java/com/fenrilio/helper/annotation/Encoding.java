/*
 * Declares a runtime-retained class annotation, inherited by subclasses, with a boolean flag that
 * defaults to true and a charset name that defaults to "UTF-8".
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
 * 编码注解
 */
public @interface Encoding
{
    /**
     * 充许编码
     * 
     * @return 充许编码
     */
    boolean enabled() default true;
    
    /**
     * 设置编码类型<br/>
     * 默认是UTF-8
     * 
     * @return 编码类型
     */
    String charset() default "UTF-8";
}
