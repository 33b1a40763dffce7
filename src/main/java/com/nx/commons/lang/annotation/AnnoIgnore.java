/*
 * Runtime-retained flag annotation; its value defaults to true, so using it bare means ignore the
 * field.
 */
package com.nx.commons.lang.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AnnoIgnore {

	/**
	 * 是否忽略该字段的读写,默认:true;
	 * @return boolean
	 */
	boolean value() default true;
}
