package com.fenrano.api;

/**
 * One location request of a business module: its tag, the update frequency it wants and whether a
 * cached fix may answer it.
 */
public class LocationRequest {

    /**
     * Update interval of a request, in milliseconds.
     */
    public enum Frequency {
        SUPER_HIGH_FREQUENCY(500L),
        HIGH_FREQUENCY(1000L),
        NORMAL(3000L),
        LOW_FREQUENCY(9000L),
        BATTERY_SAVE(36000L);

        private final long value;

        Frequency(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    private String tag;
    private Frequency frequency = Frequency.NORMAL;
    private boolean needCache = true;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Frequency getFrequency() {
        return frequency;
    }

    public void setFrequency(Frequency frequency) {
        if (frequency != null) {
            this.frequency = frequency;
        }
    }

    /**
     * The request's mode is its frequency.
     */
    public Frequency getMode() {
        return frequency;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    @Override
    public String toString() {
        return "LocationRequest{tag=" + tag + ", frequency=" + frequency + ", needCache=" + needCache + "}";
    }
}
