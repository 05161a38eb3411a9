/*
 * A toggleable camera settings panel that shows one of three sections (replay, flash or exposure)
 * depending on the index passed to setType. Each call to setType flips the panel between shown and
 * hidden. When shown, the seekbar is loaded from the camera's current exposure, centred so its
 * midpoint means zero. Moving the seekbar applies exposure live. Releasing it saves the value
 * after a short delay. Clicks on the flash or replay items close the panel and pass a (group, tag)
 * pair to the registered ViewClickListener.
 */
package com.android.project.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.camera.ICamera;

/**
 * 右侧的灯光/速录设置
 */

public class CameraSetRightTopView extends BaseDialogView {

    @BindView(R.id.view_cameraset_righttopview_light)
    public View lightView;
    @BindView(R.id.view_cameraset_righttopview_flash)
    public View flashView;
    @BindView(R.id.view_cameraset_righttopview_replay)
    public View replayView;
    @BindView(R.id.item_camera_toplight_seekbar)
    public VerticalSeekBar seekbar;

    /**
     * Built in the order replay, flash, light, so setType index 0, 1 and 2 selects those sections.
     */
    public View views[];
    /**
     * maxProgress is the seekbar range from getExposureLength, and lightProgress mirrors the
     * seekbar position that getExposure converts.
     */
    public int maxProgress, lightProgress;
    public Handler mHandler;
    public ViewClickListener viewClickListener;
    public int type;

    public CameraSetRightTopView(@NonNull Context context) {
        super(context);
    }

    public CameraSetRightTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_cameraset_righttopview;
    }

    @Override
    public void initViewsAndEvents() {
        // The Handler is bound to the looper of the thread running initViewsAndEvents, so the
        // delayed save runs on that same thread.
        mHandler = new Handler();
        // Returning false lets the seekbar still handle the touch itself; this listener only
        // watches for the finger lifting.
        seekbar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // The save runs 300 ms after release rather than immediately.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setLightProgress();
                        }
                    }, 300);
                }
                return false;
            }
        });
    }

    /**
     * Maps seekbar position to a signed exposure around the midpoint; with maxProgress 12,
     * position 9 gives 3 and position 0 gives -6 (integer division, so 13 also centres on 6).
     */
    private int getExposure() {
        return lightProgress - maxProgress / 2;
    }

    /**
     * Inverse of getExposure: exposure -2 with maxProgress 12 gives position 4.
     */
    private int getProgress() {
        return ICamera.getInstance().exposure + maxProgress/2;
    }

    private void setLightProgress() {
        setVisibility(GONE);
        ICamera.getInstance().setExposure(getExposure());
        // Persists the exposure value read back from the camera after setting it, not the raw
        // seekbar-derived number.
        SharedPreferencesUtil.getInstance().setIntValue("key_camera_exposure", ICamera.getInstance().exposure);
    }

    @OnClick({R.id.item_camera_topflash_offRel, R.id.item_camera_topflash_onRel, R.id.item_camera_topflash_touchRel, R.id.item_camera_topreplay_0Rel, R.id.item_camera_topreplay_1Rel, R.id.item_camera_topreplay_2Rel, R.id.item_camera_topreplay_3Rel})
    public void onClick(View view) {
        // Hides the panel before the null check, so an item click still closes it when no listener
        // is registered.
        setVisibility(GONE);
        if (null==viewClickListener){
            return;
        }
        switch (view.getId()) {
            case R.id.item_camera_topflash_offRel://关闭补光灯
                viewClickListener.clickItem(1, 0);
                break;
            case R.id.item_camera_topflash_onRel://打开补光灯
                viewClickListener.clickItem(1, 1);
                break;
            case R.id.item_camera_topflash_touchRel://触摸开启补光灯
                viewClickListener.clickItem(1, 2);
                break;
            case R.id.item_camera_topreplay_0Rel:
                viewClickListener.clickItem(0, 0);
                break;
            case R.id.item_camera_topreplay_1Rel:
                viewClickListener.clickItem(0, 1);
                break;
            case R.id.item_camera_topreplay_2Rel:
                viewClickListener.clickItem(0, 2);
                break;
            case R.id.item_camera_topreplay_3Rel:
                viewClickListener.clickItem(0, 3);
                break;
            default:
                break;
        }
    }

    public void setType(int type) {
        this.type = type;
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);

            // Range and position are reloaded on every show, so exposure changed elsewhere is
            // reflected here.
            maxProgress = ICamera.getInstance().getExposureLength();
            seekbar.setMax(maxProgress);
            seekbar.setProgress(getProgress());
            // Reads back the position the seekbar actually holds, rather than the computed one.
            lightProgress = seekbar.getProgress();
            // A fresh listener replaces the previous one on each show; every change sets exposure
            // immediately, and the ACTION_UP handler saves it.
            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    lightProgress = progress;
                    ICamera.getInstance().setExposure(getExposure());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    setVisibility(GONE);
                }
            });

            views = new View[]{replayView, flashView, lightView};
            // A type outside 0 to 2 leaves all three sections hidden while the panel itself is
            // visible.
            for (int i = 0; i < views.length; i++) {
                if (i == type) {
                    views[i].setVisibility(VISIBLE);
                } else {
                    views[i].setVisibility(GONE);
                }
            }
        }else {
            // Calling setType while visible closes the panel whatever type is passed, though the
            // new type is still stored.
            setVisibility(GONE);
        }
    }

    /**
     * type is the group (1 for flash, 0 for replay), and tag is the item index within that group:
     * 0 to 2 for flash, 0 to 3 for replay.
     */
    public interface ViewClickListener {
        void clickItem(int type, int tag);
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }
}
