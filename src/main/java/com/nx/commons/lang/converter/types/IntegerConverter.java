package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

public class IntegerConverter extends ConverterBase<Integer> {

    @Override
    public Integer convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof Integer ? (Integer) value : NumberUtil.getInteger(StringUtil.getString(value), null);
    }

    @Override
    public Integer plus(Object x, Object y) {
        return convert(x) + convert(y);
    }
}
