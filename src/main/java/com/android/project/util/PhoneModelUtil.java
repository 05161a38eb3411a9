package com.android.project.util;

/**
 * Models that need special handling in video processing.
 */
public class PhoneModelUtil {

    /**
     * The Moto M (model XT1662).
     */
    public static boolean isXT1662(String model) {
        return model != null && model.trim().equalsIgnoreCase("XT1662");
    }
}
