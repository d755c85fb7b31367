/*
 * Runtime, inherited type annotation holding one string with a fixed default; StoreBase puts its
 * characters 20–29 into store names.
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
public @interface ChannelTag {
	String value() default "d84be334c067bd91422c5c2d29ba616a";
}
