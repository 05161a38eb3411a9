/*
 * Defines a protocol buffer message for one location sample (time, longitude, latitude, altitude,
 * speed, bearing, accuracy and a confidence value), along with the descriptor objects the protobuf
 * runtime uses to reflect over it. Bytes enter through the parseFrom overloads, which pass them to
 * PARSER, whose stream constructor reads tags into fields. New messages are assembled in Builder,
 * whose buildPartial copies its values into a fresh LocationSample. Each field has a presence bit
 * in bitField0_, and writeTo, getSerializedSize, equals, hashCode and merging all check those bits
 * rather than the stored values. The outer static initializer must have run before any descriptor
 * or reflective call, because getDescriptor and the accessor table read the fields it fills.
 */
package com.fenrano.api;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LocationSampleProto {

    /**
     * The full registry is narrowed to its lite form and delegated, so both overloads end in the
     * same method.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * No extensions are declared for this message, so the registry is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields without
     * knowing whether they hold a finished message or one still being assembled. Each hasX reports
     * the presence bit. Each getX returns the stored value even when hasX is false, and in that
     * case the value is the default: -1, or 0 for time.
     */
    public interface LocationSampleOrBuilder extends
            MessageOrBuilder {

        boolean hasTime();

        long getTime();

        boolean hasLongitude();

        double getLongitude();

        boolean hasLatitude();

        double getLatitude();

        boolean hasAltitude();

        double getAltitude();

        boolean hasSpeed();

        float getSpeed();

        boolean hasBearing();

        float getBearing();

        boolean hasAccuracy();

        float getAccuracy();

        boolean hasConfidence4Use();

        int getConfidence4Use();
    }

    /**
     * Message instance. Its values come from the parsing constructor or from Builder.buildPartial,
     * and bitField0_ records which of the eight fields were actually present.
     */
    public static final class LocationSample extends
            GeneratedMessageV3 implements
            LocationSampleOrBuilder {
        public static final long serialVersionUID = 0L;

        // Use LocationSample.newBuilder() to construct.
        private LocationSample(GeneratedMessageV3.Builder<?> builder) {
            // Called only from Builder.buildPartial. The superclass constructor takes its state
            // from the builder, and the field values and presence bits are assigned afterwards by
            // buildPartial.
            super(builder);
        }

        /**
         * Sets the unset-state values: -1 for every numeric field except time, which is 0.
         * bitField0_ stays 0, so every hasX returns false and writeTo emits none of these
         * defaults. DEFAULT_INSTANCE is created through this constructor.
         */
        public LocationSample() {
            time_ = 0L;
            longitude_ = -1D;
            latitude_ = -1D;
            altitude_ = -1D;
            speed_ = -1F;
            bearing_ = -1F;
            accuracy_ = -1F;
            confidence4Use_ = -1;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Holds fields read from the wire whose tags this message does not recognise. They are
            // written back out by writeTo and take part in equals and hashCode.
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. Calling this() first gives unread fields their
         * defaults. Each recognised tag sets its presence bit and overwrites the value, so a field
         * that appears twice keeps the last value read.
         */
        private LocationSample(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and the wire type as (number << 3) | type.
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Unrecognised tags are kept in unknownFields rather than dropped.
                        // parseUnknownField returns false on an end-group tag, which also stops
                        // reading. Placing default first in the switch has no effect on which case
                        // matches.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0. A known field
                        // number sent with a different wire type, such as field 1 as tag 9,
                        // matches no case and falls into default as an unknown field.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            time_ = input.readInt64();
                            break;
                        }
                        // Tag 17 is field 2 as a fixed 64-bit value: (2 << 3) | 1. Tags 25 and 33
                        // follow the same pattern for fields 3 and 4.
                        case 17: {
                            bitField0_ |= 0x00000002;
                            longitude_ = input.readDouble();
                            break;
                        }
                        case 25: {
                            bitField0_ |= 0x00000004;
                            latitude_ = input.readDouble();
                            break;
                        }
                        case 33: {
                            bitField0_ |= 0x00000008;
                            altitude_ = input.readDouble();
                            break;
                        }
                        // Tag 45 is field 5 as a fixed 32-bit value: (5 << 3) | 5 = 45. Tags 53
                        // and 61 are fields 6 and 7 in the same form.
                        case 45: {
                            bitField0_ |= 0x00000010;
                            speed_ = input.readFloat();
                            break;
                        }
                        case 53: {
                            bitField0_ |= 0x00000020;
                            bearing_ = input.readFloat();
                            break;
                        }
                        case 61: {
                            bitField0_ |= 0x00000040;
                            accuracy_ = input.readFloat();
                            break;
                        }
                        // Tag 64 is field 8 as a varint: (8 << 3) | 0.
                        case 64: {
                            bitField0_ |= 0x00000080;
                            confidence4Use_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets callers such as Builder.mergeFrom
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped so this constructor only throws
                // InvalidProtocolBufferException, again with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message carries the unknown
                // fields gathered so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the static field set by the outer static initializer.
            return LocationSampleProto.internal_static_com_fenrano_api_location_sample_descriptor;
        }

        @Override
        public
        GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // On first use, ensureFieldAccessorsInitialized binds the camel-case names from the
            // initializer to this class's and Builder's accessor methods by reflection.
            return LocationSampleProto.internal_static_com_fenrano_api_location_sample_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LocationSample.class, LocationSample.Builder.class);
        }

        /**
         * Presence bits, from bit 0 (0x01) for time to bit 7 (0x80) for confidence4Use, in
         * field-number order. For example, a sample parsed with only latitude and speed has 0x04 |
         * 0x10 = 0x14.
         */
        public int bitField0_;
        public static final int TIME_FIELD_NUMBER = 1;
        public long time_;

        /**
         * Presence comes from the bit, not the value, so a time explicitly set to 0 still reports
         * true.
         */
        public boolean hasTime() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getTime() {
            return time_;
        }

        public static final int LONGITUDE_FIELD_NUMBER = 2;
        public double longitude_;

        public boolean hasLongitude() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns -1 when longitude was never set. Use hasLongitude to tell that case apart from a
         * real value of -1.
         */
        public double getLongitude() {
            return longitude_;
        }

        public static final int LATITUDE_FIELD_NUMBER = 3;
        public double latitude_;

        public boolean hasLatitude() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public double getLatitude() {
            return latitude_;
        }

        public static final int ALTITUDE_FIELD_NUMBER = 4;
        public double altitude_;

        public boolean hasAltitude() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public double getAltitude() {
            return altitude_;
        }

        public static final int SPEED_FIELD_NUMBER = 5;
        public float speed_;

        public boolean hasSpeed() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public float getSpeed() {
            return speed_;
        }

        public static final int BEARING_FIELD_NUMBER = 6;
        public float bearing_;

        public boolean hasBearing() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public float getBearing() {
            return bearing_;
        }

        public static final int ACCURACY_FIELD_NUMBER = 7;
        public float accuracy_;

        public boolean hasAccuracy() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public float getAccuracy() {
            return accuracy_;
        }

        public static final int CONFIDENCE4USE_FIELD_NUMBER = 8;
        public int confidence4Use_;

        public boolean hasConfidence4Use() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public int getConfidence4Use() {
            return confidence4Use_;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * No field is required, so the first call stores 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the fields whose presence bit is set, in field-number order, followed by the
         * preserved unknown fields. A field that holds its default -1 but was never set is left
         * out.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, time_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeDouble(2, longitude_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeDouble(3, latitude_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeDouble(4, altitude_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeFloat(5, speed_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeFloat(6, bearing_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeFloat(7, accuracy_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, confidence4Use_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * The result is cached in memoizedSize, where -1 means not yet computed. Each double costs
         * one tag byte plus eight bytes and each float one plus four, so longitude and latitude
         * alone give 9 + 9 = 18 bytes. Varints depend on the value: a negative time costs 11
         * bytes, because an int64 varint sign-extends to ten bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, time_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeDoubleSize(2, longitude_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeDoubleSize(3, latitude_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeDoubleSize(4, altitude_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeFloatSize(5, speed_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeFloatSize(6, bearing_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeFloatSize(7, accuracy_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt32Size(8, confidence4Use_);
            }
            // Unknown fields are counted too, since writeTo emits them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two samples are equal when they have the same presence bits, the same values for present
         * fields and equal unknown fields. Values of absent fields are ignored.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LocationSample)) {
                // An argument of another type is passed to the superclass comparison instead of
                // returning false here.
                return super.equals(obj);
            }
            LocationSample other = (LocationSample) obj;

            boolean result = true;
            result = result && (hasTime() == other.hasTime());
            if (hasTime()) {
                result = result && (getTime()
                        == other.getTime());
            }
            result = result && (hasLongitude() == other.hasLongitude());
            if (hasLongitude()) {
                // Comparing raw bits makes NaN equal to NaN and treats 0.0 and -0.0 as different,
                // unlike ==.
                result = result && (
                        Double.doubleToLongBits(getLongitude())
                                == Double.doubleToLongBits(other.getLongitude()));
            }
            result = result && (hasLatitude() == other.hasLatitude());
            if (hasLatitude()) {
                result = result && (
                        Double.doubleToLongBits(getLatitude())
                                == Double.doubleToLongBits(other.getLatitude()));
            }
            result = result && (hasAltitude() == other.hasAltitude());
            if (hasAltitude()) {
                result = result && (
                        Double.doubleToLongBits(getAltitude())
                                == Double.doubleToLongBits(other.getAltitude()));
            }
            result = result && (hasSpeed() == other.hasSpeed());
            if (hasSpeed()) {
                result = result && (
                        Float.floatToIntBits(getSpeed())
                                == Float.floatToIntBits(other.getSpeed()));
            }
            result = result && (hasBearing() == other.hasBearing());
            if (hasBearing()) {
                result = result && (
                        Float.floatToIntBits(getBearing())
                                == Float.floatToIntBits(other.getBearing()));
            }
            result = result && (hasAccuracy() == other.hasAccuracy());
            if (hasAccuracy()) {
                result = result && (
                        Float.floatToIntBits(getAccuracy())
                                == Float.floatToIntBits(other.getAccuracy()));
            }
            result = result && (hasConfidence4Use() == other.hasConfidence4Use());
            if (hasConfidence4Use()) {
                result = result && (getConfidence4Use()
                        == other.getConfidence4Use());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * The hash is cached in memoizedHashCode, with 0 meaning not yet computed, so a hash that
         * works out to 0 is recomputed on every call. It mixes in the descriptor, then the number
         * and value bits of each present field, then the unknown fields, which matches what equals
         * compares.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // For example, 41 becomes 19 * 41 = 779 plus the descriptor's hash before any field is
            // mixed in.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasTime()) {
                hash = (37 * hash) + TIME_FIELD_NUMBER;
                // Internal.hashLong folds the 64-bit value into an int. Doubles go through
                // doubleToLongBits so hashing agrees with the bitwise comparison in equals.
                hash = (53 * hash) + Internal.hashLong(
                        getTime());
            }
            if (hasLongitude()) {
                hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        Double.doubleToLongBits(getLongitude()));
            }
            if (hasLatitude()) {
                hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        Double.doubleToLongBits(getLatitude()));
            }
            if (hasAltitude()) {
                hash = (37 * hash) + ALTITUDE_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        Double.doubleToLongBits(getAltitude()));
            }
            if (hasSpeed()) {
                hash = (37 * hash) + SPEED_FIELD_NUMBER;
                hash = (53 * hash) + Float.floatToIntBits(
                        getSpeed());
            }
            if (hasBearing()) {
                hash = (37 * hash) + BEARING_FIELD_NUMBER;
                hash = (53 * hash) + Float.floatToIntBits(
                        getBearing());
            }
            if (hasAccuracy()) {
                hash = (37 * hash) + ACCURACY_FIELD_NUMBER;
                hash = (53 * hash) + Float.floatToIntBits(
                        getAccuracy());
            }
            if (hasConfidence4Use()) {
                hash = (37 * hash) + CONFIDENCE4USE_FIELD_NUMBER;
                hash = (53 * hash) + getConfidence4Use();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteString, byte-array and ByteBuffer overloads report malformed data as
         * InvalidProtocolBufferException. The stream overloads below use parseWithIOException,
         * which surfaces underlying read errors as a plain IOException.
         */
        public static LocationSample parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LocationSample parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LocationSample parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LocationSample parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LocationSample parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LocationSample parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LocationSample parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static LocationSample parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. Returns null when the stream is already at its end.
         */
        public static LocationSample parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static LocationSample parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LocationSample parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static LocationSample parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starting from the default instance yields a fresh Builder with nothing set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's present fields and its unknown fields into a new builder.
         */
        public static Builder newBuilder(LocationSample prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFromMessage(prototype);
        }

        /**
         * The default instance has nothing to copy, so the merge is skipped for it. Any other
         * message is copied field by field into the new builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFromMessage(this);
        }

        /**
         * A builder with a parent reports its changes to that parent through onChanged. This is
         * how it works when the message is nested inside another builder.
         */
        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart with its own bitField0_ and value fields, whose defaults mirror the
         * message's. setX sets the bit and the value, clearX resets both, and buildPartial copies
         * everything into a new message.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                LocationSampleOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return LocationSampleProto.internal_static_com_fenrano_api_location_sample_descriptor;
            }

            @Override
            public
            GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LocationSampleProto.internal_static_com_fenrano_api_location_sample_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                LocationSample.class, Builder.class);
            }

            // Construct using com.fenrano.api.LocationSampleProto.LocationSample.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (LocationSample.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                // super.clear drops the unknown fields. Every value then returns to its default
                // and every presence bit is cleared, which leaves the same state as a new Builder.
                super.clear();
                time_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                longitude_ = -1D;
                bitField0_ = (bitField0_ & ~0x00000002);
                latitude_ = -1D;
                bitField0_ = (bitField0_ & ~0x00000004);
                altitude_ = -1D;
                bitField0_ = (bitField0_ & ~0x00000008);
                speed_ = -1F;
                bitField0_ = (bitField0_ & ~0x00000010);
                bearing_ = -1F;
                bitField0_ = (bitField0_ & ~0x00000020);
                accuracy_ = -1F;
                bitField0_ = (bitField0_ & ~0x00000040);
                confidence4Use_ = -1;
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return LocationSampleProto.internal_static_com_fenrano_api_location_sample_descriptor;
            }

            @Override
            public LocationSample getDefaultInstanceForType() {
                return LocationSample.getDefaultInstance();
            }

            /**
             * isInitialized always returns true for this message, so build never throws here and
             * behaves like buildPartial.
             */
            @Override
            public LocationSample build() {
                LocationSample result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public LocationSample buildPartial() {
                // Values are copied even for absent fields, but only the set bits carry over. The
                // builder keeps its own state and can still be used afterwards.
                LocationSample result = new LocationSample(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.time_ = time_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.longitude_ = longitude_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.latitude_ = latitude_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.altitude_ = altitude_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.speed_ = speed_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.bearing_ = bearing_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.accuracy_ = accuracy_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.confidence4Use_ = confidence4Use_;
                result.bitField0_ = to_bitField0_;
                // onBuilt tells the superclass that the builder's state has been handed to a
                // message.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return
                        super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Messages of the same type take the typed path below. Any other Message goes to the
             * reflective merge in the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof LocationSample) {
                    return mergeFromMessage((LocationSample) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present fields in other overwrite this builder's values and set their bits, while
             * absent ones leave the builder untouched. For example, a builder with time 5 merged
             * with a message holding only speed 2.5 ends with time 5 and speed 2.5.
             */
            public Builder mergeFromMessage(LocationSample other) {
                // This is an identity check only. A different instance with no fields set still
                // goes through the checks below, which then set nothing.
                if (other == LocationSample.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (other.hasLongitude()) {
                    setLongitude(other.getLongitude());
                }
                if (other.hasLatitude()) {
                    setLatitude(other.getLatitude());
                }
                if (other.hasAltitude()) {
                    setAltitude(other.getAltitude());
                }
                if (other.hasSpeed()) {
                    setSpeed(other.getSpeed());
                }
                if (other.hasBearing()) {
                    setBearing(other.getBearing());
                }
                if (other.hasAccuracy()) {
                    setAccuracy(other.getAccuracy());
                }
                if (other.hasConfidence4Use()) {
                    setConfidence4Use(other.getConfidence4Use());
                }
                // Unknown fields are combined with the builder's own rather than replacing them.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary message and then merges it. On a parse error the finally
             * block still merges the partial message before the exception is rethrown, so the
             * builder keeps whatever was read before the failure.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                LocationSample parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LocationSample) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original IOException when the parse error was
                    // wrapping one, and otherwise the parse error itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromMessage(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits, laid out the same way as the message's bitField0_.
             */
            public int bitField0_;

            public long time_;

            public boolean hasTime() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public long getTime() {
                return time_;
            }

            /**
             * Setting any value, including -1 or 0, marks the field present, so it will be
             * serialized.
             */
            public Builder setTime(long value) {
                bitField0_ |= 0x00000001;
                time_ = value;
                onChanged();
                return this;
            }

            /**
             * Time resets to 0, while the other fields reset to -1, matching the defaults in the
             * message constructor.
             */
            public Builder clearTime() {
                bitField0_ = (bitField0_ & ~0x00000001);
                time_ = 0L;
                onChanged();
                return this;
            }

            public double longitude_ = -1D;

            public boolean hasLongitude() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public double getLongitude() {
                return longitude_;
            }

            public Builder setLongitude(double value) {
                bitField0_ |= 0x00000002;
                longitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearLongitude() {
                bitField0_ = (bitField0_ & ~0x00000002);
                longitude_ = -1D;
                onChanged();
                return this;
            }

            public double latitude_ = -1D;

            public boolean hasLatitude() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public double getLatitude() {
                return latitude_;
            }

            public Builder setLatitude(double value) {
                bitField0_ |= 0x00000004;
                latitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearLatitude() {
                bitField0_ = (bitField0_ & ~0x00000004);
                latitude_ = -1D;
                onChanged();
                return this;
            }

            public double altitude_ = -1D;

            public boolean hasAltitude() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public double getAltitude() {
                return altitude_;
            }

            public Builder setAltitude(double value) {
                bitField0_ |= 0x00000008;
                altitude_ = value;
                onChanged();
                return this;
            }

            public Builder clearAltitude() {
                bitField0_ = (bitField0_ & ~0x00000008);
                altitude_ = -1D;
                onChanged();
                return this;
            }

            public float speed_ = -1F;

            public boolean hasSpeed() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public float getSpeed() {
                return speed_;
            }

            public Builder setSpeed(float value) {
                bitField0_ |= 0x00000010;
                speed_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpeed() {
                bitField0_ = (bitField0_ & ~0x00000010);
                speed_ = -1F;
                onChanged();
                return this;
            }

            public float bearing_ = -1F;

            public boolean hasBearing() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public float getBearing() {
                return bearing_;
            }

            public Builder setBearing(float value) {
                bitField0_ |= 0x00000020;
                bearing_ = value;
                onChanged();
                return this;
            }

            public Builder clearBearing() {
                bitField0_ = (bitField0_ & ~0x00000020);
                bearing_ = -1F;
                onChanged();
                return this;
            }

            public float accuracy_ = -1F;

            public boolean hasAccuracy() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public float getAccuracy() {
                return accuracy_;
            }

            public Builder setAccuracy(float value) {
                bitField0_ |= 0x00000040;
                accuracy_ = value;
                onChanged();
                return this;
            }

            public Builder clearAccuracy() {
                bitField0_ = (bitField0_ & ~0x00000040);
                accuracy_ = -1F;
                onChanged();
                return this;
            }

            /**
             * The builder starts at -1 like the message default, so a builder that never calls
             * setConfidence4Use reads -1 with hasConfidence4Use false.
             */
            public int confidence4Use_ = -1;

            public boolean hasConfidence4Use() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public int getConfidence4Use() {
                return confidence4Use_;
            }

            public Builder setConfidence4Use(int value) {
                bitField0_ |= 0x00000080;
                confidence4Use_ = value;
                onChanged();
                return this;
            }

            public Builder clearConfidence4Use() {
                bitField0_ = (bitField0_ & ~0x00000080);
                confidence4Use_ = -1;
                onChanged();
                return this;
            }

            /**
             * Overridden only to narrow the return type to Builder, so setter chains keep their
             * type.
             */
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message with default values and no presence bits. newBuilder, toBuilder and
         * mergeFromMessage compare against it by identity.
         */
        public static final LocationSample DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LocationSample();
        }

        public static LocationSample
        getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser shared by every parseFrom overload, parser() and getParserForType.
         * parsePartialFrom delegates to the stream constructor and adds no initialization check of
         * its own.
         */
        @Deprecated
        public static final Parser<LocationSample>
                PARSER = new AbstractParser<LocationSample>() {
            @Override
            public LocationSample parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new LocationSample(input, extensionRegistry);
            }
        };

        public static Parser<LocationSample> parser() {
            return PARSER;
        }

        @Override
        public Parser<LocationSample> getParserForType() {
            return PARSER;
        }

        @Override
        public LocationSample getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Filled once by the outer static initializer. The message's and builder's descriptor lookups
     * and reflective access read these fields.
     */
    public static final Descriptors.Descriptor
            internal_static_com_fenrano_api_location_sample_descriptor;
    public static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_fenrano_api_location_sample_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned inside the assigner callback during static initialization, not at its declaration.
     */
    public static Descriptors.FileDescriptor
            descriptor;

    static {
        // Builds the file descriptor from descriptorData with no dependencies. The assigner
        // receives the finished descriptor, stores it in descriptor and returns null, since there
        // are no extensions to register.
        String[] descriptorData = {
                ""
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Takes the first message type in the file as the descriptor for LocationSample.
        internal_static_com_fenrano_api_location_sample_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Accessor names are the camel-case field names in field-number order. The table adds
        // prefixes such as has, get, set and clear to each name to find the matching methods, so
        // renaming a method without updating this list breaks reflective access.
        internal_static_com_fenrano_api_location_sample_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(
                        internal_static_com_fenrano_api_location_sample_descriptor,
                        new String[]{
                                "Time", "Longitude", "Latitude", "Altitude", "Speed", "Bearing", "Accuracy", "Confidence4Use",});
    }
}
