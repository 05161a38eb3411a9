/*
 * VDR trace record message (Wire 1.x protobuf message; the generated DiDi class is not in the
 * repository, so it is written here from its use in VDRTraceManager).
 */
package com.didi.vdr.TraceInfoProtoBuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Groups a batch timestamp with a list of SensorData readings. Each reading is encoded in list
 * order as its own length-delimited entry under tag 2.
 */
public final class SensorDataInfo extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long mTimeStamp;
    /**
     * The element class has to be named in messageType, because the List's element type is erased
     * at run time.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = SensorDataInfo.SensorData.class)
    public final List<SensorDataInfo.SensorData> mSensorDataList;

    private SensorDataInfo(Builder builder) {
        this.mTimeStamp = builder.mTimeStamp;
        // immutableCopyOf is used for the list instead of a plain assignment.
        this.mSensorDataList = immutableCopyOf(builder.mSensorDataList);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<SensorDataInfo> {
        public Long mTimeStamp;
        public List<SensorDataInfo.SensorData> mSensorDataList;

        public Builder() {
        }

        public Builder mTimeStamp(Long mTimeStamp) {
            this.mTimeStamp = mTimeStamp;
            return this;
        }

        public Builder mSensorDataList(List<SensorDataInfo.SensorData> mSensorDataList) {
            // Rejects a list containing a null element at set time, while a null list itself is
            // allowed.
            this.mSensorDataList = checkForNulls(mSensorDataList);
            return this;
        }

        @Override
        public SensorDataInfo build() {
            return new SensorDataInfo(this);
        }
    }

    /**
     * One reading: an INT32 type, three FLOAT axes taking 4 bytes each, and an INT64 mTimeDt. Its
     * tags are numbered independently of the enclosing message's tags.
     */
    public static final class SensorData extends Message {
        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer mSensorType;
        @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
        public final Float mXaxis;
        @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
        public final Float mYaxis;
        @ProtoField(tag = 4, type = Message.Datatype.FLOAT)
        public final Float mZaxis;
        /**
         * INT64 varint: a Long of 20 takes one byte, while a negative value takes ten.
         */
        @ProtoField(tag = 5, type = Message.Datatype.INT64)
        public final Long mTimeDt;

        /**
         * Only the nested build() reaches this constructor, and each of the five fields is
         * assigned once from the builder.
         */
        private SensorData(Builder builder) {
            this.mSensorType = builder.mSensorType;
            this.mXaxis = builder.mXaxis;
            this.mYaxis = builder.mYaxis;
            this.mZaxis = builder.mZaxis;
            this.mTimeDt = builder.mTimeDt;
            setBuilder(builder);
        }

        public static final class Builder extends Message.Builder<SensorData> {
            public Integer mSensorType;
            public Float mXaxis;
            public Float mYaxis;
            public Float mZaxis;
            public Long mTimeDt;

            public Builder() {
            }

            public Builder mSensorType(Integer mSensorType) {
                this.mSensorType = mSensorType;
                return this;
            }

            public Builder mXaxis(Float mXaxis) {
                this.mXaxis = mXaxis;
                return this;
            }

            public Builder mYaxis(Float mYaxis) {
                this.mYaxis = mYaxis;
                return this;
            }

            public Builder mZaxis(Float mZaxis) {
                this.mZaxis = mZaxis;
                return this;
            }

            public Builder mTimeDt(Long mTimeDt) {
                this.mTimeDt = mTimeDt;
                return this;
            }

            /**
             * Nothing is checked, because all five fields are optional and any that stay null are
             * left out of the encoding.
             */
            @Override
            public SensorData build() {
                return new SensorData(this);
            }
        }
    }
}
