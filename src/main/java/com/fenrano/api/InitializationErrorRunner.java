/*
 * JUnit Runner that stands in for a test class that failed to initialize. The constructor flattens
 * the thrown error into a list of causes. getDescription lists one child per cause under the
 * class's suite, and run reports each cause as a test that starts, fails and finishes.
 */
package com.fenrano.api;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import org.junit.runner.Description;
import org.junit.runner.Runner;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runner.notification.RunNotifier;

public class InitializationErrorRunner extends Runner {
    /**
     * Causes after flattening; each one is reported as a separate failed test.
     */
    public final List<Throwable> errors;
    public final Class<?> testClass;

    /**
     * A null class is rejected at once, because both descriptions are built from it.
     */
    public InitializationErrorRunner(Class<?> cls, Throwable th) {
        if (cls == null) {
            throw new NullPointerException("Test class cannot be null");
        }
        this.testClass = cls;
        this.errors = flattenErrors(th);
    }

    /**
     * Every cause gets the same test name, initializationError, under the test class.
     */
    private Description describeInitializationError(Throwable th) {
        return Description.createTestDescription(this.testClass, "initializationError");
    }

    /**
     * An InvocationTargetException is unwrapped recursively to its cause. InitializationError and
     * MultipleFailureException expand to their lists, and any other throwable becomes a
     * one-element list. For example, an InvocationTargetException wrapping an InitializationError
     * with two causes yields two errors.
     */
    private List<Throwable> flattenErrors(Throwable th) {
        if (th instanceof InvocationTargetException) {
            return flattenErrors(th.getCause());
        }
        if (th instanceof InitializationError) {
            return ((InitializationError) th).getCauses();
        }
        if (th instanceof MultipleFailureException) {
            return ((MultipleFailureException) th).getFailures();
        }
        return Arrays.asList(new Throwable[]{th});
    }

    /**
     * Firing started, then failure, then finished gives listeners a complete test lifecycle for
     * each cause.
     */
    private void reportError(Throwable th, RunNotifier notifier) {
        Description describeInitializationError = describeInitializationError(th);
        notifier.fireTestStarted(describeInitializationError);
        notifier.fireTestFailure(new Failure(describeInitializationError, th));
        notifier.fireTestFinished(describeInitializationError);
    }

    @Override
    public void run(RunNotifier notifier) {
        for (Throwable th : this.errors) {
            reportError(th, notifier);
        }
    }

    @Override
    public Description getDescription() {
        // The children match what run reports, one per cause.
        Description descriptionWithIdentifier = Description.createSuiteDescription(this.testClass);
        for (Throwable th : this.errors) {
            descriptionWithIdentifier.addChild(describeInitializationError(th));
        }
        return descriptionWithIdentifier;
    }
}
