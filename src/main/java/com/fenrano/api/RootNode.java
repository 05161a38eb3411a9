package com.fenrano.api;

/**
 * An expression naming a top-level variable, where a chain like root.a.b starts.
 */
public abstract class RootNode extends JsonNode {
}
