/*
 * Wraps Java reflection to call methods, read public static fields and create objects by name,
 * opening non-public methods with setAccessible before invoking them. Most lookups build the
 * parameter types from the runtime classes of the given arguments, so the target must declare
 * exactly those types. Some helpers throw on any failure, while callLongMethod, callMethodToString
 * and invokeMethodWithFallbackInt return 0, an empty string or the caller's default instead.
 */
package com.fenrano.api;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {
    public static Object invokeMethod(Object callee, String methodName, Object... args) throws Exception {
        Class<?> cls = callee.getClass();
        final Class<?>[] types = new Class[args.length];
        // A null argument throws NullPointerException on getClass. Only Integer is mapped to its
        // primitive, so a Long argument matches only a parameter declared Long, not long.
        for (int i = 0, length = args.length; i < length; i++) {
            types[i] = args[i].getClass();
            if (types[i] == Integer.class) {
                types[i] = int.class;
            }
        }

        // getDeclaredMethod searches only the callee's own runtime class, not its superclasses;
        // NoSuchMethodException reaches the caller.
        Method method = cls.getDeclaredMethod(methodName, types);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(callee, args);
    }

    public static Object getStaticField(String className, String fieldName) throws Exception {
        Class<?> cls = Class.forName(className);
        // getField finds only public fields, inherited ones included; for a static field the
        // object passed to get is ignored.
        Field field = cls.getField(fieldName);
        field.setAccessible(true);
        return field.get(cls);
    }

    public static int getStaticIntField(String className, String fieldName) throws Exception {
        // The cast unboxes an Integer; any other value type gives ClassCastException, and a null
        // value gives NullPointerException.
        return (int) getStaticField(className, fieldName);
    }

    public static int invokeMethodForInt(Object callee, String methodName, Object... args) throws Exception {
        Class<?> cls = callee.getClass();

        final Class<?>[] types = new Class[args.length];
        for (int i = 0, length = args.length; i < length; i++) {
            types[i] = args[i].getClass();
            if (types[i] == Integer.class) {
                types[i] = int.class;
            }
        }

        Method method = cls.getDeclaredMethod(methodName, types);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        // A void or null-returning method makes the Integer unboxing throw NullPointerException.
        return (Integer) method.invoke(callee, args);
    }

    public static long callLongMethod(Object callee, String methodName) {
        Class<?> cls = callee.getClass();
        long result;
        try {
            Method method = cls.getDeclaredMethod(methodName);
            method.setAccessible(true);
            // The result must be a Long for this cast; a ClassCastException is not in the catch
            // list and propagates.
            result = (long) method.invoke(callee);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException exception) {
            result = 0;
        }
        return result;
    }

    public static String callMethodToString(Object callee, String methodName) {
        Class<?> cls = callee.getClass();
        String result;
        try {
            Method method = cls.getDeclaredMethod(methodName);
            method.setAccessible(true);
            Object r = method.invoke(callee);
            // A null return makes toString throw NullPointerException, which is not caught here.
            result = r.toString();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException exception) {
            result = "";
        }
        return result;
    }

    public static final boolean classExists(String className) {
        if (className == null) {
            return false;
        }
        try {
            // Passing false loads the class without running its static initializer, and only the
            // system class loader is searched.
            Class.forName(className, false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Object newInstance2(String className, Object... args) throws Exception {
        Class<?> clazz = Class.forName(className);
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; ++i) {
            // No Integer-to-int mapping here, and getConstructor finds only public constructors
            // whose parameter types equal these runtime classes.
            types[i] = args[i].getClass();
        }
        Constructor<?> c = clazz.getConstructor(types);
        return c.newInstance(args);
    }

    public static int invokeMethodWithFallbackInt(Object callee, String methodName, int defaultValue, Object... args) {
        try {
            Class<?> cls = callee.getClass();

            final Class<?>[] types = new Class[args.length];
            for (int i = 0, length = args.length; i < length; i++) {
                types[i] = args[i].getClass();
                if (types[i] == Integer.class) {
                    types[i] = int.class;
                }
            }

            Method method = cls.getDeclaredMethod(methodName, types);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return (Integer) method.invoke(callee, args);
        } catch (Exception e) {
            ErrorReporter.reportError(e, "invokeMethodReturnInt");
        }
        return defaultValue;
    }

    /**
     * The caller passes the parameter classes, so primitive, superclass or interface parameters
     * can be matched; invoking with a null receiver requires the method to be static.
     */
    public static Object invokeStaticMethod(String className, String methodName, Object[] args, Class<?>[] argsClass) throws Exception {
        Class<?> cls = Class.forName(className);
        Method method = cls.getDeclaredMethod(methodName, argsClass);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(null, args);
    }
}
