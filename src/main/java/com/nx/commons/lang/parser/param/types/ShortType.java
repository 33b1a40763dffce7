/*
 * Reads a named parameter from a ParamTransfer as a Short, or a list of Shorts, turning the raw
 * strings into numbers with NumberUtil.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.List;

public class ShortType extends ParamParserTypeBase<Short> {

	@Override
	public Short getParam(String name, ParamTransfer transfer) {
		// Zero is the fallback handed to NumberUtil.getShort when the caller gives none.
		return getParam(name, transfer, (short) 0);
	}

	@Override
	public Short getParam(String name, ParamTransfer transfer, Short defVal) {
		return NumberUtil.getShort(transfer.getParam(name), defVal);
	}

	@Override
	public List<Short> getParams(String name, ParamTransfer transfer) {
		List<String> lstValue = transfer.getParamList(name);
		// A null list yields a new empty list, never null.
		if (lstValue == null) {
			return CollectionUtil.newArrayList();
		}
		List<Short> ret = CollectionUtil.newArrayList();
		for (String value : lstValue) {
			// List items use the getShort form without a fallback, so no caller default applies to
			// them.
			ret.add(NumberUtil.getShort(value));
		}
		return ret;
	}

}
