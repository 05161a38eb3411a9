/*
 * Wraps a JUnit test so that running it runs the wrapped test repeatCount times in a row.
 */
package com.fenrano.api;

import junit.extensions.TestDecorator;
import junit.framework.Test;
import junit.framework.TestResult;

public class RepeatedStep extends TestDecorator {
    /**
     * Only the constructor rejects negative counts; because this field is public, later writes
     * bypass that check.
     */
    public int repeatCount;

    public RepeatedStep(Test element, int count) {
        super(element);
        if (count < 0)
            throw new IllegalArgumentException("Repetition count must be >= 0");
        repeatCount = count;
    }

    @Override
    public int countTestCases() {
        // For example, 3 wrapped cases repeated 4 times count as 12, and a count of 0 gives 0.
        return super.countTestCases() * repeatCount;
    }

    // Applies the wrapped step repeatedly, stopping early once the context reports it is stopped
    @Override
    public void run(TestResult context) {
        for (int i = 0; i < repeatCount && !context.shouldStop(); ++i)
            super.run(context);
    }

    @Override
    public String toString() {
        return super.toString() + "(repeated)";
    }
}
