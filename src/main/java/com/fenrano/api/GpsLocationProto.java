/*
 * Defines a location record with twenty optional fields: a timestamp, coordinates, altitude,
 * speed, bearing, accuracy, several status and confidence values, a nested LocationSample and a
 * confidence count, each readable and writable in the protobuf binary wire format. The static
 * initializer builds the file descriptor and a reflective accessor table. Both message and builder
 * read that shared static state. Parsing reads wire tags into fields and sets one presence bit per
 * field in bitField0_. The builder gathers values and bits, and buildPartial copies them into a
 * new message. Serialization, sizing, equality and hashing then consult only fields whose bits are
 * set.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import com.fenrano.api.LocationSampleProto.LocationSample;
import com.fenrano.api.LocationSampleProto.LocationSampleOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the static descriptor state that GpsLocation and its builder both reach through
 * getMessageType and getFieldAccessorTable, so it must be initialized before either class is used
 * reflectively.
 */
public final class GpsLocationProto {
    /**
     * Filled in from inside the static initializer's descriptor callback rather than by a plain
     * assignment, which is why it cannot be final like the two fields below it.
     */
    public static Descriptors.FileDescriptor descriptor;
    /**
     * The single message type of this file, taken at index 0 once the descriptor exists; both
     * GpsLocation.getDescriptor and the builder's getDescriptorForType return it.
     */
    public static final Descriptors.Descriptor messageType;
    /**
     * Maps the message's fields to reflective getters, setters and presence checks; it is only
     * bound to concrete classes on the first ensureFieldAccessorsInitialized call.
     */
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    /**
     * Returns its argument so the assignment can be used as an expression; here it is called once,
     * from the assigner callback in the static block.
     */
    public static Descriptors.FileDescriptor setDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        descriptor = fileDescriptor;
        return fileDescriptor;
    }

    /**
     * Returns null until the static block below has run its callback, so code that runs during
     * class initialization must not read it early.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Builds the file descriptor with LocationSampleProto's descriptor as its only dependency;
        // the library calls the anonymous assigner with the finished root before this call
        // returns, and that callback is what stores the descriptor.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"", ""}, new Descriptors.FileDescriptor[]{LocationSampleProto.getDescriptor()}, new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                // Without this store, getDescriptor() on the line that reads message types would
                // return null and class initialization would fail with a NullPointerException.
                GpsLocationProto.setDescriptor(root);
                // Returning null supplies no extension registry, consistent with
                // registerAllExtensions registering nothing.
                return null;
            }
        });
        // Index 0 is the only message type this file uses; reordering message types in the
        // descriptor would silently bind this class to a different type.
        messageType = getDescriptor().getMessageTypes().get(0);
        // The accessor table derives method names from these strings, so "GpsTs" binds to
        // getGpsTs, hasGpsTs and setGpsTs; the order must follow the descriptor's field order, and
        // renaming one of those methods breaks reflective access to that field.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, new String[]{"GpsTs", "Longitude", "Latitude", "Altitude", "Speed", "Bearing", "Accuracy", "IsFused", "StatusCode", "VdrBearing", "VdrBearingConfidence", "IsStatic", "VdrAngleChange", "VdrAngleChange3", "NavSlopeStatus", "VdrElevatedStatus", "VdrElevatedConfidence", "VdrRelativeAltitude", "ExtraVdr", "Confidence4Use"});
        // Touching the dependency's descriptor ensures LocationSampleProto's class is initialized
        // alongside this one.
        LocationSampleProto.getDescriptor();
    }

    /**
     * The full registry is an ExtensionRegistryLite, so this overload just forwards to the lite
     * version.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Registers nothing, so callers may pass any registry and it is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The message type: fields are plain instance fields, and a field counts as present only when
     * its bit in bitField0_ is set, independent of its stored value.
     */
    public static final class GpsLocation extends GeneratedMessageV3 implements GpsLocationOrBuilder {
        /**
         * Field numbers are the numbers writeTo passes with each value and the upper bits of the
         * tags the parsing constructor switches on; changing one breaks wire compatibility with
         * data already written.
         */
        public static final int ACCURACY_FIELD_NUMBER = 7;
        public static final int ALTITUDE_FIELD_NUMBER = 4;
        public static final int BEARING_FIELD_NUMBER = 6;
        public static final int CONFIDENCE4USE_FIELD_NUMBER = 20;
        /**
         * Built with the public no-arg constructor, so every presence bit is clear and every field
         * holds its default; toBuilder, newBuilder and mergeFrom compare against this exact
         * instance by identity.
         */
        public static final GpsLocation DEFAULT_INSTANCE = new GpsLocation();
        @Deprecated
        public static final Parser<GpsLocation> PARSER = new AbstractParser<GpsLocation>() {
            @Override
            public GpsLocation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Any exception thrown here already carries the partly filled message, attached
                // inside the constructor's error handling.
                return new GpsLocation(input, extensionRegistry);
            }
        };
        public static final int EXTRA_VDR_FIELD_NUMBER = 19;
        public static final int GPS_TS_FIELD_NUMBER = 1;
        public static final int IS_FUSED_FIELD_NUMBER = 8;
        public static final int IS_STATIC_FIELD_NUMBER = 12;
        public static final int LATITUDE_FIELD_NUMBER = 3;
        public static final int LONGITUDE_FIELD_NUMBER = 2;
        public static final int NAV_SLOPE_STATUS_FIELD_NUMBER = 15;
        public static final int SPEED_FIELD_NUMBER = 5;
        public static final int STATUS_CODE_FIELD_NUMBER = 9;
        public static final int VDR_ANGLE_CHANGE3_FIELD_NUMBER = 14;
        public static final int VDR_ANGLE_CHANGE_FIELD_NUMBER = 13;
        public static final int VDR_BEARING_CONFIDENCE_FIELD_NUMBER = 11;
        public static final int VDR_BEARING_FIELD_NUMBER = 10;
        public static final int VDR_ELEVATED_CONFIDENCE_FIELD_NUMBER = 17;
        public static final int VDR_ELEVATED_STATUS_FIELD_NUMBER = 16;
        public static final int VDR_RELATIVE_ALTITUDE_FIELD_NUMBER = 18;
        public static final long serialVersionUID = 0;
        public float accuracy_;
        public double altitude_;
        public float bearing_;
        /**
         * Presence bits: field number n uses bit n-1, so field 1 uses mask 1 and field 19
         * (extraVdr) uses 1 << 18 = 262144; every has-method, writeTo, getSerializedSize, equals
         * and hashCode test these masks.
         */
        public int bitField0_;
        public int confidence4Use_;
        /**
         * Stays null until the nested field is parsed or built in; the getters substitute
         * LocationSample's default instance for null.
         */
        public LocationSample extraVdr_;
        /**
         * Defaults to 0, unlike most other numeric fields here whose defaults are -1.
         */
        public long gpsTs_;
        public boolean isFused_;
        public boolean isStatic_;
        public double latitude_;
        public double longitude_;
        public int navSlopeStatus_;
        public float speed_;
        public int statusCode_;
        public float vdrAngleChange3_;
        public float vdrAngleChange_;
        public float vdrBearingConfidence_;
        public float vdrBearing_;
        public float vdrElevatedConfidence_;
        public int vdrElevatedStatus_;
        public float vdrRelativeAltitude_;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Used only by buildPartial: the superclass takes the builder's unknown fields, and
         * buildPartial then writes every value and the presence bits through the static setters.
         */
        private GpsLocation(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the non-zero defaults that getters return for absent fields: -1 for coordinates,
         * speeds, status codes and most confidences, 0 for the angle changes and timestamp, false
         * for the flags and 1 for confidence4Use.
         */
        public GpsLocation() {
            this.gpsTs_ = 0;
            this.longitude_ = -1.0d;
            this.latitude_ = -1.0d;
            this.altitude_ = -1.0d;
            this.speed_ = -1.0f;
            this.bearing_ = -1.0f;
            this.accuracy_ = -1.0f;
            this.isFused_ = false;
            // An absent status code therefore reads as -1, so code that reads it must check
            // hasStatusCode to tell a stored -1 from an absent one.
            this.statusCode_ = -1;
            this.vdrBearing_ = -1.0f;
            this.vdrBearingConfidence_ = -1.0f;
            this.isStatic_ = false;
            this.vdrAngleChange_ = 0.0f;
            this.vdrAngleChange3_ = 0.0f;
            this.navSlopeStatus_ = -1;
            this.vdrElevatedStatus_ = -1;
            this.vdrElevatedConfidence_ = -1.0f;
            this.vdrRelativeAltitude_ = -1.0f;
            // The only field defaulting to 1, so an absent confidence4Use reads as 1, not 0.
            this.confidence4Use_ = 1;
        }

        /**
         * Reads one message from the stream tag by tag until the end of input, filling fields and
         * presence bits; tags it does not recognise are kept as unknown fields.
         */
        private GpsLocation(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Calls the no-arg constructor first so that every field absent from the input keeps
            // its documented default rather than Java's zero.
            this();
            // Collects unrecognised fields so they survive a later writeTo unchanged.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input or the current length limit,
                        // which ends the loop below.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is (fieldNumber << 3) | wireType; 8 = (1 << 3) | 0, a varint
                            // for field 1, read as int64.
                            case 8:
                                this.bitField0_ |= 1;
                                this.gpsTs_ = input.readInt64();
                                break;
                            // 17 = (2 << 3) | 1, an 8-byte fixed value for field 2, read as a
                            // double.
                            case 17:
                                this.bitField0_ |= 2;
                                this.longitude_ = input.readDouble();
                                break;
                            case 25:
                                this.bitField0_ |= 4;
                                this.latitude_ = input.readDouble();
                                break;
                            case 33:
                                this.bitField0_ |= 8;
                                this.altitude_ = input.readDouble();
                                break;
                            // 45 = (5 << 3) | 5, a 4-byte fixed value for field 5, read as a
                            // float.
                            case 45:
                                this.bitField0_ |= 16;
                                this.speed_ = input.readFloat();
                                break;
                            case 53:
                                this.bitField0_ |= 32;
                                this.bearing_ = input.readFloat();
                                break;
                            case 61:
                                this.bitField0_ |= 64;
                                this.accuracy_ = input.readFloat();
                                break;
                            // 64 = (8 << 3) | 0; a bool is a varint, and any non-zero value reads
                            // as true.
                            case 64:
                                this.bitField0_ |= 128;
                                this.isFused_ = input.readBool();
                                break;
                            // 72 = (9 << 3) | 0; an int32 varint, where negative numbers arrive
                            // sign-extended as ten bytes.
                            case 72:
                                this.bitField0_ |= 256;
                                this.statusCode_ = input.readInt32();
                                break;
                            case 85:
                                this.bitField0_ |= 512;
                                this.vdrBearing_ = input.readFloat();
                                break;
                            case 93:
                                this.bitField0_ |= 1024;
                                this.vdrBearingConfidence_ = input.readFloat();
                                break;
                            case 96:
                                this.bitField0_ |= 2048;
                                this.isStatic_ = input.readBool();
                                break;
                            case 109:
                                this.bitField0_ |= 4096;
                                this.vdrAngleChange_ = input.readFloat();
                                break;
                            case 117:
                                this.bitField0_ |= 8192;
                                this.vdrAngleChange3_ = input.readFloat();
                                break;
                            case 120:
                                this.bitField0_ |= 16384;
                                this.navSlopeStatus_ = input.readInt32();
                                break;
                            // 128 = (16 << 3) | 0; from field 16 upward the tag itself needs two
                            // varint bytes.
                            case 128:
                                this.bitField0_ |= 32768;
                                this.vdrElevatedStatus_ = input.readInt32();
                                break;
                            case 141:
                                this.bitField0_ |= 65536;
                                this.vdrElevatedConfidence_ = input.readFloat();
                                break;
                            case 149:
                                this.bitField0_ |= 131072;
                                this.vdrRelativeAltitude_ = input.readFloat();
                                break;
                            // 154 = (19 << 3) | 2, a length-delimited nested LocationSample for
                            // field 19.
                            case 154:
                                LocationSample.Builder subBuilder = null;
                                // If field 19 already appeared earlier in the same input, the new
                                // occurrence is merged into the old one instead of replacing it,
                                // as the wire format requires for embedded messages.
                                if ((this.bitField0_ & 262144) == 262144) {
                                    subBuilder = this.extraVdr_.toBuilder();
                                }
                                LocationSample locationSample = input.readMessage(LocationSample.PARSER, extensionRegistry);
                                this.extraVdr_ = locationSample;
                                if (subBuilder != null) {
                                    subBuilder.mergeFromMessage(locationSample);
                                    this.extraVdr_ = subBuilder.buildPartial();
                                }
                                // The bit is set after the read so a failure inside readMessage
                                // leaves the field marked absent.
                                this.bitField0_ |= 262144;
                                break;
                            // 160 = (20 << 3) | 0, the int32 varint for confidence4Use; a repeated
                            // scalar field simply overwrites, so the last occurrence wins.
                            case 160:
                                this.bitField0_ |= 524288;
                                this.confidence4Use_ = input.readInt32();
                                break;
                            default:
                                // parseUnknownField stores the field and returns true, or returns
                                // false on an end-group tag, which stops parsing as the end of
                                // input does.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets callers such as the builder's
                        // stream mergeFrom recover the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Other I/O failures are wrapped so callers only see
                        // InvalidProtocolBufferException, still with the partial message attached.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    // Even on failure the unknown fields are sealed, so the partial message
                    // attached to the exception reports and serializes them.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            // On normal completion the collected unknown fields become the message's immutable
            // set.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * The same descriptor object that the builder's getDescriptor returns.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GpsLocationProto.getMessageType();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // The first call binds the shared table to GpsLocation and its builder; later calls
            // return the already bound table.
            return GpsLocationProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(GpsLocation.class, GpsLocationBuilder.class);
        }

        public static Parser<GpsLocation> parser() {
            return PARSER;
        }

        /**
         * Reads the library-wide flag; the builder uses it to decide whether to create the nested
         * field builder eagerly.
         */
        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        @Override
        public Parser<GpsLocation> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Holds only fields this class did not recognise when parsing, or ones merged in by a
            // builder.
            return unknownFields;
        }

        @Override
        public boolean hasGpsTs() {
            // Presence is decided by the bit alone, so a field explicitly set to its default value
            // still reports true.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public long getGpsTs() {
            // Returns the stored value whether or not the field is present; an absent timestamp
            // reads as 0.
            return this.gpsTs_;
        }

        @Override
        public boolean hasLongitude() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public double getLongitude() {
            // An absent longitude reads as -1.0, a value that can also be stored on purpose, so
            // presence must be checked with hasLongitude.
            return this.longitude_;
        }

        @Override
        public boolean hasLatitude() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public double getLatitude() {
            return this.latitude_;
        }

        @Override
        public boolean hasAltitude() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public double getAltitude() {
            return this.altitude_;
        }

        @Override
        public boolean hasSpeed() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public float getSpeed() {
            return this.speed_;
        }

        @Override
        public boolean hasBearing() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public float getBearing() {
            return this.bearing_;
        }

        @Override
        public boolean hasAccuracy() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public float getAccuracy() {
            return this.accuracy_;
        }

        @Override
        public boolean hasIsFused() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public boolean getIsFused() {
            return this.isFused_;
        }

        @Override
        public boolean hasStatusCode() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public int getStatusCode() {
            // Returns -1 when absent because of the constructor default.
            return this.statusCode_;
        }

        @Override
        public boolean hasVdrBearing() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public float getVdrBearing() {
            return this.vdrBearing_;
        }

        @Override
        public boolean hasVdrBearingConfidence() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public float getVdrBearingConfidence() {
            return this.vdrBearingConfidence_;
        }

        @Override
        public boolean hasIsStatic() {
            return (this.bitField0_ & 2048) == 2048;
        }

        @Override
        public boolean getIsStatic() {
            return this.isStatic_;
        }

        @Override
        public boolean hasVdrAngleChange() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public float getVdrAngleChange() {
            // Unlike the other float fields, an absent angle change reads as 0.0.
            return this.vdrAngleChange_;
        }

        @Override
        public boolean hasVdrAngleChange3() {
            return (this.bitField0_ & 8192) == 8192;
        }

        @Override
        public float getVdrAngleChange3() {
            return this.vdrAngleChange3_;
        }

        @Override
        public boolean hasNavSlopeStatus() {
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override
        public int getNavSlopeStatus() {
            return this.navSlopeStatus_;
        }

        @Override
        public boolean hasVdrElevatedStatus() {
            return (this.bitField0_ & 32768) == 32768;
        }

        @Override
        public int getVdrElevatedStatus() {
            return this.vdrElevatedStatus_;
        }

        @Override
        public boolean hasVdrElevatedConfidence() {
            return (this.bitField0_ & 65536) == 65536;
        }

        @Override
        public float getVdrElevatedConfidence() {
            return this.vdrElevatedConfidence_;
        }

        @Override
        public boolean hasVdrRelativeAltitude() {
            return (this.bitField0_ & 131072) == 131072;
        }

        @Override
        public float getVdrRelativeAltitude() {
            return this.vdrRelativeAltitude_;
        }

        @Override
        public boolean hasExtraVdr() {
            return (this.bitField0_ & 262144) == 262144;
        }

        @Override
        public LocationSample getExtraVdr() {
            // A message whose nested field was never set holds null here, so this returns the
            // shared default LocationSample instead.
            LocationSample locationSample = this.extraVdr_;
            return locationSample == null ? LocationSample.getDefaultInstance() : locationSample;
        }

        @Override
        public LocationSampleOrBuilder getExtraVdrOrBuilder() {
            LocationSample locationSample = this.extraVdr_;
            // The message itself serves as the read-only view, so this returns the same object as
            // getExtraVdr.
            return locationSample == null ? LocationSample.getDefaultInstance() : locationSample;
        }

        @Override
        public boolean hasConfidence4Use() {
            return (this.bitField0_ & 524288) == 524288;
        }

        @Override
        public int getConfidence4Use() {
            // Reads as 1 when absent.
            return this.confidence4Use_;
        }

        /**
         * Checks no required fields: the first call caches 1 and returns true, and later calls
         * return the cached answer.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.gpsTs_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeDouble(2, this.longitude_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeDouble(3, this.latitude_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeDouble(4, this.altitude_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeFloat(5, this.speed_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeFloat(6, this.bearing_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeFloat(7, this.accuracy_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBool(8, this.isFused_);
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeInt32(9, this.statusCode_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeFloat(10, this.vdrBearing_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeFloat(11, this.vdrBearingConfidence_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBool(12, this.isStatic_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeFloat(13, this.vdrAngleChange_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeFloat(14, this.vdrAngleChange3_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeInt32(15, this.navSlopeStatus_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                output.writeInt32(16, this.vdrElevatedStatus_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeFloat(17, this.vdrElevatedConfidence_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.writeFloat(18, this.vdrRelativeAltitude_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                // Goes through getExtraVdr so a null nested field is written as an empty default
                // message rather than failing.
                output.writeMessage(19, getExtraVdr());
            }
            if ((this.bitField0_ & 524288) == 524288) {
                output.writeInt32(20, this.confidence4Use_);
            }
            // Unknown fields go last, so data this class does not understand is passed through
            // unchanged.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call; later calls return the cached total.
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Each term counts tag bytes plus value bytes: a double at field 2 is 1 + 8 = 9
                // bytes, a float at field 17 is 2 + 4 = 6 since its tag needs two bytes, and an
                // int32 of -1 at field 9 is 1 + 10 = 11.
                size = 0 + CodedOutputStream.computeInt64Size(1, this.gpsTs_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeDoubleSize(2, this.longitude_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeDoubleSize(3, this.latitude_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeDoubleSize(4, this.altitude_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeFloatSize(5, this.speed_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeFloatSize(6, this.bearing_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeFloatSize(7, this.accuracy_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeBoolSize(8, this.isFused_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeInt32Size(9, this.statusCode_);
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeFloatSize(10, this.vdrBearing_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeFloatSize(11, this.vdrBearingConfidence_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeBoolSize(12, this.isStatic_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeFloatSize(13, this.vdrAngleChange_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeFloatSize(14, this.vdrAngleChange3_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream.computeInt32Size(15, this.navSlopeStatus_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size += CodedOutputStream.computeInt32Size(16, this.vdrElevatedStatus_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeFloatSize(17, this.vdrElevatedConfidence_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size += CodedOutputStream.computeFloatSize(18, this.vdrRelativeAltitude_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                // Includes the nested message's own size plus its length prefix, again using the
                // default instance when the field is null.
                size += CodedOutputStream.computeMessageSize(19, getExtraVdr());
            }
            if ((this.bitField0_ & 524288) == 524288) {
                size += CodedOutputStream.computeInt32Size(20, this.confidence4Use_);
            }
            // Unknown fields are added so the total matches exactly what writeTo produces.
            int total = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = total;
            return total;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GpsLocation)) {
                // Objects of other types are compared by the superclass instead.
                return super.equals(obj);
            }
            GpsLocation other = (GpsLocation) obj;
            boolean result = true;
            // Each flag carries the previous one forward, so after the first mismatch every later
            // flag is false; a value is compared only when both sides have the field.
            boolean sameGpsTs = (hasGpsTs() == other.hasGpsTs()) && (!hasGpsTs() || getGpsTs() == other.getGpsTs());
            // Doubles are compared by bit pattern, so two NaNs with the same bits count as equal
            // while 0.0 and -0.0 do not, matching the hashing below.
            boolean sameLongitude = (sameGpsTs && hasLongitude() == other.hasLongitude()) && (!hasLongitude() || Double.doubleToLongBits(getLongitude()) == Double.doubleToLongBits(other.getLongitude()));
            boolean sameLatitude = (sameLongitude && hasLatitude() == other.hasLatitude()) && (!hasLatitude() || Double.doubleToLongBits(getLatitude()) == Double.doubleToLongBits(other.getLatitude()));
            boolean sameAltitude = (sameLatitude && hasAltitude() == other.hasAltitude()) && (!hasAltitude() || Double.doubleToLongBits(getAltitude()) == Double.doubleToLongBits(other.getAltitude()));
            // Floats likewise use their bit patterns, so equality stays consistent with hashCode.
            boolean sameSpeed = (sameAltitude && hasSpeed() == other.hasSpeed()) && (!hasSpeed() || Float.floatToIntBits(getSpeed()) == Float.floatToIntBits(other.getSpeed()));
            boolean sameBearing = (sameSpeed && hasBearing() == other.hasBearing()) && (!hasBearing() || Float.floatToIntBits(getBearing()) == Float.floatToIntBits(other.getBearing()));
            boolean sameAccuracy = (sameBearing && hasAccuracy() == other.hasAccuracy()) && (!hasAccuracy() || Float.floatToIntBits(getAccuracy()) == Float.floatToIntBits(other.getAccuracy()));
            boolean sameIsFused = (sameAccuracy && hasIsFused() == other.hasIsFused()) && (!hasIsFused() || getIsFused() == other.getIsFused());
            boolean sameStatusCode = (sameIsFused && hasStatusCode() == other.hasStatusCode()) && (!hasStatusCode() || getStatusCode() == other.getStatusCode());
            boolean sameVdrBearing = (sameStatusCode && hasVdrBearing() == other.hasVdrBearing()) && (!hasVdrBearing() || Float.floatToIntBits(getVdrBearing()) == Float.floatToIntBits(other.getVdrBearing()));
            boolean sameVdrBearingConfidence = (sameVdrBearing && hasVdrBearingConfidence() == other.hasVdrBearingConfidence()) && (!hasVdrBearingConfidence() || Float.floatToIntBits(getVdrBearingConfidence()) == Float.floatToIntBits(other.getVdrBearingConfidence()));
            boolean sameIsStatic = (sameVdrBearingConfidence && hasIsStatic() == other.hasIsStatic()) && (!hasIsStatic() || getIsStatic() == other.getIsStatic());
            boolean sameVdrAngleChange = (sameIsStatic && hasVdrAngleChange() == other.hasVdrAngleChange()) && (!hasVdrAngleChange() || Float.floatToIntBits(getVdrAngleChange()) == Float.floatToIntBits(other.getVdrAngleChange()));
            boolean sameVdrAngleChange3 = (sameVdrAngleChange && hasVdrAngleChange3() == other.hasVdrAngleChange3()) && (!hasVdrAngleChange3() || Float.floatToIntBits(getVdrAngleChange3()) == Float.floatToIntBits(other.getVdrAngleChange3()));
            boolean sameNavSlopeStatus = (sameVdrAngleChange3 && hasNavSlopeStatus() == other.hasNavSlopeStatus()) && (!hasNavSlopeStatus() || getNavSlopeStatus() == other.getNavSlopeStatus());
            boolean sameVdrElevatedStatus = (sameNavSlopeStatus && hasVdrElevatedStatus() == other.hasVdrElevatedStatus()) && (!hasVdrElevatedStatus() || getVdrElevatedStatus() == other.getVdrElevatedStatus());
            boolean sameVdrElevatedConfidence = (sameVdrElevatedStatus && hasVdrElevatedConfidence() == other.hasVdrElevatedConfidence()) && (!hasVdrElevatedConfidence() || Float.floatToIntBits(getVdrElevatedConfidence()) == Float.floatToIntBits(other.getVdrElevatedConfidence()));
            boolean sameVdrRelativeAltitude = (sameVdrElevatedConfidence && hasVdrRelativeAltitude() == other.hasVdrRelativeAltitude()) && (!hasVdrRelativeAltitude() || Float.floatToIntBits(getVdrRelativeAltitude()) == Float.floatToIntBits(other.getVdrRelativeAltitude()));
            // The nested message is compared with its own equals, which may look at its own fields
            // in turn.
            boolean sameExtraVdr = (sameVdrRelativeAltitude && hasExtraVdr() == other.hasExtraVdr()) && (!hasExtraVdr() || getExtraVdr().equals(other.getExtraVdr()));
            // The last field is checked inline; any mismatch so far sets result to false.
            if ((!sameExtraVdr || hasConfidence4Use() != other.hasConfidence4Use()) || (hasConfidence4Use() && getConfidence4Use() != other.getConfidence4Use())) {
                result = false;
            }
            // Unknown fields must match too, so two messages with identical known fields can still
            // differ.
            if (result && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // 0 means not cached yet; a computed hash of exactly 0 is recomputed on every call.
            int memoizedHash = this.memoizedHashCode;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            // Seeds the hash from the descriptor so messages of other types with the same field
            // values tend to hash differently.
            int hash = 779 + getDescriptor().hashCode();
            if (hasGpsTs()) {
                // For each present field the step is hash = (hash * 37 + fieldNumber) * 53 +
                // valueHash; with gpsTs = 5, Internal.hashLong(5) is 5, so this adds (hash * 37 +
                // 1) * 53 + 5.
                hash = (((hash * 37) + 1) * 53) + Internal.hashLong(getGpsTs());
            }
            if (hasLongitude()) {
                // Doubles are hashed through their bit patterns, the same view equals uses.
                hash = (((hash * 37) + 2) * 53) + Internal.hashLong(Double.doubleToLongBits(getLongitude()));
            }
            if (hasLatitude()) {
                hash = (((hash * 37) + 3) * 53) + Internal.hashLong(Double.doubleToLongBits(getLatitude()));
            }
            if (hasAltitude()) {
                hash = (((hash * 37) + 4) * 53) + Internal.hashLong(Double.doubleToLongBits(getAltitude()));
            }
            if (hasSpeed()) {
                hash = (((hash * 37) + 5) * 53) + Float.floatToIntBits(getSpeed());
            }
            if (hasBearing()) {
                hash = (((hash * 37) + 6) * 53) + Float.floatToIntBits(getBearing());
            }
            if (hasAccuracy()) {
                hash = (((hash * 37) + 7) * 53) + Float.floatToIntBits(getAccuracy());
            }
            if (hasIsFused()) {
                // Booleans go through Internal.hashBoolean, so true and false give fixed distinct
                // constants.
                hash = (((hash * 37) + 8) * 53) + Internal.hashBoolean(getIsFused());
            }
            if (hasStatusCode()) {
                hash = (((hash * 37) + 9) * 53) + getStatusCode();
            }
            if (hasVdrBearing()) {
                hash = (((hash * 37) + 10) * 53) + Float.floatToIntBits(getVdrBearing());
            }
            if (hasVdrBearingConfidence()) {
                hash = (((hash * 37) + 11) * 53) + Float.floatToIntBits(getVdrBearingConfidence());
            }
            if (hasIsStatic()) {
                hash = (((hash * 37) + 12) * 53) + Internal.hashBoolean(getIsStatic());
            }
            if (hasVdrAngleChange()) {
                hash = (((hash * 37) + 13) * 53) + Float.floatToIntBits(getVdrAngleChange());
            }
            if (hasVdrAngleChange3()) {
                hash = (((hash * 37) + 14) * 53) + Float.floatToIntBits(getVdrAngleChange3());
            }
            if (hasNavSlopeStatus()) {
                hash = (((hash * 37) + 15) * 53) + getNavSlopeStatus();
            }
            if (hasVdrElevatedStatus()) {
                hash = (((hash * 37) + 16) * 53) + getVdrElevatedStatus();
            }
            if (hasVdrElevatedConfidence()) {
                hash = (((hash * 37) + 17) * 53) + Float.floatToIntBits(getVdrElevatedConfidence());
            }
            if (hasVdrRelativeAltitude()) {
                hash = (((hash * 37) + 18) * 53) + Float.floatToIntBits(getVdrRelativeAltitude());
            }
            if (hasExtraVdr()) {
                // The nested message's own hashCode is used, so equal nested messages give equal
                // contributions.
                hash = (((hash * 37) + 19) * 53) + getExtraVdr().hashCode();
            }
            if (hasConfidence4Use()) {
                hash = (((hash * 37) + 20) * 53) + getConfidence4Use();
            }
            // Unknown fields are mixed in last, mirroring equals.
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        /**
         * The parseFrom overloads all delegate to PARSER; buffer, ByteString and array input throw
         * InvalidProtocolBufferException on malformed data.
         */
        public static GpsLocation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is passed down to nested parsing; this file registers no extensions of its
         * own.
         */
        public static GpsLocation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GpsLocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GpsLocation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses the whole array as one message; bytes after the last field are not allowed to be
         * a second message.
         */
        public static GpsLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GpsLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException so a plain I/O failure surfaces as
         * IOException rather than a protocol error.
         */
        public static GpsLocation parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GpsLocation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Expects a varint length before the message bytes, so several messages can sit in one
         * stream; it returns null if the stream is already at its end.
         */
        public static GpsLocation parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GpsLocation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from an already positioned CodedInputStream, continuing from wherever that stream
         * stands.
         */
        public static GpsLocation parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GpsLocation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public GpsLocationBuilder newBuilderForType() {
            return newBuilder();
        }

        public static GpsLocationBuilder newBuilder() {
            // Since DEFAULT_INSTANCE.toBuilder skips merging, this is a builder with only default
            // values and no presence bits.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GpsLocationBuilder newBuilder(GpsLocation prototype) {
            // Copies only the prototype's present fields, plus its unknown fields, into the new
            // builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public GpsLocationBuilder toBuilder() {
            // The identity check skips a pointless merge of an all-absent message.
            if (this == DEFAULT_INSTANCE) {
                return new GpsLocationBuilder();
            }
            return new GpsLocationBuilder().mergeFrom(this);
        }

        @Override
        public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return newBuilderWithParent(parent);
        }

        public GpsLocationBuilder newBuilderWithParent(GeneratedMessageV3.BuilderParent parent) {
            return new GpsLocationBuilder(parent);
        }

        @Override
        public GpsLocation getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of GpsLocation: it keeps its own copy of every field and the same
         * presence-bit layout, and buildPartial copies them into a new message.
         */
        public static final class GpsLocationBuilder extends GeneratedMessageV3.Builder<GpsLocationBuilder> implements GpsLocationOrBuilder {
            public float accuracy_;
            public double altitude_;
            public float bearing_;
            /**
             * Same bit layout as the message: field number n uses bit n-1.
             */
            public int bitField0_;
            public int confidence4Use_;
            /**
             * Once created, this owns the nested value and extraVdr_ is set to null, so at most
             * one of the two holds the current nested message.
             */
            public SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> extraVdrBuilder_;
            /**
             * Holds the nested message only while no field builder exists; null means not set.
             */
            public LocationSample extraVdr_;
            public long gpsTs_;
            public boolean isFused_;
            public boolean isStatic_;
            public double latitude_;
            public double longitude_;
            public int navSlopeStatus_;
            public float speed_;
            public int statusCode_;
            public float vdrAngleChange3_;
            public float vdrAngleChange_;
            public float vdrBearingConfidence_;
            public float vdrBearing_;
            public float vdrElevatedConfidence_;
            public int vdrElevatedStatus_;
            public float vdrRelativeAltitude_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GpsLocationProto.getMessageType();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GpsLocationProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(GpsLocation.class, GpsLocationBuilder.class);
            }

            /**
             * Mirrors the message's defaults; gpsTs_, the two booleans and the angle changes keep
             * Java's zero defaults, which already match.
             */
            private GpsLocationBuilder() {
                this.longitude_ = -1.0d;
                this.latitude_ = -1.0d;
                this.altitude_ = -1.0d;
                this.speed_ = -1.0f;
                this.bearing_ = -1.0f;
                this.accuracy_ = -1.0f;
                this.statusCode_ = -1;
                this.vdrBearing_ = -1.0f;
                this.vdrBearingConfidence_ = -1.0f;
                this.navSlopeStatus_ = -1;
                this.vdrElevatedStatus_ = -1;
                this.vdrElevatedConfidence_ = -1.0f;
                this.vdrRelativeAltitude_ = -1.0f;
                this.extraVdr_ = null;
                this.confidence4Use_ = 1;
                // May create the nested field builder eagerly, depending on the global flag.
                maybeForceBuilderInitialization();
            }

            /**
             * Same defaults as the no-parent constructor; the parent is told of later changes
             * through onChanged.
             */
            private GpsLocationBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.longitude_ = -1.0d;
                this.latitude_ = -1.0d;
                this.altitude_ = -1.0d;
                this.speed_ = -1.0f;
                this.bearing_ = -1.0f;
                this.accuracy_ = -1.0f;
                this.statusCode_ = -1;
                this.vdrBearing_ = -1.0f;
                this.vdrBearingConfidence_ = -1.0f;
                this.navSlopeStatus_ = -1;
                this.vdrElevatedStatus_ = -1;
                this.vdrElevatedConfidence_ = -1.0f;
                this.vdrRelativeAltitude_ = -1.0f;
                this.extraVdr_ = null;
                this.confidence4Use_ = 1;
                maybeForceBuilderInitialization();
            }

            /**
             * Creating the nested field builder up front only happens when the library-wide flag
             * asks for it.
             */
            private void maybeForceBuilderInitialization() {
                if (GpsLocation.isAlwaysUseFieldBuilders()) {
                    getExtraVdrFieldBuilder();
                }
            }

            @Override
            public GpsLocationBuilder clear() {
                super.clear();
                this.gpsTs_ = 0;
                this.bitField0_ &= -2;
                this.longitude_ = -1.0d;
                this.bitField0_ &= -3;
                this.latitude_ = -1.0d;
                this.bitField0_ &= -5;
                this.altitude_ = -1.0d;
                this.bitField0_ &= -9;
                this.speed_ = -1.0f;
                this.bitField0_ &= -17;
                this.bearing_ = -1.0f;
                this.bitField0_ &= -33;
                this.accuracy_ = -1.0f;
                this.bitField0_ &= -65;
                this.isFused_ = false;
                this.bitField0_ &= -129;
                this.statusCode_ = -1;
                this.bitField0_ &= -257;
                this.vdrBearing_ = -1.0f;
                this.bitField0_ &= -513;
                this.vdrBearingConfidence_ = -1.0f;
                this.bitField0_ &= -1025;
                this.isStatic_ = false;
                this.bitField0_ &= -2049;
                this.vdrAngleChange_ = 0.0f;
                this.bitField0_ &= -4097;
                this.vdrAngleChange3_ = 0.0f;
                this.bitField0_ &= -8193;
                this.navSlopeStatus_ = -1;
                this.bitField0_ &= -16385;
                this.vdrElevatedStatus_ = -1;
                this.bitField0_ &= -32769;
                this.vdrElevatedConfidence_ = -1.0f;
                this.bitField0_ &= -65537;
                this.vdrRelativeAltitude_ = -1.0f;
                this.bitField0_ &= -131073;
                // An existing field builder is cleared in place rather than discarded, so any
                // parent link it holds stays intact.
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                if (fieldBuilder == null) {
                    this.extraVdr_ = null;
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -262145;
                // Resets to 1, its non-zero default.
                this.confidence4Use_ = 1;
                this.bitField0_ &= -524289;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GpsLocationProto.getMessageType();
            }

            @Override
            public GpsLocation getDefaultInstanceForType() {
                return GpsLocation.getDefaultInstance();
            }

            @Override
            public GpsLocation build() {
                GpsLocation result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public GpsLocation buildPartial() {
                GpsLocation result = new GpsLocation(this);
                int fromBitField0 = this.bitField0_;
                // Starts with no bits; each bit set in the builder is copied across, so an absent
                // field stays absent in the message.
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 = 0 | 1;
                }
                // The raw value is copied even for an absent field, so an unset longitude arrives
                // as -1.0 with its bit clear.
                GpsLocation.setGpsTs(result, this.gpsTs_);
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                GpsLocation.setLongitude(result, this.longitude_);
                if ((fromBitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                GpsLocation.setLatitude(result, this.latitude_);
                if ((fromBitField0 & 8) == 8) {
                    toBitField0 |= 8;
                }
                GpsLocation.setAltitude(result, this.altitude_);
                if ((fromBitField0 & 16) == 16) {
                    toBitField0 |= 16;
                }
                GpsLocation.setSpeed(result, this.speed_);
                if ((fromBitField0 & 32) == 32) {
                    toBitField0 |= 32;
                }
                GpsLocation.setBearing(result, this.bearing_);
                if ((fromBitField0 & 64) == 64) {
                    toBitField0 |= 64;
                }
                GpsLocation.setAccuracy(result, this.accuracy_);
                if ((fromBitField0 & 128) == 128) {
                    toBitField0 |= 128;
                }
                GpsLocation.setIsFused(result, this.isFused_);
                if ((fromBitField0 & 256) == 256) {
                    toBitField0 |= 256;
                }
                GpsLocation.setStatusCode(result, this.statusCode_);
                if ((fromBitField0 & 512) == 512) {
                    toBitField0 |= 512;
                }
                GpsLocation.setVdrBearing(result, this.vdrBearing_);
                if ((fromBitField0 & 1024) == 1024) {
                    toBitField0 |= 1024;
                }
                GpsLocation.setVdrBearingConfidence(result, this.vdrBearingConfidence_);
                if ((fromBitField0 & 2048) == 2048) {
                    toBitField0 |= 2048;
                }
                GpsLocation.setIsStatic(result, this.isStatic_);
                if ((fromBitField0 & 4096) == 4096) {
                    toBitField0 |= 4096;
                }
                GpsLocation.setVdrAngleChange(result, this.vdrAngleChange_);
                if ((fromBitField0 & 8192) == 8192) {
                    toBitField0 |= 8192;
                }
                GpsLocation.setVdrAngleChange3(result, this.vdrAngleChange3_);
                if ((fromBitField0 & 16384) == 16384) {
                    toBitField0 |= 16384;
                }
                GpsLocation.setNavSlopeStatus(result, this.navSlopeStatus_);
                if ((fromBitField0 & 32768) == 32768) {
                    toBitField0 |= 32768;
                }
                GpsLocation.setVdrElevatedStatus(result, this.vdrElevatedStatus_);
                if ((fromBitField0 & 65536) == 65536) {
                    toBitField0 |= 65536;
                }
                GpsLocation.setVdrElevatedConfidence(result, this.vdrElevatedConfidence_);
                if ((fromBitField0 & 131072) == 131072) {
                    toBitField0 |= 131072;
                }
                GpsLocation.setVdrRelativeAltitude(result, this.vdrRelativeAltitude_);
                if ((fromBitField0 & 262144) == 262144) {
                    toBitField0 |= 262144;
                }
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                // Without a field builder the stored nested message, possibly null, is used
                // directly; the message's getters turn null into the default instance.
                if (fieldBuilder == null) {
                    GpsLocation.setExtraVdr(result, this.extraVdr_);
                } else {
                    // With a field builder its current state is built into an immutable nested
                    // message here.
                    GpsLocation.setExtraVdr(result, fieldBuilder.build());
                }
                if ((fromBitField0 & 524288) == 524288) {
                    toBitField0 |= 524288;
                }
                GpsLocation.setConfidence4Use(result, this.confidence4Use_);
                // The presence bits are written in one step after all values are in place.
                GpsLocation.setBitField0(result, toBitField0);
                // Marks the builder clean, so the next change notifies its parent again.
                onBuilt();
                return result;
            }

            @Override
            public GpsLocationBuilder clone() {
                // The superclass performs the copy; this override only narrows the return type.
                return super.clone();
            }

            @Override
            public GpsLocationBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                // Reflective setters go through the shared accessor table, so they reach the same
                // fields and bits as the typed setters.
                return super.setField(field, value);
            }

            @Override
            public GpsLocationBuilder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GpsLocationBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                // Delegates to the superclass; the accessor table lists no oneofs for this
                // message.
                return super.clearOneof(oneof);
            }

            @Override
            public GpsLocationBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GpsLocationBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GpsLocationBuilder mergeFrom(Message other) {
                // Same-type messages take the typed path; any other message is merged reflectively
                // by the superclass.
                if (other instanceof GpsLocation) {
                    return mergeFrom((GpsLocation) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public GpsLocationBuilder mergeFrom(GpsLocation other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == GpsLocation.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder; e.g. if this builder holds
                // speed 3.0 and other lacks speed, speed stays 3.0.
                if (other.hasGpsTs()) {
                    setGpsTs(other.getGpsTs());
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
                if (other.hasIsFused()) {
                    setIsFused(other.getIsFused());
                }
                if (other.hasStatusCode()) {
                    setStatusCode(other.getStatusCode());
                }
                if (other.hasVdrBearing()) {
                    setVdrBearing(other.getVdrBearing());
                }
                if (other.hasVdrBearingConfidence()) {
                    setVdrBearingConfidence(other.getVdrBearingConfidence());
                }
                if (other.hasIsStatic()) {
                    setIsStatic(other.getIsStatic());
                }
                if (other.hasVdrAngleChange()) {
                    setVdrAngleChange(other.getVdrAngleChange());
                }
                if (other.hasVdrAngleChange3()) {
                    setVdrAngleChange3(other.getVdrAngleChange3());
                }
                if (other.hasNavSlopeStatus()) {
                    setNavSlopeStatus(other.getNavSlopeStatus());
                }
                if (other.hasVdrElevatedStatus()) {
                    setVdrElevatedStatus(other.getVdrElevatedStatus());
                }
                if (other.hasVdrElevatedConfidence()) {
                    setVdrElevatedConfidence(other.getVdrElevatedConfidence());
                }
                if (other.hasVdrRelativeAltitude()) {
                    setVdrRelativeAltitude(other.getVdrRelativeAltitude());
                }
                if (other.hasExtraVdr()) {
                    // The nested message is merged field by field instead of replaced, keeping
                    // fields that other's nested message lacks.
                    mergeExtraVdr(other.getExtraVdr());
                }
                if (other.hasConfidence4Use()) {
                    setConfidence4Use(other.getConfidence4Use());
                }
                // Unknown fields of other are added to this builder's own.
                mergeUnknownFields(GpsLocation.getUnknownFieldsOf(other));
                // Tells any parent builder that this one changed.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public GpsLocationBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GpsLocation parsedMessage = null;
                GpsLocation parsed;
                try {
                    try {
                        parsed = GpsLocation.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The parsing constructor attached the fields it had read, so they can be
                        // merged before the error propagates.
                        parsedMessage = (GpsLocation) e.getUnfinishedMessage();
                        // Rethrows the original IOException if the parse wrapped one, otherwise
                        // this protocol exception.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // keep whatever was read before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw throwable;
                }
                // Reached only after a successful parse.
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public boolean hasGpsTs() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public long getGpsTs() {
                return this.gpsTs_;
            }

            /**
             * Each typed setter sets the bit, stores the value and notifies any parent, then
             * returns this so calls can be chained.
             */
            public GpsLocationBuilder setGpsTs(long value) {
                this.bitField0_ |= 1;
                this.gpsTs_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearGpsTs() {
                // Clearing removes presence and restores the default, here 0.
                this.bitField0_ &= -2;
                this.gpsTs_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLongitude() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public double getLongitude() {
                return this.longitude_;
            }

            public GpsLocationBuilder setLongitude(double value) {
                this.bitField0_ |= 2;
                this.longitude_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearLongitude() {
                // Clears bit 1 with ~2 and restores -1.0.
                this.bitField0_ &= -3;
                this.longitude_ = -1.0d;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLatitude() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public double getLatitude() {
                return this.latitude_;
            }

            public GpsLocationBuilder setLatitude(double value) {
                this.bitField0_ |= 4;
                this.latitude_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearLatitude() {
                this.bitField0_ &= -5;
                this.latitude_ = -1.0d;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAltitude() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public double getAltitude() {
                return this.altitude_;
            }

            public GpsLocationBuilder setAltitude(double value) {
                this.bitField0_ |= 8;
                this.altitude_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearAltitude() {
                this.bitField0_ &= -9;
                this.altitude_ = -1.0d;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSpeed() {
                return (this.bitField0_ & 16) == 16;
            }

            @Override
            public float getSpeed() {
                return this.speed_;
            }

            public GpsLocationBuilder setSpeed(float value) {
                this.bitField0_ |= 16;
                this.speed_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearSpeed() {
                this.bitField0_ &= -17;
                this.speed_ = -1.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBearing() {
                return (this.bitField0_ & 32) == 32;
            }

            @Override
            public float getBearing() {
                return this.bearing_;
            }

            public GpsLocationBuilder setBearing(float value) {
                this.bitField0_ |= 32;
                this.bearing_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearBearing() {
                this.bitField0_ &= -33;
                this.bearing_ = -1.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAccuracy() {
                return (this.bitField0_ & 64) == 64;
            }

            @Override
            public float getAccuracy() {
                return this.accuracy_;
            }

            public GpsLocationBuilder setAccuracy(float value) {
                this.bitField0_ |= 64;
                this.accuracy_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearAccuracy() {
                this.bitField0_ &= -65;
                this.accuracy_ = -1.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsFused() {
                return (this.bitField0_ & 128) == 128;
            }

            @Override
            public boolean getIsFused() {
                return this.isFused_;
            }

            public GpsLocationBuilder setIsFused(boolean value) {
                this.bitField0_ |= 128;
                this.isFused_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearIsFused() {
                this.bitField0_ &= -129;
                this.isFused_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasStatusCode() {
                return (this.bitField0_ & 256) == 256;
            }

            @Override
            public int getStatusCode() {
                return this.statusCode_;
            }

            public GpsLocationBuilder setStatusCode(int value) {
                this.bitField0_ |= 256;
                this.statusCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores -1, the status code's default.
             */
            public GpsLocationBuilder clearStatusCode() {
                this.bitField0_ &= -257;
                this.statusCode_ = -1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVdrBearing() {
                return (this.bitField0_ & 512) == 512;
            }

            @Override
            public float getVdrBearing() {
                return this.vdrBearing_;
            }

            public GpsLocationBuilder setVdrBearing(float value) {
                this.bitField0_ |= 512;
                this.vdrBearing_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearVdrBearing() {
                this.bitField0_ &= -513;
                this.vdrBearing_ = -1.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVdrBearingConfidence() {
                return (this.bitField0_ & 1024) == 1024;
            }

            @Override
            public float getVdrBearingConfidence() {
                return this.vdrBearingConfidence_;
            }

            public GpsLocationBuilder setVdrBearingConfidence(float value) {
                this.bitField0_ |= 1024;
                this.vdrBearingConfidence_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearVdrBearingConfidence() {
                this.bitField0_ &= -1025;
                this.vdrBearingConfidence_ = -1.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsStatic() {
                return (this.bitField0_ & 2048) == 2048;
            }

            @Override
            public boolean getIsStatic() {
                return this.isStatic_;
            }

            public GpsLocationBuilder setIsStatic(boolean value) {
                this.bitField0_ |= 2048;
                this.isStatic_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearIsStatic() {
                this.bitField0_ &= -2049;
                this.isStatic_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVdrAngleChange() {
                return (this.bitField0_ & 4096) == 4096;
            }

            @Override
            public float getVdrAngleChange() {
                return this.vdrAngleChange_;
            }

            public GpsLocationBuilder setVdrAngleChange(float value) {
                this.bitField0_ |= 4096;
                this.vdrAngleChange_ = value;
                onChanged();
                return this;
            }

            /**
             * The angle changes reset to 0.0 rather than -1.
             */
            public GpsLocationBuilder clearVdrAngleChange() {
                this.bitField0_ &= -4097;
                this.vdrAngleChange_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVdrAngleChange3() {
                return (this.bitField0_ & 8192) == 8192;
            }

            @Override
            public float getVdrAngleChange3() {
                return this.vdrAngleChange3_;
            }

            public GpsLocationBuilder setVdrAngleChange3(float value) {
                this.bitField0_ |= 8192;
                this.vdrAngleChange3_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearVdrAngleChange3() {
                this.bitField0_ &= -8193;
                this.vdrAngleChange3_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasNavSlopeStatus() {
                return (this.bitField0_ & 16384) == 16384;
            }

            @Override
            public int getNavSlopeStatus() {
                return this.navSlopeStatus_;
            }

            public GpsLocationBuilder setNavSlopeStatus(int value) {
                this.bitField0_ |= 16384;
                this.navSlopeStatus_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearNavSlopeStatus() {
                this.bitField0_ &= -16385;
                this.navSlopeStatus_ = -1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVdrElevatedStatus() {
                return (this.bitField0_ & 32768) == 32768;
            }

            @Override
            public int getVdrElevatedStatus() {
                return this.vdrElevatedStatus_;
            }

            public GpsLocationBuilder setVdrElevatedStatus(int value) {
                this.bitField0_ |= 32768;
                this.vdrElevatedStatus_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearVdrElevatedStatus() {
                this.bitField0_ &= -32769;
                this.vdrElevatedStatus_ = -1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVdrElevatedConfidence() {
                return (this.bitField0_ & 65536) == 65536;
            }

            @Override
            public float getVdrElevatedConfidence() {
                return this.vdrElevatedConfidence_;
            }

            public GpsLocationBuilder setVdrElevatedConfidence(float value) {
                this.bitField0_ |= 65536;
                this.vdrElevatedConfidence_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearVdrElevatedConfidence() {
                this.bitField0_ &= -65537;
                this.vdrElevatedConfidence_ = -1.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasVdrRelativeAltitude() {
                return (this.bitField0_ & 131072) == 131072;
            }

            @Override
            public float getVdrRelativeAltitude() {
                return this.vdrRelativeAltitude_;
            }

            public GpsLocationBuilder setVdrRelativeAltitude(float value) {
                this.bitField0_ |= 131072;
                this.vdrRelativeAltitude_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearVdrRelativeAltitude() {
                this.bitField0_ &= -131073;
                this.vdrRelativeAltitude_ = -1.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasExtraVdr() {
                return (this.bitField0_ & 262144) == 262144;
            }

            @Override
            public LocationSample getExtraVdr() {
                // Reads from whichever holder is active, the field builder or the stored message.
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                if (fieldBuilder == null) {
                    LocationSample locationSample = this.extraVdr_;
                    return locationSample == null ? LocationSample.getDefaultInstance() : locationSample;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * Replaces the nested message; with no field builder a null value throws
             * NullPointerException before anything changes.
             */
            public GpsLocationBuilder setExtraVdr(LocationSample value) {
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.extraVdr_ = value;
                        onChanged();
                    } else {
                        // Throwing null raises a NullPointerException, so the bit below is not
                        // set.
                        throw null;
                    }
                } else {
                    // With a field builder the value is handed to it, and that builder holds the
                    // nested state from then on.
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 262144;
                return this;
            }

            /**
             * Builds builderForValue right away, so edits made to it afterwards do not reach this
             * builder.
             */
            public GpsLocationBuilder setExtraVdr(LocationSample.Builder builderForValue) {
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                if (fieldBuilder == null) {
                    this.extraVdr_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 262144;
                return this;
            }

            /**
             * Merges value into the current nested message, setting it if none exists.
             */
            public GpsLocationBuilder mergeExtraVdr(LocationSample value) {
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                if (fieldBuilder == null) {
                    LocationSample locationSample = this.extraVdr_;
                    // Replaces outright when the field is absent, null or the default instance,
                    // since there is nothing to merge into.
                    if ((this.bitField0_ & 262144) != 262144 || locationSample == null || locationSample == LocationSample.getDefaultInstance()) {
                        this.extraVdr_ = value;
                    } else {
                        // Otherwise copies the current nested message into a new builder, merges
                        // value over it and stores the partial result.
                        this.extraVdr_ = LocationSample.newBuilder(this.extraVdr_).mergeFromMessage(value).buildPartial();
                    }
                    onChanged();
                } else {
                    // With a field builder the merge happens inside it.
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 262144;
                return this;
            }

            /**
             * Drops the nested value; an existing field builder is cleared rather than removed.
             */
            public GpsLocationBuilder clearExtraVdr() {
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                if (fieldBuilder == null) {
                    this.extraVdr_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -262145;
                return this;
            }

            /**
             * Marks the field present before handing out the builder, so even an untouched nested
             * builder makes hasExtraVdr true and gets serialized.
             */
            public LocationSample.Builder getExtraVdrBuilder() {
                this.bitField0_ |= 262144;
                onChanged();
                return getExtraVdrFieldBuilder().getBuilder();
            }

            @Override
            public LocationSampleOrBuilder getExtraVdrOrBuilder() {
                // Prefers the live field builder's view, so callers see edits made through
                // getExtraVdrBuilder.
                SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> fieldBuilder = this.extraVdrBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                LocationSample locationSample = this.extraVdr_;
                return locationSample == null ? LocationSample.getDefaultInstance() : locationSample;
            }

            /**
             * Creates the nested field builder on first use and hands the nested state over to it
             * for good.
             */
            private SingleFieldBuilderV3<LocationSample, LocationSample.Builder, LocationSampleOrBuilder> getExtraVdrFieldBuilder() {
                if (this.extraVdrBuilder_ == null) {
                    // Seeds it with the current nested message, or the default instance if none,
                    // and links it to this builder's parent so changes propagate.
                    this.extraVdrBuilder_ = new SingleFieldBuilderV3<>(getExtraVdr(), getParentForChildren(), isClean());
                    // The field builder now owns the value; leaving it here as well would let the
                    // two copies drift apart.
                    this.extraVdr_ = null;
                }
                return this.extraVdrBuilder_;
            }

            @Override
            public boolean hasConfidence4Use() {
                return (this.bitField0_ & 524288) == 524288;
            }

            @Override
            public int getConfidence4Use() {
                return this.confidence4Use_;
            }

            /**
             * Sets presence even when the value equals the default 1.
             */
            public GpsLocationBuilder setConfidence4Use(int value) {
                this.bitField0_ |= 524288;
                this.confidence4Use_ = value;
                onChanged();
                return this;
            }

            public GpsLocationBuilder clearConfidence4Use() {
                this.bitField0_ &= -524289;
                // Restores 1, its default.
                this.confidence4Use_ = 1;
                onChanged();
                return this;
            }

            @Override
            public final GpsLocationBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final GpsLocationBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared, immutable empty message with all bits clear.
         */
        public static GpsLocation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * These static setters write a field of a built message directly without touching its
         * presence bits; buildPartial calls them and then sets all bits at once through
         * setBitField0.
         */
        public static long setGpsTs(GpsLocation message, long value) {
            message.gpsTs_ = value;
            return value;
        }

        public static double setLongitude(GpsLocation message, double value) {
            message.longitude_ = value;
            return value;
        }

        public static double setLatitude(GpsLocation message, double value) {
            message.latitude_ = value;
            return value;
        }

        public static double setAltitude(GpsLocation message, double value) {
            message.altitude_ = value;
            return value;
        }

        public static float setSpeed(GpsLocation message, float value) {
            message.speed_ = value;
            return value;
        }

        public static float setBearing(GpsLocation message, float value) {
            message.bearing_ = value;
            return value;
        }

        public static float setAccuracy(GpsLocation message, float value) {
            message.accuracy_ = value;
            return value;
        }

        public static boolean setIsFused(GpsLocation message, boolean value) {
            message.isFused_ = value;
            return value;
        }

        public static int setStatusCode(GpsLocation message, int value) {
            message.statusCode_ = value;
            return value;
        }

        public static float setVdrBearing(GpsLocation message, float value) {
            message.vdrBearing_ = value;
            return value;
        }

        public static float setVdrBearingConfidence(GpsLocation message, float value) {
            message.vdrBearingConfidence_ = value;
            return value;
        }

        public static boolean setIsStatic(GpsLocation message, boolean value) {
            message.isStatic_ = value;
            return value;
        }

        public static float setVdrAngleChange(GpsLocation message, float value) {
            message.vdrAngleChange_ = value;
            return value;
        }

        public static float setVdrAngleChange3(GpsLocation message, float value) {
            message.vdrAngleChange3_ = value;
            return value;
        }

        public static int setNavSlopeStatus(GpsLocation message, int value) {
            message.navSlopeStatus_ = value;
            return value;
        }

        public static int setVdrElevatedStatus(GpsLocation message, int value) {
            message.vdrElevatedStatus_ = value;
            return value;
        }

        public static float setVdrElevatedConfidence(GpsLocation message, float value) {
            message.vdrElevatedConfidence_ = value;
            return value;
        }

        public static float setVdrRelativeAltitude(GpsLocation message, float value) {
            message.vdrRelativeAltitude_ = value;
            return value;
        }

        /**
         * May store null, which the message's getters treat as the default nested instance.
         */
        public static LocationSample setExtraVdr(GpsLocation message, LocationSample value) {
            message.extraVdr_ = value;
            return value;
        }

        public static int setConfidence4Use(GpsLocation message, int value) {
            message.confidence4Use_ = value;
            return value;
        }

        /**
         * Overwrites every presence bit of the message in one assignment.
         */
        public static int setBitField0(GpsLocation message, int value) {
            message.bitField0_ = value;
            return value;
        }

        /**
         * Lets the builder's typed mergeFrom read another message's unknown fields.
         */
        public static UnknownFieldSet getUnknownFieldsOf(GpsLocation message) {
            return message.unknownFields;
        }
    }

    /**
     * Shared read interface of GpsLocation and its builder, so code can read either a finished
     * message or one still being built.
     */
    public interface GpsLocationOrBuilder extends MessageOrBuilder {
        /**
         * Each getter returns the stored or default value; call the matching has-method to tell
         * whether the field was actually set.
         */
        float getAccuracy();

        double getAltitude();

        float getBearing();

        int getConfidence4Use();

        LocationSample getExtraVdr();

        LocationSampleOrBuilder getExtraVdrOrBuilder();

        long getGpsTs();

        boolean getIsFused();

        boolean getIsStatic();

        double getLatitude();

        double getLongitude();

        int getNavSlopeStatus();

        float getSpeed();

        int getStatusCode();

        float getVdrAngleChange();

        float getVdrAngleChange3();

        float getVdrBearing();

        float getVdrBearingConfidence();

        float getVdrElevatedConfidence();

        int getVdrElevatedStatus();

        float getVdrRelativeAltitude();

        /**
         * Each has-method reports the field's presence bit, not whether its value differs from the
         * default.
         */
        boolean hasAccuracy();

        boolean hasAltitude();

        boolean hasBearing();

        boolean hasConfidence4Use();

        boolean hasExtraVdr();

        boolean hasGpsTs();

        boolean hasIsFused();

        boolean hasIsStatic();

        boolean hasLatitude();

        boolean hasLongitude();

        boolean hasNavSlopeStatus();

        boolean hasSpeed();

        boolean hasStatusCode();

        boolean hasVdrAngleChange();

        boolean hasVdrAngleChange3();

        boolean hasVdrBearing();

        boolean hasVdrBearingConfidence();

        boolean hasVdrElevatedConfidence();

        boolean hasVdrElevatedStatus();

        boolean hasVdrRelativeAltitude();
    }

    /**
     * Used by GpsLocation.getDescriptor and the builder's getDescriptor and getDescriptorForType.
     */
    public static Descriptors.Descriptor getMessageType() {
        return messageType;
    }

    /**
     * Returns the shared table; callers bind it to concrete classes through
     * ensureFieldAccessorsInitialized before use.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }
}
