/*
 * Bubble bitmap options for route bubbles, with fixed text, content and count plus settable
 * animation, direction and light. getResourcePaths builds the string that identifies the bubble's
 * image.
 */
package com.fenrano.api;

import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class RouteBubbleOpt extends BaseBubbleBitmapOpt {
    public final String content;
    public final String text;
    public final int count;

    public boolean animation;

    public int direction;

    public int light;

    public RouteBubbleOpt(String name, long id, String text, int count, String content) {
        super(name, id);
        this.text = text;
        this.content = content;
        this.count = count;
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public void setLight(int light) {
        this.light = light;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getDirection() {
        return direction;
    }

    @Override
    public String getResourcePaths() {
        // The string combines the base toString, the text, the night flag only when
        // NotingConfig.useNoting is on, and a trailing "|". Content, count, animation, direction
        // and light are not included, so two options that differ only in those fields produce the
        // same string.
        return  super.toString() + text + (NotingConfig.useNoting ? isNight() : "") + "|";
    }

    public String getText() {
        return text;
    }

    public int getLight() {
        return light;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isAnimation() {
        return animation;
    }
}
