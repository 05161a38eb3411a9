// Stand-in for the DiDi navigation UI SDK's trip type (not served by any registry).
package com.didi.nav.sdk.common.utils;

public enum TripTypeEnum {
    DRIVER(1);

    private final int value;

    TripTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
