package com.fenrano.api;

/**
 * The millisecond timestamp arrives as a String, not a numeric type.
 */
public interface OrderEventListener {
    /**
     * @param event        : tag事件
     * @param actionTimeMs :  触发事件的本地时间戳
     * @param jsonString   : 附带的参数信息
     */
    void onOrderEvent(OrderEvent event, String actionTimeMs, String jsonString);
}
