package com.fenrano.api;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

public class InitializationErrorRunner extends SuiteRunner {
    public final List<Throwable> errors;
    public final Class<?> testClass;

    /**
     * The throwable is flattened once here, so run and getDescription see the same list of errors.
     */
    public InitializationErrorRunner(Class<?> cls, Throwable th) {
        if (cls == null) {
            throw new NullPointerException("Test class cannot be null");
        }
        this.testClass = cls;
        this.errors = flattenErrors(th);
    }

    private TestDescription describeInitializationError(Throwable th) {
        return TestDescription.createTestDescription(this.testClass, "initializationError");
    }

    /**
     * InvocationTargetException is unwrapped recursively, and exceptions carrying several causes
     * are expanded so each becomes its own failure. A null cause ends up as a single null entry.
     */
    private List<Throwable> flattenErrors(Throwable th) {
        if (th instanceof InvocationTargetException) {
            return flattenErrors(th.getCause());
        }
        if (th instanceof InvalidSuiteException) {
            return ((InvalidSuiteException) th).getCauses();
        }
        if (th instanceof MultipleFailureException) {
            return ((MultipleFailureException) th).getFailures();
        }
        return Arrays.asList(new Throwable[]{th});
    }

    /**
     * Started, failure and finished fire in that order, so listeners see each error as one
     * complete test.
     */
    private void reportError(Throwable th, ErrorReporter2 notifier) {
        TestDescription describeInitializationError = describeInitializationError(th);
        notifier.fireTestStarted(describeInitializationError);
        notifier.fireTestFailure(new ErrorReport(describeInitializationError, th));
        notifier.fireTestFinished(describeInitializationError);
    }

    @Override
    public void run(ErrorReporter2 notifier) {
        for (Throwable th : this.errors) {
            reportError(th, notifier);
        }
    }

    @Override
    public TestDescription getDescription() {
        // Adds one child per error, all sharing the name initializationError.
        TestDescription descriptionWithIdentifier = TestDescription.createSuiteDescription(this.testClass);
        for (Throwable th : this.errors) {
            descriptionWithIdentifier.addChild(describeInitializationError(th));
        }
        return descriptionWithIdentifier;
    }
}
