/*
 * Singleton NxLogger that skips log4j configuration and prints "[LEVEL] : message" lines: debug
 * and info go to standard output, and warn, error and fatal go to standard error. It overrides
 * only the full-form methods, and the shorter overloads inherited from NxLoggerBase reach them by
 * dynamic dispatch.
 */
package com.nx.commons.lang.external.logger.core;

import com.nx.commons.lang.external.logger.NxLogger;

import java.io.PrintStream;

public class NxSystemOutLogger extends NxLoggerBase {

    /**
     * The streams are captured when the class loads, so a later System.setOut or System.setErr
     * does not redirect these lines.
     */
    private static final PrintStream psOut = System.out;
    private static final PrintStream psErr = System.err;

    private static final NxLogger instance = new NxSystemOutLogger();

    private NxSystemOutLogger() {
        super(NxSystemOutLogger.class);
    }

    /**
     * The class argument is ignored, so every caller gets the same instance.
     */
    public static NxLogger getLogger(Class<?> loggerClass) {
        return instance;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void debug(String msg, Object... params) {
        out("DEBUG", msg, params);
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void info(String msg, Object... params) {
        out("INFO", msg, params);
    }

    @Override
    public void warn(String msg, Throwable tx, Object... params) {
        err("WARN", msg, tx, params);
    }

    @Override
    public void error(String msg, Throwable tx, Object... params) {
        err("ERROR", msg, tx, params);
    }

    @Override
    public void fatal(String msg, Throwable tx, Object... params) {
        err("FATAL", msg, tx, params);
    }

    private void out(String type, String msg, Object... params) {
        psOut.println("[" + type + "] : " + LogMsgBuilder.buildMsg(msg, params));
    }

    private void err(String type, String msg, Throwable tx, Object... params) {
        psErr.println("[" + type + "] : " + LogMsgBuilder.buildMsg(msg, params));
        if (tx == null) {
            return;
        }
        // printStackTrace writes to the current System.err, which may differ from psErr.
        tx.printStackTrace();
    }
}
