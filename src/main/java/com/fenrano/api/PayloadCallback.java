/*
 * Remembers the method name of the test passed to onStart, so getPayload returns the name of the
 * latest test started.
 */
package com.fenrano.api;

import org.junit.runner.Description;

public class PayloadCallback extends FailureCollectingRule {
    public String payload;

    @Override
    public void onStart(Description testDescription) {
        this.payload = testDescription.getMethodName();
    }

    public String getPayload() {
        return this.payload;
    }
}
