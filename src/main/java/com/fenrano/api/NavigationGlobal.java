/*
 * Holds process-wide navigation state in static fields and exposes it through static getters and
 * setters, most of which log each change via HWLog. The nested TrackingEvents class stores trip
 * identifiers at navigation start and reuses them, with its own trace id, in every later route and
 * end event sent through MessageReporter. generateTraceId, generateSessionId and generateUniqueId
 * hash the device fingerprint from MapUtil.getDDFP, the current time and a random number into
 * identifiers. appendTrackingParams stamps fresh identifiers onto request URLs, and a bounded
 * cache keeps recent GPS fixes.
 */
package com.fenrano.api;

import androidx.annotation.MainThread;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.outer.model.LatLng;

import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

@MethodPattern(namePattern = "set\\w*", methodModifiers = Modifier.PUBLIC)
@EventClass
public class NavigationGlobal {
    /**
     * Created with capacity 20; addGpsPoint fills it and getCachedGpsPoints reads it back as a
     * list.
     */
    public static final LimitedQueue<LocationInfo> gpsPointCache = new LimitedQueue<>(20);
    /**
     * Replaced through setDriverTicket, which turns null into an empty string.
     */
    public static String driverTicket = "DRIVER_TICKET_PLACEHOLDER";
    public static boolean dynamicRouteOpen = false;
    public static boolean gangAoTai = false;
    public static boolean guideLineOpen = true;
    public static boolean showLaneHovGray = true;
    public static int routeState = 0;

    /**
     * Trip context for analytics events. Call trackNavStart or trackNavStartBasic first: they
     * store the ids and scene and create generatedTraceId. Every later route, success and exit
     * event then copies those stored values into its map.
     */
    public static final class TrackingEvents {
        public static String generatedTraceId ;
        public static String defaultScene;
        public static String order_id;
        public static String travel_id;
        public static String driverId;
        public static String tripId;

        static {
            // Empty strings rather than null, so events sent before any start call still carry
            // string values.
            generatedTraceId = "";
            defaultScene = "";
            driverId = "";
            order_id = "";
            travel_id = "";
            tripId = "";
        }

        /**
         * Passes a null scene, which becomes defaultScene; later events called with a null scene
         * then also record a null scene.
         */
        public static void trackNavStartSimple(String driverId, String travel_id, String order_id) {
            trackNavStartBasic(driverId, travel_id, order_id, null);
        }

        /**
         * Only forwards the user id to MessageReporter; no event is sent.
         */
        public static void reportMessage(String userId) {
            MessageReporter.setUserId(userId);
        }

        /**
         * A null scene makes the event fall back to defaultScene.
         */
        public static void trackNavSuccessDefault() {
            trackNavSuccess(null);
        }

        public static void trackNavExitDefault() {
            trackNavExit(null);
        }

        /**
         * Leaves tripId untouched, so success and exit events carry whatever tripId was set
         * before, or the initial empty string.
         */
        public static void trackNavStartBasic(String driverId, String travel_id, String order_id, String scene) {
            TrackingEvents.driverId = driverId;
            TrackingEvents.travel_id = travel_id;
            TrackingEvents.order_id = order_id;
            TrackingEvents.defaultScene = scene;
            // Regenerated before the map is built, so this start event and all events after it
            // share the new id until the next start.
            generateTraceId();
            Map<String, Object> map = new HashMap<>();
            map.put("driver_id", driverId);
            map.put("travel_id", travel_id);
            map.put("order_id", order_id);
            map.put("scene", scene);
            map.put("traceid", generatedTraceId);
            trackEvent(EVENT_NAV_START, map);
        }

        public static void trackNavStart(String driverId, String travel_id, String order_id, String scene, String tripId) {
            TrackingEvents.driverId = driverId;
            TrackingEvents.travel_id = travel_id;
            TrackingEvents.order_id = order_id;
            TrackingEvents.tripId = tripId;
            TrackingEvents.defaultScene = scene;
            generateTraceId();
            Map<String, Object> map = new HashMap<>();
            map.put("driver_id", driverId);
            map.put("travel_id", travel_id);
            map.put("order_id", order_id);
            map.put("tripid", tripId);
            map.put("scene", scene);
            map.put("traceid", generatedTraceId);
            trackEvent(EVENT_NAV_START, map);
        }

