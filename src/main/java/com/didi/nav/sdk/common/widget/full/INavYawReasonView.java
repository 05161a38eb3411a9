/*
 * Yaw reason prompt contract: set the theme and title, attach four click listeners, then show the
 * prompt with a countdown that may close it automatically.
 */
package com.didi.nav.sdk.common.widget.full;

import android.view.View;

public interface INavYawReasonView extends INavDialogView {
    void setData(boolean night, String title);

    void setCloseClickListener(View.OnClickListener listener);

    void setSureClickListener(View.OnClickListener listener);

    void setCancelClickListener(View.OnClickListener listener);

    void setCountDownClickListener(View.OnClickListener listener);

    void showYawReasonView(AutoCloseListener listener);

    void hideYawReasonView(String source);

    void startCountDown(AutoCloseListener listener);

    void destroyCountDown();

    /**
     * Called when the countdown ends without a click having stopped it.
     */
    interface AutoCloseListener {
        void onAutoClose();
    }
}
