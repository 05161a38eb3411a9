/*
 * Turns off a set of WebView capabilities, with each setting in its own static method. Each call
 * is guarded by the API level where that setting is available. applySecuritySettings runs all of
 * them on one WebView and its settings object.
 */
package com.fenrano.api;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSecurity {

    // 禁用 Content Provider 访问
    public static void disableContentAccess(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setAllowContentAccess(false);
        }
    }

    // 禁用 file scheme 访问
    public static void disableFileAccess(WebSettings settings) {
        settings.setAllowFileAccess(false);
        // The two file-URL settings only exist from API 16, so older devices get
        // setAllowFileAccess alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    // 禁止地理位置访问
    public static void disableGeolocation(WebSettings settings) {
        settings.setGeolocationEnabled(false);
    }

    // 禁止加载混合内容
    public static void setSafeMixedContentMode(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    // 禁用密码明文存储
    public static void disableSavePassword(WebSettings settings) {
        // Runs only on API 18 and lower; newer devices skip the call.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(false);
        }
    }

    // 启用 WebView 安全增强
    public static void applySecuritySettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        disableFileAccess(settings);
        removeJavascriptBridges(webView);
        disableSavePassword(settings);
        disableGeolocation(settings);
        setSafeMixedContentMode(settings);
        disableContentAccess(settings);
    }

    // 移除已知的可被利用 API
    public static void removeJavascriptBridges(WebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Removes three named JavaScript interfaces; this method exists from API 11, so older
            // devices keep any such interfaces.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
