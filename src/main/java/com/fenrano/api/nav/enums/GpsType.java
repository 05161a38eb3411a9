package com.fenrano.api.nav.enums;

import androidx.annotation.Keep;

@Keep
public enum GpsType {
    STRONG, //GPS信号强
    BEIDOU, //北斗
    TUNNEL_100, //100米定位
    VDR, //gps信号弱,启用vdr
    WEAK
}
