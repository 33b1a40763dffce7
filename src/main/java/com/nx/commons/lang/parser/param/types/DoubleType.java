/*
 * Converts raw parameters to Double values, singly or as a list, using number-parsing helpers.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.List;

public class DoubleType extends ParamParserTypeBase<Double> {

    @Override
    public Double getParam(String name, ParamTransfer transfer) {
        // Defaults to 0.0 when no default is given.
        return this.getParam(name, transfer, 0d);
    }

    @Override
    public Double getParam(String name, ParamTransfer transfer, Double defVal) {
        // The raw value and defVal both go to the double parser.
        return NumberUtil.getDouble(transfer.getParam(name), defVal);
    }

    @Override
    public List<Double> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<Double> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // Elements are parsed without a fallback, one entry per raw string in order.
            ret.add(NumberUtil.getDouble(value));
        }
        return ret;
    }

}
