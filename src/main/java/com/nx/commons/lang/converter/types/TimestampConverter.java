/*
 * Turns values into Timestamp: Timestamps pass through, other Dates are rewrapped by their
 * millisecond time, and anything else is read as DATE_FORMAT text. toString writes that same form.
 */
package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.DateUtil;
import com.nx.commons.lang.util.StringUtil;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampConverter extends ConverterBase<Timestamp> {

    @Override
    public Timestamp convert(Object value, Object... extensions) {
        if (value == null || value instanceof Timestamp) {
            return (Timestamp) value;
        }
        // Any other Date keeps its instant.
        return value instanceof Date ? new Timestamp(((Date) value).getTime())
                : DateUtil.getTimestamp(StringUtil.getString(value), DATE_FORMAT);
    }

    @Override
    public String toString(Timestamp value, Object... extensions) {
        // A formatter is made per call because SimpleDateFormat is not thread-safe; the pattern
        // has no fraction field, so the Timestamp's sub-second part is not written.
        return new SimpleDateFormat(DATE_FORMAT).format(value);
    }
}
