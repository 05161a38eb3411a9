/*
 * A horizontal row of three text views that shows an arrival time as a prefix, a time and a
 * suffix, all inflated from a layout. updateArriveTime shows each piece that has text and hides
 * each piece that is empty, so any mix of the three can be shown.
 */
package com.didi.nav.sdk.common.widget.fullv2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.widget.skin.DaySkinProvider;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinProvider;

/**
 * 展示到达时间的控件。
 * 提供 updateArriveTime 方法设置前缀 中间时间 后缀
 */
public class NavArriveTimeView extends SkinLinearLayout {

    public NavArriveTimeView(Context context) {
        this(context, null);
    }

    public TextView arvTimePrefix;
    public TextView arvTimeInfo;
    public TextView arvTimeSuffix;
    public static final String TAG = "NavArriveTimeView";

    public NavArriveTimeView(Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr down to the three-argument constructor.
        this(context, attrs, -1);
    }

    public NavArriveTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super so the layout is inflated into an already built view. By then the field
        // initializer for skinProvider has also run.
        init();
    }

    public SkinProvider skinProvider = DaySkinProvider.getInstance();

    private void init() {
        // Attaches the inflated children directly to this layout, so the findViewById calls below
        // can find them.
        View.inflate(getContext(), R.layout.nav_arvtime_view, this);
        setOrientation(HORIZONTAL);
        arvTimePrefix = findViewById(R.id.arvTimePrefix);
        arvTimeInfo = findViewById(R.id.arvTimeInfo);
        // The suffix view's layout id is arvTextSuffix, not arvTimeSuffix, so a rename in the
        // layout must follow that id.
        arvTimeSuffix = findViewById(R.id.arvTextSuffix);
    }

    /**
     * Each part is handled on its own: TextUtils.isEmpty treats both null and "" as empty, and an
     * empty part is hidden without its old text being cleared. For example, ("", "12:30", null)
     * leaves only the middle view visible, showing 12:30.
     */
    public void updateArriveTime(String arrivePrefix, String arriveTime, String arriveSuffix) {
        if (!TextUtils.isEmpty(arrivePrefix)) {
            arvTimePrefix.setText(arrivePrefix);
            arvTimePrefix.setVisibility(VISIBLE);
        } else {
            arvTimePrefix.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(arriveTime)) {
            arvTimeInfo.setText(arriveTime);
            arvTimeInfo.setVisibility(VISIBLE);
        } else {
            arvTimeInfo.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(arriveSuffix)) {
            arvTimeSuffix.setText(arriveSuffix);
            arvTimeSuffix.setVisibility(VISIBLE);
        } else {
            arvTimeSuffix.setVisibility(GONE);
        }
        // Visibility and text changes alter the row's width, so a new layout pass is requested.
        requestLayout();
    }


}
