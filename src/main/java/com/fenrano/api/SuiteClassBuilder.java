package com.fenrano.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SuiteClassBuilder {
    public final Set<Class<?>> suiteClasses = new HashSet();

    public SuiteClassBuilder() {
        super();
    }

    private List<SuiteRunner> buildRunners(Class<?>[] classMap) {
        ArrayList runners = new ArrayList();
        Class[] classArrary = classMap;
        int count = classArrary.length;

        for(int i = 0; i < count; ++i) {
            Class cur = classArrary[i];
            SuiteRunner runner = this.buildRunner(cur);
            // createRunner may return null, and such classes are skipped.
            if(runner != null) {
                runners.add(runner);
            }
        }

        return runners;
    }

    /**
     * The set holds every suite currently being built. Adding one that is already present means a
     * suite reaches itself through its children.
     */
    public Class<?> addSuiteClass(Class<?> testClass) throws InvalidSuiteException {
        if (!this.suiteClasses.add(testClass)) {
            throw new InvalidSuiteException(String.format("class \'%s\' (possibly indirectly) contains itself as a SuiteClass", testClass.getName()));
        } else {
            return testClass;
        }
    }

    public void removeSuiteClass(Class<?> testClass) {
        this.suiteClasses.remove(testClass);
    }

    public List<SuiteRunner> buildSuiteRunners(Class<?> rootSuite, List<Class<?>> classesList) throws InvalidSuiteException {
        Class[] classes = new Class[classesList.size()];
        return this.buildRunnersFor(rootSuite, classesList.toArray(classes));
    }

    public List<SuiteRunner> buildRunnersFor(Class<?> rootSuite, Class<?>[] testClasses) throws InvalidSuiteException {
        this.addSuiteClass(rootSuite);

        List runners;
        try {
            runners = this.buildRunners(testClasses);
        } finally {
            // The root is removed in finally, so a failed build does not leave it marked and cause
            // it to be rejected later.
            this.removeSuiteClass(rootSuite);
        }

        return runners;
    }

    public SuiteRunner buildRunner(Class<?> testClass) {
        try {
            // Any Throwable becomes an error runner, so one bad class does not stop the others
            // from being built.
            return this.createRunner(testClass);
        } catch (Throwable e) {
            return new InitializationErrorRunner(testClass, e);
        }
    }

    public abstract SuiteRunner createRunner(Class<?> testClass) throws Throwable;
}
