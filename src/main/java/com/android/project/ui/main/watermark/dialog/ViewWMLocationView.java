/*
 * Panel of four watermark position choices. A tap stores the chosen index through WMlocationUtil.
 * initData then reads the position back for the current tag, highlights the matching icon and
 * label, and calls the listener. show stores the tag and listener, makes the panel visible and
 * runs initData 300 ms later.
 */
package com.android.project.ui.main.watermark.dialog;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.project.R;
import com.android.project.application.BaseApplication;
import com.android.project.ui.main.watermark.util.WMlocationUtil;
import com.android.project.ui.main.watermark.view.BaseWaterMarkView;

/**
 *  全局  设置　watermark　位置对话框
 *
 */
public class ViewWMLocationView extends BaseDialogView implements View.OnClickListener {

    /**
     * Parallel arrays indexed by position 0 to 3: image views, normal and selected icon resources,
     * and labels.
     */
    public ImageView[] imgLocations;
    public int[] drawables_n, drawables_p;
    public TextView[] textLocations;

    public BaseWaterMarkView currentWaterMarkView;

    public String mWaterMarkTag;
    public ClickListener listener;

    /**
     * Last position read by initData; a value outside 0 to 3 leaves every option unhighlighted.
     */
    public int locationPosition = 0;

    public ViewWMLocationView(@NonNull Context _context) {
        super(_context);
    }

    public ViewWMLocationView(@NonNull Context _context, @Nullable AttributeSet attrs) {
        super(_context, attrs);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.view_wmlocation;
    }

    @Override
    public void initViewsAndEvents() {

        findViewById(R.id.view_wmlocation_location0Linear).setOnClickListener(this);
        findViewById(R.id.view_wmlocation_location1Linear).setOnClickListener(this);
        findViewById(R.id.view_wmlocation_location2Linear).setOnClickListener(this);
        findViewById(R.id.view_wmlocation_location3Linear).setOnClickListener(this);

        imgLocations = new ImageView[]{
                findViewById(R.id.view_wmlocation_location0),
                findViewById(R.id.view_wmlocation_location1),
                findViewById(R.id.view_wmlocation_location2),
                findViewById(R.id.view_wmlocation_location3)
        };
        drawables_n = new int[]{
                R.drawable.icon_wmlocation_0_n,
                R.drawable.icon_wmlocation_1_n,
                R.drawable.icon_wmlocation_2_n,
                R.drawable.icon_wmlocation_3_n
        };

        drawables_p = new int[]{
                R.drawable.icon_wmlocation_0_p,
                R.drawable.icon_wmlocation_1_p,
                R.drawable.icon_wmlocation_2_p,
                R.drawable.icon_wmlocation_3_p
        };

        textLocations = new TextView[]{
                findViewById(R.id.view_wmlocation_location0Text),
                findViewById(R.id.view_wmlocation_location1Text),
                findViewById(R.id.view_wmlocation_location2Text),
                findViewById(R.id.view_wmlocation_location3Text)};
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.view_wmlocation_location0Linear:
                selectLocation(0);
                break;
            case R.id.view_wmlocation_location1Linear:
                selectLocation(1);
                break;
            case R.id.view_wmlocation_location2Linear:
                selectLocation(2);
                break;
            case R.id.view_wmlocation_location3Linear:
                selectLocation(3);
                break;
        }
    }

    /**
     * The parameter shadows the field, which changes only when initData reads the stored value
     * back. The store call takes no tag, but the read in initData passes mWaterMarkTag.
     */
    private void selectLocation(int locationPosition) {

        WMlocationUtil.setLocationPosition(locationPosition);
        initData();
    }

    public void show(String title, ClickListener _listener) {

        mWaterMarkTag = title;
        listener = _listener;

        // A null tag returns before the panel is shown, but only after the listener has already
        // been replaced.
        if (mWaterMarkTag == null) {
            return;
        }

        setVisibility(VISIBLE);


        // new Handler() binds to the calling thread's Looper, so show must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 300);
    }

    public void initData() {

        locationPosition = WMlocationUtil.getLocationPosition(mWaterMarkTag);
        for (int i = 0; i < imgLocations.length; i++) {

            if (i == locationPosition) {

                // The chosen option gets its _p icon and back_blue text; every other option
                // reverts to its _n icon and black text.
                imgLocations[i].setImageResource(drawables_p[i]);
                textLocations[i].setTextColor(BaseApplication.getColorByResId(R.color.back_blue));
            } else {

                imgLocations[i].setImageResource(drawables_n[i]);
                textLocations[i].setTextColor(BaseApplication.getColorByResId(R.color.black));
            }
        }

        // Runs on every initData call: after each tap and once after show.
        if (listener != null) {
            listener.callBack();
        }
    }

    public interface ClickListener {
        public void callBack();
    }
}
