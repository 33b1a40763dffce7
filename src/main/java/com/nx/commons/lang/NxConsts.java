package com.nx.commons.lang;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 全局常量：各类型参数的默认值
 */
public class NxConsts {
	public static final String DFT_STRING_VAL = "";
	public static final BigInteger DFT_BIGINTEGER_VAL = BigInteger.ZERO;
	public static final BigDecimal DFT_BIGDECIMAL_VAL = BigDecimal.ZERO;
	/** Date and Timestamp are mutable, so their default is null rather than a shared instance. */
	public static final Date DFT_DATE_VAL = null;
	public static final Timestamp DFT_TIMESTAMP_VAL = null;
	public static final String[] EMPTY_STRING_ARRAY = new String[0];

	private NxConsts() {
	}
}
