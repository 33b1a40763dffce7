/*
 * Logs a throwable under the fixed "Unknown Error" message. A null throwable logs only the
 * message, and an NxException is skipped because building one already logs. Anything else is
 * logged with its stack trace.
 */
package com.nx.commons.lang.throwable;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;

public class NxErrorHandler {
	private static final NxLogger logger = NxLoggerFactory.getLogger(NxErrorHandler.class);
	private NxErrorHandler(){}
	
	private static String defaultMsg = "Unknown Error";
	
	public static void handleError(Throwable tx){
		handleError(defaultMsg, tx);
	}
	
	private static void handleError(String msg, Throwable tx){
		if(tx == null){
			logger.error(msg);
		}else if(!(tx instanceof NxException)){
			logger.error(msg, tx);
		}
	}
}
