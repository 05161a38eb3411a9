/*
 * Holds display settings for a multi-column picker: per-column labels, input patterns, counts,
 * item widths or weights, plus text color, text size, divider width and vertical padding. Numeric
 * fields start at -1 and arrays at null until the nested Builder sets them.
 */
package com.fenrano.api;

public class PickerStyle {
    public String[] columnLabels;
    public String[] inputPatterns;
    public int textColor = -1;
    public int textSize = -1;
    public int dividerWidth = -1;
    public int paddingTop = -1;
    public int paddingBottom = -1;

    public int[] columnCounts;
    public float[] itemWidths;
    public float[] itemWeights;

    public static class Builder {

        /**
         * Every setter writes into this one instance, and build returns it as is rather than a
         * copy, so setters called after build still change the style that was built.
         */
        public PickerStyle config;

        public Builder() {
            config = new PickerStyle();
        }

        public PickerStyle build() {
            return config;
        }

        public Builder setPadding(int top, int bottom) {
            config.paddingTop = top;
            config.paddingBottom = bottom;
            return this;
        }

        /**
         * 固定每个item的宽度
         */
        public Builder setItemWidths(float... widths) {
            // Varargs arrays are stored by reference, so if a caller passes its own array, later
            // edits to that array show up in the style.
            config.itemWidths = widths;
            return this;
        }

        /**
         * 设置每个 item 的宽度权重
         */
        public Builder setItemWeights(float... weights) {
            config.itemWeights = weights;
            return this;
        }

        public Builder setColumnLabels(String... labels) {
            config.columnLabels = labels;
            return this;
        }

        /**
         * 设置每个 item 的正则表达式过滤条件
         */
        public Builder setInputPatterns(String... patterns) {
            config.inputPatterns = patterns;
            return this;
        }

        public Builder setTextColor(int color) {
            config.textColor = color;
            return this;
        }

        public Builder setTextSize(int textSize) {
            config.textSize = textSize;
            return this;
        }

        public Builder setDividerWidth(int dividerWidth) {
            config.dividerWidth = dividerWidth;
            return this;
        }

        /**
         * 设置孩子的数量和顺序
         */
        public Builder setColumnCounts(int... counts) {
            config.columnCounts = counts;
            return this;
        }
    }


}
