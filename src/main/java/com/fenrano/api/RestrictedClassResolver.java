/*
 * Loads classes by name and refuses the three FreeMarker utility classes named in the code by
 * throwing classNotAllowed. The ObjectConstructor and Execute classes are loaded once and kept in
 * ClassLoaderUtil.classA and classB. Later calls compare against their getName() values, while
 * JythonRuntime is compared as a plain string and never loaded.
 */
package com.fenrano.api;

/**
 * A {@link ClassResolver} that allows only limited set of classes to be resolved.
 */
public final class RestrictedClassResolver implements ClassResolver {

    @Override
    public Class resolveClass(final String className, ConfigContext configContext, XmlDocument xmlDocument) throws TemplateRuntimeException {
        // the restricted classes are looked up lazily and cached
        Class objectConstructorClass = ClassLoaderUtil.classA;
        if (objectConstructorClass == null) {
            objectConstructorClass = ClassLoaderUtil.forName("freemarker.template.utility.ObjectConstructor");
            ClassLoaderUtil.classA = objectConstructorClass;
        }
        if (!className.equals(objectConstructorClass.getName())) {
            Class executeClass = ClassLoaderUtil.classB;
            if (executeClass == null) {
                executeClass = ClassLoaderUtil.forName("freemarker.template.utility.Execute");
                ClassLoaderUtil.classB = executeClass;
            }
            if (!className.equals(executeClass.getName())
                    && !className.equals("freemarker.template.utility.JythonRuntime")) {
                try {
                    return ClassNames.loadClass(className);
                } catch (ClassNotFoundException ex) {
                    throw new ClassLoadException(ex, configContext);
                }
            }
        }
        throw ClassErrors.classNotAllowed(className, configContext);
    }
}
