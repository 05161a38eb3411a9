/*
 * Skinnable button container that inflates its own layout holding one text view and repaints its
 * background whenever a skin is applied. It starts with the day skin provider. onSkin replaces the
 * stored provider before the background is read from it.
 */
package com.didi.nav.sdk.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinFrameLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

/**
 * 实现导航界面 继续导航 按钮样式
 */
public class NavContinueWidget extends SkinFrameLayout {

    public TextView navContinueTv;

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    public NavContinueWidget(Context context) {
        this(context, null);
    }

    public NavContinueWidget(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NavContinueWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.nav_continue_view, this);
        navContinueTv = (TextView) findViewById(R.id.nav_continue_tv);
    }

    private void updateBtnSkin() {
        // The background resource id is looked up by name in the current provider, so day and
        // night skins can supply different drawables.
        setBackgroundResource(skinProvider.getResourceInt("btnNavContinueBg"));
    }

    @Override
    public void onSkin(@NonNull SkinProvider skinProvider) {
        super.onSkin(skinProvider);
        // The provider is stored before updateBtnSkin runs, since that method reads the field and
        // not the argument.
        this.skinProvider = skinProvider;
        updateBtnSkin();
    }


}
