package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StringType extends ParamParserTypeBase<String> {

	@Override
	public String getParam(String name, ParamTransfer parser) {
		return getParam(name, parser, NxConsts.DFT_STRING_VAL);
	}

	@Override
	public String getParam(String name, ParamTransfer parser, String defVal) {
		// defVal is passed through as the fallback for a missing value.
		return StringUtil.getString(parser.getParam(name), defVal);
	}

	@Override
	public List<String> getParams(String name, ParamTransfer parser) {
		List<String> lstValue = parser.getParamList(name);
		// The parser's list is returned as is, not copied, so callers share it.
		return lstValue == null ? new ArrayList<String>() : lstValue;
	}

}
