/*
 * Holds one location fix in public fields and builds it from several inputs: merged wifi/cell
 * records, Android Location objects (bare or wrapped with a local timestamp), cached bluetooth
 * points and DLocation results that carry VDR data. Each static factory fills a fresh instance. It
 * may convert WGS84 coordinates to GCJ02 through CoordTransform, records the resulting frame in
 * coordinateType, and chooses time, provider and source by its own rules. The extra Bundle carries
 * side data between methods: fromMergedLocation writes the wifi keys that toDidiWifiLocation
 * reads, and fromDLocation writes the FLP confidence that toString prints. copyOf and
 * withCoordinates assign the extra Bundle and the raw Location by reference, so copies share them
 * with their source.
 */
package com.fenrano.api;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation;

import java.io.Serializable;

/**
 * 定位结果
 */
public class DidiLocation implements Serializable {

    /**
     * 来源为GPS定位
     */
    public static final String GPS_PROVIDER = "gps";
    /**
     * 来源为didi wifi定位
     */
    public static final String DIDI_WIFI_PROVIDER = "didi_wifi";
    /**
     * 来源为didi cell定位
     */
    public static final String DIDI_CELL_PROVIDER = "didi_cell";
    /**
     * 来源为nlp定位
     */
    public static final String NLP_NETWORK_PROVIDER = "nlp_network";
    public static final String TENCENT_NETWORK_PROVIDER = "tencent_network";
    public static final String GPS_SUB_TYPE = "gps";
    public static final String VDR_SUB_TYPE = "vdr";
    public static final String FLP_SUB_TYPE = "flp";
    public static final String NLP_SUB_TYPE = "nlp";
    public static final String INERTIAL_SUB_TYPE = "inertial";
    public static final String BLUETOOTH_GPS_SUB_TYPE = "bluetooth-gps";
    public static final String BLUETOOTH_FLP_SUB_TYPE = "bluetooth-flp";
    public static final int STATUS_5 = 5;
    public static final int STRATEGY_512 = 512;
    public static final int STRATEGY_768 = 768;
    public static final int STRATEGY_1024 = 1024;
    public static final int STRATEGY_1280 = 1280;
    public static final int STRATEGY_1536 = 1536;
    public static final String WIFI_RE_TYPE_KEY = "EXTRA_KEY_WIFI_RE_TYPE";
    public static final String WIFI_CONFLUENCE_KEY = "EXTRA_KEY_WIFI_CONFLUENCE";
    public static final String FIX_SATELLITE_NUM_KEY = "EXTRA_KEY_FIX_LOC_SATELLITE_NUM";
    public static final String GPS_SIGNAL_LEVEL_KEY = "EXTRA_KEY_GPS_SIGNAL_LEVEL";
    public static final String FLP_STRATEGY_KEY = "EXTRA_KEY_FLP_STRATEGY";
    public static final String SIMPLIFIED_FLP_STRATEGY_KEY = "EXTRA_KEY_SIMPLIFIED_FLP_STRATEGY";
    public static final String FLP_VDR_BEARING_KEY = "EXTRA_KEY_FLP_VDR_BEARING";
    public static final String FLP_VDR_BEARING_CONFIDENCE_KEY = "EXTRA_KEY_FLP_VDR_BEARING_CONFIDENCE";
    public static final String FLP_STATIC_STATUS_KEY = "EXTRA_KEY_FLP_STATIC_STATUS";
    public static final String FLP_VDR_CONFIDENCE_4USE_KEY = "com.didichuxing.bigdata.dp.locsdk.DIDILocation.EXTRA_KEY_FLP_VDR_CONFIDENCE_4USE";
    public static final String USE_NTP_TIMESTAMP_KEY = "com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_USE_NTP_TIMESTAMP";
    public static final String RECV_GPS_TICK_KEY = "com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_RECV_GPS_TICK";
    public static final String STRATEGY_FLAGS_KEY = "com.didichuxing.bigdata.dp.locsdk.EXTRA_KEY_STRATEGY_FLAGS";
    public static final String CELL_TYPE_NAME = "cell";
    public static final String WIFI_TYPE_NAME = "wifi";
    public static final String GPS_TYPE_NAME = "gps";
    public static final int TYPE_CELL = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_GPS = 2;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_BIT_16 = 16;
    public static final int FLAG_BIT_32 = 32;
    public static final int FLAG_BIT_64 = 64;
    public static final int SCENE_NONE = 0;
    public static final int FLAG_BIT_256 = 256;
    public static final int STATUS_UNKNOWN = -1;
    public static final String GPS_SOURCE = LocationSource2.gps.toString();
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    /**
     * The flp source names join the LocationSource2 flp constant's text with a hyphen and a
     * sub-type suffix that matches one of the *_SUB_TYPE strings above.
     */
    public static final String FLP_GPS_SOURCE = LocationSource2.flp + "-gps";
    public static final String DIDI_WIFI_SOURCE = LocationSource2.didiwifi.toString();
    public static final String DIDI_CELL_SOURCE = LocationSource2.didicell.toString();
    public static final String FLP_NLP_SOURCE = LocationSource2.flp + "-nlp";
    public static final String FLP_FLP_SOURCE = LocationSource2.flp + "-flp";
    public static final String FLP_VDR_SOURCE = LocationSource2.flp + "-vdr";
    public static final String FLP_INERTIAL_SOURCE = LocationSource2.flp + "-inertial";
    public static final String FLP_BLUETOOTH_GPS_SOURCE = LocationSource2.flp + "-bluetooth-gps";
    public static final String FLP_BLUETOOTH_FLP_SOURCE = LocationSource2.flp + "-bluetooth-flp";
    public static final String NLP_SOURCE = LocationSource2.nlp.toString();
    public static final String TENCENT_SOURCE = LocationSource2.tencent.toString();
    public static final String GOOGLE_FLP_SOURCE = LocationSource2.googleflp.toString();
    /**
     * 来源为蓝牙GPS
     */
    public static final String BLUETOOTH_GPS_SOURCE = LocationSource2.bluetoothgps.toString();
    /**
     * 来源为蓝牙轨迹外扩
     */
    public static final String BLUETOOTH_CALCULATOR_SOURCE = LocationSource2.bluetoothcalculator.toString();
    /**
     * 表示属性，纬度坐标
     */
    public double latitude;
    /**
     * 表示属性，经度坐标
     */
    public double longitude;
    /**
     * 表示属性，时间戳
     */
    public long time;
    /**
     * 表示属性，海拔高度
     */
    public double altitude;
    /**
     * 表示属性，定位精度
     */
    public float accuracy;
    /**
     * 垂直精度
     */
    public float verticalAccuracy;
    /**
     * 表示属性，速度
     */
    public float speed;
    /**
     * 方向角
     */
    public float bearing;
    /**
     * 定位提供方式，GPS定位为GPS_PROVIDER，网络定位为"nlp_network"
     */
    public String provider;
    /**
     * 过滤标记
     */
    public boolean filtered = false;
    /**
     * 表示属性，本次定位结果的来源
     */
    public String source = "";
    /**
     * 表示属性，本次定位的错误码
     */
    public int error = 0;

