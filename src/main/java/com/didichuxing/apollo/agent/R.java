package com.didichuxing.apollo.agent;

public final class R {
    public static final class string {
        public static final int app_name = com.fenrano.api.export.R.string.app_name ;
    }
}
