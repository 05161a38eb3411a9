/*
 * Per-frame callback with an optional hook before the frame and a required one after it.
 */
package com.fenrano.api;

public abstract class FrameListener {
    public abstract void onFrameFinish(boolean changed);

    public void onFrameBefore() {
    }
}
