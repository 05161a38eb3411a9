/*
 * Stand-in for the DiDi map-setting SDK's Wire enum NaviType (com.didi.map.setting.sdk.business.pb),
 * which no registry serves: the navigation app the driver chose; MapSettingPreferences reads codes 1-5.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.ProtoEnum;

public enum NaviType implements ProtoEnum {
    Unknown(0),
    NativeMap(1),
    GaodeMap(2),
    GaodeNavi(3),
    BaiduMap(4),
    BaiduNavi(5);

    public final int value;

    NaviType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
