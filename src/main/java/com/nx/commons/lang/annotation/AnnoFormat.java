/*
 * Runtime-retained annotation carrying a date format pattern, defaulting to yyyy-MM-dd when none
 * is given.
 */
package com.nx.commons.lang.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AnnoFormat {
    /**
     * 指定日期型的格式
     * @return 默认为：yyyy-MM-dd
     */
    String value() default "yyyy-MM-dd";
}
