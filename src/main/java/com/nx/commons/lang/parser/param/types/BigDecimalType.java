/*
 * Converts raw parameters to BigDecimal values, singly or as a list, using number-parsing helpers.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.math.BigDecimal;
import java.util.List;

public class BigDecimalType extends ParamParserTypeBase<BigDecimal> {

    @Override
    public BigDecimal getParam(String name, ParamTransfer transfer) {
        // Delegates to the three-argument form with the shared BigDecimal default constant.
        return this.getParam(name, transfer, NxConsts.DFT_BIGDECIMAL_VAL);
    }

    @Override
    public BigDecimal getParam(String name, ParamTransfer transfer, BigDecimal defVal) {
        // The single raw value for the name is parsed, and defVal is the fallback passed to the
        // parser.
        return NumberUtil.getBigDecimal(transfer.getParam(name), defVal);
    }

    @Override
    public List<BigDecimal> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list rather than null.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<BigDecimal> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // Elements are parsed without a fallback, so the result keeps one entry per raw string
            // in the same order.
            ret.add(NumberUtil.getBigDecimal(value));
        }
        return ret;
    }

}
