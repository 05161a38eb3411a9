/*
 * Renders text bubbles described by TextBubbleOpt into bitmaps. loadBitmap casts the overlay
 * rect's options to TextBubbleOpt, so options of any other class throw ClassCastException.
 * createBubbleBitmap checks the base class bitmap cache first and inflates and rasterizes only on
 * a miss. inflateBubbleView picks one of two layouts by isV2. measureBubble inflates the same view
 * and measures it without bounds to report its natural size without rendering a bitmap.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.hawiinavsdk.R;

public class ReasonBubbleBitmapLoader extends BaseBubbleBitmapLoader {

    public static final String TAG = "ReasonForUnreasonableRouteBitmapLoader";

    public ReasonBubbleBitmapLoader(Context context) {
        super(context);
    }

    private Bitmap createBubbleBitmap(TextBubbleOpt opt) {

        // The key joins the icon resource id and the text, so icon 7 with text "A" gives "7A". It
        // ignores the V2 flag and colors, and icon 12 with "3" gives the same key as icon 1 with
        // "23".
        String key = "" + opt.getIconRes() + opt.getTextContent();

        Bitmap bitmap = getCacheBitmap(key);
        if (null != bitmap) {
            return bitmap;
        }

        View contentView = inflateBubbleView(opt);

        bitmap = BitmapUtil.convertViewToBitmap(contentView);
        putCacheBitmap(key, bitmap);
        return bitmap;
    }

    private View inflateBubbleView(TextBubbleOpt opt) {
        View view;

        String textContent = opt.getTextContent();

        if (opt.isV2()) {
            LayoutInflater tryInflater = LayoutInflater.from(context);
            view = tryInflater.inflate(R.layout.reason_bubble_layout_v2, null);
            // In V2 the icon resource becomes the background of the whole view, and text color and
            // size come from the layout.
            view.setBackgroundResource(opt.getIconRes());

            TextView txtRead = view.findViewById(R.id.route_reason);
            txtRead.setText(textContent);

        } else {
            LayoutInflater tryInflater = LayoutInflater.from(context);
            view = tryInflater.inflate(R.layout.reason_bubble_layout, null);

            View linear2 = view.findViewById(R.id.reasonLinear2);
            linear2.setBackgroundResource(opt.getIconRes());

            ViewGroup.MarginLayoutParams params =(ViewGroup.MarginLayoutParams) linear2.getLayoutParams();
            // The value returned by getSecondaryColor is used as a top margin in dp for the inner
            // container.
            params.setMargins(0, DisplayUtils.dip2px(context, opt.getSecondaryColor()), 0, 0);
            linear2.setLayoutParams(params);

            TextView txtRead = (TextView) view.findViewById(R.id.reasonTextView);
            txtRead.setText(textContent);

            txtRead.setTextColor(opt.getTextColor());
            // The older layout always uses an 18 dip text size, with the color taken from opt.
            txtRead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        }

        return view;
    }

    public int[] measureBubble(TextBubbleOpt opt) {
        View view = inflateBubbleView(opt);

        // Unbounded specs in both directions give the content's natural size, which is returned as
        // width then height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        return new int[] {width, height};
    }


    @Override
    public Bitmap loadBitmap(Bubble bubble, int type) {
        Bubble.OverlayRect rect = bubble.getOverlayRectCompatibleV2(type);
        if (null == rect) {
            return null;
        }

        // A null rect yields null before this cast is reached.
        TextBubbleOpt opt = (TextBubbleOpt) rect.resourcePaths;
        return createBubbleBitmap(opt);
    }
}
