/*
 * Bubble bitmap option with a text. When isV2 holds, its resource key comes from the base string
 * plus the night flag and direction. Otherwise the key uses the base string plus the text.
 */
package com.fenrano.api;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class IllegalParkBubbleOpt extends BaseBubbleBitmapOpt {

    public final String text;

    public IllegalParkBubbleOpt(String name, long mapType, String text) {
        super(name, mapType);
        this.text = text;
    }

    @Override
    public String getResourcePaths() {
        return isV2()
                ? super.toString() + isNight() + getNotingDirection() + '|'
                : super.toString() + text + '|';
    }

    public String getText() {
        return text;
    }
}
