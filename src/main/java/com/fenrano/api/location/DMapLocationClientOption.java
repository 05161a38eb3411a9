/*
 * Settings read by DMapLocationClient: an interval mode, a once flag and a navigation flag, each
 * with a plain setter. The interval is copied into the engine request only inside
 * setLocationOption. The client keeps a reference to this object and reads the once and navigation
 * flags when startLocation runs.
 */
package com.fenrano.api.location;

public class DMapLocationClientOption {

    public IntervalMode intervalMode = IntervalMode.NORMAL;
    public boolean onceLocation;
    public boolean naviMode;

    public IntervalMode getIntervalMode() {
        return intervalMode;
    }

    public boolean getNaviMode() {
        return naviMode;
    }

    public boolean getOnceLocation() {
        return onceLocation;
    }

    public void setInterval(IntervalMode intervalMode) {
        this.intervalMode = intervalMode;
    }

    public void setNaviMode(boolean naviMode) {
        this.naviMode = naviMode;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public enum IntervalMode {
        HIGH_FREQUENCY(1000, "高频定位模式"),
        NORMAL(3000, "普通定位模式"),
        LOW_FREQUENCY(9000, "低频定位模式"),
        /**
         * Intervals in milliseconds: 1 s, 3 s, 9 s and 36 s.
         */
        BATTERY_SAVE(36000, "省电定位模式");

        public long intervalMillis;
        public String description;

        IntervalMode(long intervalMillis, String description) {
            this.intervalMillis = intervalMillis;
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public long getValue() {
            return intervalMillis;
        }

        @Override
        public String toString() {
            // Prints the Chinese description followed by the constant name in full-width
            // parentheses.
            return getDescription() + "（" + name() + "）";
        }
    }

    @Override
    public String toString() {
        // naviMode is not included in this text.
        return "DMapLocationClientOption{" +
                "mOnce=" + onceLocation +
                ", mIntervalMode=" + intervalMode +
                '}';
    }
}
