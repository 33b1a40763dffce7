/*
 * Records the classes treated as primitive-like: each enum constant's constructor adds its classes
 * to a shared list, and isPrimitive tests membership by exact class. The list sits in the nested
 * Types class because enum constants are constructed before the enum's own static fields are set.
 */
package com.nx.commons.lang.util;

import java.math.BigInteger;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public enum PrimitiveType {
    TYPE_BOOLEAN(boolean.class, Boolean.class), 
    TYPE_BYTE(byte.class, Byte.class), 
    TYPE_DATE(Date.class, java.sql.Date.class), 
    TYPE_DOUBLE(double.class, Double.class), 
    TYPE_FLOAT(float.class, Float.class), 
    TYPE_INT(int.class, Integer.class), 
    TYPE_LONG(long.class, Long.class),
    TYPE_SHORT(short.class, Short.class), 
    TYPE_TIME(Time.class), 
    TYPE_TIMESTAMP(Timestamp.class), 
    TYPE_BIGINTEGER(BigInteger.class),
    TYPE_STRING(String.class),
    TYPE_VOID(void.class);

    /**
     * A constant may add one or two classes, e.g. TYPE_INT adds int.class and Integer.class.
     */
    private PrimitiveType(Class<?> ... primitiveClass) {
        for (Class<?> cls : primitiveClass) {
            Types.lstType.add(cls);
        }
    }

    /**
     * contains compares classes exactly, so a subclass matches only if it is listed itself, as
     * java.sql.Date is under TYPE_DATE.
     */
    public static boolean isPrimitive(Class<?> cls) {
        return Types.lstType.contains(cls);
    }

    private static class Types {
        private static final List<Class<?>> lstType = CollectionUtil.newArrayList();
    }
}
