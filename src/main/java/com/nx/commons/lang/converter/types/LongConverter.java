package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

public class LongConverter extends ConverterBase<Long> {

    @Override
    public Long convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof Long ? (Long) value : NumberUtil.getLong(StringUtil.getString(value), null);
    }

    @Override
    public Long plus(Object x, Object y) {
        return convert(x) + convert(y);
    }
}
