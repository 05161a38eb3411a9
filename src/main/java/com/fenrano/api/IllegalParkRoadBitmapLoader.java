/*
 * Makes bitmaps for bubbles whose overlay rect carries an IllegalParkBubbleOpt. For V2 options it
 * inflates a layout view, chosen by direction and by day or night, and renders it to a bitmap. For
 * other options it asks the label bubble for a marker bitmap by file name. measureBubble gives the
 * natural size of the same view.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.alpha.maps.internal.ILableBubble;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.mapbase.R;

public class IllegalParkRoadBitmapLoader extends BaseBubbleBitmapLoader {

    public static final String TAG = "IllegalParkRoadBitmapLoader";
    public final ILableBubble labelBubble;


    public IllegalParkRoadBitmapLoader(@NonNull final Context context, ILableBubble iLableBubble) {
        super(context);
        labelBubble = iLableBubble;
    }

    /**
     * Direction 101 selects the left layout; any other value selects the right one.
     */
    private View createBubbleView(IllegalParkBubbleOpt bitmapOpt) {
        int layout = (bitmapOpt.getNotingDirection() == 101)
                ? R.layout.illegal_park_left
                : R.layout.illegal_park_right;
        View contentView = LayoutInflater.from(context).inflate(layout, null);
        contentView.setBackgroundResource(bitmapOpt.isNight()
                ? R.drawable.camera_bubble_bg_night
                : R.drawable.camera_bubble_bg_day);
        return contentView;
    }

    /**
     * UNSPECIFIED specs let the view take its natural size. The result is {width, height} from a
     * fresh view that is never drawn.
     */
    public int[] measureBubble(IllegalParkBubbleOpt bitmapOpt) {
        View contentView = createBubbleView(bitmapOpt);
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(width, height);
        return new int[]{contentView.getMeasuredWidth(), contentView.getMeasuredHeight()};
    }

    @Override
    public Bitmap loadBitmap(final Bubble bubble, int index) {
        // With no overlay rect at this index, no bitmap is made.
        Bubble.OverlayRect rect = bubble.getOverlayRectCompatibleV2(index);
        if (rect == null) {
            return null;
        }
        // resourcePaths must hold an IllegalParkBubbleOpt for this cast to work.
        IllegalParkBubbleOpt opt = (IllegalParkBubbleOpt) rect.resourcePaths;
        if (opt.isV2()) {
            return BitmapUtil.convertViewToBitmap(createBubbleView(opt));
        }

        String fileName = opt.getFileName(0);
        // Index 0 asks for marker type 1; every other index asks for type 2.
        int type = 2;
        if (index == 0) {
            type = 1;
        }
        return labelBubble.getMarkerBitmap(context, "", 0, fileName, "", true, type);
    }

}
