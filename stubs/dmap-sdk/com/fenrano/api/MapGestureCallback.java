// Stand-in for the DiDi map SDK's gesture callback (under the copied SDK's renamed name; not in the repository).
package com.fenrano.api;

public interface MapGestureCallback {
    boolean onDoubleTap(float x, float y);

    boolean onDown(float x, float y);

    boolean onFling(float x, float y);

    boolean onLongPress(float x, float y);

    void onMapStable();

    boolean onScroll(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onUp(float x, float y);
}
