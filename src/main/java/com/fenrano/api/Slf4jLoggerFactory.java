/*
 * Adapts SLF4J loggers to the Logger5 abstraction. getLogger wraps a location-aware SLF4J logger
 * so that each call passes the wrapper's class name to the backend. Any other logger gets a plain
 * wrapper that forwards each call to the matching level method. In both wrappers fatal counts as
 * enabled exactly when error is enabled. cachedClass is static state shared with the
 * location-aware wrapper, whose static initializer reads it and fills it in when it is empty.
 */
package com.fenrano.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.spi.LocationAwareLogger;

public class Slf4jLoggerFactory implements LoggerFactory2 {

    @Override
    public Logger5 getLogger(String name) {
        Logger logger = LoggerFactory.getLogger(name);
        // The check runs on every call and builds a new wrapper each time; nothing is cached per
        // name here.
        return logger instanceof LocationAwareLogger ? new LocationAwareSlf4jLogger((LocationAwareLogger) logger)
                : new BasicSlf4jLogger(logger);
    }

    public static final class LocationAwareSlf4jLogger extends Logger5 {

        public final LocationAwareLogger logger;

        public LocationAwareSlf4jLogger(LocationAwareLogger logger) {
            this.logger = logger;
        }

        @Override
        public void warn(String message) {
            // Passing a null Throwable sends each single-argument method through the same log call
            // as its two-argument form.
            warn(message, null);
        }

        @Override
        public void warn(String message, Throwable t) {
            // The arguments are marker, caller class name, level, message, format arguments and
            // throwable. Here there is no marker and no format arguments, and loggerClassName
            // marks which stack frames belong to the wrapper.
            logger.log(null, loggerClassName, LocationAwareLogger.WARN_INT, message, null, t);
        }

        @Override
        public void debug(String message) {
            debug(message, null);
        }

        @Override
        public void debug(String message, Throwable t) {
            logger.log(null, loggerClassName, LocationAwareLogger.DEBUG_INT, message, null, t);
        }

        @Override
        public void error(String message) {
            error(message, null);
        }

        @Override
        public void error(String message, Throwable t) {
            logger.log(null, loggerClassName, LocationAwareLogger.ERROR_INT, message, null, t);
        }

        @Override
        public void info(String message) {
            info(message, null);
        }

        @Override
        public void info(String message, Throwable t) {
            logger.log(null, loggerClassName, LocationAwareLogger.INFO_INT, message, null, t);
        }

        @Override
        public boolean isDebugEnabled() {
            return logger.isDebugEnabled();
        }

        @Override
        public boolean isErrorEnabled() {
            return logger.isErrorEnabled();
        }

        @Override
        public boolean isFatalEnabled() {
            // SLF4J has no fatal level, so the error check stands in.
            return logger.isErrorEnabled();
        }

        @Override
        public boolean isInfoEnabled() {
            return logger.isInfoEnabled();
        }

        @Override
        public boolean isWarnEnabled() {
            return logger.isWarnEnabled();
        }

        /**
         * Assigned once in the static block below. Because it is final, later changes to
         * cachedClass do not affect it.
         */
        public static final String loggerClassName;

        static {
            // A class already stored in cachedClass is used as-is. Otherwise this wrapper class
            // itself is used, so the backend skips its frames when finding the call site.
            Class cls = cachedClass;
            if (cls == null) {
                cls = LocationAwareSlf4jLogger.class;
                // Storing the class here means later readers of cachedClass see this wrapper
                // class.
                cachedClass = cls;
            }
            loggerClassName = cls.getName();
        }
    }

    public static class BasicSlf4jLogger extends Logger5 {

        public final Logger logger;

        public BasicSlf4jLogger(Logger logger) {
            this.logger = logger;
        }

        @Override
        public void warn(String message) {
            logger.warn(message);
        }

        @Override
        public void warn(String message, Throwable t) {
            logger.warn(message, t);
        }

        @Override
        public void debug(String message) {
            logger.debug(message);
        }

        @Override
        public void debug(String message, Throwable t) {
            logger.debug(message, t);
        }

        @Override
        public void error(String message) {
            logger.error(message);
        }

        @Override
        public void error(String message, Throwable t) {
            logger.error(message, t);
        }

        @Override
        public void info(String message) {
            logger.info(message);
        }

        @Override
        public void info(String message, Throwable t) {
            logger.info(message, t);
        }

        @Override
        public boolean isDebugEnabled() {
            return logger.isDebugEnabled();
        }

        @Override
        public boolean isErrorEnabled() {
            return logger.isErrorEnabled();
        }

        @Override
        public boolean isFatalEnabled() {
            return logger.isErrorEnabled();
        }

        @Override
        public boolean isInfoEnabled() {
            return logger.isInfoEnabled();
        }

        @Override
        public boolean isWarnEnabled() {
            return logger.isWarnEnabled();
        }
    }

    /**
     * Null until the static initializer above, or other code, assigns it.
     */
    public static Class cachedClass;

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
     * keeps the original as its cause, so callers need no throws clause.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, which is why the result is cast back before it is
            // thrown.
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }
}
