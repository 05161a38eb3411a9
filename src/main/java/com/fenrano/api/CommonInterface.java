package com.fenrano.api;

/**
 * Common base of the SDK interfaces in com.didi.commoninterfacelib; it declares no members.
 */
public interface CommonInterface {
}
