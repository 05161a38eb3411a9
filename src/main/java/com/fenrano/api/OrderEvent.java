package com.fenrano.api;

/**
 * Event tags passed as the first argument of OrderEventListener.onOrderEvent.
 */
public enum OrderEvent {
    USER_DRIVER_START_OFF, // driver start off
    USER_DRIVER_END_OFF, // driver end off
    ORDER_PICKUP, // driver pickup passenger
    ORDER_WAIT, // driver wait csutomer
    ORDER_ONTRIP, // driver start-to-destination
    ORDER_COMPLETE, // driver arrived destination
    ORDER_CANCEL, // driver cancel order
    INVAILD // others tag
}
