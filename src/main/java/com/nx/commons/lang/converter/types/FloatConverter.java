package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

public class FloatConverter extends ConverterBase<Float> {

    @Override
    public Float convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof Float ? (Float) value : NumberUtil.getFloat(StringUtil.getString(value), null);
    }

    @Override
    public Float plus(Object x, Object y) {
        return convert(x) + convert(y);
    }
}
