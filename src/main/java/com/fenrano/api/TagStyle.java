/*
 * Holds a tag's text, index and colors. Equality and hash code depend only on index, so styles
 * with the same index collide in sets and maps even when their text or colors differ.
 */
package com.fenrano.api;

import androidx.annotation.Nullable;

public class TagStyle {
    public String tag;
    public int index;
    public int startColor;
    public int endColor;
    public int textColor;

    @Override
    public boolean equals(@Nullable Object obj) {
        if(obj instanceof TagStyle){
            TagStyle target = (TagStyle) obj;
            return this.index == target.index;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return index;
    }
}
