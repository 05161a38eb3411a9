/*
 * Defines the contract of a location engine. It has setters for identity, cache directory, scene
 * and accuracy mode, and per-source enables for GPS, Wi-Fi, cell and sensor. It also has queries
 * for engine state and the last result, and calls to request, cancel, pause and resume locating.
 * The request and cancel methods report failure through an int error code.
 */
package com.fenrano.api;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrano.api.geocoder.RegeocodeResult;

import java.io.File;

/**
 * <pre>
 *     desc   : 定位引擎
 * </pre>
 */
public interface LocationEngine {

    /**
     * 设置应用标号
     * @param appId 应用标号
     */
    void setAppId(String appId);

    void setAppKey(String appKey);

    String getAppName();

    void setUid(String uid);

    void setPackageName(String packageName);

    /**
     * 设置缓存文件目录
     */
    void setCacheDir(File cacheDir);

    /**
     * 设置定位策略
     */
    void setSceneMode(int locationMode);

    /**
     * Takes a plain Object, so the interface places no type rule on the target.
     */
    void setCallbackTarget(Object callbackTarget);

    void setGpsEnabled(boolean gpsEnabled);

    void setWifiEnabled(boolean wifiEnabled);

    void setCellEnabled(boolean cellEnabled);

    void setSensorEnabled(boolean sensorEnabled);

    void setProcessName(String processName);

    /**
     * Takes a boolean under the parameter name flpAllSceneDelayTime; getFlpAllSceneDelayTime
     * returns an int, so the two do not form a setter and getter pair.
     */
    void setBackgroundEnabled(boolean flpAllSceneDelayTime);

    int getFlpAllSceneDelayTime();

    String getVersion();

    /**
     * Both arguments are annotated non-null; the coordinate type is passed as a string alongside
     * the result.
     */
    void setRegeocodeResult(@NonNull RegeocodeResult regeocodeResult,@NonNull String coordinateType);


    /**
     * @param accuracyMode 精度模式
     */
    void setAccuracyMode(LocationConfig.AccuracyMode accuracyMode);

    /**
     * @param policy 权限策略
     */
    void setPermissionPolicy(LocationConfig.PermissionPolicy policy);

    /**
     * 清除缓存
     */
    void clearCache();

    boolean isLowConfidenceStatusNow();

    boolean isNetworkAvailable();

    boolean isDebugMode();

    boolean isBackgroundEnabled();

    boolean isCellEnabled();

    boolean isSensorEnabled();

    String getBuildVersion();

    /**
     * 获取最后一次定位结果
     * @return 定位结果
     */
    DidiLocation getLastLocation();

    /**
     * 获取逆地址编码结果
     * @return 逆地址编码结果
     */
    @Nullable
    RegeocodeResult getRegeocodeResult();

    int getLocationStatus();

    int getNetworkType();

    int getLocationMode();


    String getCityCode();

    /**
     * 获取定位配置
     * @return 定位配置
     */
    LocationRequest getLocationOptions();

    /**
     * 请求定位
     * @return 错误码
     */
    int requestLocationWithOptions(LocationCallback locationRequest, LocationRequest locationOptions);

    /**
     * 请求定位
     * @param token 标签
     * @return 错误码
     */
    int requestLocationWithTag(LocationCallback locationRequest, String token);

    /**
     * 请求定位
     * @return 错误码
     */
    int requestLocation(LocationCallback locationRequest);

    /**
     * 取消定位
     * @param token 标签
     * @return 错误码
     */
    int cancelRequest(LocationCallback locationRequest, String token);

    /**
     * Takes a LocationScene, not the LocationCallback used by the request and cancel methods.
     */
    void setLocationCallback(LocationScene scene);

    boolean isLocating();

    boolean isRunning();

    /**
     * 暂停定位
     */
    void pauseLocation();

    /**
     * 恢复定位
     */
    void resumeLocation();

    /**
     * May return null according to its annotation; the provider name itself must not be null.
     */
    @Nullable
    Location getLocationByProvider(@NonNull String provider);

}
