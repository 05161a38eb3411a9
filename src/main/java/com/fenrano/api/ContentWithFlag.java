/*
 * Immutable pair of a text value and a boolean flag, both fixed at construction.
 */
package com.fenrano.api;

public class ContentWithFlag {
    public final String content;
    public final boolean enabled;

    public ContentWithFlag(String content, boolean enabled) {
        this.content = content;
        this.enabled = enabled;
    }
}
