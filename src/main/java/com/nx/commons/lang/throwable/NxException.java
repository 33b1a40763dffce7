package com.nx.commons.lang.throwable;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.external.logger.core.LogMsgBuilder;

public class NxException extends RuntimeException{
	private static final long serialVersionUID = 1000020110925235400L;
	private static final NxLogger logger = NxLoggerFactory.getLogger(NxException.class);
	
	public NxException(String msg){
		this(msg, null, (Object[]) null);
	}
	
	public NxException(String msg, Throwable tx){
		this(msg, tx, (Object[])null);
	}
	
	public NxException(String msg, Object ... params){
		this(msg, null, params);
	}
	
	/**
	 * Every constructor ends here. It logs the message filled with its params unless the cause is an
	 * NxException, so a wrapped chain is logged once.
	 */
	public NxException(String msg, Throwable tx, Object ... params){
		super(LogMsgBuilder.buildMsg(msg , params), tx);
		if(!(tx instanceof NxException)) logger.error(msg, tx, params);
	}
}
