package com.fenrano.api;

/**
 * Resolves a class name to a Java class.
 */
public interface ClassResolver {

    /**
     * Interface fields are implicitly public, static and final, so these three resolvers are
     * single shared instances created when the interface is initialised.
     */
    ClassResolver PRIMARY = new DefaultClassResolver();

    public static final ClassResolver SECONDARY = new RestrictedClassResolver();

    public static final ClassResolver TERTIARY = new StrictClassResolver();

    /**
     * Resolves the class name to a Java class.
     *
     * @param className the class name to resolve.
     * @param env the caller's environment
     * @param template the document where the class name occurs.
     *
     * @throws TemplateRuntimeException if the class can't be resolved.
     */
    Class resolveClass(String className, ConfigContext env, XmlDocument template)
            throws TemplateRuntimeException;

}
