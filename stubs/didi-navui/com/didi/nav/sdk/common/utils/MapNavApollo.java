// Stand-in for the DiDi navigation UI SDK's remote switches (not served by any registry): no remote configuration
// is reached here, so every switch is off and every value is its default.
package com.didi.nav.sdk.common.utils;

public final class MapNavApollo {
    private MapNavApollo() {
    }

    public static boolean getTwilightFromNet() { return false; }
    public static String getSunriseExtra() { return "0"; }
    public static String getSunsetExtra() { return "0"; }
    public static boolean isShowCustomStatusBar() { return false; }
    public static boolean isShowLogoAndScaleView() { return false; }
    public static int getDynamicViewShowPosition() { return 0; }
    public static int getDynamicViewShowTime() { return 0; }
    public static boolean getCurrentLocationNew() { return false; }
    public static int getCurrentLocationNewTime() { return 0; }
}
