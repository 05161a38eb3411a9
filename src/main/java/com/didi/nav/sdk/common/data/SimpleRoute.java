/*
 * Route summary that adds an id, a tag and toll text to the inherited distance, time and light
 * count.
 */
package com.didi.nav.sdk.common.data;

import androidx.annotation.NonNull;

/**
 * 简单路线信息
 */

public class SimpleRoute extends MultiRouteEtaEdaInfo {
    public final String routeId;
    public final String routeTag;
    public final String tollInfo;

    /**
     * The inherited metrics stay 0 until assigned directly; tollInfo carries no non-null
     * annotation.
     */
    public SimpleRoute(@NonNull String routeId, @NonNull String routeTag, String tollInfo) {
        this.routeId = routeId;
        this.routeTag = routeTag;
        this.tollInfo = tollInfo;
    }
}
