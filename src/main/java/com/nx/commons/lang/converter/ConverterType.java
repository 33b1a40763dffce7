/*
 * Picks a converter for a target class and runs conversions through it. Each constant owns one
 * converter instance plus the classes it serves. At class initialisation, init() walks every
 * constant and files each of its classes in one read-only lookup map. getConverter looks a class
 * up there and falls back by kind. convert hands the value to the constant's own converter and
 * casts the result, unchecked, to whatever type the caller expects.
 */
package com.nx.commons.lang.converter;

import com.nx.commons.lang.converter.types.BeanConverter;
import com.nx.commons.lang.converter.types.BigDecimalConverter;
import com.nx.commons.lang.converter.types.BigIntegerConverter;
import com.nx.commons.lang.converter.types.BooleanConverter;
import com.nx.commons.lang.converter.types.ByteConverter;
import com.nx.commons.lang.converter.types.DateConverter;
import com.nx.commons.lang.converter.types.DoubleConverter;
import com.nx.commons.lang.converter.types.FloatConverter;
import com.nx.commons.lang.converter.types.IntegerConverter;
import com.nx.commons.lang.converter.types.LongConverter;
import com.nx.commons.lang.converter.types.MapConverter;
import com.nx.commons.lang.converter.types.ShortConverter;
import com.nx.commons.lang.converter.types.StringConverter;
import com.nx.commons.lang.converter.types.TimestampConverter;
import com.nx.commons.lang.reflect.TypeInfo;
import com.nx.commons.lang.util.CollectionUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * Each constant maps its primitive and wrapper classes to one shared converter. TYPE_MAP serves any
 * Map and TYPE_BEAN every other class.
 */
public enum ConverterType {
    TYPE_INTEGER(new IntegerConverter(), int.class, Integer.class),
    TYPE_BYTE(new ByteConverter(), byte.class, Byte.class),
    TYPE_SHORT(new ShortConverter(), short.class, Short.class),
    TYPE_LONG(new LongConverter(), long.class, Long.class),
    TYPE_FLOAT(new FloatConverter(), float.class, Float.class),
    TYPE_DOUBLE(new DoubleConverter(), double.class, Double.class),
    TYPE_BIGINTEGER(new BigIntegerConverter(), BigInteger.class),
    TYPE_BIGDECIMAL(new BigDecimalConverter(), BigDecimal.class),
    TYPE_STRING(new StringConverter(), String.class),
    TYPE_DATE(new DateConverter(), Date.class),
    TYPE_TIMESTAMP(new TimestampConverter(), Timestamp.class),
    TYPE_BOOLEAN(new BooleanConverter(), boolean.class, Boolean.class),
    TYPE_MAP(new MapConverter(), Map.class),
    /**
     * Lists no classes, so init() files nothing under it; a class lookup reaches it only through
     * the fallback in getConverter.
     */
    TYPE_BEAN(new BeanConverter()),
    ;

    /**
     * Declared after the constants, so their type arrays are ready when init() runs.
     */
    private static final Map<Class<?>, IConverter<?>> typeMap = init();

    private final IConverter<?> converter;

    private final Class<?>[] types;

    private ConverterType(IConverter<?> converter, Class<?>... types) {
        this.converter = converter;
        this.types = types;
    }

    private static Map<Class<?>, IConverter<?>> init() {
        Map<Class<?>, IConverter<?>> ret = CollectionUtil.newHashMap();
        for (ConverterType type : ConverterType.values()) {
            for (Class<?> cls : type.types) {
                // A class listed under two constants would keep the later constant's converter,
                // since put overwrites; the constants above list each class once.
                ret.put(cls, type.converter);
            }
        }
        // Wrapped read-only, so the mapping stays fixed once built.
        return Collections.unmodifiableMap(ret);
    }

    @SuppressWarnings("unchecked")
    public <T> T convert(Object value, Object... extensions) {
        // The cast is unchecked: a caller that assigns the result to the wrong type gets a
        // ClassCastException at its own assignment, not here.
        return (T) converter.convert(value, extensions);
    }

    /**
     * A class with no converter of its own gets TYPE_MAP's when it is a Map, else TYPE_BEAN's.
     */
    @SuppressWarnings("unchecked")
    public static <T> IConverter<T> getConverter(Class<?> cls) {
        IConverter<?> ret = typeMap.get(cls);
        if (ret == null) {
            // For example, HashMap.class is not in typeMap but is assignable to Map, so it gets
            // the MapConverter; a plain bean class gets the BeanConverter.
            ret = Map.class.isAssignableFrom(cls) ? TYPE_MAP.converter : TYPE_BEAN.converter;
        }
        return (IConverter<T>) ret;
    }

    public static <T> IConverter<T> getConverter(TypeInfo typeInfo) {
        // typeInfo must be non-null; its declared class drives the same lookup and fallback.
        return getConverter(typeInfo.getType());
    }
}
