/*
 * Distance, time and traffic-light count for one route, used as the base of SimpleRoute.
 */
package com.didi.nav.sdk.common.data;

public class MultiRouteEtaEdaInfo {
    public long distance;
    public long time;
    public long trafficLightCount;
}
