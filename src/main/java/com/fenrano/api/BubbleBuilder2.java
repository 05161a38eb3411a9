/*
 * Builds a BubbleLayout for a bubble drawn at a given angle and distance from a label anchor.
 * Callers set the fields through the chained setters, then call build once they are all set. build
 * turns angle and distance into an integer pixel position around the anchor. It then turns the
 * position, bubble size and paddings into anchor and offset fractions of the bubble size. The
 * builder keeps its state, so build can be called again after changing one value.
 */
package com.fenrano.api;

import android.graphics.Rect;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class BubbleBuilder2 {
    public BaseBubbleBitmapOpt bitmapOpt;
    public String text;
    public Rect contentPadding;
    public Rect bubblePadding;
    public int angle;
    public int distance;
    public float anchorX;
    public float anchorY;
    public String label;
    public int bubbleWidth;
    public int bubbleHeight;

    /**
     * Both paddings start as empty rectangles, so build can read their sides even if no padding
     * setter was called.
     */
    public BubbleBuilder2() {
        contentPadding = new Rect();
        bubblePadding = new Rect();
    }

    public BubbleBuilder2 setSize(int bubbleWidth, int bubbleHeight) {
        this.bubbleWidth = bubbleWidth;
        this.bubbleHeight = bubbleHeight;
        return this;
    }

    public BubbleBuilder2 setBitmapOpt(BaseBubbleBitmapOpt bitmapOpt) {
        this.bitmapOpt = bitmapOpt;
        return this;
    }

    public BubbleBuilder2 setAngle(int angle) {
        this.angle = angle;
        return this;
    }

    public BubbleBuilder2 setAnchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public BubbleBuilder2 setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public BubbleBuilder2 setText(String text) {
        this.text = text;
        return this;
    }

    public BubbleBuilder2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public BubbleBuilder2 setContentPadding(Rect contentPadding) {
        this.contentPadding = contentPadding;
        return this;
    }

    public BubbleBuilder2 setBubblePadding(Rect bubblePadding) {
        this.bubblePadding = bubblePadding;
        return this;
    }

    /**
     * The angle is read clockwise from straight up, with y growing downward, and the branches
     * below expect values from 0 to under 360. The text anchor just copies the label and anchor
     * values.
     */
    public BubbleLayout build() {
        BubbleLayout bubbleLayout = new BubbleLayout();
        BubbleLayout.TextAnchor textAnchor = new BubbleLayout.TextAnchor();
        textAnchor.anchorX = anchorX;
        textAnchor.anchorY = anchorY;
        textAnchor.text = label;
        bubbleLayout.textAnchor = textAnchor;

        BubbleLayout.Position position = new BubbleLayout.Position();
        position.text = text;
        float offsetX = 0;
        float offsetY = 0;
        if (angle == 0) {
            position.x = 0;
            position.y = -distance;
            // The bubble is centred horizontally on the content area, and its bottom edge minus
            // the paddings sits at the position.
            offsetX = position.x - (bubbleWidth - contentPadding.left - contentPadding.right) / 2 - contentPadding.left;
            offsetY = position.y - (bubbleHeight - contentPadding.bottom - bubblePadding.bottom);
        } else if (angle == 180) {
            position.x = 0;
            position.y = distance;
            offsetX = position.x - (bubbleWidth - contentPadding.left - contentPadding.right) / 2 - contentPadding.left;
            offsetY = position.y - contentPadding.top - bubblePadding.top;
        } else if (angle < 180) {
            position.x = distance;
            position.y = -(int) (position.x / Math.tan(Math.toRadians(angle)));
            offsetX = position.x - contentPadding.left - bubblePadding.left;
            offsetY = position.y - (bubbleHeight - contentPadding.top - contentPadding.bottom) / 2 - contentPadding.top;
        } else if (angle > 180) {
            position.x = -distance;
            position.y = -(int) (position.x / Math.tan(Math.toRadians(angle)));
            offsetX = position.x - (bubbleWidth - contentPadding.right - bubblePadding.right);
            offsetY = position.y - (bubbleHeight - contentPadding.top - contentPadding.bottom) / 2 - contentPadding.top;
        }
        bubbleLayout.position = position;

        BubbleLayout.Placement placement = new BubbleLayout.Placement();
        // Worked case: angle 0, distance 20, size 100x40, zero paddings. Position is (0,-20),
        // offsets are (-50,-60), so the anchor is (0.5,1.5) and the offset is (0.5,1.0). A zero
        // size gives non-finite fractions, since this is float division.
        placement.anchorX = -offsetX / bubbleWidth;
        placement.anchorY = -offsetY / bubbleHeight;
        placement.offsetX = (position.x - offsetX) / bubbleWidth;
        placement.offsetY = (position.y - offsetY) / bubbleHeight;
        placement.option = bitmapOpt;
        bubbleLayout.placement = placement;
        return bubbleLayout;
    }
}
