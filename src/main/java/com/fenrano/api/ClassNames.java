package com.fenrano.api;

/**
 * Class loading and short class names for messages.
 */
public final class ClassNames {

    /**
     * Loads through the thread's context class loader first, then through this class's loader.
     */
    public static Class loadClass(String className) throws ClassNotFoundException {
        ClassLoader ctcl = Thread.currentThread().getContextClassLoader();
        if (ctcl != null) {
            try {
                return Class.forName(className, true, ctcl);
            } catch (ClassNotFoundException | SecurityException e) {
                // falls back to this class's loader
            }
        }
        return Class.forName(className);
    }

    /**
     * The name without the "java.lang." and "java.util." packages; arrays end in "[]", e.g.
     * "String[]".
     */
    public static String shortName(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (cls.isArray()) {
            return shortName(cls.getComponentType()) + "[]";
        }
        String name = cls.getName();
        if (name.startsWith("java.lang.") || name.startsWith("java.util.")) {
            String rest = name.substring(10);
            if (rest.indexOf('.') == -1) {
                return rest;
            }
        }
        return name;
    }

    /**
     * "Null" for null, else the short name of the object's class.
     */
    public static String shortNameOfObject(Object obj) {
        return obj == null ? "Null" : shortName(obj.getClass());
    }
}
