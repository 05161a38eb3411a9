package com.fenrano.api;

/**
 * Discards every message. Every isXEnabled check returns false, so callers that guard on them skip
 * building messages altogether.
 */
public final class NoOpLogger extends Logger5 {
	    @Override
	    public void warn(String str) {
	    }

	    @Override
	    public void warn(String str, Throwable th) {
	    }

	    @Override
	    public void error(String str) {
	    }

	    @Override
	    public void error(String str, Throwable th) {
	    }

	    @Override
	    public void debug(String str) {
	    }

	    @Override
	    public void debug(String str, Throwable th) {
	    }

	    @Override
	    public void info(String str) {
	    }

	    @Override
	    public void info(String str, Throwable th) {
	    }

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
