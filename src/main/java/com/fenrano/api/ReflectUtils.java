/*
 * Wraps Java reflection so callers can read and write fields and call methods by name without
 * handling checked exceptions; each failure becomes a default value, null or a silent no-op.
 * getField-based helpers see public fields, including inherited ones, while getDeclaredField-based
 * helpers use setAccessible to reach any field declared on the exact class. The method helpers
 * derive parameter types from argument values through toParameterTypes, look the method up with
 * findMethod, then invoke it. Pass null as the target for static members.
 */
package com.fenrano.api;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
    /**
     * Any failure returns defaultValue instead of throwing, for example a missing field, a field
     * that is not primitive boolean, or a null target for an instance field.
     */
    public static boolean getBooleanField(Class<?> clazz, Object target, String fieldName, boolean defaultValue) {
        try {
            return clazz.getField(fieldName).getBoolean(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Setters swallow every exception, so a misspelled field name or a wrong type leaves the
     * target unchanged with no sign of failure.
     */
    public static void setBooleanField(Class<?> clazz, Object target, String fieldName, boolean value) {
        try {
            clazz.getField(fieldName).setBoolean(target, value);
        } catch (Exception e) {
        }
    }

    /**
     * getDeclaredField searches only clazz itself, not its superclasses, but it reaches private
     * fields once setAccessible succeeds.
     */
    public static boolean getDeclaredBooleanField(Class<?> clazz, Object target, String fieldName, boolean defaultValue) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return declaredField.getBoolean(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setDeclaredBooleanField(Class<?> clazz, Object target, String fieldName, boolean value) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.setBoolean(target, value);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null instead of throwing when the class cannot be found.
     */
    public static Class<?> forName(String className) {
        try {
            return Class.forName(className);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike most getters here, this one prints the stack trace before returning defaultValue.
     */
    public static int getIntField(Class<?> clazz, Object target, String fieldName, int defaultValue) {
        try {
            return clazz.getField(fieldName).getInt(target);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static void setIntField(Class<?> clazz, Object target, String fieldName, int value) {
        try {
            clazz.getField(fieldName).setInt(target, value);
        } catch (Exception e) {
        }
    }

    public static void setLongField(Class<?> clazz, Object target, String fieldName, long value) {
        try {
            clazz.getField(fieldName).setLong(target, value);
        } catch (Exception e) {
        }
    }

    public static long getLongField(Class<?> clazz, Object target, String fieldName, long defaultValue) {
        try {
            return clazz.getField(fieldName).getLong(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setStringField(Class<?> clazz, Object target, String fieldName, String value) {
        try {
            clazz.getField(fieldName).set(target, value);
        } catch (Exception e) {
        }
    }

    public static int getDeclaredIntField(Class<?> clazz, Object target, String fieldName, int defaultValue) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return declaredField.getInt(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setDeclaredIntField(Class<?> clazz, Object target, String fieldName, int value) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.setInt(target, value);
        } catch (Exception e) {
        }
    }

    /**
     * A non-String value fails the cast and returns defaultValue, while a field holding null
     * returns null, not defaultValue.
     */
    public static String getStringField(Class<?> clazz, Object target, String fieldName, String defaultValue) {
        try {
            return (String) clazz.getField(fieldName).get(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns null both when the field holds null and when the lookup fails, so callers cannot
     * tell the two cases apart.
     */
    public static Object getObjectField(Class<?> clazz, Object target, String fieldName) {
        Object result = null;
        try {
            return clazz.getField(fieldName).get(target);
        } catch (Exception e) {
            return result;
        }
    }

    public static void setObjectField(Class<?> clazz, Object target, String fieldName, Object value) {
        try {
            clazz.getField(fieldName).set(target, value);
        } catch (Exception e) {
        }
    }

    public static long getDeclaredLongField(Class<?> clazz, Object target, String fieldName, long defaultValue) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return declaredField.getLong(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static void setDeclaredLongField(Class<?> clazz, Object target, String fieldName, long value) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.setLong(target, value);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the exact types getMethod needs from runtime argument values. Boolean, Integer and
     * Long become primitive boolean, int and long; any other class, Double and Float included, is
     * kept as is, and a null becomes Object.class. Example: ("a", 5, null) gives {String.class,
     * int.class, Object.class}, which matches only a method declared (String, int, Object). A null
     * or empty array returns null.
     */
    public static Class<?>[] toParameterTypes(Object... args) {
        if (args != null) {
            if (args.length > 0) {
                int length = args.length;
                Class[] types = new Class[args.length];
                if (length > 0) {
                    int i = 0;
                    while (i != length) {
                        Object arg = args[i];
                        if (arg != null) {
                            Class argClass = arg.getClass();
                            if (argClass == Boolean.class) {
                                types[i] = Boolean.TYPE;
                            } else if (argClass == Integer.class) {
                                types[i] = Integer.TYPE;
                            } else if (argClass == Long.class) {
                                types[i] = Long.TYPE;
                            } else {
                                types[i] = argClass;
                            }
                        } else {
                            types[i] = Object.class;
                        }
                        i++;
                    }
                }
                return types;
            }
        }
        return null;
    }

    public static String getDeclaredStringField(Class<?> clazz, Object target, String fieldName, String defaultValue) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return (String) declaredField.get(target);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static void setDeclaredStringField(Class<?> clazz, Object target, String fieldName, String value) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(target, value);
        } catch (Exception e) {
        }
    }

    /**
     * With no argument values, toParameterTypes returns null and the no-parameter method is looked
     * up. getMethod matches declared types exactly, so a String argument will not find a method
     * that takes CharSequence, and the lookup returns null.
     */
    public static Method findMethod(Class<?> clazz, String methodName, Object... args) {
        Method method = null;
        try {
            Class[] parameterTypes = toParameterTypes(args);
            if (parameterTypes != null) {
                return clazz.getMethod(methodName, parameterTypes);
            }
            return clazz.getMethod(methodName, new Class[0]);
        } catch (Exception e) {
            return method;
        }
    }

    /**
     * Chosen when the trailing arguments are Class objects. A call with no trailing arguments also
     * resolves here, because Class<?>... is the more specific varargs type.
     */
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        try {
            return clazz.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            return method;
        }
    }

    /**
     * Returns the method's result, or null when no method matches, when the invocation throws
     * (including an exception thrown by the method itself) or when the method returns void.
     */
    public static Object invokeMethod(Class<?> clazz, Object target, String methodName, Object... args) {
        Object result = null;
        try {
            // args is an Object[] here, so the overload that derives types from values is used.
            Method method = findMethod(clazz, methodName, args);
            if (method != null) {
                return method.invoke(target, args);
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * Invokes a method already found and skips the lookup; any failure yields null.
     */
    public static Object invokeMethod(Class<?> clazz, Object target, Method method, Object... args) {
        Object result = null;
        if (method != null) {
            try {
                return method.invoke(target, args);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * A null result returns defaultValue, and so does a non-Boolean result, because the failed
     * cast is caught inside the try.
     */
    public static boolean invokeBooleanMethod(Class<?> clazz, Object target, String methodName, boolean defaultValue, Object... args) {
        try {
            Method method = findMethod(clazz, methodName, args);
            if (method != null) {
                Object result = method.invoke(target, args);
                return result != null ? ((Boolean) result).booleanValue() : defaultValue;
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Same rules as invokeBooleanMethod with Integer results; a method returning long or short
     * fails the cast and returns defaultValue.
     */
    public static int invokeIntMethod(Class<?> clazz, Object target, String methodName, int defaultValue, Object... args) {
        try {
            Method method = findMethod(clazz, methodName, args);
            if (method != null) {
                Object result = method.invoke(target, args);
                return result != null ? ((Integer) result).intValue() : defaultValue;
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * defaultValue is returned only when no method is found or the invocation or cast fails; a
     * method that returns null yields null.
     */
    public static String invokeStringMethod(Class<?> clazz, Object target, String methodName, String defaultValue, Object... args) {
        try {
            Method method = findMethod(clazz, methodName, args);
            if (method != null) {
                return (String) method.invoke(target, args);
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }
}
