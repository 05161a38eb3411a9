/*
 * Host-provided switch deciding whether XTrip is allowed.
 */
package com.didi.map.setting.sdk.spi;

import com.fenrano.api.ServiceInterface;

@ServiceInterface
public interface XOrderApollo {

    /**
     * 判断是否允许XTrip
     */
    boolean allowXTrip();
}
