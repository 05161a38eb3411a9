/*
 * Base for objects that keep a numeric show state and pass events to one optional listener.
 */
package com.fenrano.api;

/**
 * 显示管理抽象类
 */
public abstract class ShowStateHolder {
    public ShowStateListener listener = null;
    public int state = 0;

    public void setListener(ShowStateListener listener) {
        this.listener = listener;
    }

    /**
     * @param eventType 事件类型，按照具体需求定义
     * @param param     回调参数
     */
    public void dispatch(int eventType, CrossingInfo param) {
        // With no listener set the event is dropped.
        if (listener == null) return;
        listener.onEvent(eventType, param);
    }

    public final boolean isShowing() {
        // Only states 1 and 2 count as showing; 0, the initial value, does not.
        return 1 == state || 2 == state;
    }
}
