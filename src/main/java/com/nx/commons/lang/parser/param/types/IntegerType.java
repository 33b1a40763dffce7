/*
 * Converts raw parameters to Integer values, singly or as a list, using number-parsing helpers.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegerType extends ParamParserTypeBase<Integer> {

    @Override
    public Integer getParam(String name, ParamTransfer transfer) {
        // Defaults to zero when no default is given.
        return this.getParam(name, transfer, 0);
    }

    @Override
    public Integer getParam(String name, ParamTransfer transfer, Integer defVal) {
        // The raw value and defVal both go to the integer parser.
        return NumberUtil.getInteger(transfer.getParam(name), defVal);
    }

    @Override
    public List<Integer> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list.
        if (lstValue == null) {
            return new ArrayList<Integer>();
        }

        List<Integer> ret = new ArrayList<Integer>();
        for (String value : lstValue) {
            // Elements are parsed without a fallback, one entry per raw string in order.
            ret.add(NumberUtil.getInteger(value));
        }
        return ret;
    }

}
