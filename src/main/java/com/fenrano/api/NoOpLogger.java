/*
 * Logger5 implementation that silently discards every message, with or without a Throwable, at
 * every level, and reports every level as disabled, fatal included.
 */
package com.fenrano.api;

public final class NoOpLogger extends Logger5 {
	    @Override
	    public void warn(String message) {
	    }

	    @Override
	    public void warn(String message, Throwable t) {
	    }

	    @Override
	    public void error(String message) {
	    }

	    @Override
	    public void error(String message, Throwable t) {
	    }

	    @Override
	    public void debug(String message) {
	    }

	    @Override
	    public void debug(String message, Throwable t) {
	    }

	    @Override
	    public void info(String message) {
	    }

	    @Override
	    public void info(String message, Throwable t) {
	    }

	    /**
	     * Returning false lets callers that check a level first skip building the message at all.
	     */
	    @Override
	    public boolean isDebugEnabled() {
	        return false;
	    }

	    @Override
	    public boolean isInfoEnabled() {
	        return false;
	    }

	    @Override
	    public boolean isWarnEnabled() {
	        return false;
	    }

	    @Override
	    public boolean isErrorEnabled() {
	        return false;
	    }

	    @Override
	    public boolean isFatalEnabled() {
	        return false;
	    }

}
