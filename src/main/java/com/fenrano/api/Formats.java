package com.fenrano.api;

/**
 * The two helpers of the ISO-like date formats: one splits a date into calendar fields, the other
 * builds a date from calendar fields.
 */
public final class Formats {
    public interface NumberFormatter {
    }

    public interface ScaleFormatter {
    }

    public static class DefaultNumberFormatter implements NumberFormatter {
    }

    public static class DefaultScaleFormatter implements ScaleFormatter {
    }
}
