/*
 * Abstract checked exception base whose fillInStackTrace does nothing but return itself, so no
 * subclass instance captures stack frames.
 */
package com.fenrano.api;

/**
 * Exception that never records a stack trace.
 */
public abstract class StacklessException extends Exception {
	public static final boolean runningInTest = System.getProperty("surefire.test.class.path") != null;
	public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

	public StacklessException() {
	}

	public StacklessException(Throwable cause) {
		super(cause);
	}

	@Override
	public synchronized final Throwable fillInStackTrace() {
		// The Throwable constructors call this method, and being final it stops subclasses from
		// turning stack capture back on.
		return this;
	}
}
