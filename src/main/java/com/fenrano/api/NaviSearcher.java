/*
 * Plans routes and fetches traffic status for a navigation session: it builds query strings and
 * serialized request messages, sends them over HTTP, and turns the returned bytes into response
 * objects. Initial searches run planRoute, buildSearchParams and searchRouteFull, while reroutes
 * run planRouteWithRetry, planRouteOnce, searchRoute and searchRouteFull. Both paths end in
 * doRouteRequest, which posts an order-route request that embeds the URL and hands the response to
 * the route downloader; searchRouteFull then parses the routes and posts traffic, extend and icon
 * data to the wrapper on the main thread. Traffic refreshes run requestTrafficData,
 * buildTrafficRequest and parseTrafficData. The main and backup downloaders sit behind
 * synchronized accessors on this object's monitor, the navigation state object feeds positions and
 * timings into the URLs, and reroutes reuse the flags left by the last buildSearchParams call.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.hawaii.utils.EasyCost;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.MapApolloHawaii;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;
import com.didi.sdk.logging.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalvobex.Basic;
import dalvobex.OrderRouteApi;

public class NaviSearcher {

    /**
     * Multiplier from degrees to the units sent in request points, so 39.9 degrees becomes
     * 3,990,000; buildHisTraj scales its deltas by a further 100, making one delta unit 1e-7
     * degree.
     */
    public static final double COORD_SCALE = 100000.0;

    /**
     * Holds the dropPointUid of the last buildSearchParams call; planRouteOnce passes it to
     * RerouteRequest, so reroutes carry the value from the most recent initial search, or null if
     * none ran.
     */
    public String extraParam;

    /**
     * Copied from buildSearchParams' avoidFlag argument and reused unchanged by planRouteOnce; it
     * stays false until buildSearchParams has run.
     */
    public boolean avoidFlagZ;

    /**
     * Copied from buildSearchParams' antiSearch argument and reused unchanged by planRouteOnce; it
     * stays false until buildSearchParams has run.
     */
    public boolean avoidFlagA;

    /**
     * 2 when the last buildSearchParams call got zoomLevel false, 0 when true; it starts at 0 and
     * is reused by planRouteOnce for reroutes.
     */
    public int searchPolicy;

    /**
     * Read only by doRouteRequest when it picks a default event type: for request types outside
     * the explicit mapping, true yields event type 0 and false yields 2.
     */
    public boolean isFirstRoute = true;

    /**
     * Created lazily and refilled in place by setBusUserPoints; buildSearchParams and
     * planRouteOnce copy each point into the request's userPoints, so null and empty both mean no
     * user points.
     */
    public List<LatLng> busUserPoints = null;

    public List<LocationInfo> userAttachPoints = null;

    /**
     * Navigation state shared with the wrapper when one exists, so the start, end and current
     * points, guide index and timing values read while building URLs and traffic requests come
     * from the live navigation; without a wrapper it is a standalone NavState2.
     */
    public final NavState2 navigationFlag;

    /**
     * 主路线路下载器
     * {@link #setRouteDownloader(RouteDataCallback)}
     */
    public RouteDataCallback routeDownloader;


    /**
     * 辅路线路下载器
     * {@link #setBackupRouteDownloader(RouteDataCallback)}
     */
    public RouteDataCallback backupRouteDownloader;

    /**
     * Set through setArrived and read by planRouteWithRetry between retries; true ends a pending
     * 30009 retry loop.
     */
    public boolean arrived = false;

    /**
     * Null when the searcher was built without a navigation service; each use here checks for
     * null, and calls that change its display state are posted to uiHandler.
     */
    @Nullable
    public final NavigationWrapper_V2 navigationWrapper;

    /**
     * NaviSearcher
     *
     * @param navigation 当前导航服务对象，可为空
     */
    public NaviSearcher(@Nullable NavigationWrapper_V2 navigation, boolean isOnDrive) {
        // isOnDrive matters only when no wrapper is given; with a wrapper, the wrapper's own state
        // object is shared and isOnDrive is ignored.
        navigationWrapper = navigation;
        if (navigation != null) {
            navigationFlag = navigation.getNavigationFlag();
        } else {
            navigationFlag = new NavState2(isOnDrive);
        }
    }

    /**
     * Stamped by doRouteRequest on every POST-path request, just before the 30-second throttle
     * check.
     */
    public long lastRequestTime = 0;
    /**
     * Set only after a type 6 request receives a non-empty response; type 5 requests measure their
     * 30-second window from it, so while it is still 0 the elapsed time is huge and the window
     * never applies.
     */
    public long lastOrderRequestTime = 0;
    public final int retryLimit = 4;
    /**
     * Bound to the main looper, so wrapper callbacks posted from request threads run on the UI
     * thread in the order they were posted.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the trajs query fragment. The current downloader's pass points are used only for
     * searchType 0 and only when present; otherwise the up to 20 most recent fused locations are
     * converted, or cached GPS points are used when there are none.
     */
    private String getTrajsParam(int searchType) {
        List<DidiLocation> listGps = null;
        List<LocationInfo> booties = null;

        listGps = FusionLocator.getInstance().getRecentLocations(20);

        // Reached from doRouteRequest after searchRouteFull or notifyArriveDest has found a
        // downloader, so getRouteDownloader returns one unless it is cleared in between.
        booties = getRouteDownloader().getRouteInfo().passPoints;

        if (booties == null || searchType != 0) {
            if (listGps == null || listGps.size() == 0) {
                booties = NavigationGlobal.getCachedGpsPoints();
            } else {
                booties = convertLocations(listGps);
            }
        }

        // The key is always present, even with an empty value when there is no trajectory or the
        // encoding comes out empty, so callers can append the result unconditionally.
        String trajParams = "&trajs=";
        if (booties != null && booties.size() > 0) {
            Basic.HisTraj hisTraj = buildHisTraj(booties);
            if (hisTraj != null) {
                // Surrounding whitespace is trimmed from the encoded text before the empty check.
                String binTraj = TrajectoryCodec.encode(hisTraj).trim();

                if (!TextUtils.isEmpty(binTraj)) {
                    trajParams = trajParams + binTraj;
                }
            }
        }

        return trajParams;
    }

    /*
     * Records the traffic event data in the log.
     */
    public static void saveTrafficData(byte[] data, long expireTime) {
        // Gated by the traffic-log toggle; parseTrafficData passes the current time as expireTime,
        // and the tag byte 3 separates these records from the route records that saveRouteBytes
        // writes with tag 1.
        if (FeatureToggle.isTrafficLogEnabled()) {
            HWLog.a((byte) 3, data, expireTime);
        }
    }

    /**
     * 根据定位来源字符串解析定位来源类型
     */
    private Basic.LocationSource parseLocationSource(String SourceStr) {
        // Matching is by substring in a fixed order, so a value such as gps_vdr resolves to GPS
        // before VDR is checked, and a value matching none of the keywords maps to Unknown. The
        // argument must be non-null because toLowerCase is called on it directly.
        SourceStr = SourceStr.toLowerCase();
        if (SourceStr.contains("gps")) {
            return Basic.LocationSource.GPS;
        }

        if (SourceStr.contains("vdr")) {
            return Basic.LocationSource.VDR;
        }

        if (SourceStr.contains("wifi") || SourceStr.contains("cell")) { // network include cell
            return Basic.LocationSource.Network;
        }

        return Basic.LocationSource.Unknown;
    }

    public static void log(String msg) {
        HWLog.i("NavigationPlannerJson", msg);
    }

    /**
     * 获取当前主路线id
     *
     * @return 主路线id，没有时为0
     */
    private long getMainRouteId() {
        // Route ids are strings on the route object and are converted with StringUtil.toLong; 0
        // stands for both no wrapper and no current route.
        if (navigationWrapper == null) {
            return 0;
        }
        NaviRoute naviRoute = navigationWrapper.getCurrentRoute();
        if (naviRoute != null)
            return StringUtil.toLong(naviRoute.getRouteId());
        return 0;
    }

    private String getOptionalRouteIdsParam() {
        // Returns an empty string, with no key at all, when there is no wrapper or there are no
        // route ids. Otherwise the key is always added, even when every id equals the main one and
        // the value ends up empty. Example: ids 11, 12 and 13 with main id 12 give
        // &optional_route_ids=11,13.
        String optionIds = "";
        if (navigationWrapper == null) {
            return optionIds;
        }

        List<Long> allRouteIds = navigationWrapper.getAllRouteIds();
        if (allRouteIds == null || allRouteIds.size() <= 0) {
            return optionIds;
        }

        long mainRouteId = getMainRouteId();
        for (Long item : allRouteIds) {
            // item is unboxed for the comparison, so ids equal in value to the main route are
            // skipped; null entries are skipped, and repeated non-main ids are each appended.
            if (item != null && mainRouteId != item) {
                optionIds += TextUtils.isEmpty(optionIds) ? item.toString() : ("," + item.toString());
            }
        }

        String routeIdsParams = "&optional_route_ids=" + optionIds;
        return routeIdsParams;
    }

    private int getParkVersion(int type, String oid) {
        // Yields 1 for type 30023 whatever the oid, 1 for any other type except 259 when an order
        // id is present, and 0 otherwise; for example, type 259 with a non-empty oid gives 0, and
        // type 1000 with an empty oid gives 0.
        int parkVersion = 0;

        if (30023 == type) {
            parkVersion = 1;
        } else if (!TextUtils.isEmpty(oid) && 259 != type) {
            parkVersion = 1;
        }

        return parkVersion;
    }

    private List<LocationInfo> convertLocations(List<DidiLocation> locations) {
        // A null list gives null and an empty list gives an empty one; null elements are dropped,
        // so the output can be shorter than the input.
        if (locations == null) {
            return null;
        }
        List<LocationInfo> list = new ArrayList<>();
        for (DidiLocation didiLocation : locations) {
            if (didiLocation == null) {
                continue;
            }
            LocationInfo info = new LocationInfo();
            info.latitude = didiLocation.getLatitude();
            info.longitude = didiLocation.getLongitude();
            info.time = didiLocation.getTime();
            info.bearing = didiLocation.getBearing();
            info.accuracy = didiLocation.getAccuracy();
            info.velocity = didiLocation.getSpeed();
            info.altitude = didiLocation.getAltitude();
            info.provider = didiLocation.getProvider();
            info.localTime = didiLocation.getLocalTime();
            info.source = didiLocation.getSource();
            // Without an extras bundle, cityName and satellitesNum keep whatever defaults
            // LocationInfo gives them.
            Bundle extra = didiLocation.getExtra();
            if (extra != null) {
                info.cityName = extra.getString("EXTRA_KEY_FLP_STRATEGY", "");
                try {
                    // cityName ends up holding the strategy string URL-encoded as UTF-8; the raw
                    // value from the line above remains only if encoding throws.
                    info.cityName = URLEncoder.encode(extra.getString("EXTRA_KEY_FLP_STRATEGY", ""), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // -1 marks a missing satellite count.
                info.satellitesNum = extra.getInt("EXTRA_KEY_FIX_LOC_SATELLITE_NUM", -1);
            }
            list.add(info);
        }
        // Builds a single text line that describes every converted point, including its strategy
        // text and satellite count, and passes it on with the navsdk tag.
        StringBuilder data = new StringBuilder();
        for (LocationInfo info : list) {
            data.append(info.toString()).append(", " + info.cityName).append(", " + info.satellitesNum).append(",");
        }
        HWLog.i("navsdk", "20 gps points vdrsdk cache : " + data.toString());
        return list;
    }

    private Basic.HisTraj buildHisTraj(List<LocationInfo> locations) {
        // Encodes the trajectory as a base point plus per-step deltas, alongside parallel
        // per-point attribute lists. Returns null for null or empty input, or when the first
        // element is null.
        if (locations == null || locations.size() <= 0) {
            return null;
        }
        LocationInfo base = locations.get(0);
        if (base == null) {
            return null;
        }
        Basic.DoublePoint.Builder doublePointBuilder = Basic.DoublePoint.newBuilder();
        if (doublePointBuilder == null) {
            return null;
        }
        // The base point is sent both as float and as double fields, each scaled by COORD_SCALE;
        // near 1e7 a float keeps no fractional part, so only the double fields keep sub-unit
        // precision.
        doublePointBuilder = doublePointBuilder.setLat((float) (base.getLatitude() * COORD_SCALE))
                .setLng((float) (base.getLongitude() * COORD_SCALE)).setDlng(base.getLongitude() * COORD_SCALE)
                .setDlat(base.getLatitude() * COORD_SCALE);

        List<Long> hisTimestamps = new ArrayList<>();
        List<Integer> hisDirections = new ArrayList<>();
        List<Integer> hisSpeed = new ArrayList<>();
        List<Float> hisAccuracies = new ArrayList<>();
        List<String> hisCityName = new ArrayList<>();
        List<Integer> hisSatellitesNum = new ArrayList<>();
        List<Basic.LocationSource> hisLocationSources = new ArrayList<>();

        //序列化轨迹点
        List<Integer> dlats = new ArrayList<>();
        // Deltas are taken between consecutive input positions, so for n points there are at most
        // n - 1 of them.
        List<Integer> dlngs = new ArrayList<>();

        int len = locations.size();
        for (int i = 0; i < len; i++) {

            Object obj = locations.get(i);
            // A null entry adds nothing to the attribute lists, and no delta is recorded into or
            // out of it, so the lists can be shorter than the input.
            if (obj == null || !(obj instanceof LocationInfo)) {
                continue;
            }

            LocationInfo point = (LocationInfo) obj;

            hisTimestamps.add(point.getTime());
            // Bearing and speed are truncated to whole numbers, so 87.9 becomes 87.
            hisDirections.add((int) point.bearing);
            hisSpeed.add((int) point.getSpeed());
            hisAccuracies.add(point.getAccuracy());

            hisCityName.add(point.cityName);
            hisSatellitesNum.add(point.satellitesNum);
            hisLocationSources.add(parseLocationSource(point.getSource()));

            if (i > 0 && locations.get(i) != null && locations.get(i - 1) != null) {
                // The delta unit is 1e-7 degree, COORD_SCALE times 100: a latitude step from
                // 39.90000 to 39.90012 gives about 0.00012 × 10,000,000 = 1200 before the int
                // cast, which truncates toward zero.
                double dlatTemp = ((locations.get(i).getLatitude() - locations.get(i - 1).getLatitude()) * COORD_SCALE * 100);
                double dlngTemp = ((locations.get(i).getLongitude() - locations.get(i - 1).getLongitude()) * COORD_SCALE * 100);
                dlats.add((int) dlatTemp);
                dlngs.add((int) dlngTemp);
            }
        }

        Basic.DiffGeoPoints.Builder diffGeoPointsBuilder = Basic.DiffGeoPoints.newBuilder();
        diffGeoPointsBuilder.setBase(doublePointBuilder.build());
        diffGeoPointsBuilder.addAllDlats(dlats);
        diffGeoPointsBuilder.addAllDlngs(dlngs);

        Basic.HisTraj.Builder hisTrajBuilder = Basic.HisTraj.newBuilder();
        hisTrajBuilder.setHistoryTraj(diffGeoPointsBuilder.build());
        hisTrajBuilder.addAllHisTimestamp(hisTimestamps);
        hisTrajBuilder.addAllHisDirection(hisDirections);
        hisTrajBuilder.addAllHisSpeed(hisSpeed);
        hisTrajBuilder.addAllHisAccuracy(hisAccuracies);
        // The FlpExt list is filled with each point's cityName, which convertLocations set to the
        // URL-encoded strategy string.
        hisTrajBuilder.addAllFlpExt(hisCityName);
        hisTrajBuilder.addAllSatellitesNum(hisSatellitesNum);
        hisTrajBuilder.addAllHisLocationSource(hisLocationSources);

        return hisTrajBuilder.build();
    }

    /**
     * 设置辅路 线路下载器 {@link RouteDataCallback}
     *
     * @param downloader 参数详情: {@link RouteDataCallback}
     */
    public synchronized void setBackupRouteDownloader(RouteDataCallback downloader) {
        backupRouteDownloader = downloader;
    }

    /**
     * 设置是否到达终点 {@link #arrived}
     */
    public boolean setArrived(boolean a) {
        // Returns the value just stored.
        arrived = a;
        return arrived;
    }

    /**
     * 获取当前线路下载器（优先返回主路下载器，主路没有时返回辅路下载器）
     * 设置主路线路下载器{@link #routeDownloader}
     */
    public synchronized RouteDataCallback getRouteDownloader() {
        if (routeDownloader != null) {
            return routeDownloader;
        }
        if (backupRouteDownloader != null) {
            return backupRouteDownloader;
        }
        return null;
    }

    public RouteResponse2 parseTrafficData(String oldId, byte[] trafficData) {
        // Returns null when parseFrom throws or the response's ret is non-zero; otherwise every
        // response field that is present is copied into a fresh RouteResponse2.
        HWLog.i("NavigationPlannerJson", "parseTrafficData:" + CollectionsUtils.size(trafficData));
        RouteResponse2 ret = new RouteResponse2();
        OrderRouteApi.TrafficStatusRes res = null;
        try {
            res = OrderRouteApi.TrafficStatusRes.parseFrom(trafficData);
        } catch (ProtoParseException e) {
            e.printStackTrace();
            HWLog.i("NavigationPlannerJson", "parseTrafficData-exception:" + Log.getStackTraceString(e));
        }

        if (res == null || res.getRet() != 0) {
            HWLog.i("NavigationPlannerJson", "parseTrafficData-failed:" + (res == null ? -1 : res.getRet()));
            return null;
        }
        // routeCount receives getRainbowExpireTimeMS() and requestId receives
        // getServerTimestampNS(), as these assignments show.
        ret.routeCount = res.getRainbowExpireTimeMS();
        ret.requestId = res.getServerTimestampNS();

        if (res.getEtasList() != null) {
            ret.legacyIds = res.getEtasList();
        }
        if (res.getOpRouteResCount() > 0) {
            // Each optional route becomes a RouteInfo whose linkIds hold that route's ETA seconds
            // list; the capacity of 2 is only an initial size.
            ret.routes = new ArrayList<RouteResponse2.RouteInfo>(2);
            for (Basic.OptionalRouteRes optionalRouteRes : res.getOpRouteResList()) {
                RouteResponse2.RouteInfo routeInfo = new RouteResponse2.RouteInfo();
                routeInfo.routeId = optionalRouteRes.getRouteId();
                routeInfo.linkIds = optionalRouteRes.getEtaSecList();
                ret.routes.add(routeInfo);
            }
        }
        if (res.getEvent() != null) {
            HWLog.i("hw", "setTrafficEventData size=" + res.getEvent().size());
            ret.rawBytes = res.getEvent().toByteArray();
        }

        if (res.getExtendData() != null) {
            HWLog.i("navsdk", "extendData=" + res.getExtendData().size());
            ret.cacheBytes = res.getExtendData().toByteArray();
        }

        if (res.getNaviEvents() != null) {
            // The current time becomes both the expire time of the saved record and
            // ret.expireTime.
            ret.data = res.getNaviEvents().toByteArray();
            HWLog.i("hw", "Get TrafficData FromServer " + ret.data.length);
            long time = HWSystem.currentTime();
            HWLog.i("pblog", "pblog3 save time:" + HWSystem.currentTime());
            saveTrafficData(ret.data, time);
            ret.expireTime = time;

        }

        // Builds one HashMap per route, mapping link id to state; a link id repeated within one
        // route keeps its last entry.
        int linkSize = res.getLinkTrafficConditionsCount();
        if (linkSize > 0) {
            List<Basic.MultiLinkTrafficCondition> linksList = res.getLinkTrafficConditionsList();
            for (int i = 0; i < linkSize; i++) {
                Basic.MultiLinkTrafficCondition ltc = linksList.get(i);
                long routeId = ltc.getRouteId();
                List<Basic.LinkTrafficCondition> linkList = ltc.getConditionsList();
                int count = ltc.getConditionsCount();
                Map<Long, RouteResponse2.LinkState> linkMap = new HashMap<Long, RouteResponse2.LinkState>();
                for (int j = 0; j < count; j++) {
                    Basic.LinkTrafficCondition item = linkList.get(j);
                    long linkId = item.getLinkId();
                    Basic.TrafficStatus status = item.getStatus();
                    int ets = item.getEtaSpeed();
                    RouteResponse2.LinkState linkState = new RouteResponse2.LinkState();
                    linkState.linkId = linkId;
                    // Status codes are normal 1, slow 2, jam 3, extreme jam 4, and any other
                    // status 0.
                    if (status == Basic.TrafficStatus.TS_NORM) {
                        linkState.status = 1;
                    } else if (status == Basic.TrafficStatus.TS_SLOW) {
                        linkState.status = 2;
                    } else if (status == Basic.TrafficStatus.TS_JAM) {
                        linkState.status = 3;
                    } else if (status == Basic.TrafficStatus.TS_EXT_JAM) {
                        linkState.status = 4;
                    } else {
                        linkState.status = 0;
                    }
                    linkState.etaSpeed = ets;

                    linkMap.put(linkState.linkId, linkState);
                }
                ret.linkStates.put(routeId, linkMap);

            }

        }

        // Every successful parse is marked as a reroute. The navi event bytes are then parsed as
        // route results: the route whose id equals oldId becomes mainRoute and the rest go to
        // alternativeRoutes, so if two ids match oldId the later one wins.
        ret.isReroute = true;
        RouteResult result = RouteResultParser.parse(ret.data, null, -1, null, -1L);
        if (result != null) {
            ArrayList<RouteDetail> routes = result.routes;
            if (routes != null && routes.size() > 0) {
                ret.alternativeRoutes = new ArrayList<>();
                for (int i = 0; i < result.routes.size(); i++) {
                    RouteDetail detail = result.routes.get(i);
                    if (detail.getRouteId().equals(oldId)) {
                        RouteBlock route = new RouteBlock();
                        ret.mainRoute = route;
                        ret.mainRoute.payload = detail.rawDataD;
                        ret.mainRoute.events = detail.lineStatusItems;
                        ret.mainRoute.tag = detail.getRouteId();
                    } else {
                        RouteBlock alterRoute = new RouteBlock();
                        alterRoute.payload = detail.rawDataD;
                        alterRoute.events = detail.lineStatusItems;
                        alterRoute.tag = detail.getRouteId();
                        ret.alternativeRoutes.add(alterRoute);
                    }
                }
            }
        }

        return ret;
    }

    /**
     * 获取当前正在使用的线路下载器（优先返回辅路下载器，没有时返回主路下载器）
     * 设置主路线路下载器{@link #routeDownloader}
     */
    public synchronized RouteDataCallback getActiveRouteDownloader() {
        // Prefers the backup downloader, the opposite of getRouteDownloader; searchRouteFull uses
        // it only when isActiveRouteDowloader is true.
        if (backupRouteDownloader != null) {
            return backupRouteDownloader;
        }
        if (routeDownloader != null) {
            return routeDownloader;
        }
        return null;
    }

    /**
     * Holds the last thread started by notifyArriveDest; a new call interrupts it without waiting
     * for it to finish.
     */
    public Thread arriveDestThread;

    /**
     * 在子线程中发送到达终点的路线请求
     * 路线下载器{@link #getRouteDownloader()}
     */
    public void notifyArriveDest() {
        // The downloader is captured before the thread starts, so the request uses its route info
        // even if the downloader is replaced meanwhile, while doRouteRequest looks the downloader
        // up again when it hands over the response.
        final RouteDataCallback downloader = getRouteDownloader();
        if (downloader == null) {
            return;
        }

        try {
            if (arriveDestThread != null) {
                arriveDestThread.interrupt();
                arriveDestThread = null;
            }
            arriveDestThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Request type 3 makes doRouteRequest choose event type 4, and with no
                        // start point the start comes from the route info's from point. The extra
                        // link starts with '?' because it is the whole query passed in;
                        // lastrouteid has an empty value when there is no current route.
                        String extraLink = "?rt=4&lastrouteid="
                                + ((navigationWrapper != null && navigationWrapper.getCurrentRoute() != null) ? navigationWrapper.getCurrentRoute().getRouteId() : "");
                        DownloadRouteInfo routeInfo = downloader.getRouteInfo();
                        doRouteRequest(routeInfo,
                                3,
                                extraLink, null, null, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, "HAWAII ARRIVE DEST");
            arriveDestThread.start();
        } catch (Exception e) {
            // Exceptions from creating or starting the thread are reported; those thrown inside
            // run are only printed.
            CrashReporter.report(e);
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否到达终点
     */
    public boolean isArrived() {
        return arrived;
    }

    public void setBusUserPoints(List<LatLng> userPoints) {
        // Refills the existing list in place rather than replacing it; a null or empty argument
        // leaves it empty, or null if it was never created. Only the elements of the caller's list
        // are kept, not the list itself.
        if (this.busUserPoints != null)
            this.busUserPoints.clear();
        if (userPoints != null && userPoints.size() != 0) {
            if (this.busUserPoints == null)
                this.busUserPoints = new ArrayList<>();
            this.busUserPoints.addAll(userPoints);
        }
    }

    public void setIsFirstRoute(boolean isFirstRoute) {
        this.isFirstRoute = isFirstRoute;
    }

    public void setUserAttachPoints(List<LocationInfo> points) {
        // The list passed in is copied first, then the previous copy is emptied and replaced.
        // buildSearchParams hands each request its own copy.
        List<LocationInfo> copy = points != null ? new ArrayList<>(points) : null;
        if (this.userAttachPoints != null) {
            this.userAttachPoints.clear();
        }
        this.userAttachPoints = copy;
    }

    /**
     * 设置主路 线路下载器 {@link RouteDataCallback}
     *
     * @param downloader 参数详情: {@link RouteDataCallback}
     */
    public synchronized void setRouteDownloader(RouteDataCallback downloader) {
        routeDownloader = downloader;
    }

    public byte[] buildTrafficRequest(String oldId, boolean fetchRainbow, boolean needMjo, HashMap<Long, MapLocation> optionalRouteRes) {
        RouteDataCallback downloader = getRouteDownloader();
        // Serializes a traffic-status request for route oldId, or returns null when oldId is
        // empty, no downloader is set, or neither the route info nor the global store supplies a
        // ticket. oldId must parse as a decimal long: Long.valueOf below throws
        // NumberFormatException otherwise, and nothing here catches it.
        if (TextUtils.isEmpty(oldId) || downloader == null) {
            return null;
        }

        OrderRouteApi.TrafficStatusReq.Builder requestBuilder = OrderRouteApi.TrafficStatusReq.newBuilder();
        DownloadRouteInfo routeInfo = downloader.getRouteInfo();
        if (routeInfo == null || routeInfo.ticket == null || routeInfo.ticket.equals("")) {//没有ticket时改用driverTicket
            final String driverTicket = NavigationGlobal.getDriverTicket();
            // An empty driver ticket counts as missing; the failure is reported and no request is
            // built.
            if (driverTicket == null || driverTicket.equals("")) {
                HawaiiNavTracker.reportNavExceptionDebug("driverTicket is null,server return 20002");
                HWLog.i("nv", "token get failed");
                return null;
            }
            requestBuilder = requestBuilder.setTicket(driverTicket);
        } else {
            requestBuilder = requestBuilder.setTicket(routeInfo.ticket);
        }
        // routeInfo is fetched again, so bizType and later fields come from whatever the
        // downloader returns now; it may be null, and every later use checks for that.
        routeInfo = downloader.getRouteInfo();
        if (routeInfo != null) {
            requestBuilder = requestBuilder.setBizType(routeInfo.bizType);
        }

        if (routeInfo != null && routeInfo.bizType == 1000) {
            // Mission data is requested only for bizType 1000, following
            // FeatureToggle.needMission.
            requestBuilder = requestBuilder.setNeedMission(FeatureToggle.needMission);
        }

        requestBuilder = requestBuilder.setNgVersion(NavigationPlanner.ngVersion);
        requestBuilder = requestBuilder.setRouteId(Long.valueOf(oldId))
                .setSdkmaptype("didi").setVersion("6")
                .setRouteEngineType("didi");

        requestBuilder = requestBuilder.setNeedLinkTrafficCondition(true);
        // Every non-null key is listed as an optional route id; only entries with a location also
        // get an OptionalRouteReq with that location scaled by COORD_SCALE, plus accuracy, angle,
        // coorStart and speed.
        if (optionalRouteRes != null && optionalRouteRes.size() > 0) {
            for (Map.Entry<Long, MapLocation> item : optionalRouteRes.entrySet()) {
                if (item.getKey() != null) {
                    requestBuilder.addOptionalRouteIds(item.getKey());
                }
                MapLocation mapLocation = item.getValue();
                if (mapLocation != null) {
                    Basic.OptionalRouteReq.Builder builder = Basic.OptionalRouteReq.newBuilder();
                    builder.setRouteId(item.getKey());
                    Basic.DoublePoint doublePoint = Basic.DoublePoint.newBuilder().setLat((float) (mapLocation.position.latitude * COORD_SCALE))
                            .setLng((float) (mapLocation.position.longitude * COORD_SCALE)).build();
                    Basic.NaviStatus status = Basic.NaviStatus.newBuilder().setPosition(doublePoint).setAccuracy(mapLocation.accuracy)
                            .setAngle(mapLocation.angle).setCoorStart(mapLocation.coorStart).setSpeed(mapLocation.velocity).build();
                    builder.setStatus(status);
                    requestBuilder.addOpRoutes(builder.build());
                }
            }
        }

        // fetchRainbow is inverted into the no-need flag, so fetchRainbow true sends NoNeedRainbow
        // false.
        requestBuilder = requestBuilder.setIsNavi(2).setNoNeedRainbow(!fetchRainbow).setShowEvent(true);

        // getStartPoint() must return a point, because it is dereferenced without a check.
        LatLng srcCurPoint = navigationFlag.getStartPoint();

        Basic.DoublePoint doublePoint = Basic.DoublePoint.newBuilder().setLat((float) (srcCurPoint.latitude * COORD_SCALE))
                .setLng((float) (srcCurPoint.longitude * COORD_SCALE)).build();
        requestBuilder = requestBuilder.setStatus(Basic.NaviStatus.newBuilder()
                .setCoorStart(navigationFlag.getGuideIndex()).setPosition(doublePoint).build());
        requestBuilder.setNeedMjo(needMjo);

        // With no route info, type 0 and a null order id are passed, giving park version 0.
        int parkVersion = getParkVersion(routeInfo != null ? routeInfo.bizType : 0, routeInfo != null ? routeInfo.orderId : null);
        requestBuilder.setParkVersion(parkVersion);

        // A missing client version is parsed as an empty string.
        requestBuilder.setDidiVersion(HeaderUtils.parseVersion(navigationFlag.getClientVersion() == null ? "" : navigationFlag.getClientVersion()));

        requestBuilder.setOS(Basic.enumOSType.Android);
        requestBuilder = requestBuilder.setRole(1);

        String strParkInfo = "";
        // If driverId does not parse, the NumberFormatException skips the driver id, the passenger
        // id and the id text, and the request is still built without them; an order id can still
        // be added below.
        try {

            if (routeInfo != null) {
                requestBuilder = requestBuilder.setDriverId(Long.valueOf(routeInfo.driverId));
            }
            if (routeInfo != null) {
                strParkInfo = "did:" + routeInfo.driverId + " pid:" + routeInfo.passengerId;
                if (!TextUtils.isEmpty(routeInfo.passengerId)) {
                    requestBuilder = requestBuilder.setPassengerId(StringUtil.toLong(routeInfo.passengerId));
                }
            }

        } catch (NumberFormatException e) {

        }
        if (routeInfo != null && !TextUtils.isEmpty(routeInfo.orderId)) {
            requestBuilder = requestBuilder.setOrderId(routeInfo.orderId);
            strParkInfo += " oid:" + routeInfo.orderId;
        }

        HWLog.i("park_v", "NavigationPlannerJson--getTraffic--:" + (routeInfo != null ? routeInfo.bizType : 0) + " source:" + (routeInfo != null ? routeInfo.source : 0) + " parkVersion:" + parkVersion + " ids:" + strParkInfo);

        OrderRouteApi.TrafficStatusReq infoReq = requestBuilder.build();
        return infoReq.toByteArray();
    }


    /**
     * 根据起终点发起算路请求，并把结果转换为 {@link RouteResponse3}
     *
     * @param searchType                 请求类型
     * @param passFork                   passfork 参数
     * @param routeScene                 线路场景
     * @param lastRouteId                上一条路线id
     * @param isActiveRouteDowloader     是否使用 {@link #getActiveRouteDownloader()} 请求路线
     * @param retryCount                 重试次数
     * @param lastRouteRecommendTipsJson 上一条线路推荐文案信息
     * @param needBestJam                是否请求 need_bestjam_route
     * @return 算路结果，请求失败时为null
     */
    public RouteResponse3 planRoute(Context context, LatLng start, LatLng end, float startAngle,
                                    boolean avoidFlagZ, boolean avoidFlagA, boolean policyDisabled,
                                    boolean extraFlag, List<LatLng> passPoints, int accuracy,
                                    float startPointSpeed, String dropPointUid, int searchType,
                                    int passFork, String routeScene, long lastRouteId,
                                    boolean isActiveRouteDowloader, int retryCount, String lastRouteRecommendTipsJson,
                                    boolean needBestJam) throws Exception {
        // Runs a non-navigation search in which searchType becomes the retry type and passFork the
        // passfork value, then wraps the parsed routes in a RouteResponse3. policyDisabled reaches
        // buildSearchParams as zoomLevel and extraFlag as verificationCode, and that call leaves
        // flags in fields that later reroutes reuse.
        BaseRouteRequest param = buildSearchParams(start, end, startAngle, avoidFlagZ, avoidFlagA, policyDisabled, extraFlag, passPoints, accuracy, startPointSpeed, dropPointUid);

        String sessionId = null;
        String seq = null;
        if (SessionManager.isInited()) {
            sessionId = SessionManager.getSessionId();
            seq = SessionManager.getSeq();
        }

        // 日志使用
        String sessionIdSeq = sessionId + "-" + seq;

        // type is passed to searchRouteFull, which uses it only in a diagnostic message; the
        // request type actually sent comes from isNavigation and searchType. Before SessionManager
        // is initialised, the tracking key above reads null-null, because string concatenation
        // renders null as 'null'.
        int type = 4;
        SearchResult result = searchRouteFull(type, param, false, searchType, passFork, routeScene,
                lastRouteId, isActiveRouteDowloader, retryCount, lastRouteRecommendTipsJson,
                needBestJam, sessionId, seq);

        // 打点使用
        RouteDataCallback routeDownloader = getRouteDownloader();
        // Sources 5 to 8, the same set isHotOrderSource accepts, tag tracking events with heat;
        // other sources leave extendInfo null.
        String extendInfo = null;
        if (routeDownloader != null) {
            DownloadRouteInfo downloadRouteInfo = routeDownloader.getRouteInfo();
            if (downloadRouteInfo != null) {
                int orderSource = downloadRouteInfo.source;
                if (5 == orderSource || 6 == orderSource || 7 == orderSource || 8 == orderSource) {
                    extendInfo = "heat";
                }
            }
        }

        if (null == result) {
            // Searches with searchType 5 or -5 are not tracked, just as searchRouteFull skips its
            // request event for them.
            if (Math.abs(searchType) != 5) {
                NavigationGlobal.trackingEvents.trackRouteFailed(extendInfo, "-1", searchType, sessionIdSeq);
            }
            return null;
        }

        // searchRouteFull stores either null or a RouteResult in data, so this cast cannot fail
        // for its results.
        RouteResult routeResult = (RouteResult) result.data;
        RouteResponse3 ret = new RouteResponse3();
        ret.routeData = result.response;
        ret.msg = result.msg;
        ret.code = result.code;

        if (Math.abs(searchType) != 5) {
            int code = result.code;
            if (code == 0) {
                NavigationGlobal.trackingEvents.trackRouteSuccess(String.valueOf(code), extendInfo, searchType, sessionIdSeq);
            } else {
                NavigationGlobal.trackingEvents.trackRouteFailed(extendInfo, String.valueOf(code), searchType, sessionIdSeq);
            }
        }

        // A null route result means searchRouteFull got a response without a payload; the returned
        // object still carries the code and message.
        if (null == routeResult) {
            return ret;
        }
        try {
            // Type 7 carries only recommendation info and gets an empty route list; every type
            // other than 2 returns without routes.
            if (routeResult.type == 7) {
                ret.recommendInfo = routeResult.recommendInfo;
                ret.routes = new ArrayList<RouteWrapper>(0);
                return ret;
            }

            if (routeResult.type != 2) {
                return ret;
            }
            if (null == routeResult.routes) {
                return ret;
            }

            int len = routeResult.routes.size();
            if (0 == len) {
                return ret;
            }

            // Null route details are dropped, so routes may be shorter than the parsed list.
            ArrayList<RouteWrapper> routes = new ArrayList<RouteWrapper>(len);
            for (int i = 0; i < len; i++) {
                RouteDetail d = routeResult.routes.get(i);
                if (d != null) {
                    routes.add(new RouteWrapper(d));
                }
            }

            ret.routes = routes;
            ret.recommendInfo = routeResult.recommendInfo;
        } catch (Exception e) {
            // When the response already has a message, the exception is reported and the partly
            // filled response is returned; otherwise the exception reaches the caller.
            if (!TextUtils.isEmpty(ret.msg)) {
                CrashReporter.report(e);
            } else {
                throw e;
            }
        }

        return ret;
    }

    /**
     * 构造算路请求参数 {@link BaseRouteRequest}
     *
     * @param startLatLng     起点经纬度
     * @param endLatLng       终点经纬度
     * @param angle           起点角度
     * @param passPoints      途经点
     * @param accuracy        精度
     * @param startPointSpeed 起点速度
     * @return 算路请求参数
     */
    public BaseRouteRequest buildSearchParams(LatLng startLatLng, LatLng endLatLng, float angle,
                                              boolean avoidFlag, boolean antiSearch, boolean zoomLevel,
                                              boolean verificationCode, List<LatLng> passPoints, int accuracy,
                                              float startPointSpeed, String dropPointUid) {

        // These assignments outlive this call: planRouteOnce reads avoidFlagZ, avoidFlagA,
        // searchPolicy and extraParam, so the last initial search decides these values for later
        // reroutes.
        this.avoidFlagZ = avoidFlag;
        this.avoidFlagA = antiSearch;
        extraParam = dropPointUid;

        Place startP = new Place();
        // Start and end are copied, so later changes to the caller's LatLng objects do not reach
        // the request.
        startP.point = new LatLng(startLatLng);

        Place endP = new Place();
        endP.point = new LatLng(endLatLng);


        // zoomLevel false selects policy 2 and true selects 0; planRoute passes its policyDisabled
        // flag here.
        searchPolicy = !zoomLevel ? 2 : 0;
        List<RouteRequest3> uiRoutePoints = null;

        // Pass points become RouteRequest3 entries with copied coordinates and null points
        // skipped; a null or empty list leaves uiRoutePoints null rather than empty.
        if (null != passPoints) {
            int len = passPoints.size();
            if (len > 0) {
                uiRoutePoints = new ArrayList<RouteRequest3>();
                for (int i = 0; i < len; i++) {
                    LatLng tmp = passPoints.get(i);
                    if (null != tmp) {
                        Place place = new Place();
                        place.point = new LatLng(tmp);
                        uiRoutePoints.add(new RouteRequest3(place));
                    }
                }
            }
        }
        // The fixed 0, empty strings and 0 fill the slots where planRouteOnce's RerouteRequest
        // passes 40, the main and side route ids and a point index.
        BaseRouteRequest param = new BaseRouteRequest(startP,
                endP,
                searchPolicy,
                avoidFlagZ,
                avoidFlagA,
                0,
                "",
                angle,
                "",
                "",
                0,
                verificationCode,
                uiRoutePoints,
                extraParam);
        param.setAccuracy(accuracy);
        param.setSpeed(startPointSpeed);
        // userPoints is cleared and refilled with copies of busUserPoints, so the request shares
        // no point objects with the field.
        param.userPoints.clear();
        int len = busUserPoints != null ? busUserPoints.size() : 0;
        for (int i = 0; i < len; ++i) {
            LatLng tmp = new LatLng(busUserPoints.get(i));
            param.userPoints.add(tmp);
        }
        // Attach points are copied into each request and are set only when present.
        if (userAttachPoints != null)
            param.attachPoints = new ArrayList<>(userAttachPoints);
        return param;
    }

    /**
     * 发起重新算路；searchCount为0且返回30009但没有路线时，每隔3秒重试，直到拿到路线、已到达终点或线程被中断
     *
     * @param searchCount 算路次数
     * @param mainRoute   主路线
     * @param sideRoute   辅路线
     * @param retryType   请求类型
     * @param ptParam     当前位置
     * @return 算路结果
     */
    public RouteResponse3 planRouteWithRetry(int searchCount, RouteDetail mainRoute,
                                             RouteDetail sideRoute, int retryType, long lastRouteCount,
                                             int lastRouteCount2, LocationInfo ptParam, int size) {
        // Arguments reach planRouteOnce by position: lastRouteCount becomes its searchOrder,
        // lastRouteCount2 its sideNaviFlag and size its lastRouteId. Only searchCount 0 allows
        // retries; any other count makes a single attempt.
        boolean finished = false;
        do {
            RouteResponse3 response = planRouteOnce(mainRoute, sideRoute,
                    retryType, lastRouteCount, lastRouteCount2, ptParam, size);

            // A null response, any code other than 30009, or a 30009 answer that does include
            // routes ends the loop and is returned as it is.
            if (searchCount == 0 && response != null && response.code == 30009) {

                if (response.routes == null || response.routes.size() <= 0) {

                    // While the server keeps answering 30009 without routes, only setArrived(true)
                    // or an interrupt stops the loop. The flag is read once per request, and
                    // requests are 3 seconds apart.
                    if (isArrived()) {
                        finished = true;
                    } else {

                        // wait releases this object's monitor, so the synchronized downloader
                        // setters and getters can run during the pause. An interrupt ends the wait
                        // and the retries, and the flag is restored.
                        try {
                            synchronized (this) {
                                wait(3000);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                            finished = true;
                        }
                    }
                } else {
                    finished = true;
                }
            } else {
                finished = true;
            }

            if (finished) {
                return response;
            }
        } while (true);
    }

    /**
     * 请求路况数据并解析
     *
     * @param mainRouteIds   主路线id
     * @param needCacheData  是否请求路况彩虹数据
     * @param needMJO        是否需要MJO数据
     * @param mapLocationMap 备选路线的位置信息
     * @return 解析后的路况数据，失败时为null
     */
    public RouteResponse2 requestTrafficData(String mainRouteIds, boolean needCacheData, boolean needMJO, HashMap<Long, MapLocation> mapLocationMap) {
        // The request body is built first, so a null or empty body (no route id, downloader or
        // ticket) returns null before any network call.
        byte[] sendBytes = buildTrafficRequest(mainRouteIds, needCacheData, needMJO, mapLocationMap);
        if (sendBytes == null || sendBytes.length == 0) {
            return null;
        }

        // getRouteDownloader() is called again for each access below rather than kept in a local,
        // so every access depends on the downloader still being set.
        if (getRouteDownloader() == null || getRouteDownloader().getRouteInfo() == null) {
            return null;
        }

        String url;
        // The endpoint depends on the order source: 10000 uses the seq traffic URL, sources that
        // SourceCodes.isLimitedSource accepts use the limited URL, and all others the default one.
        if (getRouteDownloader().getRouteInfo().source == 10000) {
            url = UrlConfig.seqTrafficStatusUrl;
        } else if (SourceCodes.isLimitedSource(getRouteDownloader().getRouteInfo().source)) {
            url = UrlConfig.limitedTrafficStatusUrl;
        } else {
            url = UrlConfig.trafficStatusUrl;
        }

        try {
            DownloadRouteInfo info = getRouteDownloader().getRouteInfo();
            HashMap<String, String> headers = new HashMap<String, String>();
            HeaderUtils.addHeaders(headers, info.headerParams, NavigationGlobal.getTraceId());
            // The body is POSTed with headers built from the route info's header parameters and
            // the global trace id, and tracking parameters are appended to the URL.
            NetUtil.NetResponse res = NetUtil.doPost(NavigationGlobal.appendTrackingParams(url), sendBytes, headers);

            if (res == null || res.bytResponse == null || res.bytResponse.length == 0) {
                HWLog.i("NavigationPlannerJson", "doSearchTrafficData-response=null");
                return null;
            }
            // mainRouteIds becomes parseTrafficData's oldId, so the route with that id becomes
            // mainRoute.
            RouteResponse2 routeResponse = parseTrafficData(mainRouteIds, res.bytResponse);

            if (routeResponse != null) {
                // isOffline mirrors needCacheData, the same flag that asked for rainbow data.
                routeResponse.isOffline = needCacheData;
            }
            return routeResponse;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 把请求类型（4字节）与路线数据拼接后写入日志
     *
     * @param data 路线数据
     * @param code 请求类型
     */
    public static void saveRouteBytes(byte[] data, int code, long expireTime) {
        // Does nothing unless the route-log toggle is on and data is non-null. The record is the 4
        // bytes ByteUtil.intToBytes gives for code, followed by the data, so 100 data bytes make a
        // 104-byte record passed with tag byte 1. searchRouteFull passes its request type here,
        // which can be negative, such as -5.
        if (FeatureToggle.isRouteLogEnabled() && data != null) {
            byte[] buffer = new byte[4 + data.length];
            byte[] costTag = ByteUtil.intToBytes(code);
            System.arraycopy(costTag, 0, buffer, 0, 4);
            System.arraycopy(data, 0, buffer, 4, data.length);
            HWLog.a((byte) 1, buffer, expireTime);
        }
    }

    /**
     * 基于当前路线与位置发起一次重新算路请求
     *
     * @param lastMain     上一条主路线
     * @param lastSide     上一条辅路线
     * @param retryType    请求类型
     * @param searchOrder  上一条路线id
     * @param sideNaviFlag 重试次数
     * @param location     当前位置
     * @param lastRouteId  已经过的点序号，只保留其后的途经点
     */
    public RouteResponse3 planRouteOnce(RouteDetail lastMain, RouteDetail lastSide, int retryType,
                                        long searchOrder, int sideNaviFlag, LocationInfo location, int lastRouteId) {

        // Builds a reroute request from the current location and the previous main and side
        // routes, then runs it as a navigation search with passfork 1. searchOrder becomes the
        // lastrouteid value, sideNaviFlag controls the retry header in doRouteRequest, and
        // lastRouteId is the point-index cutoff.
        LatLng startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng endLatLng = startLatLng;
        // Retry types 6 and 8 use the navigation end point; otherwise endLatLng is the current
        // location. The Place passed as RerouteRequest's first argument holds endLatLng.
        if (retryType == 6 || retryType == 8) {
            endLatLng = navigationFlag.getEndPoint();
        }

        Place startP = new Place();
        startP.point = endLatLng;


        // Unlike in buildSearchParams, uiRoutePoints is never null here; with no remaining points
        // it stays an empty list.
        List<RouteRequest3> uiRoutePoints = new ArrayList<RouteRequest3>();
        int len = lastMain.getPointCount();
        if (len > 0) {
            uiRoutePoints = new ArrayList<RouteRequest3>();
            RoutePoint routePoint = null;
            for (int i = 0; i < len; i++) {
                routePoint = lastMain.getPoint(i);
                if (null != routePoint) {
                    // Only points strictly after the cutoff are kept: with point indexes 0 to 4
                    // and lastRouteId 2, points 3 and 4 remain.
                    if (routePoint.pointIndex > lastRouteId) {
                        Place place = new Place();
                        place.point = routePoint.point;
                        place.name = routePoint.name;
                        uiRoutePoints.add(new RouteRequest3(place));

                    }
                }
            }
        }

        // The second argument is the side route's getSideSecond(); policy, avoid flags and
        // extraParam come from the fields the last buildSearchParams call set, and 40 fills the
        // slot where buildSearchParams puts 0.
        RerouteRequest param = new RerouteRequest(startP,
                lastSide.getSideSecond(),
                searchPolicy,
                avoidFlagZ,
                avoidFlagA,
                40,
                "",
                location.bearing,
                lastMain.getRouteId(),
                lastSide.getRouteId(),
                lastRouteId,
                false,
                uiRoutePoints, extraParam);
        param.setAccuracy((int) location.accuracy);
        param.setSpeed(location.velocity);
        param.setArgs(lastMain.routeName);

        // The side route's tag value is forwarded only when it has tagInfo.
        RouteDetail.RouteExtra fakerPort = lastSide.tagInfo;
        if (fakerPort != null) {
            param.setTagValue(fakerPort.tagValue);
        }
        param.userPoints.clear();
        int len1 = busUserPoints != null ? busUserPoints.size() : 0;
        for (int i = 0; i < len1; ++i) {
            LatLng tmp = new LatLng(busUserPoints.get(i));
            param.userPoints.add(tmp);
        }

        String sessionId = null;
        String seq = null;
        if (SessionManager.isInited()) {
            sessionId = SessionManager.getSessionId();
            seq = SessionManager.getSeq();
        }

        String sessionIdSeq = sessionId + "-" + seq;

        // Exceptions from the search are reported and treated as a null result, which is tracked
        // as failure code -1; unlike planRoute, every retry type is tracked here, including 5 and
        // -5.
        SearchResult result = null;
        try {
            result = searchRoute(9, param, true, retryType, 1, searchOrder, sideNaviFlag, sessionId, seq);
        } catch (Exception e) {
            CrashReporter.report(e);
        }
        if (null == result) {
            NavigationGlobal.trackingEvents.trackRouteFailed(null, "-1", retryType, sessionIdSeq);
            return null;
        } else {
            int code = result.code;
            if (code == 0) {
                NavigationGlobal.trackingEvents.trackRouteSuccess(String.valueOf(code), null, retryType, sessionIdSeq);
            } else {
                NavigationGlobal.trackingEvents.trackRouteFailed(null, String.valueOf(code), retryType, sessionIdSeq);
            }
        }

        RouteResult res = null;

        if (result != null && result.data != null && result.data instanceof RouteResult) {
            res = (RouteResult) result.data;
        }


        // A 30009 answer without routes, and any 31005 answer, come back as a response that
        // carries only the code; planRouteWithRetry checks for the first shape when deciding to
        // wait and retry.
        if ((result != null && result.code == 30009) && ((res == null) || (res.routes == null || res.routes.size() <= 0))) {
            RouteResponse3 ret = new RouteResponse3();
            ret.code = result.code;
            return ret;
        }
        if (result != null && result.code == 31005) {
            RouteResponse3 ret = new RouteResponse3();
            ret.code = result.code;
            return ret;
        }

        RouteResult routeResult = (RouteResult) result.data;

        RouteResponse3 ret = new RouteResponse3();

        if (result != null) {
            ret.msg = result.msg;
            ret.code = result.code;
        }

        if (null == routeResult) {
            return ret;
        }

        try {
            if (routeResult.type == 7) {
                ret.recommendInfo = routeResult.recommendInfo;
                ret.routes = new ArrayList<RouteWrapper>(0);
                return ret;
            }

            // Unlike planRoute, a result type other than 2, 6 or 7, or a null route list, gives
            // null instead of the response that carries the code.
            if (routeResult.type != 2 && routeResult.type != 6) {
                return null;
            }
            if (null == routeResult.routes) {
                return null;
            }

            int len2 = routeResult.routes.size();
            if (0 == len2) {
                return ret;
            }

            ArrayList<RouteWrapper> routes = new ArrayList<RouteWrapper>(len2);
            for (int i = 0; i < len2; i++) {
                RouteDetail d = routeResult.routes.get(i);
                if (d != null) {
                    routes.add(new RouteWrapper(d));
                }
            }

            ret.routes = routes;
            ret.recommendInfo = routeResult.recommendInfo;
        } catch (Exception e) {
        }

        return ret;
    }

    /**
     * Shortcut for navigation searches: no route scene, the main-preferring downloader, no
     * recommendation tips and no best-jam flag; distToEnd becomes the passfork value.
     */
    private SearchResult searchRoute(int type, BaseRouteRequest param, boolean isNavigation,
                                     int retryType, int distToEnd, long searchOrder, int sideNaviFlag, String sessionId, String seq) throws Exception {
        return searchRouteFull(type, param, isNavigation, retryType, distToEnd, null, searchOrder, false, sideNaviFlag, null, false, sessionId, seq);
    }

    /**
     * 拼装路线请求url并发起请求，解析返回的路线
     */
    private SearchResult searchRouteFull(int type, BaseRouteRequest param, boolean isNavigation,
                                         int retryType, int distToEnd, String routeScene, long searchOrder,
                                         boolean isActiveRouteDowloader, int sideNaviFlag, String lastChosenRouteRecommendTipsJson,
                                         boolean needBestJam, String sessionId, String seq) throws Exception {
        // Picks a downloader, lets the request build its base URL, maps the retry type to a
        // request type, appends query parameters for the kind of search, and sends through
        // doRouteRequest. It then forwards extend data, parses routes and posts traffic and icon
        // data to the main thread. Returns null on missing input or transport failure, and a
        // result carrying only the code when the response has no payload.
        RouteDataCallback downloader = getRouteDownloader();
        if (isActiveRouteDowloader) {
            downloader = getActiveRouteDownloader();
        }
        if (null == param || downloader == null) {
            BitmapScaler2.log(null, "search", "param == null || mDownloader == null");
            return null;
        }
        String url = param.buildUrl(isNavigation, retryType, downloader.getRouteInfo());
        if (StringUtil.isEmpty(url)) {
            BitmapScaler2.log(null, "search", "url== null");
            return null;
        }

        // The request type starts at 2 for navigation and 1 otherwise; retry types 20001 and 7
        // pass through, 3 becomes 9, and the branches below may override it (5, -5, 11, 13, or
        // navigation types 6 and 8). A non-navigation search with retryType 0 keeps 1.
        int requestType = isNavigation ? 2 : 1;

        RouteRequestParam reqParam = buildRouteRequestParam(param);
        if (20001 == retryType) {
            requestType = 20001;
        } else if (retryType != 0) {
            if (7 == retryType) {
                requestType = 7;
            } else if (3 == retryType) {
                requestType = 9;
            }
        }
        if (null == reqParam) {
            return null;
        }

        //初始化url
        url = reqParam.appendToUrl(url);
        // srcCurPoint may be null; only the 5 and -5 branches read it, and both check it first.
        LatLng srcCurPoint = navigationFlag.getStartPoint();
        if (!isNavigation) {
            // retryType 0 always sends lastrouteid=0, whatever searchOrder holds.
            url = url + "&lastrouteid=" + ((retryType == 0) ? 0L : searchOrder);
            switch (retryType) {
                case 0:
                    // A first search reports a zero current point.
                    url = url + "&curpoint=0,0,0";
                    url = url + "&passfork=" + distToEnd;
                    break;
                case 5:
                    if (srcCurPoint != null) {
                        Point curPoint = CoordinateConverter.toPoint(srcCurPoint);
                        url = url + "&curpoint=" + curPoint.x + "," + curPoint.y + "," + navigationFlag.getGuideIndex();
                    }
                    url = url + "&passfork=" + distToEnd;
                    if (routeScene != null) {
                        url = url + "&routescene=" + routeScene;
                    }
                    requestType = 5;
                    break;
                case -5:
                    if (srcCurPoint != null) {
                        Point curPoint = CoordinateConverter.toPoint(srcCurPoint);
                        url = url + "&curpoint=" + curPoint.x + "," + curPoint.y + "," + navigationFlag.getGuideIndex();
                    }
                    url = url + "&passfork=" + distToEnd;
                    if (routeScene != null) {
                        url = url + "&routescene=" + routeScene;
                        // The yaw-to-candidate flag is used up: it is sent once and then reset to
                        // 0, and only when a route scene is present.
                        if (DriverState.yawToCandidateRoute == 1) {
                            url = url + "&yaw_to_candida_route=" + DriverState.yawToCandidateRoute;
                            DriverState.yawToCandidateRoute = 0;
                        }
                    }
                    // -5 always sends need_bestjam_route explicitly, as 1 or 0.
                    if (needBestJam) {
                        url = url + "&need_bestjam_route=" + "1";
                    } else {
                        url = url + "&need_bestjam_route=" + "0";
                    }
                    // The negative request type is kept for the payload record and the checks
                    // below; doRouteRequest receives its absolute value, 5.
                    requestType = -5;
                    break;
                case 11:
                case 13:
                    requestType = retryType;
                    break;
                default:
                    break;
            }

        } else {
            // Navigation searches always send the given searchOrder as lastrouteid.
            url = url + "&lastrouteid=" + searchOrder;
            // Ordinary reroutes send the last bound position with its timing values, the yaw type
            // and possibly a first-yaw flag; retry types 6 and 8 instead send the end point as
            // both curpoint and lastbindpos and keep their own request type.
            if (retryType != 6 && retryType != 8) {
                if (navigationFlag.getCurrentPoint() != null) {//加入lastbindpos附加参数
                    Point pointLastBindPos = CoordinateConverter.toPoint(navigationFlag.getCurrentPoint());
                    url = url + "&lastbindpos=" + pointLastBindPos.x + "," + pointLastBindPos.y + "," + navigationFlag.getLastReportTime()
                            + "," + navigationFlag.getPageStartTime() + "," + navigationFlag.getLastUpdateTime();
                }
                url = url + "&yawtype=" + navigationFlag.getMainSideYaw();

                // is_first_yaw=1 needs all four conditions: a yaw type other than 1, sound
                // disabled, order stage 4 and the first-voice toggle.
                if (navigationFlag.getMainSideYaw() != 1 && !navigationFlag.isSoundEnabled() && navigationFlag.getOrderStage() == 4 && FeatureToggle.firstVoiceEnabled) {
                    url += "&is_first_yaw=" + "1";
                }
            } else {
                if (navigationFlag.getEndPoint() != null) {
                    Point trackPos = CoordinateConverter.toPoint(navigationFlag.getEndPoint());
                    url = url + "&curpoint=" + trackPos.x + "," + trackPos.y + "," + navigationFlag.getGuideIndex();
                    url += "&lastbindpos=" + trackPos.x + "," + trackPos.y + "," + navigationFlag.getGuideIndex() + ","
                            + navigationFlag.getRouteLength() + "," + navigationFlag.getRemainDistance();
                }
                requestType = retryType;
            }
            // yaw_v is 2 only when both the global toggle and the navigation state allow it, and 1
            // otherwise.
            String yv = (FeatureToggle.isYawV2Enabled() && navigationFlag.isYawResidentialEnable()) ? "2" : "1";
            url = url + "&yaw_v=" + yv;
            url = url + "&passfork=" + distToEnd;
            url = url + "&traceid=" + NavigationGlobal.getTraceId();
            url = url + "&dia_upgrade=" + FeatureToggle.getDiaUpgrade();
        }

        // Recommendation tips are URL-encoded as UTF-8 and sent only for retry types 5 and -5.
        if (lastChosenRouteRecommendTipsJson != null && Math.abs(retryType) == 5) {
            url = url + "&to_ranker_json=" + URLEncoder.encode(lastChosenRouteRecommendTipsJson, "utf-8");
        }

        HWLog.i("park_v", "NavigationPlannerJson--search--type:" + type + " searchType:" + retryType);

        if (FeatureToggle.isTrafficEventOpen()) {
            url = url + "&trfcevent=1";
        }

        // time carries the route length, the current time in whole seconds and the last location
        // time, separated by commas; a current time of 12,345,678 ms contributes 12345.
        String appendTimeUrl = "&time=" + navigationFlag.getRouteLength() + "," + (HWSystem.currentTime() / 1000) + "," + navigationFlag.getLastLocationTime();
        url += appendTimeUrl;

        // 告诉服务端当前已有的路线数量
        if (navigationWrapper != null && navigationWrapper.getCurrentRoute() != null) {
            url += "&routecnt=" + navigationWrapper.getAllRouteCount();
        }

        if (MapApolloHawaii.isOpenFbRoadName()) {
            url = url + "&fb_roadname=1";
        } else {
            url = url + "&fb_roadname=0";
        }

        // 打点使用
        String extendInfo = null;
        DownloadRouteInfo downloadRouteInfo = downloader.getRouteInfo();
        if (downloadRouteInfo != null) {
            int orderSource = downloadRouteInfo.source;
            if (5 == orderSource || 6 == orderSource || 7 == orderSource || 8 == orderSource) {
                extendInfo = "heat";
            }
        }
        if (Math.abs(retryType) != 5) {
            NavigationGlobal.trackingEvents.trackRouteRequest(extendInfo, retryType, sessionId + "-" + seq);
        }
        RouteResponse2 data = null;
        // With a session, its id and sequence are appended, and doRouteRequest reports the event
        // type it chose through the one-element array, which the 40000 report uses; without a
        // session, neither happens.
        if (SessionManager.isInited()) {
            url = url + "&sessionId=" + sessionId + "&seq=" + seq;
            HWLog.i("hw", "doRouteGet:" + url);
            int[] resultEventType = new int[1];
            try {
                data = doRouteRequest(downloadRouteInfo, Math.abs(requestType), url, reqParam, resultEventType, sideNaviFlag);
            } catch (Exception e) {
                CrashReporter.report(e);
            }
            if (data == null) {
                return null;
            } else if (data.ret_code == 40000) {
                HawaiiNavTracker.reportSessionIdNotValid(resultEventType[0], new GsonBuilder2().configure().create().toJson(AsyncNetUtils.netRequestMap));
            }
        } else {
            DownloadRouteInfo downloadRouteInfo2 = downloader.getRouteInfo();
            try {
                data = doRouteRequest(downloadRouteInfo2, Math.abs(requestType), url, reqParam, null, sideNaviFlag);
            } catch (Exception e) {
                CrashReporter.report(e);
            }
        }

        // Any payload is also parsed as an order-route response, and when a wrapper exists its
        // extend data is handed to the wrapper on the main thread; a failure here is printed and
        // does not stop route parsing below.
        if (data != null && data.data != null) {
            try {
                OrderRouteApi.DriverOrderRouteRes res = OrderRouteApi.DriverOrderRouteRes.parseFrom(data.data);
                if (navigationWrapper != null && res != null && res.getExtendData() != null) {
                    final byte[] extendData = res.getExtendData().toByteArray();
                    HWLog.i("mjo", "outway in order setExtendData in seq");
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            navigationWrapper.setExtendEventData(extendData);
                        }
                    });
                } else {
                    HWLog.i("mjo", "outway in order setExtendData is null in seq");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // For plain navigation requests, 30011 is rewritten to 30012 before the payload checks, so
        // even a result carrying only the code reports 30012.
        if (requestType == 2 && data != null && data.ret_code == 30011) {
            data.ret_code = 30012;
        }
        if (data == null) {
            return null;
        } else if (data.data == null) {
            HWLog.i("HAWAII-HTTP", "search result ret code : " + data.ret_code);
            return new SearchResult(data.ret_code, null);
        }

        // A payload that is present but empty gives null rather than a result carrying only the
        // code.
        if (data.data == null || data.data.length == 0) {
            return null;
        }

        long expireTime = HWSystem.currentTime();
        HWLog.i("pblog", "pblog2 save time:" + expireTime);
        NaviGuideParser parser = null;
        // The raw payload is saved under the request type, with the current time as expiry, before
        // parsing, so it is recorded even when parsing throws.
        saveRouteBytes(data.data, requestType, expireTime);
        data.expireTime = expireTime;

        EasyCost costTime = new EasyCost();

        parser = new NaviGuideParser(data.data);
        // The request's start and end places are handed to the parser along with retryType.
        ParsedRoutes parsedRoutes = parser.parseRoutes(retryType, param.startPlace, param.endPlace);
        HWLog.i("req", "parseDone, parseCost=" + costTime.cost());


        RouteResult result = new RouteResult();
        result.routes = parsedRoutes.routes;
        result.recommendInfo = parsedRoutes.recommendInfo;
        // Parsed results are marked type 2, the type that planRoute and planRouteOnce turn into
        // route lists.
        result.type = 2;
        data.ret_code = parsedRoutes.retCode;
        data.hasError = parsedRoutes.hasError;

        SearchResult searchResult = new SearchResult(parsedRoutes.retCode, result);
        if (searchResult.code == 0) {
            searchResult.code = data.ret_code;
        }
        // The code comes from the parser, and 30011 is again mapped to 30012, this time for every
        // request type.
        if (searchResult.code == 30011) {
            searchResult.code = 30012;
        }
        HWLog.i("nv", "search result ret code : " + searchResult.code);

        searchResult.response = data;


        RouteResult routeResult = (RouteResult) searchResult.data;
        ArrayList<RouteDetail> resultRoutes = routeResult.routes;

        if (resultRoutes != null && resultRoutes.size() > 0) {

            // The first route's traffic event data goes to the wrapper on the main thread, except
            // for retry types 5 and -5.
            final RouteDetail firstRoute = routeResult.routes.get(0);

            if (navigationWrapper != null && firstRoute != null) {
                if (5 != Math.abs(retryType)) {
                    uiHandler.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    navigationWrapper.setTrafficEventData(
                                            firstRoute.rawDataB, firstRoute.getRouteId());
                                }
                            }
                    );
                }
            }
            // Icons from all routes are merged into one map, keyed by the converted map point's
            // longitude and latitude truncated to ints, so (11639712.8, 3990012.3) gives the key
            // 11639712,3990012; icons sharing a truncated position overwrite each other, and the
            // later route wins.
            final HashMap<String, ReasonForUnreasonableRouteIconParam> unreasonableRoutes = new HashMap<String, ReasonForUnreasonableRouteIconParam>();
            for (RouteDetail detail : routeResult.routes) {
                // Each route's time is multiplied by 60 before it is reported with its distance.
                HawaiiNavTracker.reportEtaEdaError(detail.time * 60, detail.distance, "hawaii_sdk_first_etaeda_error");
                if (detail.unreasonableIcons != null) {
                    for (ReasonForUnreasonableRouteIconParam icon : detail.unreasonableIcons) {
                        MapPoint p = new MapPoint();
                        CoordinateConverter.toMapPoint(icon.actualLocation, p);
                        unreasonableRoutes.put((int) p.longitude + "," + (int) p.latitude, icon);
                    }
                }
            }
            if (navigationWrapper != null) {
                uiHandler.post(
                        new Runnable() {
                            @Override
                            public void run() {
                                navigationWrapper.setReasonForUnreasonableRouteIcon(unreasonableRoutes);
                            }
                        }
                );
            }
        }

        return searchResult;
    }

    /**
     * Copies the request's start point, angle, speed, accuracy, last route id and pass points into
     * a RouteRequestParam, which searchRouteFull both appends to the URL and passes to
     * doRouteRequest as its StartPoint. Returns null when the request, its start place or its
     * point is missing.
     */
    private RouteRequestParam buildRouteRequestParam(BaseRouteRequest param) {
        RouteRequestParam reqParam = null;

        if (null != param && null != param.startPlace && null != param.startPlace.point) {
            LatLng baseStartLatLng = new LatLng(param.startPlace.point);
            float angle = param.angle;
            float speed = param.getSpeed();
            int accuracy = param.getAccuracy();
            String lastRouteId = param.lastRouteId;

            reqParam = new RouteRequestParam();

            reqParam.startLatLng = baseStartLatLng;
            reqParam.angle = angle;

            reqParam.speed = speed;
            reqParam.accuracy = accuracy;

            reqParam.lastRouteId = lastRouteId;

            List<RouteRequest3> routePoints = param.routePoints;
            // Pass points whose place or point is missing are skipped; a null or empty list leaves
            // passPoints unset.
            if (null != routePoints && !routePoints.isEmpty()) {
                reqParam.passPoints = new ArrayList<LatLng>();
                for (RouteRequest3 point : param.routePoints) {
                    if (null != point && null != point.routeOptions
                            && null != point.routeOptions.point) {
                        reqParam.passPoints.add(new LatLng(point.routeOptions.point));
                    }
                }
            }
        }
        // Option requests also carry their route option.
        if (null != param && param instanceof OptionRouteRequest) {
            if (reqParam != null) {
                reqParam.routeOption = ((OptionRouteRequest) param).routeOption;
            }

        }
        if (null != reqParam) {
            if (null != param) {
                // endLatLng is taken from the request's end place without a copy, unlike the start
                // point.
                reqParam.endLatLng = param.endPlace.point;
            }
            reqParam.request = param;
        }

        return reqParam;
    }

    /**
     * 向服务端发送路线请求，成功时把返回数据交给当前线路下载器
     *
     * @param info       订单路线信息
     * @param type       请求类型
     * @param url        已拼装的请求参数
     * @param startPoint 起点参数，可为空
     * @return 返回的路线数据，失败时为null
     */
    private RouteResponse2 doRouteRequest(DownloadRouteInfo info, int type,
                                          String url, StartPoint startPoint, @Nullable int[] resultEventType, int compareSidePath) throws Exception {
        // Sends one route request and returns the raw response bytes in a RouteResponse2 with
        // charset utf-8. Type 20001 uses a GET, type 4 returns null at once, and all other types
        // POST a serialized order-route request that embeds the full route-service URL. Source 0
        // always yields null.
        if (info == null) {
            return null;
        }
        HWLog.i("nv", info.toString() + "       " + url + " RQType:" + type);

        HashMap<String, String> headerProps = null;

        // The userid key is sent even without a driver id, with an empty value.
        String userIdSegment = "&userid=";
        if (info != null && !TextUtils.isEmpty(info.driverId)) {
            userIdSegment = "&userid=" + info.driverId;
        }
        url += userIdSegment;
        // The navigation state receives the order source before any request is made.
        navigationFlag.setOffRouteCount(info.source);

        if (info.source != 0) {
            NetUtil.NetResponse res = null;

            if (type == 20001) {
                if (FeatureToggle.isFishboneMm()) {
                    url += ("&fishbone=" + FeatureToggle.getFishboneMode());
                }
                String urlExtra = "";

                // The order id is URL-encoded as UTF-8 and sent only when requestExtendData is
                // set; biztype has an empty value when bizType is 0.
                if (info.requestExtendData) {
                    urlExtra += ("&oid=" + URLEncoder.encode(info.orderId, "utf-8"));
                }
                urlExtra += ((info != null && info.bizType != 0) ? "&biztype=" + info.bizType : "&biztype=");

                // scene comes from getSrcBySource and is empty for sources other than 5 to 8.
                urlExtra += "&scene=" + getSrcBySource(info.source);

                urlExtra += "&dispatchid=" + (info.dispatchId == null ? "" : info.dispatchId);
                urlExtra += "&dispatchtype=" + (info.dispatchType == null ? "" : info.dispatchType);
                urlExtra += "&bubble_inherit_route_id=" + info.routeIdForInherit;

                url = url + urlExtra;
                String reqTypeValue = String.valueOf(FeatureToggle.isReqTypeEnabled() ? 1 : 0);
                url = url + "&req_type=" + reqTypeValue;
                // The accumulated query gets the initial URL as prefix only after all parameters
                // are appended.
                url = UrlConfig.initialUrl + url;

                HashMap<String, String> header = new HashMap<String, String>();
                HeaderUtils.addHeaders(header, info.headerParams, NavigationGlobal.getTraceId());
                res = NetUtil.doGet(url, header);
                // An empty GET body returns null; a non-empty one goes on to the shared hand-off
                // to the downloader below.
                if (res == null || res.bytResponse == null || res.bytResponse.length == 0) {
                    HWLog.i("nv", "get route return null");
                    return null;
                }
            } else {
                if (type == 4) {
                    return null;
                }
                if ((info.source == 3 || info.source == 4) && type == 5) {
                    HWLog.i("nv", "CARPOOL source multiRequest");
                }
                // duration counts whole seconds since the last successful type 6 request, because
                // the long division truncates before the float conversion: 12,500 ms gives 12,
                // inside the window, so a type 5 request returns null, while 45,000 ms gives 45
                // and proceeds.
                long timeNew = lastRequestTime = HWSystem.currentTime();
                float duration = (timeNew - lastOrderRequestTime) / 1000;
                // 距上次请求30秒内不重复发起
                if (type == 5 && duration > 0 && duration <= 30) {
                    return null;
                }

                // The order id and driver id are written to global and navigation state before the
                // request is built, so they change even if the request fails later.
                NavigationGlobal.setOrderId(info.orderId);
                navigationFlag.setOrderId(info.orderId);
                DriverState.setDriverId(info.driverId);

                OrderRouteApi.DriverOrderRouteReq.Builder reqBuilder = OrderRouteApi.DriverOrderRouteReq.newBuilder();
                reqBuilder = reqBuilder.setOrderId(info == null || info.orderId == null ? "" : info.orderId).setOrderStage(info == null ? 0 : info.orderStage).setBizType(info == null ? 0 : info.bizType);

                // A start point from the search request takes precedence over the order's from
                // point; its coordinates are cast to float without COORD_SCALE, speed and angle
                // are truncated, and accuracy is multiplied by 100, so 12 becomes 1200.
                if (startPoint != null) {//起点不为空
                    LatLng ptStartTemp = startPoint.startLatLng;
                    float speed = startPoint.speed;
                    int accuracy = startPoint.accuracy;
                    float angle = startPoint.angle;

                    Basic.DoublePoint.Builder pointBuilder = Basic.DoublePoint.newBuilder();
                    pointBuilder.setLat((float) ptStartTemp.latitude);
                    pointBuilder.setLng((float) ptStartTemp.longitude);
                    if (info.fromCityId != null) {
                        pointBuilder.setCityId(info.fromCityId);
                    }
                    reqBuilder = reqBuilder.setStartPoint(pointBuilder.build())
                            .setStartPointSpeed((int) speed)
                            .setStartPointDirection((int) angle)
                            .setStartPointAccuracy((int) (accuracy * 100.0));
                } else {
                    // Without a start point, the order must have both from and to points, or no
                    // request is sent.
                    if (!info.hasFromAndTo()) {
                        HWLog.i("nv", "null param ++ " + info.toString());
                        return null;
                    }

                    Basic.DoublePoint.Builder pointBuilder = Basic.DoublePoint.newBuilder();
                    pointBuilder.setLat((float) info.fromPoint.latitude);
                    pointBuilder.setLng((float) info.fromPoint.longitude);
                    reqBuilder = reqBuilder.setStartPoint(pointBuilder.build()).setStartPointSpeed((int) info.fromPoint.velocity).setStartPointDirection((int) info.fromPoint.bearing).setStartPointAccuracy((int) (info.fromPoint.accuracy * 100.0));
                }

                //终点赋值
                if (!info.hasFromAndTo()) {
                    return null;
                }
                // The end point carries its name, UID and choose flag along with its coordinates,
                // plus a city id when one is known.
                Basic.DoublePoint.Builder pointBuilder = Basic.DoublePoint.newBuilder();
                pointBuilder.setLat((float) info.toPoint.latitude);
                pointBuilder.setLng((float) info.toPoint.longitude);
                pointBuilder.setName(info.toName);
                pointBuilder.setUID(info.toUid);
                pointBuilder.setChooseFlag(info.toChooseFlag);
                if (info.toCityId != null) {
                    pointBuilder.setCityId(info.toCityId);
                }
                reqBuilder = reqBuilder.setEndPoint(pointBuilder.build());

                OrderRouteApi.SfcRestrictHintReq.Builder sfcBuilder = OrderRouteApi.SfcRestrictHintReq.newBuilder();
                // Restriction hints carry the avoidance request from needRoutePlan, plus vehicle
                // info when present.
                sfcBuilder.setNeedAvoid(info.needRoutePlan);
                if (info.vehicleInfo != null) {
                    sfcBuilder.setVehicleInfo(info.vehicleInfo);
                }
                reqBuilder.setSfcRestrictHintReq(sfcBuilder.build());

                // Event type: request type 9 maps to 3; types 5, 7, 6, 8, 11 and 13 keep their
                // value; all others use the default, which is 4 for type 3, 1 for type 2, and
                // otherwise 0 on the first route or 2 afterwards. For example, planRoute with
                // searchType 0 sends type 1, which yields 0 while isFirstRoute is true.
                int defaultEventType = type != 3 ? (type == 2 ? 1 : (isFirstRoute ? 0 : 2)) : 4;
                int reqType;
                if (type == 9) {
                    reqType = 3;
                } else if (type == 5) {
                    reqType = 5;
                } else if (type == 7) {
                    reqBuilder.setPsgMultiRouteTraceId(info == null || info.psgMultiRouteTraceId == null ? "" : info.psgMultiRouteTraceId);
                    boolean onOrderTravel = navigationFlag.isOnOrderTravel();
                    RouteSwitchInfo switchInfo = navigationFlag.getRouteSwitchInfo();
                    // Route-switch feedback is attached only during order travel and when the
                    // switch info holds a route id other than -1; ret is 1 if the switch was not
                    // accepted and 0 if it was.
                    if (onOrderTravel && switchInfo != null && switchInfo.getRouteId() != -1L) {
                        OrderRouteApi.DriverSwitchRes.Builder switchBuilder = OrderRouteApi.DriverSwitchRes.newBuilder();
                        switchBuilder.setRet(!switchInfo.isAccepted() ? 1 : 0);
                        switchBuilder.setRouteId(switchInfo.getRouteId());
                        switchBuilder.setReason(OrderRouteApi.SwitchReason.PsgSelect);
                        switchBuilder.setSelectTime(switchInfo.getSelectTime());
                        reqBuilder.setSwitchRes(switchBuilder.build());
                    }
                    reqType = 7;
                } else if (type == 6) {
                    reqType = 6;
                } else if (type == 8) {
                    reqType = 8;
                } else if (type == 11 || type == 13) {
                    reqType = type;
                } else {
                    reqType = defaultEventType;
                }

                // Traffic level 0 requests light navigation with 1; any other level sends 0.
                if (navigationFlag.getTrafficLevel() == 0) {
                    reqBuilder = reqBuilder.setLightNavi(1);
                } else {
                    reqBuilder = reqBuilder.setLightNavi(0);
                }

                reqBuilder = reqBuilder.setEventType(reqType);
                HWLog.i("navsdk", "calculate event type=" + reqType);
                if (resultEventType != null) {
                    resultEventType[0] = reqType;
                }

                // Only type 2 with a start point sends the last route id, which must then parse as
                // a decimal long.
                if (type == 2 && startPoint != null) {
                    reqBuilder = reqBuilder.setLastDiDiRouteId(
                            Long.valueOf(startPoint.lastRouteId).longValue());
                }

                reqBuilder = reqBuilder.setTimestamp(HWSystem.currentTime()).setImei("").setPhoneNum("");
                if (FeatureToggle.isFishboneMm()) {
                    url += ("&fishbone=" + FeatureToggle.getFishboneMode());
                }
                // Sources 5 to 8 also send dispatch details, phone, biz type, scene and the
                // encoded trajectory from getTrajsParam.
                if (isHotOrderSource(info.source)) {
                    url = url + "&dispatchid=" + (info.dispatchId == null ? "" : info.dispatchId);
                    url = url + "&dispatchtype=" + (info.dispatchType == null ? "" : info.dispatchType);
                    url = url + ((info != null && !TextUtils.isEmpty(info.phoneNum)) ? "&phone=" + info.phoneNum : "&phone=");
                    url = url + ((info != null && info.bizType != 0) ? "&biztype=" + info.bizType : "&biztype=");
                    url = url + "&scene=" + getSrcBySource(info.source);

                    String trajParams = getTrajsParam(type);
                    url = url + trajParams;

                }

                url = url + "&city_id=" + (info.cityId == null ? "" : info.cityId);
                String optionalRouteIds = getOptionalRouteIdsParam();
                url += optionalRouteIds;

                HWLog.i("navsdk", "RouteEngineReqPack=" + optionalRouteIds
                        + " main:" + getMainRouteId());
                reqBuilder = reqBuilder.setNaviType(
                        isHotOrderSource(info.source) ?
                                Basic.NaviType.HOT_NAVI : Basic.NaviType.ORDER_NAVI);
                // During order travel, every occurrence of multi=1 in the query is rewritten to
                // multi=0.
                if (url.contains("multi=1") && navigationFlag.isOnOrderTravel()) {
                    url = url.replace("multi=1", "multi=0");
                }
                // The full route-service URL is URL-encoded as UTF-8 and then passed through
                // EncodingUtils.encode into the request body, while the POST itself goes to the
                // order-route URL.
                String sencodUrn = UrlConfig.routeServiceUrl + url;
                sencodUrn = URLEncoder.encode(sencodUrn, "utf-8");
                reqBuilder = reqBuilder.setRouteEngineReqPack(EncodingUtils.encode(sencodUrn));

                // Sources 3 and 4 use version 6 and add the traverId, empty when null; all other
                // sources use version 5.
                if (info.source != 4 && info.source != 3) {
                    reqBuilder = reqBuilder.setVersion("5");
                } else {
                    reqBuilder = reqBuilder.setVersion("6");
                    reqBuilder = reqBuilder.setTraverId(info.traverId == null || info.traverId == null ? "" : info.traverId);//设置traverId
                }

                if (info.wayPoints != null) {//设置经过点的集合
                    List<Basic.OdPoint> odPointList = new ArrayList<Basic.OdPoint>();
                    for (DownloadRouteInfo.WayPoint item : info.wayPoints) {
                        if (item != null) {
                            Basic.OdPoint.Builder odBuilder = Basic.OdPoint.newBuilder();
                            Basic.DoublePoint.Builder odPointBuilder = Basic.DoublePoint.newBuilder();
                            odPointBuilder.setLat((float) item.point.latitude);
                            odPointBuilder.setLng((float) item.point.longitude);
                            if (!TextUtils.isEmpty(item.wayPointName)) {
                                odPointBuilder.setName(item.wayPointName);
                            }
                            if (!TextUtils.isEmpty(item.UID)) {
                                odPointBuilder.setUID(item.UID);
                            }
                            // The way point address goes into the choose flag field.
                            if (!TextUtils.isEmpty(item.wayPointAddress)) {
                                odPointBuilder.setChooseFlag(item.wayPointAddress);
                            }
                            odBuilder.setPoint(odPointBuilder.build());
                            // estimatedTime is written into the OdPoint's order id field; -1 in it
                            // or in the two fields below leaves that field unset.
                            if (item.estimatedTime != -1) {
                                odBuilder.setOrderId(item.estimatedTime);
                            }
                            if (item.wayPointType != -1) {
                                odBuilder.setOdType(item.wayPointType);
                            }
                            if (item.wayPointStatus != -1) {//默认-1时不设置
                                odBuilder.setPointType(item.wayPointStatus);
                            }
                            odPointList.add(odBuilder.build());
                        }
                    }
                    reqBuilder = reqBuilder.addAllOdPoints(odPointList);
                }

                reqBuilder = reqBuilder.setTicket(info.ticket == null ? "" : info.ticket).setSdkmaptype("didi");
                reqBuilder = reqBuilder.setDidiVersion(
                        HeaderUtils.parseVersion(
                                info.clientVersion == null ? "" : info.clientVersion));

                // driverId must parse as a decimal long; a NumberFormatException propagates, and
                // searchRouteFull reports it and treats the result as null.
                reqBuilder = reqBuilder.setDriverId(Long.valueOf(info.driverId)).setPassengerId(StringUtil.toLong(info.passengerId));

                OrderRouteApi.DriverConfig.Builder driverConfBuilder = OrderRouteApi.DriverConfig.newBuilder();
                driverConfBuilder.setAutoStartNavi(info.autoNav);
                // A missing engine name falls back to a fixed default engine string.
                if (info.naviEngine == null) {
                    driverConfBuilder.setDefaultNaviEngine("didi-native");
                } else {
                    driverConfBuilder.setDefaultNaviEngine(info.naviEngine);
                }

                reqBuilder = reqBuilder.setConfig(driverConfBuilder.build()).setRouteIdForInherit(info.routeIdForInherit);

                reqBuilder.setNeedLinkTrafficCondition(true);

                // Multi-route support is sent only when the multi-route toggle is off, and then it
                // is true only outside order travel.
                if (!FeatureToggle.multiRouteOrderEnabled) {
                    reqBuilder.setIsSupportMultiRoute(!navigationFlag.isOnOrderTravel());
                }

                List<DidiLocation> listGps = null;
                listGps = FusionLocator.getInstance().getRecentLocations(20);
                // Same trajectory choice as getTrajsParam, but starting from this order's pass
                // points, which are used only for type 0; otherwise recent locations or cached GPS
                // points are used.
                List<LocationInfo> booties = info.passPoints;

                if (booties == null || type != 0) {
                    if (listGps == null || listGps.size() == 0) {//若没有位置信息
                        booties = NavigationGlobal.getCachedGpsPoints();
                    } else {
                        booties = convertLocations(listGps);
                    }
                }

                if (booties != null && booties.size() > 0) {
                    HWLog.i("hw", "histroyPoint = " + booties.toString());
                    Basic.HisTraj hisTraj = buildHisTraj(booties);
                    if (hisTraj != null) {
                        reqBuilder.setTrajs(hisTraj);
                    }
                }

                OrderRouteRequest req = reqBuilder.build();
                HWLog.i("navsdk", "Request orderRoute doPost " + type);
                headerProps = new HashMap<String, String>();

                // 重试请求时添加请求头
                if (compareSidePath > 1) {
                    // A compareSidePath of 2 or more adds the retry header with value 1; 0 and 1
                    // do not.
                    headerProps.put("DidiMap-Retry", String.valueOf(1));
                }
                HeaderUtils.addHeaders(headerProps, info.headerParams, NavigationGlobal.getTraceId());

                // Start time for the cost report below, which times only the POST and is sent only
                // for event types 0, 1, 6 and 8.
                long beginTime = System.currentTimeMillis();
                res = NetUtil.doPost(NavigationGlobal.appendTrackingParams(UrlConfig.orderRouteUrl), req.toByteArray(), headerProps);

                int typeTemp = reqType;
                Logger2 logger = LoggerFactory.getLogger("navsdk");
                logger.info("开始检查 extdriverid: res=%s", res != null ? "not null" : "null");

                if (res != null) {
                    logger.info("res.headers=%s", res.headers != null ? "not null" : "null");
                    if (res.headers != null) {
                        logger.info("res.headers.size()=%d", res.headers.size());

                        // 打印所有响应头键
                        if (res.headers.size() > 0) {
                            StringBuilder headersKeys = new StringBuilder("响应 headers 键列表: ");
                            for (String key : res.headers.keySet()) {
                                headersKeys.append(key).append(", ");
                            }
                            logger.info("%s", headersKeys.toString());
                        }

                        // HTTP 头部不区分大小写，需要遍历查找
                        String extdriverid = null;
                        // The lookup stops at the first key that matches regardless of case.
                        for (String key : res.headers.keySet()) {
                            if ("Extdriverid".equalsIgnoreCase(key)) {
                                extdriverid = res.headers.get(key);
                                break;
                            }
                        }
                        logger.info("查找 extdriverid key: %s", extdriverid != null ? "存在" : "不存在");

                        if (extdriverid != null) {
                            logger.info("extdriverid value=%s, isEmpty=%s", extdriverid, String.valueOf(extdriverid.isEmpty()));
                        } else {
                            logger.info("extdriverid value=null");
                        }

                        if (extdriverid != null && !extdriverid.isEmpty()) {
                            logger.info("成功获取 extdriverid = %s", extdriverid);
                            // 将 extdriverid 设置到 LoggerFactory
                            try {
                                LoggerFactory.setDriverid(extdriverid);
                                logger.info("LoggerFactory.setDriverid() 调用成功");
                            } catch (Exception e) {
                                // 记录日志但不影响主流程
                                logger.errorException("set extdriverid fail", e);
                            }
                        } else {
                            logger.info("extdriverid 为空或未设置，无法设置到日志系统");
                        }
                    } else {
                        logger.info("res.headers 为 null，无法获取 extdriverid");
                    }
                } else {
                    logger.info("res 为 null，无法获取 extdriverid");
                }


                if (typeTemp == 0
                        || typeTemp == 1
                        || typeTemp == 6
                        || typeTemp == 8) {
                    long costTime = System.currentTimeMillis() - beginTime;
                    HWLog.i("navsdk", "req cost time = " + costTime + ", type = " + typeTemp);
                    HawaiiNavTracker.reportRequestCostTime(costTime, "order", typeTemp);
                }

                if (res == null || res.bytResponse == null || res.bytResponse.length == 0) {
                    return null;
                }
                // Only a successful type 6 request restarts the 30-second window that type 5
                // requests check.
                if (type == 6) {
                    lastOrderRequestTime = HWSystem.currentTime();
                }
            }

            // Both paths meet here: a non-empty body is given to getRouteDownloader()'s
            // onDataReceived before it is returned, so it goes to the main-preferring downloader
            // even when the search chose the active one.
            if (res == null || res.bytResponse == null || res.bytResponse.length == 0) {
                return null;
            } else {
                //设置路线数据
                RouteDataCallback downloader = getRouteDownloader();
                if (downloader == null) {
                    return null;
                }
                downloader.onDataReceived(res.bytResponse);

                RouteResponse2 ret = new RouteResponse2();
                ret.data = res.bytResponse;
                ret.charset = "utf-8";
                return ret;
            }
        }
        return null;
    }

    private boolean isHotOrderSource(int source) {
        // Sources 5 to 8 are the ones with a scene name in getSrcBySource and the ones planRoute
        // and searchRouteFull tag as heat for tracking.
        if (5 == source || 6 == source || 7 == source || 8 == source) {
            return true;
        }
        return false;
    }

    private String getSrcBySource(int source) {
        // Maps 5 to heat, 6 to h5, 7 to other and 8 to ordercard; any other source gives an empty
        // string, and callers still send the scene key with no value.
        switch (source) {
            case 5: {
                return "heat";
            }
            case 6: {
                return "h5";
            }
            case 7: {
                return "other";
            }
            case 8: {
                return "ordercard";
            }
            default: {
                return "";
            }
        }
    }
}
