/*
 * Builds a JUnit Result that holds a given list of failures by replaying each one into the
 * result's own listener.
 */
package com.fenrano.api;

import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Stands in for JUnit's package-private FailureList: builds a Result that holds the given failures.
 */
public class TestResultBuilder {
    public final List<Failure> failures;

    public TestResultBuilder(List<Failure> failures) {
        this.failures = failures;
    }

    public Result build() {
        Result result = new Result();
        RunListener listener = result.createListener();
        for (Failure failure : failures) {
            try {
                // testFailure records the failure in the Result; it is declared to throw
                // Exception, so any such exception is rethrown wrapped in RuntimeException.
                listener.testFailure(failure);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }
}
