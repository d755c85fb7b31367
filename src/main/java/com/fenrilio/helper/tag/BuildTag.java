/*
 * Runtime, inherited type annotation holding one string with a fixed default; Initializer compares
 * that value with the stored device hash.
 */
package com.fenrilio.helper.tag;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target(value = { ElementType.TYPE })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface BuildTag {
	String value() default "e41b113be5f174f298176daff1109bfe";
}
