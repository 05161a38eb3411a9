/*
 * Shows centered custom toasts with an icon and a message, in one of two visual styles chosen by
 * the global usePsgStyle flag. In that style, when ProviderManager supplies a NavToastProvider,
 * showing the toast is handed to it; otherwise a toast view is inflated from a layout. The
 * resource-id and default-duration overloads resolve their text and lead into the two (Context,
 * String, int) methods, which drop a null context or an empty message. A connectivity check also
 * lives here.
 */
package com.didi.nav.sdk.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.provider.NavToastProvider;
import com.didi.nav.sdk.common.provider.ProviderManager;

public final class ToastHelper {
    /**
     * A global mutable flag read on every call. It picks the layout and the sigh icon, and it
     * decides whether the provider is used.
     */
    public static boolean usePsgStyle = false;

    /**
     * Fixed once when the class is initialized, because the field is static final.
     */
    public static final NavToastProvider TOAST_PROVIDER_IMPL = ProviderManager.getInstance().getNavToastProvider();

    /**
     * Builds the toast but does not show it, leaving that to the caller. The toast is centered
     * with zero offsets.
     */
    public static Toast createToast(Context context, String msg, int iconId, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及以上使用 ApplicationContext 创建 Toast
            context = context.getApplicationContext();
        }

        int layoutId = usePsgStyle ? R.layout.nav_toast_view_psg : R.layout.nav_toast_view;

        View toastView = LayoutInflater.from(context).inflate(layoutId, null);
        ImageView iconIV = (ImageView) toastView.findViewById(R.id.iv_icon);
        iconIV.setImageResource(iconId);
        TextView msgTV = (TextView) toastView.findViewById(R.id.tv_msg);
        msgTV.setText(msg);
        // The content description lets accessibility services read the message.
        msgTV.setContentDescription(msg);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0,0);
        return toast;
    }

    public static int getSighIcon() {
        return usePsgStyle ? R.drawable.nav_toast_icon_sigh_psg : R.drawable.nav_toast_icon_sigh;
    }

    /**
     * Returns null for a null context, and the show methods then skip it as an empty message.
     */
    public static String getString(Context context, int resId) {
        return context != null ? context.getResources().getString(resId) : null;
    }

    /**
     * Returns true only when an active network exists and reports itself connected. The context
     * must not be null.
     */
    public static boolean isNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isConnected()) {
            return false;
        }
        boolean roaming = activeNetInfo.isRoaming();
        return true;
    }


    public static void showConfirmToast(Context context, int resId) {
        showConfirmToast(context, getString(context, resId), Toast.LENGTH_SHORT);
    }

    public static void showSighToast(Context context, int resId) {
        showSighToast(context, getString(context, resId), Toast.LENGTH_SHORT);
    }

    public static void usePsgStyle(boolean usePsgStyle) {
        ToastHelper.usePsgStyle = usePsgStyle;
    }

    public static void showConfirmToast(Context context, String msg) {
        showConfirmToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showSighToast(Context context, String msg) {
        showSighToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showConfirmToast(Context context, int resId, int duration) {
        showConfirmToast(context, getString(context, resId), duration);
    }

    public static void showSighToast(Context context, int resId, int duration) {
        showSighToast(context, getString(context, resId), duration);
    }

    public static void showConfirmToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The provider is used only in the psg style. With the default style, or when no provider
        // was found, the toast is built locally.
        if (TOAST_PROVIDER_IMPL != null && usePsgStyle) {
            TOAST_PROVIDER_IMPL.showConfirmToast(context, msg, duration);
        } else {
            createToast(context, msg, R.drawable.nav_toast_icon_confirm, duration).show();
        }

    }

    public static void showSighToast(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (TOAST_PROVIDER_IMPL != null && usePsgStyle) {
            TOAST_PROVIDER_IMPL.showSighToast(context, msg, duration);
        } else {
            // The psg sigh icon is reached only when no provider exists, since in the psg style a
            // provider otherwise takes over.
            createToast(context, msg, getSighIcon(), duration).show();
        }

    }


}
