/*
 * Keeps the driver's map and navigation settings in one private SharedPreferences file, or in a
 * separate file per business type, and falls back to a fixed default for any key that was never
 * written. Most settings are a getter and setter pair on a string key; setters write through the
 * one shared Editor and most flush with the apply-or-commit helper. Whole settings snapshots are
 * stored as Base64 text of a Java-serialized MapSettingData under a key the caller picks. Server
 * replies are turned into snapshots by conInfoToSettingData, which maps server codes onto the
 * local constants, and getDefaultMapSettingData builds a snapshot from the single keys.
 * updateConfVersion reads a stored snapshot, changes it and writes it back.
 */
package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pb.ConfInfo;
import com.didi.map.setting.sdk.business.pb.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 地图SDK本地配置保存信息
 */
@SuppressWarnings({"ObjectAllocationInLoop", "OverlyComplexMethod", "OverlyLongMethod"})
public final class MapSettingPreferences {

    // Name of the default prefs file; the two-argument constructor appends "biz" and the type, so
    // type 101 opens "map_setting_driver_configbiz101".
    public static final String PJ_NAME = "map_setting_driver_config";

    /**
     * 根据地图配置接口所需的调用存储的配置字段
     */

    public static final String MAP_NAV_AUDIO_FOCUS_STYLE = "map_setting_audio_focus_style";
    public static final String MAP_NAV_PLAY_TTS_WHEN_CALL = "map_setting_play_tts_when_call";
    public static final String MAP_NAV_EXPLOREWAY = "map_setting_exploreWay";//是否避让拥堵路段
    public static final String MAP_NAV_RECORD_LOCATION = "map_setting_record_location";//是否记录定位

    public static final String MAP_NIGHT_MODE = "map_setting_night_mode";
    public static final String MAP_NAVIGATION_VOICE = "map_setting_navigation_voice";
    public static final String MAP_NAVIGATION_DIRECTION = "map_setting_navigation_direction";
    public static final String MAP_ROUTE_TRAFFIC_NEW = "map_setting_route_traffic_new";

    public static final String MAP_NAV_DRIVER_ID = "map_setting_driver_id";
    public static final String MAP_NAV_SELECTED_NO_REMEMBER = "map_setting_nav_selected_no_remember";
    public static final String MAP_NAV_SELECTED = "map_setting_nav_selected";

    public static final String MAP_NAV_PATHPREFERENCE = "map_setting_exploreWay";

    public static final String MAP_ROUTE_GUIDE_LINE = "map_setting_route_guide_line";

    public static final String MAP_NAV_LAST_TIME = "last_time";
    public static final String MAP_NAV_LAST_FORCE_TIME = "last_force_time";
    public static final String MAP_NAV_FORCE_COUNT = "force_count";
    public static final String MAP_DRIVER_LAST_VERSION = "last_version";
    public static final String MAP_DRIVER_CURRENT_VERSION = "current_version";
    public static final String MAP_DRIVER_LAST_FORCE_VERSION = "last_force_version";
    public static final String MAP_NAV_AUTO_MOCK = "map_setting_auto_mock";
    public static final String MAP_NAV_VOICEASSIST = "map_setting_voiceAssist";

    public static final String MAP_NAV_MJO_NAVI = "map_setting_mjo_navi";

    // Local values stored under MAP_NAVIGATION_DIRECTION; getDirectionByServer maps the server's
    // codes onto these, and FOLLOW is the default when the key is missing.
    public static final int MAP_NAVIGATION_DIRECTION_FOLLOW = 1;
    public static final int MAP_NAVIGATION_DIRECTION_NORTH = 2;

    // Local night-mode values; server codes are shifted by getNightModeByServer, so server 1 is
    // stored as 2 and server 2 as 3.
    public static final int MAP_NIGHT_MODE_AUTO = 1;
    public static final int MAP_NIGHT_MODE_ALL_DAY = 2;
    public static final int MAP_NIGHT_MODE_ALL_NIGHT = 3;

    /**
     * 语音播报类型
     */
    public static final String NAV_TTS_BROADCAST_TYPE = "nav_tts_broadcast_type";

    /**
     * 默认播报类型
     */
    public static final int NAV_TTS_BROADCAST_TYPE_DETAIL = 0;
    /**
     * 简洁
     */
    public static final int NAV_TTS_BROADCAST_TYPE_BRIEF = 1;
    public static final int NAV_TTS_BROADCAST_TYPE_BRIEF_NEW = 2;
    /**
     * 很简洁
     */
    public static final int NAV_TTS_BROADCAST_TYPE_VERY_BRIEF = 3;

