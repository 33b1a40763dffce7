package com.nx.commons.lang.converter.types;

import com.nx.commons.lang.converter.IConverter;
import com.nx.commons.lang.throwable.NxCommonErrorCode;
import com.nx.commons.lang.throwable.NxErrorMessageBuilder;
import com.nx.commons.lang.throwable.NxSystemException;
import com.nx.commons.lang.util.StringUtil;

/**
 * Text is the trimmed value, and plus is not supported unless a converter overrides it.
 */
public abstract class ConverterBase<T> implements IConverter<T> {

    /**
     * Dates are written and read in this form, the default of SpecialProperty.
     */
    protected static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public String toString(T value, Object... extensions) {
        return StringUtil.getString(value);
    }

    @Override
    public T plus(Object x, Object y) {
        throw new NxSystemException(NxCommonErrorCode.NOT_SUPPORTED_FUNCTION,
                NxErrorMessageBuilder.buildMessage(NxCommonErrorCode.NOT_SUPPORTED_FUNCTION, getClass().getSimpleName() + ".plus"));
    }
}
