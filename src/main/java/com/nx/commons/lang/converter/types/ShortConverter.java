package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

public class ShortConverter extends ConverterBase<Short> {

    @Override
    public Short convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof Short ? (Short) value : NumberUtil.getShort(StringUtil.getString(value), null);
    }

    @Override
    public Short plus(Object x, Object y) {
        return (short) (convert(x) + convert(y));
    }
}
