/*
 * A log4j appender that attaches itself to one class's logger when built and records each event as
 * its level and rendered message. Tests read lines or search them with contains, and must call
 * close to detach it.
 */
package com.nx.commons.lang;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Collects what one log4j logger writes, as "LEVEL message" lines.
 */
public class LogCapture extends AppenderSkeleton {

	/**
	 * A copy-on-write list lets logging threads append while a test thread iterates over it.
	 */
	public final List<String> lines = new CopyOnWriteArrayList<String>();

	private final Logger logger;

	public LogCapture(Class<?> loggerClass) {
		logger = Logger.getLogger(loggerClass);
		logger.addAppender(this);
	}

	public boolean contains(String text) {
		for (String line : lines) {
			if (line.contains(text)) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void append(LoggingEvent event) {
		lines.add(event.getLevel() + " " + event.getRenderedMessage());
	}

	@Override
	public void close() {
		// Without this call the appender stays on the shared logger and keeps collecting after the
		// test.
		logger.removeAppender(this);
	}

	@Override
	public boolean requiresLayout() {
		// No layout is needed, because append formats each line itself.
		return false;
	}
}
