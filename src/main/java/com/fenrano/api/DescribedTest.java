/*
 * Wraps a JUnit Description in an object that is both a JUnit 3 Test and Describable, so the
 * description can appear where a Test is expected. It always counts as exactly one test case, and
 * any attempt to run it throws.
 */
package com.fenrano.api;

import org.junit.runner.Describable;
import org.junit.runner.Description;
import junit.framework.Test;
import junit.framework.TestResult;

public class DescribedTest implements Test, Describable {
    public final Description description;

    public DescribedTest(Description description) {
        this.description = description;
    }

    @Override
    public void run(TestResult context) {
        // Every call throws, so a runner that executes this object reports an error rather than a
        // result.
        throw new RuntimeException("This test stub created only for informational purposes.");
    }

    @Override // org.junit.runner.Describable
    public Description getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        return getDescription().toString();
    }

    @Override // junit.framework.Test
    public int countTestCases() {
        return 1;
    }
}
