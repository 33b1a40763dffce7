/*
 * NxLoggerBase variant bound to the log4j logger for a class.
 */
package com.nx.commons.lang.external.logger.core;

public class DefaultLogger extends NxLoggerBase {


    public DefaultLogger(Class<?> loggerClass) {
        super(loggerClass);
    }

}
