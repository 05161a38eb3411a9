/*
 * Exposes a static facade for configuration, event logging, session control and WebView hookup,
 * but every method that returns void has an empty body, so calls have no effect and nothing is
 * stored. Query methods return fixed values: false for the boolean checks and an empty string for
 * the id and version getters. Only the three factory methods build objects. createEvent and
 * createSimpleEvent construct an Event, which stamps the name and the current time into its params
 * map. createWebViewClient returns a WebViewClientWrapper with no delegate. No call order is
 * required, since no method reads or writes shared state.
 */
package com.fenrano.api;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public class DMapSdk {
  /**
   * Starts null and no method in this class assigns it; init ignores its argument, so mContext
   * stays null unless a caller writes the field directly.
   */
  public static Context mContext = null;
  public static void init(Context context) {}
  public static void recordPair(String key, String value) {}
  public static void recordTriple(String key, String v1, String v2) {}
  @Deprecated
  public static void logMultiValue(String key, String... values) {}
  public static void logEventWithParams(String event, Map params) {}
  public static void logEventWithExtras(String event, String flag, Map extras) {}
  @Deprecated
  public static void logEventWithAttributes(String event, String flag, Map<String, Object> attributes) {}
  public static void logCustomEvent(String key, String value, String category, Map<String, Object> extras) {}
  @Deprecated
  public static void reportError(String message, String value) {}
  public static void setUserId(String userId) {}
  public static void setPhoneProvider(Providers.PhoneProvider phoneProvider) {}
  public static void setUserIdProvider(Providers.UserIdProvider userIdProvider) {}
  public static void setCityIdProvider(Providers.CityIdProvider cityIdProvider) {}
  public static void setSessionIdProvider(Providers.SessionIdProvider sessionProvider) {}
  public static void setOmegaIdProvider(Providers.OmegaIdProvider omegaProvider) {}
  public static void setAppKey(String appKey) {}
  public static void setChannel(String channel) {}
  @Deprecated
  public static void setRegionCode(String regionCode) {}
  public static void setMaxEvents(int max) {}
  public static void setBatchSize(int size) {}
  public static void setThreadCount(int count) {}
  public static void setServerUrl(String url) {}
  public static void setEnvironment(String env) {}
  public static void setCrashReport(boolean enabled) {}
  public static void setNetworkMonitor(boolean enabled) {}
  public static void setLocationTracking(boolean enabled) {}
  public static void setPageTracking(boolean enabled) {}
  public static void setBackgroundTracking(boolean enabled) {}
  public static void setEncryption(boolean enabled) {}
  public static void setCompression(boolean enabled) {}
  public static void setBatching(boolean enabled) {}
  public static void setRetry(boolean enabled) {}
  public static void setOfflineCache(boolean enabled) {}
  public static void setUploadOnWifi(boolean enabled) {}
  public static void setLogEnabled(boolean enabled) {}
  public static void setSampleRate(float rate) {}
  public static void setUserProperty(String key, Object value) {}
  @Deprecated
  public static void setPhoneNumber(String phone) {}
  public static void setSessionTimeout(long timeout) {}
  public static void setReportInterval(long interval) {}
  public static void setCacheSize(long size) {}
  public static void setProperty(String key, Object value) {}
  public static void setAutoTrack(boolean track) {}
  public static void setConfig(Context context, String key, Object value) {}
  public static void setProxy(String proxy) {}
  public static void setTag(String tag) {}
  public static void setGroup(String group) {}
  public static void setCampaign(String campaign) {}
  public static void setSource(String source) {}
  public static void setMedium(String medium) {}
  public static void setTerm(String term) {}
  public static void setContent(String content) {}
  public static void setAppVersion(String version) {}
  @Deprecated
  public static void sendEvent(Event event) {}
  public static void sendEventAsync(Event event) {}
  public static void sendEventWithWeight(Event event, float weight) {}
  public static void addEventListener(EventListener listener) {}
  /**
   * Delegates to Event(String, String): a null event throws IllegalArgumentException, while a null
   * flag only leaves the label key "l" out of params.
   */
  public static Event createEvent(String event, String flag) { return new Event(event, flag); }
  /**
   * Same as createEvent with a null label, so params ends up with just the "e" and "ts" entries.
   */
  public static Event createSimpleEvent(String event) { return new Event(event); }
  /**
   * The wrapper's delegate stays null, so its shouldInterceptRequest falls back to the inherited
   * WebViewClient behaviour.
   */
  public static WebViewClientWrapper createWebViewClient() { return new WebViewClientWrapper(); }
  /**
   * The body is empty, so the WebView keeps whatever clients it already had and the given clients
   * are not stored or installed.
   */
  public static void attachWebViewClients(WebView webView, WebViewClient client, WebChromeClient chromeClient) {}
  public static void attachWebViewClient(WebView webView, WebViewClient client) {}
  public static void trackView(View view, String key, Object value) {}
  public static void attachWebView(WebView webView) {}
  public static void addInitListener(Listeners.InitListener listener) {}
  public static void addLogListener(Listeners.LogListener listener) {}
  public static void logInfo(Object msg) {}
  public static void logDebug(Object msg) {}
  /**
   * Returns false even after init, because init keeps nothing; isInitialized below behaves the
   * same way.
   */
  public static boolean isEnabled() { return false; }
  public static String getAppVersion() { return ""; }
  public static String getSessionId() { return ""; }
  public static String getSdkVersion() { return ""; }
  public static String getOmegaId() { return ""; }
  public static boolean getDebugModel() { return false; }
  public static void startSession() {}
  public static void stopSession() {}
  public static boolean isInitialized() { return false; }
}
