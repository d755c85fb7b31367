/*
 * Runtime, inherited type annotation holding one string with a fixed default; StoreBase uses
 * characters 10–19, and IntegrityChecker compares it with a package-based hash.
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
public @interface SignatureTag {
	String value() default "add342dd88c0ef347b776f3f638c6363";
}
