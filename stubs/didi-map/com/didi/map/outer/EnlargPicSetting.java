// Stand-in for the DiDi map SDK's enlarged-crossing picture settings (not served by any registry): the size the map
// would draw crossing pictures at, set by the navigation view.
package com.didi.map.outer;

public final class EnlargPicSetting {
    public static float whRatio;
    public static int width;
    public static int height;

    private EnlargPicSetting() {
    }
}
