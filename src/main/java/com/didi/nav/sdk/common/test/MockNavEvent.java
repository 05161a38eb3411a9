/*
 * Immutable holder for a single integer event type code.
 */
package com.didi.nav.sdk.common.test;

public class MockNavEvent {
    public final int type;

    public MockNavEvent(int type) {
        this.type = type;
    }
}
