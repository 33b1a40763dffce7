/*
 * Converts raw parameters to Date values, singly or as a list.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.DateUtil;

import java.util.Date;
import java.util.List;

public class DateType extends ParamParserTypeBase<Date> {

    @Override
    public Date getParam(String name, ParamTransfer transfer) {
        // Falls back to the shared date default constant.
        return this.getParam(name, transfer, NxConsts.DFT_DATE_VAL);
    }

    @Override
    public Date getParam(String name, ParamTransfer transfer, Date defVal) {
        // The pattern is fixed to four-digit year, month and day separated by hyphens. Input in
        // any other layout is left to the date helper, which gets defVal as its fallback.
        return DateUtil.getDate(transfer.getParam(name), "yyyy-MM-dd", defVal);
    }

    @Override
    public List<Date> getParams(String name, ParamTransfer transfer) {
        List<String> lstValue = transfer.getParamList(name);
        // A null list from the transfer gives a new empty list.
        if (lstValue == null) {
            return CollectionUtil.newArrayList();
        }

        List<Date> ret = CollectionUtil.newArrayList();
        for (String value : lstValue) {
            // Each element is parsed with the same fixed pattern but without a fallback, one entry
            // per raw string.
            ret.add(DateUtil.getDate(value, "yyyy-MM-dd"));
        }
        return ret;
    }

}
