// Stand-in for the DiDi navigation UI SDK's weather (sunrise/sunset) request and answer messages (not served by any
// registry), written as Wire messages; the tags are this stand-in's own.
package com.didi.nav.sdk.common.daynight;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class WeatherWrapper {
    private WeatherWrapper() {
    }

    public enum weatherReqType implements ProtoEnum {
        ByGeo(1);

        private final int value;

        weatherReqType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    public static final class geoPoint extends Message {
        @ProtoField(tag = 1, type = Message.Datatype.FLOAT)
        public final Float latitude;
        @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
        public final Float longitude;

        private geoPoint(Builder builder) {
            this.latitude = builder.latitude;
            this.longitude = builder.longitude;
            setBuilder(builder);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Message.Builder<geoPoint> {
            public Float latitude;
            public Float longitude;

            public Builder() {
            }

            public Builder setLatitude(float latitude) {
                this.latitude = latitude;
                return this;
            }

            public Builder setLongitude(float longitude) {
                this.longitude = longitude;
                return this;
            }

            @Override
            public geoPoint build() {
                return new geoPoint(this);
            }
        }
    }

    public static final class weatherReq extends Message {
        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final String phone;
        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String token;
        @ProtoField(tag = 3, type = Message.Datatype.ENUM)
        public final weatherReqType reqType;
        @ProtoField(tag = 4)
        public final geoPoint geo;

        private weatherReq(Builder builder) {
            this.phone = builder.phone;
            this.token = builder.token;
            this.reqType = builder.reqType;
            this.geo = builder.geo;
            setBuilder(builder);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends Message.Builder<weatherReq> {
            public String phone;
            public String token;
            public weatherReqType reqType;
            public geoPoint geo;

            public Builder() {
            }

            public Builder setPhone(String phone) {
                this.phone = phone;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }

            public Builder setReqType(weatherReqType reqType) {
                this.reqType = reqType;
                return this;
            }

            public Builder setGeo(geoPoint geo) {
                this.geo = geo;
                return this;
            }

            @Override
            public weatherReq build() {
                return new weatherReq(this);
            }
        }
    }

    /** Sunrise and sunset times ("HH:mm") by day, first today, and the city's name. */
    public static final class weatherData extends Message {
        @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
        public final List<String> astroSunrise;
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
        public final List<String> astroSunset;
        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final String cityName;

        private weatherData(Builder builder) {
            this.astroSunrise = immutableCopyOf(builder.astroSunrise);
            this.astroSunset = immutableCopyOf(builder.astroSunset);
            this.cityName = builder.cityName;
            setBuilder(builder);
        }

        public String getAstroSunrise(int day) {
            return day < astroSunrise.size() ? astroSunrise.get(day) : null;
        }

        public String getAstroSunset(int day) {
            return day < astroSunset.size() ? astroSunset.get(day) : null;
        }

        public String getCityName() {
            return cityName;
        }

        public static final class Builder extends Message.Builder<weatherData> {
            public List<String> astroSunrise = Collections.emptyList();
            public List<String> astroSunset = Collections.emptyList();
            public String cityName;

            public Builder() {
            }

            @Override
            public weatherData build() {
                return new weatherData(this);
            }
        }
    }

    public static final class weatherRes extends Message {
        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer errorCode;
        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String errMsg;
        @ProtoField(tag = 3)
        public final weatherData weatherData;

        private weatherRes(Builder builder) {
            this.errorCode = builder.errorCode;
            this.errMsg = builder.errMsg;
            this.weatherData = builder.weatherData;
            setBuilder(builder);
        }

        public static final class Builder extends Message.Builder<weatherRes> {
            public Integer errorCode;
            public String errMsg;
            public weatherData weatherData;

            public Builder() {
            }

            @Override
            public weatherRes build() {
                return new weatherRes(this);
            }
        }
    }
}
