/*
 * Declares logging at five levels: debug, info, warn, error and fatal. Warn, error and fatal also
 * take a Throwable, with or without parameters. Only debug and info have an enabled check, which
 * lets callers skip building parameters that would be dropped.
 */
package com.nx.commons.lang.external.logger;

/**
 * Logger whose messages may hold {n} placeholders, filled from params by position.
 */
public interface NxLogger {

    boolean isDebugEnabled();

    void debug(String msg);

    void debug(String msg, Object... params);

    boolean isInfoEnabled();

    void info(String msg);

    void info(String msg, Object... params);

    void warn(String msg);

    void warn(String msg, Object... params);

    void warn(String msg, Throwable tx);

    void warn(String msg, Throwable tx, Object... params);

    void error(String msg);

    void error(String msg, Object... params);

    void error(String msg, Throwable tx);

    void error(String msg, Throwable tx, Object... params);

    void fatal(String msg);

    void fatal(String msg, Object... params);

    void fatal(String msg, Throwable tx);

    void fatal(String msg, Throwable tx, Object... params);
}
