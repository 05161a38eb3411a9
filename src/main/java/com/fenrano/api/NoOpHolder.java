/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenrano.api;

public final class NoOpHolder {}
