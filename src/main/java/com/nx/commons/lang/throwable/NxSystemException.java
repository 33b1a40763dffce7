/*
 * Runtime exception that carries an NxErrorCode and logs its formatted message at error level as
 * soon as it is built. Every constructor ends in the four-argument one.
 */
package com.nx.commons.lang.throwable;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.external.logger.core.LogMsgBuilder;

public class NxSystemException extends RuntimeException{
	private static final long serialVersionUID = 5192957216709319961L;
	private static final NxLogger logger = NxLoggerFactory.getLogger(NxSystemException.class);
	protected final NxErrorCode code;
	
	public NxSystemException(NxErrorCode code){
		// Resolves to the (code, message, params) constructor with a null message.
		this(code, null, (Object[]) null);
	}
	
	public NxSystemException(NxErrorCode code, Throwable tx){
		this(code, tx, null, (Object[])null);
	}
	
	public NxSystemException(NxErrorCode code, String message, Object ... params){
		this(code, null, message, params);
	}
	
	public NxSystemException(NxErrorCode code, Throwable tx, String message, Object ... params){
		// A null message becomes an empty string rather than a formatted one.
		super(message != null ? LogMsgBuilder.buildMsg(message , params) : "", tx);
		this.code = code;
		logger.error(getMessage());
	}

	public NxErrorCode getCode() {
		return code;
	}
}
