/*
 * Contract for turning any object into a ValueTree, failing with JsonException.
 */
package com.fenrano.api;

public interface ValueConverter extends BaseResolver {


    public abstract ValueTree convert(Object object) throws JsonException;
}
