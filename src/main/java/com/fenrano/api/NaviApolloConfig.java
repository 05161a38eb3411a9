/*
 * Reads navigation feature switches and their numeric, text and structured parameters from feature
 * configuration, through the static ConfigManager.getConfig and through the apolloDelegate
 * instance's getConfig and getCachedConfig. Most accessors follow one pattern: fetch a Feature2 by
 * key, test allow(), and only then read a typed parameter from getConfig(), falling back to a
 * hard-coded default when the gate is off or the parameter is absent. A block of static fields
 * stores many of these results once, during class initialization, and the *Cached getters return
 * those stored values, while the other getters query again on every call. The String key constants
 * describe the keys, but the accessors pass their own string literals.
 */
package com.fenrano.api;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.didi.hawaii.log.HWLog;

import java.util.HashMap;

/**
 * Every member is static and the static initializer performs configuration lookups. Using any
 * method or any non-constant field runs those lookups first. Reading one of the compile-time
 * String key constants from another class does not, because Java inlines such constants.
 */
@CrashReportable
public final class NaviApolloConfig
{
  /**
   * The accessors below never read these constants; they pass string literals. Changing a
   * constant's value therefore changes no lookup, and the literal in the matching method must be
   * edited separately.
   */
  @ConfigDescription(description="控制路况icon由sdk层绘制")
  public static final String trafficIconSdkKey = "hawii_traffic_icon_sdk";
  @ConfigDescription(description="控制路况刷新是否走短链ttl")
  public static final String dolphinShortTtlKey = "hawii_dolphin_short_ttl";
  @ConfigDescription(description="sctx新实现动画")
  public static final String passengerCarUpdateKey = "passgner_car_update_control";
  @ConfigDescription(description="circle虚线")
  public static final String circleDottedLineKey = "hawaiisdk_circle_dottedline_toggle";
  @ConfigDescription(description="控制导航是否使用flp功能，见Flp.java")
  public static final String flpKey = "gray_navi_android_nav_sdk_useflp";
  @ConfigDescription(description="控制司机端动态避堵策略，1为自动换新路线，2为不换新路线，0为不显示动态避堵")
  public static final String dynamicFlagKey = "hw_navi_dynamic_flag";
  @ConfigDescription(description="控制司机端动态避堵策略，1为删掉备选路线")
  public static final String dynamicRouteParamsKey = "gray_map_navi_dynamicroute_params";
  @ConfigDescription(description="主辅路偏航策略")
  public static final String mainSideYawKey = "hw_navi_main_side_yaw_config";
  @ConfigDescription(description="导航逆行偏航提示的开关")
  public static final String retrogradeYawKey = "map_navi_yaw_retrograde";
  @ConfigDescription(description="GPS信号强弱的提示开关")
  public static final String gpsSignalTipsKey = "gray_map_navi_gps_tips";
  @ConfigDescription(description="自车点呼吸效果开关")
  public static final String overspeedKey = "gray_map_navi_overspeed";
  @ConfigDescription(description="自车点置灰改为呼吸效果开关")
  public static final String locatorGrayToBreathKey = "map_navi_locator_gray_to_breath";
  @ConfigDescription(description="控制隧道定位信号显示的触发条件：隧道标识下发且隧道长度大于")
  public static final String tunnelLocSignalKey = "map_navi_locsignal_lengthtunnel";
  @ConfigDescription(description="到达后的违停闪烁")
  public static final String noParkingBlinkKey = "map_wyc_noparking_qd1";
  @ConfigDescription(description="控制Monitor.java的逻辑")
  public static final String sdkOpenMonitorKey = "map_navi_sdk_open_monitor";
  @ConfigDescription(description="出隧道动效开关")
  public static final String outTunnelAnimKey = "vdr_view_out_jump";
  @ConfigDescription(description="play tts 开关")
  public static final String playTtsKey = "hawaii_android_navi_play_tts";
  @ConfigDescription(description="是否请求鱼骨数据")
  public static final String fishboneMmKey = "hawaii_android_navi_mm_for_fishbone";
  @ConfigDescription(description="多路线功能开关")
  public static final String multiRouteKey = "hawaii_android_navi_multi_route";
  @ConfigDescription(description="动态换路开关")
  public static final String dynamicRouteKey = "hawaii_android_navi_dynamic_route";
  @ConfigDescription(description="上报导航语音相关埋点的流量控制")
  public static final String voiceBroadcastKey = "gray_map_navi_voice_broadcast_omega_2024";
  @ConfigDescription(description="尾号限行透出功能开关，默认关，放量开")
  public static final String routeSearchRestrictKey = "hawaii_navi_routesearch_restrict";
  @ConfigDescription(description="用来控制是否记录ProtoBuf二进制日志的")
  public static final String writePbLogKey = "hawaii_android_write_pb_log";
  /**
   * The key that isWriteTrafficPbLog checks as a bare gate.
   */
  public static final String writeTrafficPbLogKey = "hawaii_android_write_traffic_pb_log";
  @ConfigDescription(description="路况事件（包括路况上报和路况事件刷新的总开关）")
  public static final String trafficEventKey = "hawaii_android_traffic_event";
  @ConfigDescription(description="偏航请求时间过滤阈值")
  public static final String requestTimeFilterKey = "hawaii_is_doing_way_request_timefilter";
  @ConfigDescription(description="惯导功能的各项参数配置")
  public static final String simulatedNaviConfigKey = "hawaii_simulated_navi_config";
  /**
   * The key that isTrackErasePassenger checks as a bare gate.
   */
  public static final String trackErasePassengerKey = "hawaii_track_erase_line_passenger";
  @ConfigDescription(description="司乘同显小车方向闪动问题修复")
  public static final String sctxCarFixKey = "hawaii_sctx_car_fix";
  @ConfigDescription(description="导航引擎中MM算法使用的参数配置")
  public static final String mmConfigKey = "hw_navi_mm_config";
  @ConfigDescription(description="是否使用带统计信息的内存分配函数")
  public static final String statisticMallocKey = "hawaii_use_statistic_malloc";
  @ConfigDescription(description="弱网偏航超时给出相应的回调")
  public static final String offRouteTimeOutKey = "hawaii_sdk_off_route_time_out";
  @ConfigDescription(description="控制是否开启loadLibrary埋点")
  public static final String loadLibTrackKey = "hawaii_android_track_load_lib";
  @ConfigDescription(description="控制路况刷新是否走push通道")
  public static final String trafficPushKey = "hawaii_android_nav_traffic_push";
  @ConfigDescription(description="电子眼是否使用缓存机制，提升性能")
  public static final String cacheForCameraKey = "hawaii_android_use_cache_for_camera";
  @ConfigDescription(description="主路线是否参与碰撞")
  public static final String collisionMainRouteKey = "hawaii_collision_main_route";
  @ConfigDescription(description="导航重构放量")
  public static final String naviSdkV3Key = "hawaii_navi_sdk_v3";
  @ConfigDescription(description="导航路线请求状态回调")
  public static final String routeStateCallbackKey = "hawaii_request_route_state_callback";
  @ConfigDescription(description="定位状态")
  public static final String vdrStatusKey = "gray_map_navi_vdr_status";
  @ConfigDescription(description="定位播报配置")
  public static final String vdrStatusBroadcastKey = "gray_map_navi_vdr_status_broadcast";
  @ConfigDescription(description="简洁播报配置")
  public static final String briefVoicePkgKey = "gray_map_navi_brief_voice_pkg_cfg";
  @ConfigDescription(description="行程中多路线apollo")
  public static final String multiRouteOrderKey = "hawaii_order_multi_route_switch";
  @ConfigDescription(description="订单导航新矢量图")
  public static final String enlargeImgRenderingKey = "gray_map_navidriving_enlargeimg_renderingengine";
  @ConfigDescription(description="红绿灯资源")
  public static final String trafficLightPictureKey = "map_traffic_light_picture";
  @ConfigDescription(description="红绿灯计算基准时间的网络精度要求")
  public static final String trafficLightBaseTimeKey = "map_traffic_light_basetime";
  @ConfigDescription(description="起点最佳视野")
  public static final String startingPointKey = "map_navi_view_startingpoint1";
  @ConfigDescription(description="是否重试开关")
  public static final String requestRetryDisabledKey = "map_navi_request_retry_disabled";
  @ConfigDescription(description="小区内部路的偏航策略")
  public static final String residentialYawKey = "gray_map_navi_yaw_residential";
  /**
   * The key that isRouteParseSwitch looks up through getCachedConfig, so a null result is treated
   * as off.
   */
  public static final String routeParseSwitchKey = "hawaii_route_parse_switch";
  @ConfigDescription(description="风险道路开关")
  public static final String riskRouteKey = "gray_hawaii_map_risk_route";
  @ConfigDescription(description="GPS延时上报apollo，控制是否上报及上报间隔")
  public static final String gpsDelayIntervalKey = "hawaii_android_gps_delay_interval";
  @ConfigDescription(description="VDR隧道内惯导推算")
  public static final String vdrInertialKey = "vdrsdk_strategy_inertial";
  @ConfigDescription(description="hawaii导航SDK相关配置")
  public static final String naviConfigKey = "hw_android_navi_config";
  @ConfigDescription(description="矢量图功能放量")
  public static final String vectorPicKey = "ab_map_navi_pic_shiliang";
  @ConfigDescription(description="众验开关")
  public static final String zhongyanKey = "hawaii_zhongyan_switch";
  @ConfigDescription(description="控制自驾导航主辅路偏航功能是否生效")
  public static final String selfDriveMainSideYawKey = "gray_map_navi_mainsideyaw_selfdrive";
  @ConfigDescription(description="轻导航显示多路线")
  public static final String lightChooseRouteKey = "map_navi_hmi_light_choose_route";
  @ConfigDescription(description="自驾新URL放量")
  public static final String selfDrivingUrlKey = "hawaii_navi_selfdriving_didiroute_url";
  @ConfigDescription(description="sctx红绿灯新match")
  public static final String newMatchRouteKey = "map_navi_new_match_route";
  /**
   * The key that isMjoBindVp checks as a bare gate; mjoBindVpEnabled holds its value from class
   * initialization.
   */
  @ConfigDescription
  public static final String mjoBindVpKey = "hawaii_navi_mjo_bindvp";
  @ConfigDescription(description="最佳视野采用15作为最小比例尺")
  public static final String bestView15Key = "map_navi_bestview_15_as_min_scale";
  @ConfigDescription(description="导航最佳view，放大图时，是否计算最大比例尺")
  public static final String bestViewBigModeKey = "hawaii_map_bestview_bigmode_calculate_max_scale";
  @ConfigDescription(description="是否展示事故气泡开关")
  public static final String accidentBubbleKey = "hawaii_accident_bubble_show";
  @ConfigDescription(description="是否使用甜美女生播报")
  public static final String sweetVoiceKey = "gray_map_navi_guide_sweet";
  @ConfigDescription(description="送驾首次偏航是否播报和乘客确认路线")
  public static final String firstVoiceYawKey = "gray_map_navi_yaw_firstvoice";
  @ConfigDescription(description="导航数据包策略")
  public static final String ngPackStrategyKey = "hawaii_ng_pack_strategy";
  @ConfigDescription(description="使用引擎计算的最大的actionLength")
  public static final String maxTurnArrowKey = "hawaii_use_max_turnarrow_length";
  @ConfigDescription(description="蓝色路名气泡，距离显示阈值")
  public static final String blueBubbleKey = "hawaii_blue_bubble_show_distance_interval";
  /**
   * From here down, fields are assigned in textual order during static initialization, each by one
   * call to a live getter. They do not follow later configuration changes. Fields declared without
   * final are public and writable, so the matching *Cached getter returns whatever value was last
   * assigned, not necessarily the initial lookup.
   */
  public static final int dynamicFlag = NaviApolloConfig.getDynamicFlag();
  public static final String dynamicRouteParams = NaviApolloConfig.getDynamicRouteParams();
  public static final boolean routeSearchRestrict = NaviApolloConfig.isRouteSearchRestrict();
  public static final boolean sweetVoiceEnabled = NaviApolloConfig.isSweetVoiceEnabled();
  public static final boolean trafficIconSdkEnabled = NaviApolloConfig.isTrafficIconSdk();
  public static final boolean enlargeImgCrossServer = NaviApolloConfig.isEnlargeImgCrossServer();
  /**
   * Despite its name, this holds the tips_enable parameter of gray_map_navi_gps_tips. It must stay
   * declared above gpsToastContent and gpsVoiceContent: their getters require it to equal 1, and
   * if it were read before assignment it would still be 0, leaving both texts null for the life of
   * the process.
   */
  public static final int trafficIconSdkEnabledValue = NaviApolloConfig.getGpsTipsEnable();
  public static final String gpsToastContent = NaviApolloConfig.getGpsToastContent();
  public static final String gpsVoiceContent = NaviApolloConfig.getGpsVoiceContent();
  /**
   * No getter in this class returns zhongyanEnabled; it is exposed only as the public field.
   */
  public static boolean zhongyanEnabled = NaviApolloConfig.isZhongyanSwitch();
  public static boolean noParkBubbleEnabled = NaviApolloConfig.isNoParkBubbleOpen();
  public static boolean overspeedEnabled = NaviApolloConfig.isOverspeedEnabled();
  public static final boolean sdkMonitorEnabled = NaviApolloConfig.isSdkOpenMonitor();
  public static boolean locatorBreathEnabled = NaviApolloConfig.isLocatorGrayToBreath();
  public static int tunnelSignalDistance = NaviApolloConfig.getTunnelSignalDistance();
  public static final long gpsDelayInterval = NaviApolloConfig.getGpsDelayInterval();
  public static boolean selfDriveYawEnabled = NaviApolloConfig.isSelfDriveYaw();
  /**
   * Must stay above every initializer whose getter uses apolloDelegate: isRouteParseSwitch,
   * isRouteStateCallback and getVdrBroadcastText. Static fields initialize top-down, so such a
   * call placed earlier would find apolloDelegate null. The resulting NullPointerException would
   * fail class initialization, surfacing as ExceptionInInitializerError.
   */
  public static final ApolloConfigManager apolloDelegate = new ApolloConfigManager();
  public static boolean mjoBindVpEnabled = NaviApolloConfig.isMjoBindVp();
  public static boolean firstVoiceEnabled = NaviApolloConfig.isFirstVoice();
  public static final boolean collisionMainRouteEnabled = NaviApolloConfig.isCollisionMainRoute();
  public static boolean multiRouteOrderEnabled = NaviApolloConfig.isOrderMultiRoute();
  public static boolean noParkingEnabled = NaviApolloConfig.isNoParkingQd();
  public static final boolean sctxNewAnimationEnabled = NaviApolloConfig.isSctxNewAnimation();
  public static boolean vectorPicEnabled = NaviApolloConfig.isVectorPic();
  public static boolean routeParseEnabled = NaviApolloConfig.isRouteParseSwitch();
  /**
   * One shared mutable object. getBlueBubbleConfigCached returns this same instance, so a caller
   * that writes its fields changes what every other caller sees.
   */
  public static BlueBubbleConfig blueBubbleConfig = NaviApolloConfig.loadBlueBubbleConfig();
  public static boolean routeStateCallbackEnabled = NaviApolloConfig.isRouteStateCallback();
  /**
   * Read at class initialization through apolloDelegate, so it depends on the apolloDelegate
   * assignment above.
   */
  public static String vdrBroadcastText = NaviApolloConfig.getVdrBroadcastText();

