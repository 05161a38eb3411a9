/*
 * Keeps one day's sunrise, sunset and location record in the shared preferences returned by
 * HWSharedPreference, under a single key. save joins the DayInfo fields with commas, passes the
 * text through simpleEncode and commits it. getInfo reads that key, reverses it with simpleDecode,
 * splits on commas and returns a DayInfo only when the stored date equals the requested one. Each
 * save overwrites the same key, so only the latest record is kept.
 */
package com.didi.nav.sdk.common.daynight;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.hawaii.basic.HWSharedPreference;
import com.didi.map.outer.model.LatLng;

/**
 * 处理时间和经纬度合并的数据库操作
 */
public class DayNightDB {
    public static final String KEY_TWILIGHT_TIME = "twilightTime_encrypt";

    static {
        // Runs once, when the class is first loaded: it deletes any value under the plain key
        // "twilightTime", so only the encoded key is used.
        SharedPreferences preferences = HWSharedPreference.getSharePreference();
        if (preferences != null) {
            preferences.edit().remove("twilightTime").commit();
        }
    }

    /**
     * 根据日期，获取其拥有的天亮天黑时间
     *
     * @param date 日期
     *
     * @return 日期不匹配或数据无效时返回 null
     */
    public static DayInfo getInfo(String date) {
        // An empty or null date, missing preferences or no stored value all give null rather than
        // an exception.
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        SharedPreferences preferences = HWSharedPreference.getSharePreference();
        if (preferences == null) {
            return null;
        }
        String timeContent = preferences.getString(KEY_TWILIGHT_TIME, null);
        if (timeContent == null) {
            return null;
        }
        String simple = simpleDecode(timeContent);
        // The parts are in the order save writes them: day, sunrise, sunset, cityName, then
        // latitude and longitude if a location was present.
        String[] parts = simple.split(",");
        String dateRestore = parts[0];
        if (dateRestore != null && dateRestore.equals(date)) {
            try {
                // If no location was saved, only four parts exist, so reading index 4 throws; the
                // catch below then lets the method fall through to return null. A part that cannot
                // be parsed as a number also ends here.
                double sunRise = Double.valueOf(parts[1]);
                double sunSet = Double.valueOf(parts[2]);
                // 下标3为cityName，此处不读取
                double latitude = Double.valueOf(parts[4]);
                double longitude = Double.valueOf(parts[5]);
                return new DayInfo(date, sunRise, sunSet, "", new LatLng(latitude, longitude));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean save(DayInfo info) {
        if (info == null) {
            return false;
        }
        SharedPreferences preferences = HWSharedPreference.getSharePreference();
        if (preferences != null) {
            StringBuilder sb = new StringBuilder();
            // Produces text such as "d,6.0,18.5,c,39.9,116.4", with day, rise, set, city, latitude
            // and longitude.
            sb.append(info.day).append(",").append(info.sunRise).append(",").append(info.sunSet)
                    .append(",");
            sb.append(info.cityName);
            // Without a location the record ends after cityName, and getInfo will then reject it.
            if (info.location != null) {
                sb.append(",");
                sb.append(info.location.latitude).append(",").append(info.location.longitude);
            }

            SharedPreferences.Editor editor = preferences.edit();
            String value = simpleEncode(sb.toString());
            editor.putString(KEY_TWILIGHT_TIME, value);
            // commit writes synchronously and blocks until done; its boolean result is ignored, so
            // true only means preferences were available.
            editor.commit();

            return true;
        }

        return false;
    }

    /**
     * 加密算法，每个按byte对应字符+1
     */
    public static String simpleEncode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // getBytes uses the platform default charset. Each byte is raised by one and wraps on
        // overflow, so 127 becomes -128. For example "1,2" (bytes 0x31, 0x2C, 0x32) becomes bytes
        // 0x32, 0x2D, 0x33, which is "2-3".
        byte[] contentBytes = content.getBytes();
        for (int i = 0; i < contentBytes.length; i++) {
            contentBytes[i] += 1;
        }
        return new String(contentBytes);
    }

    /**
     * 解密算法，每个byte减1
     */
    public static String simpleDecode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        byte[] contentBytes = content.getBytes();
        for (int i = 0; i < contentBytes.length; i++) {
            // Lowers each byte by one, which is the inverse of simpleEncode; empty input gives an
            // empty string in both directions.
            contentBytes[i] -= 1;
        }
        return new String(contentBytes);
    }
}
