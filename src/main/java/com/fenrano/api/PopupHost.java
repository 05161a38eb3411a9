package com.fenrano.api;

import android.view.View;

/**
 * 弹出层
 */

public interface PopupHost {

    /**
     * 关联
     * @param anchorView 依赖的view
     * @param content 弹出内容
     */
    void attach(View anchorView, TipsView content);

    /**
     * 弹出
     */
    void showAt(int x,int y ,int width,int height,int anchor,boolean autoFit);

    /**
     * PopupContainer.dismissPopup calls this on whichever popup was shown last.
     */
    void dismiss();

    boolean isShow();
}
