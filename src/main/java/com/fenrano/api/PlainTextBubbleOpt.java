/*
 * Bitmap options carrying a fixed text string.
 */
package com.fenrano.api;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class PlainTextBubbleOpt extends BaseBubbleBitmapOpt {
    public final String text;

    public PlainTextBubbleOpt(long id, String name, String text) {
        super(name, id);
        this.text = text;
    }

    @Override
    public String getResourcePaths() {
        // The path is the base description plus the text and a trailing bar, so options with
        // different text give different paths.
        return super.toString() + this.text + "|";
    }

    public String getText() {
        return this.text;
    }
}
