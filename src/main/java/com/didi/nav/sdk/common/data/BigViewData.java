/*
 * Holds the content of an enlarged junction view, either as a drawable image or as a vector view
 * type. Each constructor goes through the matching setter, and the setters keep the two modes
 * exclusive: setting a drawable resets the type to BIGVIEW_NORMAL, and setting a vector type drops
 * the drawable. getIsVector reads the mode back from the type alone.
 */
package com.didi.nav.sdk.common.data;

import android.graphics.drawable.Drawable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BigViewData {
    public Drawable drawable;
    public int bigViewType;
    public static final int BIGVIEW_NORMAL = 0;
    public static final int BIGVIEW_VECTOR_3 = 1;
    public static final int BIGVIEW_VECTOR_4 = 2;

    public static final String TYPE_CROSS = "TYPE_CROSS";
    public static final String TYPE_NAV_END = "TYPE_NAV_END";

    @IntDef({BIGVIEW_NORMAL, BIGVIEW_VECTOR_3, BIGVIEW_VECTOR_4})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BigViewVector {
    }

    @IntDef({BIGVIEW_NORMAL, BIGVIEW_VECTOR_3, BIGVIEW_VECTOR_4})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BigView {
    }

    /**
     * Vector mode; drawable is left null.
     */
    public BigViewData(@BigViewVector int bigViewType) {
        setVector(bigViewType);
    }

    public BigViewData(Drawable drawable) {
        setDrawable(drawable);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getBigViewType() {
        return bigViewType;
    }

    /**
     * Any type other than BIGVIEW_NORMAL counts as vector, so BIGVIEW_VECTOR_3 gives true.
     */
    public boolean getIsVector() {
        return bigViewType != BIGVIEW_NORMAL;
    }

    public void setDrawable(Drawable drawable) {
        this.bigViewType = BIGVIEW_NORMAL;
        this.drawable = drawable;
    }

    /**
     * Passing BIGVIEW_NORMAL here yields non-vector mode with no drawable.
     */
    public void setVector(@BigViewVector int bigViewType) {
        this.bigViewType = bigViewType;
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
