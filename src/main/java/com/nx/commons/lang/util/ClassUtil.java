/*
 * Reflection helpers. One builds an object through the declared no-argument constructor and wraps
 * any failure in NxSystemException with the class name. The other reduces a generic type to the
 * class of its first type argument.
 */
package com.nx.commons.lang.util;

import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxErrorMessageBuilder;
import com.nx.commons.lang.throwable.NxSystemException;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 类反射工具
 */
public class ClassUtil {

    private ClassUtil() {
    }

    /**
     * Calls the no-argument constructor, private ones included.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            // setAccessible lets a private or package-private constructor be called; without it
            // newInstance throws IllegalAccessException for those.
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (Exception e) {
            // Every failure, such as no such constructor, an abstract class or a throwing
            // constructor, becomes the same error code.
            throw new NxSystemException(NxCommonErrorCode.CREATE_OBJECT_INSTANCE_ERROR, e,
                    NxErrorMessageBuilder.buildMessage(NxCommonErrorCode.CREATE_OBJECT_INSTANCE_ERROR, cls.getName()));
        }
    }

    /**
     * List&lt;Integer&gt; gives Integer, and a plain class gives itself. Anything else gives null.
     */
    public static Class<?> getFirstParameterizedType(Type type) {
        if (type instanceof ParameterizedType) {
            // Only the first argument is taken, so Map<String, Integer> gives String; a wildcard
            // or type variable there is not a Class and ends as null.
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return type instanceof Class ? (Class<?>) type : null;
    }
}
