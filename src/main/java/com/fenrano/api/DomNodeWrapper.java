package com.fenrano.api;

import org.w3c.dom.Node;

/**
 * Value that wraps one W3C DOM node.
 */
public abstract class DomNodeWrapper implements BaseSource {
    public final Node node;

    public DomNodeWrapper(Node node) {
        this.node = node;
    }

    public abstract String getNodeName();

    public abstract boolean isEmpty();
}
