/*
 * Reflection helpers that read and write fields and find and invoke methods by name. Every failure
 * turns into a default value, null or a silent no-op instead of an exception. The plain variants
 * use getField and getMethod, which see only public members, inherited ones included. The Declared
 * variants use getDeclaredField and getDeclaredMethod, which see members of any visibility
 * declared on that exact class only, and call setAccessible first. Method lookups by argument list
 * go through argumentTypes, which derives parameter types from the runtime classes of the
 * arguments.
 */
package com.fenrano.api;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * Pass a null obj for a static field; a missing field, a non-boolean field or a null obj for
     * an instance field all return defaultValue.
     */
    public static boolean getBooleanField(Class<?> systemClass, Object obj,
                                          String fieldName, boolean defaultValue) {
        try {
            Field f = systemClass.getField(fieldName);
            return f.getBoolean(obj);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Any failure, such as a missing field, a type mismatch or a final field, leaves the field
     * unchanged without notice.
     */
    public static void setBooleanField(Class<?> systemClass, Object obj,
                                       String fieldName, boolean value){
        try {
            Field f = systemClass.getField(fieldName);
            f.setBoolean(obj,value);
        } catch (Exception e) {
        }
    }

    /**
     * Does not search superclasses, so a field inherited from a parent class is not found and
     * defaultValue is returned.
     */
    public static boolean getDeclaredBooleanField(Class<?> systemClass, Object obj,
                                                  String fieldName, boolean defaultValue) {
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.getBoolean(obj);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * setAccessible allows writing private fields of this class; failures are ignored.
     */
    public static void setDeclaredBooleanField(Class<?> systemClass, Object obj,
                                               String fieldName, boolean value){
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.setBoolean(obj,value);
        } catch (Exception e) {
        }
    }

    /**
     * Also catches LinkageError, so a class that fails to link or initialize yields null just like
     * a missing class; on success Class.forName runs the class's static initializer if it has not
     * run yet.
     */
    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (Exception e) {
        } catch (LinkageError e) {
        }
        return null;

    }

    /**
     * Field.getInt widens byte, short and char fields to int; a long or boolean field throws and
     * defaultValue is returned.
     */
    public static int getIntField(Class<?> systemClass, Object obj,
                                  String fieldName, int defaultValue) {
        try {
            Field f = systemClass.getField(fieldName);
            return f.getInt(obj);
        } catch (Exception e) {
            return defaultValue;
        }

    }

    public static void setIntField(Class<?> systemClass, Object obj,
                                   String fieldName, int value){
        try {
            Field f = systemClass.getField(fieldName);
            f.setInt(obj,value);
        } catch (Exception e) {
        }
    }

    /**
     * Field.getLong widens int and smaller integer fields, so an int field holding 7 returns 7L.
     */
    public static long getLongField(Class<?> systemClass, Object obj,
                                    String fieldName, long defaultValue) {
        try {
            Field f = systemClass.getField(fieldName);
            return f.getLong(obj);
        } catch (Exception e) {
            return defaultValue;
        }

    }

    public static void setLongField(Class<?> systemClass, Object obj,
                                    String fieldName, long value){
        try {
            Field f = systemClass.getField(fieldName);
            f.setLong(obj,value);
        } catch (Exception e) {
        }
    }

    /**
     * A field holding null returns null rather than defaultValue; a non-String value fails the
     * cast and returns defaultValue.
     */
    public static String getStringField(Class<?> systemClass, Object obj,
                                        String fieldName, String defaultValue) {
        try {
            Field f = systemClass.getField(fieldName);
            Object o = f.get(obj);
            return (String) o;

        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setStringField(Class<?> systemClass, Object obj,
                                      String fieldName, String value){
        try {
            Field f = systemClass.getField(fieldName);
            f.set(obj,value);
        } catch (Exception e) {
        }
    }

    /**
     * Same widening and defaults as getIntField, for this class's own fields of any visibility.
     */
    public static int getDeclaredIntField(Class<?> systemClass, Object obj,
                                          String fieldName, int defaultValue) {
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.getInt(obj);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setDeclaredIntField(Class<?> systemClass, Object obj,
                                           String fieldName, int value){
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.setInt(obj,value);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null both on failure and when the field holds null, so callers cannot tell the two
     * apart.
     */
    public static Object getObjectField(Class<?> systemClass, Object obj,
                                        String fieldName) {
        try {
            Field f = systemClass.getField(fieldName);
            return f.get(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as getObjectField but for this class's own fields of any visibility.
     */
    public static Object getDeclaredObjectField(Class<?> systemClass, Object obj,
                                                String fieldName) {
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(obj);
        } catch (Exception e) {
            return null;
        }
    }
    public static void setObjectField(Class<?> systemClass, Object obj,
                                      String fieldName, Object value){
        try {
            Field f = systemClass.getField(fieldName);
            f.set(obj, value);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null for no arguments, which the find methods treat as a no-argument lookup.
     * Boolean, Integer and Long map to their primitive types so methods declared with boolean, int
     * or long match. Other wrappers such as Double keep their boxed class, and a null argument
     * becomes Object.class, which matches only a parameter declared as Object. Example: ("a", 3,
     * null) gives {String.class, int.class, Object.class}.
     */
    public static Class<?>[] argumentTypes(Object... arguments) {
        if (arguments != null && arguments.length > 0) {
            int l = arguments.length;
            Class<?>[] argTypes = new Class<?>[arguments.length];
            if (l > 0) {
                for (int i = 0; i != l; ++i) {
                    Object argument = arguments[i];
                    if (argument != null) {
                        Class<?> argClass = argument.getClass();
                        if (argClass == Boolean.class) {
                            argTypes[i] = Boolean.TYPE;
                        } else if (argClass == Integer.class) {
                            argTypes[i] = Integer.TYPE;
                        } else if (argClass == Long.class) {
                            argTypes[i] = Long.TYPE;
                        } else {
                            // Lookups need the exact class, so a String argument does not match a
                            // parameter declared as CharSequence.
                            argTypes[i] = argClass;
                        }
                    } else {
                        argTypes[i] = Object.class;
                    }
                }
            }
            return argTypes;
        }
        return null;
    }

    public static long getDeclaredLongField(Class<?> systemClass, Object obj,
                                            String fieldName, long defaultValue) {
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.getLong(obj);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setDeclaredLongField(Class<?> systemClass, Object obj,
                                            String fieldName, long value){
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.setLong(obj,value);
        } catch (Exception e) {
        }
    }

    public static void setDeclaredObjectField(Class<?> systemClass, Object obj,
                                              String fieldName, Object value){
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(obj, value);
        } catch (Exception e) {
        }
    }

    public static String getDeclaredStringField(Class<?> systemClass, Object obj,
                                                String fieldName, String defaultValue) {
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            Object o = f.get(obj);
            return (String) o;

        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setDeclaredStringField(Class<?> systemClass, Object obj,
                                              String fieldName, String value){
        try {
            Field f = systemClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(obj, value);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no method matches the derived types exactly or the lookup fails; the found
     * method is made accessible so private methods can be invoked.
     */
    public static Method findDeclaredMethod(Class<?> systemClass, String methodName,
                                            Object... arguments) {
        Method method = null;
        try {
            Class<?>[] parameterTypes = argumentTypes(arguments);
            if (parameterTypes != null) {
                method = systemClass.getDeclaredMethod(methodName, parameterTypes);
            } else {
                method = systemClass.getDeclaredMethod(methodName);
            }

            if (method != null) {
                method.setAccessible(true);
            }
        } catch (Exception e) {
        }
        return method;
    }

    /**
     * Takes explicit types for calls the argument-derived types cannot express, such as a null
     * argument for a String parameter or a double parameter.
     */
    public static Method findDeclaredMethodByTypes(Class<?> systemClass, String methodName,
                                                   Class<?>... parameterTypes) {
        Method method = null;
        try {
            method = systemClass.getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
            }
        } catch (Exception e) {
        }
        return method;
    }

    /**
     * Null is returned for a failed lookup, for any exception thrown by the invoked method, and
     * for void or null-returning methods alike.
     */
    public static Object invokeDeclaredMethod(Class<?> systemClass,
                                              Object obj, String methodName,
                                              Object... arguments) {
        try {
            Method method = findDeclaredMethod(systemClass, methodName, arguments);
            if (method != null) {
                return method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The method is made accessible on every call before it is invoked on obj; any failure gives
     * null.
     */
    public static Object invokeDeclaredMethodObj(Class<?> systemClass,
                                                 Object obj, Method method,
                                                 Object... arguments) {
        try {
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Searches public methods, inherited ones included; null when none matches the derived types
     * exactly.
     */
    public static Method findMethod(Class<?> systemClass, String methodName,
                                    Object... arguments) {
        try {
            Method method;
            Class<?>[] parameterTypes = argumentTypes(arguments);
            if (parameterTypes != null) {
                method = systemClass.getMethod(methodName, parameterTypes);
            } else {
                method = systemClass.getMethod(methodName);
            }
            return method;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A null or void result fails when unboxed and, like a lookup or invocation failure, returns
     * defaultValue; unlike the other helpers it prints the stack trace.
     */
    public static boolean invokeDeclaredBooleanMethod(Class<?> systemClass, Object obj,
                                                      String methodName, boolean defaultValue,
                                                      Object... arguments) {
        try {
            Method method = findDeclaredMethod(systemClass, methodName, arguments);
            if (method != null) {
                return (Boolean) method.invoke(obj, arguments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Returns null when no public method has exactly these parameter types.
     */
    public static Method findMethodByTypes(Class<?> systemClass, String methodName,
                                           Class<?>... parameterTypes) {
        try {
            return systemClass.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A failure and a null or void result both give null.
     */
    public static Object invokePublicMethod(Class<?> systemClass,
                                            Object obj, String methodName,
                                            Object... arguments) {
        try {
            Method method = findMethod(systemClass, methodName, arguments);
            if (method != null) {
                return method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A result that is null or not an Integer fails the cast or unboxing and returns defaultValue.
     */
    public static int invokeDeclaredIntMethod(Class<?> systemClass, Object obj,
                                              String methodName, int defaultValue,
                                              Object... arguments) {
        try {
            Method method = findDeclaredMethod(systemClass, methodName, arguments);
            if (method != null) {
                return (Integer) method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Does not call setAccessible, so a non-public method, or a public one in an inaccessible
     * class, fails and returns null.
     */
    public static Object invokePublicMethodObj(Class<?> systemClass,
                                               Object obj, Method method,
                                               Object... arguments) {
        try {
            if (method != null) {
                return method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A null result is returned as null, not defaultValue; a non-String result returns
     * defaultValue.
     */
    public static String invokeDeclaredStringMethod(Class<?> systemClass, Object obj,
                                                    String methodName, String defaultValue,
                                                    Object... arguments) {
        try {
            Method method = findDeclaredMethod(systemClass, methodName, arguments);
            if (method != null) {
                return (String) method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Public-method counterpart of invokeDeclaredBooleanMethod, without printing failures.
     */
    public static boolean invokePublicBooleanMethod(Class<?> systemClass, Object obj,
                                                    String methodName, boolean defaultValue,
                                                    Object... arguments) {
        try {
            Method method = findMethod(systemClass, methodName, arguments);
            if (method != null) {
                return (Boolean) method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Same result rules as invokeDeclaredIntMethod, for public methods including inherited ones.
     */
    public static int invokePublicIntMethod(Class<?> systemClass, Object obj,
                                            String methodName, int defaultValue,
                                            Object... arguments) {
        try {
            Method method = findMethod(systemClass, methodName, arguments);
            if (method != null) {
                return (Integer) method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Null results pass through as null; a failed lookup or a non-String result gives
     * defaultValue.
     */
    public static String invokePublicStringMethod(Class<?> systemClass, Object obj,
                                                  String methodName, String defaultValue,
                                                  Object... arguments) {
        try {
            Method method = findMethod(systemClass, methodName, arguments);
            if (method != null) {
                return (String) method.invoke(obj, arguments);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }
}
