/*
 * Keeps a prefix-to-namespace-URI map for XPath evaluation. Callers add entries directly or
 * through the registerNamespace function. Reads and writes lock on the map itself, and a clone
 * gets its own unsealed copy of the map.
 */
package com.fenrano.api;

import java.util.HashMap;
import java.util.List;

public class XPathNamespaceContext
        implements 
                XPathFunction, Cloneable {

    public boolean sealed;

    public HashMap namespaces;

    public XPathNamespaceContext() {
        super();
        namespaces = new HashMap();
        // Pre-registers the empty prefix (mapped to an empty string) and the reserved xml prefix
        // with the standard XML namespace URI.
        namespaces.put("", ""); 
        namespaces.put("xml", "http://www.w3.org/XML/1998/namespace"); 
        sealed = false;
    }

    @Override
    public Object registerNamespace(List args) throws JsonException {
        // Exactly two arguments are required; both are then cast to String, so other argument
        // types throw ClassCastException.
        if (args.size()!=2) throw new JsonException("_registerNamespace(prefix, uri) requires two arguments");

        String prefix  = (String)args.get(0);
        String uri     = (String)args.get(1);

        addNamespace(prefix, uri);

        return XPathEmptyValue.EMPTY_VALUE;
    }

    @Override
    public Object clone() {
        try {
            XPathNamespaceContext c = (XPathNamespaceContext) super.clone();
            // The clone gets its own HashMap, so adding entries to one context does not affect the
            // other, and its synchronized blocks lock a different object.
            c.namespaces = (HashMap) namespaces.clone();
            c.sealed=false;
            return c;
        } catch (CloneNotSupportedException ex) {
            throw new Error();
        }
    }

    public boolean isSealed() {
        return sealed;
    }

    public void seal() {
        // Sealing is one-way on this instance; only a clone starts unsealed again.
        if (!sealed) sealed=true;
    }


    public void addNamespace(String prefix, String namespace) {
        synchronized (namespaces) {
            namespaces.put(prefix, namespace);
        }
    }


    public String getNamespaceUri(String prefix) {
        synchronized (namespaces) {
            // Returns null for an unregistered prefix.
            return (String) namespaces.get(prefix);
        }
    }
}
