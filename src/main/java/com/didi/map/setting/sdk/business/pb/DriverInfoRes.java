/*
 * Immutable Wire protobuf reply with a required integer result code and message text, plus an
 * optional show-mask flag, under tags 1 to 3. It is built through the nested Builder, whose build
 * checks that ret and msg are present. Equality covers all three fields, and the hash is cached
 * after the first nonzero computation.
 */
package com.didi.map.setting.sdk.business.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DriverInfoRes extends Message {
    /**
     * These defaults are not applied by the constructors, so an unset field stays null.
     */
    public static final Boolean DEFAULT_SHOWMASK = Boolean.FALSE;
    public static final Integer DEFAULT_RET = Integer.valueOf(0);
    public static final String DEFAULT_MSG = "";
    /**
     * Both ret and msg are REQUIRED, so build fails if either is null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer ret;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;
    @ProtoField(tag = 3, type = Datatype.BOOL)
    public final Boolean showMask;

    private DriverInfoRes(Builder builder) {
        this(builder.ret, builder.msg, builder.showMask);
        setBuilder(builder);
    }

    /**
     * Bypasses the required-field check, so nulls can pass here.
     */
    public DriverInfoRes(Integer ret, String msg, Boolean showMask) {
        this.ret = ret;
        this.msg = msg;
        this.showMask = showMask;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DriverInfoRes)) {
            return false;
        }
        DriverInfoRes o = (DriverInfoRes) obj;
        if (equals(this.ret, o.ret) && equals(this.msg, o.msg) && equals(this.showMask, o.showMask)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i;
        int i2 = 0;
        // A stored 0 means not yet computed, and an all-null reply hashes to 0 on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.ret != null) {
            i = this.ret.hashCode();
        } else {
            i = 0;
        }
        // For example, ret=0, msg null and showMask TRUE gives 0*37=0, then (0+0)*37=0, then
        // 0+1231 = 1231.
        result = i * 37;
        if (this.msg != null) {
            i = this.msg.hashCode();
        } else {
            i = 0;
        }
        i = (result + i) * 37;
        if (this.showMask != null) {
            i2 = this.showMask.hashCode();
        }
        result = i + i2;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<DriverInfoRes> {
        public Integer ret;
        public String msg;
        public Boolean showMask;

        public Builder() {
        }

        /**
         * Copies all three fields; with a null message the builder stays empty.
         */
        public Builder(DriverInfoRes message) {
            super(message);
            if (message == null) {
                return;
            }
            this.ret = message.ret;
            this.msg = message.msg;
            this.showMask = message.showMask;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder ret(Integer ret) {
            this.ret = ret;
            return this;
        }

        public Builder showMask(Boolean showMask) {
            this.showMask = showMask;
            return this;
        }

        /**
         * Throws if ret or msg is unset; otherwise it wraps the builder's current values.
         */
        public DriverInfoRes build() {
            checkRequiredFields();
            return new DriverInfoRes(this);
        }
    }
}
