/*
 * Collects the JUnit-annotated methods of a test class by reflection, walking from the class up
 * through each superclass. getAnnotatedMethods does the work for every query: per class it takes
 * the declared methods in MethodSorter order and keeps those carrying the annotation that are not
 * shadowed by a same-signature method already kept from a subclass. For Before and BeforeClass the
 * result is reversed so superclass methods come first; other annotations keep subclass-first
 * order.
 */
package com.fenrano.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.internal.MethodSorter;

/**
 * Do not use this class for anything.
 *
 * @deprecated
 */
@Deprecated
public class TestClassInfo {
    public final Class<?> testClass;

    public TestClassInfo(Class<?> testClass) {
        this.testClass = testClass;
    }

    /**
     * Ordered from clazz up to the root, e.g. a test class, then its parent, then Object.
     */
    private List<Class<?>> getSuperclasses(Class<?> clazz) {
        List<Class<?>> results = new ArrayList<Class<?>>();
        Class<?> current = clazz;
        while (current != null) {
            results.add(current);
            current = current.getSuperclass();
        }
        return results;
    }

    /**
     * Same name and equal parameter types in the same order; return types are not compared.
     */
    private boolean isSameSignature(Method m1, Method m2) {
        if (!m2.getName().equals(m1.getName())) {
            return false;
        }

        if (m2.getParameterTypes().length != m1.getParameterTypes().length) {
            return false;
        }

        for (int i = 0; i < m2.getParameterTypes().length; i++) {
            if (!m2.getParameterTypes()[i].equals(m1.getParameterTypes()[i])) {
                return false;
            }
        }

        return true;
    }

    /**
     * m2List holds only methods already kept, so a subclass override that lacks the annotation
     * does not hide the annotated superclass method.
     */
    private boolean isOverriddenIn(Method m1, List<Method> m2List) {
        for (Method method : m2List) {
            if (isSameSignature(m1, method)) {
                return true;
            }
        }
        return false;
    }

    private boolean isBeforeAnnotation(Class<? extends Annotation> annotation) {
        return annotation.equals(Before.class) || annotation.equals(BeforeClass.class);
    }

    public List<Method> getAfterClassMethods() {
        return getAnnotatedMethods(AfterClass.class);
    }

    public List<Method> getAnnotatedMethods(Class<? extends Annotation> annotation) {
        List<Method> results = new ArrayList<Method>();
        for (Class<?> eachClass : getSuperclasses(testClass)) {
            Method[] methods = MethodSorter.getDeclaredMethods(eachClass);
            for (Method eachMethod : methods) {
                Annotation annotationInstance = eachMethod.getAnnotation(annotation);
                if (annotationInstance != null && !isOverriddenIn(eachMethod, results)) {
                    results.add(eachMethod);
                }
            }
        }

        // With subclass S having @Before b and parent P having @Before a, the list is [b, a] and
        // becomes [a, b].
        if (isBeforeAnnotation(annotation)) {
            Collections.reverse(results);
        }
        return results;
    }

    public List<Method> getBeforeClassMethods() {
        return getAnnotatedMethods(BeforeClass.class);
    }

    /**
     * Only a public no-argument constructor is found; otherwise NoSuchMethodException is thrown.
     */
    public Constructor<?> getTestConstructor() throws SecurityException, NoSuchMethodException {
        return testClass.getConstructor();
    }

    public Class<?> getTestClass() {
        return testClass;
    }

    public String getName() {
        return testClass.getName();
    }

    public List<Method> getTestMethods() {
        return getAnnotatedMethods(Test.class);
    }
}
