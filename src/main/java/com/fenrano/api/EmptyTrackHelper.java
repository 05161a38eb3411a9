/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenrano.api;

public class EmptyTrackHelper {}
