/*
 * Validation helpers that return null when a condition holds and otherwise report the failure.
 * Each public check tests its argument and, on failure, passes to writeLog the caller's extra
 * params, to which most checks append the values they compared, using createNewArray. writeLog
 * logs a warning and returns the MessageInfo's messageInfo() value, so a non-null return is the
 * failure payload. Callers can chain checks and stop at the first non-null result.
 */
package com.nx.commons.lang.validation;

import com.nx.commons.lang.configuration.function.LocaleMessage;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.StringUtil;

import java.util.List;

/**
 * 유틸성 검증 클래스
 * 
 */
public class CommonValidation {
    private static NxLogger logger = NxLoggerFactory.getLogger(CommonValidation.class);
    
    private static final String EMAIL_FORMAT = "[\\w\\p{Punct}]+@(\\w+\\p{Punct}+)+[a-zA-Z]{2,5}";

    /**
     * Inverted sense: a null obj passes and any non-null obj fails, and the params are logged
     * without the checked value.
     */
    public static<T> T checkNull(Object obj, String logMsg, MessageInfo<T> message, Object... params) {
        return obj == null ? null : writeLog(logMsg, message, params);
    }
    
    public static<T> T checkNotNull(Object obj, String logMsg, MessageInfo<T> message, Object... params) {
        return obj != null ? null : writeLog(logMsg, message, params);
    }
    
    public static<T> T checkNotEmpty(String str, String logMsg, MessageInfo<T> message, Object... params) {
        return StringUtil.isNotEmpty(str) ? null : writeLog(logMsg, message, params);
    }
    
    /**
     * A null str1 always fails, even when str2 is also null. For example, comparing "a" with "b"
     * logs the params followed by "a", "b".
     */
    public static<T> T checkEquals(String str1, String str2, String logMsg, MessageInfo<T> message, Object... params) {
        return str1 != null && str1.equals(str2) ? null : writeLog(logMsg, message, createNewArray(params, str1, str2));
    }

    public static<T> T checkEquals(int v1, int v2, String logMsg, MessageInfo<T> message, Object... params) {
        return v1 == v2 ? null : writeLog(logMsg, message, createNewArray(params, v1, v2));
    }

    public static<T> T checkEquals(long v1, long v2, String logMsg, MessageInfo<T> message, Object... params) {
        return v1 == v2 ? null : writeLog(logMsg, message, createNewArray(params, v1, v2));
    }

    /**
     * A null str fails whatever compare is, because the null test comes before equals.
     */
    public static<T> T checkNotEquals(String str, String compare, String logMsg, MessageInfo<T> message, Object... params) {
        return str != null && !str.equals(compare) ? null : writeLog(logMsg, message, createNewArray(params, str, compare));
    }

    public static<T> T checkNotEquals(int v1, int v2, String logMsg, MessageInfo<T> message, Object... params) {
        return v1 != v2 ? null : writeLog(logMsg, message, createNewArray(params, v1, v2));
    }

    public static<T> T checkNotEquals(long v1, long v2, String logMsg, MessageInfo<T> message, Object... params) {
        return v1 != v2 ? null : writeLog(logMsg, message, createNewArray(params, v1, v2));
    }

    public static<T> T checkMin(int val, int min, String logMsg, MessageInfo<T> message, Object... params) {
        return val >= min ? null : writeLog(logMsg, message, createNewArray(params, val, min));
    }
    
    public static<T> T checkMin(long val, long min, String logMsg, MessageInfo<T> message, Object... params) {
        return val >= min ? null : writeLog(logMsg, message, createNewArray(params, val, min));
    }
    
    /**
     * A NaN val or min always fails, since every comparison with NaN is false; checkMax below
     * behaves the same.
     */
    public static<T> T checkMin(double val, double min, String logMsg, MessageInfo<T> message, Object... params) {
        return val >= min ? null : writeLog(logMsg, message, createNewArray(params, val, min));
    }
    
    public static<T> T checkMax(int val, int max, String logMsg, MessageInfo<T> message, Object... params) {
        return val <= max ? null : writeLog(logMsg, message, createNewArray(params, val, max));
    }
    
    public static<T> T checkMax(long val, long max, String logMsg, MessageInfo<T> message, Object... params) {
        return val <= max ? null : writeLog(logMsg, message, createNewArray(params, val, max));
    }
    
    public static<T> T checkMax(double val, double max, String logMsg, MessageInfo<T> message, Object... params) {
        return val <= max ? null : writeLog(logMsg, message, createNewArray(params, val, max));
    }
    
    public static<T> T checkTrue(boolean bln, String logMsg, MessageInfo<T> message, Object... params) {
        return bln ? null : writeLog(logMsg, message, createNewArray(params, bln));
    }
    
    public static<T> T checkFalse(boolean bln, String logMsg, MessageInfo<T> message, Object... params) {
        return !bln ? null : writeLog(logMsg, message, createNewArray(params, bln));
    }
    
    public static<T> T checkEmail(String email, String logMsg, MessageInfo<T> message, Object... params) {
        return email != null && email.matches(EMAIL_FORMAT)? null : writeLog(logMsg, message, createNewArray(params, email));
    }
    
    /**
     * val must be non-null, because matches is called on it directly; the regex must span the
     * whole value, not just a part of it.
     */
    public static<T> T checkRegex(String val, String regex, String logMsg, MessageInfo<T> message, Object... params) {
        return val.matches(regex)? null : writeLog(logMsg, message, createNewArray(params, val, regex));
    }
    
    public static<T> T checkNotRegex(String val, String regex, String logMsg, MessageInfo<T> message, Object... params) {
        return val.matches(regex)? writeLog(logMsg, message, createNewArray(params, val, regex)) : null;
    }
    
    /**
     * Copies first, then second, keeping their order, so params {"id"} with 3 and 5 become {"id",
     * 3, 5}. Returns null only when both arrays are null.
     */
    private static Object[] createNewArray(Object[] first, Object... second) {
        if (first == null && second == null) {
            return null;
        }
        List<Object> ret = CollectionUtil.newArrayList();
        if (first != null) {
            for (Object item : first) {
                ret.add(item);
            }
        }
        if (second != null) {
            for (Object item : second) {
                ret.add(item);
            }
        }
        return ret.toArray();
    }

    /**
     * message must be non-null, because messageInfo() is always called. A null header is replaced
     * by the localized text for message.code(), then " : " and the params joined with ", " are
     * appended before the warning is logged.
     */
    private static<T> T writeLog(String logMsgHeader, MessageInfo<T> message, Object[] params) {
        String logMsg =  logMsgHeader != null? logMsgHeader : LocaleMessage.getMessage(message.code());
        logMsg += " : " + StringUtil.joinArray(", ", params);
        logger.warn(logMsg);
        return message.messageInfo();
    }
}
