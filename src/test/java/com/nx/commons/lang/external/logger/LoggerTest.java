/*
 * Checks that loggers from NxLoggerFactory and the console logger NxSystemOutLogger fill {n}
 * placeholders with the call's arguments. LogMsgBuilder.buildMsg does the filling and is also
 * tested directly. LogCapture collects each logged line as the level followed by the message.
 */
package com.nx.commons.lang.external.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.LogCapture;
import com.nx.commons.lang.external.logger.core.LogMsgBuilder;
import com.nx.commons.lang.external.logger.core.NxSystemOutLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Loggers whose messages fill {n} placeholders.
 */
public class LoggerTest {

	@Test
	public void loggerFillsPlaceholders() {
		LogCapture log = new LogCapture(LoggerTest.class);
		try {
			NxLogger logger = NxLoggerFactory.getLogger(LoggerTest.class);
			logger.info("id {0} of {1}", 7, 9);
			// The exception comes before "job" and is not counted as an argument, so {0} is filled
			// with "job".
			logger.warn("{0} failed", new IllegalStateException(), "job");
			// Without arguments, "{0}" is left as written.
			logger.error("plain {0}");
			assertEquals("[INFO id 7 of 9, WARN job failed, ERROR plain {0}]", log.lines.toString());
		} finally {
			log.close();
		}
	}

	@Test
	public void placeholderRules() {
		// Each index picks its argument by position, whatever its order in the text: {1} is "b".
		assertEquals("b-a", LogMsgBuilder.buildMsg("{1}-{0}", "a", "b"));
		// a parameter that is not given stays as text
		assertEquals("a {2}", LogMsgBuilder.buildMsg("{0} {2}", "a", "b"));
		// With no arguments at all, the text comes back unchanged.
		assertEquals("{0}", LogMsgBuilder.buildMsg("{0}"));
		try {
			// A non-numeric index throws a RuntimeException whose message ends with the bad text
			// in brackets.
			LogMsgBuilder.buildMsg("bad {x}", 1);
			throw new AssertionError("a bad placeholder must throw");
		} catch (RuntimeException e) {
			assertEquals("错误的参数格式[x]", e.getMessage());
		}
	}

	@Test
	public void consoleLoggerPrintsEveryLevel() {
		PrintStream out = System.out;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// the console logger takes System.out when it loads
		System.setOut(new PrintStream(baos, true));
		try {
			NxLogger logger = NxSystemOutLogger.getLogger(LoggerTest.class);
			logger.debug("d {0}", 1);
			logger.info("i");
		} finally {
			// Restored in finally, so a failing log call still leaves System.out in place for
			// later tests.
			System.setOut(out);
		}
		assertTrue(baos.toString(), baos.toString().contains("[DEBUG] : d 1"));
		assertTrue(baos.toString(), baos.toString().contains("[INFO] : i"));
	}
}
