/*
 * Shows a dismissible prompt with a button that opens a web page on sharing watermarks. `init`
 * hides the prompt for users that `BlackUser` flags, and otherwise shows it only while no value is
 * stored under `KEY_SHAREWMVIEW`. Tapping close or the empty area hides it and stores that key, so
 * later `init` calls keep it hidden. `release` stores the same key without changing visibility.
 */
package com.android.project.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.ui.main.watermark.util.BlackUser;
import com.android.project.ui.webview.WebViewActivity;
import com.android.project.util.SharedPreferencesUtil;

public class ShareWMView extends BaseDialogView implements View.OnClickListener {

    public ShareWMView(@NonNull Context context) {
        super(context);
    }

    public ShareWMView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_sharewm;
    }

    public void init() {
        if (BlackUser.isBlackUser()) {
            setVisibility(GONE);
            return;
        }
        // Only null is tested, so any stored value hides the prompt; this class stores the key
        // string itself as the value.
        if (SharedPreferencesUtil.getInstance().getValue(KEY_SHAREWMVIEW) == null) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_sharewm_btnBtn).setOnClickListener(this);
        findViewById(R.id.view_sharewm_empty).setOnClickListener(this);
        findViewById(R.id.view_sharewm_closeBtn).setOnClickListener(this);
    }

    public static final String KEY_SHAREWMVIEW = "key_sharewmview";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_sharewm_closeBtn:
            // A tap on the empty area counts as a dismissal, exactly like the close button, and is
            // remembered in the same way.
            case R.id.view_sharewm_empty:
                setVisibility(GONE);
                SharedPreferencesUtil.getInstance().setValue(KEY_SHAREWMVIEW, KEY_SHAREWMVIEW);
                break;
            case R.id.view_sharewm_btnBtn:
                // The button opens the page but leaves the prompt visible and stores nothing.
                WebViewActivity.jump(getContext(), "https://mp.weixin.qq.com/s/urdk4D9HpA62DoQX9aB3Yg", "如何分享水印？");
                break;

        }
    }

    /**
     * Marks the prompt as seen without hiding it, so it takes effect at the next `init`.
     */
    public void release() {
        SharedPreferencesUtil.getInstance().setValue(KEY_SHAREWMVIEW, KEY_SHAREWMVIEW);
    }

}
