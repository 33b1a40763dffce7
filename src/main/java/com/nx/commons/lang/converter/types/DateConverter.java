/*
 * Turns values into Date, passing Dates through and reading other values as DATE_FORMAT text;
 * toString writes dates back in the same form.
 */
package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.DateUtil;
import com.nx.commons.lang.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter extends ConverterBase<Date> {

    @Override
    public Date convert(Object value, Object... extensions) {
        return value == null || value instanceof Date ? (Date) value : DateUtil.getDate(StringUtil.getString(value), DATE_FORMAT);
    }

    @Override
    public String toString(Date value, Object... extensions) {
        // A formatter is made per call because SimpleDateFormat is not thread-safe and this
        // converter instance is shared.
        return new SimpleDateFormat(DATE_FORMAT).format(value);
    }
}
