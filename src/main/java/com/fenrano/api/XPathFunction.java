package com.fenrano.api;

import java.util.List;

/**
 * The namespace table of the XPath support, callable from templates to bind a prefix to a URI.
 */
public interface XPathFunction {
    Object registerNamespace(List args) throws JsonException;
}
