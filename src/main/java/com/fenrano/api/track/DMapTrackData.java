/*
 * Fixed description of the order a track belongs to: third-party and open user and order ids, the
 * order source, the caller's role and the business status. Instances are made only through
 * Builder, whose setters each store one value and return the builder for chaining; build then
 * copies the current values into a new DMapTrackData. Anything not set passes through as null,
 * since neither class checks its inputs.
 */
package com.fenrano.api.track;

/**
 * 订单业务数据类
 */

public class DMapTrackData {
    /**
     * 订单业务状态
     */
    public enum BizStatus {
        /**
         * Each status carries a fixed integer from 1 to 5, returned by value(). Reordering the
         * constants would change ordinal() but not value().
         */
        END_OFF(1),
        START_OFF(2),
        PICKUP(3),
        WAIT(4),
        ONTRIP(5);

        public final int mValue;

        BizStatus(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    /**
     * 订单中的角色
     */
    public enum Role {
        /**
         * DRIVER maps to 1 and PASSENGER to 2 through value().
         */
        DRIVER(1),
        PASSENGER(2);

        public final int mValue;

        Role(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    /**
     * 订单来源
     */
    public enum OrderSource {
        /**
         * Unlike BizStatus and Role, these constants have no explicit integer, so only their name
         * or ordinal tells them apart.
         */
        DIDI,
        THIRD_PARTY,
        FLOWER_PIGGY,
    }

    /**
     * 订单建造者
     */
    public static class Builder {
        /**
         * Builder fields are public and mutable, so they can also be set directly instead of
         * through the chained setters.
         */
        public String mThirdPartyUid;

        public String mThirdPartyOid;

        public String mOpenUid;

        public String mOpenOid;

        public OrderSource mOrderSource;

        public Role mRole;

        public BizStatus mBizStatus;

        public Builder bizStatus(BizStatus bizState) {
            mBizStatus = bizState;
            return this;
        }

        /**
         * Each call builds a new object from the builder's current values. One builder can
         * therefore yield several instances, and later setter calls leave objects already built
         * unchanged.
         */
        public DMapTrackData build() {
            return new DMapTrackData(mThirdPartyUid, mThirdPartyOid, mOpenUid, mOpenOid,
                    mOrderSource, mRole, mBizStatus);
        }

        public Builder openOid(String openOid) {
            mOpenOid = openOid;
            return this;
        }

        public Builder openUid(String openUid) {
            mOpenUid = openUid;
            return this;
        }

        public Builder orderSource(OrderSource orderSource) {
            mOrderSource = orderSource;
            return this;
        }

        public Builder role(Role role) {
            mRole = role;
            return this;
        }

        public Builder thirdPartyOid(String thirdUid) {
            mThirdPartyOid = thirdUid;
            return this;
        }

        public Builder thirdPartyUid(String thirdPartyUid) {
            mThirdPartyUid = thirdPartyUid;
            return this;
        }
    }

    /**
     * Public but final, so readable directly or through the getters and fixed after construction.
     */
    public final String mThirdPartyUid;

    public final String mThirdPartyOid;

    public final String mOpenUid;

    public final String mOpenOid;

    public final OrderSource mOrderSource;

    public final Role mRole;

    public final BizStatus mBizStatus;

    public BizStatus getBizStatus() {
        return mBizStatus;
    }

    public String getOpenOid() {
        return mOpenOid;
    }

    public String getOpenUid() {
        return mOpenUid;
    }

    public OrderSource getOrderSource() {
        return mOrderSource;
    }

    public Role getRole() {
        return mRole;
    }

    public String getThirdPartyOid() {
        return mThirdPartyOid;
    }

    public String getThirdPartyUid() {
        return mThirdPartyUid;
    }

    /**
     * Private, so Builder.build is the only way to construct an instance; arguments are stored as
     * given, with no null checks.
     */
    private DMapTrackData(String thirdPartyUid,
                          String thirdPartyOid,
                          String openUid,
                          String openOid,
                          OrderSource orderSource,
                          Role role,
                          BizStatus bizStatus) {
        this.mThirdPartyUid = thirdPartyUid;
        this.mThirdPartyOid = thirdPartyOid;
        this.mOpenUid = openUid;
        this.mOpenOid = openOid;
        this.mOrderSource = orderSource;
        this.mRole = role;
        this.mBizStatus = bizStatus;
    }
}
