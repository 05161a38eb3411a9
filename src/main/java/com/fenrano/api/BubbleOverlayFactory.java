/*
 * Builds the list of map overlay rectangles for one bubble, one rectangle per candidate arrow
 * angle. getInstance lazily creates a shared instance whose paddings, stroke width and arrow
 * length are converted from dp to pixels. The createOverlays variants turn each BubbleSpec into a
 * BubbleBuilder2 through createBaseBubble, then hand the builders and an angle set to
 * buildOverlayRects. That method picks a builder for each angle and copies the built layout's
 * anchor, resource option and size into the rectangle.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.annotation.ColorInt;

import com.didi.hawaii.utils.DisplayUtils;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.mapbase.R;

import java.util.ArrayList;
import java.util.List;

public class BubbleOverlayFactory {
    public final Rect bubblePadding = new Rect();
    public final Rect innerPadding = new Rect();
    public float strokeWidth = 12.0F;
    public int arrowLength = 50;
    public static final int DEFAULT_ANGLE = 45;
    /**
     * TAN_45 is about 1, so SMALL_ANGLE is round(atan(1/3)) = round(18.43°) = 18 and LARGE_ANGLE
     * is round(atan(2/3)) = round(33.69°) = 34.
     */
    public static final double TAN_45 = Math.tan(Math.toRadians(45.0D));
    public static final int SMALL_ANGLE = (int)Math.round(Math.toDegrees(Math.atan(TAN_45 / 3.0D)));
    public static final int LARGE_ANGLE = (int)Math.round(Math.toDegrees(Math.atan(TAN_45 * 2.0D / 3.0D)));
    @ColorInt
    public static int ACCENT_COLOR;
    @ColorInt
    public static int WHITE_COLOR;
    @ColorInt
    public static int NEUTRAL_COLOR;
    public static final int[] ANGLE_SET_SIDE;
    public static final int[] ANGLE_SET_FULL;
    public static final int[] ANGLE_SET_REVERSE;
    public static BubbleOverlayFactory sInstance;

    public BubbleOverlayFactory() {
    }

    /**
     * Only the first call's context sets the pixel values. Later calls return the same instance
     * unchanged, whatever context they pass.
     */
    public static BubbleOverlayFactory getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BubbleOverlayFactory();
            sInstance.bubblePadding.left = DisplayUtils.dip2px(context, 3.0F);
            sInstance.bubblePadding.top = DisplayUtils.dip2px(context, 3.0F);
            sInstance.bubblePadding.right = DisplayUtils.dip2px(context, 3.0F);
            sInstance.bubblePadding.bottom = DisplayUtils.dip2px(context, 6.0F);
            sInstance.innerPadding.left = DisplayUtils.dip2px(context, 6.0F);
            sInstance.innerPadding.top = DisplayUtils.dip2px(context, 6.0F);
            sInstance.innerPadding.right = DisplayUtils.dip2px(context, 6.0F);
            sInstance.innerPadding.bottom = DisplayUtils.dip2px(context, 6.0F);
            sInstance.strokeWidth = (float) DisplayUtils.dip2px(context, 2.0F);
            sInstance.arrowLength = DisplayUtils.dip2px(context, 32.0F);
        }

        return sInstance;
    }

    public List<Bubble.OverlayRect> createOverlays(long bubbleId, BubbleBuilder2 bubble1, BubbleBuilder2 bubble2) {
        // ANGLE_SET_SIDE has no 0 or 180, so the two null builder slots are never read.
        return this.buildOverlayRects(bubbleId, ANGLE_SET_SIDE, bubble1, bubble2, null, null);
    }

    public List<Bubble.OverlayRect> createOverlays(long bubbleId, BubbleSpec spec1, BubbleSpec spec2) {
        return this.createOverlays(bubbleId, this.createCommonBubble(spec1), this.createCommonBubble(spec2));
    }

    public List<Bubble.OverlayRect> createSymmetricOverlays(long bubbleId, BubbleSpec spec1, BubbleSpec spec2) {
        BubbleBuilder2 b1 = this.createCommonBubble(spec1);
        BubbleBuilder2 b2 = this.createCommonBubble(spec2);
        // b2 fills both the common slot and the slot used for angle 0, so the bubble at 0 degrees
        // looks the same as the ones at 1–179 degrees.
        return this.createOverlays(bubbleId, b1, b2, b2);
    }

    private BubbleBuilder2 createBaseBubble(BubbleSpec spec) {
        // The builder takes the shared padding Rect objects of this instance; the same arrowLength
        // and anchor (0.5, 0.5) go to every bubble.
        return (new BubbleBuilder2()).setAnchor(0.5F, 0.5F).setDistance(this.arrowLength).setBubblePadding(this.innerPadding).setContentPadding(this.bubblePadding).setSize(spec.width, spec.height).setBitmapOpt(spec.bitmapOpt);
    }

    public BubbleBuilder2 createCommonBubble(BubbleSpec spec) {
        // The label and text carry drawable resource IDs written as decimal strings, not text to
        // display.
        return this.createBaseBubble(spec).setLabel(String.valueOf(R.drawable.bubble_common_anchor)).setText(String.valueOf(R.drawable.bubble_common_line));
    }

    public BubbleBuilder2 createCommonBubbleWithLine(BubbleSpec spec, boolean isWhiteBackground) {
        // isWhiteBackground only changes the line drawable; the anchor drawable stays the common
        // one.
        return this.createBaseBubble(spec).setLabel(String.valueOf(R.drawable.bubble_common_anchor)).setText(String.valueOf(isWhiteBackground ? R.drawable.bubble_white_line : R.drawable.bubble_common_line));
    }

    public BubbleBuilder2 createGrayBubble(BubbleSpec spec, boolean isWhiteBackground) {
        return this.createBaseBubble(spec).setLabel(String.valueOf(R.drawable.bubble_gray_anchor)).setText(String.valueOf(isWhiteBackground ? R.drawable.bubble_white_line : R.drawable.bubble_gray_line));
    }

    public List<Bubble.OverlayRect> createOverlays(long bubbleId, BubbleSpec keyBubbleSpec, BubbleSpec commonBubbleSpec, BubbleSpec anotherBubbleSpec) {
        return this.createOverlays(bubbleId, this.createCommonBubble(keyBubbleSpec), this.createCommonBubble(commonBubbleSpec), this.createCommonBubble(anotherBubbleSpec));
    }

    public List<Bubble.OverlayRect> createOverlays(long bubbleId, BubbleBuilder2 keyBubble, BubbleBuilder2 commonBubble, BubbleBuilder2 anotherBubble) {
        // ANGLE_SET_FULL contains 0 but not 180, so anotherBubble must be non-null while the null
        // fourth builder is never read.
        return this.buildOverlayRects(bubbleId, ANGLE_SET_FULL, keyBubble, commonBubble, anotherBubble, null);
    }

    /**
     * Any angle set that contains 0 or 180 needs a non-null builder in that slot, or bb.setAngle
     * throws. For example, with ANGLE_SET_SIDE the angle 72 uses commonBubble and 288 uses
     * keyBubble.
     */
    public List<Bubble.OverlayRect> buildOverlayRects(long bubbleId, int[] angleSet, BubbleBuilder2 keyBubble, BubbleBuilder2 commonBubble, BubbleBuilder2 anotherBubble, BubbleBuilder2 anotherBubble2) {
        List<Bubble.OverlayRect> result = new ArrayList<>(angleSet.length);

        for (int angle : angleSet) {
            // 0 and 180 degrees have their own builders; otherwise angles below 180 use commonBubble, the rest keyBubble
            BubbleBuilder2 bb = null;
            if (angle == 0) {
                bb = anotherBubble;
            } else if (angle == 180) {
                bb = anotherBubble2;
            } else if (angle < 180) {
                bb = commonBubble;
            } else {
                bb = keyBubble;
            }

            // Builders can be shared between slots, so each angle is set and built straight away,
            // before the next loop pass changes it.
            BubbleLayout note = bb.setAngle(angle).build();
            Bubble.OverlayRect rect = new Bubble.OverlayRect(bubbleId);
            rect.isV2 = true;
            rect.noting = note;
            rect.anchorX = note.placement.anchorX;
            rect.anchorY = note.placement.anchorY;
            rect.resourcePaths = note.placement.option;
            rect.width = bb.bubbleWidth;
            rect.height = bb.bubbleHeight;
            result.add(rect);
        }

        return result;
    }

    static {
        // With SMALL_ANGLE 18 and LARGE_ANGLE 34, SIDE is {90, 270, 72, 56, 45, 288, 304, 315}.
        // FULL adds 0 after 270, and REVERSE lists the 270-side angles before the 90-side ones.
        ANGLE_SET_SIDE = new int[]{90, 270, 90 - SMALL_ANGLE, 90 - LARGE_ANGLE, DEFAULT_ANGLE, SMALL_ANGLE + 270, LARGE_ANGLE + 270, 315};
        ANGLE_SET_FULL = new int[]{90, 270, 0, 90 - SMALL_ANGLE, 90 - LARGE_ANGLE, DEFAULT_ANGLE, SMALL_ANGLE + 270, LARGE_ANGLE + 270, 315};
        ANGLE_SET_REVERSE = new int[]{270, 90, SMALL_ANGLE + 270, LARGE_ANGLE + 270, 315, 90 - SMALL_ANGLE, 90 - LARGE_ANGLE, DEFAULT_ANGLE};
        ACCENT_COLOR = Color.rgb(232, 84, 63);
        WHITE_COLOR = Color.WHITE;
        NEUTRAL_COLOR = Color.rgb(93, 106, 125);
    }

    /**
     * Carries the size and bitmap option that createBaseBubble passes to setSize and setBitmapOpt.
     */
    public static class BubbleSpec {
        public int width;
        public int height;
        public BaseBubbleBitmapOpt bitmapOpt;

        public BubbleSpec() {
        }
    }
}
