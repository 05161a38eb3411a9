package com.fenrano.api;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This factory returns a log4j logger defined by the passed name.
 */
public class Log4jLoggerFactory implements LoggerFactory2 {

  /**
   * Logger class to wrap log4j logger for thin logging abstraction.
   */
  public static class Log4jLogger extends Logger5 {

    /**
     * Every method delegates directly to this log4j logger with no extra filtering.
     */
    public final Logger logger;

    /**
     * Creates a new logger wrapping the passed log4j logger.
     *
     * @param logger log4j logger
     */
    public Log4jLogger(Logger logger) {
      this.logger = logger;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(String message) {
      logger.warn(message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void warn(String message, Throwable t) {
      // The cause is passed as log4j's second argument so its stack trace is logged with the
      // message.
      logger.warn(message, t);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(String message) {
      logger.debug(message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void debug(String message, Throwable t) {
      logger.debug(message, t);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(String message) {
      logger.error(message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void error(String message, Throwable t) {
      logger.error(message, t);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void info(String message) {
      logger.info(message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void info(String message, Throwable t) {
      logger.info(message, t);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDebugEnabled() {
      return logger.isDebugEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isErrorEnabled() {
      // log4j Logger has no isErrorEnabled, isFatalEnabled or isWarnEnabled, so these levels are
      // checked with isEnabledFor.
      return logger.isEnabledFor(Level.ERROR);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isFatalEnabled() {
      return logger.isEnabledFor(Level.FATAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isInfoEnabled() {
      return logger.isInfoEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isWarnEnabled() {
      return logger.isEnabledFor(Level.WARN);
    }
  }

  @Override
  public Logger5 getLogger(String name) {
    // log4j returns the same Logger for the same name, but each call builds a new wrapper around
    // it.
    return new Log4jLogger(Logger.getLogger(name));
  }
}
