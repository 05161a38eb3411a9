/*
 * Bridges the program's Logger5 abstraction to Apache Commons Logging: getLogger looks up a
 * Commons Log by name and wraps it in an adapter whose methods each forward to the Log call of the
 * same level and argument shape.
 */
package com.fenrano.api;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CommonsLoggerFactory implements LoggerFactory2 {

	@Override
	public Logger5 getLogger(String name) {
		// Each call allocates a new adapter, even when the same name is requested again.
		return new CommonsLogAdapter(LogFactory.getLog(name));
	}

	public static class CommonsLogAdapter extends Logger5 {
		/**
		 * The wrapped Commons log; every message and level check is passed to it unchanged, with
		 * no filtering of its own.
		 */
		public final Log log;

		public CommonsLogAdapter(Log log) {
			this.log = log;
		}

		@Override
		public void warn(String msg) {
			log.warn(msg);
		}

		@Override
		public void warn(String msg, Throwable cause) {
			log.warn(msg, cause);
		}

		@Override
		public void debug(String msg) {
			log.debug(msg);
		}

		@Override
		public void debug(String msg, Throwable cause) {
			log.debug(msg, cause);
		}

		@Override
		public void error(String msg) {
			log.error(msg);
		}

		@Override
		public void error(String msg, Throwable cause) {
			log.error(msg, cause);
		}

		@Override
		public void info(String msg) {
			log.info(msg);
		}

		@Override
		public void info(String msg, Throwable cause) {
			log.info(msg, cause);
		}

		@Override
		public boolean isDebugEnabled() {
			return log.isDebugEnabled();
		}

		@Override
		public boolean isErrorEnabled() {
			return log.isErrorEnabled();
		}

		@Override
		public boolean isFatalEnabled() {
			return log.isFatalEnabled();
		}

		@Override
		public boolean isInfoEnabled() {
			return log.isInfoEnabled();
		}

		@Override
		public boolean isWarnEnabled() {
			return log.isWarnEnabled();
		}
	}
}
