package com.didi.hawaii.libdebugwatcher;

public final class R {
    public static final class drawable {
        public static final int navi_marker_location = com.fenrano.api.export.R.drawable.navi_marker_location;
    }

    public static final class string {
        public static final int app_name = com.fenrano.api.export.R.string.app_name;
    }
}
