/*
 * Turns BubbleOptions into a Bubble, choosing the builder from NotingConfig.useNoting. Both
 * builders return null when the options or their position are missing. They reuse the old bubble
 * when one is given, or make a new one at the position, and set the same z-index, type, collision
 * type and priority. The overlay builder makes one overlay rect per bitmap key, with anchors and
 * collision padding per corner. The compact builder hands the key 1 bitmap to
 * BubbleOverlayFactory. Both then set a show-info string made of the night flag and a hash.
 */
package com.fenrano.api;

import android.graphics.Rect;
import android.util.Pair;

import com.didi.hawaii.basic.HWContextProvider;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BubbleBuilder {

    public static Bubble createBubble(Bubble oldBubble, BubbleOptions options) {
        if (NotingConfig.useNoting) {
            return createCompactBubble(oldBubble, options);
        }
        return createBubbleWithOverlays(oldBubble, options);
    }

    /**
     * 按图层 0~4 分别生成 overlay 的气泡
     */
    public static Bubble createBubbleWithOverlays(Bubble oldBubble, BubbleOptions options) {
        if (null == options || null == options.getPosition()) {
            return null;
        }

        HashMap<Integer, Pair<BaseBubbleBitmapOpt, int[]>> bitmapOptions = options
                .getBitmapOptions();
        if (null == bitmapOptions || null == options.getPosition()) {
            return null;
        }

        MarkerOptions2 markerOptions = new MarkerOptions2(options.getPosition());
        Bubble bubble = null;
        // Reusing the old bubble keeps its id, so attachBubble and the new overlay rects refer to
        // the bubble already held by the manager.
        if (null == oldBubble) {
            bubble = new Bubble(markerOptions);
        } else {
            bubble = oldBubble;
        }
        bubble.position(options.getPosition());
        bubble.setNeedSelectBottomRect(true);
        bubble.setzIndex(options.getzIndex());
        bubble.setType(options.getType());
        // Collision type comes from the fixed value 16, while priority follows the bubble's own
        // type, which the controller sets to 16 as well.
        bubble.setCollisionType(BubbleManager.getCollisionType(16));
        bubble.setPriority(BubbleManager.getPriority(bubble.getType()));

        List<Bubble.OverlayRect> overlayRects = new ArrayList<>();
        int extraId = 0;

        if (null != bitmapOptions) {
            // Key 0 is anchored at the bottom centre with no collision padding; the controller's
            // builds never fill this key.
            Pair<BaseBubbleBitmapOpt, int[]> leftTopBitmapOpt = bitmapOptions.get(0);
            if (null != leftTopBitmapOpt) {
                leftTopBitmapOpt.first.attachBubble(bubble.getId());
                Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
                overlayRect.anchorX = 0.5f;
                overlayRect.anchorY = 1.0f;
                overlayRect.width = leftTopBitmapOpt.second[0];
                overlayRect.height = leftTopBitmapOpt.second[1];
                overlayRect.resourcePaths = leftTopBitmapOpt.first;
                overlayRects.add(overlayRect);
            }
        }

        if (null != bitmapOptions) {
            Pair<BaseBubbleBitmapOpt, int[]> leftBitmapOpt = bitmapOptions.get(1);
            if (null != leftBitmapOpt) {
                leftBitmapOpt.first.attachBubble(bubble.getId());
                Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
                overlayRect.width = leftBitmapOpt.second[0];
                overlayRect.height = leftBitmapOpt.second[1];
                // The anchor lies 16 px in from the left edge and 16 px up from the bottom: for a
                // 160 x 80 bitmap, anchorX = 0.1 and anchorY = 1 - 0.2 = 0.8.
                overlayRect.anchorX = 16f / overlayRect.width + 0.0f;
                overlayRect.anchorY = 1 - 16f / overlayRect.height;
                overlayRect.resourcePaths = leftBitmapOpt.first;
                // Rect takes left, top, right, bottom, so padding is added on the left and bottom,
                // the two edges next to this corner's anchor.
                overlayRect.paddingCollision = new Rect(options.getPadding(), 0, 0, options.getPadding());
                overlayRects.add(overlayRect);
                // Only the key 1 rect's hash feeds extraId, which ends up in the show-info string.
                extraId = overlayRect.hashCode();
            }
            Pair<BaseBubbleBitmapOpt, int[]> rightBitmapOpt = bitmapOptions.get(2);
            if (null != rightBitmapOpt) {
                rightBitmapOpt.first.attachBubble(bubble.getId());
                Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
                overlayRect.width = rightBitmapOpt.second[0];
                overlayRect.height = rightBitmapOpt.second[1];
                // Mirror of the left rect: 16 px in from the right edge and 16 px up from the
                // bottom, padded on the right and bottom.
                overlayRect.anchorX = 1.0f - 16f / overlayRect.width;
                overlayRect.anchorY = 1 - 16f / overlayRect.height;
                overlayRect.resourcePaths = rightBitmapOpt.first;
                overlayRect.paddingCollision = new Rect(0, 0, options.getPadding(), options.getPadding());
                overlayRects.add(overlayRect);
            }

            Pair<BaseBubbleBitmapOpt, int[]> leftBottomBitmapOpt = bitmapOptions.get(3);
            if (null != leftBottomBitmapOpt) {
                leftBottomBitmapOpt.first.attachBubble(bubble.getId());
                Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
                overlayRect.width = leftBottomBitmapOpt.second[0];
                overlayRect.height = leftBottomBitmapOpt.second[1];
                // Anchored 16 px from the left and 16 px from the top, so padding goes on the left
                // and top.
                overlayRect.anchorX = 16f / overlayRect.width;
                overlayRect.anchorY = 16f / overlayRect.height;
                overlayRect.resourcePaths = leftBottomBitmapOpt.first;
                overlayRect.paddingCollision = new Rect(options.getPadding(), options.getPadding(), 0, 0);
                overlayRects.add(overlayRect);
            }
            Pair<BaseBubbleBitmapOpt, int[]> rightBottomBitmapOpt = bitmapOptions.get(4);
            if (null != rightBottomBitmapOpt) {
                rightBottomBitmapOpt.first.attachBubble(bubble.getId());
                Bubble.OverlayRect overlayRect = new Bubble.OverlayRect(bubble.getId());
                overlayRect.width = rightBottomBitmapOpt.second[0];
                overlayRect.height = rightBottomBitmapOpt.second[1];
                // Anchored 16 px from the right and 16 px from the top, padded on the right and
                // top.
                overlayRect.anchorX = 1.0f - 16f / overlayRect.width;
                overlayRect.anchorY = 16f / overlayRect.height;
                overlayRect.resourcePaths = rightBottomBitmapOpt.first;
                overlayRect.paddingCollision = new Rect(0, options.getPadding(), options.getPadding(), 0);
                overlayRects.add(overlayRect);
            }
        }
        // The list holds one rect per present key, in order 0, 1, 2, 3, 4.
        bubble.updateOverlayRectList(overlayRects);
        // For a night bubble with extraId 0 this gives "true0"; a new night flag or hash gives a
        // different string.
        bubble.setShowInfo(options.isNight() + String.valueOf(extraId));
        return bubble;
    }

    /**
     * 只使用图层 1 的气泡图，由 BubbleOverlayFactory 生成 overlay
     */
    public static Bubble createCompactBubble(Bubble oldBubble, BubbleOptions options) {
        if (null == options || null == options.getPosition()) {
            return null;
        }

        HashMap<Integer, Pair<BaseBubbleBitmapOpt, int[]>> bitmapOptions = options.getBitmapOptions();
        if (null == bitmapOptions || null == options.getPosition()) {
            return null;
        }

        MarkerOptions2 markerOptions = new MarkerOptions2(options.getPosition());
        Bubble bubble = null;
        if (null == oldBubble) {
            bubble = new Bubble(markerOptions);
        } else {
            bubble = oldBubble;
        }
        bubble.position(options.getPosition());
        bubble.setNeedSelectBottomRect(true);
        bubble.setzIndex(options.getzIndex());
        bubble.setType(options.getType());
        bubble.setCollisionType(BubbleManager.getCollisionType(16));
        bubble.setPriority(BubbleManager.getPriority(bubble.getType()));

        int extraId = 0;
        if (!CollectionsUtils.isEmpty(bitmapOptions)) {
            BubbleOverlayFactory.BubbleSpec bubbleSpec = new BubbleOverlayFactory.BubbleSpec();
            Pair<BaseBubbleBitmapOpt, int[]> bitmapWithSizePair = bitmapOptions.get(1);
            if (null != bitmapWithSizePair) {
                bitmapWithSizePair.first.attachBubble(bubble.getId());
                bubbleSpec.width = bitmapWithSizePair.second[0];
                bubbleSpec.height = bitmapWithSizePair.second[1];
                bubbleSpec.bitmapOpt = bitmapWithSizePair.first;
                extraId = bubbleSpec.hashCode();
            }
            // The factory is obtained with the context from HWContextProvider, and the same
            // builder is passed as both builder arguments of createOverlays.
            BubbleOverlayFactory bubbleOverlayFactory = BubbleOverlayFactory.getInstance(HWContextProvider.getContext());
            BubbleBuilder2 builder = bubbleOverlayFactory.createCommonBubbleWithLine(bubbleSpec, options.isNight());
            List<Bubble.OverlayRect> rects = bubbleOverlayFactory.createOverlays(bubble.getId(), builder, builder);
            bubble.updateOverlayRectList(rects);
        }
        bubble.setShowInfo(options.isNight() + String.valueOf(extraId));
        return bubble;
    }

}
