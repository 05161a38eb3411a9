/*
 * Builds a JUnit Runner for a test class from a @RunWith annotation found on the class or, for
 * inner classes, on an enclosing class, and returns null when none is found. The runner class is
 * instantiated by reflection, and the wrapped builder is handed to runners whose constructor also
 * takes a SuiteClassBuilder.
 */
package com.fenrano.api;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import org.junit.runner.RunWith;
import org.junit.runner.Runner;
import org.junit.runners.model.InitializationError;

public class RunWithSuiteBuilder extends SuiteClassBuilder {
    public final SuiteClassBuilder builder;

    public RunWithSuiteBuilder(SuiteClassBuilder builder) {
        this.builder = builder;
    }

    /**
     * Both placeholders receive the runner's simple name.
     */
    public static final String SIGNATURE_ERROR_FORMAT =
            "Custom runner class %s should have a public constructor with signature %s(Class testClass)";

    @Override
    public Runner createRunner(Class<?> clazz) throws Exception {
        // The search moves outward only through non-static member classes, but the runner is
        // always built for the original class. Example: Outer has @RunWith(R) and the non-static
        // Outer.Inner has none, so R is created for Inner; for a static nested class the search
        // stops at the class itself.
        Class<?> parent = clazz;
        while (parent != null) {
            RunWith annotation = parent.getAnnotation(RunWith.class);
            if (annotation != null)
                return newRunner(annotation.value(), clazz);
            parent = enclosingClassIfInner(parent);
        }
        return null;
    }

    private Class<?> enclosingClassIfInner(Class<?> clazz) {
        if (clazz.isMemberClass() && !(Modifier.isStatic(clazz.getModifiers())))
            return clazz.getEnclosingClass();
        return null;
    }

    public Runner newRunner(Class<? extends Runner> runnerClass,
                                     Class<?> clazz) throws Exception {
        try {
            // Only public constructors are found. (Class) is tried first, then (Class,
            // SuiteClassBuilder) with this builder's delegate. If neither exists, the result is
            // InitializationError.
            Constructor<? extends Runner> constructor = runnerClass.getConstructor(Class.class);
            return constructor.newInstance(clazz);
        } catch (NoSuchMethodException e) {
            try {
                Constructor<? extends Runner> constructor = runnerClass.getConstructor(Class.class,
                        SuiteClassBuilder.class);
                return constructor.newInstance(clazz, builder);
            } catch (NoSuchMethodException e2) {
                String simpleName = runnerClass.getSimpleName();
                throw new InitializationError(String.format(SIGNATURE_ERROR_FORMAT, simpleName, simpleName));
            }
        }
    }
}
