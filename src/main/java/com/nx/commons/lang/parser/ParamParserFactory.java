/*
 * Creates a new DefaultParamParser over the given ParamTransfer on each call.
 */
package com.nx.commons.lang.parser;

import com.nx.commons.lang.parser.param.DefaultParamParser;
import com.nx.commons.lang.parser.param.ParamTransfer;

public class ParamParserFactory {
	
	private ParamParserFactory() {
	}
	
	public static ParamParser createParser(ParamTransfer transfer) {
		return new DefaultParamParser(transfer);
	}
	
}
