package com.fenrano.api;

import java.security.AccessController;

/**
 * Owner of the privileged lookups: reads the calling thread's context class loader.
 */
public class ClassLoaderHolder {
    public ClassLoader getContextClassLoader() {
        return (ClassLoader) AccessController.doPrivileged(new ContextClassLoaderAction(this));
    }
}
