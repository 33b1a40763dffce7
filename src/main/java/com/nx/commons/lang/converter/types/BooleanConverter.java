package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

public class BooleanConverter extends ConverterBase<Boolean> {

    @Override
    public Boolean convert(Object value, Object... extensions) {
        // "true"/"1" and "false"/"0" in any case; other text gives null.
        return value == null || value instanceof Boolean ? (Boolean) value : NumberUtil.getBoolean(StringUtil.getString(value), null);
    }
}
