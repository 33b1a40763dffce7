/*
 * Reads a named parameter from a ParamTransfer as a String or a list of Strings; single values
 * pass through StringUtil.getString with a fallback, while lists come back unconverted.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StringType extends ParamParserTypeBase<String> {

	@Override
	public String getParam(String name, ParamTransfer transfer) {
		// NxConsts.DFT_STRING_VAL is the fallback when the caller gives none.
		return getParam(name, transfer, NxConsts.DFT_STRING_VAL);
	}

	@Override
	public String getParam(String name, ParamTransfer transfer, String defVal) {
		return StringUtil.getString(transfer.getParam(name), defVal);
	}

	@Override
	public List<String> getParams(String name, ParamTransfer transfer) {
		List<String> lstValue = transfer.getParamList(name);
		// The transfer's list is returned as is, not copied, so callers share it.
		return lstValue == null ? new ArrayList<String>() : lstValue;
	}

}
