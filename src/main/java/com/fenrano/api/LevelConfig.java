/*
 * Immutable trio of an enabled flag, a level and a retry limit; DEFAULT is disabled with both
 * numbers zero.
 */
package com.fenrano.api;

public final class LevelConfig {
    public static final LevelConfig DEFAULT = new LevelConfig(false, 0, 0);
    public final boolean enabled;
    public final int level;
    public final int maxRetries;

    public LevelConfig(boolean enabled, int level, int maxRetries) {
        this.enabled = enabled;
        this.level = level;
        this.maxRetries = maxRetries;
    }
}
