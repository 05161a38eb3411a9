/*
 * Declares an interface with no members, so implementing it adds no behavior.
 */
package com.fenrano.api;

public interface Marker2 {}
