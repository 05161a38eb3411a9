// Stand-in for the Pangle (CSJ) ads SDK com.bytedance.sdk.openadsdk (not served here): the SDK never
// becomes ready (start reports a failure) and every ad load answers "no ad" through the listener's
// error callback, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** Pangle's "no ad filled" error code. */
    private static final int NO_AD = 20001;

    private static final TTAdNative AD_NATIVE = new TTAdNative() {
        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            main().post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            main().post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main().post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main().post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            main().post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
        }
    };

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return AD_NATIVE;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /** Takes the configuration; the SDK still does not become ready. */
    public static void init(Context context, TTAdConfig config) {
    }

    /** Reports the failure to start, on the main thread. */
    public static void start(Callback callback) {
        main().post(() -> callback.fail(4000, "not ready"));
    }

    public static boolean isSdkReady() {
        return false;
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
