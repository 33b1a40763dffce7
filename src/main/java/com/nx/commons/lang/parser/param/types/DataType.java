/*
 * Registry that maps each supported Java class to its parameter converter. Each constant pairs one
 * converter with the primitive, wrapper and array classes it serves. A static lookup map is built
 * from all constants once, when the class is initialized, and getTypeParser answers lookups from
 * that map.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.util.CollectionUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public enum DataType {
    /**
     * Primitive, primitive-array, wrapper and wrapper-array classes all share one converter, so
     * int.class and Integer.class resolve to the same IntegerType.
     */
    TYPE_INTEGER(new IntegerType(), int.class, int[].class, Integer.class, Integer[].class),
    TYPE_BYTE(new ByteType(), byte.class, byte[].class, Byte.class, Byte[].class),
    TYPE_SHORT(new ShortType(), short.class, short[].class, Short.class, Short[].class),
    TYPE_LONG(new LongType(), long.class, long[].class, Long.class, Long[].class),
    TYPE_FLOAT(new FloatType(), float.class, float[].class, Float.class, Float[].class),
    TYPE_DOUBLE(new DoubleType(), double.class, double[].class, Double.class, Double[].class),
    TYPE_BIGINTEGER(new BigIntegerType(), BigInteger.class, BigInteger[].class),
    TYPE_BIGDECIMAL(new BigDecimalType(), BigDecimal.class, BigDecimal[].class),
    TYPE_STRING(new StringType(), String.class, String[].class),
    TYPE_DATE(new DateType(), Date.class, Date[].class),
    TYPE_TIMESTAMP(new TimestampType(), Timestamp.class, Timestamp[].class),
    TYPE_BOOLEAN(new BooleanType(), boolean.class, boolean[].class, Boolean.class, Boolean[].class),
    ;

    /**
     * Enum constants are created before this static field, so init can safely walk values().
     */
    private static final Map<Class<?>, ParamParserType<?>> typeMap = init();

    private final ParamParserType<?> handler;

    private final Class<?>[] types;

    private DataType(ParamParserType<?> handler, Class<?>... types) {
        this.handler = handler;
        this.types = types;
    }

    @SuppressWarnings("rawtypes")
    private static Map<Class<?>, ParamParserType<?>> init() {
        Map<Class<?>, ParamParserType<?>> ret = CollectionUtil.newHashMap();
        for (DataType data : DataType.values()) {
            // A class listed under two constants would map to whichever constant comes later.
            for (Class cls : data.types) {
                ret.put(cls, data.handler);
            }
        }
        // Read-only after construction, so lookups need no locking.
        return Collections.unmodifiableMap(ret);
    }

    public ParamParserType<?> getHandler() {
        return handler;
    }

    public Class<?>[] getTypes() {
        return types;
    }

    @SuppressWarnings("unchecked")
    public static <T> ParamParserType<T> getTypeParser(Class<?> cls) {
        // Returns null for an unregistered class, for example List.class. The cast is unchecked,
        // so the caller's T must match the converter's type.
        return (ParamParserType<T>) typeMap.get(cls);
    }
}
