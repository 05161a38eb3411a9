/*
 * An empty class; TestSuiteRunner.RunNotifier takes one as a parameter that it ignores.
 */
package com.fenrano.api;

public class RunListenerMarker {
}
