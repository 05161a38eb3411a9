// Stand-in for the DiDi map SDK's service addresses (not served by any registry). No DiDi map service is reached
// here: the twilight (sunrise/sunset) service address comes from the system property didi.map.twilight.url,
// by default one on this machine that answers nothing.
package com.didi.map.constant;

public final class HostConstant {
    private HostConstant() {
    }

    public static String getTwilightUrl() {
        return System.getProperty("didi.map.twilight.url", "http://localhost/navi/twilight");
    }
}
