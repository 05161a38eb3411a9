/*
 * Holds one large guidance image as either a Drawable or a vector type code, and the setters keep
 * the two exclusive. setDrawable forces the type to BIGVIEW_NORMAL, setVector clears the drawable,
 * and getIsVector reports any type other than BIGVIEW_NORMAL.
 */
package com.fenrano.api.nav.core;

import android.graphics.drawable.Drawable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BigViewData {

    public static final int BIGVIEW_NORMAL = 0;
    public static final int BIGVIEW_VECTOR_3 = 1;
    public static final int BIGVIEW_VECTOR_4 = 2;

    public static final String TYPE_CROSS = "TYPE_CROSS";
    public static final String TYPE_NAV_END = "TYPE_NAV_END";

    @Retention(RetentionPolicy.SOURCE)
    public @interface BigView {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewVector {
    }

    public Drawable drawable;
    @BigView
    public int bigViewType;

    public BigViewData(Drawable drawable) {
        setDrawable(drawable);
    }

    public BigViewData(int bigViewType) {
        setVector(bigViewType);
    }


    public int getBigViewType() {
        return bigViewType;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * True for BIGVIEW_VECTOR_3, BIGVIEW_VECTOR_4 or any other non-zero code, since only
     * BIGVIEW_NORMAL (0) counts as non-vector.
     */
    public boolean getIsVector() {
        return bigViewType != BIGVIEW_NORMAL;
    }

    public void setDrawable(Drawable drawable) {
        this.bigViewType = BIGVIEW_NORMAL;
        this.drawable = drawable;
    }

    /**
     * Accepts any int; nothing checks it against the BIGVIEW_ constants.
     */
    public void setVector(int type) {
        this.bigViewType = type;
        this.drawable = null;
    }

    @Override
    public String toString() {
        return "BigViewData{" +
                "drawable=" + drawable +
                ", bigViewType=" + bigViewType +
                '}';
    }
}
