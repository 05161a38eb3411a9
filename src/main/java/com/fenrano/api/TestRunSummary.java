package com.fenrano.api;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.runner.JUnitCore;

public class TestRunSummary {
    public TestRunResult result;

    public TestRunSummary(TestRunResult result) {
        this.result = result;
    }

    public TestRunSummary(List<ErrorReport> errors) {
        // The error list is turned into a result through TestResultBuilder.
        this(new TestResultBuilder(errors).build());
    }

    /**
     * Runs the given test class.
     */
    public static TestRunSummary runClass(Class<?> c) {
        TestRequest request = TestRequest.forClass(c);
        return runRequest(request);
    }

    public static TestRunSummary runRequest(TestRequest request) {
        final JUnitCore jUnitCore = new JUnitCore();
        final TestRunResult testRunResult = jUnitCore.run(request);
        return new TestRunSummary(testRunResult);
    }

    public int getFailureCount() {
        // Counts only the failures recorded in result.
        return result.getFailures().size();
    }

    @Override
    public String toString() {
        // The report is rendered into memory and decoded with the platform default charset, the
        // same charset PrintStream used to encode it.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        PrintStream writer = new PrintStream(outputStream);

        ResultPrinter printer = new ResultPrinter(writer);
        printer.print(result);
        return outputStream.toString();
    }
}
