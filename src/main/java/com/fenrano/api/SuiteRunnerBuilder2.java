package com.fenrano.api;

import org.junit.runners.Suite;

public class SuiteRunnerBuilder2 {
    public static SuiteRunnerBuilder2 create() {
        return new SuiteRunnerBuilder2();
    }

    public SuiteRunner runnerFor(SuiteClassBuilder suiteClassBuilder, Class<?> testClass) throws Throwable {
        return suiteClassBuilder.createRunner(testClass);
    }

    /**
     * Every test class goes through runnerFor, so a subclass can override it. Any Throwable,
     * checked or not, escapes unchanged instead of as InvalidSuiteException.
     */
    public SuiteRunner buildSuite(final SuiteClassBuilder suiteClassBuilder, Class<?>[] testClasses) throws InvalidSuiteException {
        try {
            return new Suite(new SuiteClassBuilder() {
                @Override
                public SuiteRunner createRunner(Class<?> testClass) throws Throwable {
                    return SuiteRunnerBuilder2.this.runnerFor(suiteClassBuilder, testClass);
                }
            }, testClasses);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
