/*
 * Reads the named system property when run, under whatever access-control context the caller
 * supplies, and returns null when the property is unset.
 */
package com.fenrano.api;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {

    public final String propertyName;

    public SystemPropertyAction(String prop) {
        this.propertyName = prop;
    }

    @Override
    public Object run() {
        return System.getProperty(propertyName, null);
    }
}
