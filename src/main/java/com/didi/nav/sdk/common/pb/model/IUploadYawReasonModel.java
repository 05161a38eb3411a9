/*
 * Declares one call that reports an order's yaw reason with a report status and a data string.
 */
package com.didi.nav.sdk.common.pb.model;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * @Description: 上传跑单原因
 */

public interface IUploadYawReasonModel {
    void uploadYawReason(@NonNull Context context, String orderId, int reportStatus, String reportData);
}
