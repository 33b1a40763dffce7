/*
 * Converts raw parameters to Byte values, singly or as a list, using number-parsing helpers.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.List;

public class ByteType extends ParamParserTypeBase<Byte> {

    @Override
    public Byte getParam(String name, ParamTransfer transfer) {
        // Defaults to zero when no default is given.
        return this.getParam(name, transfer, (byte) 0);
    }

    @Override
    public Byte getParam(String name, ParamTransfer transfer, Byte defVal) {
        // The raw value and defVal both go to the byte parser.
        return NumberUtil.getByte(transfer.getParam(name), defVal);
    }

    @Override
    public List<Byte> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<Byte> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // Elements are parsed without a fallback, one entry per raw string in order.
            ret.add(NumberUtil.getByte(value));
        }
        return ret;
    }

}
