/*
 * Marks fields with serialization metadata that stays readable through reflection at runtime. Only
 * the byte key is required.
 */
package com.nx.commons.lang.serialization.anno;

import com.nx.commons.lang.serialization.NxSerializableType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 说明： <br>
 * 序列化字段注解<br>
 * 
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface SerialField {
    // This has no default, so every use of the annotation must set a key.
    byte key();

    NxSerializableType type() default NxSerializableType.DEFAULT;

    Class<?> clazz() default void.class;

    String def() default "";

}
