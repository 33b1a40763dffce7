/*
 * Converts raw parameters to Long values, singly or as a list, using number-parsing helpers.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.List;

public class LongType extends ParamParserTypeBase<Long> {

    @Override
    public Long getParam(String name, ParamTransfer transfer) {
        // Defaults to 0L when no default is given.
        return this.getParam(name, transfer, 0L);
    }

    @Override
    public Long getParam(String name, ParamTransfer transfer, Long defVal) {
        // The raw value and defVal both go to the long parser.
        return NumberUtil.getLong(transfer.getParam(name), defVal);
    }

    @Override
    public List<Long> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<Long> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // Elements are parsed without a fallback, one entry per raw string in order.
            ret.add(NumberUtil.getLong(value));
        }
        return ret;
    }

}
