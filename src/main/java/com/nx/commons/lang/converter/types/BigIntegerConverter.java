package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

import java.math.BigInteger;

public class BigIntegerConverter extends ConverterBase<BigInteger> {

    @Override
    public BigInteger convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof BigInteger ? (BigInteger) value : NumberUtil.getBigInteger(StringUtil.getString(value), null);
    }

    @Override
    public BigInteger plus(Object x, Object y) {
        return convert(x).add(convert(y));
    }
}
