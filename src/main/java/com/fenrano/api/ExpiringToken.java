/*
 * A keyed token with a wall-clock expiry; it starts out invalid because expiresAt defaults to 0.
 */
package com.fenrano.api;

public class ExpiringToken {
    public long expiresAt;
    public String key;
    public String label;
    public int retryCount;

    public ExpiringToken(String key) {
        this.key = key;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isValid() {
        // Strictly later than now, so a token expiring at this very millisecond already counts as
        // invalid.
        return this.expiresAt > System.currentTimeMillis();
    }

    public void expire() {
        this.expiresAt = 0L;
    }
}
