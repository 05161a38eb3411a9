package com.fenrano.api;

import org.junit.runner.Runner;
import org.junit.runners.Suite;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.RunnerBuilder;

public class SuiteRunnerBuilder2 {
    public static SuiteRunnerBuilder2 create() {
        return new SuiteRunnerBuilder2();
    }

    public Runner runnerFor(SuiteClassBuilder suiteClassBuilder, Class<?> testClass) throws Throwable {
        return suiteClassBuilder.createRunner(testClass);
    }

    /**
     * Every test class goes through runnerFor, so a subclass can override it. Any Throwable,
     * checked or not, escapes unchanged instead of as InitializationError.
     */
    public Runner buildSuite(final SuiteClassBuilder suiteClassBuilder, Class<?>[] testClasses) throws InitializationError {
        try {
            return new Suite(new RunnerBuilder() {
                @Override
                public Runner runnerForClass(Class<?> testClass) throws Throwable {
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