    /**
     * 静音
     */
    public static final int NAV_TTS_BROADCAST_TYPE_MUTE = 2;

    public static final String MAP_NAV_WINDOW_SHOW = "map_setting_window_show";

    //屏幕方向
    public static final String MAP_NAV_SCREEN_ORIENTATION = "map_setting_screen_orientation";
    // Values stored under MAP_NAV_SCREEN_ORIENTATION; SENSOR is what getScreenOrientation returns
    // when nothing has been stored.
    public static final int MAP_SCREEN_ORIENTATION_SENSOR = 1;
    public static final int MAP_SCREEN_ORIENTATION_PORTRAIT = 2;
    public static final int MAP_SCREEN_ORIENTATION_LANDSCAPE = 3;

    public static final String MAP_NAV_BUSINESS_ID = "map_setting_business_id";
    // The order's detail path and its order id are written with a synchronous commit and are
    // removed together by clearNavPathForOrder.
    public static final String MAP_NAV_DETAIL_PATH = "nav_detail_path";
    public static final String MAP_NAV_DETAIL_PATH_ORDER_ID = "nav_detail_path_id";

    public static final String MAP_OPEN_NAV = "map_setting_open_nav";
    public static final String MAP_OPEN_SEND_NAV = "map_setting_open_send_nav";

    // This class only ever sets the flag to true; only clearAllSettings removes it.
    public static final String FLAG_CLOSE_AUTO_FULL_NAV_BY_USER = "flag_CLOSE_auto_full_nav_by_user";

    public static final int LIST_CAPACITY = 5;

    public static final int TYPE_BUSINESS_LOW_CAR = 101;
    public static final int TYPE_BUSINESS_HIGH_CAR = 102;
    /**
     * 保持最新状态，手机本机缓存
     */
    public final SharedPreferences mPref;

    // One Editor is reused for every write, so a put that has not yet been flushed is carried
    // along by the next apply or commit from any method.
    public final SharedPreferences.Editor mEditor;

