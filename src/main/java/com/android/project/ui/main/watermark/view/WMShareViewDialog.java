/*
 * Overlay panel that offers one share action and records, per type, that the share has been used.
 * Callers check isShow(type), which also stores the type, then call show(), which makes the panel
 * visible and loads the share image from a cached file. If that file is missing, it is created on
 * a background thread first. The share button shares the file and writes the type's preference
 * key, so isShow returns false afterwards; tapping the root only hides the panel.
 */
package com.android.project.ui.main.watermark.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.ConUtil;
import com.android.project.util.IntentUtils;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.file.FileUtil;

public class WMShareViewDialog extends BaseDialogView {

    /**
     * Preference keys; any non-empty stored value marks the matching type as already shared.
     */
    public static final String KEY_BRAND_FIRSET = "key_brand_firset";

    public static final String KEY_NEWCREATE_FIRSET = "key_newcreate_firset";

    public int type;//0 品牌头  1 新建团队

    @BindView(R.id.view_wmsharedialog_qrCodeImg)
    public ImageView qrCodeImg;

    public WMShareViewDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true only while the key for type 0 or 1 is still empty, and any other type gives
     * false. It also sets type, which onClick later uses to pick the key to write.
     */
    public boolean isShow(int type) {
        //第一次展示
        this.type = type;
        if (type == 0) {
            String key = SharedPreferencesUtil.getInstance().getValue(KEY_BRAND_FIRSET);
            if (TextUtils.isEmpty(key)) return true;
        } else if (type == 1) {
            String key = SharedPreferencesUtil.getInstance().getValue(KEY_NEWCREATE_FIRSET);
            if (TextUtils.isEmpty(key)) return true;
        }
        return false;
    }

    public WMShareViewDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_wmsharedialog;
    }

    @Override
    public void initViewsAndEvents() {

    }

    @OnClick({R.id.view_wmsharedialog_rootLinear, R.id.view_wmsharedialog_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.view_wmsharedialog_rootLinear) {
            setVisibility(GONE);
        } else if (id == R.id.view_wmsharedialog_btn) {
            // sharePath is still null if show() has not run yet.
            IntentUtils.shareWechatMoment(getContext(), "", sharePath);
            if (type == 0) {
                SharedPreferencesUtil.getInstance().setValue(KEY_BRAND_FIRSET, KEY_BRAND_FIRSET);
            } else if (type == 1) {
                SharedPreferencesUtil.getInstance().setValue(KEY_NEWCREATE_FIRSET, "newcreateFirset");
            }
            setVisibility(GONE);
        }
    }

    public String sharePath;

    public void show() {
        setVisibility(VISIBLE);
        try {
            sharePath = FileUtil.getSharePath().getPath() + "/invitefrand11.png";

            // The file is built only once; later calls decode the saved copy directly.
            if (!FileUtil.isFileExists(sharePath)) {
                // The Handler binds to the calling thread's Looper, so show() must run on a thread
                // that has one, normally the main thread.
                Handler handler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = ConUtil.getFilterBitmap("share/share.png");
                        FileUtil.saveBitmap(bitmap, sharePath);
                        // Decoding and setImageBitmap are posted back to the Handler's thread
                        // because the view must not be touched from the worker thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                qrCodeImg.setImageBitmap(BitmapFactory.decodeFile(sharePath));
                            }
                        });
                    }
                }).start();
            } else {
                qrCodeImg.setImageBitmap(BitmapFactory.decodeFile(sharePath));
            }
        } catch (Exception e) {

        }
    }

}
