/*
 * Bitmap options for text bubbles that also carry a size level and a source tag, both read back by
 * the bubble bitmap loader.
 */
package com.fenrano.api;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class TextBubbleOpt2 extends BaseBubbleBitmapOpt {
    public final String text;
    public int sizeLevel = 0;
    public String sourceTag;

    public TextBubbleOpt2(String name, long id, String text) {
        super(name, id);
        this.text = text;
    }

    public void setSizeLevel(int sizeLevel) {
        this.sizeLevel = sizeLevel;
    }

    @Override
    public String getResourcePaths() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(this.text);
        // With NotingConfig.useNoting set, the night flag is appended as true or false, so day and
        // night variants get different paths; otherwise nothing is added.
        sb.append(NotingConfig.useNoting ? Boolean.valueOf(isNight()) : "");
        sb.append("|");
        return sb.toString();
    }

    public String getText() {
        return this.text;
    }

    public int getSizeLevel() {
        return this.sizeLevel;
    }
}
