/*
 * Writes map-setting log lines to a shared logger as "tag||content". Any exception while logging
 * is caught and printed, so callers are never interrupted by a logging failure.
 */
package com.didi.map.setting.sdk;

import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;
import com.fenrano.api.Logger2;

public class MapSettingLog {

    public static Logger2 mNewLogger = LoggerFactory.getLogger("logback", "mapsetting");

    public static void log2sd(String tag, String content){
        try {
            String logStr = tag + "||" + content;
            if(TextUtils.isEmpty(logStr)){
                return;
            }

            mNewLogger.info(logStr);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
