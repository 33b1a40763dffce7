/*
 * Game-side NxSystemException that skips capturing its stack trace.
 */
package com.nx.commons.lang.throwable;

/**
 * 遊戲例外。(繼承NxSystemException)
 */
public class NxGameException extends NxSystemException {

	private static final long serialVersionUID = -4011861564114262801L;
	
	public NxGameException(NxErrorCode code, String message,Object ... params)
	{
		super(code,message,params);

	}

	/**
	 * Returning this without filling in frames leaves the trace empty and makes construction
	 * cheaper.
	 */
	@Override
	public Throwable fillInStackTrace() {
		return this;
	}
}
