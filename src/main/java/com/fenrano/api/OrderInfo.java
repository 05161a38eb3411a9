/*
 * Plain holder for an order id, a trip id and a navigation status; the constructor overwrites the
 * empty-string defaults, null included.
 */
package com.fenrano.api;

public class OrderInfo {

    public String tripId = "";

    public String orderId = "";

    public int navStatus;

    public OrderInfo(String orderId, String tripId, int navStatus) {
        this.orderId = orderId;
        this.tripId = tripId;
        this.navStatus = navStatus;
    }

}
