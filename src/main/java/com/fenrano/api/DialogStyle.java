/*
 * Mutable set of dialog appearance settings with plain getters and setters. It covers colors, four
 * margins, elevation, gravity, a button cap, a scope mode, check box and switch resources, and
 * optional title, content and layout sub-styles. Numeric fields default to 0 except maxButtons,
 * which starts at 2. titleStyle starts as an empty TitleStyle, while contentStyle and layoutStyle
 * stay null until they are set.
 */
package com.fenrano.api;

import androidx.annotation.LayoutRes;

public class DialogStyle {
    public int textColor = 0;
    public int backgroundColor = 0;
    public int marginTop = 0;
    public int marginBottom = 0;
    public int marginLeft = 0;
    public int marginRight = 0;
    public int elevation = 0;
    /**
     * TitleStyle is an inner class, so a new one needs an enclosing DialogStyle, as in outer.new
     * TitleStyle(). This default instance is tied to this object.
     */
    public TitleStyle titleStyle = new TitleStyle();
    /**
     * Null until setContentStyle is called, so callers of getContentStyle have to handle null. The
     * same holds for layoutStyle.
     */
    public ContentStyle contentStyle;
    public LayoutStyle layoutStyle;
    /**
     * Starts at 2. setMaxButtons stores any value unchanged.
     */
    public int maxButtons = 2;
    public int gravity = 0;
    public ScopeType mode = ScopeType.Normal;
    /** 0 uses the default check box and switch backgrounds; otherwise the drawables below. */
    public int checkBoxType = 0;
    public int checkBoxDrawableRes = 0;
    public int switchSelectorRes = 0;

    public int getCheckBoxType() {
        return checkBoxType;
    }

    public int getCheckBoxDrawableRes() {
        return checkBoxDrawableRes;
    }

    public int getSwitchSelectorRes() {
        return switchSelectorRes;
    }

    public int getMaxButtons() {
        return maxButtons;
    }

    public LayoutStyle getLayoutStyle() {
        return layoutStyle;
    }

    public ContentStyle getContentStyle() {
        return contentStyle;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    public TitleStyle getTitleStyle() {
        return titleStyle;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public ScopeType getMode() {
        return mode;
    }

    public int getGravity() {
        return gravity;
    }

    public void setMode(ScopeType mode) {
        this.mode = mode;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setMaxButtons(int maxButtons) {
        this.maxButtons = maxButtons;
    }


    public void setContentStyle(ContentStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setTitleStyle(TitleStyle titleStyle) {
        // Accepts null, which replaces the default TitleStyle, and getTitleStyle then returns
        // null.
        this.titleStyle = titleStyle;
    }

    public void setLayoutStyle(LayoutStyle layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public class TitleStyle {
        public int textSize;
        public int textGravity = 0;
        public int titleColor = 0;

        public int getTextSize() {
            return textSize;
        }

        public int getTextGravity() {
            return textGravity;
        }

        public int getTitleColor() {
            return titleColor;
        }
        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }
        public void setTextGravity(int textGravity) {
            this.textGravity = textGravity;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }
    }

    /**
     * Static, unlike TitleStyle, so it can be built without a DialogStyle. Its constructor takes
     * layout and gravity before width and height, an order that differs from the field
     * declarations.
     */
    public static class ContentStyle {
        @LayoutRes
        public int layout;
        public int width;
        public int height;
        public int gravity;

        @Deprecated
        public ContentView contentView;

        public ContentStyle(int layout, int gravity, int width, int height) {
            super();
            this.layout = layout;
            this.gravity = gravity;
            this.width = width;
            this.height = height;
        }

        public int getLayout() {
            return layout;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public ContentView getContentView() {
            return contentView;
        }

        public int getGravity() {
            return gravity;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    /**
     * Wraps a single layout resource id, set at construction and changeable through setLayout.
     */
    public static class LayoutStyle {
        @LayoutRes
        public int layout;

        public LayoutStyle(int layout) {
            super();
            this.layout = layout;
        }

        public int getLayout() {
            return layout;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }
    }
}
