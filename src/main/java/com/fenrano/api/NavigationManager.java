/*
 * Bridges a navigation engine and the app's listeners. The constructor picks one NaviEngine
 * implementation from a config flag and registers engineCallback and defaultOffRouteListener with
 * it. Engine callbacks on NavEngineCallback copy their data into holder objects and post them as
 * numbered Messages to messageHandler, whose handleMessage unpacks each code and calls whichever
 * of spaceTimeListener, passTimeListener, overlayCallback and overSpeedListener are set. Most
 * queries and setters forward to the NaviQuery from naviEngine.getEngine() and return fixed
 * fallbacks when it is null. setRoute must supply naviRouteCurrent before startNavi, and traffic
 * payloads flow through setTrafficData or bindRouteSection into trafficInfo and the engine.
 */
package com.fenrano.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.DisPlayType;
import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.net.NetUtil;
import com.didi.hawaii.utils.HWSystem;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.hawiinav.swig.RGGPSPoint_t;
import com.didi.hawiinav.swig.RGTemporaryVoiceTypeEnum;
import com.didi.hawiinav.swig.RGTemporaryVoice_t;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.core.element.StreetViewOfBoardingPoint;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.RouteTagKey;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Owns the engine and the route state, and is the single place listeners are registered. Listener
 * fields are plain public fields that are read when a message is handled, not when it is posted. A
 * listener set between posting and handling therefore still receives the event, and one cleared in
 * that window misses it.
 */
public class NavigationManager implements NavigationWrapper {
    public static final String TAG = "NavigationManager";

    /**
     * Posted by NavEngineCallback.onLaneStateChanged with a LaneLineMessage. Besides both
     * NavigationListeners, the handler also toggles overlay lane visibility, but only for states 0
     * and 1.
     */
    public static final int MSG_LANE_LINE_UPDATE = 1048;
    /**
     * Posted by NavEngineCallback.showStatusDialog with a SpaceTimeMessage. The handler forwards
     * it through displaySpaceTime, so only spaceTimeListener receives it.
     */
    public static final int MSG_SPACE_TIME_UPDATE = 1049;

    /**
     * Read by the V3 EngineCallback each time the engine asks, so a later
     * setCrossingEnlargePictureEnable takes effect without rebuilding the engine. The same setter
     * also pushes the value into naviEngine directly.
     */
    public boolean crossingEnlargeEnabled;
    /**
     * Timestamp of the last traffic payload passed to setTrafficData or bindRouteSection. It is
     * stored even when the payload is later rejected. startNavi hands it back to bindRouteSection
     * when replaying the cached trafficInfo.
     */
    public long timeStamp;

    /*
     * 每次算路成功之后，将最新的路线存储起来
     */
    public RouteDetail naviRouteOriginal = null;

    /*
     * 当前引导的路线
     */
    public RouteDetail naviRouteCurrent = null;

    /**
     * Receives most shared events. It also receives several that passTimeListener does not, among
     * them camera updates (6001), traffic sections (6002), lane info (6017), traffic segments
     * (6022), accident flags (6023), image data (6033), per-route traffic updates (1047) and the
     * space-time dialog.
     */
    public NavigationListener spaceTimeListener = null;

    /**
     * 地图相关监听
     */
    public OverlayCallback overlayCallback = null;

    /**
     * Receives most shared events. It also receives several that spaceTimeListener does not, such
     * as mission show and hide, traffic results (1041), traffic event ids and lists (1044, 6016),
     * route removal and the engine's stop and notify messages.
     */
    public NavigationListener passTimeListener = null;

    /**
     * 外部监听者
     */
    public ResultHandler externalRouteListener = null;

    /**
     * 音频播放
     */
    public TtsListener ttsListener = null;

    /**
     * When false, playVoice replaces each occurrence of voicePlaceholder in the request text with
     * a full-width comma. When true, the placeholder is passed through to the TTS listener
     * unchanged.
     */
    public boolean keDaXunFeiEnabled = true;
    /**
     * Marker searched for in broadcast text. It only changes the TtsRequest text;
     * VoiceBroadcastInfo.text keeps the marker either way.
     */
    public final String voicePlaceholder = "[p0]";
    /**
     * Shallow clone of the event list last accepted by applyTrafficItems, returned as-is by
     * getRouteTips. It stays null until a traffic update has matched the current route.
     */
    public ArrayList<NaviEvent> trafficItems = null;
    /**
     * Replaced wholesale by message 1026. setRoute and clearRoute empty it in place rather than
     * nulling it, so any other holder of the same list also sees it emptied.
     */
    public ArrayList<SegmentPosition> pendingTrafficList = null;
    /**
     * Created on first use by applyTrafficItems or setRouteSections. clearRoute sets it to null,
     * so the next traffic update builds a new RouteCalculator.
     */
    public RouteCalculator routeTrafficHelper = null;
    /**
     * Location source handed to the engine. setLocationSourceInstance stores it here and passes it
     * to naviEngine in the same call.
     */
    public LocationProvider extraListener = null;

    // 偏航时通知内部与外部监听者
    public ResultHandler defaultOffRouteListener = new ResultHandler() {
        // Registered with the engine in the constructor. Both NavigationListeners get only
        // info.type, while externalRouteListener gets the whole OffRouteInfo. The call runs on
        // whatever thread the engine reports from, not through messageHandler.
        @Override
        public void onOffRoute(OffRouteNotifier.OffRouteInfo info) {
            HWLog.i("hw", "onOffRoute");
            if (spaceTimeListener != null) {
                spaceTimeListener.onOffRoute(info.type);
            }
            if (passTimeListener != null) {
                passTimeListener.onOffRoute(info.type);
            }
            if (externalRouteListener != null) {
                externalRouteListener.onOffRoute(info);
            }
        }
    };

