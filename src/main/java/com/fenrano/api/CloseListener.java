/*
 * Single-method callback fired when a close control is clicked.
 */
package com.fenrano.api;

/**
 * 关闭点击回调
 */
public interface CloseListener {

    void onCloseClick();
}
