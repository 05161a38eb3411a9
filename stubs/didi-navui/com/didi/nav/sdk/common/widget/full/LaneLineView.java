// Stand-in for the DiDi navigation UI SDK's lane view (not served by any registry): draws one box per lane of the
// lane descriptor it is given, the recommended ones filled.
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenrano.api.NavigationLaneDescriptor;

public class LaneLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NavigationLaneDescriptor lanes;
    private boolean night;
    private int horizontalMargin;

    public LaneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configLaneView(NavigationLaneDescriptor descriptor, boolean isNight, int horizontalMargin, int verticalMargin) {
        this.night = isNight;
        this.horizontalMargin = horizontalMargin;
    }

    public void updateLaneView(NavigationLaneDescriptor descriptor, boolean isNight) {
        this.lanes = descriptor;
        this.night = isNight;
        invalidate();
    }

    public void onDestroy() {
        lanes = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lanes == null || lanes.laneCount <= 0) {
            return;
        }
        float w = (getWidth() - horizontalMargin) / (float) lanes.laneCount;
        for (int i = 0; i < lanes.laneCount; i++) {
            boolean recommended = ((lanes.recommendState >> i) & 1) == 1;
            paint.setStyle(recommended ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(night ? Color.WHITE : Color.DKGRAY);
            canvas.drawRect(horizontalMargin / 2f + i * w + 2, 2, horizontalMargin / 2f + (i + 1) * w - 2, getHeight() - 2, paint);
        }
    }
}
