/*
 * Turns a map bubble's overlay into a bitmap. For the requested overlay index it reads the text
 * options stored with that overlay, copies them into label marker options and asks the shared
 * renderer to draw them with this loader's context. A missing overlay gives null.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;

public class BlockRoadBitmapLoader extends BaseBubbleBitmapLoader {
    public static final String TAG = "BlockRoadBitmapLoader";
    public final BubbleRenderer bubbleBitmapBuilder;

    public BlockRoadBitmapLoader(@NonNull Context context, BubbleRenderer bubbleBitmapBuilder) {
        super(context);
        this.bubbleBitmapBuilder = bubbleBitmapBuilder;
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int index) {
        Bubble.OverlayRect overlayRectCompatibleV2 = bubble.getOverlayRectCompatibleV2(index);
        if (overlayRectCompatibleV2 == null) {
            return null;
        }
        // The overlay's resource paths must be a TextBubbleOpt2; any other type throws
        // ClassCastException here.
        TextBubbleOpt2 resourcePaths = (TextBubbleOpt2) overlayRectCompatibleV2.resourcePaths;
        // Only the part before the first semicolon is drawn, so "Closed;2 km" gives "Closed".
        String text = resourcePaths.getText().split(";")[0];
        String fileName = resourcePaths.getFileName(0);
        int position = index == 0 ? 1 : 2;
        int sizeLevel = resourcePaths.getSizeLevel();
        LableMarkerManager.LabelMarkerOptions options = new LableMarkerManager.LabelMarkerOptions();
        options.text = text;
        options.sizeLevel = sizeLevel;
        options.fileName = fileName;
        options.sourceTag = resourcePaths.sourceTag;
        return this.bubbleBitmapBuilder.createBubbleBitmap(this.context, position, options);
    }
}
