/*
 * Converts raw parameters to Boolean values, singly or as a list, using the number helper's
 * boolean parser.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.List;

public class BooleanType extends ParamParserTypeBase<Boolean> {

    @Override
    public Boolean getParam(String name, ParamTransfer transfer) {
        // Defaults to false when no default is given.
        return this.getParam(name, transfer, false);
    }

    @Override
    public Boolean getParam(String name, ParamTransfer transfer, Boolean defVal) {
        // The raw value and defVal both go to the parser, which chooses the result.
        return NumberUtil.getBoolean(transfer.getParam(name), defVal);
    }

    @Override
    public List<Boolean> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<Boolean> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // Each raw string becomes one entry, kept in the transfer's order.
            ret.add(NumberUtil.getBoolean(value));
        }
        return ret;
    }

}