    // 将引擎回调转到主线程分发给各监听者
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that constructs this manager,
        // and that thread must already have one. Every listener call below is therefore serialized
        // on that thread no matter which thread the engine posts from. Each case casts msg.obj to
        // the type its posting method stored. A code posted with a different payload type would
        // throw ClassCastException here, and a null Boolean payload would fail on unboxing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                // Codes 2001 and 2002 come from onNightModeChanged and setDisplayMode. The
                // autoboxed Boolean in obj is unboxed once for each listener.
                case 2001:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onNightModeChanged((Boolean) msg.obj);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onNightModeChanged((Boolean) msg.obj);
                    }
                    break;
                case 2002:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.setDisplayMode((Boolean) msg.obj);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.setDisplayMode((Boolean) msg.obj);
                    }
                    break;
                // Reroute start (5013) and finish (5012) go only to overlayCallback; neither
                // NavigationListener is told.
                case 5012:
                    if (overlayCallback != null) {
                        overlayCallback.onRerouteDone();
                    }
                    break;
                case 5013:
                    if (overlayCallback != null) {
                        overlayCallback.onReroute();
                    }
                    break;
                // Only passTimeListener handles the GuideInfo show and hide pair (7001 and 7002).
                // The log line is written only when that listener exists.
                case 7001:
                    if (passTimeListener != null) {
                        GuideInfo guideInfo = (GuideInfo) msg.obj;
                        passTimeListener.onMissionShow(guideInfo);
                        HWLog.i("nav", "onMissionShow called in NavigationManager");
                    }
                    break;
                case 7002:
                    if (passTimeListener != null) {
                        passTimeListener.onMissionHide();
                    }
                    break;
                // Posted by onUpdateMapView, or by replayLastLocation through it, with a
                // RouteInfoHolder whose routeInfo and trafficInfo may each be null.
                // overlayCallback receives the holder's parts even when both are null.
                case 1001: {
                    RouteInfoHolder holder = (RouteInfoHolder) msg.obj;
                    NavigationAttachResult routeInfo = holder.routeInfo;
                    if (routeInfo != null && routeInfo.validAttach && routeInfo.attachedLocation != null) {
                        // Measures how long the attach result waited between engine processing and
                        // this handler. For example, preProcessTime 1000, now 1600 and a cached
                        // limit of 500 give diff 600, which is logged and passed to the engine
                        // through notifyEvent(2, 600). Replayed results carry a freshly bumped
                        // processTime, so they do not trip this check.
                        long diff = HWSystem.currentTime() - holder.routeInfo.preProcessTime;
                        if (diff > NaviApolloConfig.getGpsDelayIntervalCached()) {
                            HWLog.i("GPSBlock", "Spend more than " + diff);
                            notifyEvent(2, Long.valueOf(diff));
                        }
                    }
                    // The overlay gets the enabled flag taken from onUpdateMapView's show
                    // argument. passTimeListener is called with an empty source string and no
                    // flag.
                    if (overlayCallback != null) {
                        overlayCallback.onRouteCheck(holder.routeInfo, holder.trafficInfo, holder.enabled);
                    } else {
                        HWLog.i("navsdk", "checkroute-----mInternalOverlayCallback==null");
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onUpdateMapView("", holder.routeInfo, holder.trafficInfo);
                    }
                    break;
                }
                // obj is null when the poster sent no list, and the listener then receives null.
                // onCameraUpdate always posts a one-element list.
                case 6001:
                    if (spaceTimeListener != null) {
                        ArrayList<CameraDescriptor> cameraDescriptors = null;
                        if (msg.obj != null) {
                            cameraDescriptors = (ArrayList<CameraDescriptor>) msg.obj;
                        }
                        int source = msg.arg1;
                        // arg2 carries the atOnce flag, encoded as 1 for true and 0 for false by
                        // onCameraUpdate. arg1 carries the source value unchanged.
                        boolean atOnce = (msg.arg2 == 1);
                        spaceTimeListener.onCameraUpdate(atOnce, source, cameraDescriptors);
                    }
                    break;
                case 6002:
                    if (spaceTimeListener != null) {
                        NavTrafficSection section = null;
                        if (msg.obj != null) {
                            section = (NavTrafficSection) msg.obj;
                        }
                        spaceTimeListener.onTrafficSection(msg.arg1, section);
                    }
                    break;
                case 6003:
                    if (overlayCallback != null) {
                        NoParkEvent info = (NoParkEvent) msg.obj;
                        overlayCallback.onRouteEvent(info);
                    }
                    break;
                // Logged before the overlay check, so the MJO state appears in logs even when no
                // overlay is registered. true calls showMjo and false calls hideMjo.
                case 6004: {
                    boolean state = (Boolean) msg.obj;
                    HWLog.i("MJO", "jni mjo callback in NavigationManager isShow:" + state);
                    if (overlayCallback == null) {
                        break;
                    }
                    if (state) {
                        overlayCallback.showMjo();
                    } else {
                        overlayCallback.hideMjo();
                    }
                    break;
                }
                case 6005:
                    if (overlayCallback != null) {
                        ArrayList<DidiMapExt.MJOLinkInfo> linkInfoList = (ArrayList<DidiMapExt.MJOLinkInfo>) msg.obj;
                        HWLog.i("MJO", "callback INavigationView mjo getlinkInfo");
                        overlayCallback.onLinkInfos(linkInfoList);
                    }
                    break;
                case 6006:
                    if (overlayCallback != null) {
                        NaviMissionListener.MissionInfo missionInfo = (NaviMissionListener.MissionInfo) msg.obj;
                        HWLog.i("mission", "callback INavigationView mission info");
                        overlayCallback.onMissionInfo(missionInfo);
                    }
                    break;
                case 6007:
                    if (passTimeListener != null) {
                        passTimeListener.onShowPassPointVerify();
                    }
                    break;
                case 6008:
                    if (passTimeListener != null) {
                        passTimeListener.onHidePassPointVerify();
                    }
                    break;
                case 6009:
                    if (overlayCallback != null) {
                        TrafficEventRoutePoint routeTrafficEventInfo = (TrafficEventRoutePoint) msg.obj;
                        overlayCallback.onTrafficEventPoint(routeTrafficEventInfo);
                    }
                    break;
                // Show (6010) and update (6011) pass the same list instance to both listeners. A
                // listener that mutates it changes what the other sees.
                case 6010: {
                    ArrayList<NavHighwayFacility> navHighwayFacilities = (ArrayList<NavHighwayFacility>) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onShowHighwayFacility(navHighwayFacilities);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onShowHighwayFacility(navHighwayFacilities);
                    }
                    break;
                }
                case 6011: {
                    ArrayList<NavHighwayFacility> navHighwayFacilities = (ArrayList<NavHighwayFacility>) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onUpdateHighwayFacility(navHighwayFacilities);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onUpdateHighwayFacility(navHighwayFacilities);
                    }
                    break;
                }
                case 6012:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onHideHighwayFacility();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onHideHighwayFacility();
                    }
                    break;
                case 6013:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onArriveBasicRouteDest();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onArriveBasicRouteDest();
                    }
                    break;
                // Code 6014 fans the engine's TTS string out to both NavigationListeners. This is
                // separate from NavigationManager.postTtsStrToAiServer, which goes to ttsListener
                // instead.
                case 6014: {
                    String tts = (String) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.postTtsStrToAiServer(tts);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.postTtsStrToAiServer(tts);
                    }
                    break;
                }
                // arg1 equal to 1 becomes canExpend true, matching the encoding in
                // onDisplayTrafficAccidentDialog. Any other value is false.
                case 6015: {
                    TrafficEventInfo2 eventInfo = (TrafficEventInfo2) msg.obj;
                    boolean canExpend = (msg.arg1 == 1);
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onDisplayTrafficAccidentDialog(eventInfo, canExpend);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onDisplayTrafficAccidentDialog(eventInfo, canExpend);
                    }
                    break;
                }
                // Posted by setTrafficEvents right after code 1044. Both go to passTimeListener
                // only, and because both are queued without delay on this handler they arrive in
                // that order.
                case 6016: {
                    List<TrafficEventInfo2> trafficEventInfo2s = (List<TrafficEventInfo2>) msg.obj;
                    if (passTimeListener != null) {
                        passTimeListener.onTrafficEvents(trafficEventInfo2s);
                    }
                    break;
                }
                case 6017:
                    if (spaceTimeListener != null) {
                        ContentWithFlag content = (ContentWithFlag) msg.obj;
                        spaceTimeListener.onLaneInfo(content);
                    }
                    break;
                // Pair.first is the route id and Pair.second the boxed flag, as built by
                // onBoolValue. A missing passTimeListener skips the unboxing entirely.
                case 6018: {
                    Pair<String, Boolean> pair = (Pair<String, Boolean>) msg.obj;
                    if (passTimeListener != null) {
                        passTimeListener.onBoolValue(pair.first, pair.second.booleanValue());
                    }
                    break;
                }
                case 6019:
                    if (passTimeListener != null) {
                        boolean callbackTrafficUpdate = (Boolean) msg.obj;
                        passTimeListener.onMuteChanged(callbackTrafficUpdate);
                    }
                    break;
                case 6020: {
                    ClickBlockBubbleParam clickBlockBubbleInfo = (ClickBlockBubbleParam) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onBubbleClick(clickBlockBubbleInfo);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onBubbleClick(clickBlockBubbleInfo);
                    }
                    break;
                }
                case 6021: {
                    TrafficEventInfo2 info = (TrafficEventInfo2) msg.obj;
                    int style = msg.arg1;
                    if (overlayCallback != null) {
                        overlayCallback.showTrafficStatus(info, style);
                    }
                    break;
                }
                // A null obj is passed through as a null section. onTrafficSegments accepts a
                // nullable argument.
                case 6022: {
                    NavTrafficSectionSegments section = null;
                    if (msg.obj != null) {
                        section = (NavTrafficSectionSegments) msg.obj;
                    }
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onTrafficSegments(section);
                    }
                    break;
                }
                case 6023: {
                    TrafficEventInfo2 eventInfo = (TrafficEventInfo2) msg.obj;
                    boolean canExpend = (msg.arg1 == 1);
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onAccidentFlag(canExpend, eventInfo);
                    }
                    break;
                }
                case 6024: {
                    NavLostVoicesInfo lostVoicesInfo = (NavLostVoicesInfo) msg.obj;
                    if (passTimeListener != null) {
                        passTimeListener.onPostLostVoicesInfo(lostVoicesInfo);
                    }
                    break;
                }
                case 6025:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onNavPause();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onNavPause();
                    }
                    break;
                // The instanceof check means a payload of any other type, or null, is dropped
                // without calling either listener.
                case 6026: {
                    Object obj = msg.obj;
                    if (obj instanceof StreetViewOfDest) {
                        StreetViewOfDest streetViewOfDest = (StreetViewOfDest) obj;
                        if (spaceTimeListener != null) {
                            spaceTimeListener.onStreetView(streetViewOfDest);
                        }
                        if (passTimeListener != null) {
                            passTimeListener.onStreetView(streetViewOfDest);
                        }
                    }
                    break;
                }
                case 6027:
                    if (spaceTimeListener != null) {
                        boolean result = (Boolean) msg.obj;
                        spaceTimeListener.onResultChanged(result);
                    }
                    break;
                case 6028: {
                    TrafficCauseInfo info = (TrafficCauseInfo) msg.obj;
                    if (passTimeListener != null) {
                        passTimeListener.onDisplayTrafficCause(info);
                    }
                    break;
                }
                case 6029: {
                    TrafficEventInfo trafficEventInfo = (TrafficEventInfo) msg.obj;
                    boolean ac = msg.arg1 == 1;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onFlagUpdate(ac, trafficEventInfo);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onFlagUpdate(ac, trafficEventInfo);
                    }
                    break;
                }
                // A null payload leaves handleMessage through return. Nothing follows the switch,
                // so this behaves the same as break.
                case 6030: {
                    StreetViewOfBoardingPoint streetViewOfBoardingPoint = (StreetViewOfBoardingPoint) msg.obj;
                    if (streetViewOfBoardingPoint == null) {
                        return;
                    }
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onIconUpdate(streetViewOfBoardingPoint.getPicUrl(),
                                streetViewOfBoardingPoint.getDrawable());
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onIconUpdate(streetViewOfBoardingPoint.getPicUrl(),
                                streetViewOfBoardingPoint.getDrawable());
                    }
                    break;
                }
                case 6031:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onNavFinish();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onNavFinish();
                    }
                    break;
                case 6032:
                    if (overlayCallback != null) {
                        NavigationCrossingInfo crossingInfo = (NavigationCrossingInfo) msg.obj;
                        overlayCallback.onSectionUpdate(msg.arg1, crossingInfo);
                    }
                    break;
                case 6033: {
                    // onImageData packs the image bytes first and the road name second. The
                    // listener takes them in the opposite order, as (name, bytes, canUpdate).
                    Pair<byte[], String> pair = (Pair<byte[], String>) msg.obj;
                    boolean canUpdate = msg.arg1 == 1;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onImageData(pair.second, pair.first, canUpdate);
                    }
                    break;
                }
                case 6035:
                    if (passTimeListener != null) {
                        passTimeListener.onPassCrossing();
                    }
                    break;
                // Data travels in a Bundle instead of obj. onContinuousTurn has already turned
                // index 0 into -1 and filled in a placeholder name for other indexes with an empty
                // name.
                case 1003: {
                    Bundle data = msg.getData();
                    long index = data.getLong("index");
                    String roadName = data.getString("roadName");
                    if (passTimeListener != null) {
                        passTimeListener.onContinuousTurn(index, roadName);
                    }
                    break;
                }
                // arg1 is the turn icon, already mapped from 0 to 1 by onUpdateTurnIcon. The
                // sections array is read from the Bundle separately for each listener and may be
                // null.
                case 1004:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onUpdateTurnIcon("", msg.arg1, msg.getData().getLongArray("sections"));
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onUpdateTurnIcon("", msg.arg1, msg.getData().getLongArray("sections"));
                    }
                    break;
                case 1005:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onTextChanged("", (String) msg.obj);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onTextChanged("", (String) msg.obj);
                    }
                    break;
                case 1006:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onNearStateChanged("", msg.arg1);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onNearStateChanged("", msg.arg1);
                    }
                    break;
                case 1007:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onUpdateRouteLeftDistance("", msg.arg1);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onUpdateRouteLeftDistance("", msg.arg1);
                    }
                    break;
                case 1008:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onHideGuidePanel();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onHideGuidePanel();
                    }
                    break;
                case 1009:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onHideLaneIcon();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onHideLaneIcon();
                    }
                    break;
                case 1010: {
                    Drawable drawable = (Drawable) msg.obj;
                    int interval = msg.arg1;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onShowCrossingEnlargement("", drawable, interval);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onShowCrossingEnlargement("", drawable, interval);
                    }
                    break;
                }
                case 1011:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onHideCrossingEnlargement();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onHideCrossingEnlargement();
                    }
                    break;
                // Lane show (1012) and hide (1013) also tell the overlay whether lanes are
                // visible, so it can lay out around them. This is the same flag the lane-line
                // update sets for states 0 and 1.
                case 1012: {
                    NavigationLaneDescriptor laneInfo = (NavigationLaneDescriptor) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onShowLane("", laneInfo);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onShowLane("", laneInfo);
                    }
                    if (overlayCallback != null) {
                        overlayCallback.setLaneShown(true);
                    }
                    break;
                }
                case 1013: {
                    NavigationLaneDescriptor laneInfo = (NavigationLaneDescriptor) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onHideLane(laneInfo);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onHideLane(laneInfo);
                    }
                    if (overlayCallback != null) {
                        overlayCallback.setLaneShown(false);
                    }
                    break;
                }
                case 1014: {
                    ArrayList<CameraDescriptor> cameras = (ArrayList<CameraDescriptor>) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onShowCamera("", cameras);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onShowCamera("", cameras);
                    }
                    break;
                }
                // Reached from onHideCamera, whose message has no obj, and from onPassCamera,
                // whose message carries a descriptor. In the first case each listener receives
                // setCurrentCamera(null) before onHideCamera.
                case 1015: {
                    CameraDescriptor currentCamera = (CameraDescriptor) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.setCurrentCamera(currentCamera);
                        spaceTimeListener.onHideCamera();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.setCurrentCamera(currentCamera);
                        passTimeListener.onHideCamera();
                    }
                    break;
                }
                case 1016: {
                    ArrayList<CameraDescriptor> cameras = (ArrayList<CameraDescriptor>) msg.obj;
                    if (passTimeListener != null) {
                        passTimeListener.onCameraList(cameras);
                    }
                    break;
                }
                case 1018: {
                    Drawable drawable = (Drawable) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onShowGuideImage("", drawable);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onShowGuideImage("", drawable);
                    }
                    break;
                }
                case 1019:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onHideGuideImage();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onHideGuideImage();
                    }
                    break;
                case 1020: {
                    NavArrivedEventBackInfo info = (NavArrivedEventBackInfo) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onArriveDestination(info);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onArriveDestination(info);
                    }
                    break;
                }
                case 1024: {
                    VoiceBroadcastInfo voiceInfo = (VoiceBroadcastInfo) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onVoiceBroadcast(voiceInfo);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onVoiceBroadcast(voiceInfo);
                    }
                    break;
                }
                // Posted only by applyTrafficItems, whose routeId field has been replaced with
                // decoder.tag. The result is acted on only if that id still equals the current
                // route's id, so results computed for a route that has since been replaced are
                // dropped.
                case 1025: {
                    RouteCalculator.RouteMatchResult matchResult = (RouteCalculator.RouteMatchResult) msg.obj;
                    if (matchResult != null) {
                        RouteDetail route = naviRouteCurrent;
                        if (route != null && route.getRouteId() != null
                                && naviRouteCurrent.getRouteId().equals(matchResult.routeId)) {
                            // When the match produced points, the last attach result is replayed
                            // so the overlay redraws the vehicle against the new traffic.
                            if (matchResult.points != null) {
                                engineCallback.replayLastLocation();
                            }
                            // The copy drops null entries and turns an empty or null list into
                            // null. Only passTimeListener receives the points, while
                            // spaceTimeListener gets values and indexes instead.
                            ArrayList<LatLng> points = copyLatLngList(matchResult.points);
                            if (spaceTimeListener != null) {
                                spaceTimeListener.onTrafficUpdate(matchResult.values, matchResult.indexes);
                            }
                            if (passTimeListener != null) {
                                passTimeListener.onTrafficPointsUpdate(matchResult.values, points);
                            }
                        }
                    }
                    break;
                }
                // Stores the list by reference, replacing whatever list was there. setRoute and
                // clearRoute later empty this same instance.
                case 1026:
                    pendingTrafficList = (ArrayList<SegmentPosition>) msg.obj;
                    break;
                case 1033: {
                    String text = (String) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onDescriptionChanged(text);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onDescriptionChanged(text);
                    }
                    break;
                }
                // Builds a Config2 for overSpeedListener: type 0 when enabled and 1 otherwise.
                // ratio is filled only when a positive route id yields a GPS point, and otherwise
                // keeps the Config2 default.
                case 1034: {
                    boolean enabled = (Boolean) msg.obj;
                    if (overSpeedListener != null) {
                        ConfigListener.Config2 config = new ConfigListener.Config2();
                        config.type = enabled ? 0 : 1;
                        long routeId = getCurrentRouteId();
                        // getCurrentRouteId returns 0 when there is no current route or the id
                        // fails to parse, and such ids skip the velocity lookup. For example,
                        // engine id 0 with route id "42" gives 42, which is looked up.
                        if (routeId > 0L) {
                            RGGPSPoint_t gpsPoint = getGpsPoint(routeId);
                            if (gpsPoint != null) {
                                config.ratio = gpsPoint.getVelocity();
                            }
                        }
                        overSpeedListener.apply(config);
                    }
                    break;
                }
                case 1035: {
                    NavArrivedEventBackInfo info = (NavArrivedEventBackInfo) msg.obj;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onPassPassed(info.getRouteId(), info);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onPassPassed(info.getRouteId(), info);
                    }
                    break;
                }
                case 1036:
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onNavStart();
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onNavStart();
                    }
                    break;
                case 1037: {
                    RoadNameMessage roadNameMessage = (RoadNameMessage) msg.obj;
                    String roadId = roadNameMessage.roadId;
                    String roadName = roadNameMessage.roadName;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onRoadNameChanged(roadId, roadName);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onRoadNameChanged(roadId, roadName);
                    }
                    break;
                }
                case 1038: {
                    RoadNameMessage roadNameMessage = (RoadNameMessage) msg.obj;
                    String roadId = roadNameMessage.roadId;
                    String roadName = roadNameMessage.roadName;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onSecondaryRoadChanged(roadId, roadName);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onSecondaryRoadChanged(roadId, roadName);
                    }
                    break;
                }
                case 1039:
                    if (passTimeListener != null) {
                        NavSpeedInfo navSpeedInfo = (NavSpeedInfo) msg.obj;
                        passTimeListener.onSpeedInfo(navSpeedInfo);
                    }
                    if (overlayCallback != null) {
                        NavSpeedInfo navSpeedInfo = (NavSpeedInfo) msg.obj;
                        overlayCallback.onSpeedInfo(navSpeedInfo);
                    }
                    break;
                case 1040:
                    if (passTimeListener != null) {
                        passTimeListener.onRouteRefresh();
                    }
                    break;
                case 1041:
                    if (passTimeListener != null) {
                        passTimeListener.onTrafficGetFinish((NavigationTrafficResult) msg.obj);
                    }
                    break;
                case 1042:
                    if (passTimeListener != null) {
                        passTimeListener.onSoundEnabled((Boolean) msg.obj);
                    }
                    break;
                case 1043:
                    if (passTimeListener != null) {
                        boolean atOnce = (Boolean) msg.obj;
                        passTimeListener.onRefreshTraffic(atOnce);
                    }
                    break;
                case 1044:
                    if (passTimeListener != null) {
                        ArrayList<Long> eventIds = (ArrayList<Long>) msg.obj;
                        passTimeListener.onTrafficEventIds(eventIds);
                    }
                    break;
                case 1045:
                    if (passTimeListener != null) {
                        int time = msg.arg1;
                        String from = (String) msg.obj;
                        passTimeListener.onUpdateRouteLeftTime(from, time);
                    }
                    break;
                // Pushes the payload to the engine using the route captured when the message was
                // built, not naviRouteCurrent at handling time. Posted by setTrafficData and
                // bindRouteSection.
                case 1046: {
                    TrafficDataMessage dataMessage = (TrafficDataMessage) msg.obj;
                    naviEngine.sendRawData(dataMessage.route.getRouteId(), dataMessage.trafficData, dataMessage.timeStamp);
                    // The icon map is built only when a NavigationWrapper_V2 was supplied and the
                    // engine returns a non-null list.
                    if (navigationWrapper != null) {
                        List<ReasonForUnreasonableRouteIconParam> iconParams = naviEngine.getUnreasonableRouteIconParams(dataMessage.route.getRouteId());
                        if (iconParams != null) {
                            HashMap<String, ReasonForUnreasonableRouteIconParam> map = new HashMap<>();
                            for (ReasonForUnreasonableRouteIconParam iconParam : iconParams) {
                                MapPoint mapPoint = new MapPoint();
                                CoordinateConverter.convert(iconParam.actualLocation, mapPoint);
                                // Keys are the converted longitude and latitude, each cast to int,
                                // which truncates toward zero. For example, 12.9 and 3.4 give
                                // "12,3", and -1.5 gives -1. Two params whose coordinates truncate
                                // to the same pair share a key, and the later one wins.
                                map.put((int) mapPoint.longitude + "," + (int) mapPoint.latitude, iconParam);
                            }
                            navigationWrapper.addReasonForUnreasonableRouteIcon(map);
                        }
                    }
                    break;
                }
                // Results come from setRouteSections, one per route block. Each result reaches
                // spaceTimeListener through onIndexedUpdate, then a single onRefresh follows the
                // whole batch. A null or empty list triggers neither call.
                case 1047: {
                    List<RouteCalculator.RouteMatchResult> matchResults = (List<RouteCalculator.RouteMatchResult>) msg.obj;
                    if (matchResults != null && matchResults.size() > 0) {
                        for (RouteCalculator.RouteMatchResult matchResult : matchResults) {
                            copyLatLngList(matchResult.points);
                            if (spaceTimeListener != null) {
                                spaceTimeListener.onIndexedUpdate(matchResult.routeId, matchResult.values, matchResult.indexes);
                            }
                        }
                        if (spaceTimeListener != null) {
                            spaceTimeListener.onRefresh();
                        }
                    }
                    break;
                }
                case MSG_LANE_LINE_UPDATE: {
                    LaneLineMessage lineMessage = (LaneLineMessage) msg.obj;
                    NavigationLaneDescriptor laneLineInfo = lineMessage.laneLineInfo;
                    if (spaceTimeListener != null) {
                        spaceTimeListener.onLaneStateChanged(lineMessage.state, laneLineInfo);
                    }
                    if (passTimeListener != null) {
                        passTimeListener.onLaneStateChanged(lineMessage.state, laneLineInfo);
                    }
                    if (overlayCallback != null) {
                        int state = lineMessage.state;
                        // Only states 0 and 1 change the overlay: 0 marks lanes shown and 1 marks
                        // them hidden. Other states reach the listeners but leave the overlay
                        // untouched.
                        if (state == 0 || 1 == state) {
                            overlayCallback.setLaneShown(lineMessage.state != 1);
                        }
                    }
                    break;
                }
                // A null payload is skipped. Otherwise displaySpaceTime forwards it to
                // spaceTimeListener only.
                case MSG_SPACE_TIME_UPDATE: {
                    SpaceTimeMessage spaceTimeMessage = (SpaceTimeMessage) msg.obj;
                    if (spaceTimeMessage != null) {
                        displaySpaceTime(spaceTimeMessage.spaceTimeInfo, spaceTimeMessage.state);
                    }
                    break;
                }
                // Posted only by replayLastLocation, with a NavigationAttachResult rebuilt from
                // lastOffRouteInfo. The overlay receives it directly, without the delay check
                // applied to code 1001.
                case 4001: {
                    NavigationAttachResult routeInfo = (NavigationAttachResult) msg.obj;
                    if (overlayCallback != null) {
                        overlayCallback.onAttachResult(routeInfo);
                    }
                    break;
                }
                case 4002:
                    if (passTimeListener != null) {
                        passTimeListener.onParallelRoad((ParallelRoadInfo) msg.obj);
                    }
                    break;
                case 4003:
                    if (passTimeListener != null) {
                        passTimeListener.onDriverYaw((DriverYawReason) msg.obj);
                    }
                    break;
                // Scale (5001), day mode (5002) and action (5003) each carry a single int in arg1
                // and go only to overlayCallback.
                case 5001:
                    if (overlayCallback != null) {
                        overlayCallback.onScaleChanged(msg.arg1);
                    }
                    break;
                case 5002:
                    if (overlayCallback != null) {
                        overlayCallback.onDayModeChanged(msg.arg1);
                    }
                    break;
                case 5003:
                    if (overlayCallback != null) {
                        overlayCallback.onActionChanged(msg.arg1);
                    }
                    break;
                case 5004:
                    if (passTimeListener != null) {
                        passTimeListener.onMessage((String) msg.obj);
                    }
                    break;
                case 5005:
                    if (passTimeListener != null) {
                        passTimeListener.onNavStop();
                    }
                    break;
                case 5006:
                    if (passTimeListener != null) {
                        int type = msg.arg1;
                        String desc = (String) msg.obj;
                        passTimeListener.onNotify(type, desc);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Written by NavEngineCallback.onUpdatePassedDistance without posting a message.
     * getPassedDistance reports 0 while no route is current, whatever value is stored.
     */
    public long passedDistance = 0L;
    /**
     * Written by onUpdateRouteLeftDistance before it posts code 1007, so getRouteLeftDistance sees
     * the new value before listeners do.
     */
    public long routeLeftDistance = 0L;
    /**
     * Fallback returned by getRouteDownloader when routeDownloader is null.
     * NavEngineCallback.getNavContext ignores this fallback and reads only routeDownloader.
     */
    public RouteDataCallback defaultRouteDownloader = null;
    /**
     * Created during field initialization, before the constructor body runs, so it already exists
     * when the constructor registers it with the engine. Its caches hold the last attach result
     * for the current route.
     */
    public NavEngineCallback engineCallback = new NavEngineCallback();
    public RouteDataCallback routeDownloader = null;
    /**
     * Single RouteBlock reused for the current route's traffic: payload, tag and events are
     * overwritten in place by setTrafficData and bindRouteSection. startNavi replays it after
     * starting guidance.
     */
    public RouteBlock trafficInfo = new RouteBlock();
    /**
     * Consulted only when code 1034 is handled. A null listener makes that message a no-op.
     */
    public ConfigListener overSpeedListener = null;
    public Context mContext;

    /**
     * Null-checked wherever it is used. It supplies the NavigationFlag and receives the
     * unreasonable-route icons built for code 1046.
     */
    @Nullable
    public final NavigationWrapper_V2 navigationWrapper;

    /**
     * Parses traffic streams in setTrafficData. Its tag and events fields are read after each
     * parse and are also written by bindRouteSection, so they reflect whichever of the two ran
     * last.
     */
    public final RouteDecoder decoder;
    /**
     * Built on the application context. It supplies lane icons in onShowLane and the lane-shape
     * value used in onHideLane.
     */
    public final LaneHelper laneHelper;

    /**
     * Never null after construction. Its getEngine(), by contrast, may return null, which is why
     * most delegating methods recheck.
     */
    @NonNull
    public final NaviEngine naviEngine;

    /**
     * The order matters. The engine must exist before the flag and listeners are set on it, and
     * the network and static GeoUtils2 values are prepared before applyEngineConfig pushes speed
     * and voice settings.
     */
    public NavigationManager(@NonNull Context context, @Nullable NavigationWrapper_V2 wrapper) {
        mContext = context;
        navigationWrapper = wrapper;
        decoder = new RouteDecoder(wrapper);
        laneHelper = new LaneHelper(context.getApplicationContext());
        // true selects NaviEngineV3Adapter over an EngineFactoryV3 whose callback reads
        // crossingEnlargeEnabled live; false selects NaviEngineWrapper.
        boolean useNaviSDKV3ForEngine = NaviApolloConfig.isNaviSdkV3Engine();
        HWLog.i("nv", "useNaviSDKV3ForEngine = " + useNaviSDKV3ForEngine);
        if (useNaviSDKV3ForEngine) {
            EngineFactoryV3 engineFactoryV3 = new EngineFactoryV3();
            // This anonymous EngineCallback returns engineCallback as the event listener and null
            // for getExtraResult.
            engineFactoryV3.init(new EngineCallback() {
                @Override
                public boolean isCrossingEnlargeEnabled() {
                    return crossingEnlargeEnabled;
                }

                @Override
                public NavigationEventListener getNavigationEventListener() {
                    return engineCallback;
                }

                @Override
                public ExtraResult getExtraResult() {
                    return null;
                }
            }, context);
            naviEngine = new NaviEngineV3Adapter(engineFactoryV3);
        } else {
            naviEngine = new NaviEngineWrapper(context);
        }
        // Passes null when no NavigationWrapper_V2 was supplied, because getNavigationFlag returns
        // null without one.
        naviEngine.setNavigationFlag(getNavigationFlag());
        naviEngine.setRouteListener(engineCallback);
        naviEngine.setOffRouteListener(defaultOffRouteListener);
        LocationProvider extraListener = this.extraListener;
        if (extraListener != null) {
            naviEngine.setLocationSourceInstance(extraListener);
        }
        DensityUtil2.initDensity(context);

        //初始化网络组件
        NetUtil.initNet(context.getApplicationContext(), MapUtil.getUserAgent());

        // Resets the static destination id for this manager. updateNaviDestinationId later stamps
        // it with the current time, and getNaviDestinationId reads it back.
        GeoUtils2.naviDestinationId = 0L;
        GeoUtils2.networkType = HWSystem.getNetworkType();
        GeoUtils2.packageName = HWSystem.getPackageName();

        // Same routine startNavi calls after starting guidance, so config values reach the engine
        // both at creation and at each start.
        applyEngineConfig();
    }

    /**
     * May return null when the engine has no query object. Each caller checks and substitutes its
     * own fallback: null for objects, -1 for indexes and some times, 0 for distances and counts,
     * false for flags.
     */
    private NaviQuery getEngine() {
        return naviEngine.getEngine();
    }

    /**
     * Like most delegating getters below, this calls getEngine twice, once for the check and once
     * for the call.
     */
    @Override
    public String getRoadNameAt(long index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRoadNameAt(index);
    }

    @Override
    public List<NavJniWrapper.MarkerSectionInfo> getLaneInfos(long index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getLaneInfos(index);
    }

    @Override
    public RGGPSPoint_t getGpsPoint(long routeId) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getGpsPoint(routeId);
    }

    @Override
    public NavigationPlanDescriptor getRoutePoint(long routeId) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRoutePoint(routeId);
    }

    /**
     * Synchronized on this instance. It therefore serializes with setVoiceMode, setSpeedLevel,
     * changeNavRoute, getDistanceFromPointIndex, feedGpsData, setRouteSegmentIndex and
     * switchRoute, but not with the unsynchronized delegates.
     */
    @Override
    public synchronized int getSegmentIndex(long routeId) {
        if (getEngine() == null) {
            return -1;
        }
        return getEngine().getSegmentIndex(routeId);
    }

    /**
     * Returns -1 with no engine, which callers can tell apart from a real count of zero.
     */
    @Override
    public int getSegmentCount(long routeId) {
        if (getEngine() == null) {
            return -1;
        }
        return getEngine().getSegmentCount(routeId);
    }

    @Override
    public boolean isArrived(long routeId) {
        if (getEngine() == null) {
            return false;
        }
        return getEngine().isArrived(routeId);
    }

    @Override
    public List<NavJniWrapper.MarkerInfo> getSegments(long index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getSegments(index);
    }

    @Override
    public NavJniWrapper.CodeSectionInfo getCrossInfo(long index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getCrossInfo(index);
    }

    @Override
    public String getTrafficText(long index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getTrafficText(index);
    }

    @Override
    public String getRoadName(long index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRoadName(index);
    }

    @Override
    public String getDirectionText(long index) {
        NaviQuery engine = getEngine();
        if (engine == null) {
            return null;
        }
        return engine.getDirectionText(index);
    }

    /**
     * Goes straight to naviEngine without the getEngine check used by most other methods.
     */
    @Override
    public void SwitchToRoadType(int roadType, int type) {
        naviEngine.SwitchToRoadType(roadType, type);
    }

    @Override
    public String getNextRoadName(long index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getNextRoadName(index);
    }

    @Override
    public long getRouteDistance(long routeId) {
        if (getEngine() == null) {
            return 0L;
        }
        return getEngine().getRouteDistance(routeId);
    }

    @Override
    public int getPassedIndex(long routeId) {
        if (getEngine() == null) {
            return 0;
        }
        return getEngine().getPassedIndex(routeId);
    }

    @Override
    public int getRouteRemainTime(long routeId) {
        if (getEngine() == null) {
            return 0;
        }
        return getEngine().getRouteRemainTime(routeId);
    }

    @Override
    public int getRouteRemainDistance(long routeId) {
        if (getEngine() == null) {
            return 0;
        }
        return getEngine().getRouteRemainDistance(routeId);
    }

    @Override
    public NaviGuideData.SegmentInfo getRouteSegmentInfo(long routeId) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRouteSegmentInfo(routeId);
    }

    @Override
    public void setPaused(boolean paused) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setPaused(paused);
    }

    @Override
    public boolean isReroutePending(boolean isShow) {
        if (getEngine() == null) {
            return false;
        }
        return getEngine().isReroutePending(isShow);
    }

    /**
     * Called by applyEngineConfig when the configured voice mode is positive. It is silently
     * ignored while the engine has no query object.
     */
    public synchronized void setVoiceMode(int voiceMode) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setVoiceMode(voiceMode);
    }

    public synchronized void setSpeedLevel(int speedLevel) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setSpeedLevel(speedLevel);
    }

    @Override
    public int getSpeedLimit(int index) {
        if (getEngine() == null) {
            return -1;
        }
        return getEngine().getSpeedLimit(index);
    }

    @Override
    public int getCameraIndex(int index) {
        if (getEngine() == null) {
            return -1;
        }
        return getEngine().getCameraIndex(index);
    }

    @Override
    public void setCameraMode(int mode) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setCameraMode(mode);
    }

    /**
     * Flags arrival both in the static GeoUtils flag and, when a wrapper exists, by setting its
     * NavigationFlag ready. It does not stop the engine.
     */
    @Override
    public void arriveDestination() {
        HWLog.i("navsdk", "set boArrivedDestination=true");
        GeoUtils.arrivedDestination = true;
        NavigationWrapper_V2 wrapper = this.navigationWrapper;
        if (wrapper != null) {
            wrapper.getNavigationFlag().setReady(true);
        }
    }

    @Override
    public MapLocation getRouteLeg(long routeId) {
        return naviEngine.getNaviInfoAt(routeId);
    }

    /**
     * Does not touch the engine. It only tells passTimeListener, on the calling thread, that the
     * route id was removed.
     */
    @Override
    public void removeRouteLeg(long routeId) {
        NavigationListener listener = this.passTimeListener;
        if (listener != null) {
            listener.onRouteRemoved(routeId);
        }
    }

    /**
     * Type 1 selects the VDR temporary-voice type and type 2 the weak-location type. Any other
     * value leaves the engine unchanged.
     */
    @Override
    public void setNaviType(int type) {
        NaviQuery engine = getEngine();
        if (engine == null) {
            return;
        }
        if (type == 1) {
            engine.setTemporaryVoiceType(RGTemporaryVoiceTypeEnum.TemporaryVoice_Location_VDR);
        } else if (type == 2) {
            engine.setTemporaryVoiceType(RGTemporaryVoiceTypeEnum.TemporaryVoice_Location_Weak);
        }
    }

    @Override
    public void setMapZoomLevel(int magicScale) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setMapZoomLevel(magicScale);
    }

    /**
     * Sent as code 1042 rather than called directly, so passTimeListener.onSoundEnabled runs on
     * the handler thread in order with other events.
     */
    @Override
    public void setSoundEnabled(boolean enabled) {
        Message message = messageHandler.obtainMessage();
        message.obj = enabled;
        message.what = 1042;
        messageHandler.sendMessage(message);
    }

    @Override
    public synchronized void changeNavRoute(RouteDetail route) {
        naviEngine.changeNavRoute(route);
    }

    @Override
    public void closeCurrentMJO() {
        if (getEngine() == null) {
            return;
        }
        getEngine().closeCurrentMJO();
    }

    @Override
    public void cloudRouteId(String routeId) {
        GeoUtils2.cloudRouteId = routeId;
    }

    @Override
    public List<Long> getAllRouteIds() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getAllRouteIds();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public MapMatchResult getMatchedRouteInfo() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getMatchedRouteInfo();
    }

    @Override
    public String getNGVoiceContent(int index) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getNGVoiceContent(index);
    }

    @Override
    public String getNaviContext() {
        return naviEngine.getNaviContext();
    }

    @Override
    public final long getNaviDestinationId() {
        return GeoUtils2.naviDestinationId;
    }

    @Override
    public int getRecentlyPassedIndex() {
        return naviEngine.getRecentlyPassedIndex();
    }

    @Override
    @Nullable
    public RemainTrafficInfo getRemainTrafficInfo(int index) {
        NaviQuery engine = getEngine();
        if (engine == null) {
            return null;
        }
        return engine.getRemainTrafficInfo(index);
    }

    /**
     * Prefers the explicitly set downloader and falls back to the default one. It returns null
     * only when neither has been set.
     */
    @Override
    public RouteDataCallback getRouteDownloader() {
        RouteDataCallback downloader = this.routeDownloader;
        if (downloader != null) {
            return downloader;
        }
        return defaultRouteDownloader;
    }

    @Override
    public float getTurnDistancePercent() {
        if (getEngine() == null) {
            return -1.0F;
        }
        return getEngine().getTurnDistancePercent();
    }

    /**
     * A failure while preparing is reported to CrashReporter and swallowed, so callers continue
     * and later calls see whatever state the engine was left in.
     */
    @Override
    public void prepareEngine() {
        try {
            naviEngine.prepareEngine();
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }
    }

    @Override
    public void resetEngine() {
        naviEngine.resetEngine();
    }

    @Override
    public boolean isGuiding() {
        return naviEngine.isNavigating();
    }

    @Override
    public void resetNavState() {
        if (getEngine() == null) {
            return;
        }
        getEngine().resetNavState();
    }

    @Override
    public long getDidiCurrentTime() {
        if (getEngine() == null) {
            return -1L;
        }
        return getEngine().getDidiCurrentTime();
    }

    @Override
    public List<LatLng> getRoutePoints() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRoutePoints();
    }

    @Override
    public RouteDetail getCurrentRoute() {
        return naviEngine.getCurrentRoute();
    }

    @Override
    public RouteDetail getPendingRoute() {
        return naviEngine.getPlannedRoute();
    }

    @Override
    public String getBroadcastText() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getBroadcastText();
    }

    @Override
    public String getBroadcastUrl() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getBroadcastUrl();
    }

    @Override
    public String getVoiceUrl() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getVoiceUrl();
    }

    @Override
    public boolean isOffRoute() {
        NaviQuery engine = getEngine();
        if (engine != null) {
            return engine.isOffRoute();
        }
        return false;
    }

    @Override
    public List<NavigationPlanDescriptor> getRouteSections() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRouteSections();
    }

    @Override
    public NavJniWrapper.RouteSummary getRouteSummary() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRouteSummary();
    }

    @Override
    public NavJniWrapper.GuidanceInfo getRouteBar() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getRouteBar();
    }

    @Override
    public NavJniWrapper.GuidanceInfo getNextRouteBar() {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getNextRouteBar();
    }

    /**
     * Prefers the engine's id and falls back to parsing the current route's string id. For
     * example: no current route gives 0; engine 678 gives 678; no engine with id "12345" gives
     * 12345; id "abc" throws inside the try and gives 0.
     */
    @Override
    public long getCurrentRouteId() {
        if (naviRouteCurrent == null) {
            HWLog.i("hw", "getCurrentRouteId null");
            return 0L;
        }
        long routeId = -1L;
        try {
            if (getEngine() != null) {
                routeId = getEngine().getCurrentRouteId();
            }
            // A non-positive engine id, including the -1 default used when no engine exists, falls
            // through to the route's own id.
            return routeId <= 0L ? Long.parseLong(naviRouteCurrent.getRouteId()) : routeId;
        } catch (Exception e) {
            HWLog.i("hw", "getCurrentRouteId exception routeId:" + naviRouteCurrent.getRouteId());
            return 0L;
        }
    }

    @Override
    public long getRouteTimeLeft() {
        if (getEngine() == null) {
            return -1L;
        }
        return getEngine().getRouteTimeLeft();
    }

    @Override
    public int getRouteRemainRatio() {
        if (getEngine() == null) {
            return -1;
        }
        return getEngine().getRouteRemainRatio();
    }

    @Override
    public boolean isDynamicRoute() {
        if (getEngine() == null) {
            return false;
        }
        return getEngine().isDynamicRoute();
    }

    /**
     * Returns the manager's own current route, which setRoute maintains. getCurrentRoute instead
     * asks the engine, and the two can differ.
     */
    @Override
    public RouteDetail getMainRoute() {
        return naviRouteCurrent;
    }

    @Override
    public NavigationFlag getNavigationFlag() {
        NavigationWrapper_V2 wrapper = this.navigationWrapper;
        if (wrapper != null) {
            return wrapper.getNavigationFlag();
        }
        return null;
    }

    @Override
    public void navPushData(int type, String content) {
        if (getEngine() == null) {
            return;
        }
        getEngine().navPushData(type, content);
    }

    // 返回除当前路线外其他路线的引导信息
    @Override
    public HashMap<Long, MapLocation> getRouteDataMap() {
        // A null or empty id list yields null, not an empty map. If every id is the current route,
        // the result is an empty map. For example, ids [11, 22] with current route "11" give {22
        // -> info for 22}.
        List<Long> allRouteIds = getAllRouteIds();
        if (allRouteIds != null && allRouteIds.size() > 0) {
            HashMap<Long, MapLocation> map = new HashMap<>(2);
            RouteDetail current = naviRouteCurrent;
            for (Long routeId : allRouteIds) {
                // Ids are compared as strings, so the long id is formatted with String.valueOf
                // before matching the route's string id.
                if (current != null && current.getRouteId().equals(String.valueOf(routeId))) {
                    continue;
                }
                map.put(routeId, naviEngine.getNaviInfoAt(routeId));
            }
            return map;
        }
        return null;
    }

    // 返回除当前路线外其他路线的id
    @Override
    public List<Long> getRouteIdList() {
        // Same filtering as getRouteDataMap: null when the engine lists no ids, otherwise every id
        // except the current route's, in engine order.
        List<Long> allRouteIds = getAllRouteIds();
        if (allRouteIds != null && allRouteIds.size() > 0) {
            List<Long> list = new ArrayList<>(2);
            RouteDetail current = naviRouteCurrent;
            for (Long routeId : allRouteIds) {
                if (current != null && current.getRouteId().equals(String.valueOf(routeId))) {
                    continue;
                }
                list.add(routeId);
            }
            return list;
        }
        return null;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it affect later calls.
     */
    @Override
    public ArrayList<NaviEvent> getRouteTips() {
        return trafficItems;
    }

    /**
     * Stamps the static destination id with the current time. Construction resets it to 0.
     */
    @Override
    public void updateNaviDestinationId() {
        GeoUtils2.naviDestinationId = HWSystem.currentTime();
    }

    /**
     * Requires setRoute to have supplied naviRouteCurrent. Without it the failure is reported to
     * the tracker and the engine is not started.
     */
    @Override
    public void startNavi() {
        HWLog.i("hw", "startNavi");
        RouteDetail route = naviRouteCurrent;
        if (route == null) {
            HawaiiNavTracker.reportNavStartFail("NavigationManager:this.naviRouteCurrent == null");
            return;
        }
        // Starts the engine first so that the config values and cached traffic applied next reach
        // a running session.
        naviEngine.startNaviWithRoute(route);
        applyEngineConfig();
        // Replays the cached traffic with the saved timeStamp. bindRouteSection only acts if
        // trafficInfo has a payload whose tag equals the current route id.
        RouteBlock trafficInfo = this.trafficInfo;
        if (trafficInfo != null) {
            bindRouteSection(trafficInfo, timeStamp);
        }
    }

    @Override
    public long getRouteLeftDistance() {
        if (naviRouteCurrent == null) {
            return 0L;
        }
        return routeLeftDistance;
    }

    @Override
    public RouteDetail getLastRoute() {
        return naviRouteOriginal;
    }

    /**
     * Removes queued messages by code so that no listener callback fires for events queued before
     * teardown. Listener references and the engine itself are left as they are.
     */
    @Override
    public void onDestroy() {
        messageHandler.removeMessages(1001);
        messageHandler.removeMessages(1002);
        messageHandler.removeMessages(1003);
        messageHandler.removeMessages(1004);
        messageHandler.removeMessages(1005);
        messageHandler.removeMessages(1006);
        messageHandler.removeMessages(1007);
        messageHandler.removeMessages(1008);
        messageHandler.removeMessages(1009);
        messageHandler.removeMessages(1010);
        messageHandler.removeMessages(1011);
        messageHandler.removeMessages(1012);
        messageHandler.removeMessages(1013);
        messageHandler.removeMessages(1014);
        messageHandler.removeMessages(1015);
        messageHandler.removeMessages(MSG_LANE_LINE_UPDATE);
        messageHandler.removeMessages(MSG_SPACE_TIME_UPDATE);
        messageHandler.removeMessages(2021);
        messageHandler.removeMessages(1018);
        messageHandler.removeMessages(1019);
        messageHandler.removeMessages(1020);
        messageHandler.removeMessages(1021);
        messageHandler.removeMessages(1022);
        messageHandler.removeMessages(1024);
        messageHandler.removeMessages(1025);
        messageHandler.removeMessages(1026);
        messageHandler.removeMessages(1029);
        messageHandler.removeMessages(1030);
        messageHandler.removeMessages(1033);
        messageHandler.removeMessages(1035);
        messageHandler.removeMessages(1036);
        messageHandler.removeMessages(1037);
        messageHandler.removeMessages(1038);
        messageHandler.removeMessages(4001);
        messageHandler.removeMessages(5001);
        messageHandler.removeMessages(5002);
        messageHandler.removeMessages(5003);
        messageHandler.removeMessages(5012);
        messageHandler.removeMessages(5013);
        messageHandler.removeMessages(6001);
        messageHandler.removeMessages(6002);
        messageHandler.removeMessages(2002);
        messageHandler.removeMessages(1039);
        messageHandler.removeMessages(1040);
        messageHandler.removeMessages(1041);
        messageHandler.removeMessages(1042);
        messageHandler.removeMessages(1043);
        messageHandler.removeMessages(1044);
        messageHandler.removeMessages(1045);
        messageHandler.removeMessages(5004);
        messageHandler.removeMessages(5005);
        messageHandler.removeMessages(5006);
        messageHandler.removeMessages(6001);
        messageHandler.removeMessages(6002);
        messageHandler.removeMessages(6003);
        messageHandler.removeMessages(6004);
        messageHandler.removeMessages(6005);
        messageHandler.removeMessages(6006);
        messageHandler.removeMessages(6007);
        messageHandler.removeMessages(6008);
        messageHandler.removeMessages(6009);
        messageHandler.removeMessages(6010);
        messageHandler.removeMessages(6011);
        messageHandler.removeMessages(6012);
        messageHandler.removeMessages(6013);
        messageHandler.removeMessages(6014);
        messageHandler.removeMessages(6015);
        messageHandler.removeMessages(7001);
        messageHandler.removeMessages(7002);
        messageHandler.removeMessages(1046);
        messageHandler.removeMessages(1047);
        messageHandler.removeMessages(6016);
        messageHandler.removeMessages(6017);
        messageHandler.removeMessages(6018);
        messageHandler.removeMessages(6019);
        messageHandler.removeMessages(6020);
        messageHandler.removeMessages(6021);
        messageHandler.removeMessages(6022);
        messageHandler.removeMessages(6024);
        messageHandler.removeMessages(6023);
        messageHandler.removeMessages(6025);
        messageHandler.removeMessages(6026);
        messageHandler.removeMessages(6027);
        messageHandler.removeMessages(6028);
        messageHandler.removeMessages(6029);
        messageHandler.removeMessages(6030);
        messageHandler.removeMessages(6031);
        messageHandler.removeMessages(6032);
        messageHandler.removeMessages(6033);
        messageHandler.removeMessages(6035);
        // Runs after the purge, so no message queued before destroy can reach listeners after the
        // route fields are nulled.
        clearRoute();
    }

    @Override
    public void onLocationChanged(LocationInfo location, int status, String provider) {
        naviEngine.onLocationChanged(location, status, provider);
    }

    @Override
    public void pushRouteData(List<RouteResponse2.RouteInfo> routeInfos) {
        if (getEngine() == null) {
            return;
        }
        getEngine().pushRouteData(routeInfos);
    }

    @Override
    public boolean playMannalVoice() {
        if (getEngine() == null) {
            return false;
        }
        return getEngine().playMannalVoice();
    }

    /**
     * Null strings are skipped. This path reaches ttsListener only, unlike code 6014, which goes
     * to both NavigationListeners.
     */
    @Override
    public void postTtsStrToAiServer(String tts) {
        TtsListener listener = this.ttsListener;
        if (listener != null && tts != null) {
            listener.postTtsStrToAiServer(tts);
        }
    }

    /**
     * Resets route-related state. trafficInfo, trafficItems and the decoder are not touched, so a
     * later startNavi could replay old traffic only if its tag matches the new route.
     */
    public void clearRoute() {
        HWLog.i("hw", "clearRoute");
        HWLog.i("navsdk", "clearRoute naviRouteOrinal=null");
        naviRouteOriginal = null;
        naviRouteCurrent = null;
        // Read into a local before clearing. The list is emptied in place rather than replaced.
        ArrayList<SegmentPosition> pendingTrafficList = this.pendingTrafficList;
        if (pendingTrafficList != null) {
            pendingTrafficList.clear();
        }
        // Nulling the helper makes the next traffic match create a fresh RouteCalculator.
        routeTrafficHelper = null;
    }

    /**
     * Returns the stored value only while a route is current, and 0 otherwise.
     */
    public long getPassedDistance() {
        if (naviRouteCurrent == null) {
            return 0L;
        }
        return passedDistance;
    }

    /**
     * Element 0 is the speed level and element 1 the voice mode. Zero or negative leaves that
     * engine setting unchanged. For example, {3, 0} calls only setSpeedLevel(3). The array must
     * have at least two entries.
     */
    public void applyEngineConfig() {
        int[] modes = NaviApolloConfig.getNavConfigValues();
        if (modes[0] > 0) {
            setSpeedLevel(modes[0]);
        }
        if (modes[1] > 0) {
            setVoiceMode(modes[1]);
        }
    }

    @Override
    public void sendActionToNG(int flag) {
        if (getEngine() == null) {
            return;
        }
        getEngine().sendActionToNG(flag);
    }

    /**
     * Stores the flag for the V3 callback and also pushes it to naviEngine, so both engine kinds
     * receive it.
     */
    @Override
    public void setCrossingEnlargePictureEnable(boolean enabled) {
        this.crossingEnlargeEnabled = enabled;
        naviEngine.setCrossingEnlargePictureEnable(enabled);
    }

    @Override
    public void setDebug(boolean debug) {
        GeoUtils2.debug = debug;
    }

    @Override
    public void setDefaultRouteDownloader(RouteDataCallback downloader) {
        this.defaultRouteDownloader = downloader;
    }

    @Override
    public void setDidiDriverPhoneNumber(String phoneNumber) {
        GeoUtils2.driverPhoneNumber = phoneNumber;
    }

    @Override
    public void setDidiOrder(OrderInfo order) {
        GeoUtils.didiOrder = order;
    }

    @Override
    public void setDynamicRouteState(boolean isDynamic) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setDynamicRouteState(isDynamic);
    }

    @Override
    public void setGpsWeak(boolean weak) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setGpsWeak(weak);
    }

    @Override
    public void setKeDaXunFei(boolean enabled) {
        this.keDaXunFeiEnabled = enabled;
    }

    @Override
    public void setMp3PkgDirName(String name) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setMp3PkgDirName(name);
    }

    @Override
    public void setNGVoicePlayMode(int mode) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setNGVoicePlayMode(mode);
    }

    @Override
    public void setNaviScene() {
        if (getEngine() == null) {
            return;
        }
        getEngine().setNaviScene();
    }

    @Override
    public void setNeedIncreasePlayPriority(boolean val) {
        naviEngine.setNeedIncreasePlayPriority(val);
    }

    @Override
    public void setOverSpeedListener(ConfigListener listener) {
        this.overSpeedListener = listener;
    }

    @Override
    public void setPassPointNavMode(int mode) {
        naviEngine.setPassPointNavMode(mode);
    }

    @Override
    public void setRouteDownloader(RouteDataCallback downloader) {
        this.routeDownloader = downloader;
    }

    @Override
    public void setSimTickCountCallBack(boolean isIn) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setSimTickCountCallBack(isIn);
    }

    /**
     * Returns the parsed tag whenever parsing succeeds and a route is current, even if the tag
     * names another route. Only a matching tag updates trafficInfo, the engine and the traffic
     * results. For example, current route "100" and tag "200" return "200" and change nothing
     * else.
     */
    @Override
    public String setTrafficData(byte[] trafficStream, long timeStamp) {
        HWLog.i("NavigationManager", "NavigationManager.setTrafficData");
        // Stored before parsing, so a rejected stream still updates timeStamp.
        this.timeStamp = timeStamp;
        byte[] stream = decoder.parse(trafficStream);
        if (stream != null) {
            RouteDetail route = naviRouteCurrent;
            if (route != null) {
                String tag = decoder.tag;
                // A parse that yields no tag returns null.
                if (tag == null) {
                    return null;
                }
                if (tag.equals(route.getRouteId())) {
                    RouteBlock trafficInfo = this.trafficInfo;
                    trafficInfo.payload = stream;
                    trafficInfo.tag = decoder.tag;

                    // Captures the current route at posting time, so code 1046 uses this route's
                    // id even if setRoute changes it before the message is handled.
                    TrafficDataMessage message = new TrafficDataMessage();
                    message.route = naviRouteCurrent;
                    message.trafficData = stream;
                    message.timeStamp = timeStamp;

                    Message msg = messageHandler.obtainMessage();
                    msg.obj = message;
                    msg.what = 1046;
                    // The raw data is queued before the traffic items are matched, so the engine
                    // update runs on the handler thread after this method has already posted its
                    // own results.
                    messageHandler.sendMessage(msg);
                    applyTrafficItems(decoder.events);
                    // The second write repeats payload and tag and adds the events. The stored
                    // events list is then the decoder's own instance, which bindRouteSection
                    // relies on when startNavi replays it.
                    RouteBlock trafficInfo1 = this.trafficInfo;
                    trafficInfo1.payload = stream;
                    trafficInfo1.events = decoder.events;
                    trafficInfo1.tag = decoder.tag;
                }
                return decoder.tag;
            }
        }
        return null;
    }

    @Override
    public void setTrafficDialogState(long index, boolean on) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setTrafficDialogState(index, on);
    }

    /**
     * init is called on every non-null set, including when the same listener is set again.
     */
    @Override
    public void setTtsListener(TtsListener listener) {
        this.ttsListener = listener;
        if (listener != null) {
            listener.init();
        }
    }

    @Override
    public void setVoiceAssistantState(int state) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setVoiceAssistantState(state);
    }

    @Override
    public void simTickCountIncrease() {
        if (getEngine() == null) {
            return;
        }
        getEngine().simTickCountIncrease();
    }

    @Override
    public void stopNavi() {
        HWLog.i("hw", "stopNavi");
        naviEngine.stopNavi();
    }

    @Override
    public void transRouteSelectBroadcast(String tag) {
        NaviEngine naviEngine = this.naviEngine;
        if (naviEngine != null) {
            naviEngine.transRouteSelectBroadcast(tag);
        }
    }

    @Override
    public void setAutoReroute(boolean val) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setAutoReroute(val);
    }

    /**
     * Matches the events of each block against that block's route and posts all results together
     * as one message 1047. Each tag must be a numeric route id.
     */
    @Override
    public void setRouteSections(List<RouteBlock> blocks) {
        try {
            if (blocks != null && blocks.size() > 0) {
                if (routeTrafficHelper == null) {
                    routeTrafficHelper = new RouteCalculator();
                }
                List<RouteCalculator.RouteMatchResult> results = new ArrayList<>();
                for (RouteBlock block : blocks) {
                    // getRoutePoint returns null without an engine. That, or a non-numeric tag,
                    // throws and lands in the catch below.
                    RouteDetail route = getRoutePoint(Long.parseLong(block.tag)).route;
                    results.add(routeTrafficHelper.matchRoute(route, block.events));
                }
                Message msg = messageHandler.obtainMessage();
                msg.obj = results;
                msg.what = 1047;
                messageHandler.sendMessage(msg);
            }
        } catch (Exception e) {
            // Any failure aborts the whole batch. The stack trace is printed and no 1047 message
            // is posted, even for blocks matched before the failure.
            e.printStackTrace();
        }
    }

    public int getRouteStatus(long routeId) {
        return naviEngine.getRouteStatus(routeId);
    }

    /**
     * Copies each non-null LatLng into a new object and drops null entries. For example, [a, null,
     * b] gives [copy of a, copy of b]. A null or empty input gives null.
     */
    private ArrayList<LatLng> copyLatLngList(ArrayList<LatLng> points) {
        if (points == null) {
            return null;
        }
        int count = points.size();
        if (count <= 0) {
            return null;
        }
        ArrayList<LatLng> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LatLng latLng = points.get(i);
            if (latLng != null) {
                result.add(new LatLng(latLng));
            }
        }
        return result;
    }

    /**
     * Needs a current route with an id and a non-null event list, and otherwise does nothing. Two
     * results are built: the calculator's match, posted as 1025, and a NavigationTrafficResult,
     * posted as 1041 when every index is in range. Exceptions go to CrashReporter.
     */
    private void applyTrafficItems(ArrayList<NaviEvent> items) {
        RouteDetail mNaviRoute = naviRouteCurrent;
        if (mNaviRoute != null && mNaviRoute.getRouteId() != null && items != null) {
            try {
                // Shallow clone. The list is new but the NaviEvent objects are shared with the
                // caller.
                trafficItems = (ArrayList<NaviEvent>) items.clone();
                if (routeTrafficHelper == null) {
                    routeTrafficHelper = new RouteCalculator();
                }
                RouteCalculator.RouteMatchResult result = routeTrafficHelper.matchRoute(mNaviRoute, items);
                NavigationTrafficResult result1 = new NavigationTrafficResult();
                result1.routeId = mNaviRoute.getRouteId();

                // 有越界数据时不回调路况结果
                boolean canGo = true;
                // Items are checked in order and the first bad one stops the loop, so result1
                // keeps only the items before it.
                for (int i = 0; i < items.size(); i++) {
                    NavigationTrafficResult.NavigationTraffic traffic = new NavigationTrafficResult.NavigationTraffic();
                    traffic.color = items.get(i).color;
                    traffic.status = items.get(i).status;
                    traffic.startCoorIndex = items.get(i).startCoordIndex;
                    traffic.endCoorIndex = items.get(i).endCoordIndex;
                    HWLog.i("nav", "traffic " + i + ": color=" + traffic.color + "|| status =" + traffic.status
                            + " ||startCoorIndex=" + traffic.startCoorIndex + " ||endCoorIndex=" + traffic.endCoorIndex);
                    // The highest valid index is pathPoints.size() - 1. With 50 path points, an
                    // endCoordIndex of 50 trips this check and suppresses 1041, while 1025 is
                    // still posted.
                    if (traffic.startCoorIndex > mNaviRoute.pathPoints.size() - 1
                            || traffic.endCoorIndex > mNaviRoute.pathPoints.size() - 1) {
                        HWLog.i("nav", "traffic update error");
                        canGo = false;
                        break;
                    }
                    // The offsets are taken from the event's distance and duration fields as they
                    // stand.
                    traffic.startShapeOffset = items.get(i).distance;
                    traffic.endShapeOffset = items.get(i).duration;
                    result1.navigationTraffics.add(traffic);
                }

                // The 1025 message needs a match result with values and a current route with an
                // id. The 1041 message additionally needs canGo.
                if (result != null && result.values != null
                        && naviRouteCurrent != null && naviRouteCurrent.getRouteId() != null) {
                    if (decoder != null) {
                        // The result is tagged with the decoder's tag, which the 1025 handler
                        // compares with the current route id to drop stale results.
                        result.routeId = decoder.tag;
                    }

                    Message msg1 = messageHandler.obtainMessage();
                    msg1.obj = result;
                    msg1.what = 1025;
                    messageHandler.sendMessage(msg1);

                    if (canGo) {
                        Message msg2 = messageHandler.obtainMessage();
                        msg2.obj = result1;
                        msg2.what = 1041;
                        messageHandler.sendMessage(msg2);
                    }
                    NaviPerfTracer.trace("彩虹蚯蚓刷新");
                }
            } catch (Exception e) {
                CrashReporter.reportCrash(e);
            }
        }
    }

    /**
     * Requires both a ttsListener and a voiceInfo. The request is sent synchronously on the
     * calling thread.
     */
    @Override
    public void playVoice(VoiceBroadcastInfo voiceInfo) {
        if (ttsListener != null && voiceInfo != null) {
            // The normalized text is written back into the caller's voiceInfo, so the caller sees
            // the change.
            String text = TtsTextUtil.normalize(voiceInfo.text);
            voiceInfo.text = text;
            // Only the local copy is rewritten. If normalization gives "A[p0]B", the request says
            // "A，B" while voiceInfo.text stays "A[p0]B".
            if (!keDaXunFeiEnabled) {
                text = text.replace(voicePlaceholder, "，");
            }
            String voiceDataDesc = VoiceDataUtil.format(voiceInfo.voiceData);
            HWLog.i("VoiceSpeech", voiceInfo.text);
            TtsRequest request = new TtsRequest();
            // Voice events are reported, and the event id attached to the request, only when
            // tracing is enabled and the navigation flag exists with navigation type 1.
            if (NaviApolloConfig.isVoiceEventTraceEnabled() && getNavigationFlag() != null
                    && getNavigationFlag().getNavigationType() == 1) {
                HawaiiNavTracker.reportVoiceEvent(voiceInfo.eventId, voiceInfo.text, voiceInfo.type);
                request.eventId = voiceInfo.eventId;
            }
            request.text = text;
            request.voiceDataDesc = voiceDataDesc;
            request.voiceData = voiceInfo.voiceData;
            request.priority = voiceInfo.priority;
            request.type = voiceInfo.type;
            request.voiceType = voiceInfo.voiceType;
            request.subType = voiceInfo.subType;
            request.voiceScene = voiceInfo.voiceScene;
            request.voiceLevel = voiceInfo.voiceLevel;
            request.mp3Data = voiceInfo.mp3Data;
            request.modifyMode = voiceInfo.modifyMode;
            request.isIncreasePriority = voiceInfo.isIncreasePriority;
            request.voiceTag = voiceInfo.voiceTag;
            ttsListener.textToSpeech(request);
            NaviPerfTracer.record("SDK语音播报回调", request.text);
        }
    }

    @Override
    public synchronized int getDistanceFromPointIndex(RouteDetail route) {
        return naviEngine.getDistanceFromPointIndex(route);
    }

    @Override
    public int getSegmentLength(long routeId, int pointIndex) {
        if (getEngine() == null) {
            return 0;
        }
        return getEngine().getSegmentLength(routeId, pointIndex);
    }

    /**
     * Needs a non-empty list and an engine-side current route with a non-empty id. Each point
     * yields its event id and a TrafficEventInfo2 created with highlighting switched off.
     */
    @Override
    public void setTrafficEvents(List<TrafficEventRoutePoint> item) {
        if (item != null && item.size() > 0 && getCurrentRoute() != null
                && !TextUtils.isEmpty(getCurrentRoute().getRouteId())) {
            ArrayList<Long> trafficItemIds = new ArrayList<>();
            ArrayList<TrafficEventInfo2> trafficEventInfos = new ArrayList<>();
            for (TrafficEventRoutePoint routePoint : item) {
                trafficItemIds.add(Long.valueOf(routePoint.eventId));
                TrafficEventInfo2 trafficEventInfo2 = new TrafficEventInfo2(routePoint.eventId, routePoint.mSubId, routePoint.mType, true, routePoint.pos);
                trafficEventInfo2.setHighlight(false);
                trafficEventInfos.add(trafficEventInfo2);
            }
            // The id list is sent first as 1044 and the full info list second as 6016. Both are
            // handled only by passTimeListener, in that order.
            Message msg = messageHandler.obtainMessage();
            msg.obj = trafficItemIds;
            msg.what = 1044;
            messageHandler.sendMessage(msg);

            Message msg2 = messageHandler.obtainMessage();
            msg2.obj = trafficEventInfos;
            msg2.what = 6016;
            messageHandler.sendMessage(msg2);
        }
    }

    /**
     * Needs a current route with an id. It then returns silently if there is no engine; only the
     * missing-route case is logged.
     */
    @Override
    public void updateTrafficEtas(int[] etas) {
        RouteDetail route = naviRouteCurrent;
        if (route != null && route.getRouteId() != null) {
            if (getEngine() == null) {
                return;
            }
            // Parses the string id to a long. A non-numeric id throws NumberFormatException to the
            // caller.
            long routeId = Long.parseLong(naviRouteCurrent.getRouteId());
            getEngine().updateTrafficEtas(routeId, etas);
            return;
        }
        HWLog.i("BJW", "updateTrafficEtas=null");
    }

    @Override
    public void setRouteTags(long routeId, List<RouteTagKey> tags) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setRouteTags(routeId, tags);
    }

    @Override
    @Nullable
    public NaviResource.Entry getVoiceResource(@NonNull String key, boolean enabled) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().getVoiceResource(key, enabled);
    }

    /**
     * A null descriptor is ignored. Otherwise the route becomes current in both this manager and
     * the engine, and any pending traffic list is emptied.
     */
    @Override
    public void setRoute(NavigationPlanDescriptor naviResult, boolean isOffRoute) {
        HWLog.i("hw", "setRoute route:" + naviResult + " isOffRoute:" + isOffRoute);
        if (naviResult == null) {
            return;
        }
        // A reroute after leaving the route changes only the current route. naviRouteOriginal
        // keeps the last route set without the off-route flag, which getLastRoute returns.
        if (!isOffRoute) {
            naviRouteOriginal = naviResult.route;
        }
        RouteDetail route = naviRouteCurrent = naviResult.route;
        naviEngine.setCurrentRoute(route);
        // Emptied in place so segment positions queued for the old route do not carry over to the
        // new one.
        ArrayList<SegmentPosition> pendingTrafficList = this.pendingTrafficList;
        if (pendingTrafficList != null) {
            pendingTrafficList.clear();
        }
    }

    /**
     * Forwards straight to naviEngine.setOption. The 1001 handler uses it to report delayed GPS
     * results.
     */
    @Override
    public void notifyEvent(int eventId, Object value) {
        naviEngine.setOption(eventId, value);
    }

    @Override
    public void setSpaceTimeListener(NavigationListener listener) {
        this.spaceTimeListener = listener;
    }

    @Override
    public void setDataListener(ResultHandler callback) {
        this.externalRouteListener = callback;
    }

    /**
     * Returns 0 when there is no route or the index is past the end, and -1 when a point is null
     * or no engine exists. For example, a route of 10 points with index 10 returns 0.
     */
    @Override
    public int calcBearingToRoutePoint(int index, LatLng point) {
        RouteDetail route = naviRouteCurrent;
        if (route != null && route.pathPoints.size() > index) {
            LatLng routePoint = naviRouteCurrent.pathPoints.get(index);
            if (routePoint != null && point != null) {
                if (getEngine() == null) {
                    return -1;
                }
                return getEngine().calcBearing(routePoint, point);
            }
            return -1;
        }
        // The out-of-range result, 0, differs from the -1 returned for missing points or engine.
        return 0;
    }

    @Override
    public int calcBearing(LatLng p1, LatLng p2) {
        if (getEngine() == null) {
            return -1;
        }
        return getEngine().calcBearing(p1, p2);
    }

    /**
     * Called only from the MSG_SPACE_TIME_UPDATE case, so it runs on the handler thread. The state
     * is logged even when no listener is set.
     */
    private void displaySpaceTime(SpaceTimeSafetyInfo spaceTimeSafetyInfo, @DisPlayType.StatusType int state) {
        HWLog.i("", "STS--SDK-NavigationManager--spaceTime:" + state);
        NavigationListener listener = this.spaceTimeListener;
        if (listener != null) {
            listener.showStatusDialog(spaceTimeSafetyInfo, state);
        }
    }

    @Override
    public NavJniWrapper.IntersectionResult computeRouteSegment(LatLng matchPoint, LatLng arrivalPoint, LatLng startPoint, LatLng endPoint) {
        if (getEngine() == null) {
            return null;
        }
        return getEngine().computeRouteSegment(matchPoint, arrivalPoint, startPoint, endPoint);
    }

    @Override
    public void updateRouteState(long routeId, boolean first, boolean second) {
        if (getEngine() == null) {
            return;
        }
        getEngine().updateRouteState(routeId, first, second);
    }

    /**
     * Synchronized with the other synchronized methods, so GPS data is not fed while one of them
     * is running on another thread.
     */
    @Override
    public synchronized void feedGpsData(byte[] data, int len, int versionNum, int areaNum) {
        if (getEngine() == null) {
            return;
        }
        getEngine().feedGpsData(data, len, versionNum, areaNum);
    }

    @Override
    public synchronized void setRouteSegmentIndex(RouteDetail route, int index) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setRouteSegmentIndex(route, index);
    }

    /**
     * Synchronized. It returns the engine's result, and false only when no engine exists.
     */
    @Override
    public synchronized boolean switchRoute(RouteDetail route, boolean isOffRoute, int naviBoundsLength) {
        if (naviEngine != null) {
            return naviEngine.switchRoute(route, isOffRoute, naviBoundsLength);
        }
        return false;
    }

    @Override
    public void setGuideListener(OverlayCallback overlayCallback) {
        this.overlayCallback = overlayCallback;
    }

    @Override
    public void setPassTimeListener(NavigationListener listener) {
        this.passTimeListener = listener;
    }

    @Override
    public void setTrafficEventPoints(long routeId, List<TrafficEventRoutePoint> item) {
        if (getEngine() == null) {
            return;
        }
        getEngine().setTrafficEventPoints(routeId, item);
    }

    /**
     * Stores the timestamp before any check. A block that passes the checks has its payload pushed
     * to the engine as 1046, and its events, if any, matched through applyTrafficItems. startNavi
     * calls this with trafficInfo itself.
     */
    @Override
    public void bindRouteSection(RouteBlock payload, long timeStamp) {
        // Recorded even for a null block or a block that is rejected later.
        this.timeStamp = timeStamp;
        if (payload == null) {
            return;
        }
        if (payload.payload != null) {
            RouteDetail route = naviRouteCurrent;
            if (route != null) {
                String tag = payload.tag;
                if (tag == null) {
                    return;
                }
                // The decoder's tag is overwritten before the route check, so even a block for
                // another route changes decoder.tag, which later 1025 results carry.
                decoder.tag = tag;
                if (tag.equals(route.getRouteId())) {
                    RouteBlock trafficInfo = this.trafficInfo;
                    trafficInfo.payload = payload.payload;
                    trafficInfo.tag = payload.tag;

                    TrafficDataMessage message = new TrafficDataMessage();
                    message.route = naviRouteCurrent;
                    message.trafficData = payload.payload;
                    message.timeStamp = timeStamp;

                    Message msg = messageHandler.obtainMessage();
                    msg.obj = message;
                    msg.what = 1046;
                    messageHandler.sendMessage(msg);
                    ArrayList<NaviEvent> events = payload.events;
                    if (events != null && events.size() > 0) {
                        // When startNavi replays trafficInfo, its events list is the decoder's own
                        // list, stored there by setTrafficData. Clearing it before addAll would
                        // then empty the source, so the same instance is left as it is.
                        if (events != decoder.events) {
                            decoder.events.clear();
                            decoder.events.addAll(payload.events);
                        }
                        applyTrafficItems(payload.events);
                        this.trafficInfo.events = payload.events;
                    }
                }
            }
        }
    }

    /**
     * Type 1 plays with the VDR type and type 2 with the weak-location type. Other types return
     * before playing, unlike setNaviType, which only skips the setter.
     */
    @Override
    public void playTemporaryVoice(int type, String content, int duration) {
        NaviQuery engine = getEngine();
        if (engine == null) {
            return;
        }
        RGTemporaryVoice_t voice = new RGTemporaryVoice_t();
        voice.setTtsContent(content);
        voice.setDuration(duration);
        if (type == 1) {
            voice.setType(RGTemporaryVoiceTypeEnum.TemporaryVoice_Location_VDR);
        } else {
            // Unknown types leave without playing. The content and duration already set on the
            // voice object are discarded.
            if (type != 2) {
                return;
            }
            voice.setType(RGTemporaryVoiceTypeEnum.TemporaryVoice_Location_Weak);
        }
        engine.playTemporaryVoice(voice);
    }

    /**
     * Stores the provider and forwards it, so naviEngine and extraListener stay in step.
     */
    @Override
    public void setLocationSourceInstance(LocationProvider listener) {
        this.extraListener = listener;
        naviEngine.setLocationSourceInstance(listener);
    }

    @Override
    public void setStatusListener(StatusListener listener) {
        naviEngine.setEventListener(listener);
    }

    /**
     * With no engine, result[0] is set to -1 and the rest of the array is left as is. result needs
     * at least one element.
     */
    @Override
    public void updateRouteBounds(LatLng userPos, LatLng routeEnd, int prevBounds, double prevDis, int[] result) {
        if (getEngine() == null) {
            result[0] = -1;
            return;
        }
        getEngine().updateRouteBounds(userPos, routeEnd, prevBounds, prevDis, result);
    }

    /**
     * Same fallback as updateRouteBounds: result[0] becomes -1 when no engine exists.
     */
    @Override
    public void updateRouteProgress(int p1, double d1, LatLng pos, int p2, double d2, LatLng end, int[] result) {
        if (getEngine() == null) {
            result[0] = -1;
            return;
        }
        getEngine().updateRouteProgress(p1, d1, pos, p2, d2, end, result);
    }

    /**
     * With no engine it returns 0 and leaves segments and cursor untouched.
     */
    @Override
    public int queryRouteIndex(long routeId, int toPoint, int[] segments, int[] cursor) {
        if (getEngine() == null) {
            return 0;
        }
        return getEngine().queryRouteIndex(routeId, toPoint, segments, cursor);
    }

    public void setNavigationFlag(@NonNull NavigationFlag flag) {
        naviEngine.setNavigationFlag(flag);
    }

    /**
     * With no engine it logs the skip and returns null, so the caller must handle a missing
     * prediction.
     */
    @Override
    public PredictedPoint predictNextPoint(double distance, long time) {
        NaviQuery engine = naviEngine.getEngine();
        if (engine == null) {
            HWLog.i("NavigationManager", "predictNextPoint engine null, skip simulate location.");
            return null;
        }
        return engine.predictNextPoint(distance, time);
    }

    @Override
    public String getVersion() {
        return "0.1.9";
    }

    @Override
    public void setElectriEyesPictureEnable(boolean enabled) {}

    /**
     * Carries a road id and name for codes 1037 and 1038. Its private constructor limits creation
     * to code inside NavigationManager.
     */
    public static class RoadNameMessage {
        public String roadId;
        public String roadName;

        /**
         * Private, so only NavEngineCallback and other members of the enclosing class create it.
         */
        private RoadNameMessage() {}
    }

    /**
     * Snapshot of the route, payload and timestamp taken when 1046 is posted, so the handler uses
     * the route current at that moment.
     */
    public static class TrafficDataMessage {
        public RouteDetail route;
        public long timeStamp;
        public byte[] trafficData;

        private TrafficDataMessage() {}
    }

    /**
     * 内部callback
     */
    public class NavEngineCallback implements NavigationEventListener {
        /**
         * Written together with routeInfoCache and matchInfoCache only when onUpdateMapView's
         * route id matches the current route. replayLastLocation replays only while it still
         * matches.
         */
        public String routeIdCache;
        public MapLocation routeInfoCache;
        public MatchInfo matchInfoCache;
        /**
         * Holds the last attach result whose validAttach was true. A mismatched or empty route id
         * in onUpdateMapView resets it to null.
         */
        public MapLocation lastOffRouteInfo;

        /**
         * Private, so the engineCallback field initializer is the only place this callback is
         * created.
         */
        private NavEngineCallback() {}

        /**
         * Engine callbacks like this one do no listener work themselves. They pack data into a
         * message and return at once, leaving dispatch to handleMessage on the handler thread.
         */
        @Override
        public void onTextChanged(String from, String text) {
            Message message = messageHandler.obtainMessage();
            message.obj = text;
            message.what = 1005;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onDescriptionChanged(String from, String text) {
            Message message = messageHandler.obtainMessage();
            message.what = 1033;
            message.obj = text;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onRoadNameChanged(String roadId, String roadName) {
            Message message = messageHandler.obtainMessage();
            RoadNameMessage roadNameMessage = new RoadNameMessage();
            roadNameMessage.roadId = roadId;
            roadNameMessage.roadName = roadName;
            message.obj = roadNameMessage;
            message.what = 1037;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onSecondaryRoadChanged(String roadId, String roadName) {
            Message message = messageHandler.obtainMessage();
            RoadNameMessage roadNameMessage = new RoadNameMessage();
            roadNameMessage.roadId = roadId;
            roadNameMessage.roadName = roadName;
            message.obj = roadNameMessage;
            message.what = 1038;
            messageHandler.sendMessage(message);
        }

        /**
         * For the current route, caches the result, copies it into a RouteInfoHolder and posts it
         * as 1001. For any other or empty id, it reports a mismatch when applicable, logs, and
         * forgets lastOffRouteInfo.
         */
        @Override
        public void onUpdateMapView(String routeId, MapLocation info, MatchInfo matchInfo, boolean show) {
            RouteDetail naviRoute = naviRouteCurrent;
            MapLocation cachedInfo = this.routeInfoCache;
            // Adjusts the previously cached result's processTime. replayLastLocation passes the
            // cached object back in as info, so the two times are equal and the time is bumped to
            // now.
            if (cachedInfo != null) {
                long cachedTime = cachedInfo.processTime;
                long newTime = info.processTime;
                // For example, cached 500 and new 500 give the current time, while cached 500 and
                // new 700 give 700.
                if (cachedTime == newTime) {
                    cachedInfo.processTime = HWSystem.currentTime();
                } else {
                    cachedInfo.processTime = newTime;
                }
            }
            // An empty id skips caching altogether and drops to the mismatch path at the end.
            if (!StringUtil.isEmpty(routeId)) {
                RouteDetail currentRoute = naviRouteCurrent;
                if (currentRoute != null && routeId.equals(currentRoute.getRouteId())) {
                    this.routeIdCache = routeId;
                    this.routeInfoCache = info;
                    this.matchInfoCache = matchInfo;
                    // Only results with a valid attach are remembered for the replay fallback in
                    // replayLastLocation.
                    if (info != null && info.validAttach) {
                        lastOffRouteInfo = info;
                    }
                    RouteInfoHolder holder = new RouteInfoHolder();
                    if (info != null) {
                        NavigationAttachResult routeInfo = new NavigationAttachResult();
                        routeInfo.preProcessTime = info.processTime;
                        routeInfo.localTime = info.localTime;
                        // LatLng values are copied so the holder is independent of later changes
                        // the engine makes to its MapLocation.
                        routeInfo.attachedLocation = new LatLng(info.attachedLocation);
                        routeInfo.originPoint = new LatLng(info.originPoint);
                        routeInfo.direction = info.direction;
                        routeInfo.validAttach = info.validAttach;
                        routeInfo.location = new LatLng(info.location);
                        routeInfo.prePointIndex = info.prePointIndex;
                        routeInfo.velocity = info.velocity;
                        routeInfo.originalPrePointIndex = routeInfo.prePointIndex;
                        routeInfo.shapeOffset = info.shapeOffset;
                        holder.routeInfo = routeInfo;
                        routeInfo.timeStamp = info.timeStamp;
                        routeInfo.locationAccuracy = info.locationAccuracy;
                    }
                    if (matchInfo != null) {
                        RouteIntersection intersectionInfo = new RouteIntersection();
                        intersectionInfo.hvCode = matchInfo.hvCode;
                        intersectionInfo.intersection = matchInfo.intersection;
                        intersectionInfo.pointIndex = matchInfo.pointIndex;
                        intersectionInfo.shapeOffset = matchInfo.shapeOffset;
                        intersectionInfo.distanceFromStart = matchInfo.distanceFromStart;
                        intersectionInfo.segmentIndex = matchInfo.segmentIndex;
                        intersectionInfo.type = matchInfo.type;
                        holder.trafficInfo = intersectionInfo;
                    }
                    holder.enabled = show;
                    // The current route is read again here. If setRoute swapped it since the first
                    // check, nothing is posted and the mismatch is only logged.
                    if (!StringUtil.isEmpty(this.routeIdCache)) {
                        RouteDetail latestRoute = naviRouteCurrent;
                        if (latestRoute != null && this.routeIdCache.equals(latestRoute.getRouteId())) {
                            Message message = messageHandler.obtainMessage();
                            message.obj = holder;
                            message.what = 1001;
                            messageHandler.sendMessage(message);
                            return;
                        }
                    }
                    HWLog.i("navsdk",
                            "checkroute-----onUpdateMapView: routeId=StringUtil.isEmpty(mRouteId) || naviRouteCurrent == null || !mRouteId.equals(naviRouteCurrent.getRouteId())");
                    return;
                }
            }
            // Only a non-empty id that differs from an existing current route is reported to the
            // tracker. An empty id or a missing route is just logged.
            if (naviRouteCurrent != null && !StringUtil.isEmpty(routeId) && !routeId.equals(naviRouteCurrent.getRouteId())) {
                HawaiiNavTracker.reportNavExceptionDebug("NavigationManager onUpdateMapView routeId != currentRouteId");
            }
            HWLog.i("navsdk", "checkroute-----onUpdateMapView: routeId=" + routeId + "----currentRouteId="
                    + (naviRoute == null ? -1 : naviRoute.getRouteId()));
            // Forgetting the last valid result stops replayLastLocation from posting stale data
            // for a route that no longer matches.
            lastOffRouteInfo = null;
        }

        @Override
        public void onMuteChanged(boolean callbackTrafficUpdate) {
            Message message = messageHandler.obtainMessage();
            message.obj = callbackTrafficUpdate;
            message.what = 6019;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onRefreshTraffic(boolean atOnce) {
            Message message = messageHandler.obtainMessage();
            message.what = 1043;
            message.obj = atOnce;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onMjoStateChanged(boolean on) {
            Message message = messageHandler.obtainMessage();
            message.what = 6004;
            message.obj = on;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onNightModeChanged(boolean on) {
            Message message = messageHandler.obtainMessage();
            message.what = 2001;
            message.obj = on;
            messageHandler.sendMessage(message);
        }

        @Override
        public void setDisplayMode(boolean on) {
            Message message = messageHandler.obtainMessage();
            message.what = 2002;
            message.obj = on;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onActionChanged(int action) {
            Message message = messageHandler.obtainMessage(5003);
            message.arg1 = action;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onScaleChanged(int magicScale) {
            Message message = messageHandler.obtainMessage(5001);
            message.arg1 = magicScale;
            messageHandler.sendMessage(message);
        }

        /**
         * Only the lane count, link id and a not-found shape value are filled. laneCount is the
         * icon string's length, so "abc" gives 3, and it stays at its default when the string is
         * null.
         */
        @Override
        public void onHideLane(String from, NaviLaneInfo laneInfo) {
            NavigationLaneDescriptor laneInfo1 = new NavigationLaneDescriptor();
            String laneIconUrl = laneInfo.laneIconUrl;
            if (laneIconUrl != null) {
                laneInfo1.laneCount = laneIconUrl.length();
            }
            laneInfo1.linkId = laneInfo.linkId;
            // The shape comes from laneHelper rather than from laneInfo, unlike onShowLane and
            // onLaneStateChanged.
            laneInfo1.laneShape = laneHelper.getNotFoundLaneNum();
            Message message = messageHandler.obtainMessage();
            message.obj = laneInfo1;
            message.what = 1013;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onMessage(String tips) {
            Message message = messageHandler.obtainMessage();
            message.what = 5004;
            message.obj = tips;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onHideGuidePanel(String routeId) {
            Message message = messageHandler.obtainMessage();
            message.what = 1008;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onHideLaneIcon(String routeId) {
            Message message = messageHandler.obtainMessage();
            message.what = 1009;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onHideCrossingEnlargement(String routeId) {
            Message message = messageHandler.obtainMessage();
            message.what = 1011;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onHideCamera(String routeId) {
            Message message = messageHandler.obtainMessage();
            message.what = 1015;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onHideGuideImage(String routeId) {
            Message message = messageHandler.obtainMessage();
            message.what = 1019;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onHideHighwayFacility(String routeId) {
            Message message = messageHandler.obtainMessage();
            message.what = 6012;
            messageHandler.sendMessage(message);
        }

        /**
         * Index 0 is sent as -1 with the road name unchanged. Any other index with an empty name
         * is sent with a fixed placeholder road name.
         */
        @Override
        public void onContinuousTurn(long index, String roadName) {
            HWLog.i("ENGINE", "continuousTurn i=" + index + ", n=" + roadName);
            if (index == 0L) {
                index = -1L;
            } else if (TextUtils.isEmpty(roadName)) {
                roadName = "无名路";
            }
            Message message = messageHandler.obtainMessage();
            Bundle data = new Bundle();
            data.putLong("index", index);
            data.putString("roadName", roadName);
            message.setData(data);
            message.what = 1003;
            messageHandler.sendMessage(message);
        }

        /**
         * Null entries are skipped. A camera without a map point is still added, with mapPoint
         * left unset, unlike onShowCamera.
         */
        @Override
        public void onCameraList(ArrayList<CameraData> cameraDataList) {
            ArrayList<CameraDescriptor> list = new ArrayList<>();
            int len = cameraDataList.size();
            for (int i = 0; i < len; i++) {
                CameraData data = cameraDataList.get(i);
                if (data != null) {
                    CameraDescriptor descriptor = new CameraDescriptor();
                    descriptor.eyeType = data.eyeType;
                    descriptor.speed = data.speed;
                    if (data.mapPoint != null) {
                        descriptor.mapPoint = new LatLng(data.mapPoint);
                    }
                    descriptor.weight = data.weight;
                    descriptor.groupId = data.groupId;
                    descriptor.bubbleType = data.bubbleType;
                    descriptor.index = data.index;
                    descriptor.distance = data.distance;
                    descriptor.showArrow = data.showArrow;
                    list.add(descriptor);
                }
            }
            Message message = messageHandler.obtainMessage();
            message.obj = list;
            message.what = 1016;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onNearStateChanged(String from, int nearState) {
            Message message = messageHandler.obtainMessage();
            message.arg1 = nearState;
            message.what = 1006;
            messageHandler.sendMessage(message);
        }

        /**
         * The field is updated before posting, so getRouteLeftDistance reflects the new value
         * before listeners receive code 1007.
         */
        @Override
        public void onUpdateRouteLeftDistance(String from, int distance) {
            routeLeftDistance = distance;
            Message message = messageHandler.obtainMessage();
            message.arg1 = distance;
            message.what = 1007;
            messageHandler.sendMessage(message);
            HWLog.b(1, "hw", "GangAoTai onUpdateRouteLeftDistance sendMessageDelayed 1007");
            NaviPerfTracer.record("导航引擎回调，更新EDA", "" + distance);
        }

        @Override
        public void onUpdateRouteLeftTime(String from, int time) {
            Message message = messageHandler.obtainMessage();
            message.arg1 = time;
            message.obj = from;
            message.what = 1045;
            messageHandler.sendMessage(message);
        }

        /**
         * Only the field changes; no message is posted, so listeners learn of it only through
         * getPassedDistance.
         */
        @Override
        public void onUpdatePassedDistance(String from, int distance) {
            passedDistance = distance;
        }

        @Override
        public void onNavStart() {
            Message message = messageHandler.obtainMessage();
            message.what = 1036;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onNavPause() {
            Message message = messageHandler.obtainMessage(6025);
            messageHandler.sendMessage(message);
        }

        @Override
        public void onRouteRefresh() {
            Message message = messageHandler.obtainMessage();
            message.what = 1040;
            messageHandler.sendMessage(message);
        }

        /**
         * Posts 5005 without a payload, which only passTimeListener handles.
         */
        @Override
        public void onNavStop() {
            messageHandler.sendEmptyMessage(5005);
        }

        @Override
        public void onNavFinish() {
            Message message = messageHandler.obtainMessage(6031);
            messageHandler.sendMessage(message);
        }

        @Override
        public void onRerouteDone() {
            Message message = messageHandler.obtainMessage(5012);
            messageHandler.sendMessage(message);
        }

        @Override
        public void onReroute() {
            Message message = messageHandler.obtainMessage(5013);
            messageHandler.sendMessage(message);
        }

        /**
         * Called synchronously by the engine on its own thread. It returns the overlay's indexes,
         * or null with no overlay.
         */
        @Override
        public int[] getPointIndexes() {
            if (overlayCallback != null) {
                return overlayCallback.getPointIndexes();
            }
            return null;
        }

        @Override
        public void onNotify(int type, String desc) {
            Message message = messageHandler.obtainMessage();
            message.what = 5006;
            message.arg1 = type;
            message.obj = desc;
            messageHandler.sendMessage(message);
        }

        /**
         * Built fresh on each call. Fields stay at their defaults when no overlay is set, when
         * routeDownloader is null, or when it returns no route param.
         */
        @Override
        @Nullable
        public NavContext getNavContext() {
            NavContext navContext = new NavContext();
            if (overlayCallback != null) {
                navContext.pointIndexes = overlayCallback.getPointIndexes();
            }
            // Reads only the explicitly set routeDownloader; the default downloader that
            // getRouteDownloader falls back to is not consulted.
            if (routeDownloader != null) {
                DriverRouteParam param = routeDownloader.getRouteParam();
                if (param != null) {
                    navContext.bizType = param.bizType;
                    navContext.orderId = param.orderId;
                }
            }
            return navContext;
        }

        @Override
        public void onResultChanged(boolean result) {
            Message message = messageHandler.obtainMessage();
            message.what = 6027;
            message.obj = result;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onArriveBasicRouteDest() {
            Message message = messageHandler.obtainMessage();
            message.what = 6013;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onDisplayTrafficAccidentDialog(TrafficEventInfo2 info, boolean canExpend) {
            Message message = messageHandler.obtainMessage();
            message.arg1 = canExpend ? 1 : 0;
            message.obj = info;
            message.what = 6015;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onDisplayTrafficCause(TrafficCauseInfo info) {
            Message message = messageHandler.obtainMessage();
            message.obj = info;
            message.what = 6028;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onHidePassPointVerify() {
            Message message = messageHandler.obtainMessage();
            message.what = 6008;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onPassCrossing() {
            Message message = messageHandler.obtainMessage();
            message.what = 6035;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onPassPassed(String routeId, NavArrivedEventBackInfo info) {
            Message message = messageHandler.obtainMessage();
            message.obj = info;
            message.what = 1035;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onPostLostVoicesInfo(NavLostVoicesInfo navLostVoicesInfo) {
            Message message = messageHandler.obtainMessage();
            message.what = 6024;
            message.obj = navLostVoicesInfo;
            messageHandler.sendMessage(message);
        }

        /**
         * Null entries and cameras without a map point are both dropped. showBubble is copied here
         * but not in onCameraList.
         */
        @Override
        public void onShowCamera(String routeId, ArrayList<CameraData> cameraList) {
            ArrayList<CameraDescriptor> cameras = new ArrayList<>();
            int len = cameraList.size();
            for (int i = 0; i < len; i++) {
                CameraData data = cameraList.get(i);
                if (data != null) {
                    CameraDescriptor descriptor = new CameraDescriptor();
                    descriptor.eyeType = data.eyeType;
                    descriptor.speed = data.speed;
                    if (data.mapPoint != null) {
                        descriptor.mapPoint = new LatLng(data.mapPoint);
                        descriptor.weight = data.weight;
                        descriptor.groupId = data.groupId;
                        descriptor.index = data.index;
                        descriptor.distance = data.distance;
                        descriptor.bubbleType = data.bubbleType;
                        descriptor.showBubble = data.showBubble;
                        descriptor.showArrow = data.showArrow;
                        cameras.add(descriptor);
                    }
                }
            }
            Message message = messageHandler.obtainMessage();
            message.obj = cameras;
            message.what = 1014;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onShowPassPointVerify() {
            Message message = messageHandler.obtainMessage();
            message.what = 6007;
            messageHandler.sendMessage(message);
        }

        // 重新推送最近一次的吸附结果
        public void replayLastLocation() {
            // Acts only while the cached route id still names the current route. Re-running
            // onUpdateMapView with the cached result and show false re-posts 1001 with a fresh
            // processTime, so the delay check stays quiet.
            RouteDetail naviRoute = naviRouteCurrent;
            if (!StringUtil.isEmpty(routeIdCache) && naviRoute != null && routeIdCache.equals(naviRoute.getRouteId())) {
                MapLocation routeInfo = this.routeInfoCache;
                if (routeInfo != null) {
                    MatchInfo matchInfo = this.matchInfoCache;
                    if (matchInfo != null) {
                        // The replay needs both the cached result and the cached match info; a
                        // missing match info skips it.
                        onUpdateMapView(routeIdCache, routeInfo, matchInfo, false);
                    }
                }
                MapLocation latestInfo = this.routeInfoCache;
                // If the latest cached result lacks a valid attach, the last valid one is posted
                // to the overlay as 4001 instead. A NavigationAttachResult is rebuilt with copied
                // positions.
                if ((latestInfo == null || !latestInfo.validAttach) && this.lastOffRouteInfo != null) {
                    NavigationAttachResult info = new NavigationAttachResult();
                    info.attachedLocation = new LatLng(lastOffRouteInfo.attachedLocation);
                    info.originPoint = new LatLng(lastOffRouteInfo.originPoint);
                    info.direction = lastOffRouteInfo.direction;
                    info.validAttach = lastOffRouteInfo.validAttach;
                    info.location = new LatLng(lastOffRouteInfo.location);
                    info.prePointIndex = lastOffRouteInfo.prePointIndex;
                    info.velocity = lastOffRouteInfo.velocity;
                    info.originalPrePointIndex = info.prePointIndex;
                    if (!StringUtil.isEmpty(routeIdCache) && routeIdCache.equals(naviRoute.getRouteId())) {
                        Message message = messageHandler.obtainMessage();
                        message.obj = info;
                        message.what = 4001;
                        messageHandler.sendMessage(message);
                    }
                }
            }
        }

        @Override
        public void postTtsStrToAiServer(String tts) {
            Message message = messageHandler.obtainMessage();
            message.obj = tts;
            message.what = 6014;
            messageHandler.sendMessage(message);
        }

        /**
         * Called synchronously on the engine's thread. Without an overlay it returns null.
         */
        @Override
        public byte[] transformPayload(byte[] payload) {
            if (overlayCallback != null) {
                return overlayCallback.transformPayload(payload);
            }
            return null;
        }

        @Override
        public void onDayModeChanged(int dayParam) {
            Message message = messageHandler.obtainMessage(5002);
            message.arg1 = dayParam;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onBoolValue(String routeId, boolean value) {
            Message message = messageHandler.obtainMessage();
            message.obj = new Pair<>(routeId, value);
            message.what = 6018;
            messageHandler.sendMessage(message);
        }

        /**
         * Builds a full lane descriptor without an icon. laneCount is the icon string's length, or
         * 0 when the string is null, and recommendState is stored as its underlying int value.
         */
        @Override
        public void onLaneStateChanged(int state, NaviLaneInfo laneInfo) {
            NavigationLaneDescriptor laneInfo1 = new NavigationLaneDescriptor();
            laneInfo1.flag = laneInfo.flag;
            String laneIconUrl = laneInfo.laneIconUrl;
            laneInfo1.laneIconUrl = laneIconUrl;
            laneInfo1.laneCount = laneIconUrl != null ? laneIconUrl.length() : 0;
            laneInfo1.laneShape = laneInfo.laneShape;
            laneInfo1.linkId = laneInfo.linkId;
            laneInfo1.position = new LatLng(laneInfo.position);
            laneInfo1.startIndex = laneInfo.startIndex;
            laneInfo1.icon = null;
            laneInfo1.laneExtra = laneInfo.laneExtra;
            laneInfo1.laneIconName = laneInfo.laneIconName;
            laneInfo1.laneSign = laneInfo.laneSign;
            laneInfo1.recommendState = laneInfo.recommendState.swigValue();
            HWLog.i("LaneLine", "state:" + state + " " + laneInfo1.toString());
            LaneLineMessage lineMessage = new LaneLineMessage();
            lineMessage.state = state;
            lineMessage.laneLineInfo = laneInfo1;
            Message message = messageHandler.obtainMessage();
            message.what = MSG_LANE_LINE_UPDATE;
            message.obj = lineMessage;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onShowGuideImage(String routeId, Drawable bitmap) {
            Message message = messageHandler.obtainMessage();
            message.obj = bitmap;
            message.what = 1018;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onSpeedInfo(NavSpeedInfo navSpeedInfo) {
            Message message = messageHandler.obtainMessage();
            message.obj = navSpeedInfo;
            message.what = 1039;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onLinkInfos(ArrayList<DidiMapExt.MJOLinkInfo> linkInfoList) {
            Message message = messageHandler.obtainMessage();
            message.what = 6005;
            message.obj = linkInfoList;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onUpdateHighwayFacility(String roadName, ArrayList<NavHighwayFacility> navHighwayFacilities) {
            Message message = messageHandler.obtainMessage();
            message.what = 6011;
            message.obj = navHighwayFacilities;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onImageData(String roadName, byte[] imageData, boolean canChange) {
            Message message = messageHandler.obtainMessage(6033);
            message.obj = new Pair<>(imageData, roadName);
            message.arg1 = canChange ? 1 : 0;
            messageHandler.sendMessage(message);
        }

        /**
         * Logs the first section when present, then posts the icon in arg1 and the section array
         * in a Bundle.
         */
        @Override
        public void onUpdateTurnIcon(String routeId, int turnIcon, long[] newSections) {
            HWLog.i("ENGINE", "onUpdateTurnIcon:" + turnIcon);
            if (newSections != null && newSections.length > 0) {
                HWLog.i("NavigationManager", "newSections[0]:" + newSections[0]);
            }
            // An icon of 0 is sent as 1; every other value passes through unchanged.
            int icon = turnIcon == 0 ? 1 : turnIcon;
            Message message = messageHandler.obtainMessage();
            message.arg1 = icon;
            Bundle data = new Bundle();
            data.putLongArray("sections", newSections);
            message.setData(data);
            message.what = 1004;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onShowCrossingEnlargement(String routeId, Drawable carPic, int interval) {
            Message message = messageHandler.obtainMessage();
            message.obj = carPic;
            message.arg1 = interval;
            message.what = 1010;
            messageHandler.sendMessage(message);
        }

        /**
         * The lane icon is resolved by laneHelper here, on the engine's thread, before the message
         * is posted.
         */
        @Override
        public void onShowLane(String from, NaviLaneInfo laneInfo) {
            NavigationLaneDescriptor laneInfo1 = new NavigationLaneDescriptor();
            laneInfo1.flag = laneInfo.flag;
            String laneIconUrl = laneInfo.laneIconUrl;
            laneInfo1.laneIconUrl = laneIconUrl;
            if (laneIconUrl != null) {
                laneInfo1.laneCount = laneIconUrl.length();
            }
            laneInfo1.laneShape = laneInfo.laneShape;
            laneInfo1.linkId = laneInfo.linkId;
            laneInfo1.position = new LatLng(laneInfo.position);
            laneInfo1.startIndex = laneInfo.startIndex;
            laneInfo1.icon = laneHelper.getLaneIcon(laneInfo);
            Message message = messageHandler.obtainMessage();
            message.obj = laneInfo1;
            message.what = 1012;
            messageHandler.sendMessage(message);
        }

        /**
         * Handled as code 1015, so each listener gets this descriptor through setCurrentCamera and
         * then onHideCamera.
         */
        @Override
        public void onPassCamera(String from, CameraData cameraData) {
            Message message = messageHandler.obtainMessage();
            CameraDescriptor descriptor = new CameraDescriptor();
            descriptor.eyeType = cameraData.eyeType;
            descriptor.speed = cameraData.speed;
            descriptor.mapPoint = new LatLng(cameraData.mapPoint);
            descriptor.weight = cameraData.weight;
            descriptor.groupId = cameraData.groupId;
            descriptor.bubbleType = cameraData.bubbleType;
            descriptor.showArrow = cameraData.showArrow;
            message.what = 1015;
            message.obj = descriptor;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onArriveDestination(String from, NavArrivedEventBackInfo navArrivedEventBackInfo) {
            Message message = messageHandler.obtainMessage();
            message.what = 1020;
            message.obj = navArrivedEventBackInfo;
            messageHandler.sendMessage(message);
        }

        /**
         * Returns 1 as soon as the broadcast is queued. Listeners handle it later on the handler
         * thread through code 1024.
         */
        @Override
        public int onVoiceBroadcast(VoiceBroadcastInfo voiceInfo) {
            Message message = messageHandler.obtainMessage();
            message.obj = voiceInfo;
            message.what = 1024;
            messageHandler.sendMessage(message);
            return 1;
        }

        /**
         * The three values are wrapped in a new ParallelRoadInfo, which only passTimeListener
         * receives.
         */
        @Override
        public void onParallelRoad(boolean isShow, int roadType, int confidence) {
            Message message = messageHandler.obtainMessage();
            message.what = 4002;
            ParallelRoadInfo parallelRoadInfo = new ParallelRoadInfo();
            parallelRoadInfo.setShow(isShow);
            parallelRoadInfo.setRoadType(roadType);
            parallelRoadInfo.setConfidence(confidence);
            message.obj = parallelRoadInfo;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onDriverYaw(DriverYawReason reason) {
            Message message = messageHandler.obtainMessage();
            message.what = 4003;
            message.obj = reason;
            messageHandler.sendMessage(message);
        }

        /**
         * Wraps the single camera in a one-element list, so the 6001 handler always receives a
         * list from this path.
         */
        @Override
        public void onCameraUpdate(boolean atOnce, int source, CameraData cameraData) {
            ArrayList<CameraDescriptor> cameraDescriptors = new ArrayList<>();
            CameraDescriptor descriptor = new CameraDescriptor();
            descriptor.speed = cameraData.speed;
            descriptor.mapPoint = new LatLng(cameraData.mapPoint);
            descriptor.describe = cameraData.describe;
            descriptor.autoZoom = cameraData.autoZoom;
            cameraDescriptors.add(descriptor);
            Message message = messageHandler.obtainMessage();
            message.what = 6001;
            message.arg1 = source;
            message.arg2 = atOnce ? 1 : 0;
            message.obj = cameraDescriptors;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onTrafficSection(int type, NavTrafficSection section) {
            Message message = messageHandler.obtainMessage();
            message.what = 6002;
            message.arg1 = type;
            message.obj = section;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onTrafficSegments(@Nullable NavTrafficSectionSegments section) {
            Message message = messageHandler.obtainMessage();
            message.what = 6022;
            message.obj = section;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onRouteEvent(NoParkEvent noParkEvent) {
            Message message = messageHandler.obtainMessage();
            message.what = 6003;
            message.obj = noParkEvent;
            messageHandler.sendMessage(message);
        }

        /**
         * Called synchronously on the engine's thread. It returns the overlay's verdict, or false
         * when no overlay is registered.
         */
        @Override
        public boolean checkFileChunk(String hvCode, byte[] data, int size, boolean truncated) {
            if (overlayCallback != null) {
                return overlayCallback.checkFileChunk(hvCode, data, size, truncated);
            }
            return false;
        }

        @Override
        public void onMissionInfo(NaviMissionListener.MissionInfo missionInfo) {
            Message message = messageHandler.obtainMessage();
            message.what = 6006;
            message.obj = missionInfo;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onTrafficEventPoint(TrafficEventRoutePoint routeTrafficEventInfo) {
            Message message = messageHandler.obtainMessage();
            message.what = 6009;
            message.obj = routeTrafficEventInfo;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onShowHighwayFacility(String roadName, ArrayList<NavHighwayFacility> navHighwayFacilities) {
            Message message = messageHandler.obtainMessage();
            message.what = 6010;
            message.obj = navHighwayFacilities;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onBubbleClick(@NonNull ClickBlockBubbleParam clickBlockBubbleInfo) {
            Message message = messageHandler.obtainMessage();
            message.obj = clickBlockBubbleInfo;
            message.what = 6020;
            messageHandler.sendMessage(message);
        }

        @Override
        public void showTrafficStatus(TrafficEventInfo2 info, @DisPlayType.StatusType int style) {
            Message message = messageHandler.obtainMessage();
            message.arg1 = style;
            message.obj = info;
            message.what = 6021;
            messageHandler.sendMessage(message);
        }

        /**
         * The flag and content are combined into a ContentWithFlag, which only spaceTimeListener
         * receives through code 6017.
         */
        @Override
        public void onLaneInfo(boolean flag, String content) {
            ContentWithFlag contentWithFlag = new ContentWithFlag(content, flag);
            Message message = messageHandler.obtainMessage(6017, contentWithFlag);
            messageHandler.sendMessage(message);
        }

        @Override
        public void onStreetView(boolean isNight, Drawable modeLogo) {
            StreetViewOfDest streetViewOfDest = new StreetViewOfDest(modeLogo, isNight);
            Message message = messageHandler.obtainMessage(6026, streetViewOfDest);
            messageHandler.sendMessage(message);
        }

        @Override
        public void onAccidentFlag(boolean atOnce, TrafficEventInfo2 info) {
            Message message = messageHandler.obtainMessage(6023, info);
            message.arg1 = atOnce ? 1 : 0;
            messageHandler.sendMessage(message);
        }

        /**
         * Wraps state and info for MSG_SPACE_TIME_UPDATE, which displaySpaceTime passes on to
         * spaceTimeListener.
         */
        @Override
        public void showStatusDialog(SpaceTimeSafetyInfo info, @DisPlayType.StatusType int state) {
            SpaceTimeMessage spaceTimeMessage = new SpaceTimeMessage();
            spaceTimeMessage.state = state;
            spaceTimeMessage.spaceTimeInfo = info;
            Message message = messageHandler.obtainMessage();
            message.what = MSG_SPACE_TIME_UPDATE;
            message.obj = spaceTimeMessage;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onFlagUpdate(boolean flag, TrafficEventInfo info) {
            Message message = messageHandler.obtainMessage();
            message.obj = info;
            message.arg1 = flag ? 1 : 0;
            message.what = 6029;
            messageHandler.sendMessage(message);
        }

        /**
         * Both arguments may be null. The 6030 handler skips only a null wrapper, so a wrapper
         * holding nulls still reaches listeners.
         */
        @Override
        public void onStreetViewOfBoardingPoint(@Nullable String url, @Nullable Drawable drawable) {
            StreetViewOfBoardingPoint streetViewOfBoardingPoint = new StreetViewOfBoardingPoint(url, drawable);
            Message message = messageHandler.obtainMessage(6030, streetViewOfBoardingPoint);
            messageHandler.sendMessage(message);
        }

        @Override
        public void onSectionUpdate(int section, NavigationCrossingInfo info) {
            Message message = messageHandler.obtainMessage();
            message.what = 6032;
            message.obj = info;
            message.arg1 = section;
            messageHandler.sendMessage(message);
        }

        @Override
        public void onTrafficItem(NaviEvent event, int index) {}

        @Override
        public void onRouteNotice(String routeId) {}
    }

    /**
     * Inner, not static, so each instance holds a reference to its NavigationManager. It pairs the
     * safety info with its display state.
     */
    public class SpaceTimeMessage {
        public SpaceTimeSafetyInfo spaceTimeInfo;
        public int state;
    }

    /**
     * Carries the lane state and the descriptor built by onLaneStateChanged to the
     * MSG_LANE_LINE_UPDATE case.
     */
    public class LaneLineMessage {
        public NavigationLaneDescriptor laneLineInfo;
        public int state;
    }
}
