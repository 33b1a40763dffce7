package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

import java.math.BigDecimal;

public class BigDecimalConverter extends ConverterBase<BigDecimal> {

    @Override
    public BigDecimal convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof BigDecimal ? (BigDecimal) value : NumberUtil.getBigDecimal(StringUtil.getString(value), null);
    }

    @Override
    public BigDecimal plus(Object x, Object y) {
        return convert(x).add(convert(y));
    }
}
