/*
 * Shows a vertical exposure slider for MyCameraX. Each show() call toggles the panel; on opening,
 * it sizes the slider to the camera's exposure range and sets it from the current exposure.
 * Dragging applies exposure live. Lifting the finger hides the panel, and 300 ms later the
 * exposure is applied again and saved under key_camera_exposure. Slider progress is offset by half
 * the range, so the midpoint means exposure 0.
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

import com.android.project.R;
import com.android.project.ui.main.watermark.dialog.BaseDialogView;
import com.android.project.util.SharedPreferencesUtil;
import com.android.project.util.camera.MyCameraX;

public class CameraTopLightView extends BaseDialogView {
    @BindView(R.id.item_camera_toplight_seekbar)
    public VerticalSeekBar seekbar;

    /**
     * Both values are refreshed each time show() opens the panel; lightProgress is the last slider
     * position.
     */
    public int lightProgress, maxProgress;

    public Handler mHandler;

    public ViewClickListener viewClickListener;

    public CameraTopLightView(@NonNull Context context) {
        super(context);
    }

    public CameraTopLightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.item_camera_toplight;
    }

    @Override
    public void initViewsAndEvents() {
        // A Handler built without a Looper posts to the thread that runs initViewsAndEvents, so
        // the delayed save runs there.
        mHandler = new Handler();
        seekbar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the SeekBar still handle the drag itself; only ACTION_UP
                // schedules the save.
                if (event.getAction() == MotionEvent.ACTION_UP) {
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

        findViewById(R.id.item_camera_toplight_emptyImg).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * For example, with maxProgress 12 and lightProgress 9, exposure is 9 − 6 = 3. With
     * maxProgress 11, integer division makes the half 5.
     */
    private int getExposure() {
        return lightProgress - maxProgress / 2;
    }

    /**
     * This is the inverse of getExposure: exposure -2 with maxProgress 12 gives progress 4.
     */
    private int getProgress() {
        return MyCameraX.instance().exposure + maxProgress / 2;
    }

    private void setLightProgress() {
        setVisibility(View.GONE);
        MyCameraX.instance().setExposure(getExposure());
        // The value saved is the one read back from MyCameraX after setting it.
        SharedPreferencesUtil.getInstance().setIntValue("key_camera_exposure", MyCameraX.instance().exposure);
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void show() {
        // Calling show() while the panel is visible closes it instead.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        maxProgress = MyCameraX.instance().getExposureLength();
        seekbar.setMax(maxProgress);
        seekbar.setProgress(getProgress());
        // The value is read back because SeekBar clamps progress to 0..max, for example when the
        // stored exposure lies outside the current range.
        lightProgress = seekbar.getProgress();
        // Each opening installs a new listener that replaces the previous one.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lightProgress = progress;
                MyCameraX.instance().setExposure(getExposure());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setVisibility(View.GONE);
            }
        });
    }

    public interface ViewClickListener {
        void clickItem(int type, int position);
    }
}
