/*
 * Positions the map's scale bar and logo together at the lower left through InnerUiSettings. Both
 * sit 10 dp from the left. The bottom offset is 65 dp when a settings button is present and 10 dp
 * when it is not.
 */
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;

import com.fenrano.api.nav.utils.MR2Log;
import com.didi.nav.sdk.common.utils.UtilsFunction;
import com.fenrano.api.InnerUiSettings;

public class LogoAndScalePresenter {
    public static final String TAG = "LogoAndScalePresenter";
    public InnerUiSettings uiSettings;
    public int logoLeft;
    public int logoWithSettingBtnNormal;
    public int logoWithoutSettingBtnNormal;
    public static final int MODE_WITH_SETTING_BTN = 0;
    public static final int MODE_WITHOUT_SETTING_BTN = 1;

    public LogoAndScalePresenter(Context context, InnerUiSettings uiSettings) {
        this.uiSettings = uiSettings;
        logoLeft = UtilsFunction.dip(context, 10.0f);
        logoWithSettingBtnNormal = UtilsFunction.dip(context, 65.0f);
        logoWithoutSettingBtnNormal = logoLeft;
    }

    /**
     * Does nothing when uiSettings is null. Any mode other than MODE_WITHOUT_SETTING_BTN uses the
     * 65 dp offset. reason is only logged.
     */
    public void resetScaleAndoLogoPosition(final int mode, String reason) {
        if (uiSettings == null) {
            return;
        }
        MR2Log.i(TAG, "resetScaleAndLogoPosition, mode:" + mode + ", sour:" + reason);
        int logoBottom = logoWithSettingBtnNormal;
        if (mode == MODE_WITHOUT_SETTING_BTN) {
            logoBottom = logoWithoutSettingBtnNormal;
        }
        // The scale bar and logo receive the same left and bottom values, so they stay aligned
        // with each other.
        uiSettings.setScaleAndLogoMode(4);
        uiSettings.setScaleViewLeft(logoLeft);
        uiSettings.setScaleViewBottom(logoBottom);
        uiSettings.setLogoLeft(logoLeft);
        uiSettings.setLogoBottom(logoBottom);
    }
}
