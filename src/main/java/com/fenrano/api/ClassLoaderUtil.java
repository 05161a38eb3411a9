/*
 * Loads a class by name and rethrows a missing class as an unchecked NoClassDefFoundError whose
 * cause is the original ClassNotFoundException.
 */
package com.fenrano.api;

public class ClassLoaderUtil {
    public static Class classA;
    public static Class classB;

    public static Class forName(String name) {
        try {
            Class loaded = Class.forName(name);
            return loaded;
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }
}
