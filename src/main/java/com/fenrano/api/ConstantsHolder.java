/*
 * An empty final class with no fields, constructors or methods.
 */
package com.fenrano.api;

public final class ConstantsHolder {}
