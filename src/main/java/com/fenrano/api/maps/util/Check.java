package com.fenrano.api.maps.util;

import androidx.annotation.NonNull;

public final class Check {
    /**
     * Verify if the source occurs in the original
     * @param original the original array
     * @param source the value we want to find in original
     * @param tips if the value not exists in original, then show the tip on the exception
     */
    public static void checkInRange(@NonNull int[] original, int source, String tips) {
        // The scan is linear, so order and duplicates in original don't matter, and an empty array
        // rejects every value.
        boolean isInRange = false;
        for (int val : original) {
            if (source == val) {
                isInRange = true;
                break;
            }
        }
        if (!isInRange) {
            throw new IllegalArgumentException(tips);
        }
    }
}
