/*
 * Runs CommonValidation's check methods on passing and failing input with a fixed MessageInfo
 * while capturing the class's log. A passing check returns null; a failing one returns the
 * MessageInfo's messageInfo text and logs a WARN line made of the header, any extra arguments and
 * the checked values. With a null header, the logged prefix comes from localized configuration
 * text, so the test installs the sample configuration and switches the default locale to China,
 * restoring it afterwards.
 */
package com.nx.commons.lang.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nx.commons.lang.LogCapture;
import com.nx.commons.lang.SampleConfig;

import java.util.Locale;

import org.junit.Test;

/**
 * Checks return null when they pass and the caller's message when they fail.
 */
public class CommonValidationTest {

	/**
	 * Failing checks return messageInfo, "error-2".
	 */
	private static final MessageInfo<String> ERROR = new MessageInfo<String>() {
		public int code() {
			return 2;
		}

		public String messageInfo() {
			return "error-2";
		}

		public String message() {
			return "error";
		}
	};

	@Test
	public void passingChecksReturnNull() {
		assertNull(CommonValidation.checkNull(null, "h", ERROR));
		// Only null fails checkNotNull; the empty string passes here but fails checkNotEmpty
		// below.
		assertNull(CommonValidation.checkNotNull("", "h", ERROR));
		assertNull(CommonValidation.checkNotEmpty("a", "h", ERROR));
		assertNull(CommonValidation.checkEquals("a", "a", "h", ERROR));
		assertNull(CommonValidation.checkNotEquals(1L, 2L, "h", ERROR));
		// The minimum is inclusive: 5 against 5 passes, while 3 against 5 fails.
		assertNull(CommonValidation.checkMin(5, 5, "h", ERROR));
		assertNull(CommonValidation.checkMax(4.9, 5.0, "h", ERROR));
		assertNull(CommonValidation.checkTrue(true, "h", ERROR));
		assertNull(CommonValidation.checkEmail("ann.lee@mail.example.com", "h", ERROR));
		assertNull(CommonValidation.checkRegex("a1", "[a-z]\\d", "h", ERROR));
		assertNull(CommonValidation.checkNotRegex("a1", "\\d+", "h", ERROR));
	}

	@Test
	public void failingChecksReturnTheMessageAndLog() throws Exception {
		LogCapture log = new LogCapture(CommonValidation.class);
		try {
			// Two nulls are not treated as equal.
			assertEquals("error-2", CommonValidation.checkEquals(null, null, "h", ERROR));
			assertEquals("error-2", CommonValidation.checkMin(3, 5, "min", ERROR, "level"));
			assertEquals("error-2", CommonValidation.checkEmail("not-mail", "h", ERROR));
			assertEquals("error-2", CommonValidation.checkNotEmpty("", "h", ERROR));
			// Trace for checkMin(3, 5, "min", ERROR, "level"): the header "min", then " : ", then
			// the extra argument "level", then the value 3 and the limit 5.
			assertTrue(log.contains("WARN min : level, 3, 5"));

			// without a header, the localized text of the code is logged
			SampleConfig.install();
			Locale locale = Locale.getDefault();
			Locale.setDefault(Locale.CHINA);
			try {
				assertEquals("error-2", CommonValidation.checkFalse(true, null, ERROR));
			} finally {
				Locale.setDefault(locale);
			}
			assertTrue(log.lines.toString(), log.contains("WARN 参数错误 : true"));
		} finally {
			// Closing in finally detaches the capture even when an assertion fails.
			log.close();
		}
	}
}
