package com.android.project.util.weixin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.android.project.application.BaseApplication;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.bean.user.WXOrderBean;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.team.manage.util.TeamDataUtil;
import com.android.project.util.IntentUtils;
import com.android.project.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The app's calls into WeChat: registration, login authorization, sharing and payment. Answers
 * come back through the wxapi entry activities. Without WeChat installed nothing is sent and the
 * user is told so.
 */
public class WeiXinUtil {

    /** The app id the wxapi entry activities use. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** The original id of the app's mini program. */
    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /** The web pages that shared cards open (the mini program's fallback too). */
    public static final String SHARE_URL = "https://share.camera-service.example";

    /** WeChat versions from this one read shared files through a FileProvider uri only. */
    private static final int FILE_PROVIDER_SUPPORT_API = 0x27000D00;
    private static final int THUMB_SIZE = 150;
    private static final int THUMB_LIMIT = 32 * 1024;
    private static final int MINI_PROGRAM_THUMB_LIMIT = 128 * 1024;

    public static WeiXinUtil weiXinUtil;

    public IWXAPI api;
    public Context mContext;

    public static WeiXinUtil getInstance() {
        if (weiXinUtil == null) {
            synchronized (WeiXinUtil.class) {
                if (weiXinUtil == null) {
                    weiXinUtil = new WeiXinUtil();
                }
            }
        }
        return weiXinUtil;
    }

    /**
     * Registers the app id with WeChat; the other calls register on first use when this has not
     * run.
     */
    public synchronized void regToWx(Context context) {
        mContext = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        api.registerApp(APP_ID);
    }

    private synchronized IWXAPI getApi() {
        if (api == null) {
            regToWx(BaseApplication.getContext());
        }
        return api;
    }

    /**
     * False, with a toast, when WeChat is not installed.
     */
    private boolean isInstalled() {
        if (!getApi().isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Opens WeChat.
     */
    public static void openWeiXin(Context context) {
        WeiXinUtil util = getInstance();
        if (util.api == null) {
            util.regToWx(context);
        }
        if (util.isInstalled()) {
            util.api.openWXApp();
        }
    }

    /**
     * Asks WeChat for a login authorization; WXEntryActivity gets the code.
     */
    public void scopeWeiXin(Context context) {
        if (api == null) {
            regToWx(context);
        }
        if (!isInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "camera_login_" + System.currentTimeMillis();
        api.sendReq(req);
    }

    /**
     * Shares the picture file at path with a friend, or on the timeline when isTimeline is true.
     */
    public void sendPicture(String path, boolean isTimeline) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.showToast("图片不存在");
            return;
        }
        if (!isInstalled()) {
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(getSharePath(path));
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = getThumbData(decodeThumb(path), THUMB_LIMIT);
        send("img", msg, isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Shares a watermark: a card whose page (mini program, or web page on old WeChat) applies the
     * shared watermark by its mark code.
     */
    public void shareWM(Bitmap bitmap, String markCode) {
        if (!isInstalled()) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = SHARE_URL + "/watermark.html?markCode=" + markCode;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = MINI_PROGRAM_ID;
        miniProgramObj.path = "pages/index/index?markCode=" + markCode;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "我分享了一个水印，快来使用吧";
        msg.description = "水印码：" + markCode;
        msg.thumbData = getThumbData(bitmap, MINI_PROGRAM_THUMB_LIMIT);
        send("miniProgram", msg, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Invites a colleague into the current team (TeamDataUtil): a web page that opens the app with
     * the team code and the user's invitation code.
     */
    public void invitationFriendHtml(Bitmap bitmap) {
        TeamBean.Content team = TeamDataUtil.initance().content;
        UserBean user = UserInfo.getInstance().userBean;
        if (team == null) {
            return;
        }
        String invitationCode = user == null ? "" : user.invitationCode;
        String url = SHARE_URL + "/invitation.html?teamCode=" + team.teamCode + "&invitationCode=" + invitationCode;
        shareWebPage(url, "邀请你加入团队「" + team.name + "」", "团队号：" + team.teamCode + "，点击加入，一起拍照打卡", bitmap);
    }

    /**
     * Invites a friend to the app, with the user's invitation code.
     */
    public void invitationFriend1Html(Bitmap bitmap) {
        UserBean user = UserInfo.getInstance().userBean;
        String invitationCode = user == null ? "" : user.invitationCode;
        String url = SHARE_URL + "/download.html?invitationCode=" + invitationCode;
        shareWebPage(url, "邀请你一起拍照打卡", "工作拍照打卡，一键生成水印照片", bitmap);
    }

    /**
     * Shares a generated team daily report: url is the report's page.
     */
    public void shareTeamDaily(String url, String title, Bitmap bitmap) {
        shareWebPage(url, title, "点击查看团队工作日报", bitmap);
    }

    /**
     * Shares the current team's mini program card.
     */
    public void shareProgram(Bitmap bitmap) {
        if (!isInstalled()) {
            return;
        }
        TeamBean.Content team = TeamDataUtil.initance().content;
        String teamCode = team == null ? "" : team.teamCode;
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = SHARE_URL + "/team.html?teamCode=" + teamCode;
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = MINI_PROGRAM_ID;
        miniProgramObj.path = "pages/team/team?teamCode=" + teamCode;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = team == null ? "团队相册" : team.name;
        msg.description = "查看团队的工作照片";
        msg.thumbData = getThumbData(bitmap, MINI_PROGRAM_THUMB_LIMIT);
        send("miniProgram", msg, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Starts WeChat Pay for an order made by the backend; WXPayEntryActivity gets the result.
     */
    public void payWeiXin(Context context, WXOrderBean bean) {
        if (api == null) {
            regToWx(context);
        }
        if (bean == null || bean.content == null || !isInstalled()) {
            return;
        }
        WXOrderBean.Content order = bean.content;
        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.packageValue = order.packageValue;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        req.sign = order.sign;
        api.sendReq(req);
    }

    private void shareWebPage(String url, String title, String description, Bitmap bitmap) {
        if (!isInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = getThumbData(bitmap, THUMB_LIMIT);
        send("webpage", msg, SendMessageToWX.Req.WXSceneSession);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * The path WeChat can read: a FileProvider uri granted to WeChat on versions that need one.
     */
    private String getSharePath(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && api.getWXAppSupportAPI() >= FILE_PROVIDER_SUPPORT_API) {
            Context context = mContext != null ? mContext : BaseApplication.getContext();
            Uri uri = IntentUtils.getFileUri(context, new File(path));
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }
        return path;
    }

    private static Bitmap decodeThumb(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The bitmap as JPEG bytes within limit, scaled down until it fits; null without a bitmap.
     */
    private static byte[] getThumbData(Bitmap bitmap, int limit) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        float scale = Math.min(1f, (limit == THUMB_LIMIT ? THUMB_SIZE : THUMB_SIZE * 4f) / Math.max(width, height));
        while (true) {
            int w = Math.max(1, Math.round(width * scale));
            int h = Math.max(1, Math.round(height * scale));
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, w, h, true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
            if (thumb != bitmap) {
                thumb.recycle();
            }
            byte[] data = out.toByteArray();
            if (data.length <= limit || (w == 1 && h == 1)) {
                return data;
            }
            scale = scale * 0.7f;
        }
    }
}
