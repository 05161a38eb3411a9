/*
 * Loads the named class through ClassNames.loadClass, ignoring template, and turns a
 * ClassNotFoundException into a ClassLoadException that carries env.
 */
package com.fenrano.api;

/**
 * Resolves any class name that can be loaded.
 */
public final class DefaultClassResolver implements ClassResolver {
    @Override
    public Class resolveClass(String className, ConfigContext env, XmlDocument template) throws TemplateRuntimeException {
        try {
            return ClassNames.loadClass(className);
        } catch (ClassNotFoundException e) {
            throw new ClassLoadException(e, env);
        }
    }
}
