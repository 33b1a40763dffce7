package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

public class DoubleConverter extends ConverterBase<Double> {

    @Override
    public Double convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof Double ? (Double) value : NumberUtil.getDouble(StringUtil.getString(value), null);
    }

    @Override
    public Double plus(Object x, Object y) {
        return convert(x) + convert(y);
    }
}
