/*
 * Collects the result of a route request: route infos, segment positions, events, counts and
 * request id. It also holds raw byte buffers, status flags, main and alternative route blocks,
 * expiry time and per-route link states.
 */
package com.fenrano.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteResponse2 {
    public List<RouteInfo> routes;
    @Deprecated()
    public List<Integer> legacyIds;
    public List<SegmentPosition> segments;
    public List<NaviEvent> events;

    public int routeCount;
    public long requestId;
    public boolean isReroute;
    public byte[] data = null;
    public byte[] cacheBytes = null;
    public byte[] rawBytes = null;

    //是否离线算路
    public boolean isOffline;

    public boolean useCache = true;

    public String charset = "";
    /**
     * 返回码
     */
    public int ret_code = 0;

    public boolean hasError = false;

    /**
     * mainRoute and alternativeRoutes start null, while linkStates starts as an empty map. Readers
     * must null-check the route blocks but not the state map.
     */
    public RouteBlock mainRoute = null;

    public List<RouteBlock> alternativeRoutes = null;

    public long expireTime;

    /**
     * 每条路线road的实时状态
     */
    public Map<Long, Map<Long, LinkState>> linkStates = new HashMap<>();

    public static class LinkState {
        /**
         * 道路id
         */
        public long linkId;
        /**
         * 道路状态
         */
        public int status;
        /**
         * 推荐速度
         */
        public int etaSpeed;
    }

    public static class RouteInfo {
        public long routeId;
        public List<Integer> linkIds;
    }
}
