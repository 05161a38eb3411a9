/*
 * Carries a progress value for the enlarged view together with a string naming its source,
 * printable via toString.
 */
package com.didi.nav.sdk.common.data;

public class BigViewProgressData {
    public float progress;
    public String source;

    @Override
    public String toString() {
        return "BigViewProgressData{" +
                "progress=" + progress +
                ", source='" + source + '\'' +
                '}';
    }
}
