package com.android.project.ui.advert;

/**
 * Holds fixed advert placement ids, as strings, for splash, interstitial and interactive slots.
 */
public final class CllConstant {

    //开屏广告位id
    public static final String PLACEMENT_ID_SPLASH = "1050";

    //插屏广告位id
    public static final String PLACEMENT_ID_INTERSTITIAL = "1052";

    //互动广告位id
    public static final String PLACEMENT_ID_APP = "100015";
}