    /**
     * 标记坐标类型：默认为WGS84(值为0)，如果是GCJ02值为1
     */
    public int coordinateType;

    /**
     * 附加信息
     */
    public Bundle extra = new Bundle();

    /**
     * 定位数据是否合法
     */
    public boolean valid = false;

    /**
     * 可靠性
     */
    public boolean reliable = true;

    /**
     * 表示属性，本地时间
     */
    public long localTime = 0;

    /**
     * 定位时相对开机的时长
     */
    public long elapsedRealtimeNanos;

    /**
     * 模拟定位标记，1表示来自模拟
     */
    public int mockFlag;

    /**
     * 原始系统定位
     */
    @Nullable
    public Location location;

    /**
     * Builds a fix from merged records, using records when it is non-null and wifiRecords
     * otherwise; it returns null only when both are null.
     */
    public static DidiLocation fromMergedLocation(LocationRecord records, LocationRecord wifiRecords) {
        if (wifiRecords == null && records == null) {
            return null;
        }
        DidiLocation instance = new DidiLocation();
        LocationRecord record = records != null ? records : wifiRecords;
        // A missing provider is written back onto the input record itself, so the caller's record
        // changes too. For example, confidence 0.8 gives didi_cell and confidence 1.5 gives
        // didi_wifi.
        if (record.provider == null) {
            if (record.confidence <= 1d) {
                record.provider = DIDI_CELL_PROVIDER;
            } else {
                record.provider = DIDI_WIFI_PROVIDER;
            }
        }
        instance.time = record.timestamp;
        instance.longitude = record.point.lon;
        instance.latitude = record.point.lat;
        instance.accuracy = record.accuracy;
        instance.altitude = record.altitude;
        instance.bearing = record.bearing;
        instance.provider = record.provider;
        instance.speed = record.speed;
        instance.elapsedRealtimeNanos = record.elapsedRealtime;
        instance.mockFlag = 0;
        // The record's type is copied as the coordinate frame, and no conversion is done here.
        instance.coordinateType = record.type;
        instance.source = record.point.source;
        instance.localTime = record.localTime;
        // Stores the wifi re-type and confidence under the keys that toDidiWifiLocation checks, so
        // fixes built here can later be turned into a DidiWifiLocation.
        Bundle extra = instance.getExtra();
        if (extra != null) {
            extra.putInt(DidiLocation.WIFI_RE_TYPE_KEY, record.wifiReType);
            extra.putDouble(DidiLocation.WIFI_CONFLUENCE_KEY, record.confidence);
        }
        return instance;
    }

