/*
 * Pairs a string value with an integer code and stamps an expiry time one day after construction.
 */
package com.fenrano.api;

public class ValueData {
    public String value;
    public int code;
    public long expiresAt;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 1000 × 60 × 60 × 24 = 86,400,000 ms, so expiresAt is the construction time in epoch
        // milliseconds plus one day.
        this.expiresAt = System.currentTimeMillis() + 1000L * 60 * 60 * 24;
    }

    @Override
    public String toString() {
        return "ValueData{value='" + this.value + '\'' + ", code=" + this.code + ", expired=" + this.expiresAt + '}';
    }
}
