package com.fenrano.api;

/**
 * Declares no members, so instances carry no state.
 */
public class EmptyTypeHolder {
    // do nothing
}
