/*
 * Holds one order's data for a driver: start and end points, identifiers, credentials, stage,
 * business type and navigation flags. Callers stage values on the nested Builder through chained
 * setters. Then build passes the builder to the constructor, which reads every field back through
 * the Builder's static accessors. After construction the order is fully mutable through its own
 * setters and public fields. Order and Builder stay linked only through any shared PointInfo
 * objects, so one Builder can be reused. PointInfo is a plain holder for one endpoint's
 * coordinates, identifier, name and choose flag.
 */
package com.fenrano.api;

/**
 * 订单信息类
 */

public class DriverOrderInfo {

    /**
     * Start and end points are stored by reference from the Builder, so editing a PointInfo after
     * build also changes what this order sees. Either one may be null if the Builder never set it.
     */
    public DriverOrderInfo.PointInfo startInfo;
    public DriverOrderInfo.PointInfo endInfo;
    /**
     * These empty-string defaults last only until the constructor runs. It copies the Builder's
     * strings, which start as null, so any string not set on the Builder ends up null here.
     */
    public String orderId = "";
    public String callerId = "";
    public String token = "";
    public String phone = "";
    public boolean autoNav;
    public long driverId;
    public long passengerId;
    public int bizType;
    public int orderStage;
    public long expectedRouteId;

    /**
     * Copies all twelve Builder fields through their static accessors. Primitives left unset on
     * the Builder arrive as 0 or false. Nothing is validated, so an order with no points or ids is
     * accepted.
     */
    public DriverOrderInfo(DriverOrderInfo.Builder builder) {
        this.startInfo = DriverOrderInfo.Builder.startInfoOf(builder);
        this.endInfo = DriverOrderInfo.Builder.endInfoOf(builder);
        this.orderId = DriverOrderInfo.Builder.orderIdOf(builder);
        this.driverId = DriverOrderInfo.Builder.driverIdOf(builder);
        this.bizType = DriverOrderInfo.Builder.bizTypeOf(builder);
        this.orderStage = DriverOrderInfo.Builder.orderStageOf(builder);
        this.callerId = DriverOrderInfo.Builder.callerIdOf(builder);
        this.token = DriverOrderInfo.Builder.tokenOf(builder);
        this.phone = DriverOrderInfo.Builder.phoneOf(builder);
        this.passengerId = DriverOrderInfo.Builder.passengerIdOf(builder);
        this.autoNav = DriverOrderInfo.Builder.autoNavOf(builder);
        this.expectedRouteId = Builder.expectedRouteIdOf(builder);
    }

    public PointInfo getStartInfo() {
        return startInfo;
    }

    public PointInfo getEndInfo() {
        return endInfo;
    }

    public void setStartInfo(PointInfo startInfo) {
        this.startInfo = startInfo;
    }

    public void setEndInfo(PointInfo endInfo) {
        this.endInfo = endInfo;
    }

    public long getDriverId() {
        return driverId;
    }

    public long getPassengerId() {
        return passengerId;
    }

    public boolean isAutoNav()
    {
        return autoNav;
    }
    public void setAutoNav(boolean autoNav) {
        this.autoNav = autoNav;
    }

    /**
     * Mutable staging object whose setters all return this, so calls chain. The setters for token,
     * phone, order id, business type and stage carry the suffix 2 as named. Calling a setter twice
     * keeps only the last value.
     */
    public static final class Builder {
        public DriverOrderInfo.PointInfo startInfo;
        public DriverOrderInfo.PointInfo endInfo;
        public String orderId;
        public int orderStage;
        public int bizType;
        public long expectedRouteId;
        public long driverId;
        public String callerId;
        public String token;
        public String phone;
        public long passengerId;
        public boolean autoNav;

        public Builder() {
        }

        public DriverOrderInfo.Builder setStartInfo(DriverOrderInfo.PointInfo info) {
            this.startInfo = info;
            return this;
        }

        public DriverOrderInfo.Builder setEndInfo(DriverOrderInfo.PointInfo info) {
            this.endInfo = info;
            return this;
        }

        public DriverOrderInfo.Builder setDriverId(long driverId) {
            this.driverId = driverId;
            return this;
        }

        public DriverOrderInfo.Builder setPassengerId(long passengerId) {
            this.passengerId = passengerId;
            return this;
        }

