/*
 * Immutable Wire protobuf message with a required token and optional type, driver id and OS fields
 * under tags 1 to 4. Callers fill the nested Builder in any order and call build, which checks
 * required fields before handing itself to the private constructor. Equality compares all four
 * fields, and the hash is computed once and then cached.
 */
package com.didi.map.setting.sdk.business.pb;

import com.didi.nav.sdk.common.pb.yawreason.enumOSType;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DriverInfoReq extends Message {
    /**
     * Defaults are published for each field, but neither constructor applies them, so an unset
     * field stays null.
     */
    public static final String DEFAULT_TOKEN = "";
    public static final DriverInfoType DEFAULT_TYPE = DriverInfoType.DRIVER_INFO_TYPE_LIGHT_NAVI;
    public static final Long DEFAULT_DRIVERID = 0L;
    public static final enumOSType DEFAULT_OS = enumOSType.Android;
    /**
     * Because this field is REQUIRED, build fails through checkRequiredFields when token is null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    public final String token;
    @ProtoField(tag = 2, type = Datatype.ENUM)
    public final DriverInfoType type;
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long driverId;
    @ProtoField(tag = 4, type = Datatype.ENUM)
    public final enumOSType OS;

    private DriverInfoReq(Builder builder) {
        this(builder.token, builder.type, builder.driverId, builder.OS);
        // Runs only after the four fields are assigned, passing the builder on to the Message base
        // class.
        setBuilder(builder);
    }

    /**
     * Skips checkRequiredFields, so a message made here may carry a null token.
     */
    public DriverInfoReq(String token, DriverInfoType type, Long driverId, enumOSType OS) {
        this.token = token;
        this.type = type;
        this.driverId = driverId;
        this.OS = OS;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DriverInfoReq)) {
            return false;
        }
        DriverInfoReq o = (DriverInfoReq) obj;
        // Uses Message's null-tolerant equals helper, so two null fields count as equal.
        if (equals(this.token, o.token) && equals(this.type, o.type) && equals(this.driverId, o.driverId) && equals(this.OS, o.OS)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed, so a hash that really is 0, as with all
        // fields null, is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        int result2 = ((((this.token != null ? this.token.hashCode() : 0) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.driverId != null ? this.driverId.hashCode() : 0);
        if (this.OS != null) {
            i = this.OS.hashCode();
        } else {
            i = 0;
        }
        result = (result2 * 37) + i;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<DriverInfoReq> {
        public String token;
        public DriverInfoType type;
        public Long driverId;
        public enumOSType OS;

        public Builder() {
        }

        /**
         * Copies every field from an existing message; a null message leaves every field null.
         */
        public Builder(DriverInfoReq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.token = message.token;
            this.type = message.type;
            this.driverId = message.driverId;
            this.OS = message.OS;
        }

        /**
         * Setters return the builder for chaining and may be called in any order before build.
         */
        public Builder OS(enumOSType OS) {
            this.OS = OS;
            return this;
        }

        public Builder driverId(Long driverId) {
            this.driverId = driverId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder type(DriverInfoType type) {
            this.type = type;
            return this;
        }

        /**
         * Throws when token is unset; otherwise it returns a message holding the current field
         * values.
         */
        public DriverInfoReq build() {
            checkRequiredFields();
            return new DriverInfoReq(this);
        }
    }
}
