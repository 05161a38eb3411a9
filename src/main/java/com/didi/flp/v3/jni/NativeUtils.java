/*
 * Static entry points called from native code, kept under @Keep: it forwards native log lines,
 * delivers fused locations to a single Java listener, sends analytics events, and answers
 * feature-toggle queries. Locations are delivered only after setFuseLocNativeListener has been
 * given a listener; until then they are dropped. ApolloToggleNative reads a toggle's allow flag
 * and flattens its parameters into a string map, first through a public mParamMap field, then
 * through a public getAllParam method, and reports an event when both fail.
 */
package com.didi.flp.v3.jni;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.didi.flp.utils.StringUtils;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.fenrano.api.ConfigManager;
import com.fenrano.api.DefaultExperiment;
import com.fenrano.api.ParamConverter;
import com.fenrano.api.ControlVariate;
import com.fenrano.api.DMapSdk;
import com.fenrano.api.Event;
import com.fenrano.api.SdkExtensions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@Keep
public class NativeUtils {
    /**
     * One listener at a time; setting a new one replaces the old, and null stops delivery.
     */
    @Keep
    public static FuseLocListener4Native mFuseLocListener4Native;

    @Keep
    public static void setFuseLocNativeListener(FuseLocListener4Native listener) {
        mFuseLocListener4Native = listener;
    }

    @Keep
    public static void forceLogNative(String msg) {
        LogHelper.INSTANCE.forceLogBamai(msg);
        // Every message is force-logged; those containing any of these five tags are also passed
        // to the UGC upload log.
        if(msg.contains("[GNSS_SPP_POS]") || msg.contains("[GNSS_SPP_VEL]") ||
                msg.contains("[IMU_FILTERED]") || msg.contains("[MMLOC]") || msg.contains("[VDR_LOC]")) {
            StringUtils.logForUploadUGC(msg);
        }
    }

    @Keep
    public static void logNative(String msg) {
        LogHelper.INSTANCE.logBamai(msg);
    }

    /**
     * The location is stamped in place with the current elapsed realtime and wall time before
     * delivery.
     */
    @Keep
    public static void notifyFuseLocFromNative(DLocation location) {
        if(mFuseLocListener4Native != null) {
            location.setElapsedRealtimeMs(SystemClock.elapsedRealtime());
            location.setLocalTime(System.currentTimeMillis());
            mFuseLocListener4Native.onFuseLocChanged(location);
        }
    }

    @Keep
    public static void omegaNative(String omegaEventCode, Map<String, String> parameters) {
        // An empty event code sends nothing; parameters are optional.
        if (TextUtils.isEmpty(omegaEventCode)) {
            return;
        }

        Event event = new Event(omegaEventCode);
        if (parameters != null && parameters.size() > 0) {
            event.putAll(parameters);
        }
        DMapSdk.sendEventAsync(event);
    }

    @Keep
    public static ApolloToggleNative apolloNative(String feature) {
        // Builds a fresh toggle on each call, with no caching.
        return new ApolloToggleNative(feature);
    }

    @Keep
    public static class ApolloToggleNative {
        @Keep
        public boolean allow;
        @Keep
        public Map<String, String> params = new HashMap<>();

        /**
         * Collects allow and the parameter map; failure to read parameters leaves params empty but
         * still sets allow.
         */
        public ApolloToggleNative(String feature) {
            new StringBuilder().append("feature:").append(feature);
            ControlVariate toggle = ConfigManager.getToggle(feature, false);

            ParamConverter config = toggle.getConfig();

            // Read before the DefaultExperiment check, so that case still reports allow with an
            // empty map.
            allow = toggle.allow();

            if (config instanceof DefaultExperiment) {
                new StringBuilder().append("EmptyExperiment:").append(feature);
                return;
            }
            StringBuilder exBuilder = new StringBuilder();
            boolean getFieldFailed = false;
            try {
                // getField finds only public fields, inherited ones included; values are stored
                // through String.valueOf, so a null value becomes "null".
                Field mParamMap = config.getClass().getField("mParamMap");
                // modify access
                mParamMap.setAccessible(true);
                Object o = mParamMap.get(config);
                if (o instanceof Map) {
                    Map<String, Object> paramMap = (Map<String, Object>) o;
                    if (paramMap != null && !paramMap.isEmpty()) {
                        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                            params.put(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                } else {
                    exBuilder.append("Experiment.mParamMap not instanceof Map; ");
                    getFieldFailed = true;
                }
            } catch (Exception e) {
                exBuilder.append(e.getMessage() + ";");
                getFieldFailed = true;
            }

            // 新的sdk / 部分apollo获取不到复写的属性，反射调用公共方法 getAllParam
            if (getFieldFailed) {
                // try getAllParam();
                try {
                    // The fallback uses getMethod, so getAllParam must be public; a Map result
                    // clears the failure flag.
                    Method getAllParamMethod = config.getClass().getMethod("getAllParam");
                    getAllParamMethod.setAccessible(true);
                    Object o = getAllParamMethod.invoke(config);
                    if (o instanceof Map) {
                        Map<String, Object> paramMap = (Map<String, Object>) o;
                        if (paramMap != null && !paramMap.isEmpty()) {
                            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                                params.put(entry.getKey(), String.valueOf(entry.getValue()));
                            }
                        }
                        getFieldFailed = false;
                    } else {
                        exBuilder.append("Experiment.getAllParam() return object not instanceof Map; ");
                        getFieldFailed = true;
                    }
                } catch (Exception e) {
                    exBuilder.append(e.getMessage() + ";");
                    getFieldFailed = true;
                }
            }

            // Reached only when both attempts failed; the reason joins the messages from both, and
            // it is sent as an event and force-logged.
            if (getFieldFailed) {
                // log
                Map<String, Object> omegaParams = new HashMap<>();
                omegaParams.put("reason", exBuilder.toString());
                SdkExtensions.logEventWithParams("tech_locsdk_get_apollo_exception", omegaParams);
                StringUtils.force2Bamai("[ERROR] : get apollo exception : " + exBuilder.toString());
            }
        }
    }

    @Keep
    public interface FuseLocListener4Native {
        @Keep
        void onFuseLocChanged(DLocation loc);
    }


}
