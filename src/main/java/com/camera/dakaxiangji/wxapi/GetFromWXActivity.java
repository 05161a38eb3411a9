/*
 * Opened with extras carrying WeChat's request for content; a dialog asks whether to answer it
 * with the app's invitation page. The send button answers by sending back a response with the
 * request's transaction, and every way out of the dialog closes the activity.
 */
package com.camera.dakaxiangji.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.android.project.R;
import com.android.project.util.weixin.WeiXinUtil;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * WeChat asks the app for a message to send (the app picked from WeChat's chat panel): the user
 * may send the app's invitation page back, or cancel.
 */
public class GetFromWXActivity extends Activity {

    public IWXAPI api;
    public Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeiXinUtil.APP_ID, false);
        bundle = getIntent().getExtras();
        // Without extras there is no request to answer, so the activity closes at once.
        if (bundle == null) {
            finish();
            return;
        }
        // Both buttons and cancelling the dialog all finish the activity, so it does not stay open
        // without the dialog; sending happens before finish.
        new AlertDialog.Builder(this)
                .setTitle("发送到微信")
                .setMessage("将应用邀请页发送给好友？")
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendInvitation();
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Answers WeChat's request (same transaction) with the invitation web page.
     */
    private void sendInvitation() {
        // Rebuilds the request from the same extras, so that its transaction can be copied into
        // the response.
        GetMessageFromWX.Req req = new GetMessageFromWX.Req(bundle);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = WeiXinUtil.SHARE_URL + "/download.html";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getString(R.string.app_name);
        msg.description = "工作拍照打卡，一键生成水印照片";
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        // If the icon cannot be decoded, the message is sent without a thumbnail.
        if (icon != null) {
            // The thumbnail is the icon scaled to 120 by 120 pixels and encoded as PNG, for which
            // the quality argument of compress is ignored.
            Bitmap thumb = Bitmap.createScaledBitmap(icon, 120, 120, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
            msg.thumbData = out.toByteArray();
        }
        GetMessageFromWX.Resp resp = new GetMessageFromWX.Resp();
        // Carrying the request's transaction ties this response to the request that opened the
        // activity.
        resp.transaction = req.transaction;
        resp.message = msg;
        api.sendResp(resp);
    }
}
