package com.android.project.util;

import java.util.Locale;

/**
 * Recording time texts.
 */
public class VideoTimeUtil {

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on, e.g. 65 gives "01:05".
     */
    public static String getTime(int second) {
        int hours = second / 3600;
        int minutes = second % 3600 / 60;
        int seconds = second % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
