/*
 * Makes bitmaps for multi-route bubbles by reading a MultiRouteBubbleOpt from the bubble's overlay
 * rect. It passes the text, colour and flags to a MultiRouteLableBubble, which draws either a
 * vertical or a horizontal bubble.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.map.alpha.maps.internal.ILableBubble;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;

public class MultiRoadBitmapLoader extends BaseBubbleBitmapLoader {

    public static final String TAG = "MultiRoadBitmapLoader";
    public final MultiRouteLableBubble multiRouteLableBubble;

    public MultiRoadBitmapLoader(@NonNull Context context, ILableBubble multiRouteLableBubble) {
        super(context);
        // The ILableBubble passed in must be a MultiRouteLableBubble, or this cast throws.
        this.multiRouteLableBubble = (MultiRouteLableBubble) multiRouteLableBubble;
    }

    @Override
    public Bitmap loadBitmap(final Bubble bubble, int index) {
        Bubble.OverlayRect rect = bubble.getOverlayRectCompatibleV2(index);
        if (rect == null) {
            return null;
        }
        MultiRouteBubbleOpt opt = (MultiRouteBubbleOpt) rect.resourcePaths;
        boolean isNight = opt.isNight();
        boolean isOutlined = opt.isOutlined();
        // The text is split on ';'. The first part picks the colour, and a third part, if any, is
        // appended to the shown text. For "A;B;C" the colour comes from "A" and "AC" is drawn.
        String text[] = opt.getText().split(";");
        String firstText = text[0];
        int textColor = multiRouteLableBubble.getTextColor(isNight, firstText);
        String filePath = opt.getFileName(0);
        if (text.length > 2) {
            firstText += text[2];
        }
        // The two bubble calls take rect.isV2 in different argument positions.
        if (opt.isVertical()) {
            return multiRouteLableBubble.getVerticalBubbleBitmap(context, firstText, textColor, filePath, "", rect.isV2, 0, isOutlined, isNight);
        }
        return multiRouteLableBubble.getBubbleBitmap(context, firstText, textColor, filePath, "", false
                , 0, isOutlined, isNight, rect.isV2);
    }
}
