/*
 * Maps namespace prefixes to URIs by asking the current ConfigContext on each lookup, so results
 * follow whichever context is current then. The node argument is ignored, no base identifier is
 * given, and null prefixes are not handled.
 */
package com.fenrano.api;

import org.apache.xml.utils.PrefixResolver;
import org.w3c.dom.Node;

/**
 * Resolves namespace prefixes through ConfigContext; the prefix "D" has its own namespace.
 */
public final class NamespaceResolver implements  PrefixResolver{

  @Override
  public String getNamespaceForPrefix(String prefix) {
    if (prefix.equals("D")) {
      return ConfigContext.getCurrent().getDNamespace();
    } else {
      return ConfigContext.getCurrent().getNamespace(prefix);
    }
  }

  @Override
  public String getNamespaceForPrefix(String prefix, Node context) {
    return getNamespaceForPrefix(prefix);
  }

  @Override
  public String getBaseIdentifier() {
    return null;
  }

  @Override
  public boolean handlesNullPrefixes() {
    return false;
  }
}
