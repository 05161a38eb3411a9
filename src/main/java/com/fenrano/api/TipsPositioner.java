/*
 * Computes the top-left point at which a tips bubble should be placed around an anchor view.
 * computePosition starts from the anchor's left and top summed over its ViewGroup ancestors (via
 * getX, getY and the two recursive helpers) plus the caller's base offsets. It then shifts
 * vertically by the attach case and horizontally by the align case. The anchorView and yOffset
 * fields are read on each call, so changing them affects later results.
 */
package com.fenrano.api;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Tips定位器
 */
public class TipsPositioner {

    /**
     * 用于定位的锚view
     */
    public View anchorView;

    /**
     * 气泡与定位的锚点y方向偏移量
     */
    public int yOffset = 0;

    /**
     * yOffset is subtracted from the anchor's top in getY, so a positive value moves the bubble up
     * by that many pixels.
     */
    public TipsPositioner(View anchorView, int yOffset) {
        this.anchorView = anchorView;
        this.yOffset = yOffset;
    }

    /**
     * 计算气泡左上角坐标
     *
     * @param arrowDx    箭头相对锚点的偏移量，用于算气泡位置
     */
    public Point computePosition(int paramX, int paramY, int tipsWidth, int tipsHeight, int arrowDx, int attach, int align) {
        //气泡左上角坐标，进行一些基础横纵偏移量加持
        int x = (int) (paramX + getX(anchorView));
        // The float sums are truncated to int, so a fractional position rounds toward zero.
        int y = (int) (paramY + getY(anchorView));

        int widthDiff = 0;
        int heightDiff = 0;

        // attach picks the vertical placement: 0 centres the bubble on the anchor, 1 puts its
        // bottom on the anchor's top, 2 puts its top on the anchor's bottom, and 4 lines up both
        // bottoms; any other value keeps the top edges level. Example: anchor height 40, tips
        // height 20, case 0 gives 20 - 10 = 10.
        switch (attach) {
            case 0:
                heightDiff = anchorView.getHeight() / 2 - tipsHeight / 2;
                break;
            case 1:
                heightDiff = -tipsHeight;
                break;
            case 2:
                heightDiff = anchorView.getHeight();
                break;
            case 4:
                heightDiff = anchorView.getHeight() - tipsHeight;
                break;
            default:
                break;
        }

        // arrowDx is capped at the anchor's width, so the align 3 and 4 shifts can move the bubble
        // by at most that width.
        int maxMargin = anchorView.getWidth();
        if (arrowDx > maxMargin) {
            arrowDx = maxMargin;
        }

        // align picks the horizontal placement: 0 centres, 1 places the bubble wholly left of the
        // anchor, 2 wholly right, 3 moves the left edge right by arrowDx, and 4 lines up the right
        // edges and then moves left by arrowDx; any other value keeps the left edges level.
        // Example: anchor width 100, tips width 60, arrowDx 10, case 4 gives 100 - 60 - 10 = 30.
        switch (align) {
            case 0:
                widthDiff = anchorView.getWidth() / 2 - tipsWidth / 2;
                break;
            case 1:
                widthDiff = -tipsWidth;
                break;
            case 2:
                widthDiff = anchorView.getWidth();
                break;
            case 3:
                widthDiff = arrowDx;
                break;
            case 4:
                widthDiff = anchorView.getWidth() - tipsWidth - arrowDx;
                break;
            default:
                break;
        }

        return new Point(x + widthDiff, y + heightDiff);
    }

    /**
     * Returns 0 for a null anchor, otherwise the anchor's top plus every ViewGroup ancestor's top,
     * minus yOffset.
     */
    private float getY(View anchorView) {
        if (anchorView == null) {
            return 0f;
        }

        return getAccumulatedTop(anchorView.getParent()) + anchorView.getTop() - yOffset;
    }

    private float getX(View anchorView) {
        if (anchorView == null) {
            return 0f;
        }

        return getAccumulatedLeft(anchorView.getParent()) + anchorView.getLeft();
    }

    /**
     * Recursion stops at the first parent that is not a ViewGroup, such as the view root, so the
     * result is relative to the outermost ViewGroup rather than the screen, and getLeft ignores
     * scroll and translation.
     */
    private float getAccumulatedLeft(ViewParent view) {
        if (view == null || !(view instanceof ViewGroup)) {
            return 0f;
        }
        return getAccumulatedLeft(view.getParent()) + ((ViewGroup) view).getLeft();
    }

    private float getAccumulatedTop(ViewParent view) {
        if (view == null || !(view instanceof ViewGroup)) {
            return 0f;
        }
        return getAccumulatedTop(view.getParent()) + ((ViewGroup) view).getTop();
    }
}
