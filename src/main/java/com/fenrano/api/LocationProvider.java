/*
 * Supplies the latest LocationInfo fix; NaviManager.setGetLatestLocationListener accepts one.
 */
package com.fenrano.api;

public interface LocationProvider {
    LocationInfo getLatestLocation();
}
