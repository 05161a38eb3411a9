/*
 * Supplies bitmaps for map bubbles by choosing one of three TrafficLightBubble sources based on
 * the bubble's marker position. Each load reads the overlay rectangle at the given index, casts
 * its resourcePaths to RouteBubbleOpt, and passes its content, count, first file name, direction
 * and night flag to the chosen source. When the rectangle is missing, the load logs the index, the
 * rectangle count and the bubble, and returns null.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;

public class RouteBubbleBitmapLoader extends BaseBubbleBitmapLoader {
    public static final String TAG = "RouteTrafficBubbleBitmapLoader";
    public final TrafficLightBubble standardSource;
    public final TrafficLightBubble alternateSource;
    public final TrafficLightBubble bubbleSource;


    public RouteBubbleBitmapLoader(@NonNull Context context, TrafficLightBubble standardSource, TrafficLightBubble alternateSource, TrafficLightBubble bubbleSource) {
        super(context);
        this.standardSource = standardSource;
        this.alternateSource = alternateSource;
        this.bubbleSource = bubbleSource;
    }

    private Bitmap loadBitmapFromSource(Bubble bubble, int index) {
        // Type 1 means the standard source matches this position. Every other position falls to
        // type 2 and alternateSource, without checking whether that source matches.
        int sourceType = this.standardSource.matchesLatLng(bubble.getMarkerOptions().getPosition()) ? 1 : 2;

        Bubble.OverlayRect blob = bubble.getOverlayRectCompatibleV2(index);
        if (blob == null) {
            HWLog.i("RouteTrafficLight", "loadBubbleBitmap overlay null=" + index + "====" + bubble.getOverlayRectCnt() + "===" + bubble);
            return null;
        } else if (sourceType == 1) {
            // resourcePaths must hold a RouteBubbleOpt, or the cast throws. Only file name 0 is
            // used, and the fifth argument is always an empty string.
            RouteBubbleOpt rbo = (RouteBubbleOpt)blob.resourcePaths;
            String resId = rbo.getFileName(0);
            int bpId = rbo.getDirection();
            return standardSource.getMarkerBitmap(this.context, rbo.getContent(), rbo.getCount(), resId, "", blob.isV2, bpId, rbo.isNight());
        } else {
            RouteBubbleOpt rbo = (RouteBubbleOpt)blob.resourcePaths;
            String resId = rbo.getFileName(0);
            int bpId = rbo.getDirection();
            return alternateSource.getMarkerBitmap(this.context, rbo.getContent(), rbo.getCount(), resId, "", blob.isV2, bpId, rbo.isNight());
        }
    }

    private Bitmap loadBitmapFromBubbleSource(Bubble bubble, int index) {
        Bubble.OverlayRect blob = bubble.getOverlayRectCompatibleV2(index);
        if (blob == null) {
            HWLog.i("RouteTrafficLight", "loadBubbleBitmap overlay null=" + index + "====" + bubble.getOverlayRectCnt() + "===" + bubble);
            return null;
        } else {
            RouteBubbleOpt rbo = (RouteBubbleOpt)blob.resourcePaths;
            String resId = rbo.getFileName(0);
            int bpId = rbo.getDirection();
            return bubbleSource.getMarkerBitmap(this.context, rbo.getContent(), rbo.getCount(), resId, "", blob.isV2, bpId, rbo.isNight());
        }
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int index) {
        // bubbleSource is checked first, so a position that both it and standardSource match uses
        // bubbleSource.
        return this.bubbleSource.matchesLatLng(bubble.getMarkerOptions().getPosition()) ? this.loadBitmapFromBubbleSource(bubble, index) : this.loadBitmapFromSource(bubble, index);
    }
}
