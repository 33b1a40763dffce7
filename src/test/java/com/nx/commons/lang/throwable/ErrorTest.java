/*
 * Checks the text NxErrorMessageBuilder builds for error codes. It also checks that NxException
 * and NxSystemException subclasses log themselves when constructed and that NxErrorHandler logs
 * handled errors. Each logger's output is caught per class by LogCapture, which must be closed in
 * finally.
 */
package com.nx.commons.lang.throwable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.LogCapture;

import org.junit.Test;

/**
 * Error codes to messages, and exceptions that log themselves.
 */
public class ErrorTest {

	@Test
	public void buildMessage() {
		// The format is the code's name, its number in parentheses, the message, then
		// [src:argument].
		assertEquals("UNKNOWN_ERROR(100001) unknown error, [src:x]", NxErrorMessageBuilder.buildMessage(NxCommonErrorCode.UNKNOWN_ERROR, "x"));
		// Arguments that are not given appear as *none*.
		assertEquals("REPEAT_ELEMENT(100013) repeat a in *none* and *none*", NxErrorMessageBuilder.buildMessage(NxCommonErrorCode.REPEAT_ELEMENT, "a"));
		// A null argument still shows as [src:null].
		assertEquals("NULL_ERROR(100002) [src:null]", NxErrorMessageBuilder.buildMessage(NxCommonErrorCode.NULL_ERROR, (Object) null));
		// A null code gives an empty string.
		assertEquals("", NxErrorMessageBuilder.buildMessage(null));
	}

	@Test
	public void exceptionsLogThemselves() {
		LogCapture nxLog = new LogCapture(NxException.class);
		LogCapture systemLog = new LogCapture(NxSystemException.class);
		LogCapture handlerLog = new LogCapture(NxErrorHandler.class);
		try {
			NxException wrapped = new NxException("load {0} failed", new IllegalStateException(), "a.xml");
			assertEquals("load a.xml failed", wrapped.getMessage());
			assertEquals("[ERROR load a.xml failed]", nxLog.lines.toString());
			// a chain of NxException is logged once
			new NxException("outer", wrapped);
			// Building an NxException around an NxException adds no line to the log.
			assertEquals(1, nxLog.lines.size());

			// NxGameException is an NxSystemException; its line goes to NxSystemException's
			// logger.
			NxSystemException system = new NxGameException(NxCommonErrorCode.RANGE_ERROR, "level {0}", 7);
			assertEquals(NxCommonErrorCode.RANGE_ERROR, system.getCode());
			// The exception is expected to carry an empty stack trace.
			assertEquals(0, system.getStackTrace().length);
			assertTrue(systemLog.contains("ERROR level 7"));

			NxErrorHandler.handleError(new IllegalArgumentException());
			NxErrorHandler.handleError(wrapped);
			NxErrorHandler.handleError(null);
			// The three handleError calls leave exactly two identical "Unknown Error" lines.
			assertEquals("[ERROR Unknown Error, ERROR Unknown Error]", handlerLog.lines.toString());
		} finally {
			nxLog.close();
			systemLog.close();
			handlerLog.close();
		}
	}
}
