/*
 * Plain int error codes numbered 100 to 112, one per general failure such as bad input, a version
 * mismatch or maintenance. They sit far below the NxErrorCode ranges, which start at 100000.
 */
package com.nx.commons.lang.throwable;

public class GlobalErrorCode {
	public final static int SYSTEM_RUNTIME_ERROR = 100;
	public final static int PARSE_INPUT_ERROR = 101;
	public final static int WRITE_OUTPUT_ERROR = 102;
	public final static int ILLEGAL_PARAMS_ERROR=103;
	public final static int INPUT_DATA_CHECKSUM_ERROR=104;
	public final static int INCONSISTENT_PROTOCOL_VERSION=105;
	public final static int INCONSISTENT_APP_VERSION=106;
	public final static int DATA_EXPIRE_ERROR=107;
	public final static int SESSION_KEY_CHECK_ERROR=108;
	public final static int BANNED_USER=109;
	public final static int UK_INVALID=110;
	public final static int SERVER_MAINTENANCE=111;
	public final static int MISMATCH_PARAM_TYPES=112;
}