    // Opens the default settings file in private mode and creates the shared editor once; only the
    // prefs and editor are kept, not the context.
    public MapSettingPreferences(Context context) {
        mPref = context.getApplicationContext().getSharedPreferences(
                PJ_NAME, Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    // Same as the one-argument form, but each type gets its own file, so settings for different
    // business types never share keys.
    public MapSettingPreferences(Context context, int type) {
        mPref = context.getApplicationContext().getSharedPreferences(
                PJ_NAME + "biz" + type,Context.MODE_PRIVATE);
        mEditor = mPref.edit();
    }

    // apply, available from API 9, updates memory at once and writes to disk in the background; on
    // older devices the blocking commit is the only choice.
    private void commit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {//android2.3
            mEditor.apply();
        } else {
            mEditor.commit();
        }
    }

    /**
     * 导航播报声音焦点策略
     */
    public int getAudioFocusStyle() {
        // Returns 0 when the key was never written or the prefs are null.
        int ls = 0;
        if (mPref != null) {
            ls = mPref.getInt(MAP_NAV_AUDIO_FOCUS_STYLE, 0);
        }
        return ls;
    }

    public void setAudioFocusStyle(int audioFocusStyle) {
        if (mEditor != null) {
            mEditor.putInt(MAP_NAV_AUDIO_FOCUS_STYLE, audioFocusStyle);
            commit();
        }
    }


    // Returns false unless the setter has stored true.
    public boolean getIsPlayTtsWhenCall() {
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_NAV_PLAY_TTS_WHEN_CALL, false);
        }
        return lb;
    }

    public void setIsPlayTtsWhenCall(boolean statusInt) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_NAV_PLAY_TTS_WHEN_CALL, statusInt);
            commit();
        }
    }


    /**
     * 是否避让拥堵路段
     */
    public boolean getExploreWay() {

        // The false here is only the answer when mPref is null; an absent key reads as true.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_NAV_EXPLOREWAY, true);
        }

        return lb;
    }

    public void setExploreway(boolean way) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_NAV_EXPLOREWAY, way);
            commit();
        }
    }

    public int getPathPreference() {
        int ls = 0;
        if (mPref != null) {
            ls = mPref.getInt(MAP_NAV_PATHPREFERENCE, 0);
        }
        return ls;
    }

    public void setPathPreference(int pathPreference){
        if (mEditor != null) {
            mEditor.putInt(MAP_NAV_PATHPREFERENCE, pathPreference );
            commit();
        }
    }


    
    /**
     * 获取司机端最新配置
     */
    public int getMapNightMode() {

        // Starts at AUTO so that a null mPref and a missing key both give AUTO.
        int ls = MAP_NIGHT_MODE_AUTO;
        if (mPref != null) {
            ls = mPref.getInt(MAP_NIGHT_MODE, MAP_NIGHT_MODE_AUTO);
        }

        return ls;
    }

    /**
     * 设置司机端最新配置
     */
    public void setMapNightMode(final int statusInt) {
        if (mEditor != null) {
            mEditor.putInt(MAP_NIGHT_MODE, statusInt);
            commit();
        }
    }

    /**
     * 获取司机端最新配置
     */
    public boolean getNavVoice() {

        // An absent key reads as true, so voice is on until set otherwise.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_NAVIGATION_VOICE, true);
        }

        return lb;
    }

    /**
     * 设置司机端最新配置
     */
    public void setNavVoice(final boolean statusBool) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_NAVIGATION_VOICE, statusBool);
            commit();
        }
    }

    /**
     * 获取司机端最新配置
     */
    public int getNavigationDirection() {
        // Returns FOLLOW when the key is missing or mPref is null.
        int ls = MAP_NAVIGATION_DIRECTION_FOLLOW;
        if (mPref != null) {
            ls = mPref.getInt(MAP_NAVIGATION_DIRECTION,
                    MAP_NAVIGATION_DIRECTION_FOLLOW);
        }

        return ls;
    }

    /**
     * 设置司机端最新配置
     */
    public void setNavigationDirection(final int statusInt) {
        if (mEditor != null) {
            mEditor.putInt(MAP_NAVIGATION_DIRECTION, statusInt);
            commit();
        }
    }

    /**
     * 获取司机端最新配置
     *
     * @return 是否打开路况
     */
    public boolean getOpenRouteTraffic() {

        // Traffic reads as shown (true) until false is stored.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_ROUTE_TRAFFIC_NEW, true);
        }

        return lb;
    }

    /**
     * 设置司机端最新配置
     */
    public void setOpenRouteTraffic(final boolean statusBool) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_ROUTE_TRAFFIC_NEW, statusBool);
            commit();
        }
    }

    /**
     * 选中的导航类型
     */
    public String getNavSelectedPath() {

        // Returns "" when unset; getNavSelectedByType also gives "" for unknown server codes, so
        // both cases look the same to callers.
        String ls = "";
        if (mPref != null) {
            ls = mPref.getString(MAP_NAV_SELECTED, "");
        }
        return ls;
    }

    public void setNavSelectedPath(final String path) {
        if (mEditor != null) {
            mEditor.putString(MAP_NAV_SELECTED, path);
            commit();
        }

    }

    // Calls the editor's commit directly, which writes to disk before returning, instead of the
    // apply path used by most setters.
    public void setNavPathForOrder(final String detailPath) {
        if (mEditor != null) {
            mEditor.putString(MAP_NAV_DETAIL_PATH, detailPath);
            mEditor.commit();
        }
    }

    // Returns "" when no path is stored or after clearNavPathForOrder.
    public String getNavPathForOrder() {
        String ls = "";
        if (mPref != null) {
            ls = mPref.getString(MAP_NAV_DETAIL_PATH, "");
        }

        return ls;
    }

    // Also flushed with a blocking commit, like setNavPathForOrder.
    public void setNavPathOrderId(final String detailPathOrderId) {
        if (mEditor != null) {
            mEditor.putString(MAP_NAV_DETAIL_PATH_ORDER_ID, detailPathOrderId);
            mEditor.commit();
        }
    }

    public String getNavPathOrderId() {
        String ls = "";
        if (mPref != null) {
            ls = mPref.getString(MAP_NAV_DETAIL_PATH_ORDER_ID, "");
        }

        return ls;
    }

    // Both keys are removed before one flush, so the path and its order id disappear together.
    public void clearNavPathForOrder() {
        if (mEditor != null) {
            mEditor.remove(MAP_NAV_DETAIL_PATH);
            mEditor.remove(MAP_NAV_DETAIL_PATH_ORDER_ID);
            commit();
        }
    }

    // Reads the Base64 text under id, decodes it and deserializes one MapSettingData; a missing or
    // empty value, bad Base64, a failed read or an object of another class all yield null.
    public MapSettingData getSettingData(String id) {
        MapSettingData mapSettingData = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            String texts = mPref.getString(id, "");
            // Early return for a missing key; the finally block still runs but both streams are
            // still null.
            if(TextUtils.isEmpty(texts)){
                return null;
            }
            // Base64.decode throws IllegalArgumentException on malformed text; the Throwable catch
            // below turns that into a null result.
            byte[] buffer = Base64.decode(texts, Base64.DEFAULT);
            if (buffer != null) {
                bais = new ByteArrayInputStream(buffer);
                ois = new ObjectInputStream(bais);
                // A stored object of another class throws ClassCastException here, which is
                // caught, and null is returned.
                mapSettingData = (MapSettingData) ois.readObject();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mapSettingData;
    }

    // Marks the stored snapshot as uploaded with the given version and writes it back; when no
    // snapshot exists, localSettingData is null and updateStringData stores nothing.
    public void updateConfVersion(String baseMapSettingDataCacheKey, long confVersion) {
        MapSettingData localSettingData = getSettingData(baseMapSettingDataCacheKey);
        if (localSettingData != null) {
            localSettingData.confVersion = confVersion;
            localSettingData.isUploadSuccess = true;
        }
        updateStringData(baseMapSettingDataCacheKey, localSettingData);
    }

    // Converts the reply's ConfInfo with the reply's version and stores it; if confInfo is null,
    // conInfoToSettingData returns null and nothing is written.
    public void updateStringData(String id, Response response) {
        if (response != null) {
            updateStringData(id, conInfoToSettingData(response.confInfo, response.confVersion.longValue()));
        }
    }

    // Serializes the snapshot with ObjectOutputStream, Base64-encodes the bytes and stores the
    // text under id with a blocking commit; a null snapshot is ignored.
    public void updateStringData(String id, MapSettingData mapSettingData) {
        if (mapSettingData == null) {
            return;
        }

        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        // If MapSettingData were not Serializable, writeObject would throw
        // NotSerializableException, an IOException, so it is caught and nothing is stored.
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(mapSettingData);
            mEditor.putString(id,
                    Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            mEditor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Builds a snapshot from the single stored keys, each with its own default; confVersion and
    // isUploadSuccess are not set here.
    public MapSettingData getDefaultMapSettingData() {
        MapSettingData mapSettingData = new MapSettingData();
        mapSettingData.naviType = getNavSelectedPath();//选中的导航类型
        mapSettingData.autoNav = getDefaultOpenNavigation();// 默认自动导航
        mapSettingData.tripAutoNav = getDefaultOpenSendNavigation();// 带货自动导航
        mapSettingData.nightMode = getMapNightMode();// 获取地图夜间模式 ,
        mapSettingData.viewModel = getNavigationDirection();// 获取导航视图模式
        mapSettingData.traffic = getOpenRouteTraffic();// 获取路况设置
        mapSettingData.dstGuideLine = getOpenGuideLine();// 获取终点引导线
        mapSettingData.broadCast = getNavVoice();// 获取播报设置
        // Set to true here in every case; no key stores this setting.
        mapSettingData.lightColumn = true ;//光柱
        mapSettingData.mjoNavi = getMjoNavi();// 获取multijob自动导航
        mapSettingData.voiceAssist = getVoiceAssist();// 获取声音辅助功能
        mapSettingData.exploreWay = getExploreWay();//是否避让拥堵路段
        mapSettingData.pathPreference = getPathPreference();//导航规划
        mapSettingData.audioFocusStyle = getAudioFocusStyle();//获取导航播报声音焦点策略
        mapSettingData.isPlayTtsWhenCall = getIsPlayTtsWhenCall();//通话时播报语音
        mapSettingData.recordLocation = getRecordLocation();
        mapSettingData.screenOrientation = getScreenOrientation();
        return mapSettingData;
    }


    /**
     * @return 是否默认自动导航
     */
    public boolean getDefaultOpenNavigation() {
        // Returns false until setDefaultOpenNavigation stores true.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_OPEN_NAV, false);
        }
        return lb;
    }

    public void setDefaultOpenNavigation(final boolean statusBool) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_OPEN_NAV, statusBool);
            commit();
        }
    }

    // Read from MAP_OPEN_SEND_NAV and false when absent; getDefaultMapSettingData puts it in
    // tripAutoNav.
    public boolean getDefaultOpenSendNavigation() {
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_OPEN_SEND_NAV, false);
        }
        return lb;
    }

    public void setDefaultOpenSendNavigation(final boolean b) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_OPEN_SEND_NAV, b);
            commit();
        }
    }

    /**
     * @return 是否打开终点引导线
     */
    public boolean getOpenGuideLine() {
        // Guide line is off (false) until set.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_ROUTE_GUIDE_LINE, false);
        }
        return lb;
    }

    /**
     * 设置司机端最新配置
     */
    public void setOpenGuideLine(final boolean statusBool) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_ROUTE_GUIDE_LINE, statusBool);
            commit();
        }
    }

    /**
     * 服务端配置转换为本地设置
     */
    public MapSettingData conInfoToSettingData(ConfInfo confInfo, long confVersion) {

        // Returns null for null confInfo; otherwise copies booleans straight across and passes the
        // enum codes through the mapping helpers, so stored values use local numbering.
        if (confInfo != null) {
            MapSettingData data = new MapSettingData();
            // Server code becomes the stored string form, e.g. 1 becomes "local".
            data.naviType = getNavSelectedByType(confInfo.naviType.getValue());
            data.autoNav = confInfo.autoNavi;
            data.tripAutoNav = confInfo.tripAutoNavi;
            data.nightMode = getNightModeByServer(confInfo.nightmode.getValue());
            data.viewModel = getDirectionByServer(confInfo.viewMode.getValue());
            data.traffic = confInfo.traffic;
            data.dstGuideLine = confInfo.dstGuideLine;
            data.broadCast = confInfo.broadcast;
            data.lightColumn = confInfo.lightColumn;
            data.mjoNavi = confInfo.mjoNavi;
            data.voiceAssist = confInfo.voiceAssist;
            // exploreWay is a nullable Boolean here; null becomes false, while the local getter
            // defaults to true.
            data.exploreWay = confInfo.exploreWay == null ? false : confInfo.exploreWay;
            // The raw musicControl code is stored as the focus style without mapping.
            data.audioFocusStyle = confInfo.musicControl.getValue();
            data.isPlayTtsWhenCall = confInfo.voiceByPhone;
            data.pathPreference = confInfo.pathPreferences;
            data.recordLocation = confInfo.recordLocation;
            // screenOrientation is not copied from ConfInfo; confVersion comes from the caller.
            data.confVersion = confVersion;

            return data;
        }
        return null;
    }


    // Maps server code 1 to "local" and codes 2 to 5 to fixed app package names; any other code
    // gives "".
    private String getNavSelectedByType(final int type) {
        String ls = "";
        switch (type) {
            case 1:
                ls = "local";
                break;
            case 2:
                ls = "com.autonavi.minimap";
                break;
            case 3:
                ls = "com.autonavi.xmgd.navigator";
                break;
            case 4:
                ls = "com.baidu.BaiduMap";
                break;
            case 5:
                ls = "com.baidu.navi";
                break;
            default:
                break;
        }
        return ls;
    }

    // Server 1 becomes ALL_DAY (2) and server 2 becomes ALL_NIGHT (3); any other code, such as 0,
    // falls to AUTO (1).
    private int getNightModeByServer(final int sever) {

        int ls = MAP_NIGHT_MODE_AUTO ;
        switch (sever) {
            case 1:
                ls = MAP_NIGHT_MODE_ALL_DAY;
                break;
            case 2:
                ls = MAP_NIGHT_MODE_ALL_NIGHT;
                break;
            default:
                break;
        }
        return ls;
    }

    // Server 0 becomes NORTH (2) and 1 becomes FOLLOW (1); unknown codes keep FOLLOW.
    private int getDirectionByServer(final int sever) {
        int ls = MAP_NAVIGATION_DIRECTION_FOLLOW;
        switch (sever) {
            case 0:// 正北朝上
                ls = MAP_NAVIGATION_DIRECTION_NORTH;
                break;
            case 1://车头朝上
                ls = MAP_NAVIGATION_DIRECTION_FOLLOW;
                break;
            default:
                break;
        }
        return ls;
    }

    // Reads as true when absent.
    public boolean getMjoNavi() {
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_NAV_MJO_NAVI, true);
        }
        return lb;
    }

    public void setMjoNavi(boolean mjoNavi) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_NAV_MJO_NAVI, mjoNavi);
            commit();
        }
    }

    /**
     * @return 清除所有数据
     */
    public boolean clearAllSettings() {
        // Removes every key in this file, snapshots included; the result is true whenever an
        // editor exists and says nothing about whether the background write succeeded.
        boolean lb = false;
        if (mEditor != null) {
            mEditor.clear();
            commit();
            lb = true;
        }
        return lb;
    }

    /**
     * 获取窗口展示的windowShow状态
     */
    public boolean getWindowShow() {
        // Returns false when the key is absent.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_NAV_WINDOW_SHOW, false);
        }
        return lb;
    }

    /**
     * 设置窗口展示的windowShow状态
     */
    public void setWindowShow(boolean windowShow) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_NAV_WINDOW_SHOW, windowShow);
            commit();
        }
    }

    /**
     * 获取是否记录定位
     */
    public boolean getRecordLocation() {
        // Location recording reads as on (true) until false is stored.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_NAV_RECORD_LOCATION, true);
        }
        return lb;
    }

    /**
     * 设置是否记录定位
     */
    public void setRecordLocation(boolean record) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_NAV_RECORD_LOCATION, record);
            commit();
        }
    }

    /**
    * 获取自动mock的状态
     */
    public boolean getAutoMock() {
        // Returns false until setAutoMock stores true.
        boolean isAutoMock = false;
        if (mPref != null) {
            isAutoMock = mPref.getBoolean(MAP_NAV_AUTO_MOCK, false);
        }

        return isAutoMock;
    }

    public void setAutoMock(boolean isAutoMock) {
        if (mEditor != null) {
            mEditor.putBoolean(MAP_NAV_AUTO_MOCK, isAutoMock);
            commit();
        }
    }

    /**
     * 是否打开语音助手风格
     */
    public boolean getVoiceAssist() {

        // An absent key reads as true.
        boolean lb = false;
        if (mPref != null) {
            lb = mPref.getBoolean(MAP_NAV_VOICEASSIST, true);
        }
        return lb;
    }


    public int getScreenOrientation() {
        // The current value of ls is used as the default, so an absent key gives SENSOR.
        int ls = MAP_SCREEN_ORIENTATION_SENSOR;
        if (mPref != null) {
            ls = mPref.getInt(MAP_NAV_SCREEN_ORIENTATION, ls);
        }
        return ls;
    }

    public void setScreenOrientation(int statusInt) {
        if (mEditor != null) {
            mEditor.putInt(MAP_NAV_SCREEN_ORIENTATION, statusInt);
            commit();
        }
    }

    // Returns true only after setFlagCloseAutoFullNavByUser has run and the file was not cleared
    // since.
    public boolean getFlagCloseAutoFullNavByUser() {
        boolean flag = false;
        if (mPref != null) {
            flag = mPref.getBoolean(FLAG_CLOSE_AUTO_FULL_NAV_BY_USER, false);
        }
        return flag;
    }

    /**
     * 将用户关闭自动全程导航的标记置为true
     */
    public void setFlagCloseAutoFullNavByUser() {
        // There is no path here that stores false; the flag goes back to false only through
        // clearAllSettings.
        if (mEditor != null) {
            mEditor.putBoolean(FLAG_CLOSE_AUTO_FULL_NAV_BY_USER, true);
            commit();
        }
    }

    /**
     * 设置播报类型
     */

    public boolean setTTSBroadcastType(int type) {
        // Returns true once the value is queued; false only when there is no editor.
        if (mEditor != null) {
            mEditor.putInt(NAV_TTS_BROADCAST_TYPE, type);
            commit();
            return true;
        }
        return false;
    }

    /**
     * 获取播报类型
     */

    public int getTTSBroadcastType() {
        // Returns DETAIL (0) when prefs are missing or the key was never set.
        if (mPref == null) {
            return NAV_TTS_BROADCAST_TYPE_DETAIL;
        }
        return mPref.getInt(NAV_TTS_BROADCAST_TYPE,
                NAV_TTS_BROADCAST_TYPE_DETAIL);
    }

    // The key is the base key with the username appended, e.g. user "abc" gives
    // "nav_tts_broadcast_typeabc"; string concatenation turns a null username into "null".
    public boolean setTTSBroadcastTypeWithId(int type, String username) {
        if (mEditor != null) {
            mEditor.putInt(NAV_TTS_BROADCAST_TYPE + username, type);
            commit();
            return true;
        }
        return false;
    }

    // Reads only the per-user key; a user with no stored value gets DETAIL (0), not the value
    // stored under the base key.
    public int getTTSBroadcastTypeWithId(String username) {
        if (mPref == null) {
            return NAV_TTS_BROADCAST_TYPE_DETAIL;
        }
        return mPref.getInt(NAV_TTS_BROADCAST_TYPE + username,
                NAV_TTS_BROADCAST_TYPE_DETAIL);
    }
}
