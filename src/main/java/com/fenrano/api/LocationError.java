/*
 * Carries the outcome of a location attempt as a mutable bean. It holds an error code, message,
 * server response code and text, source tag, detail and two timestamps, each with a getter and
 * setter. The class also holds the shared numeric codes and message texts as constants. Nothing in
 * it maps a code to its message, so callers set both themselves. A new instance reports ERROR_OK
 * with every string null and both times 0.
 */
package com.fenrano.api;

/**
 * 定位错误的详细信息。
 */
public class LocationError {
    /**
     * 定位任务没有失败。
     */
    public static final int ERROR_OK = 0;

    /**
     * Values meant for the source field; setSource stores whatever string it is given.
     */
    public static final String SOURCE_TENCENT = "tencent";
    public static final String SOURCE_INTERNAL = "didi";

    /**
     * Pairs with MSG_OTHER_FAILURE; MSG_LOCATION_FAILED and MSG_FAILED below carry the same text.
     */
    public static final int ERROR_INTERNAL = 1000;
    public static final String MSG_OTHER_FAILURE = "其他原因引起的定位失败。";

    public static final String MSG_SUCCESS = "成功。";

    /**
     * The codes fall into groups: 1, 2 and 4 are general; 101 to 108 are permission and switch
     * states; 201 and 202 are authorization; 301 to 306 are network and response handling; 1000 is
     * internal.
     */
    public static final int ERROR_NETWORK_FAILURE = 1;
    public static final String MSG_NETWORK_FAILURE = "网络请求出现异常。";
    public static final int ERROR_LOCATION_FAILED = 2;
    public static final String MSG_LOCATION_FAILED = "其他原因引起的定位失败。";
    public static final int ERROR_FAILED = 4;
    public static final String MSG_FAILED = "其他原因引起的定位失败。";

    public static final int ERROR_NETWORK_EXCEPTION = 303;
    public static final String MSG_NETWORK_EXCEPTION_2 = "网络请求出现异常。";
    public static final int ERROR_NO_SERVER_LOCATION = 304;
    public static final String MSG_NO_SERVER_LOCATION = "服务器没有返回位置信息。";
    public static final int ERROR_RESULT_EXCEPTION = 305;
    public static final String MSG_RESULT_EXCEPTION = "网络请求返回结果异常。";
    /**
     * This code has no matching message constant.
     */
    public static final int ERROR_RESULT_MISSING = 306;

    /**
     * 没有位置权限。
     */
    public static final int ERROR_NO_LOCATION_PERMISSION = 101;
    public static final String MSG_NO_LOCATION_PERMISSION_SWITCH = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";
    /**
     * 没有打开位置权限的开关。
     */
    public static final int ERROR_NO_LOCATION_SWITCH = 102;
    public static final String MSG_NO_LOCATION_SWITCH = "无定位权限，请开启定位开关和GPS。";

    public static final int ERROR_LOCATION_SERVICE_UNAVAILABLE = 104;
    public static final String MSG_REQUEST_QUEUE_FULL = "网络请求队列已满。";

    /**
     * This message has no matching code constant.
     */
    public static final String MSG_NO_PERMISSION_APP = "无定位权限，请授予应用定位相关权限。";
    public static final int ERROR_BACKGROUND_NO_PERMISSION = 105;
    public static final String MSG_BACKGROUND_NO_PERMISSION = "后台无定位权限，请授予应用定位相关权限。";
    /**
     * Codes 106 to 108 carry messages that report a granted or enabled state, even though they
     * share the ERROR_ prefix.
     */
    public static final int ERROR_SWITCH_ENABLED = 106;
    public static final String MSG_SWITCH_ENABLED = "定位开关已开启。";
    public static final int ERROR_USER_GRANTED = 107;
    public static final String MSG_USER_GRANTED = "用户已授予应用定位相关权限。";
    public static final int ERROR_BACKGROUND_HAS_PERMISSION = 108;
    public static final String MSG_BACKGROUND_HAS_PERMISSION = "后台已有定位权限。";

    /**
     * 无法获取用于定位的wifi热点或基站信息。
     */
    public static final int ERROR_NO_WIFI_INFO = 103;
    public static final String MSG_NO_WIFI_INFO = "无法获取用于定位的wifi热点或基站信息。";


    public static final int ERROR_APP_NOT_AUTHORIZED = 201;
    public static final String MSG_APP_NOT_AUTHORIZED = "应用没有被授权。";
    public static final int ERROR_MODULE_NOT_AUTHORIZED = 202;
    public static final String MSG_MODULE_NOT_AUTHORIZED = "业务模块没有被授权。";
    public static final int ERROR_NETWORK_CONNECT = 301;
    public static final String MSG_NETWORK_CONNECT_ERROR = "网络连接错误，请检查网络。";
    public static final int ERROR_NETWORK_REQUEST = 302;
    public static final String MSG_NETWORK_REQUEST_ERROR = "网络请求常规错误。";

    public int errCode = ERROR_OK;

    public String errMessage = null;

    /**
     * Kept separate from errCode and also 0 by default; nothing in this class links the two.
     */
    public int responseCode = 0;

    public String responseMessage = null;

    public long localTime = 0;

    public String source;

    public String errDetail = null;

    /**
     * Set only through setTime; no constructor fills this field or localTime.
     */
    public long time;

    public LocationError() {
    }

    public LocationError(int errCode) {
        this.errCode = errCode;
    }

    public String getErrDetail() {
        return errDetail;
    }


    /**
     * 返回当前定位错误码
     * @return 错误码
     */
    public int getErrCode() {
        return errCode;
    }

    /**
     * 返回错误信息
     * @return 错误信息描述
     */
    public String getErrMessage() {
        return errMessage;
    }

    public long getLocalTime() {
        return localTime;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setErrDetail(String errDetail) {
        this.errDetail = errDetail;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Shows only the code and message, so an unset message prints as errMsg=null.
        return "{errNo=" + errCode + ", errMsg=" + errMessage + "}";
    }

}
