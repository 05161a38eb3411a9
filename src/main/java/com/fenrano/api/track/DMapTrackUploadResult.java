/*
 * Upload outcomes given to SDK users, each pairing a code from the internal UploadResult enum with
 * a Chinese message. Codes are read from UploadResult.getCode(), so the public and internal codes
 * match, even where names differ: ERR_DATA_CHANNEL_BUSY takes ERR_STATE_HAS_PENDING_TASK.
 */
package com.fenrano.api.track;

import com.fenrano.api.UploadResult;

public enum DMapTrackUploadResult {

    /**
     * 上报成功
     */
    ERR_OK(UploadResult.ERR_OK.getCode(), "上报成功"),

    /**
     * 获取位置失败
     */
    ERR_BUILD_LOCATION_FAIL(UploadResult.ERR_STATE_LAST_LOCATION.getCode(), "获取位置失败"),

    /**
     * 数据通道未初始化
     */
    ERR_DATA_CHANNEL_NOT_INITED(UploadResult.ERR_STATE_DATA_CHANNEL_NOT_INITED.getCode(), "数据通道未初始化"),

    /**
     * 数据通道未连接
     */
    ERR_DATA_CHANNEL_DISCONNECTED(UploadResult.ERR_STATE_DATA_CHANNEL_NOT_CONNECTED.getCode(), "数据通道未连接"),

    /**
     * 数据通道正忙
     */
    ERR_DATA_CHANNEL_BUSY(UploadResult.ERR_STATE_HAS_PENDING_TASK.getCode(), "数据通道正忙"),

    /**
     * 上报超时
     */
    ERR_UPLOAD_TIMEOUT(UploadResult.ERR_STATE_UPLOAD_TIMEOUT.getCode(), "上报超时"),

    /**
     * 上报失败
     */
    ERR_UPLOAD_FAILED(UploadResult.ERR_STATE_UPLOAD_FAILED.getCode(), "上报失败"),

    /**
     * 创建上报请求失败
     */
    ERR_BUILD_REQ_FAIL(UploadResult.ERR_STATE_BUILD_UPLOAD_REQ.getCode(), "创建上报请求失败"),

    /**
     * 未知错误
     */
    ERR_UNKNOWN(UploadResult.ERR_UNKNOWN.getCode(), "未知错误"),
    ;

    /**
     * Set once per constant during enum initialization; getCode and getMessage just return these
     * values.
     */
    public final int mErrCode;

    public final String mErrMsg;

    /**
     * Runs while this enum initializes, so UploadResult is loaded and its codes are read the first
     * time any constant here is used.
     */
    DMapTrackUploadResult(int errCode, String errMsg) {
        mErrCode = errCode;
        mErrMsg = errMsg;
    }

    public int getCode() {
        return mErrCode;
    }

    public String getMessage(){
        return mErrMsg;
    }
}
