/*
 * Converts raw parameters to BigInteger values, singly or as a list, using number-parsing helpers.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.math.BigInteger;
import java.util.List;

public class BigIntegerType extends ParamParserTypeBase<BigInteger> {

    @Override
    public BigInteger getParam(String name, ParamTransfer transfer) {
        // Delegates to the three-argument form with the shared BigInteger default constant.
        return this.getParam(name, transfer, NxConsts.DFT_BIGINTEGER_VAL);
    }

    @Override
    public BigInteger getParam(String name, ParamTransfer transfer, BigInteger defVal) {
        // The single raw value for the name is parsed, and defVal is the fallback passed to the
        // parser.
        return NumberUtil.getBigInteger(transfer.getParam(name), defVal);
    }

    @Override
    public List<BigInteger> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list rather than null.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<BigInteger> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // Elements are parsed without a fallback, giving one entry per raw string in the same
            // order.
            ret.add(NumberUtil.getBigInteger(value));
        }
        return ret;
    }

}
