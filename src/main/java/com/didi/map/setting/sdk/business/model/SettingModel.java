/*
 * Syncs a driver's navigation settings with a remote service over protobuf POSTs and fetches a
 * guide mask flag. Each request builds a Request from the driver info and a ConfInfo from local
 * settings. It sends them through a client made from the base model's client, with an SSL factory
 * and a URL interceptor added, and handles the reply in a callback. A fetch compares the server's
 * config version with the in-memory one to decide whether to store the server copy or push the
 * local one. A push records the version the server returns and fetches again on error 10003.
 */
package com.didi.map.setting.sdk.business.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didi.map.setting.sdk.MapSettingLog;
import com.didi.map.setting.sdk.MapSettingManager;
import com.didi.map.setting.sdk.MapSettingOmega;
import com.didi.map.setting.sdk.MapSettingPreferences;
import com.didi.map.setting.sdk.business.BaseUrl;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.DriverInfoReq;
import com.didi.map.setting.sdk.business.pb.DriverInfoRes;
import com.didi.map.setting.sdk.business.pb.DriverInfoType;
import com.didi.map.setting.sdk.business.pb.MusicControl;
import com.didi.map.setting.sdk.business.pb.NaviType;
import com.didi.map.setting.sdk.business.pb.NightMode;
import com.didi.map.setting.sdk.business.pb.Request;
import com.didi.map.setting.sdk.business.pb.Response;
import com.didi.map.setting.sdk.business.pb.ViewMode;
import com.didi.nav.sdk.common.pb.yawreason.enumOSType;
import com.fenrano.api.ByteArrayParser;
import com.fenrano.api.HttpClient;
import com.fenrano.api.HttpMethod;
import com.fenrano.api.HttpRequestFactory;
import com.fenrano.api.MediaType;
import com.fenrano.api.RpcRequestImpl;
import com.fenrano.api.RpcResponseImpl;
import com.fenrano.api.RpcService2;
import com.fenrano.api.SslConfigurator;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class SettingModel extends BaseModel implements ISettingModel {
    public static final String TAG = "SettingModel ";
    /**
     * When true, in-memory setting data is read and written through the manager's extra storage
     * for bizType instead of its main store.
     */
    public boolean isUseStorage = false;
    /**
     * Key for the extra storage. It stays -1 unless the three-argument constructor sets it.
     */
    public int bizType = -1;

    public SettingModel(Context context, int bizType, boolean isUseStorage) {
        super(context);
        this.bizType = bizType;
        this.isUseStorage = isUseStorage;
    }

    /**
     * Leaves isUseStorage false, so the manager's main in-memory store is used.
     */
    public SettingModel(Context context) {
        super(context);
    }

    /**
     * Told how a fetch ended. It gets SUCCESS whenever a reply arrives, even one carrying an error
     * code or an unreadable body. It gets FAILED when the driver info is unusable or the call
     * fails.
     */
    public interface SettingDataUpdateListener {
        int SUCCESS = 0;
        int FAILED = -1;

        default void onRequestFinish(int resultCode) {
        }
    }

    @Override
    public void requestSettingData(MapSettingPreferences preferences, MapSettingDriverInfo driverInfo) {
        // Fetch without a listener. The push path uses this form to fetch again after error 10003.
        requestSettingData(preferences, driverInfo, null);
    }

    /**
     * 查询设置接口
     */
    @Override
    public void requestSettingData(MapSettingPreferences preferences, MapSettingDriverInfo driverInfo, SettingDataUpdateListener listener) {
        MapSettingLog.log2sd(TAG, "requestSettingData begin driverInfo=" + driverInfo);
        // Unusable info fails at once, before any network call, and the listener is told directly
        // rather than through the weak reference.
        if (driverInfo == null || driverInfo.isDefaultInfo()) {
            MapSettingLog.log2sd(TAG, "requestSettingData bug driverInfo is null");
            if (listener != null) {
                listener.onRequestFinish(SettingDataUpdateListener.FAILED);
            }
            return;
        }

        // The pending call holds the listener only weakly. If it has been collected by the time
        // the reply arrives, no result is delivered; a null listener simply yields null from
        // get().
        WeakReference<SettingDataUpdateListener> listenerWeakReference = new WeakReference<>(listener);
        Request.Builder request = getDriverInfoParams(driverInfo);
        // Sends the settings stored for this driver, or the defaults when none are stored,
        // together with the in-memory version from getDriverInfoParams.
        request.confInfo(getConfInfoParams(driverInfo.getDriverID(), preferences));
        RpcRequestImpl.RequestBuilder requestBuilder2 = new RpcRequestImpl.RequestBuilder();
        requestBuilder2.withUrl(BaseUrl.GET_SETTING_URL)
                .withMethod(HttpMethod.POST, HttpRequestFactory.create(MediaType.PROTOBUF, request.build().toByteArray()));

        // Each call builds its own client from the shared client's builder and adds an SSL socket
        // factory and the URL interceptor to it.
        HttpClient.HttpClientBuilder builder = SslConfigurator.addSslSocketFactoryForBuilder(mHttpRpcClient.newBuilder());
        builder.addInterceptor(new UrlRpcInterceptorV2());

        builder.build().newCall(requestBuilder2.build()).execute2(new RpcService2.Callback2() {
            @Override
            public void onSuccess(RpcResponseImpl data) {
                handleResponse(data);
            }

            @Override
            public void onFailure(RpcRequestImpl data, IOException e) {
                reportSettingFailure(data, e);
            }

            public void handleResponse(RpcResponseImpl data) {
                MapSettingLog.log2sd(TAG, "requestSettingData onSuccess");
                try {
                    Wire parser = new Wire();
                    ByteArrayParser byteArrayParser = new ByteArrayParser();
                    // Reads the whole body into bytes before decoding it as a protobuf Response.
                    byte[] bytes = byteArrayParser.readBytes(data.getBody().getContent());
                    // A null body or an empty parse result is skipped without logging, and the
                    // listener still gets SUCCESS below.
                    if (bytes != null) {
                        Response response = parser.parseFrom(bytes, Response.class);
                        if (response != null) {
                            MapSettingLog.log2sd(TAG, "update version code is " + response.confVersion + "response.errCode = " + response.errCode);
                            // A missing error code counts as success, the same as 0.
                            if (response.errCode == null || response.errCode == 0) {
                                // A server version of 0 makes the client upload its local settings
                                // (stored or default) instead of storing the reply.
                                if (response.confVersion == 0) {
                                    MapSettingLog.log2sd(TAG, "response response.confVersion == 0");
                                    pushSettingData(preferences, driverInfo, null);
                                } else if (response.confVersion > getConfVersion()) {
                                    MapSettingLog.log2sd(TAG, "response.confVersion is bigger " + response.confVersion + " the local version is " + getConfVersion());
                                    preferences.updateStringData(driverInfo.getDriverID(), response);
                                    updateMapSettingDataToMemory(preferences, response);
                                } else if (response.confVersion <= getConfVersion()) {
                                    MapSettingLog.log2sd(TAG, "response.confVersion is smaller " + response.confVersion + " the local version is " + getConfVersion());
                                    if (!isUploadSuccess()) {
                                        pushSettingData(preferences, driverInfo, null);
                                    }
                                    // If nothing is stored for this driver, the server copy is
                                    // taken even though it is not newer, so the local store is
                                    // never left empty after a reply.
                                    if (preferences.getSettingData(driverInfo.getDriverID()) == null) {
                                        preferences.updateStringData(driverInfo.getDriverID(), response);
                                        updateMapSettingDataToMemory(preferences, response);
                                    }
                                }
                            } else {
                                // A non-zero error code changes nothing locally, yet the listener
                                // below still receives SUCCESS.
                                MapSettingLog.log2sd(TAG, "response " + response.errCode + " errmsg" + response.errMsg);
                            }
                        }
                    }
                } catch (IOException e) {
                    MapSettingLog.log2sd(TAG, "requestSettingData IOException");
                    e.printStackTrace();
                }
                // Reached after every reply, including parse errors and server error codes, so
                // SUCCESS means only that a reply arrived.
                SettingModel.SettingDataUpdateListener settingDataUpdateListener = listenerWeakReference.get();
                if (settingDataUpdateListener != null) {
                    settingDataUpdateListener.onRequestFinish(SettingDataUpdateListener.SUCCESS);
                }
            }

            public void reportSettingFailure(RpcRequestImpl rpcRequest, IOException e) {
                MapSettingLog.log2sd(TAG, "requestSettingData onFailure + e = " + e);
                // Counts the failed fetch as a tech_map_http_res_fail event named getSetting with
                // type 1. There is no retry.
                SettingModel.tech_map_http_res_fail("getSetting", 1);

                SettingModel.SettingDataUpdateListener settingDataUpdateListener = listenerWeakReference.get();
                if (settingDataUpdateListener != null) {
                    settingDataUpdateListener.onRequestFinish(SettingDataUpdateListener.FAILED);
                }
            }
        });

    }

    /**
     * 上传设置接口
     *
     */
    @Override
    public void pushSettingData(MapSettingPreferences preferences, MapSettingDriverInfo driverInfo, MapSettingData mapSettingData) {
        MapSettingLog.log2sd(TAG, "pushSettingData begin");
        // With unusable driver info nothing is sent, and since push has no listener the caller is
        // not told.
        if (driverInfo == null || driverInfo.isDefaultInfo()) {
            MapSettingLog.log2sd(TAG, "pushSettingData bug driverInfo is null");
            return;
        }

        Request.Builder request = getDriverInfoParams(driverInfo);
        // Null data means upload what is stored for the driver, or the defaults. Otherwise the
        // given data is converted and sent instead.
        if (mapSettingData == null) {
            request.confInfo(getConfInfoParams(driverInfo.getDriverID(), preferences));
        } else {
            request.confInfo(getConfInfoParams(mapSettingData));
            Log.e("before push version", "  code is " + mapSettingData.confVersion);
        }
        RpcRequestImpl.RequestBuilder requestBuilder2 = new RpcRequestImpl.RequestBuilder();
        requestBuilder2.withUrl(BaseUrl.PUSH_SETTING_URL)
                .withMethod(HttpMethod.POST, HttpRequestFactory.create(MediaType.PROTOBUF, request.build().toByteArray()));
        HttpClient.HttpClientBuilder builder = SslConfigurator.addSslSocketFactoryForBuilder(mHttpRpcClient.newBuilder());
        builder.addInterceptor(new UrlRpcInterceptorV2());

        builder.build().newCall(requestBuilder2.build()).execute2(new RpcService2.Callback2() {
            @Override
            public void onSuccess(RpcResponseImpl data) {
                handleResponse(data);
            }

            @Override
            public void onFailure(RpcRequestImpl data, IOException e) {
                reportPushFailure(data, e);
            }

            public void handleResponse(RpcResponseImpl data) {
                MapSettingLog.log2sd(TAG, "pushSettingData onSuccess");
                Wire parser = new Wire();
                ByteArrayParser byteArrayParser = new ByteArrayParser();
                try {
                    // The body is read and decoded the same way as in the fetch path.
                    byte[] bytes = byteArrayParser.readBytes(data.getBody().getContent());
                    if (bytes != null) {
                        Response response = parser.parseFrom(bytes, Response.class);
                        if (response != null) {
                            // On success the returned version becomes the local version in both
                            // preferences and memory, so the next fetch compares against it.
                            if (response.errCode == null || response.errCode == 0) {
                                MapSettingLog.log2sd(TAG, "pushSettingData  onSuccess push version code is " + response.confVersion);
                                preferences.updateConfVersion(driverInfo.getDriverID(), response.confVersion);
                                MapSettingData memoryData = getMapSettingDataFromMemory();
                                // Memory may hold nothing yet, in which case only preferences are
                                // updated.
                                if (memoryData != null) {
                                    memoryData.updateConfVersion(response.confVersion, true);
                                }
                            } else {
                                MapSettingLog.log2sd(TAG, "pushSettingData response.errCode " + response.errCode);
                                // Error 10003 starts a fresh fetch without a listener, which may
                                // then store the server copy. Other error codes are only logged.
                                if (response.errCode == 10003) {
                                    requestSettingData(preferences, driverInfo);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // A parse error leaves both stored versions unchanged.
                    e.printStackTrace();
                }
            }

            public void reportPushFailure(RpcRequestImpl rpcRequest, IOException e) {
                MapSettingLog.log2sd(TAG, "onFailure e = " + e);
                // Counts the failed push as a tech_map_http_res_fail event named pushSetting with
                // type 1. There is no retry.
                SettingModel.tech_map_http_res_fail("pushSetting", 1);
            }
        });
    }

    /**
     * 请求司机引导说明显示规则
     *
     */
    @Override
    public void requestGuideMaskRule(MapSettingDriverInfo driverInfo) {
        MapSettingLog.log2sd(TAG, "requestDriverGuideMaskRule begin driverInfo=" + driverInfo);
        // Same usability check as the other requests. It returns silently, since this request has
        // no listener either.
        if (driverInfo == null || driverInfo.isDefaultInfo()) {
            MapSettingLog.log2sd(TAG, "requestDriverGuideMaskRule bug driverInfo is null");
            return;
        }
        String driverID = driverInfo.getDriverID();
        String token = driverInfo.getToken();

        // Requires a numeric driver ID. Long.parseLong throws NumberFormatException otherwise, on
        // the caller's thread and before anything is sent.
        DriverInfoReq.Builder builder = new DriverInfoReq.Builder()
                .token(token)
                .type(DriverInfoType.DRIVER_INFO_TYPE_LIGHT_NAVI)
                .driverId(Long.parseLong(driverID))
                .OS(enumOSType.Android);
        Message request = builder.build();
        RpcRequestImpl.RequestBuilder requestBuilder2 = new RpcRequestImpl.RequestBuilder();
        requestBuilder2.withUrl(BaseUrl.GET_DRIVER_GUIDE_MASK_URL)
                .withMethod(HttpMethod.POST, HttpRequestFactory.create(MediaType.PROTOBUF, request.toByteArray()));

        HttpClient.HttpClientBuilder builder1 = SslConfigurator.addSslSocketFactoryForBuilder(mHttpRpcClient.newBuilder());
        builder1.addInterceptor(new UrlRpcInterceptorV2());

        builder1.build().newCall(requestBuilder2.build()).execute2(new RpcService2.Callback2() {
            @Override
            public void onSuccess(RpcResponseImpl data) {
                handleResponse(data);
            }

            @Override
            public void onFailure(RpcRequestImpl data, IOException e) {
                reportGuideMaskFailure(data, e);
            }

            public void handleResponse(RpcResponseImpl data) {
                MapSettingLog.log2sd(TAG, "requestDriverGuideMaskRule onSuccess");
                Wire parser = new Wire();
                ByteArrayParser byteArrayParser = new ByteArrayParser();
                try {
                    byte[] bytes = byteArrayParser.readBytes(data.getBody().getContent());
                    if (bytes != null) {
                        DriverInfoRes response = parser.parseFrom(bytes, DriverInfoRes.class);
                        if (response != null) {
                            // A missing ret counts as success. Only then does the manager record
                            // that the first guide mask request is done and store the server's
                            // showMask flag. On an error code both are left as they were.
                            if (response.ret == null || response.ret == 0) {
                                MapSettingLog.log2sd(TAG, "showMask: " + response.showMask);

                                boolean showMask = response.showMask;
                                MapSettingManager.getInstance(mContext).setFirstRequestGuideMask(false);
                                MapSettingManager.getInstance(mContext).setDriverGuideMaskRule(showMask);
                            } else {
                                MapSettingLog.log2sd(TAG, "response " + response.ret + " errmsg" + response.msg);
                            }
                        }
                    }
                } catch (IOException e) {
                    // A parse error is logged, and the manager's flags stay unchanged.
                    MapSettingLog.log2sd(TAG, "requestDriverGuideMaskRule IOException");
                }
            }

            public void reportGuideMaskFailure(RpcRequestImpl rpcRequest, IOException e) {
                MapSettingLog.log2sd(TAG, "requestDriverGuideMaskRule onFailure + e = " + e);
            }
        });
    }


    /**
     * Treats missing in-memory data as already uploaded, so a fetch does not push again when
     * nothing is loaded.
     */
    private boolean isUploadSuccess() {
        MapSettingData mapSettingData = getMapSettingDataFromMemory();
        if (mapSettingData != null) {
            return mapSettingData.isUploadSuccess;
        }
        return true;
    }

    /**
     * Converts the reply's config and version into setting data and stores it in whichever
     * in-memory store isUseStorage selects.
     */
    private void updateMapSettingDataToMemory(MapSettingPreferences preferences, Response resp) {
        if (isUseStorage) {
            MapSettingManager.getInstance(mContext).getExtraStorage(bizType).updateMapSettingDataToMemory(preferences.conInfoToSettingData(resp.confInfo, resp.confVersion));
        } else {
            MapSettingManager.getInstance(mContext).updateMapSettingDataToMemory(preferences.conInfoToSettingData(resp.confInfo, resp.confVersion));
        }
    }

    /**
     * 新建Request公共部分
     */
    private Request.Builder getDriverInfoParams(MapSettingDriverInfo driverInfo) {
        String driverID = driverInfo.getDriverID();
        // An empty driver ID becomes 0, and a non-numeric one throws from Long.valueOf. The public
        // methods check isDefaultInfo first, so the ID is non-empty here.
        long driverNum = TextUtils.isEmpty(driverID) ? 0 : Long.valueOf(driverID);
        // Joins the driver ID and the current millisecond time; for example, driver "123" at time
        // 42 gives "12342".
        String idempotence = driverID + System.currentTimeMillis();

        // confVersion is the in-memory version, or 0 if nothing is loaded. The phone is always
        // sent empty, whatever the driver info holds.
        return new Request.Builder()
                .driverId(driverNum)
                .bizType(driverInfo.getBizType())
                .confVersion(getConfVersion())
                .version(driverInfo.getAppVersion())
                .timestamp(System.currentTimeMillis())
                .idempotence(String.valueOf(idempotence))
                .token(driverInfo.getToken())
                .phone("");
    }

    /**
     * Reads memory on every call rather than caching, so a version stored between two calls is
     * seen.
     */
    private long getConfVersion() {
        long version = 0;

        MapSettingData mapSettingData = getMapSettingDataFromMemory();
        if (mapSettingData != null) {
            version = mapSettingData.confVersion;
        }

        return version;
    }

    /**
     * 转化为上传/更新接口需要的参数
     */
    private ConfInfo getConfInfoParams(MapSettingData mapSettingData) {
        ConfInfo.Builder config = new ConfInfo.Builder();
        setConfInfo(mapSettingData, config);

        return config.build();
    }

    /**
     * Uses the settings stored for the driver, else the defaults. A null preferences yields a
     * ConfInfo with no fields set.
     */
    private ConfInfo getConfInfoParams(String driverId, MapSettingPreferences preferences) {
        ConfInfo.Builder config = new ConfInfo.Builder();

        if (preferences != null) {
            MapSettingData settingData = preferences.getSettingData(driverId);
            if (settingData == null) {
                settingData = preferences.getDefaultMapSettingData();
            }

            setConfInfo(settingData, config);
        }

        return config.build();
    }

    /**
     * Returns silently when either argument is null, which leaves the builder without fields.
     */
    private void setConfInfo(MapSettingData mapSettingData, ConfInfo.Builder config) {
        if (config == null || mapSettingData == null) {
            return;
        }

        // Stamps the current time and copies every local setting. naviType, nightMode, viewModel
        // and audioFocusStyle pass through the mapping helpers below.
        config.timestamp(System.currentTimeMillis())
                .naviType(getNavSelectedByPath(mapSettingData.naviType))
                .autoNavi(mapSettingData.autoNav)
                .tripAutoNavi(mapSettingData.tripAutoNav)
                .nightmode(getNightModeByLocal(mapSettingData.nightMode))
                .viewMode(getViewModeByLocal(mapSettingData.viewModel))
                .traffic(mapSettingData.traffic)
                .dstGuideLine(mapSettingData.dstGuideLine)
                .broadcast(mapSettingData.broadCast)
                .lightColumn(mapSettingData.lightColumn)
                .mjoNavi(mapSettingData.mjoNavi)
                .voiceAssist(mapSettingData.voiceAssist)
                .exploreWay(mapSettingData.exploreWay)
                .pathPreferences(mapSettingData.pathPreference)
                .musicControl(getMusicControlByStyle(mapSettingData.audioFocusStyle))
                .voiceByPhone(mapSettingData.isPlayTtsWhenCall)
                .recordLocation(mapSettingData.recordLocation);
    }


    /**
     * getMapSettingData from Memory
     *
     * @return MapSettingData
     */
    private MapSettingData getMapSettingDataFromMemory() {
        // Picks the extra storage for bizType when isUseStorage is set, else the manager's main
        // store. Either may return null, which callers treat as no data.
        if (isUseStorage) {
            return MapSettingManager.getInstance(mContext).getExtraStorage(bizType).getMapSettingDataFromMemory();
        }
        return MapSettingManager.getInstance(mContext).getMapSettingDataFromMemory();
    }

    /**
     * Maps 0 to TurnDown and 1 to Pause. Any other value falls back to TurnDown.
     */
    private MusicControl getMusicControlByStyle(int audioFocusStyle) {
        switch (audioFocusStyle) {
            case 0:
                return MusicControl.TurnDown;
            case 1:
                return MusicControl.Pause;
            default:
                break;
        }

        return MusicControl.TurnDown;
    }

    /**
     * Maps 1 to Auto, 2 to DayOnly and 3 to NightOnly. Any other value, 0 included, falls back to
     * Auto.
     */
    private NightMode getNightModeByLocal(int nightMode) {
        switch (nightMode) {
            case 1:
                return NightMode.Auto;
            case 2:
                return NightMode.DayOnly;
            case 3:
                return NightMode.NightOnly;
            default:
                break;
        }

        return NightMode.Auto;
    }

    /**
     * Maps 1 to FollowCar and 2 to North. Any other value falls back to FollowCar.
     */
    private ViewMode getViewModeByLocal(int viewModeLocal) {
        switch (viewModeLocal) {
            case 1:
                return ViewMode.FollowCar;
            case 2:
                return ViewMode.North;
            default:
                break;
        }

        return ViewMode.FollowCar;
    }

    /**
     * Maps a navigation app's package name to its enum, with "local" giving NativeMap. An empty or
     * unrecognized name gives Unknown. A null path throws NullPointerException, because a switch
     * on a String calls hashCode.
     */
    private NaviType getNavSelectedByPath(String path) {
        switch (path) {
            case "com.autonavi.minimap":
                return NaviType.GaodeMap;
            case "com.baidu.BaiduMap":
                return NaviType.BaiduMap;
            case "com.autonavi.xmgd.navigator": // 高德导航
                return NaviType.GaodeNavi;
            case "com.baidu.navi":
                return NaviType.BaiduNavi;
            case "local":
                return NaviType.NativeMap;
            case "":
                return NaviType.Unknown;
            default:
                break;
        }

        return NaviType.Unknown;
    }

    /**
     * Builds and reports one tech_map_http_res_fail event tagged with the request name and a type
     * code. Both the fetch and the push path pass type 1.
     */
    public static void tech_map_http_res_fail(String name, int type) {
        MapSettingOmega.add("tech_map_http_res_fail").add("name", name).add("type", type).report();
    }
}
