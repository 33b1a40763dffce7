/*
 * Reads a named parameter from a ParamTransfer as a java.sql.Timestamp, or a list of them, parsing
 * each string with DateUtil against the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.nx.commons.lang.parser.param.types;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.parser.param.ParamTransfer;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.DateUtil;

import java.sql.Timestamp;
import java.util.List;

public class TimestampType extends ParamParserTypeBase<Timestamp> {

	@Override
	public Timestamp getParam(String name, ParamTransfer transfer) {
		// NxConsts.DFT_TIMESTAMP_VAL is the fallback when the caller gives none.
		return getParam(name, transfer, NxConsts.DFT_TIMESTAMP_VAL);
	}

	@Override
	public Timestamp getParam(String name, ParamTransfer transfer, Timestamp defVal) {
		return DateUtil.getTimestamp(transfer.getParam(name), "yyyy-MM-dd HH:mm:ss", defVal);
	}

	@Override
	public List<Timestamp> getParams(String name, ParamTransfer transfer) {
		List<String> lstValue = transfer.getParamList(name);
		// A null list yields a new empty list, never null.
		if (lstValue == null) {
			return CollectionUtil.newArrayList();
		}
		List<Timestamp> ret = CollectionUtil.newArrayList();
		for (String value : lstValue) {
			// List items use the DateUtil form without a fallback, so bad input gets DateUtil's
			// own result, not NxConsts.DFT_TIMESTAMP_VAL.
			ret.add(DateUtil.getTimestamp(value, "yyyy-MM-dd HH:mm:ss"));
		}
		return ret;
	}

}
