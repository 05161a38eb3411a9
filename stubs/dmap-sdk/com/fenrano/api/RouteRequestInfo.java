// Stand-in for the DiDi navigation engine's route request identity (under the copied SDK's renamed name; not in the
// repository): who asks for the route and for which business, as the request would carry it.
package com.fenrano.api;

public class RouteRequestInfo {
    public final String ticket;
    public final String phoneNum;
    public final String driverId;
    public final String clientVersion;
    public final String cityId;
    public final int bizType;
    public final int source;
    public final String dispatchId;
    public final String dispatchType;
    public final String plateNumber;

    public RouteRequestInfo(String ticket, String phoneNum, String driverId, String clientVersion, String cityId,
                            int bizType, int source, String dispatchId, String dispatchType) {
        this(ticket, phoneNum, driverId, clientVersion, cityId, bizType, source, dispatchId, dispatchType, null);
    }

    public RouteRequestInfo(String ticket, String phoneNum, String driverId, String clientVersion, String cityId,
                            int bizType, int source, String dispatchId, String dispatchType, String plateNumber) {
        this.ticket = ticket;
        this.phoneNum = phoneNum;
        this.driverId = driverId;
        this.clientVersion = clientVersion;
        this.cityId = cityId;
        this.bizType = bizType;
        this.source = source;
        this.dispatchId = dispatchId;
        this.dispatchType = dispatchType;
        this.plateNumber = plateNumber;
    }
}
