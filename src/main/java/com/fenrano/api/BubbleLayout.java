/*
 * Plain data filled by BubbleBuilder2.build: the label anchor, the bubble's integer pixel position
 * relative to it, and its placement as fractions of the bubble size along with the bitmap option.
 */
package com.fenrano.api;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class BubbleLayout {
    public TextAnchor textAnchor;
    public Position position;
    public Placement placement;

    public static class TextAnchor {
        public String text;
        public float anchorX;
        public float anchorY;
    }

    public static class Position {
        public int x;
        public int y;
        public String text;
    }

    public static class Placement {
        /**
         * 气泡anchor
         */
        public float anchorX;
        public float anchorY;
        /**
         * 气泡偏移
         */
        public float offsetX;
        public float offsetY;
        public BaseBubbleBitmapOpt option;
    }
}
