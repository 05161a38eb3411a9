/*
 * Builds JUnit runners for the classes of a suite and guards against a suite that includes itself.
 * buildRunnersFor records the root suite in suiteClasses while building and removes it in finally,
 * so nested builds through the same builder detect a cycle when a class is added twice. Subclasses
 * supply createRunner, and any throwable it raises becomes an InitializationErrorRunner instead of
 * stopping the build.
 */
package com.fenrano.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.runner.Runner;
import org.junit.runners.model.InitializationError;

public abstract class SuiteClassBuilder {
    public final Set<Class<?>> suiteClasses = new HashSet();

    public SuiteClassBuilder() {
        super();
    }

    private List<Runner> buildRunners(Class<?>[] classMap) {
        ArrayList runners = new ArrayList();
        Class[] classArrary = classMap;
        int count = classArrary.length;

        for(int i = 0; i < count; ++i) {
            Class cur = classArrary[i];
            Runner runner = this.buildRunner(cur);
            // Null runners are dropped, so the list can be shorter than the class array.
            if(runner != null) {
                runners.add(runner);
            }
        }

        return runners;
    }

    public Class<?> addSuiteClass(Class<?> testClass) throws InitializationError {
        // Set.add returns false when the class is already present, which happens when a suite
        // reached through nested building contains itself.
        if (!this.suiteClasses.add(testClass)) {
            throw new InitializationError(String.format("class \'%s\' (possibly indirectly) contains itself as a SuiteClass", testClass.getName()));
        } else {
            return testClass;
        }
    }

    public void removeSuiteClass(Class<?> testClass) {
        this.suiteClasses.remove(testClass);
    }

    public List<Runner> buildSuiteRunners(Class<?> rootSuite, List<Class<?>> classesList) throws InitializationError {
        Class[] classes = new Class[classesList.size()];
        return this.buildRunnersFor(rootSuite, classesList.toArray(classes));
    }

    public List<Runner> buildRunnersFor(Class<?> rootSuite, Class<?>[] testClasses) throws InitializationError {
        this.addSuiteClass(rootSuite);

        List runners;
        try {
            runners = this.buildRunners(testClasses);
        } finally {
            this.removeSuiteClass(rootSuite);
        }

        return runners;
    }

    public Runner buildRunner(Class<?> testClass) {
        try {
            return this.createRunner(testClass);
        } catch (Throwable e) {
            return new InitializationErrorRunner(testClass, e);
        }
    }

    public abstract Runner createRunner(Class<?> testClass) throws Throwable;
}
