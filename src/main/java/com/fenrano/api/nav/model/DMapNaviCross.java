/*
 * Wraps a junction image and its type. It is built either from the two values directly or by
 * copying them out of a BigViewData, and both fields are fixed after construction.
 */
package com.fenrano.api.nav.model;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import com.fenrano.api.nav.core.BigViewData;

/**
 * 交叉路口图片
 */
@Keep
public class DMapNaviCross {
    public final Drawable drawable;
    public final int type;

    public DMapNaviCross(int type, Drawable drawable) {
        this.drawable = drawable;
        this.type = type;
    }

    public DMapNaviCross(BigViewData bigViewData) {
        this.drawable = bigViewData.getDrawable();
        this.type = bigViewData.getBigViewType();
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }
}