  /**
   * Returns android_acc_limit when the gate is on. The caller's argument serves both as the
   * gate-off result and as the missing-parameter fallback, so simulatedAccLimit(70) yields 70 in
   * either case. A stored value that is not an Integer fails the cast.
   */
  public static int simulatedAccLimit(int paramInt)
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_simulated_navi_config");
    if (feature2.allow())
      paramInt = ((Integer)feature2.getConfig().getParam("android_acc_limit", Integer.valueOf(paramInt))).intValue();
    return paramInt;
  }

  /**
   * Same pattern as simulatedAccLimit, but through apolloDelegate.getConfig. The Feature2 is used
   * without a null check, as with ConfigManager lookups.
   */
  public static int vdrStatusValue(int paramInt)
  {
    Feature2 feature2 = apolloDelegate.getConfig("gray_map_navi_vdr_status");
    if (feature2.allow())
      paramInt = ((Integer)feature2.getConfig().getParam("status_vdr", Integer.valueOf(paramInt))).intValue();
    return paramInt;
  }

  /**
   * Shares its key and gate with vdrStatusValue but reads status_timer. When the gate is off, both
   * methods return their own arguments together.
   */
  public static int vdrStatusTimer(int paramInt)
  {
    Feature2 feature2 = apolloDelegate.getConfig("gray_map_navi_vdr_status");
    if (feature2.allow())
      paramInt = ((Integer)feature2.getConfig().getParam("status_timer", Integer.valueOf(paramInt))).intValue();
    return paramInt;
  }

  /**
   * The three briefVoice methods read fileName, fileUrl and fileMd5 under one key. Each falls back
   * to its own argument when the gate is off or the parameter is absent. Each call does a fresh
   * lookup.
   */
  public static String briefVoiceFileName(String paramString)
  {
    String str = paramString;
    Feature2 feature2 = apolloDelegate.getConfig("gray_map_navi_brief_voice_pkg_cfg");
    if (feature2.allow())
      str = (String)feature2.getConfig().getParam("fileName", paramString);
    return str;
  }

  public static String briefVoiceFileUrl(String paramString)
  {
    String str = paramString;
    Feature2 feature2 = apolloDelegate.getConfig("gray_map_navi_brief_voice_pkg_cfg");
    if (feature2.allow())
      str = (String)feature2.getConfig().getParam("fileUrl", paramString);
    return str;
  }

  public static String briefVoiceFileMd5(String paramString)
  {
    String str = paramString;
    Feature2 feature2 = apolloDelegate.getConfig("gray_map_navi_brief_voice_pkg_cfg");
    if (feature2.allow())
      str = (String)feature2.getConfig().getParam("fileMd5", paramString);
    return str;
  }

  /**
   * This key has no constant in this class. The result is stored once in enlargeImgCrossServer.
   */
  public static boolean isEnlargeImgCrossServer()
  {
    return ConfigManager.getConfig("gray_map_navi_enlargeimg_crossserver").allow();
  }

  /**
   * Returns 0 when the gate is off or isUseDLMallocApollo is absent. It shares its key with
   * getInitSpaceSize and isStatisticMalloc, so all three turn on and off together.
   */
  public static int getStatisticMallocMode()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_use_statistic_malloc");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("isUseDLMallocApollo", Integer.valueOf(0))).intValue();
    return i;
  }

  /**
   * Returns a new two-element array: index 0 holds NavOutWayDis and index 1 holds NavAccLimit. -1
   * marks an unset value. Both entries stay -1 when the gate is off, and one entry alone is -1
   * when only that parameter is missing, for example {300, -1}.
   */
  public static int[] getNavConfigValues()
  {
    int[] arrayOfInt = new int[2];
    arrayOfInt[0] = -1;
    arrayOfInt[1] = -1;
    Feature2 feature2 = ConfigManager.getConfig("hw_android_navi_config");
    if (feature2.allow())
    {
      ExperimentConfig experimentConfig = feature2.getConfig();
      int i = ((Integer)experimentConfig.getParam("NavOutWayDis", Integer.valueOf(-1))).intValue();
      int j = ((Integer)experimentConfig.getParam("NavAccLimit", Integer.valueOf(-1))).intValue();
      arrayOfInt[0] = i;
      arrayOfInt[1] = j;
    }
    return arrayOfInt;
  }

  /**
   * Returns 50 both when the gate is off and when initSpaceSizeApollo is absent, so callers cannot
   * tell the two cases apart.
   */
  public static int getInitSpaceSize()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_use_statistic_malloc");
    int i = 50;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("initSpaceSizeApollo", Integer.valueOf(50))).intValue();
    return i;
  }

  public static boolean isWritePbLog()
  {
    return ConfigManager.getConfig("hawaii_android_write_pb_log").allow();
  }

  public static boolean isWriteTrafficPbLog()
  {
    return ConfigManager.getConfig("hawaii_android_write_traffic_pb_log").allow();
  }

  public static boolean isTrackErasePassenger()
  {
    return ConfigManager.getConfig("hawaii_track_erase_line_passenger").allow();
  }

  public static boolean isSctxCarFix()
  {
    return ConfigManager.getConfig("hawaii_sctx_car_fix").allow();
  }

  /**
   * Returns early from inside the gate and yields 0 otherwise. isFishboneMm tests the same gate
   * alone, so with the gate on and fishbone absent, isFishboneMm is true while this returns 0.
   */
  public static int getFishboneMode()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_android_navi_mm_for_fishbone");
    if (feature2.allow())
      return ((Integer)feature2.getConfig().getParam("fishbone", Integer.valueOf(0))).intValue();
    return 0;
  }

  /**
   * Returns 0 when the gate is off or dia_version is absent.
   */
  public static int getMmDiaVersion()
  {
    Feature2 feature2 = ConfigManager.getConfig("hw_navi_mm_config");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("dia_version", Integer.valueOf(0))).intValue();
    return i;
  }

  /**
   * Tests only the gate. getOffRouteTimeOut and getOffRouteRetry still return 10 and 3 when it is
   * off, so those values are working defaults, not an off marker.
   */
  public static boolean isOffRouteTimeOut()
  {
    return ConfigManager.getConfig("hawaii_sdk_off_route_time_out").allow();
  }

  /**
   * Reads time under the off-route key. It returns 10 unless the gate is on and time is present.
   */
  public static int getOffRouteTimeOut()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_sdk_off_route_time_out");
    int i = 10;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("time", Integer.valueOf(10))).intValue();
    return i;
  }

  /**
   * Reads retry under the same key as getOffRouteTimeOut. It returns 3 unless the gate is on and
   * retry is present.
   */
  public static int getOffRouteRetry()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_sdk_off_route_time_out");
    int i = 3;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("retry", Integer.valueOf(3))).intValue();
    return i;
  }

  public static boolean isTrafficIconSdk()
  {
    return ConfigManager.getConfig("hawii_traffic_icon_sdk").allow();
  }

  /**
   * Reads rainbowenable under the traffic push key. The result is true only when the value equals
   * exactly 1, so 0, 2 or an absent parameter all give false.
   */
  public static boolean isRainbowEnabled()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_android_nav_traffic_push");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("rainbowenable", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  public static boolean isDolphinShortTtl()
  {
    return ConfigManager.getConfig("hawii_dolphin_short_ttl").allow();
  }

  /**
   * Returns 1 both when the gate is off and when flag is absent, so unconfigured looks the same as
   * an explicit 1. The result is stored once in dynamicFlag and served by getCachedDynamicFlag.
   */
  public static int getDynamicFlag()
  {
    Feature2 feature2 = ConfigManager.getConfig("hw_navi_dynamic_flag");
    int i = 1;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("flag", Integer.valueOf(1))).intValue();
    return i;
  }

  /**
   * Returns the exclusive parameter as a string without parsing it. The default "1" applies both
   * when the gate is off and when exclusive is absent.
   */
  public static String getDynamicRouteParams()
  {
    Feature2 feature2 = ConfigManager.getConfig("gray_map_navi_dynamicroute_params");
    String str = "1";
    if (feature2.allow())
      str = (String)feature2.getConfig().getParam("exclusive", "1");
    return str;
  }

  /**
   * Returns the value read during class initialization, not a fresh lookup.
   */
  public static String getCachedDynamicRouteParams()
  {
    return dynamicRouteParams;
  }

  public static int getCachedDynamicFlag()
  {
    return dynamicFlag;
  }

  public static boolean isCircleDottedLine()
  {
    return ConfigManager.getConfig("hawaiisdk_circle_dottedline_toggle").allow();
  }

  public static boolean isPassengerCarUpdate()
  {
    return ConfigManager.getConfig("passgner_car_update_control").allow();
  }

  /**
   * Returns the final value stored at class initialization, so it cannot change while the process
   * runs.
   */
  public static boolean isSweetVoiceCached()
  {
    return sweetVoiceEnabled;
  }

  /**
   * Logs once for each true result. At class initialization it runs once to fill
   * sweetVoiceEnabled.
   */
  public static boolean isSweetVoiceEnabled()
  {
    if (ConfigManager.getConfig("gray_map_navi_guide_sweet").allow())
    {
      HWLog.i("hw", "UseSweetVoice");
      return true;
    }
    return false;
  }

  /**
   * Reads time_out in seconds and converts it to whole milliseconds, truncating toward zero. A
   * value of 0.5 gives 500, and 0.0004 gives 0. With the gate off the result is 0, but with the
   * gate on and time_out absent the fallback is 0.3. The parameter must be stored as a Double; an
   * Integer value fails the cast.
   */
  public static int getSweetVoiceTimeOut()
  {
    Feature2 feature2 = ConfigManager.getConfig("gray_map_navi_guide_sweet");
    double d = 0.0D;
    if (feature2.allow())
      d = ((Double)feature2.getConfig().getParam("time_out", Double.valueOf(0.3D))).doubleValue();
    return (int)(d * 1000.0D);
  }

  /**
   * Reads confidence1 with a default of 90. getMainSideConfidence2 shares the key and gate but
   * defaults to 75.
   */
  public static int getMainSideConfidence1()
  {
    Feature2 feature2 = ConfigManager.getConfig("hw_navi_main_side_yaw_config");
    int i = 90;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("confidence1", Integer.valueOf(90))).intValue();
    return i;
  }

  public static int getMainSideConfidence2()
  {
    Feature2 feature2 = ConfigManager.getConfig("hw_navi_main_side_yaw_config");
    int i = 75;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("confidence2", Integer.valueOf(75))).intValue();
    return i;
  }

  public static boolean isOverspeedEnabled()
  {
    return ConfigManager.getConfig("gray_map_navi_overspeed").allow();
  }

  /**
   * Any nonzero enable value, for example 2, counts as on, unlike the methods here that require
   * exactly 1. The raw value is logged on every call.
   */
  public static boolean isLocatorGrayToBreath()
  {
    Feature2 feature2 = ConfigManager.getConfig("map_navi_locator_gray_to_breath");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("enable", Integer.valueOf(0))).intValue();
    HWLog.i("hw", "map_navi_locator_gray_to_breath=" + i);
    return i != 0;
  }

  public static boolean isSdkOpenMonitor()
  {
    return ConfigManager.getConfig("map_navi_sdk_open_monitor").allow();
  }

  /**
   * Returns 100 unless the gate is on and dist is present. The value is logged on every call.
   * tunnelSignalDistance holds its class-initialization result.
   */
  public static int getTunnelSignalDistance()
  {
    Feature2 feature2 = ConfigManager.getConfig("map_navi_locsignal_lengthtunnel");
    int i = 100;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("dist", Integer.valueOf(100))).intValue();
    HWLog.i("hw", "map_navi_locsignal_lengthtunnel=" + i);
    return i;
  }

  /**
   * This key has no constant in this class. The result is stored once in noParkBubbleEnabled.
   */
  public static boolean isNoParkBubbleOpen()
  {
    return ConfigManager.getConfig("hawaii_nopark_bubble_open").allow();
  }

  public static boolean isMjoBindVp()
  {
    return ConfigManager.getConfig("hawaii_navi_mjo_bindvp").allow();
  }

  public static boolean isOrderMultiRoute()
  {
    return ConfigManager.getConfig("hawaii_order_multi_route_switch").allow();
  }

  public static boolean isEnlargeImgRenderingEngine()
  {
    return ConfigManager.getConfig("gray_map_navidriving_enlargeimg_renderingengine").allow();
  }

  public static boolean isNoParkingQd()
  {
    return ConfigManager.getConfig("map_wyc_noparking_qd1").allow();
  }

  public static boolean isNgPackStrategy()
  {
    return ConfigManager.getConfig("hawaii_ng_pack_strategy").allow();
  }

  public static boolean isCollisionMainRoute()
  {
    return ConfigManager.getConfig("hawaii_collision_main_route").allow();
  }

  /**
   * Reads firstMjoEnable under the ng pack key; any nonzero value gives true. isHoldTraffic reads
   * holdTraffic under the same key but through apolloDelegate and requires exactly 1.
   */
  public static boolean isFirstMjoEnable()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_ng_pack_strategy");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("firstMjoEnable", Integer.valueOf(0))).intValue();
    return i != 0;
  }

  /**
   * The literal here differs from the value of passengerCarUpdateKey; isPassengerCarUpdate is the
   * method that checks that constant's value.
   */
  public static boolean isSctxNewAnimation()
  {
    return ConfigManager.getConfig("hawaii_sctx_new_animation").allow();
  }

  public static boolean isPlayTts()
  {
    return ConfigManager.getConfig("hawaii_android_navi_play_tts").allow();
  }

  public static boolean isVoiceBroadcastOmega()
  {
    return ConfigManager.getConfig("gray_map_navi_voice_broadcast_omega_2024").allow();
  }

  public static boolean isRouteSearchRestrict()
  {
    return ConfigManager.getConfig("hawaii_navi_routesearch_restrict").allow();
  }

  public static boolean isRouteSearchRestrictCached()
  {
    return routeSearchRestrict;
  }

  /**
   * The Integer parameter is widened to long. 2000 is returned both when the gate is off and when
   * time is absent.
   */
  public static long getRequestTimeFilter()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_is_doing_way_request_timefilter");
    if (feature2.allow())
      return ((Integer)feature2.getConfig().getParam("time", Integer.valueOf(2000))).intValue();
    return 2000L;
  }

  /**
   * Same shape as getRequestTimeFilter, with a fallback of 3000. The value is stored once in
   * gpsDelayInterval for getGpsDelayIntervalCached.
   */
  public static long getGpsDelayInterval()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_android_gps_delay_interval");
    if (feature2.allow())
      return ((Integer)feature2.getConfig().getParam("interval", Integer.valueOf(3000))).intValue();
    return 3000L;
  }

  public static boolean isTrackInLoadLib()
  {
    return ConfigManager.getConfig("hawaii_android_track_load_lib").allow();
  }

  /**
   * Logs the gate result on every call.
   */
  public static boolean isTrafficEventOpen()
  {
    boolean bool = ConfigManager.getConfig("hawaii_android_traffic_event").allow();
    HWLog.i("hw", "hawaii_android_traffic_event  allow = " + bool);
    return bool;
  }

  public static long getGpsDelayIntervalCached()
  {
    return gpsDelayInterval;
  }

  public static boolean isFishboneMm()
  {
    return ConfigManager.getConfig("hawaii_android_navi_mm_for_fishbone").allow();
  }

  public static boolean isMultiRoute()
  {
    return ConfigManager.getConfig("hawaii_android_navi_multi_route").allow();
  }

  /**
   * Shares its gate with isMultiRoute. It returns 2 unless the gate is on and chooseOldLimit is
   * present.
   */
  public static int getChooseOldLimit()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_android_navi_multi_route");
    int i = 2;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("chooseOldLimit", Integer.valueOf(2))).intValue();
    return i;
  }

  public static boolean isDynamicRoute()
  {
    return ConfigManager.getConfig("hawaii_android_navi_dynamic_route").allow();
  }

  /**
   * Shares its gate with isTrafficEventOpen but returns true only when event_point equals exactly
   * 1. isTrafficEventOpen can therefore be true while this is false. The raw flag is logged on
   * every call.
   */
  public static boolean isTrafficEventPoint()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_android_traffic_event");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("event_point", Integer.valueOf(0))).intValue();
    HWLog.i("hw", "hawaii_android_traffic_event  flag = " + i);
    return i == 1;
  }

  public static boolean isStatisticMalloc()
  {
    return ConfigManager.getConfig("hawaii_use_statistic_malloc").allow();
  }

  /**
   * Returns the shared blueBubbleConfig instance, not a copy.
   */
  public static BlueBubbleConfig getBlueBubbleConfigCached()
  {
    return blueBubbleConfig;
  }

  public static boolean isMaxTurnArrowLength()
  {
    return apolloDelegate.getConfig("hawaii_use_max_turnarrow_length").allow();
  }

  public static boolean isCacheForCameraDisplay()
  {
    boolean bool = ConfigManager.getConfig("hawaii_android_use_cache_for_camera").allow();
    HWLog.i("useCacheForCameraDisplay", "hawaii_android_use_cache_for_camera:" + bool);
    return bool;
  }

  public static boolean isFirstVoice()
  {
    return ConfigManager.getConfig("gray_map_navi_yaw_firstvoice").allow();
  }

  /**
   * Reads engine under the v3 key. isNaviSdkV3Search reads search under the same gate; each is
   * true only for exactly 1, so the two can differ.
   */
  public static boolean isNaviSdkV3Engine()
  {
    Feature2 feature2 = apolloDelegate.getConfig("hawaii_navi_sdk_v3");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("engine", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  public static boolean isNaviSdkV3Search()
  {
    Feature2 feature2 = apolloDelegate.getConfig("hawaii_navi_sdk_v3");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("search", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  /**
   * Unlike the other getConfig callers here, this one checks the Feature2 for null and treats null
   * as off.
   */
  public static boolean isRiskRoute()
  {
    Feature2 feature2 = apolloDelegate.getConfig("gray_hawaii_map_risk_route");
    if (feature2 == null)
      return false;
    return feature2.allow();
  }

  public static boolean isHoldTraffic()
  {
    Feature2 feature2 = apolloDelegate.getConfig("hawaii_ng_pack_strategy");
    int i = 0;
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("holdTraffic", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  public static boolean isSessionRepair()
  {
    return apolloDelegate.getConfig("map_navi_session_repair").allow();
  }

  /**
   * Logs the result on every call. routeStateCallbackEnabled holds the class-initialization value.
   */
  public static boolean isRouteStateCallback()
  {
    boolean bool = apolloDelegate.getConfig("hawaii_request_route_state_callback").allow();
    HWLog.i("RRS", "apollo:" + bool);
    return bool;
  }

  public static boolean isRouteStateCallbackCached()
  {
    return routeStateCallbackEnabled;
  }

  /**
   * Uses getStringParam instead of getParam. The built-in text is returned both when the gate is
   * off and when status_vdr_broadcast is absent.
   */
  public static String getVdrBroadcastText()
  {
    String str = "当前卫星信号不稳定，已为您开启定位保护，请注意行驶路线";
    Feature2 feature2 = apolloDelegate.getConfig("gray_map_navi_vdr_status_broadcast");
    if (feature2.allow())
      str = (String)feature2.getConfig().getStringParam("status_vdr_broadcast", str);
    return str;
  }

  public static boolean isOverspeedCached()
  {
    return overspeedEnabled;
  }

  public static boolean isLocatorBreathCached()
  {
    return locatorBreathEnabled;
  }

  public static int getTunnelSignalDistanceCached()
  {
    return tunnelSignalDistance;
  }

  public static boolean isNoParkingCached()
  {
    return noParkingEnabled;
  }

  /**
   * Returns null when the gate is off. With the gate on and the parameters absent, it returns an
   * object with resName "" and resValue -1, so callers must check for null and for those values.
   */
  @Nullable
  public static TrafficLightResValue getTrafficLightPicture()
  {
    TrafficLightResValue localTrafficLightResValue = null;
    Feature2 feature2 = apolloDelegate.getConfig("map_traffic_light_picture");
    if (feature2.allow())
    {
      localTrafficLightResValue = new TrafficLightResValue();
      localTrafficLightResValue.resName = ((String)feature2.getConfig().getParam("resource_url", ""));
      localTrafficLightResValue.resValue = ((Integer)feature2.getConfig().getParam("resource_version", Integer.valueOf(-1))).intValue();
    }
    return localTrafficLightResValue;
  }

  public static TrafficLightResValue getNewTrafficLightPicture()
  {
    TrafficLightResValue localTrafficLightResValue = null;
    Feature2 feature2 = apolloDelegate.getConfig("map_traffic_light_picture");
    if (feature2.allow())
    {
      localTrafficLightResValue = new TrafficLightResValue();
      localTrafficLightResValue.resName = ((String)feature2.getConfig().getParam("new_resource_url", ""));
      localTrafficLightResValue.resValue = ((Integer)feature2.getConfig().getParam("new_resource_version", Integer.valueOf(-1))).intValue();
    }
    return localTrafficLightResValue;
  }

  /**
   * Returns null when the gate is off. Otherwise ntp_urls falls back to "" and accuracy falls back
   * to 0.0, and accuracy must be stored as a Double to pass the cast.
   */
  @Nullable
  public static BaseTimeConfig getTrafficLightBaseTime()
  {
    BaseTimeConfig localBaseTimeConfig = null;
    Feature2 feature2 = apolloDelegate.getConfig("map_traffic_light_basetime");
    if (feature2.allow())
    {
      localBaseTimeConfig = new BaseTimeConfig();
      localBaseTimeConfig.ntpUrls = ((String)feature2.getConfig().getParam("ntp_urls", ""));
      localBaseTimeConfig.accuracy = ((Double)feature2.getConfig().getParam("accuracy", Double.valueOf(0.0D))).doubleValue();
    }
    return localBaseTimeConfig;
  }

  /**
   * The sense is inverted: param_1 defaults to 1 and the result is true only when param_1 is
   * explicitly 0. A value of 0 gives true; 1, 2, a missing parameter, the gate off or a null from
   * getCachedConfig all give false.
   */
  public static boolean isMjoDynamicRouting()
  {
    int i = 1;
    Feature2 feature2 = apolloDelegate.getCachedConfig("mjo_dynamic_routing");
    if ((feature2 != null) && (feature2.allow()))
      i = ((Integer)feature2.getConfig().getParam("param_1", Integer.valueOf(1))).intValue();
    return i == 0;
  }

  /**
   * A null from getCachedConfig counts as off. The result is true only when enable equals exactly
   * 1.
   */
  public static boolean isNaviRecordToggle()
  {
    int i = 0;
    Feature2 feature2 = apolloDelegate.getCachedConfig("navi_record_toggle");
    if ((feature2 != null) && (feature2.allow()))
      i = ((Integer)feature2.getConfig().getParam("enable", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  /**
   * Compares param_1 as a string. "1".equals returns false for null, so a null parameter value
   * means off rather than an exception.
   */
  public static boolean isDriverMultiRouteEnhance()
  {
    String str = "0";
    Feature2 feature2 = apolloDelegate.getCachedConfig("driver_version_map_multi_route_enhance");
    if ((feature2 != null) && (feature2.allow()))
      str = (String)feature2.getConfig().getParam("param_1", "0");
    return "1".equals(str);
  }

  /**
   * True only when getCachedConfig returns a non-null Feature2 whose gate is on.
   */
  public static boolean isCodeReminder()
  {
    Feature2 feature2 = apolloDelegate.getCachedConfig("map_navi_codeReminder");
    return (feature2 != null) && (feature2.allow());
  }

  /**
   * Always returns a new ScaleState, never null. When the lookup is null or the gate is off, its
   * fields keep ScaleState's own defaults. Otherwise startingPointEnabled is true only when
   * navi_view_startingpoint equals 1, the distance defaults to 50, and the scale is read as a
   * double defaulting to 18.0 and narrowed to float.
   */
  public static ScaleState getStartingPointConfig()
  {
    ScaleState localScaleState = new ScaleState();
    Feature2 localFeature2 = apolloDelegate.getCachedConfig("map_navi_view_startingpoint1");
    if ((localFeature2 != null) && (localFeature2.allow()))
    {
      localScaleState.startingPointEnabled = 1 == localFeature2.getConfig().getIntParam("navi_view_startingpoint", Integer.valueOf(0));
      localScaleState.startingPointDistance = localFeature2.getConfig().getIntParam("startingpoint_distance", Integer.valueOf(50));
      localScaleState.scale = (float)localFeature2.getConfig().getDoubleParam("startingpoint_scale", Double.valueOf(18.0D));
    }
    return localScaleState;
  }

  /**
   * True only when the gate is on and tips_enable equals exactly 1.
   */
  public static boolean isYawRetrogradeTips()
  {
    int i = 0;
    Feature2 localFeature2 = ConfigManager.getConfig("map_navi_yaw_retrograde");
    if (localFeature2.allow())
      i = ((Integer)localFeature2.getConfig().getParam("tips_enable", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  public static boolean isNewMatchRoute()
  {
    return ConfigManager.getConfig("map_navi_new_match_route").allow();
  }

  /**
   * Returns the raw tips_enable value, 0 when the gate is off. It runs once at class
   * initialization to fill trafficIconSdkEnabledValue, which the GPS toast, voice and interval
   * getters require to equal 1.
   */
  public static int getGpsTipsEnable()
  {
    int i = 0;
    Feature2 feature2 = ConfigManager.getConfig("gray_map_navi_gps_tips");
    if (feature2.allow())
      i = ((Integer)feature2.getConfig().getParam("tips_enable", Integer.valueOf(0))).intValue();
    return i;
  }

  public static String getGpsToastCached()
  {
    return gpsToastContent;
  }

  /**
   * Returns null when the gate is off, when the stored tips value is not 1, or when toast_content
   * is null or "0"; "0" acts as a switch-off value. The tips value is a final field fixed at class
   * initialization, so later changes to tips_enable never reach this check.
   */
  public static String getGpsToastContent()
  {
    Feature2 localFeature2 = ConfigManager.getConfig("gray_map_navi_gps_tips");
    if ((localFeature2.allow()) && (trafficIconSdkEnabledValue == 1))
    {
      String str = (String)localFeature2.getConfig().getParam("toast_content", "手机GPS信号弱，请谨慎驾驶");
      if ((str != null) && (!str.equals("0")))
        return str;
    }
    return null;
  }

  public static String getGpsVoiceCached()
  {
    return gpsVoiceContent;
  }

  /**
   * Same rules as getGpsToastContent, applied to voice_content with its own fallback text. Null
   * means no voice prompt.
   */
  public static String getGpsVoiceContent()
  {
    Feature2 localFeature2 = ConfigManager.getConfig("gray_map_navi_gps_tips");
    if ((localFeature2.allow()) && (trafficIconSdkEnabledValue == 1))
    {
      String str = (String)localFeature2.getConfig().getParam("voice_content", "手机GPS信号弱，位置更新可能延迟，请谨慎驾驶");
      if ((str != null) && (!str.equals("0")))
        return str;
    }
    return null;
  }

  /**
   * Returns 20 when the gate is off, when the stored tips value is not 1, or when time_interval is
   * absent.
   */
  public static int getGpsTimeInterval()
  {
    Feature2 localFeature2 = ConfigManager.getConfig("gray_map_navi_gps_tips");
    int i = 20;
    if ((localFeature2.allow()) && (trafficIconSdkEnabledValue == 1))
      i = ((Integer)localFeature2.getConfig().getParam("time_interval", Integer.valueOf(20))).intValue();
    return i;
  }

  /**
   * Builds a new map on each call. enabled is always present, and the other five keys are added
   * only when the gate is on. With the gate off the result is just {enabled="0"}, one entry; with
   * it on there are six. All values are strings, so callers parse numbers themselves.
   */
  public static HashMap<String, String> getVdrInertialParams()
  {
    HashMap<String, String> localHashMap = new HashMap<>();
    Feature2 localFeature2 = ConfigManager.getConfig("vdrsdk_strategy_inertial");
    String str = "0";
    if (localFeature2.allow())
    {
      str = (String)localFeature2.getConfig().getParam("enabled", "0");
      String str1 = (String)localFeature2.getConfig().getParam("acclimit_for_quit", "50");
      String str2 = (String)localFeature2.getConfig().getParam("android_acc_limit", "70");
      String str3 = (String)localFeature2.getConfig().getParam("cnt_for_quit", "3");
      String str4 = (String)localFeature2.getConfig().getParam("min_speed", "40");
      String str5 = (String)localFeature2.getConfig().getParam("ios_acc_limit", "65");
      localHashMap.put("acclimit_for_quit", str1);
      localHashMap.put("android_acc_limit", str2);
      localHashMap.put("cnt_for_quit", str3);
      localHashMap.put("min_speed", str4);
      localHashMap.put("ios_acc_limit", str5);
    }
    localHashMap.put("enabled", str);
    return localHashMap;
  }

  /**
   * True only when the gate is on and is_enable equals exactly 1.
   */
  public static boolean isSelfDriveYaw()
  {
    int i = 0;
    Feature2 localFeature2 = ConfigManager.getConfig("gray_map_navi_mainsideyaw_selfdrive");
    if (localFeature2.allow())
      i = ((Integer)localFeature2.getConfig().getParam("is_enable", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  public static boolean isSelfDriveYawCached()
  {
    return selfDriveYawEnabled;
  }

  /**
   * The && short-circuits, so vector is read only when the gate is on. The result is true only for
   * exactly 1.
   */
  public static boolean isVectorPic()
  {
    Feature2 localFeature2 = ConfigManager.getConfig("ab_map_navi_pic_shiliang");
    return (localFeature2.allow()) && (((Integer)localFeature2.getConfig().getParam("vector", Integer.valueOf(0))).intValue() == 1);
  }

  public static boolean isZhongyanSwitch()
  {
    return ConfigManager.getConfig("hawaii_zhongyan_switch").allow();
  }

  /**
   * Treats a null from getCachedConfig as off. The result is true only when showMultiRoute equals
   * 1.
   */
  public static boolean isLightChooseRouteMultiRoute()
  {
    int i = 0;
    Feature2 localFeature2 = apolloDelegate.getCachedConfig("map_navi_hmi_light_choose_route");
    if ((localFeature2 != null) && (localFeature2.allow()))
      i = ((Integer)localFeature2.getConfig().getParam("showMultiRoute", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  /**
   * The first element reports whether the gate is on. The second is the distance, which falls back
   * to 100 both when the gate is off and when distance is absent, so callers can use it without
   * checking the first.
   */
  public static Pair<Boolean, Integer> getVdrViewOutJumpDistance()
  {
    Feature2 feature2 = ConfigManager.getConfig("vdr_view_out_jump");
    Integer defaultDistance = 100;
    if (feature2.allow())
    {
      ExperimentConfig localExperimentConfig = feature2.getConfig();
      return new Pair<>(Boolean.TRUE, localExperimentConfig.getParam("distance", defaultDistance));
    }
    return new Pair<>(Boolean.FALSE, defaultDistance);
  }

  public static boolean isRequestRetryDisabled()
  {
    return ConfigManager.getConfig("map_navi_request_retry_disabled").allow();
  }

  /**
   * Shares its key with getResidentialYawTimes, and both treat a null Feature2 as off. The result
   * is true only when is_enable equals 1.
   */
  public static boolean isResidentialYaw()
  {
    int i = 0;
    Feature2 localFeature2 = apolloDelegate.getCachedConfig("gray_map_navi_yaw_residential");
    if ((localFeature2 != null) && (localFeature2.allow()))
      i = ((Integer)localFeature2.getConfig().getParam("is_enable", Integer.valueOf(0))).intValue();
    return i == 1;
  }

  /**
   * Treats a null Feature2 as off and logs the result on every call. It uses apolloDelegate, so
   * the routeParseEnabled initializer depends on the apolloDelegate assignment.
   */
  public static boolean isRouteParseSwitch()
  {
    Feature2 feature2 = apolloDelegate.getCachedConfig("hawaii_route_parse_switch");
    boolean bool = (feature2 != null) && (feature2.allow());
    HWLog.i("changeRouteParseGc", "isAllow =" + bool);
    return bool;
  }

  /**
   * Returns 3 when the lookup is null, when the gate is off, or when times is absent.
   */
  public static int getResidentialYawTimes()
  {
    Feature2 localFeature2 = apolloDelegate.getCachedConfig("gray_map_navi_yaw_residential");
    if ((localFeature2 != null) && (localFeature2.allow()))
      return ((Integer)localFeature2.getConfig().getParam("times", Integer.valueOf(3))).intValue();
    return 3;
  }

  /**
   * True only when getCachedConfig returns a non-null Feature2 whose gate is on.
   */
  public static boolean isSelfDrivingUrl()
  {
    Feature2 feature2 = apolloDelegate.getCachedConfig("hawaii_navi_selfdriving_didiroute_url");
    return (feature2 != null) && (feature2.allow());
  }

  /**
   * The same null-as-off rule as isSelfDrivingUrl, applied to the flp key.
   */
  public static boolean isNavSdkUseFlp()
  {
    Feature2 feature2 = apolloDelegate.getCachedConfig("gray_navi_android_nav_sdk_useflp");
    return (feature2 != null) && (feature2.allow());
  }

  /**
   * Uses getConfig, so unlike the getCachedConfig callers here it does not check for null.
   */
  public static boolean isBestViewBigModeMaxScale()
  {
    return apolloDelegate.getConfig("hawaii_map_bestview_bigmode_calculate_max_scale").allow();
  }

  public static boolean isBestView15AsMinScale()
  {
    return apolloDelegate.getConfig("map_navi_bestview_15_as_min_scale").allow();
  }

  public static boolean isAccidentBubbleShow()
  {
    return ConfigManager.getConfig("hawaii_accident_bubble_show").allow();
  }

  /**
   * Always returns a two-element array with non-null entries. It holds empty strings when the gate
   * is off, and the built-in lines when the gate is on but a parameter is absent.
   */
  public static String[] getAccidentBubbleLines()
  {
    Feature2 feature2 = ConfigManager.getConfig("hawaii_accident_bubble_show");
    String[] arrayOfString = new String[2];
    if (feature2.allow())
    {
      arrayOfString[0] = ((String)feature2.getConfig().getParam("bubble_default_line1", "前方发生"));
      arrayOfString[1] = ((String)feature2.getConfig().getParam("bubble_default_line2", "交通事故"));
      return arrayOfString;
    }
    arrayOfString[0] = "";
    arrayOfString[1] = "";
    return arrayOfString;
  }

  /**
   * Creates a new object on each call. With the gate off the field defaults stay false and 500;
   * with it on, enabled is true and distance falls back to the same 500, so the interval is 500
   * whenever it is not configured.
   */
  public static BlueBubbleConfig loadBlueBubbleConfig()
  {
    BlueBubbleConfig localBlueBubbleConfig = new BlueBubbleConfig();
    Feature2 feature2 = ConfigManager.getConfig("hawaii_blue_bubble_show_distance_interval");
    if (feature2.allow())
    {
      localBlueBubbleConfig.enabled = true;
      localBlueBubbleConfig.distanceInterval = ((Integer)feature2.getConfig().getParam("distance", Integer.valueOf(500))).intValue();
    }
    return localBlueBubbleConfig;
  }

  /**
   * The field defaults match the gate-off result of loadBlueBubbleConfig. A new instance built
   * directly reads as disabled with a 500 interval.
   */
  public static class BlueBubbleConfig
  {
    public boolean enabled = false;
    public int distanceInterval = 500;
  }
}
