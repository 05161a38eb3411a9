// Stand-in for the ADSuyi ad SDK (not served here): a splash ad shown in the given container. A load
// never gets an ad: the listener's onAdFailed is posted to the main thread with a "no ad" error.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cn.admobiletop.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAd {
    /** The SDK's "no ad filled" error code. */
    public static final int NO_AD = -1;

    public final Activity activity;
    public final ViewGroup container;
    public ADSuyiExtraParams localExtraParams;
    public boolean immersive;
    public String onlySupportPlatform;
    public ADSuyiSplashAdListener listener;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void setLocalExtraParams(ADSuyiExtraParams params) {
        localExtraParams = params;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public void setOnlySupportPlatform(String platform) {
        onlySupportPlatform = platform;
    }

    public void setListener(ADSuyiSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(new ADSuyiError(NO_AD, "no ad"));
            }
        });
    }
}
