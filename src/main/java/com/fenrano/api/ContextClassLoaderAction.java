/*
 * Returns the current thread's context class loader as a PrivilegedAction; run never reads the
 * stored owner.
 */
package com.fenrano.api;

import java.security.PrivilegedAction;

public class ContextClassLoaderAction implements PrivilegedAction {

    public final ClassLoaderHolder owner;

    public ContextClassLoaderAction(ClassLoaderHolder owner)
    {
        this.owner=owner;
    }

    @Override
    public Object run() {
        return Thread.currentThread().getContextClassLoader();
    }
}
