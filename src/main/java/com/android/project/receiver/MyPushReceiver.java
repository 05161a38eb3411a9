/*
 * Receives callbacks from the XG push SDK. Only a notification click does real work: its custom
 * content is parsed from JSON into a PushReceiverBean and kept in the static pushReceiverBean
 * field for other code to read. The other callbacks either log a fixed message or do nothing. Each
 * click overwrites the field, so only the most recent clicked push is held.
 */
package com.android.project.receiver;

import android.content.Context;
import android.util.Log;

import com.android.project.pro.bean.team.PushReceiverBean;
import com.android.project.util.ConUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class MyPushReceiver extends XGPushBaseReceiver {
    public static final String TAG = "MyPushReceiver";
    public static PushReceiverBean pushReceiverBean;

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {

    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        // Any exception while reading or parsing the content sets the field to null, so an earlier
        // push is not left behind.
        try {
            String s = message.getCustomContent();
            pushReceiverBean = ConUtil.parseJsonWithGson(s, PushReceiverBean.class);
        } catch (Exception e) {
            pushReceiverBean = null;
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // These log calls include neither the error code nor the name, so success and failure look
        // alike in the log.
        Log.e(TAG, "onUnregisterResult: ");
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Log.e(TAG, "onSetTagResult: ");
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Log.e(TAG, "onDeleteTagResult: ");
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attributeName) {
        Log.e(TAG, "onSetAttributeResult: ");
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String message, String tagName) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attributeName) {
        Log.e(TAG, "onDeleteAttributeResult: ");
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String accountName) {
        // Only this callback logs one of its arguments, the account name.
        Log.e(TAG, "onSetAccountResult: " + accountName);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String accountName) {
        Log.e(TAG, "onDeleteAccountResult: ");
    }

}
