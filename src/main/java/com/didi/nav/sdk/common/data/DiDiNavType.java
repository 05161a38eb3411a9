/*
 * String identifiers for each navigation provider and mode, native or third-party, which callers
 * compare as plain strings rather than as enum constants.
 */
package com.didi.nav.sdk.common.data;

public class DiDiNavType {
    /**高德原生导航*/
    public static final String AMAP_NATIVE = "amap-native";
    /**高德第三方导航*/
    public static final String AMAP_THIRD = "amap-third";
    /**百度第三方导航*/
    public static final String BAIDU_THIRD = "baidu-third";
    /**自研原生导航*/
    public static final String DIDI_NATIVE = "didi-native";
    /**腾讯原生导航*/
    public static final String SOSO_NATIVE = "soso-native";
    /**腾讯第三方导航*/
    public static final String SOSO_THIRD = "soso-third";
}
