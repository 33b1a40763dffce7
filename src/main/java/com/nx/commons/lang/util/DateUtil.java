/*
 * Parses trimmed text with a caller-given SimpleDateFormat pattern and falls back to a default.
 * getTimestamp builds on getDate, and the shorter overloads use null as the default.
 */
package com.nx.commons.lang.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期解析工具：为空或无法解析时返回默认值
 */
public class DateUtil {

    private DateUtil() {
    }

    public static Date getDate(String value, String pattern) {
        return getDate(value, pattern, null);
    }

    public static Date getDate(String value, String pattern, Date dftVal) {
        String text = StringUtil.getString(value);
        // Null and whitespace-only input both end here, since StringUtil.getString maps null to ""
        // and trims.
        if (text.length() == 0) {
            return dftVal;
        }
        try {
            // SimpleDateFormat is not thread safe, so each call makes its own.
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            // DateFormat.parse may stop before the end of the text, so trailing characters after a
            // valid date do not cause this fallback.
            return dftVal;
        }
    }

    public static Timestamp getTimestamp(String value, String pattern) {
        return getTimestamp(value, pattern, null);
    }

    public static Timestamp getTimestamp(String value, String pattern, Timestamp dftVal) {
        // The default is not passed down: getDate returns null on any failure, and dftVal is
        // applied here instead.
        Date date = getDate(value, pattern);
        return date == null ? dftVal : new Timestamp(date.getTime());
    }
}
