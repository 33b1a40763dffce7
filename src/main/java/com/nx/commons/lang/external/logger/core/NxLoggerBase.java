/*
 * Adapts a log4j Logger to NxLogger. The shorter overloads fill in a null throwable and null
 * parameters and call the full form. The full form formats the pattern through LogMsgBuilder and
 * passes the result to log4j. Subclasses only choose how the Logger is looked up.
 */
package com.nx.commons.lang.external.logger.core;

import com.nx.commons.lang.external.logger.NxLogger;

import org.apache.log4j.Logger;

public abstract class NxLoggerBase implements NxLogger {

    protected final Logger logger;

    protected NxLoggerBase(Class<?> loggerClass) {
        // log4j returns one shared Logger per name, so many wrappers for one class write through
        // the same logger.
        logger = Logger.getLogger(loggerClass);
    }

    protected NxLoggerBase(String name){
        logger = Logger.getLogger(name);
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }

    @Override
    public void debug(String msg) {
        // The null parameter array makes LogMsgBuilder return the text as is, so single-argument
        // calls never parse braces.
        debug(msg, (Object[])null);
    }

    @Override
    public void debug(String msg, Object... params) {
        // Checked before formatting, so disabled debug output costs no message building.
        if (!isDebugEnabled()) {
            return;
        }
        logger.debug(LogMsgBuilder.buildMsg(msg, params));
    }

    @Override
    public boolean isInfoEnabled() {
        return logger.isInfoEnabled();
    }

    @Override
    public void info(String msg) {
        info(msg, (Object[])null);
    }

    @Override
    public void info(String msg, Object... params) {
        if (!isInfoEnabled()) {
            return;
        }
        logger.info(LogMsgBuilder.buildMsg(msg, params));
    }

    @Override
    public void warn(String msg) {
        warn(msg, (Throwable)null, (Object[])null);
    }

    @Override
    public void warn(String msg, Object... params) {
        warn(msg, (Throwable)null, params);
    }

    @Override
    public void warn(String msg, Throwable tx) {
        warn(msg, tx, (Object[])null);
    }

    @Override
    public void warn(String msg, Throwable tx, Object... params) {
        // Unlike debug and info, warn, error and fatal format the message without checking the
        // level first. log4j then drops the message if the level is disabled, and prints tx's
        // stack trace when tx is not null.
        logger.warn(LogMsgBuilder.buildMsg(msg, params), tx);
    }

    @Override
    public void error(String msg) {
        error(msg, (Throwable)null, (Object[])null);
    }

    @Override
    public void error(String msg, Object... params) {
        error(msg, (Throwable)null, params);
    }

    @Override
    public void error(String msg, Throwable tx) {
        error(msg, tx, (Object[])null);
    }

    @Override
    public void error(String msg, Throwable tx, Object... params) {
        logger.error(LogMsgBuilder.buildMsg(msg, params), tx);
    }

    @Override
    public void fatal(String msg) {
        fatal(msg, (Throwable)null, (Object[])null);
    }

    @Override
    public void fatal(String msg, Object... params) {
        fatal(msg, (Throwable)null, params);
    }

    @Override
    public void fatal(String msg, Throwable tx) {
        fatal(msg, tx, (Object[])null);
    }

    @Override
    public void fatal(String msg, Throwable tx, Object... params) {
        logger.fatal(LogMsgBuilder.buildMsg(msg, params), tx);
    }
}
