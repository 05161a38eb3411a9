package com.fenrano.api;

public abstract class FrameListener {
    public abstract void onFrameFinish(boolean z);

    /**
     * Does nothing by default; subclasses override it only for pre-frame work.
     */
    public void onFrameBefore() {
    }
}
