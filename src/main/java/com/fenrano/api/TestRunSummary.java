/*
 * Runs JUnit tests and wraps the resulting Result, giving its failure count and a text report; a
 * summary can also be built from a list of failures through TestResultBuilder.
 */
package com.fenrano.api;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class TestRunSummary {
    public Result result;

    public TestRunSummary(Result result) {
        this.result = result;
    }

    public TestRunSummary(List<Failure> errors) {
        this(new TestResultBuilder(errors).build());
    }

    /**
     * Runs the given test class.
     */
    public static TestRunSummary runClass(Class<?> c) {
        Request request = Request.aClass(c);
        return runRequest(request);
    }

    public static TestRunSummary runRequest(Request request) {
        // A new JUnitCore with no listeners added, so nothing is printed while the tests run.
        final JUnitCore jUnitCore = new JUnitCore();
        final Result testRunResult = jUnitCore.run(request);
        return new TestRunSummary(testRunResult);
    }

    public int getFailureCount() {
        return result.getFailures().size();
    }

    @Override
    public String toString() {
        // The report comes from replaying the finished result through TextListener into an
        // in-memory stream, decoded with the platform default charset.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        PrintStream writer = new PrintStream(outputStream);

        TextListener printer = new TextListener(writer);
        printer.testRunFinished(result);
        return outputStream.toString();
    }
}
