// Stand-in for the DiDi map SDK's polyline options (under the copied SDK's renamed name; not in the repository):
// the texture that new lines take when none is given.
package com.fenrano.api;

public final class PolylineOptions2 {
    private static BitmapDescriptor2 defaultTexture;

    private PolylineOptions2() {
    }

    public static void setDefaultTexture(BitmapDescriptor2 texture) {
        defaultTexture = texture;
    }

    public static BitmapDescriptor2 getDefaultTexture() {
        return defaultTexture;
    }
}
