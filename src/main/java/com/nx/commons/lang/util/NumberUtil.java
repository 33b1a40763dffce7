/*
 * Number and boolean parsers that share one shape. The value is trimmed through
 * StringUtil.getString and handed to the wrapper's valueOf or the Big* constructor. A
 * NumberFormatException, which also covers null, blank and out-of-range text, gives the default.
 * The one-argument overloads default to zero or false, or to the NxConsts constants for BigInteger
 * and BigDecimal.
 */
package com.nx.commons.lang.util;

import com.nx.commons.lang.NxConsts;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 文本转数值：先去除首尾空白，为空或无法解析时返回默认值
 */
public class NumberUtil {

    private NumberUtil() {
    }

    public static Integer getInteger(String value) {
        // With no default given, unparsable text gives 0, so a caller cannot tell "0" from
        // garbage.
        return getInteger(value, 0);
    }

    public static Integer getInteger(String value, Integer dftVal) {
        try {
            // Trimming is what lets " 50 " parse; "" from null or blank text throws and gives
            // dftVal.
            return Integer.valueOf(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            // Overflow lands here too: "3000000000" exceeds the int range and gives dftVal.
            return dftVal;
        }
    }

    public static Long getLong(String value) {
        return getLong(value, 0L);
    }

    public static Long getLong(String value, Long dftVal) {
        try {
            return Long.valueOf(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            // Decimal text such as "1.5" is rejected by Long.valueOf and also gives dftVal.
            return dftVal;
        }
    }

    public static Short getShort(String value) {
        return getShort(value, (short) 0);
    }

    public static Short getShort(String value, Short dftVal) {
        try {
            return Short.valueOf(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            // The short range is -32768 to 32767, so "40000" gives dftVal.
            return dftVal;
        }
    }

    public static Byte getByte(String value) {
        return getByte(value, (byte) 0);
    }

    public static Byte getByte(String value, Byte dftVal) {
        try {
            return Byte.valueOf(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            // Only -128 to 127 parse; "200" gives dftVal.
            return dftVal;
        }
    }

    public static Float getFloat(String value) {
        return getFloat(value, 0F);
    }

    public static Float getFloat(String value, Float dftVal) {
        try {
            // Float.valueOf also accepts forms such as "NaN", "Infinity" and "1.5f", so these do
            // not reach the default.
            return Float.valueOf(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            return dftVal;
        }
    }

    public static Double getDouble(String value) {
        return getDouble(value, 0D);
    }

    public static Double getDouble(String value, Double dftVal) {
        try {
            return Double.valueOf(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            return dftVal;
        }
    }

    public static BigInteger getBigInteger(String value) {
        return getBigInteger(value, NxConsts.DFT_BIGINTEGER_VAL);
    }

    public static BigInteger getBigInteger(String value, BigInteger dftVal) {
        try {
            // Text of any length parses, so this never overflows; only malformed text gives
            // dftVal.
            return new BigInteger(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            return dftVal;
        }
    }

    public static BigDecimal getBigDecimal(String value) {
        return getBigDecimal(value, NxConsts.DFT_BIGDECIMAL_VAL);
    }

    public static BigDecimal getBigDecimal(String value, BigDecimal dftVal) {
        try {
            // Exponent forms such as "1E+3" parse, and the scale is kept as written, so "1.50"
            // keeps two decimals.
            return new BigDecimal(StringUtil.getString(value));
        } catch (NumberFormatException e) {
            return dftVal;
        }
    }

    public static Boolean getBoolean(String value) {
        return getBoolean(value, false);
    }

    /**
     * "true" and "1" give true, "false" and "0" give false, in any case; anything else gives
     * dftVal.
     */
    public static Boolean getBoolean(String value, Boolean dftVal) {
        String text = StringUtil.getString(value);
        // The value is trimmed first, so " 1 " and "TRUE" both give true, while "yes" and "2" give
        // dftVal.
        if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
            return false;
        }
        return dftVal;
    }
}
