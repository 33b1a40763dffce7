/*
 * Contract for error codes: an int id, a message template and the enum constant naming the code.
 * The constants are base ids per area, to which implementations add a sub-code.
 */
package com.nx.commons.lang.throwable;

public interface NxErrorCode {
	public final static int ERROR_CODE_COMMON = 100000;
	public final static int ERROR_CODE_COMMUNICATION = 110000;
	public final static int ERROR_CODE_STORAGE = 130000;
	public final static int ERROR_CODE_COMMON_TOOL = 150000;
	public final static int ERROR_CDOE_GAME_COMPONENT = 200000;
	public final static int ERROR_CODE_GAME_COMMON = 600000;
	public final static int ERROR_CODE_EMPIRE = 610000;

	public String getMessage();

	public Enum<? extends NxErrorCode> getName();
	
	public int getId();
}
