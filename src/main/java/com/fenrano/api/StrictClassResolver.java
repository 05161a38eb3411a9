/*
 * Every lookup throws the error that ClassErrors.classNotAllowed builds for that name and
 * environment.
 */
package com.fenrano.api;

/**
 * Resolves no class at all.
 */
public final class StrictClassResolver implements ClassResolver {
    @Override
    public Class resolveClass(String className, ConfigContext env, XmlDocument template) throws TemplateRuntimeException {
        throw ClassErrors.classNotAllowed(className, env);
    }
}
