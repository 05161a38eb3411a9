// Stand-in for the DiDi map SDK's bitmap descriptor (under the copied SDK's renamed name; not in the repository): an
// icon given as a bitmap or a drawable resource, turned into a bitmap when asked.
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptor2 {
    private final Bitmap bitmap;
    private final int resourceId;
    public final float anchorU;
    public final float anchorV;

    public BitmapDescriptor2(Bitmap bitmap, int resourceId, float anchorU, float anchorV) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    /** The source of the icon's pixels (the descriptor itself). */
    public BitmapDescriptor2 getDescriptor() {
        return this;
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap != null || resourceId == 0) {
            return bitmap;
        }
        return BitmapFactory.decodeResource(context.getResources(), resourceId);
    }
}
