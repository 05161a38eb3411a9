package com.didi.flp.utils;

import com.didi.flp.IBamaiLogInterface;

/**
 * The fused provider's log output, sent to the interface the SDK sets.
 */
public class StringUtils {
    public static volatile IBamaiLogInterface mLogInterface;

    public static void force2Bamai(String msg) {
        IBamaiLogInterface log = mLogInterface;
        if (log != null && msg != null) {
            log.forceLog(msg);
        }
    }

    public static void logForUploadUGC(String msg) {
        IBamaiLogInterface log = mLogInterface;
        if (log != null && msg != null) {
            log.logForUploadUGC(msg);
        }
    }
}
