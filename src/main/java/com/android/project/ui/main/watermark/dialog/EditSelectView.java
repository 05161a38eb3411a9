/*
 * Overlay for starting a new watermark edit: it offers a PingTu entry that opens PingTuActivity
 * and album entries for one picture or a video. It hides itself after launching any of them, or
 * when the empty area or close icon is tapped, and show makes it visible again.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.ui.Localalbum.LocalAlbumActivity;
import com.android.project.ui.main.MainActivity;
import com.android.project.ui.pingtu.PingTuActivity;

/**
 * 编辑(新建水印)
 */

public class EditSelectView extends BaseDialogView implements View.OnClickListener {

    public EditSelectView(@NonNull Context context) {
        super(context);
    }

    public EditSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_editselect;
    }

    @Override
    public void initViewsAndEvents() {
        findViewById(R.id.view_editselect_emptyView).setOnClickListener(this);
        findViewById(R.id.view_editselect_pingtuBtn).setOnClickListener(this);
        findViewById(R.id.view_editselect_onePictureBtn).setOnClickListener(this);
        findViewById(R.id.view_editselect_videoBtn).setOnClickListener(this);
        findViewById(R.id.view_editselect_closeImg).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_editselect_emptyView:
            case R.id.view_editselect_closeImg:
                setVisibility(GONE);
                break;

            case R.id.view_editselect_pingtuBtn:
                // The new screen is started before the panel hides, so returning to this screen
                // finds the panel closed.
                PingTuActivity.jump(getContext());
                setVisibility(GONE);
                break;

            case R.id.view_editselect_onePictureBtn: //图片
                // The cast requires this view to be created with a MainActivity context; any other
                // host throws ClassCastException here. The second argument selects the album mode:
                // 0 for pictures, 1 for video.
                LocalAlbumActivity.jump((MainActivity) getContext(), 0);
                setVisibility(GONE);
                break;

            case R.id.view_editselect_videoBtn: //视频
                LocalAlbumActivity.jump((MainActivity) getContext(), 1);
                setVisibility(GONE);
                break;
        }
    }

    public void show(){
        setVisibility(VISIBLE);
    }
}