    /**
     * 给定位纠偏
     */
    @Nullable
    public static DidiLocation applyOffset(DidiLocation location) {
        // Works on a copy so the input keeps its coordinates; a null input yields null.
        DidiLocation copy = DidiLocation.copyOf(location);
        if (copy == null) {
            return null;
        }
        final double lon_offset = -230.80078;
        final double lat_offset = -59.63827;
        // Both axes are shifted by the fixed constants, starting from the input's values. For
        // example, longitude 116.0 becomes 116.0 - 230.80078 = -114.80078.
        copy.longitude = location.longitude + lon_offset;
        copy.latitude = location.latitude + lat_offset;
        return copy;
    }

    public Location getLocation() {
        return location;
    }

    public long getElapsedRealtime() {
        return elapsedRealtimeNanos;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    public boolean isFiltered() {
        return filtered;
    }

    public int getMockFlag() {
        return mockFlag;
    }

    public boolean isReliable() {
        return reliable;
    }

    /**
     * @return 定位数据是否合法
     */
    public boolean isValid() {
        return valid;
    }

    /**
     * Returns null unless extra holds WIFI_RE_TYPE_KEY. A missing confidence falls back to -1, and
     * time, source, position, accuracy, speed and bearing come from this fix.
     */
    public DidiWifiLocation toDidiWifiLocation() {
        DidiWifiLocation dwf = null;
        Bundle sExtra = extra;
        if (sExtra != null && sExtra.containsKey(DidiLocation.WIFI_RE_TYPE_KEY)) {
            int wifiReType = sExtra.getInt(DidiLocation.WIFI_RE_TYPE_KEY, -1);
            double
                    wifiConfluence =
                    sExtra.getDouble(DidiLocation.WIFI_CONFLUENCE_KEY, -1d);
            dwf =
                    new DidiWifiLocation(time, source, wifiReType, longitude, latitude, accuracy, wifiConfluence, speed, bearing);
        }
        return dwf;
    }

    public void setFiltered(boolean isFiltered) {
        this.filtered = isFiltered;
    }

    public void setReliable(boolean reliable) {
        this.reliable = reliable;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * @return 返回精度
     */
    public float getAccuracy() {
        return accuracy;
    }

    /**
     * @return 返回为double类型的海拔
     */
    public double getAltitude() {
        return altitude;
    }

    /**
     * 获取方向角
     */
    public float getBearing() {
        return bearing;
    }

    public int getError() {
        return error;
    }

    public Bundle getExtra() {
        return extra;
    }

    /**
     * 获取纬度
     */
    public double getLatitude() {
        return latitude;
    }

    public long getLocalTime() {
        return localTime;
    }

    /**
     * @return 获取经度
     */
    public double getLongitude() {
        return longitude;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * @return 获取定位的来源
     */
    public String getSource() {
        return source;
    }

    /**
     * @return 返回为float类型的速度
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * @return 返回为long类型的时间戳
     */
    public long getTime() {
        return time;
    }

    /**
     * 计算两个定位之间的距离
     */
    public double distanceToLocation(DidiLocation location) {
        // A null target yields 0 instead of throwing, so a result of 0 does not by itself mean the
        // two points coincide.
        if (location == null) {
            return 0;
        }
        return distanceToCoords(location.getLongitude(), location.getLatitude());
    }

    /**
     * 计算定位到目标坐标的距离
     */
    public double distanceToCoords(double longitude, double latitude) {
        // Passes longitude before latitude to CoordinateUtils2.calcdistance, with this fix first.
        // No frame conversion is done, so the raw numbers are compared whatever coordinateType
        // each side has.
        return CoordinateUtils2.calcdistance(this.longitude, this.latitude, longitude, latitude);
    }

    /**
     * 设置本地时间
     */
    public void setLocalTime(long time) {
        localTime = time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(256);
        // Writes a brace-wrapped comma list: lon and lat to 6 decimals via JsonUtil, then
        // accuracy, provider, bearing, time, speed, FLP VDR confidence, source, coordinateType,
        // filtered and the raw Location's lon,lat. A comma comes before the closing brace.
        sb.append("{").append(JsonUtil.formatDouble(longitude, 6)).append(",")
                .append(JsonUtil.formatDouble(latitude, 6)).append(",")
                .append(accuracy).append(",")
                .append(provider).append(",")
                .append(bearing).append(",")
                .append(time).append(",")
                .append(speed).append(",")
                .append(extra == null ? null : extra.getInt(DidiLocation.FLP_VDR_CONFIDENCE_4USE_KEY)).append(",")
                .append(source).append(",")
                .append(coordinateType).append(",")
                .append(filtered).append(",")
                .append(location != null ? location.getLongitude() + "," + location.getLatitude() : null).append(",")
                .append("}");
        return sb.toString();
    }

    /**
     * 兼容老版本，不建议使用
     */
    @Deprecated
    public String getLegacyId() {
        return null;
    }

    /**
     * Copies field by field, and a null input gives null. extra and location are assigned by
     * reference, so a key put into the copy's Bundle also appears in the original's. filtered and
     * valid are not copied and keep their default of false.
     */
    public static DidiLocation copyOf(DidiLocation l) {
        if (l == null) {
            return null;
        }
        DidiLocation d = new DidiLocation();
        d.longitude = l.longitude;
        d.latitude = l.latitude;
        d.accuracy = l.accuracy;
        d.altitude = l.altitude;
        d.speed = l.speed;
        d.bearing = l.bearing;
        d.provider = l.provider;
        d.time = l.time;
        d.coordinateType = l.coordinateType;
        d.elapsedRealtimeNanos = l.elapsedRealtimeNanos;
        d.mockFlag = l.mockFlag;
        d.source = l.source;
        d.extra = l.extra;
        d.localTime = l.localTime;
        d.error = l.error;
        d.reliable = l.reliable;
        d.location = l.location;
        return d;
    }

    /**
     * 从带时间的系统定位转换为DidiLocation
     */
    public static DidiLocation fromRawLocation(TimedLocation location) {
        // 默认转换为GCJ02坐标
        return fromRawLocationNlp(location, false);
    }

    /**
     * 可将TimedLocation转换为指定坐标类型的DidiLocation
     *
     * @param coordType 1(COORDINATE_TYPE_GCJ02)时转换坐标，否则保留原始坐标
     */
    public static DidiLocation fromRawLocationWithCoordType(TimedLocation location, boolean fromNlp, int coordType) {
        // A null wrapper or a null wrapped Location returns null.
        if (location == null || location.getLocation() == null) {
            return null;
        }
        DidiLocation loc = new DidiLocation();
        Location l = location.getLocation();

        //注意网络定位的时间使用问题

        final boolean isElapsedRealtimeNanosValid = LocationUtils2.hasValidElapsedRealtimeNanos(l);

        // 转换坐标
        if (coordType == DidiLocation.COORDINATE_TYPE_GCJ02) {
            // GCJ02 is the only coordType that triggers conversion. The returned array holds
            // longitude at index 0 and latitude at index 1, and altitude is passed in as well.
            double[] lonlat = CoordTransform.convertWgToGcj(l.getLongitude(), l.getLatitude(), l.getAltitude());
            loc.longitude = lonlat[0];
            loc.latitude = lonlat[1];
            loc.coordinateType = DidiLocation.COORDINATE_TYPE_GCJ02;
        } else {
            // 否则，设置为原始坐标
            loc.longitude = l.getLongitude();
            loc.latitude = l.getLatitude();
            // Any coordType other than GCJ02 ends up here, not only WGS84, and is labelled WGS84
            // with the raw coordinates kept.
            loc.coordinateType = DidiLocation.COORDINATE_TYPE_WGS84;
        }
        loc.time = fromNlp && !isElapsedRealtimeNanosValid ? location.getLocalTime() : l.getTime(); // 网络定位且开机时长无效时使用本地时间
        loc.accuracy = l.getAccuracy();
        loc.altitude = l.getAltitude();
        loc.bearing = l.getBearing();
        // The literal equals NLP_NETWORK_PROVIDER. Provider and source both follow fromNlp, so a
        // GPS fix gets gps for both.
        loc.provider = fromNlp ? "nlp_network" : GPS_PROVIDER;
        loc.speed = l.getSpeed();
        // The boot-relative time is stored whether or not it was judged valid above; that check
        // only steers which timestamp goes into time.
        loc.elapsedRealtimeNanos = LocationUtils2.getElapsedRealtimeNanos(l);
        // mockFlag is 1 for fixes reported as mock and 0 otherwise.
        loc.mockFlag = LocationUtils2.isFromMockProvider(l) ? 1 : FLAG_NONE;
        loc.source = fromNlp ? NLP_SOURCE : GPS_SOURCE;
        loc.localTime = location.getLocalTime();
        loc.location = l; // 原始系统定位
        return loc;
    }


    /**
     * Fixes the frame to GCJ02, so every fix taking this path, including those from
     * fromRawLocation, is converted.
     */
    public static DidiLocation fromRawLocationNlp(TimedLocation location, boolean fromNlp) {
        return fromRawLocationWithCoordType(location, fromNlp, DidiLocation.COORDINATE_TYPE_GCJ02);
    }

    /**
     * Deprecated converter from a bare Location; a null location gives null. source must be
     * non-null, since its toString is called below.
     */
    @Deprecated
    public static DidiLocation fromLocationWithSource(Location location, LocationSource2 source, int coordType) {
        if (location == null) {
            return null;
        }
        // 转换坐标
        double[] ll = {location.getLongitude(), location.getLatitude()};
        // Here conversion runs when coordType is COORDINATE_TYPE_WGS84, unlike the other
        // factories, and every result is labelled GCJ02 whatever coordType was.
        if (coordType == DidiLocation.COORDINATE_TYPE_WGS84) {
            ll = CoordTransform.convertWgToGcj(location.getLongitude(), location.getLatitude(), location.getAltitude());
        }

        DidiLocation loc = new DidiLocation();
        loc.longitude = ll[0];
        loc.latitude = ll[1];
        // 默认为设置为 GCJ02 坐标系
        loc.coordinateType = DidiLocation.COORDINATE_TYPE_GCJ02;

        // 增加精度限制：30米内的GoogleFlp当TypeGps处理
        boolean gpsLocation = LocationSource2.gps == source ||
                (LocationSource2.googleflp == source && location.getAccuracy() <= 30f);
        final boolean isElapsedRealtimeNanosValid = LocationUtils2.hasValidElapsedRealtimeNanos(location);
        // Time comes from the fix for GPS-class sources or when the boot time is valid, otherwise
        // from the current clock. For example, googleflp at 25 m counts as GPS and keeps its fix
        // time; at 40 m it becomes nlp_network and keeps its fix time only if the boot time is
        // valid.
        loc.time = gpsLocation || isElapsedRealtimeNanosValid ? location.getTime() : System.currentTimeMillis();

        loc.accuracy = location.getAccuracy();
        loc.altitude = location.getAltitude();
        loc.bearing = location.getBearing();
        loc.provider = gpsLocation ? GPS_PROVIDER : "nlp_network";
        loc.speed = location.getSpeed();
        loc.elapsedRealtimeNanos = LocationUtils2.getElapsedRealtimeNanos(location);
        loc.mockFlag = LocationUtils2.isFromMockProvider(location) ? 1 : FLAG_NONE;
        loc.source = source.toString();
        // localTime is the moment of conversion, since a bare Location carries no separate receive
        // time.
        loc.localTime = System.currentTimeMillis();
        loc.location = location;
        return loc;
    }

    /**
     * 从系统定位转换为DidiLocation
     */
    public static DidiLocation fromRawLocationWithSource(TimedLocation location, LocationSource2 source, int coordType) {

        // A null wrapper or a null wrapped Location returns null.
        if (location == null || location.getLocation() == null) {
            return null;
        }

        Location systemLocation = location.getLocation();
        // 转换坐标
        double[] ll = {systemLocation.getLongitude(), systemLocation.getLatitude()};
        // Converts only for GCJ02. coordType is then stored exactly as given, so a value other
        // than 0 or 1 passes through unconverted and unchanged.
        if (coordType == DidiLocation.COORDINATE_TYPE_GCJ02) {
            ll = CoordTransform.convertWgToGcj(systemLocation.getLongitude(), systemLocation.getLatitude(), systemLocation.getAltitude());
        }

        DidiLocation loc = new DidiLocation();
        loc.longitude = ll[0];
        loc.latitude = ll[1];
        loc.coordinateType = coordType;

        // 增加精度限制：30米内的GoogleFlp当TypeGps处理
        boolean gpsLocation = LocationSource2.gps == source ||
                (LocationSource2.googleflp == source && systemLocation.getAccuracy() <= 30f);
        final boolean isElapsedRealtimeNanosValid = LocationUtils2.hasValidElapsedRealtimeNanos(systemLocation);
        // Same rule as fromLocationWithSource: a gps source, a googleflp source within 30 m, or a
        // valid boot time keeps the fix time; otherwise the current clock is used.
        loc.time = gpsLocation || isElapsedRealtimeNanosValid ? systemLocation.getTime() : System.currentTimeMillis();

        loc.accuracy = systemLocation.getAccuracy();
        loc.altitude = systemLocation.getAltitude();
        loc.bearing = systemLocation.getBearing();
        loc.provider = gpsLocation ? GPS_PROVIDER : "nlp_network";
        loc.speed = systemLocation.getSpeed();
        loc.elapsedRealtimeNanos = LocationUtils2.getElapsedRealtimeNanos(systemLocation);
        loc.mockFlag = LocationUtils2.isFromMockProvider(systemLocation) ? 1 : FLAG_NONE;
        // source must be non-null, because its toString is called.
        loc.source = source.toString();
        // Unlike the deprecated variant, localTime comes from the TimedLocation wrapper rather
        // than the current clock.
        loc.localTime = location.getLocalTime();
        loc.location = systemLocation;
        return loc;
    }

    /**
     * Builds a fix from a cached bluetooth point, which is taken as already GCJ02 and is not
     * converted; a null input gives null.
     */
    public static DidiLocation fromCacheLocation(BluetoothLocation cacheLocation) {
        if (cacheLocation == null) {
            return null;
        }
        DidiLocation loc = new DidiLocation();
        // 转换坐标
        loc.longitude = LocationUtils2.toDouble(cacheLocation.getLng());
        loc.latitude = LocationUtils2.toDouble(cacheLocation.getLat());

        // 蓝牙定位点是加密坐标系
        loc.coordinateType = DidiLocation.COORDINATE_TYPE_GCJ02;

        // time and localTime both take the cached local time, and the raw location field stays
        // null.
        loc.time = cacheLocation.getLocalTime();

        loc.accuracy = cacheLocation.getAccuracy();
        loc.altitude = LocationUtils2.toDouble(cacheLocation.getAltitude());
        loc.bearing = cacheLocation.getBearing();
        loc.provider = "gps";
        loc.speed = cacheLocation.getSpeed();
        loc.elapsedRealtimeNanos = cacheLocation.getLocalElapsedRealtime();
        loc.mockFlag = FLAG_NONE;
        // Extended points get the bluetooth calculator source and all others the bluetooth GPS
        // source; provider is gps in both cases.
        loc.source = cacheLocation.isSourceExtended() ? BLUETOOTH_CALCULATOR_SOURCE : BLUETOOTH_GPS_SOURCE;
        loc.localTime = cacheLocation.getLocalTime();
        return loc;
    }

    /**
     * 计算两个定位之间的距离
     */
    public static double distanceBetween(DidiLocation l1, DidiLocation l2) {
        // Returns 0 when either fix is null.
        if (l1 == null || l2 == null) {
            return 0;
        }
        return l1.distanceToLocation(l2);
    }

    /**
     * 计算两个坐标之间的距离
     */
    public static double distanceBetweenCoords(double longitude1, double latitude1, double longitude2, double latitude2) {
        return CoordinateUtils2.calcdistance(longitude1, latitude1, longitude2, latitude2);
    }

    /**
     * 获取一个使用给出新坐标的拷贝
     */
    @Nullable
    public static DidiLocation withCoordinates(DidiLocation base, double longitude, double latitude) {
        // Makes the same copy as copyOf but with the given coordinates. They are stored as passed,
        // coordinateType is copied from base, and no conversion is done. extra and location stay
        // shared with base, and filtered and valid reset to false.
        if (base == null) {
            return null;
        }
        DidiLocation d = new DidiLocation();
        d.longitude = longitude;
        d.latitude = latitude;
        d.accuracy = base.accuracy;
        d.altitude = base.altitude;
        d.speed = base.speed;
        d.bearing = base.bearing;
        d.provider = base.provider;
        d.time = base.time;
        d.coordinateType = base.coordinateType;
        d.elapsedRealtimeNanos = base.elapsedRealtimeNanos;
        d.mockFlag = base.mockFlag;
        d.source = base.source;
        d.extra = base.extra;
        d.localTime = base.localTime;
        d.error = base.error;
        d.reliable = base.reliable;
        d.location = base.location;
        return d;
    }

    /**
     * 从系统定位创建 DidiLocation 对象
     */
    @Nullable
    public static DidiLocation fromLocation(@Nullable Location l, String provider, int coordType, long localTs) {
        // A null Location gives null.
        if (l == null) {
            return null;
        }
        // 转换坐标
        double[] ll = {l.getLongitude(), l.getLatitude()};
        // Converts only when coordType is GCJ02, and coordType is stored as given.
        if (coordType == DidiLocation.COORDINATE_TYPE_GCJ02) {
            ll = CoordTransform.convertWgToGcj(l.getLongitude(), l.getLatitude(), l.getAltitude());
        }
        DidiLocation loc = new DidiLocation();
        loc.longitude = ll[0];
        loc.latitude = ll[1];
        loc.coordinateType = coordType;
        // 仅GPS定位使用系统定位的时间戳，其余使用当前时间
        loc.time = GPS_PROVIDER.equals(provider) ? l.getTime() : System.currentTimeMillis();
        loc.accuracy = l.getAccuracy();
        loc.altitude = l.getAltitude();
        loc.bearing = l.getBearing();
        // provider is stored verbatim. A null provider is not equal to GPS_PROVIDER, so time falls
        // back to the current clock.
        loc.provider = provider;
        loc.speed = l.getSpeed();
        loc.elapsedRealtimeNanos = LocationUtils2.getElapsedRealtimeNanos(l);
        loc.mockFlag = LocationUtils2.isFromMockProvider(l) ? 1 : FLAG_NONE;
        // localTime is the caller's localTs. source is never set on this path and keeps its
        // default empty string.
        loc.localTime = localTs;
        loc.location = l;
        return loc;
    }

    /**
     * Returns null when dLocation is null, and also when it carries no DLocationExtraVDRInfo; only
     * results with VDR data become fixes.
     */
    @Nullable
    public static DidiLocation fromDLocation(@Nullable DLocation dLocation) {
        if (dLocation == null) {
            return null;
        }
        DidiLocation instance = null;

        DLocationExtraVDRInfo dLocationExtraVDRInfo = dLocation.getDLocationExtra(DLocationExtraVDRInfo.class);
        if (dLocationExtraVDRInfo != null) {
            instance = new DidiLocation();
            // Position, accuracy, altitude, speed and bearing come from the VDR info, while time,
            // elapsed time and source come from the DLocation. The position is labelled GCJ02
            // without any conversion.
            instance.longitude = dLocationExtraVDRInfo.getLongitude();
            instance.latitude = dLocationExtraVDRInfo.getLatitude();
            instance.coordinateType = DidiLocation.COORDINATE_TYPE_GCJ02;
            instance.time = dLocation.getTime();
            instance.accuracy = dLocationExtraVDRInfo.getHorizontalAccuracy();
            instance.altitude = dLocationExtraVDRInfo.getAltitude();
            instance.bearing = dLocationExtraVDRInfo.getVdrBearing();
            instance.provider = DidiLocation.GPS_PROVIDER;
            instance.speed = dLocationExtraVDRInfo.getSpeed();
            instance.elapsedRealtimeNanos = dLocation.getElapsedRealtimeMs();
            instance.mockFlag = FLAG_NONE;
            instance.source = dLocation.getSource();
            // localTime is the moment of conversion, not a value carried by the DLocation.
            instance.localTime = System.currentTimeMillis();

            Bundle extraInfo = dLocation.getExtraInfo();
            if (extraInfo != null) {
                // Each strategy string is copied into extra only when it is non-empty; with the
                // empty default, a missing key skips the put.
                String flpStrategy = extraInfo.getString("bundle_key_flp_strategy", "");
                if (!TextUtils.isEmpty(flpStrategy)) {
                    instance.getExtra().putString(DidiLocation.FLP_STRATEGY_KEY, flpStrategy);
                }
                String simplifiedFlpStrategy = extraInfo.getString("bundle_key_flp_simplified_strategy", "");
                if (!TextUtils.isEmpty(simplifiedFlpStrategy)) {
                    instance.getExtra().putString(DidiLocation.SIMPLIFIED_FLP_STRATEGY_KEY, simplifiedFlpStrategy);
                }
            }
            // The VDR bearing is kept both as the fix's bearing and under FLP_VDR_BEARING_KEY.
            instance.getExtra().putFloat(DidiLocation.FLP_VDR_BEARING_KEY, dLocationExtraVDRInfo.getVdrBearing());
            instance.getExtra().putFloat(DidiLocation.FLP_VDR_BEARING_CONFIDENCE_KEY, dLocationExtraVDRInfo.getVdrBearingConfidence());
            instance.getExtra().putInt(DidiLocation.FLP_STATIC_STATUS_KEY, dLocationExtraVDRInfo.getStaticStatus());
            // This is the value toString prints in its eighth position.
            instance.getExtra().putInt(DidiLocation.FLP_VDR_CONFIDENCE_4USE_KEY, dLocationExtraVDRInfo.getVdrAllSceneConfidence4Use());
        }

        return instance;
    }
}
