/*
 * Configures log4j and hands out NxLogger wrappers. Loading the class installs a console-only INFO
 * setup. initLogger and initAppLogger then register observers with NxConfigProvider that
 * reconfigure log4j from a "logger" properties file whenever the provider calls them. getLogger
 * creates a new wrapper on every call, keyed by class or by name.
 */
package com.nx.commons.lang.external.logger;

import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.logger.core.DefaultLogger;
import com.nx.commons.lang.external.logger.core.NameLogger;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;

public class NxLoggerFactory {

    static {
        initDefaultLogger();
    }

    private NxLoggerFactory() {
    }

    public static void initLogger() {

        // The observer's initialize just calls reload, so the first load and later reloads apply a
        // file the same way. A configure failure is logged here rather than thrown to the
        // provider.
        NxConfigProvider.initializeCommonConfig("logger", new NxConfigObserver() {

            @Override
            public void initialize(File localConfigFile) {
                reload(localConfigFile);
            }

            @Override
            public void reload(File localConfigFile) {
                try {
                    PropertyConfigurator.configure(localConfigFile.getAbsolutePath());
                } catch (Exception e) {
                    getLogger(NxLoggerFactory.class).error("initial common logger failed.", e);
                }
            }
        });
        // Logged once initializeCommonConfig returns, whether or not the observer logged a
        // failure.
        getLogger(NxLoggerFactory.class).info("initial common logger success.");
    }

    public static void initAppLogger() {
        // Same observer as in initLogger, registered through initializeConfig instead of
        // initializeCommonConfig.
        NxConfigProvider.initializeConfig("logger", new NxConfigObserver() {

            @Override
            public void initialize(File localConfigFile) {
                reload(localConfigFile);
            }

            @Override
            public void reload(File localConfigFile) {
                try {
                    PropertyConfigurator.configure(localConfigFile.getAbsolutePath());
                } catch (Exception e) {
                    getLogger(NxLoggerFactory.class).error("initial app logger failed.", e);
                }
            }
        });
        getLogger(NxLoggerFactory.class).info("initial app logger success.");
    }

    private static void initDefaultLogger() {
        Properties prop = new Properties();
        prop.put("log4j.rootLogger", "INFO, console");
        prop.put("log4j.appender.console", "org.apache.log4j.ConsoleAppender");
        prop.put("log4j.appender.console.Target", "System.out");
        prop.put("log4j.appender.console.layout", "org.apache.log4j.PatternLayout");
        // Each line holds a millisecond timestamp, the level padded to five characters, the thread
        // name, the last three parts of the logger name, and then the message.
        prop.put("log4j.appender.console.layout.ConversionPattern", "[%d{yyyy-MM-dd HH:mm:ss SSS} %-5p] [%t] %c{3} - %m%n");
        PropertyConfigurator.configure(prop);

        getLogger(NxLoggerFactory.class).info("initial default logger success.");
    }

    public static NxLogger getLogger(Class<?> loggerClass) {
        return new DefaultLogger(loggerClass);
    }

    public static NxLogger getLogger(String loggerName){
        return new NameLogger(loggerName);
    }


}
