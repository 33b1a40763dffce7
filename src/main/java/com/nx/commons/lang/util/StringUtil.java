package com.nx.commons.lang.util;

import com.nx.commons.lang.NxConsts;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * The trimmed text of the value, or "" for null.
     */
    public static String getString(Object value) {
        return value == null ? NxConsts.DFT_STRING_VAL : value.toString().trim();
    }

    /**
     * The trimmed text, or dftVal when it is null or empty after trimming.
     */
    public static String getString(String value, String dftVal) {
        String ret = getString(value);
        return ret.length() == 0 ? dftVal : ret;
    }

    /**
     * Whitespace is not trimmed, so " " is not empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static String join(String separator, String... parts) {
        return joinArray(separator, parts);
    }

    /**
     * For example ", " and [1, null] give "1, null". A null array gives "".
     */
    public static String joinArray(String separator, Object[] items) {
        if (items == null) {
            return NxConsts.DFT_STRING_VAL;
        }
        StringBuilder ret = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                ret.append(separator);
            }
            ret.append(items[i]);
        }
        return ret.toString();
    }
}
