// Stand-in for the DiDi map SDK's bitmap descriptor factory (under the copied SDK's renamed name; not in the
// repository).
package com.fenrano.api;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory2 {
    private BitmapDescriptorFactory2() {
    }

    public static BitmapDescriptor2 fromResource(int resourceId) {
        return new BitmapDescriptor2(null, resourceId, 0.5f, 0.5f);
    }

    public static BitmapDescriptor2 fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor2(bitmap, 0, 0.5f, 0.5f);
    }

    public static BitmapDescriptor2 fromBitmapWithAnchor(Bitmap bitmap, float anchorU, float anchorV) {
        return new BitmapDescriptor2(bitmap, 0, anchorU, anchorV);
    }
}
