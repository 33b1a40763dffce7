package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

public class ByteConverter extends ConverterBase<Byte> {

    @Override
    public Byte convert(Object value, Object... extensions) {
        // null stays null; another type is parsed from its text, and unparsable text gives null.
        return value == null || value instanceof Byte ? (Byte) value : NumberUtil.getByte(StringUtil.getString(value), null);
    }

    @Override
    public Byte plus(Object x, Object y) {
        return (byte) (convert(x) + convert(y));
    }
}
