/*
 * NxLoggerBase variant that looks up the log4j logger by name instead of by class.
 */
package com.nx.commons.lang.external.logger.core;

public class NameLogger extends NxLoggerBase {
    public NameLogger(String name) {
        super(name);
    }
}
