/*
 * Bubble bitmap option carrying a text and bold, outlined and vertical flags that
 * MultiRoadBitmapLoader reads. The setters change the flags after construction.
 */
package com.fenrano.api;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class MultiRouteBubbleOpt extends BaseBubbleBitmapOpt {

    public final String text;
    public boolean bold;
    public boolean outlined;
    public boolean vertical;

    public MultiRouteBubbleOpt(String name, long mapType, String text) {
        super(name, mapType);
        this.text = text;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setOutlined(boolean outlined) {
        this.outlined = outlined;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * The key holds the base string and the text only. Options that differ only in their flags get
     * the same key.
     */
    @Override
    public String getResourcePaths() {
        return super.toString() + text + '|';
    }

    public String getText() {
        return text;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isOutlined() {
        return outlined;
    }

    public boolean isVertical() {
        return vertical;
    }
}
