package com.android.project.ui.main.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Carrier one-tap login (the phone number of the SIM, confirmed by the carrier). No carrier
 * sign-in service is wired into this build, so every request reports "not available" (a null
 * token) and the login falls back to the phone number and SMS code screen.
 */
public class OneKeyLoginUtil {

    /**
     * token is the carrier's access token for /camera/user/clicklogin, null when one-tap login is
     * not available or was cancelled; position is the step that ended the request.
     */
    public interface OneKeyListener {
        void callBack(String token, int position);
    }

    public static final int POSITION_NOT_AVAILABLE = -1;

    /**
     * Asks for a token; the answer comes on the main thread.
     */
    public void oneKeyLogin(Activity activity, final OneKeyListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.callBack(null, POSITION_NOT_AVAILABLE);
                }
            }
        });
    }
}
