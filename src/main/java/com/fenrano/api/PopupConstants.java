/*
 * Integer codes for placing a popup against an anchor view: vertical position and horizontal
 * alignment, each 0 to 4. Source-retained IntDef annotations let lint check int parameters. The
 * two groups reuse the same values, so CENTER is 0 in both.
 */
package com.fenrano.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * pop相关常量
 *
 */

public class PopupConstants {

    @IntDef({AnchorPosition.CENTER,AnchorPosition.ABOVE,AnchorPosition.BELOW,AnchorPosition.ALIGN_TOP,AnchorPosition.ALIGN_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnchorPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    @IntDef({HorizontalAlignment.CENTER ,HorizontalAlignment.LEFT,HorizontalAlignment.RIGHT,HorizontalAlignment.ALIGN_LEFT,HorizontalAlignment.ALIGN_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HorizontalAlignment {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }
}
