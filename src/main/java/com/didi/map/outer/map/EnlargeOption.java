/*
 * Immutable pair of a screen rectangle and a dark flag; the constructor stores the given Rect
 * reference as it is, without copying it.
 */
package com.didi.map.outer.map;

import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class EnlargeOption {

    public final Rect rect;
    public final boolean isDark;

    public EnlargeOption(@NonNull Rect rect, boolean isDark) {
        this.rect = rect;
        this.isDark = isDark;
    }

    public Rect getRect() {
        return rect;
    }

    public boolean isDark() {
        return isDark;
    }
}
