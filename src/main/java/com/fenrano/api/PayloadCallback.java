package com.fenrano.api;

/**
 * Holds the text of the most recently started description; it is null until onStart runs.
 */
public class PayloadCallback extends FailureCollectingRule {
    public String payload;

    @Override
    public void onStart(TestDescription testDescription) {
        this.payload = testDescription.getText();
    }

    public String getPayload() {
        return this.payload;
    }
}
