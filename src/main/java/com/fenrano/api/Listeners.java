/*
 * Groups two callback interfaces: an argument-less init notification and a log sink that takes a
 * level, a message and a Throwable.
 */
package com.fenrano.api;

public class Listeners {
	
	public static interface InitListener {
		public void init();
	}
	
	public static interface LogListener {
		public void log(int level, String message, Throwable error);
	}
}
