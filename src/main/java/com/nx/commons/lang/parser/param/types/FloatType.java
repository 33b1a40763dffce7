package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.List;

public class FloatType extends ParamParserTypeBase<Float> {

    @Override
    public Float getParam(String name, ParamTransfer parser) {
        // With no value supplied, the default is zero.
        return this.getParam(name, parser, 0f);
    }

    @Override
    public Float getParam(String name, ParamTransfer parser, Float defVal) {
        return NumberUtil.getFloat(parser.getParam(name), defVal);
    }

    @Override
    public List<Float> getParams(String name, ParamTransfer parser) {
        List<String> lstValue = parser.getParamList(name);
        // A null list from the transfer becomes an empty list.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<Float> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // List elements are converted without a default, unlike single values.
            ret.add(NumberUtil.getFloat(value));
        }
        return ret;
    }

}