        public static void trackRouteRequest(String scene, int event_type, String session_seq) {
            Map<String, Object> map = new HashMap<>();
            map.put("driver_id", driverId);
            map.put("travel_id", travel_id);
            map.put("order_id", order_id);
            // The sign is dropped, so an event_type of -3 is sent as "3"; Integer.MIN_VALUE stays
            // negative because Math.abs cannot represent its magnitude.
            map.put("event_type", String.valueOf(Math.abs(event_type)));
            map.put("session_seq", session_seq);
            // A non-null scene overrides defaultScene for this event only; it is not stored.
            if (scene != null) {
                map.put("scene", scene);
            } else {
                map.put("scene", defaultScene);
            }
            map.put("traceid", generatedTraceId);
            trackEvent(EVENT_ROUTE_REQUEST, map);
            HWLog.i("hw", "trackFirstRouteRequest_Request:event_type=" + event_type + ", session_seq=" + session_seq);
        }

        public static void trackRouteSuccess(String ret_code, String scene, int event_type, String session_seq) {
            Map<String, Object> map = new HashMap<>();
            map.put("ret_code", ret_code);
            map.put("driver_id", driverId);
            map.put("travel_id", travel_id);
            map.put("order_id", order_id);
            map.put("event_type", String.valueOf(Math.abs(event_type)));
            map.put("session_seq", session_seq);
            if (scene != null) {
                map.put("scene", scene);
            } else {
                map.put("scene", defaultScene);
            }
            map.put("traceid", generatedTraceId);
            trackEvent(EVENT_ROUTE_SUCCESS, map);
            HWLog.i("hw", "trackFirstRouteRequest_Success:event_type=" + event_type + ", session_seq=" + session_seq);
        }

        public static void trackRouteFailed(String scene, String error_code, int event_type, String session_seq) {
            Map<String, Object> map = new HashMap<>();
            map.put("driver_id", driverId);
            map.put("travel_id", travel_id);
            map.put("order_id", order_id);
            map.put("error_code", error_code);
            map.put("event_type", String.valueOf(Math.abs(event_type)));
            map.put("session_seq", session_seq);
            if (scene != null) {
                map.put("scene", scene);
            } else {
                map.put("scene", defaultScene);
            }
            map.put("traceid", generatedTraceId);
            trackEvent(EVENT_ROUTE_FAIL, map);
            HWLog.i("hw", "trackFirstRouteRequest_Failed:event_type=" + event_type + ", error_code=" + error_code + ", session_seq=" + session_seq);
        }

        public static void trackNavSuccess(String scene) {
            Map<String, Object> map = new HashMap<>();
            map.put("driver_id", driverId);
            map.put("travel_id", travel_id);
            map.put("order_id", order_id);
            // Only the end events and trackNavStart include tripid; the route events leave it out.
            map.put("tripid", tripId);
            if (scene != null) {
                map.put("scene", scene);
            } else {
                map.put("scene", defaultScene);
            }
            map.put("traceid", generatedTraceId);
            trackEvent(EVENT_NAV_SUCCESS, map);
        }

        public static void trackNavExit(String scene) {
            Map<String, Object> map = new HashMap<>();
            map.put("driver_id", driverId);
            map.put("travel_id", travel_id);
            map.put("order_id", order_id);
            map.put("tripid", tripId);
            if (scene != null) {
                map.put("scene", scene);
            } else {
                map.put("scene", defaultScene);
            }
            map.put("traceid", generatedTraceId);
            trackEvent(EVENT_NAV_EXIT, map);
        }

        /**
         * Hashes the device fingerprint, the current time and a random number with MD5, then
         * stores the 16-byte digest as 32 uppercase hex characters in generatedTraceId, which is
         * separate from NavigationGlobal.traceId. If hashing fails, the error goes to
         * CrashReporter and the previous id stays.
         */
        public static void generateTraceId() {
            String ddfp = MapUtil.getDDFP();
            String currentTime = String.valueOf(HWSystem.currentTime());
            int abs = Math.abs(new Random().nextInt());
            String source = ddfp + currentTime + abs;
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    int b = digest[i];
                    // Java bytes are signed; adding 256 maps -1 to 255 so that it prints as "ff".
                    if (b < 0) {
                        b += 256;
                    }
                    // Pads single-digit values, so byte 10 becomes "0a" and each byte always
                    // yields two characters.
                    if (b < 16) {
                        builder.append("0");
                    }
                    builder.append(Integer.toHexString(b));
                }
                generatedTraceId = builder.toString().toUpperCase();
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        }

