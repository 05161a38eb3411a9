/*
 * Plain holder of EXIF values as preformatted strings, filled by ExifUtil.buildJpegExifInfo and
 * read by writePictureExifInfo, which passes each getter's value straight to an ExifInterface tag.
 */
package com.android.project.ui.main.util;

import java.io.Serializable;

/**
 * JPEG格式图片拓展信息
 */

public class JpegExtensionBean implements Serializable {
    //当前图片旋转角度
    public String mRotation;
    //图片拍摄时间
    public String mDateTimeOriginal;
    //图片数字化时间
    public String mDateTimeDigitized;
    //海拔高度
    public String mGpsAltitude;
    //海拔高度是正数还是负数
    public String mGpsAltitudeRef;
    //经度
    public String mGpsLongitude;
    //经度是东经还是西经
    public String mGpsLongitudeRef;
    //纬度
    public String mGpsLatitude;
    //纬度是北纬还是南纬
    public String mGpsLatitudeRef;
    //自定义信息
    public String mUserComment;

    /**
     * Written to TAG_ORIENTATION; buildJpegExifInfo sets it to "0".
     */
    public String getRotation() {
        return mRotation;
    }

    /**
     * Uses the EXIF date layout yyyy:MM:dd HH:mm:ss, and the digitized date holds the same value.
     */
    public String getDateTimeOriginal() {
        return mDateTimeOriginal;
    }

    public String getDateTimeDigitized() {
        return mDateTimeDigitized;
    }

    /**
     * Rational text such as "12.5/1"; the matching ref is "0" above sea level and "1" otherwise.
     */
    public String getGpsAltitude() {
        return mGpsAltitude;
    }

    public String getGpsAltitudeRef() {
        return mGpsAltitudeRef;
    }

    /**
     * Degree/minute/second rational text from getDecimalToDMS, e.g. "30/1,30/1,0/1"; the sign
     * lives only in the E/W ref. Latitude has the same form, with N/S.
     */
    public String getGpsLongitude() {
        return mGpsLongitude;
    }

    public String getGpsLongitudeRef() {
        return mGpsLongitudeRef;
    }

    public String getGpsLatitude() {
        return mGpsLatitude;
    }

    public String getGpsLatitudeRef() {
        return mGpsLatitudeRef;
    }


    /**
     * Raw JSON text; writePictureExifInfo URL-encodes it before storing it in TAG_USER_COMMENT.
     */
    public String getUserComment() {
        return mUserComment;
    }

    public void setRotation(String mRotation) {
        this.mRotation = mRotation;
    }

    public void setDateTimeOriginal(String mDateTimeOriginal) {
        this.mDateTimeOriginal = mDateTimeOriginal;
    }

    public void setDateTimeDigitized(String mDateTimeDigitized) {
        this.mDateTimeDigitized = mDateTimeDigitized;
    }

    public void setGpsAltitude(String mGpsAltitude) {
        this.mGpsAltitude = mGpsAltitude;
    }

    public void setGpsAltitudeRef(String mGpsAltitudeRef) {
        this.mGpsAltitudeRef = mGpsAltitudeRef;
    }

    public void setGpsLongitude(String mGpsLongitude) {
        this.mGpsLongitude = mGpsLongitude;
    }

    public void setGpsLongitudeRef(String mGpsLongitudeRef) {
        this.mGpsLongitudeRef = mGpsLongitudeRef;
    }

    public void setGpsLatitude(String mGpsLatitude) {
        this.mGpsLatitude = mGpsLatitude;
    }

    public void setGpsLatitudeRef(String mGpsLatitudeRef) {
        this.mGpsLatitudeRef = mGpsLatitudeRef;
    }

    public void setUserComment(String mUserComment) {
        this.mUserComment = mUserComment;
    }

}
