/*
 * Team QR-code screen. It shows the team's name, team code and logo, and draws a QR code that
 * encodes the team code together with the current user's invitation code. initViewsAndEvents fills
 * the header, builds the JSON payload into qrcodeStr, and then encodes the image on a background
 * thread. The result is posted back through mHandler to set it on the main thread. setLogo draws a
 * two-line text badge from the name when there is no logo URL.
 */
package com.android.project.ui.main.team.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.bean.team.TeamBean;
import com.android.project.pro.bean.user.UserBean;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;
import com.android.project.ui.main.team.login.UserInfo;
import com.android.project.ui.main.view.RoundRectLayout;
import com.android.project.util.GlidUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQRcodeActivity extends BaseActivity {
    @BindView(R.id.activity_myqrcode_name)
    public TextView name;
    @BindView(R.id.activity_myqrcode_qrCodeImg)
    public ImageView qrCodeImg;
    @BindView(R.id.activity_myqrcode_iconRel)
    public RoundRectLayout iconRel;
    @BindView(R.id.activity_myqrcode_iconTextTop)
    public TextView iconTextTop;
    @BindView(R.id.activity_myqrcode_iconTextBottom)
    public TextView iconTextBottom;
    @BindView(R.id.activity_myqrcode_iconImg)
    public ImageView iconImg;
    @BindView(R.id.activity_myqrcode_info)
    public TextView info;
    public TeamBean.Content content;
    /**
     * JSON payload written in initViewsAndEvents before the encoding thread starts, which then
     * reads it.
     */
    public String qrcodeStr;

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void subBusComming(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_myqrcode;
    }

    public static void jump(Context context, TeamBean.Content content) {
        Intent intent = new Intent(context, MyQRcodeActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Example with no URL: "ABCDEF" shows "AB" on top and "CD" below, and "ABC" shows "AB" and
     * "C". A name of one or two characters stays whole on top with the bottom line hidden. An
     * empty name falls back to the default text.
     */
    @Override
    public void setLogo(String logoUrl, String nameStr, View rel, TextView textTop, TextView textBottom, ImageView img) {
        if (TextUtils.isEmpty(logoUrl)) {
            if (TextUtils.isEmpty(nameStr)) {
                nameStr = "工作蜂";
            }
            textBottom.setVisibility(View.VISIBLE);
            String topStr = nameStr;
            String bottomStr = "";
            if (nameStr.length() >= 4) {
                topStr = nameStr.substring(0, 4);
                bottomStr = topStr.substring(2, 4);
                topStr = topStr.substring(0, 2);
            } else if (nameStr.length() == 3) {
                topStr = nameStr.substring(0, 2);
                bottomStr = nameStr.substring(2, 3);
            } else {
                textBottom.setVisibility(View.GONE);
            }
            textTop.setText(topStr);
            textBottom.setText(bottomStr);
            img.setVisibility(View.GONE);
            rel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the loaded
            // image sits in the same place.
            rel.setVisibility(View.INVISIBLE);
            img.setVisibility(View.VISIBLE);
            GlidUtil.showIcon(logoUrl, img);
        }
    }

    @Override
    public void initViewsAndEvents() {
        initCommonWindow();
        mHeadView.setLeftButton(R.drawable.icon_return);
        mHeadView.setTitle("团队二维码");
        // content is dereferenced without a null check, so callers must pass a team;
        // InvitationFriendActivity does so only in team mode.
        content = (TeamBean.Content) getIntent().getSerializableExtra("content");
        name.setText(content.name);
        info.setText("团队号:" + content.teamCode);
        setLogo(content.logoUrl, content.name, iconRel, iconTextTop, iconTextBottom, iconImg);
        try {
            UserBean userBean = UserInfo.getInstance().userBean;
            String teamCode = content.teamCode;
            String invitationCode = userBean.invitationCode;
            // If put throws, qrcodeStr stays null, and the concatenation below encodes the prefix
            // followed by the text "null".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("teamCode", teamCode);
            jsonObject.put("invitationCode", invitationCode);
            qrcodeStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // QR encoding runs off the main thread, because a 1080-pixel code with a logo is too slow
        // for the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 获取logo图片
                Bitmap logoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                // A fixed prefix is put in front of the JSON, so readers of this code see the
                // prefix first and then the payload.
                String str = "dakaxiangji" + qrcodeStr;
                Log.e("ceshi", "run: str == " + str);
                // Encodes a 1080 by 1080 black code with the app icon drawn over its center.
                final Bitmap qrBitmap = QRCodeEncoder.syncEncodeQRCode(str
                        , 1080
                        , Color.BLACK
                        , logoIcon
                );
                // Views may be touched only on the main thread, so the bitmap is handed back
                // through mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        qrCodeImg.setImageBitmap(qrBitmap);
                    }
                });

            }
        }).start();
    }

}
