/*
 * Builds a GuideOverlay for an Activity through chained calls. The constructor creates the
 * overlay, each setter passes one value to it and returns this builder, and getGuide hands back
 * that same overlay.
 */
package com.fenrano.api;

import android.app.Activity;
import android.view.View;

public class GuideBuilder {

    public GuideOverlay guide;

    public GuideBuilder(Activity act) {
        this.guide = new GuideOverlay(act);
    }

    public GuideOverlay getGuide() {
        return this.guide;
    }

    /**
     * Unlike the other methods, this calls the overlay's showAt right away with the view,
     * coordinates and r, instead of storing a setting.
     */
    public GuideBuilder highlight(View view, int x, int y, int r) {
        this.guide.showAt(view, x, y, r);
        return this;
    }

    /**
     * Turns one-time display on and records the id together, so this builder never sets one of
     * these two overlay values without the other.
     */
    public GuideBuilder setOneTimeId(int id) {
        this.guide.setDisplayOneTime(true);
        this.guide.setDisplayOneTimeID(id);
        return this;
    }

    public GuideBuilder setDelay(int delay) {
        this.guide.setDelay(delay);
        return this;
    }

    public GuideBuilder setTitleColor(int color) {
        this.guide.setTitle_color(color);
        return this;
    }

    public GuideBuilder setDescriptionColor(int color) {
        this.guide.setDescription_color(color);
        return this;
    }

    public GuideBuilder setBackgroundColor(int color) {
        this.guide.setBackground_color(color);
        return this;
    }

    public GuideBuilder setCircleColor(int color) {
        this.guide.setCircleColor(color);
        return this;
    }

    public GuideBuilder setDescription(String description) {
        this.guide.setDescription(description);
        return this;
    }

    public GuideBuilder setButtonText(String text) {
        this.guide.setButtonText(text);
        return this;
    }

    public GuideBuilder setTitle(String title) {
        this.guide.setTitle(title);
        return this;
    }

    public GuideBuilder setTarget(View target) {
        this.guide.setTarget(target);
        return this;
    }

    public GuideBuilder setShowView(View view) {
        this.guide.setShowView(view);
        return this;
    }

   
}
