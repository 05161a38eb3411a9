package com.android.project.constant;

import com.android.project.ui.advert.CllConstant;

/**
 * The ADSuyi splash ad's settings: the app's splash placement id, and no restriction to one ad
 * platform.
 */
public final class ADSuyiDemoConstant {

    public static final String SPLASH_AD_POS_ID = CllConstant.PLACEMENT_ID_SPLASH;

    public static final String SPLASH_AD_ONLY_SUPPORT_PLATFORM = null;
}