        public DriverOrderInfo.Builder setExpectedRouteId(long expectedRouteId) {
            this.expectedRouteId = expectedRouteId;
            return this;
        }

        public DriverOrderInfo.Builder setAutoNav(boolean autoNav)
        {
            this.autoNav = autoNav;
            return this;
        }

        public DriverOrderInfo.Builder setToken2(String token) {
            this.token = token;
            return this;
        }

        public DriverOrderInfo.Builder setPhone2(String phone) {
            this.phone = phone;
            return this;
        }

        public DriverOrderInfo.Builder setOrderId2(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public DriverOrderInfo.Builder setCallerId(String callerId) {
            this.callerId = callerId;
            return this;
        }

        public DriverOrderInfo.Builder setBizType2(int bizType) {
            this.bizType = bizType;
            return this;
        }

        public DriverOrderInfo.Builder setOrderStage2(int orderStage) {
            this.orderStage = orderStage;
            return this;
        }

        /**
         * Each call constructs a new order from the Builder's current values, so one Builder can
         * produce several orders. Later Builder changes don't reach orders already built, except
         * through shared PointInfo objects.
         */
        public DriverOrderInfo build() {
            return new DriverOrderInfo(this);
        }

        /**
         * These static readers take the Builder as an argument, and the order constructor uses
         * them to copy values. They return fields as stored, including null.
         */
        public static DriverOrderInfo.PointInfo startInfoOf(DriverOrderInfo.Builder builder) {
            return builder.startInfo;
        }

        public static DriverOrderInfo.PointInfo endInfoOf(DriverOrderInfo.Builder builder) {
            return builder.endInfo;
        }

        public static String orderIdOf(DriverOrderInfo.Builder builder) {
            return builder.orderId;
        }

        public static long driverIdOf(DriverOrderInfo.Builder builder) {
            return builder.driverId;
        }

        public static int bizTypeOf(DriverOrderInfo.Builder builder) {
            return builder.bizType;
        }

        public static int orderStageOf(DriverOrderInfo.Builder builder) {
            return builder.orderStage;
        }

        public static String callerIdOf(DriverOrderInfo.Builder builder) {
            return builder.callerId;
        }

        public static String tokenOf(DriverOrderInfo.Builder builder) {
            return builder.token;
        }

        public static String phoneOf(DriverOrderInfo.Builder builder) {
            return builder.phone;
        }

        public static long passengerIdOf(DriverOrderInfo.Builder builder) {
            return builder.passengerId;
        }
        public static boolean autoNavOf(DriverOrderInfo.Builder builder) {
            return builder.autoNav;
        }

        public static long expectedRouteIdOf(DriverOrderInfo.Builder builder)
        {
            return builder.expectedRouteId;
        }
    }

    /**
     * Describes one endpoint. lat and lng are 0 and the string fields are null until set. The
     * getters and setters read and write the public fields directly.
     */
    public static class PointInfo {
        // lat
        public float lat;
        // lng
        public float lng;
        public String UID;
        public String name;
        public String chooseFlag;

        public PointInfo() {
        }

        public void setLat(float lat) {
            this.lat = lat;
        }

        public void setLng(float lng) {
            this.lng = lng;
        }

        public void setChooseFlag(String choose) {
            this.chooseFlag = choose;
        }

        public String getChooseFlag() {
            return chooseFlag;
        }

        public float getLat() {
            return this.lat;
        }

        public float getLng() {
            return this.lng;
        }

        public String getName() {
            return this.name;
        }

        public String getUID() {
            return this.UID;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }

    /**
     * Setters on a built order change only that order and never reach the Builder it came from.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStage(int orderStage) {
        this.orderStage = orderStage;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setPassengerId(long passengerId) {
        this.passengerId = passengerId;
    }

    public long getExpectedRouteId()
    {
        return expectedRouteId;
    }

    public void setExpectedRouteId(long routeId)
    {
        this.expectedRouteId = routeId;
    }
    public String getToken() {
        return token;
    }

    public String getPhone() {
        return "";
    }

    public String getCallerId() {
        return callerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderStage() {
        return orderStage;
    }

    public int getBizType() {
        return bizType;
    }
}
