package com.fenrano.api;

/**
 * Outcome of one track upload (the SDK's enum is not in the repository; written from its callers
 * TrackUploadTask, UploadListener and DMapTrackUploadResult). The codes are this class's own;
 * DMapTrackUploadResult takes its codes from here.
 */
public enum UploadResult {
    ERR_OK(0),
    ERR_PARAMS_COMMON_INFO_DELEGATE(-101),
    ERR_PARAMS_TRACK_CLIENT(-102),
    ERR_STATE_DATA_CHANNEL_NOT_INITED(-201),
    ERR_STATE_DATA_CHANNEL_NOT_CONNECTED(-202),
    ERR_STATE_HAS_PENDING_TASK(-203),
    ERR_STATE_LAST_LOCATION(-204),
    ERR_STATE_BUILD_UPLOAD_REQ(-205),
    ERR_STATE_UPLOAD_TIMEOUT(-206),
    ERR_STATE_UPLOAD_FAILED(-207),
    ERR_UNKNOWN(-1);

    public final int code;

    UploadResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
