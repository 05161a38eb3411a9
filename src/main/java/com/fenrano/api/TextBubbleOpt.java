/*
 * Bitmap options for a text bubble that hold text, text and secondary colours, a drawable icon id
 * and a direction, each set through its setter; getResourcePaths folds all of them into one key
 * string.
 */
package com.fenrano.api;

import androidx.annotation.DrawableRes;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class TextBubbleOpt extends BaseBubbleBitmapOpt {

    /**
     * Concatenated into the key as it stands, so a null text shows up there as "null".
     */
    public String textContent;
    public int secondaryColor;
    @DrawableRes
    public int iconRes;
    public int direction;
    public int textColor;

    public TextBubbleOpt(long bubbleId, String loaderId) {
        super(loaderId, bubbleId);
    }

    public int getDirection() {
        return direction;
    }

    /**
     * Text "Slow", text colour 1, secondary 2, icon 0 and direction 3 give the parent's string
     * followed by "reason|Slow|1|2|0|3".
     */
    @Override
    public String getResourcePaths() {
        // Parent state plus the fixed "reason|" suffix, followed by text, colours, icon and
        // direction, forms this key.
        return super.toString() + "reason|" + textContent + "|" + textColor + "|" + secondaryColor
                + "|" + iconRes + "|" + direction;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTextContent() {
        return textContent;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Changing any field after the key has been taken produces a different key.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setSecondaryColor(int secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }
}
