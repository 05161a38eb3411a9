package com.fenrano.api;

import java.io.IOException;

/**
 * An element of a parsed template (directive, text block, interpolation ...), linked to its
 * parent and its child elements.
 */
public abstract class BaseNode {
    public BaseNode parent;
    // Position of this element among its parent's children.
    public int index;
    public BaseNode[] children;
    public int childCount;

    public abstract int getChildCount();

    public abstract ChildNode getChildRole(int index);

    public abstract Object getChild(int index);

    /**
     * The directive name or symbol shown in tree dumps, e.g. "#return".
     */
    public abstract String getSymbol();

    /**
     * The element as template source; with withBrackets the directive's brackets are included.
     */
    public abstract String toMarkup(boolean withBrackets);

    /**
     * Runs the element, writing its output to the environment's output.
     */
    public abstract void execute(ConfigContext env) throws TemplateRuntimeException, IOException;

    public boolean isInline() {
        return false;
    }

    public boolean isTraceable() {
        return false;
    }

    public boolean isBlockRepeater() {
        return false;
    }

    public BaseNode getParent() {
        return parent;
    }

    /**
     * The next child of the same parent, or null for the last child and for the root.
     */
    public BaseNode getNextSibling() {
        BaseNode p = parent;
        if (p == null || p.children == null || index + 1 >= p.childCount) {
            return null;
        }
        return p.children[index + 1];
    }
}
