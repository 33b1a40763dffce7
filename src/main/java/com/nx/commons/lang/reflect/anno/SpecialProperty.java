/*
 * Runtime-retained method annotation carrying per-property options: notToString and ignore flags,
 * both false by default, and a date-time format defaulting to yyyy-MM-dd HH:mm:ss.
 */
package com.nx.commons.lang.reflect.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface SpecialProperty {

	boolean notToString() default false;

	String dateTimeFormat() default "yyyy-MM-dd HH:mm:ss";

	boolean ignore() default false;
}
