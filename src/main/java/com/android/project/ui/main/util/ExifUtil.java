/*
 * Builds GPS, date and custom JSON metadata from the current location, the weather and a watermark
 * tag, and writes it into an existing JPEG's EXIF block. buildJpegExifInfo fills a
 * JpegExtensionBean with values already formatted as EXIF strings, and getDecimalToDMS supplies
 * the degree/minute/second text. writePictureExifInfo copies the bean into ExifInterface tags and
 * saves the file in place.
 */
package com.android.project.ui.main.util;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.android.project.ui.baidulbs.util.LocationUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExifUtil {
    public static final String UTF_8 = "utf-8";

    /**
     * 创建Jpeg图片的拓展信息
     *
     * @param waterTag
     * @return
     */
    public static JpegExtensionBean buildJpegExifInfo(String waterTag) {
        // Any failure reading or parsing the location, including a missing bean, leaves the
        // coordinates at 0; since the references use strict greater-than tests, 0 is marked W and
        // S.
        double gpsLongitude = 0;
        double gpsLatitude = 0;
        try {
            gpsLongitude = Double.parseDouble(LocationUtil.getInstance().baiDuLBSBean.lontitude);
            gpsLatitude = Double.parseDouble(LocationUtil.getInstance().baiDuLBSBean.latitude);
        } catch (Exception e) {
        }
        JpegExtensionBean result = new JpegExtensionBean();
        // Altitude defaults to 0 on any parse failure. It is written as "<value>/1", e.g. 12.5
        // gives "12.5/1", and its reference is "0" only when strictly positive, so 0 is marked
        // "1".
        double gpsAltitude = 0;
        try {
            gpsAltitude = Double.parseDouble(LocationUtil.getInstance().baiDuLBSBean.altitude);//海拔高度
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user comment is hand-built JSON: a key is added only when its value is present, and
        // a comma is written only if something besides the opening brace precedes it. With both
        // parts it reads
        // {"watermark":{"waterMarkTag":"A"},"weather":{"type":"sunny","temperature":"20"}}; with
        // neither it is {}.
        StringBuffer userComment = new StringBuffer();
        userComment.append("{");
        if (!TextUtils.isEmpty(waterTag)) {
            userComment.append("\"watermark\"");
            userComment.append(":");
            userComment.append("{");
            userComment.append("\"waterMarkTag\"");
            userComment.append(":");
            userComment.append("\"");
            // Backslashes are doubled before quotes are escaped, so the backslash added for a
            // quote is not doubled again.
            userComment.append(waterTag.replace("\\", "\\\\").replace("\"", "\\\""));
            userComment.append("\"");
            userComment.append("}");
        }

        String temperature = LocationUtil.getInstance().getTemperature();
        String weather = LocationUtil.getInstance().getWeather();
        // The weather block depends on the temperature alone, and the weather type is written as
        // it is.
        if (!TextUtils.isEmpty(temperature)) {
            if (userComment.length() > 1) {
                userComment.append(",");
            }
            userComment.append("\"weather\"");
            userComment.append(":");
            userComment.append("{");
            userComment.append("\"type\"");
            userComment.append(":");
            userComment.append("\"");
            userComment.append(weather);
            userComment.append("\"");
            userComment.append(",");
            userComment.append("\"temperature\"");
            userComment.append(":");
            userComment.append("\"");
            userComment.append(temperature);
            userComment.append("\"");
            userComment.append("}");
        }

        userComment.append("}");
        //  yyyy:MM:dd HH:mm:ss
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
        // One timestamp fills both the original and the digitized date.
        String date = simpleDateFormat.format(new Date());
        result.setDateTimeOriginal(date);
        result.setDateTimeDigitized(date);

        //设置海拔
        result.setGpsAltitude(gpsAltitude + "/1");
        //海拔是在海平面以上还是以下
        result.setGpsAltitudeRef(gpsAltitude > 0 ? "0" : "1");
        //设置经度
        result.setGpsLongitude(getDecimalToDMS(Math.abs(gpsLongitude)));
        //设置经度代表东经还是西经
        result.setGpsLongitudeRef(gpsLongitude > 0 ? "E" : "W");
        //设置纬度
        result.setGpsLatitude(getDecimalToDMS(Math.abs(gpsLatitude)));
        //设置纬度代表北纬还是南纬
        result.setGpsLatitudeRef(gpsLatitude > 0 ? "N" : "S");
        //设置旋转角度值
        result.setRotation("0");
        //设置UserComment
        result.setUserComment(userComment.toString());
        return result;
    }

    /**
     * Converts a non-negative decimal degree value to EXIF rational text by truncation, not
     * rounding: 30.5 gives degrees 30, minutes 0.5 * 60 = 30 and seconds 0, i.e. "30/1,30/1,0/1".
     * Callers pass the absolute value, and the hemisphere is carried by the separate reference
     * tag.
     */
    public static String getDecimalToDMS(double coordinate) {
        String output, degrees, minutes, seconds_s;
        double mod = coordinate % 1;
        int intPart = (int) coordinate;
        degrees = String.valueOf(intPart);
        coordinate = mod * 60;
        mod = coordinate % 1;
        intPart = (int) coordinate;
        if (intPart < 0) {
            intPart *= -1;
        }
        minutes = String.valueOf(intPart);
        coordinate = mod * 60;
        intPart = (int) coordinate;
        if (intPart < 0) {
            intPart *= -1;
        }
        seconds_s = String.valueOf(intPart);
        output = degrees + "/1," + minutes + "/1," + seconds_s + "/1";
        return output;
    }

    /**
     * @param picutrePath
     * @return
     */
    public static boolean writePictureExifInfo(String picutrePath, String waterTag) {
        // The file is edited in place; any IOException, including a failure to open the path,
        // makes the method return false.
        JpegExtensionBean bean = buildJpegExifInfo(waterTag);
        try {
            ExifInterface exifInterface = new ExifInterface(picutrePath);
            // 更新旋转角度
            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, bean.getRotation());
            // 更新生成日期
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, bean.getDateTimeOriginal());
            exifInterface.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, bean.getDateTimeDigitized());
            // 更新海拔
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, bean.getGpsAltitude());
            exifInterface.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, bean.getGpsAltitudeRef());
            // 更新经度
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, bean.getGpsLongitude());
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, bean.getGpsLongitudeRef());
            // 更新纬度
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, bean.getGpsLatitude());
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, bean.getGpsLatitudeRef());
            //写入定制的相关信息
            exifInterface.setAttribute(ExifInterface.TAG_USER_COMMENT, URLEncoder.encode(bean.getUserComment(), UTF_8));

            // The user comment has been URL-encoded with UTF-8, so readers must decode it to get
            // the JSON back; nothing reaches the file until this call.
            exifInterface.saveAttributes();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