        /**
         * Single exit point for all TrackingEvents maps.
         */
        public static void trackEvent(String eventName, Map<String, Object> map) {
            MessageReporter.trackEvent(eventName, map);
        }
    }

    public static String sessionId = "";
    public static String traceId = "";
    public static String extraParams = "";
    /**
     * Start at (0, 0) rather than null; getLastLocation returns this shared instance, not a copy.
     */
    public static LatLng lastLocation = new LatLng(0.0d, 0.0d);
    public static LatLng rawLocation = new LatLng(0.0d, 0.0d);
    public static String phoneNumber;
    public static String orderId = "";

    public static int navigationStatus = 0;

    @Deprecated
    public static boolean isLegacyEnabled() {
        return GeoUtils.enabled;
    }

    public static LatLng getLastLocation() {
        return lastLocation;
    }

    public static boolean isDynamicRouteOpen() {
        return dynamicRouteOpen;
    }

    public static boolean isGangAoTai() {
        return gangAoTai;
    }

    public static boolean isGuideLineOpen() {
        return guideLineOpen;
    }

    public static String getDriverTicket() {
        return driverTicket;
    }

    static public String getSDKVersion() {
        return "0.1.9";
    }


    /**
     * Takes a snapshot of the cache with toList, logs every entry joined by commas (trailing comma
     * included) and returns that list.
     */
    public static List<LocationInfo> getCachedGpsPoints() {
        List<LocationInfo> gpsList = gpsPointCache.toList();
        StringBuilder gpsString = new StringBuilder();
        for (LocationInfo li : gpsList) {
            gpsString.append(li.toString()).append(",");
        }
        HWLog.i("navsdk", "20 gps points navsdk cache : " + gpsString.toString());
        return gpsList;
    }

    public static void clearGpsPointCache() {
        gpsPointCache.clear();
    }

    /**
     * Same MD5 scheme as TrackingEvents.generateTraceId, but the result goes into traceId, which
     * getTraceId returns.
     */
    public static void generateTraceId() {
        HWLog.i("hw", "NavigationGlobal: setTraceId ()");
        String ddfp = MapUtil.getDDFP();
        String currentTime = String.valueOf(HWSystem.currentTime());
        int abs = Math.abs(new Random().nextInt());
        // Math.abs(Integer.MIN_VALUE) is still negative; this replaces that one value with 1.
        if (abs < 0) {
            abs = 1;
        }
        String source = ddfp + currentTime + abs;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (int b : digest) {
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(b));
            }
            traceId = builder.toString().toUpperCase();
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    /**
     * Same hashing as generateTraceId, with the result stored in sessionId; here a negative random
     * value from Integer.MIN_VALUE is kept as is.
     */
    public static void generateSessionId()
    {
        HWLog.i("hw", "NavigationGlobal: setSessionId ()");
        String ddfp = MapUtil.getDDFP();
        String currentTime = String.valueOf(HWSystem.currentTime());
        int abs = Math.abs(new Random().nextInt());
        String source = ddfp + currentTime + abs;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                int b = digest[i];
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    builder.append("0");
                }
                builder.append(Integer.toHexString(b));
            }
            sessionId = builder.toString().toUpperCase();
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    public static long routeId;
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Stores the number and hands it to LogConfig; marked to run on the main thread.
     */
    @MainThread
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
        LogConfig.setPhoneNumber(number);
    }

    /**
     * Returns an empty string regardless of what setPhoneNumber stored.
     */
    public static String getPhoneNumber() {
        return "";
    }

    /**
     * Event name for a route request, sent by TrackingEvents.trackRouteRequest.
     */
    @EventField
    public static final String EVENT_ROUTE_REQUEST = "map_nav_route_request";

    /**
     * 路线规划失败事件
     */
    @EventField
    public static final String EVENT_ROUTE_FAIL = "map_nav_route_fail";

    /**
     * 路线规划成功事件
     */
    @EventField
    public static final String EVENT_ROUTE_SUCCESS = "map_nav_route_success";

    /**
     * 导航开始事件
     */
    @EventField
    public static final String EVENT_NAV_START = "map_nav_start";

    /**
     * 导航结束事件（完成）
     */
    @EventField
    public static final String EVENT_NAV_SUCCESS = "map_nav_success";

    /**
     * 导航结束事件（退出）
     */
    @EventField
    public static final String EVENT_NAV_EXIT = "map_nav_exit";


    public static String getExtraParams() {
        return extraParams;
    }

    /**
     * getOmegaMap returns this live map, so changes a caller makes are visible everywhere;
     * setOmegaMap swaps in the caller's own instance, null included.
     */
    public static Map<String, Object> omegaMap = new HashMap<>();

    public static Map<String, Object> getOmegaMap() {
        return omegaMap;
    }

    public static boolean isShowLaneHovGray() {
        return showLaneHovGray;
    }

    public static long startTime;
    public static long lastUpdateTime;
    public static long lastRequestTime;

    /**
     * Sets NavigationGlobal.orderId only; the start calls set TrackingEvents.order_id separately.
     */
    public static void setOrderId(String orderId) {
        HWLog.i("hw", "NavigationGlobal: setOrderId (" + orderId + ")");
        NavigationGlobal.orderId = orderId;
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setNavigationStatus(int navigationStatus) {
        HWLog.i("hw", "NavigationGlobal: setNavigationStatus (" + navigationStatus + ")");
        NavigationGlobal.navigationStatus = navigationStatus;
    }

    public static int getNavigationStatus() {
        return navigationStatus;
    }

    public static int getRouteState() {
        return routeState;
    }

    /**
     * Builds DDFP + the last six digits of the current time + a six-digit random number, then
     * shortens it through Md5.digestShortHex. For example, time 9876543210123 gives "210123", and
     * Math.random() of 0.5 gives (4.5 + 1) * 100000 = 550000. The random part always lies in
     * 100000..999999, matching the 12 extra characters reserved. A time string shorter than six
     * characters would make substring throw.
     */
    public static String generateUniqueId() {
        String ddfp = MapUtil.getDDFP();
        StringBuilder builder = new StringBuilder(ddfp.length() + 12).append(ddfp);
        String utcTime = Long.toString(HWSystem.currentTime());
        String substring = utcTime.substring(utcTime.length() - 6, utcTime.length());
        builder.append(substring).append((int) ((Math.random() * 9.0d + 1) * 100000));
        return Md5.digestShortHex(builder.toString());
    }

    public static String getImei() {
        return "";
    }

    public static void setDriverTicket(String ticket) {
        HWLog.i("hw", "NavigationGlobal: setDriverTicket (" + ticket + ")");
        // Null becomes an empty string, so driverTicket is never null after this call.
        if (ticket == null) {
            ticket = "";
        }
        driverTicket = ticket;
    }

    /**
     * Returns null for an empty or null url. Otherwise it keeps any existing query and appends
     * caller_id, a span_id from one generateUniqueId call and a log_id made of two more
     * concatenated ids, so each call stamps three fresh ids.
     */
    public static String appendTrackingParams(String url) {
        if (StringUtils2.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).buildUpon().
                appendQueryParameter("caller_id", "android.sdk").
                appendQueryParameter("span_id", generateUniqueId()).
                appendQueryParameter("log_id", generateUniqueId() + generateUniqueId()).
                build().toString();
    }

    public static void setDynamicRouteOpen(boolean open) {
        HWLog.i("hw", "NavigationGlobal: setDynamicRouteOpen (" + open + ")");
        dynamicRouteOpen = open;
    }

    public static void setGangAoTai(boolean gangAoTai) {
        HWLog.i("hw", "NavigationGlobal: setGangAoTai (" + gangAoTai + ")");
        NavigationGlobal.gangAoTai = gangAoTai;
    }

    /**
     * Only logs the value; no flag is stored.
     */
    @Deprecated()
    public static void setSctxEnabled(boolean enabled) {
        HWLog.i("hw", "NavigationGlobal: setIsSctx (" + enabled + ")");
    }


    public static void setGuideLineOpen(boolean guideLineOpen) {
        HWLog.i("hw", "NavigationGlobal: setGuideLineOpen (" + guideLineOpen + ")");
        NavigationGlobal.guideLineOpen = guideLineOpen;
    }

    public static void setShowLaneHovGray(boolean showLaneHovGray) {
        HWLog.i("hw", "NavigationGlobal: setShowLaneHovGray (" + showLaneHovGray + ")");
        NavigationGlobal.showLaneHovGray = showLaneHovGray;
    }

    /**
     * Writes GeoUtils.mode, which getNavVersion reads back.
     */
    public static void setNavVersion(int navVersion) {
        HWLog.i("hw", "NavigationGlobal: setNavVersion (" + navVersion + ")");
        GeoUtils.mode = navVersion;
    }

    public static int getNavVersion() {
        return GeoUtils.mode;
    }

    public static void setOmegaMap(Map<String, Object> omegaMap) {
        HWLog.i("hw", "NavigationGlobal: setOmegaMap (" + omegaMap + ")");
        NavigationGlobal.omegaMap = omegaMap;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getTraceId() {
        return traceId;
    }

    public static void setLogPath(String path) {
        HWLog.i("hw", "NavigationGlobal: setLogPath (" + path + ")");
        LogConfig.setPath(path);
    }

    /**
     * From here on, HWLog calls in this class, including the change logs in the setters, go
     * through the supplied logger.
     */
    public static void setNavigationLogger(NavigationLogger navLogger) {
        HWLog.i("hw", "NavigationGlobal: setNavigationLogger (" + navLogger + ")");
        HWLog.setLogger(navLogger);
    }

    public static void addGpsPoint(LocationInfo locationInfo) {
        gpsPointCache.add(locationInfo);
    }


}
