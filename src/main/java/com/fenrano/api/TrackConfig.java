/*
 * Fixed timing and protocol settings for track upload: a 40 s session timeout, 10 s upload and
 * retry intervals, a 1.5 s debounce, the server address from BuildInfo2, and two message type
 * codes taken from protobuf enum values.
 */
package com.fenrano.api;

import com.didi.trackupload.sdk.datachannel.protobuf.CollectSvrMessageType;
import com.didi.trackupload.sdk.datachannel.protobuf.MsgType;

public class TrackConfig {
    public static final boolean DEBUG = false;

    public static final long SESSION_TIMEOUT = 40*1000L;
    public static final long UPLOAD_INTERVAL = 10*1000L;
    public static final long RETRY_INTERVAL = 10*1000;

    public static final String SERVER_URL = BuildInfo2.BASE_URL;

    // 发生变化后，多久再处理
    public final static long DEBOUNCE_MS = 1500;

    public static final int NO_RSP_MSG_TYPE = MsgType.kMsgTypeCollectSvrNoRspReq.getValue();
    public static final int TRACK_UPLOAD_MSG_TYPE = CollectSvrMessageType.kCollectSvrMessageTypeTrackUploadReq.getValue();
}
