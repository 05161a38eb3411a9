/*
 * Defines protocol buffer message classes for event interpretation data. The top-level
 * EventInterpretInfo holds a required common part (InterpretCommonInfo), a required type number
 * and optional traffic, eco, fusion and avoid extension messages; EcoExtInterpretInfo is also
 * nested inside the avoid and fusion messages. The outer class builds the file descriptor once in
 * its static block and hands out per-message descriptors and reflective accessor tables, which
 * every message and builder fetches through its static methods. A message is filled once, either
 * by its parsing constructor or by its builder's buildPartial, which copies values through static
 * setters and then sets all presence bits in one call. Builder and message presence bits do not
 * always sit at the same positions, so some buildPartial methods remap them.
 */
package dalvobex;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilderV3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Holder class with only static members. It owns the shared file descriptor and one Descriptor and
 * FieldAccessorTable pair for each of the six message types, all filled in the static block below
 * before any message class can use them.
 */
public final class EventInterpretFusion {
    /**
     * Set from inside internalBuildGeneratedFileFrom by the assigner callback, through
     * setDescriptor, before any message-type descriptor below is read. It is not final because it
     * is assigned from a callback rather than directly in the static block.
     */
    public static Descriptors.FileDescriptor descriptor;
    /**
     * Each Descriptor and FieldAccessorTable pair is filled once in the static block, by the
     * message's index in the file: 0 EventInterpretInfo, 1 InterpretCommonInfo, 2
     * TrafficExtInterpretInfo, 3 EcoExtInterpretInfo, 4 FusionExtInterpretInfo and 5
     * AvoidExtInterpretInfo.
     */
    public static final Descriptors.Descriptor internal_static_dalvobex_EventInterpretInfo_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_dalvobex_EventInterpretInfo_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_dalvobex_InterpretCommonInfo_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_dalvobex_InterpretCommonInfo_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_dalvobex_TrafficExtInterpretInfo_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_dalvobex_TrafficExtInterpretInfo_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_dalvobex_EcoExtInterpretInfo_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_dalvobex_EcoExtInterpretInfo_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_dalvobex_FusionExtInterpretInfo_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_dalvobex_FusionExtInterpretInfo_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_dalvobex_AvoidExtInterpretInfo_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_dalvobex_AvoidExtInterpretInfo_fieldAccessorTable;

    static {
        // Serialized descriptor data, passed in parts to internalBuildGeneratedFileFrom, which
        // joins the parts before parsing them into the file descriptor.
        String[] ss = {"",
                "",
                "",
                "",
                ""};
        // Callback that the library invokes with the finished FileDescriptor. It stores the
        // descriptor in the static field through setDescriptor and returns null, meaning there is
        // no extension registry to apply to the file afterwards.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                EventInterpretFusion.setDescriptor(root);
                return null;
            }
        };
        // Builds the file descriptor with Basic's descriptor as its one dependency. The assigner
        // runs inside this call, so getDescriptor() returns the new descriptor from the next
        // statement on; reading it earlier would give null.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(ss,
                new Descriptors.FileDescriptor[]{Basic.getDescriptor()}, assigner);
        // Message types are looked up by position in the file, so each index must match the order
        // in which the types appear in the descriptor data, or a message class would get another
        // type's descriptor.
        internal_static_dalvobex_EventInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        // One entry per field of EventInterpretInfo, six in all, in field-number order.
        // FieldAccessorTable uses these names, the first time ensureFieldAccessorsInitialized
        // runs, to find the get, set, has and clear methods reflectively.
        String[] ss1 = {"CommonInfo", "InterType", "TrafficExtInfo", "", "FusionExtInfo", "AvoidExtInfo"};
        internal_static_dalvobex_EventInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_EventInterpretInfo_descriptor,
                ss1);
        internal_static_dalvobex_InterpretCommonInfo_descriptor = getDescriptor().getMessageTypes().get(1);
        // Nine entries for InterpretCommonInfo's nine fields, field numbers 1 to 9 in order, used
        // the same way as the list above.
        String[] ss2 = {"RouteId", "EventId", "EventType", "ShowPoint", "BubbleText", "ThumbnailUrl", "VThumbnailUrl",
                "RoutePoint", "TypeStatus"};
        internal_static_dalvobex_InterpretCommonInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_InterpretCommonInfo_descriptor,
                ss2);
        internal_static_dalvobex_TrafficExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(2);
        // Twelve entries, one for each TrafficExtInterpretInfo field number from 1 to 12, in that
        // order.
        String[] ss3 = {"", "", "VideoUrl", "ImgUrl", "VImgUrl", "UsefulCount", "UselessCount", "ImgInterval",
                "ImgSource", "InterpretationId", "", ""};
        internal_static_dalvobex_TrafficExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_TrafficExtInterpretInfo_descriptor,
                ss3);
        internal_static_dalvobex_EcoExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(3);
        // Six entries matching EcoExtInterpretInfo's field numbers 1 to 6, from shape type through
        // access type.
        String[] ss4 = {"ShapeType", "Shape", "ShowLevel", "Weight", "RoadGrade", "AccessType"};
        internal_static_dalvobex_EcoExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_EcoExtInterpretInfo_descriptor,
                ss4);
        internal_static_dalvobex_FusionExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(4);
        // Seven entries, one per FusionExtInterpretInfo field, in field-number order.
        String[] ss5 = {"", "", "", "", "", "", ""};
        internal_static_dalvobex_FusionExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_FusionExtInterpretInfo_descriptor,
                ss5);
        internal_static_dalvobex_AvoidExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(5);
        // Twelve entries for AvoidExtInterpretInfo's field numbers 1 to 12, in order.
        String[] ss6 = {"", "", "ImgUrl", "LabelDesc", "VideoUrl", "VImgUrl", "UsefulCount", "UselessCount",
                "ImgInterval", "ImgSource", "InterpretationId", ""};
        internal_static_dalvobex_AvoidExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_AvoidExtInterpretInfo_descriptor,
                ss6);
        // The return value is discarded; the call only makes sure Basic's class, and with it its
        // descriptor, has been initialized by the time this class finishes initializing.
        Basic.getDescriptor();
    }

    /**
     * The static accessors below only return fields filled in the static block. Calling any of
     * them first triggers that block, so callers never see these fields unset.
     */
    public static Descriptors.Descriptor interpretCommonInfoDescriptor() {
        return internal_static_dalvobex_InterpretCommonInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable interpretCommonInfoAccessorTable() {
        return internal_static_dalvobex_InterpretCommonInfo_fieldAccessorTable;
    }

    public static Descriptors.Descriptor trafficExtInterpretInfoDescriptor() {
        return internal_static_dalvobex_TrafficExtInterpretInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable trafficExtInterpretInfoAccessorTable() {
        return internal_static_dalvobex_TrafficExtInterpretInfo_fieldAccessorTable;
    }

    public static Descriptors.Descriptor ecoExtInterpretInfoDescriptor() {
        return internal_static_dalvobex_EcoExtInterpretInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable ecoExtInterpretInfoAccessorTable() {
        return internal_static_dalvobex_EcoExtInterpretInfo_fieldAccessorTable;
    }

    public static Descriptors.Descriptor fusionExtInterpretInfoDescriptor() {
        return internal_static_dalvobex_FusionExtInterpretInfo_descriptor;
    }

    /**
     * Returns the file descriptor stored by setDescriptor. The static block calls this itself
     * right after building, to pick out the message types.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable fusionExtInterpretInfoAccessorTable() {
        return internal_static_dalvobex_FusionExtInterpretInfo_fieldAccessorTable;
    }

    public static Descriptors.Descriptor avoidExtInterpretInfoDescriptor() {
        return internal_static_dalvobex_AvoidExtInterpretInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable avoidExtInterpretInfoAccessorTable() {
        return internal_static_dalvobex_AvoidExtInterpretInfo_fieldAccessorTable;
    }

    /**
     * Stores the descriptor in the shared static field and returns it unchanged. Only the assigner
     * in the static block calls it, during descriptor building.
     */
    public static Descriptors.FileDescriptor setDescriptor(Descriptors.FileDescriptor descriptor) {
        EventInterpretFusion.descriptor = descriptor;
        return descriptor;
    }

    public static Descriptors.Descriptor eventInterpretInfoDescriptor() {
        return internal_static_dalvobex_EventInterpretInfo_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable eventInterpretInfoAccessorTable() {
        return internal_static_dalvobex_EventInterpretInfo_fieldAccessorTable;
    }

    /**
     * Forwards to the lite overload; the explicit upcast selects that overload instead of calling
     * this method again.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Does nothing: the file declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code dalvobex.AvoidExtInterpretInfo}
     */
    public static final class AvoidExtInterpretInfo extends GeneratedMessageV3 implements AvoidExtInterpretInfoOrBuilder {
        /**
         * Field numbers of AvoidExtInterpretInfo. Each wire tag in the parser is the number
         * shifted left three bits ORed with the wire type; for example IMG_URL_FIELD_NUMBER 3 with
         * the length-delimited type 2 gives (3 << 3) | 2 = 26.
         */
        public static final int ETA_FIELD_NUMBER = 1;
        public static final int EDA_FIELD_NUMBER = 2;
        public static final int IMG_URL_FIELD_NUMBER = 3;
        public static final int LABEL_DESC_FIELD_NUMBER = 4;
        public static final int VIDEO_URL_FIELD_NUMBER = 5;
        public static final int V_IMG_URL_FIELD_NUMBER = 6;
        public static final int USEFUL_COUNT_FIELD_NUMBER = 7;
        public static final int USELESS_COUNT_FIELD_NUMBER = 8;
        public static final int IMG_INTERVAL_FIELD_NUMBER = 9;
        public static final int IMG_SOURCE_FIELD_NUMBER = 10;
        public static final int INTERPRETATION_ID_FIELD_NUMBER = 11;
        public static final int ECO_EXT_INFO_FIELD_NUMBER = 12;
        public static final long serialVersionUID = 0L;
        /**
         * Shared empty instance. Getters of unset nested fields return it, newBuilder starts from
         * it, and toBuilder on it returns a blank Builder without merging anything.
         */
        public static final AvoidExtInterpretInfo DEFAULT_INSTANCE = new AvoidExtInterpretInfo();
        @Deprecated
        public static final Parser<AvoidExtInterpretInfo>
                PARSER = new AbstractParser<AvoidExtInterpretInfo>() {
            @Override
            public AvoidExtInterpretInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AvoidExtInterpretInfo(input, extensionRegistry);
            }
        };
        /**
         * Presence bits of the built message: 0x1 eta, 0x2 eda, 0x4 imgUrl, 0x8 videoUrl, 0x10
         * vImgUrl, 0x20 usefulCount, 0x40 uselessCount, 0x80 imgInterval, 0x100 imgSource, 0x200
         * interpretationId and 0x400 ecoExtInfo. The repeated labelDesc has no bit; an empty list
         * means unset.
         */
        public int bitField0_;
        public int eta_;
        public int eda_;
        /**
         * Holds a ByteString after parsing and whatever the builder held after building, String or
         * ByteString. The same holds for videoUrl_, vImgUrl_ and imgSource_, and every reader must
         * handle both types.
         */
        public volatile Object imgUrl_;
        /**
         * Starts as the shared empty list. After parsing or building it is an unmodifiable view,
         * so the message never changes it in place and a builder can share it until its first
         * edit.
         */
        public LazyStringList labelDesc_;
        public volatile Object videoUrl_;
        public volatile Object vImgUrl_;
        public int usefulCount_;
        public int uselessCount_;
        public int imgInterval_;
        public volatile Object imgSource_;
        public long interpretationId_;
        /**
         * Null until parsed or built with this field; getEcoExtInfo and getEcoExtInfoOrBuilder
         * turn null into the eco default instance, so callers never receive null.
         */
        public EcoExtInterpretInfo ecoExtInfo_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
         */
        public byte memoizedIsInitialized = -1;

        // Static field accessors for this message.
        public static int setEta(AvoidExtInterpretInfo info, int value) {
            info.eta_ = value;
            return value;
        }

        /**
         * Like every static setter here, this writes straight into the field and leaves bitField0_
         * alone; buildPartial sets all presence bits afterwards with one call to setBitField0.
         */
        public static long setInterpretationId(AvoidExtInterpretInfo info, long value) {
            info.interpretationId_ = value;
            return value;
        }

        /**
         * Stores the list as given. buildPartial passes an unmodifiable view, so later edits on
         * the builder go to a fresh copy and not to this message's list.
         */
        public static LazyStringList setLabelDesc(AvoidExtInterpretInfo info, LazyStringList value) {
            info.labelDesc_ = value;
            return value;
        }

        /**
         * Returns the raw String or ByteString so that Builder.mergeFrom can copy the value
         * without decoding it.
         */
        public static Object imgUrlOf(AvoidExtInterpretInfo info) {
            return info.imgUrl_;
        }

        public static AvoidExtInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EventInterpretFusion.avoidExtInterpretInfoDescriptor();
        }

        /**
         * Stores the raw object, String or ByteString, exactly as the builder held it; no
         * conversion happens here.
         */
        public static Object setImgUrl(AvoidExtInterpretInfo info, Object value) {
            info.imgUrl_ = value;
            return value;
        }

        public static EcoExtInterpretInfo setEcoExtInfo(AvoidExtInterpretInfo info, EcoExtInterpretInfo value) {
            info.ecoExtInfo_ = value;
            return value;
        }

        /**
         * Reports the library-wide alwaysUseFieldBuilders flag. When it is true, the builder
         * creates its nested field builder at construction instead of on first use.
         */
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static int setEda(AvoidExtInterpretInfo info, int value) {
            info.eda_ = value;
            return value;
        }

        public static LazyStringList labelDescOf(AvoidExtInterpretInfo info) {
            return info.labelDesc_;
        }

        public static Object setVideoUrl(AvoidExtInterpretInfo info, Object value) {
            info.videoUrl_ = value;
            return value;
        }

        public static int setUsefulCount(AvoidExtInterpretInfo info, int value) {
            info.usefulCount_ = value;
            return value;
        }

        /**
         * Starts from the default instance, whose toBuilder returns a new empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Object videoUrlOf(AvoidExtInterpretInfo info) {
            return info.videoUrl_;
        }

        public static Object setVImgUrl(AvoidExtInterpretInfo info, Object value) {
            info.vImgUrl_ = value;
            return value;
        }

        /**
         * Reads a varint length prefix and then that many bytes as one message; the library
         * returns null when the stream is already at its end.
         */
        public static AvoidExtInterpretInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AvoidExtInterpretInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<AvoidExtInterpretInfo> parser() {
            return PARSER;
        }

        public static int setUselessCount(AvoidExtInterpretInfo info, int value) {
            info.uselessCount_ = value;
            return value;
        }

        public static Object vImgUrlOf(AvoidExtInterpretInfo info) {
            return info.vImgUrl_;
        }

        public static Object setImgSource(AvoidExtInterpretInfo info, Object value) {
            info.imgSource_ = value;
            return value;
        }

        public static int setImgInterval(AvoidExtInterpretInfo info, int value) {
            info.imgInterval_ = value;
            return value;
        }

        public static Object imgSourceOf(AvoidExtInterpretInfo info) {
            return info.imgSource_;
        }

        /**
         * Replaces every presence bit at once. buildPartial calls it last, after all values are
         * copied, with the bits remapped to the message layout.
         */
        public static int setBitField0(AvoidExtInterpretInfo info, int value) {
            info.bitField0_ = value;
            return value;
        }

        /**
         * Gives the builder access to another message's unknown fields during mergeFrom.
         */
        public static UnknownFieldSet unknownFieldsOf(AvoidExtInterpretInfo info) {
            return info.unknownFields;
        }

        /**
         * Two messages are equal when each field has the same presence and, where present, the
         * same value, the label lists are equal element by element and the unknown fields match.
         * Objects of other types go to the superclass comparison.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AvoidExtInterpretInfo)) {
                return super.equals(obj);
            }
            AvoidExtInterpretInfo other = (AvoidExtInterpretInfo) obj;

            boolean result = true;
            // The result is chained with && so that once one field differs the later getters are
            // not compared, though their presence calls still run.
            result = result && (hasEta() == other.hasEta());
            if (hasEta()) {
                result = result && (getEta()
                        == other.getEta());
            }
            result = result && (hasEda() == other.hasEda());
            if (hasEda()) {
                result = result && (getEda()
                        == other.getEda());
            }
            result = result && (hasImgUrl() == other.hasImgUrl());
            if (hasImgUrl()) {
                // Strings are compared after decoding, so a String in one message and the same
                // text as bytes in the other still count as equal.
                result = result && getImgUrl()
                        .equals(other.getImgUrl());
            }
            // The label lists are compared whether or not either is empty; two empty lists are
            // equal, and order matters.
            result = result && getLabelDescList()
                    .equals(other.getLabelDescList());
            result = result && (hasVideoUrl() == other.hasVideoUrl());
            if (hasVideoUrl()) {
                result = result && getVideoUrl()
                        .equals(other.getVideoUrl());
            }
            result = result && (hasVImgUrl() == other.hasVImgUrl());
            if (hasVImgUrl()) {
                result = result && getVImgUrl()
                        .equals(other.getVImgUrl());
            }
            result = result && (hasUsefulCount() == other.hasUsefulCount());
            if (hasUsefulCount()) {
                result = result && (getUsefulCount()
                        == other.getUsefulCount());
            }
            result = result && (hasUselessCount() == other.hasUselessCount());
            if (hasUselessCount()) {
                result = result && (getUselessCount()
                        == other.getUselessCount());
            }
            result = result && (hasImgInterval() == other.hasImgInterval());
            if (hasImgInterval()) {
                result = result && (getImgInterval()
                        == other.getImgInterval());
            }
            result = result && (hasImgSource() == other.hasImgSource());
            if (hasImgSource()) {
                result = result && getImgSource()
                        .equals(other.getImgSource());
            }
            result = result && (hasInterpretationId() == other.hasInterpretationId());
            if (hasInterpretationId()) {
                result = result && (getInterpretationId()
                        == other.getInterpretationId());
            }
            result = result && (hasEcoExtInfo() == other.hasEcoExtInfo());
            if (hasEcoExtInfo()) {
                result = result && getEcoExtInfo()
                        .equals(other.getEcoExtInfo());
            }
            // Unknown fields take part in equality, so two messages that differ only in fields
            // this class does not know are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public EcoExtInterpretInfo getEcoExtInfo() {
            // Returns the shared default instance when the field was never set, so callers never
            // get null but also cannot tell presence from this call alone; hasEcoExtInfo does
            // that.
            return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        }

    /**
     * Used only by Builder.buildPartial; the superclass takes the builder's unknown fields, and
     * buildPartial then fills every other field through the static setters.
     */
    private AvoidExtInterpretInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets each field to its proto default. The parsing constructor calls this first, so fields
     * absent from the input keep these values.
     */
    public AvoidExtInterpretInfo() {
      eta_ = 0;
      eda_ = 0;
      imgUrl_ = "";
      labelDesc_ = LazyStringArrayList.EMPTY;
      videoUrl_ = "";
      vImgUrl_ = "";
      usefulCount_ = 0;
      uselessCount_ = 0;
      imgInterval_ = 0;
      imgSource_ = "";
      interpretationId_ = 0L;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    // Reads the message tag by tag until the end of input or an unparseable unknown field.
    private AvoidExtInterpretInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the defaults so that fields missing from the input keep them.
      this();
      // Bit 0x8 here means labelDesc_ has been replaced by a private growable list. It is kept
      // apart from bitField0_, where 0x8 means videoUrl.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended.
            case 0:
              done = true;
              break;
            // Tags not listed below are kept in unknownFields. parseUnknownField returns false on
            // an end-group tag, which ends this message's loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint: (1 << 3) | 0 = 8. When a scalar tag repeats, the later value
            // overwrites the earlier, so the last one wins while the bit just stays set.
            case 8: {
              bitField0_ |= 0x00000001;
              eta_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              eda_ = input.readInt32();
              break;
            }
            // Field 3, length-delimited, tag 26. The bytes are stored undecoded; getImgUrl
            // converts them to a String on first read.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              imgUrl_ = bs;
              break;
            }
            // Field 4, tag 34: each occurrence appends one entry. The list is created on the first
            // one, because labelDesc_ starts as the shared empty list, which cannot take
            // additions.
            case 34: {
              ByteString bs = input.readBytes();
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                labelDesc_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              labelDesc_.add(bs);
              break;
            }
            // Field 5, tag 42. In the message videoUrl uses bit 0x8, which does not clash with
            // labelDesc because the mutable flag lives in mutable_bitField0_.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              videoUrl_ = bs;
              break;
            }
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              vImgUrl_ = bs;
              break;
            }
            // Field 7, varint tag 56: (7 << 3) | 0. Fields 7 to 9 are plain int32 values and
            // follow the last-one-wins rule.
            case 56: {
              bitField0_ |= 0x00000020;
              usefulCount_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000040;
              uselessCount_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000080;
              imgInterval_ = input.readInt32();
              break;
            }
            case 82: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              imgSource_ = bs;
              break;
            }
            // Field 11, varint tag 88, read as a signed 64-bit value.
            case 88: {
              bitField0_ |= 0x00000200;
              interpretationId_ = input.readInt64();
              break;
            }
            // Field 12, tag 98. A second occurrence is merged into the first rather than replacing
            // it: two parts that set different eco fields give one message with both, while a
            // field set in both keeps the later value.
            case 98: {
              EcoExtInterpretInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = ecoExtInfo_.toBuilder();
              }
              ecoExtInfo_ = input.readMessage(EcoExtInterpretInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ecoExtInfo_);
                ecoExtInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception, so callers such as
        // Builder.mergeFrom can keep what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped in InvalidProtocolBufferException, so the constructor throws a single exception
        // type.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // This block runs on success and on failure, so even a partial message gets an
        // unmodifiable label list and its unknown fields.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          labelDesc_ = labelDesc_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * ensureFieldAccessorsInitialized binds the table to this class and its Builder the first time
     * and returns the same table on later calls; reflective access such as getField goes through
     * it.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return EventInterpretFusion.avoidExtInterpretInfoAccessorTable()
          .ensureFieldAccessorsInitialized(
              AvoidExtInterpretInfo.class, Builder.class);
    }
    /**
     * Each has method tests its bit in bitField0_, so a field explicitly set to 0 counts as
     * present, while an unset one also reads 0 from its getter.
     */
    @Override
    public boolean hasEta() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public int getEta() {
      return eta_;
    }
    @java.lang.Override
    public boolean hasEda() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @java.lang.Override
    public int getEda() {
      return eda_;
    }
    @Override
    public boolean hasImgUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public String getImgUrl() {
      // The field holds either a String or raw bytes. The decoded String is cached back only when
      // the bs.isValidUtf8() check passes; otherwise each call decodes again. The field is volatile so
      // that the swap is seen across threads.
      Object ref = imgUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgUrl_ = s;
        }
        return s;
      }
    }
    /**
     * The reverse swap: a stored String is encoded once and the ByteString kept, so later byte
     * reads, writeTo and getSerializedSize reuse it.
     */
    @Override
    public ByteString
        getImgUrlBytes() {
      Object ref = imgUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        imgUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Returns the stored list itself, which after parsing or building is unmodifiable.
     */
    @java.lang.Override
    public ProtocolStringList
        getLabelDescList() {
      return labelDesc_;
    }
    @java.lang.Override
    public int getLabelDescCount() {
      // Counts entries; the list size is also what writeTo and getSerializedSize loop over.
      return labelDesc_.size();
    }
    @java.lang.Override
    public String getLabelDesc(int index) {
      return labelDesc_.get(index);
    }
    @java.lang.Override
    public ByteString
        getLabelDescBytes(int index) {
      // Returns the entry as bytes, encoding it if it is held as a String.
      return labelDesc_.getByteString(index);
    }
    @java.lang.Override
    public boolean hasVideoUrl() {
      // In the message videoUrl uses bit 0x8; the builder uses 0x10 for it, because there 0x8
      // marks the label list as owned.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    @java.lang.Override
    public String getVideoUrl() {
      Object ref = videoUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          videoUrl_ = s;
        }
        return s;
      }
    }
    @java.lang.Override
    public ByteString
        getVideoUrlBytes() {
      Object ref = videoUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        videoUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    @java.lang.Override
    public boolean hasVImgUrl() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    @java.lang.Override
    public String getVImgUrl() {
      Object ref = vImgUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          vImgUrl_ = s;
        }
        return s;
      }
    }
    @java.lang.Override
    public ByteString
        getVImgUrlBytes() {
      Object ref = vImgUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        vImgUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    @java.lang.Override
    public boolean hasUsefulCount() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    @java.lang.Override
    public int getUsefulCount() {
      return usefulCount_;
    }
    @java.lang.Override
    public boolean hasUselessCount() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    @java.lang.Override
    public int getUselessCount() {
      return uselessCount_;
    }
    /**
     * imgInterval is tested with bit 0x80 here and with 0x100 in the builder; buildPartial moves
     * the bit down by one.
     */
    @java.lang.Override
    public boolean hasImgInterval() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    @java.lang.Override
    public int getImgInterval() {
      return imgInterval_;
    }
    @java.lang.Override
    public boolean hasImgSource() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    @java.lang.Override
    public String getImgSource() {
      Object ref = imgSource_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imgSource_ = s;
        }
        return s;
      }
    }
    @java.lang.Override
    public ByteString
        getImgSourceBytes() {
      Object ref = imgSource_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        imgSource_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    @java.lang.Override
    public boolean hasInterpretationId() {
      // interpretationId is bit 0x200 here; the builder holds it at 0x400.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    @java.lang.Override
    public long getInterpretationId() {
      return interpretationId_;
    }
    @java.lang.Override
    public boolean hasEcoExtInfo() {
      // Bit 0x400 here; the builder keeps eco presence at 0x800.
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    /**
     * Same default-instance rule as getEcoExtInfo; on a built message the stored object serves as
     * both message and OrBuilder.
     */
    @java.lang.Override
    public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
      return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
    }
    /**
     * Only the nested eco message can be uninitialized, since EcoExtInterpretInfo requires its
     * shape type; every other field is optional. The answer is cached in memoizedIsInitialized.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasEcoExtInfo()) {
        if (!getEcoExtInfo().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in field-number order, then the unknown fields. For example, a
     * message with only eta = 5 produces the bytes 08 05: tag 8, then the varint 5.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, eta_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, eda_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        GeneratedMessageV3.writeString(output, 3, imgUrl_);
      }
      // Each label is written with its own tag 34. getRaw gives the stored String or ByteString,
      // so nothing is decoded just to write it.
      for (int i = 0; i < labelDesc_.size(); i++) {
        GeneratedMessageV3.writeString(output, 4, labelDesc_.getRaw(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        GeneratedMessageV3.writeString(output, 5, videoUrl_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        GeneratedMessageV3.writeString(output, 6, vImgUrl_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(7, usefulCount_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, uselessCount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(9, imgInterval_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        GeneratedMessageV3.writeString(output, 10, imgSource_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt64(11, interpretationId_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // Written with a length prefix; CodedOutputStream asks the nested message for its
        // serialized size to produce that prefix.
        output.writeMessage(12, getEcoExtInfo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Computed once and cached in memoizedSize, which is -1 until the first call; the message must
     * not change after that, or the cached size and writeTo disagree.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, eta_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, eda_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += GeneratedMessageV3.computeStringSize(3, imgUrl_);
      }
      {
        // Each label costs its length-prefixed bytes plus a one-byte tag, since tag 34 fits in one
        // byte. For example two labels of three ASCII bytes cost (1 + 3) * 2 + 2 = 10 bytes.
        int dataSize = 0;
        for (int i = 0; i < labelDesc_.size(); i++) {
          dataSize += computeStringSizeNoTag(labelDesc_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getLabelDescList().size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += GeneratedMessageV3.computeStringSize(5, videoUrl_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += GeneratedMessageV3.computeStringSize(6, vImgUrl_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(7, usefulCount_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(8, uselessCount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(9, imgInterval_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += GeneratedMessageV3.computeStringSize(10, imgSource_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeInt64Size(11, interpretationId_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeMessageSize(12, getEcoExtInfo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Cached in memoizedHashCode. Zero means not computed, so a hash that happens to be 0 is
     * recomputed on every call. Each present field mixes in its field number with 37 and its value
     * with 53.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Mixing in the descriptor keeps messages of different types with the same field values
      // apart.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasEta()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getEta();
      }
      if (hasEda()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getEda();
      }
      if (hasImgUrl()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getImgUrl().hashCode();
      }
      // The label list only counts when non-empty, matching equals, where empty lists are equal.
      if (getLabelDescCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getLabelDescList().hashCode();
      }
      if (hasVideoUrl()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getVideoUrl().hashCode();
      }
      if (hasVImgUrl()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getVImgUrl().hashCode();
      }
      if (hasUsefulCount()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getUsefulCount();
      }
      if (hasUselessCount()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getUselessCount();
      }
      if (hasImgInterval()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getImgInterval();
      }
      if (hasImgSource()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getImgSource().hashCode();
      }
      if (hasInterpretationId()) {
        hash = (37 * hash) + 11;
        // Internal.hashLong folds the high and low 32-bit halves of the id into one int.
        hash = (53 * hash) + Internal.hashLong(
            getInterpretationId());
      }
      if (hasEcoExtInfo()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getEcoExtInfo().hashCode();
      }
      // Unknown fields are mixed in last, matching their role in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The parseFrom overloads all go through PARSER. Those on streams use parseWithIOException so
     * that read failures reach the caller as IOException instead of being wrapped.
     */
    public static AvoidExtInterpretInfo parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AvoidExtInterpretInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AvoidExtInterpretInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static AvoidExtInterpretInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static AvoidExtInterpretInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype: builds from the default instance and merges every field the prototype
     * has set.
     */
    public static Builder newBuilder(AvoidExtInterpretInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance gets a plain new Builder; any other message is merged in, which
      // copies only the fields it has set.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a nested field of another builder; the parent is told
     * about changes through onChanged.
     */
    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public Parser<AvoidExtInterpretInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public AvoidExtInterpretInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of AvoidExtInterpretInfo. It keeps its own copy of every field plus
     * presence bits, and can hand the nested eco message to a SingleFieldBuilderV3 for editing in
     * place.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        AvoidExtInterpretInfoOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EventInterpretFusion.avoidExtInterpretInfoDescriptor();
      }

      /**
       * When the library flag is on, the eco field builder is created now, so every eco accessor
       * takes its field-builder branch from the start.
       */
      private void maybeForceBuilderInitialization() {
        if (AvoidExtInterpretInfo.useFieldBuilders()) {
          getEcoExtInfoFieldBuilder();
        }
      }

      // Presence bits; here bit 0x8 also marks labelDesc_ as a private mutable copy.
      public int bitField0_;

      public int eta_ ;
      /**
       * Clears the presence bit and resets the value; onChanged then tells a parent builder, if
       * any, that this one has changed.
       */
      public Builder clearEta() {
        bitField0_ = (bitField0_ & ~0x00000001);
        eta_ = 0;
        onChanged();
        return this;
      }

      public int eda_ ;
      public Builder clearEda() {
        bitField0_ = (bitField0_ & ~0x00000002);
        eda_ = 0;
        onChanged();
        return this;
      }

      public Object imgUrl_ = "";
      /**
       * Resets to the value the default instance returns, so the field holds a String again and
       * not bytes.
       */
      public Builder clearImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        imgUrl_ = getDefaultInstance().getImgUrl();
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list and is copied into a private LazyStringArrayList by
       * ensureLabelDescIsMutable before the first change.
       */
      public LazyStringList labelDesc_ = LazyStringArrayList.EMPTY;
      /**
       * Copy-on-write: the list is copied once, then bit 0x8 marks it as owned, so later edits go
       * straight to it. buildPartial clears the bit when it hands the list out, so the next edit
       * copies again.
       */
      private void ensureLabelDescIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          labelDesc_ = new LazyStringArrayList(labelDesc_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * Rejects null before any state changes, so a failed call leaves the builder as it was.
       */
      public Builder addLabelDesc(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLabelDescIsMutable();
        labelDesc_.add(value);
        onChanged();
        return this;
      }
      /**
       * Appends every value in iteration order after making the list owned.
       */
      public Builder addAllLabelDesc(
          Iterable<String> values) {
        ensureLabelDescIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, labelDesc_);
        onChanged();
        return this;
      }
      /**
       * Drops back to the shared empty list and clears the owned flag, so the next addition copies
       * again instead of writing into the shared list.
       */
      public Builder clearLabelDesc() {
        labelDesc_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8; the String getters decode them later.
       */
      public Builder addLabelDescBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLabelDescIsMutable();
        labelDesc_.add(value);
        onChanged();
        return this;
      }

      /**
       * From here on builder bits sit one higher than in the message: videoUrl 0x10, vImgUrl 0x20,
       * usefulCount 0x40, uselessCount 0x80, imgInterval 0x100, imgSource 0x200, interpretationId
       * 0x400 and ecoExtInfo 0x800.
       */
      public Object videoUrl_ = "";

      public Object vImgUrl_ = "";

      public int usefulCount_ ;

      public int uselessCount_ ;

      public int imgInterval_ ;
      /**
       * Clears bit 0x100, the builder's imgInterval bit, and resets the value to 0.
       */
      public Builder clearImgInterval() {
        bitField0_ = (bitField0_ & ~0x00000100);
        imgInterval_ = 0;
        onChanged();
        return this;
      }

      public Object imgSource_ = "";
      /**
       * Clears bit 0x200 and resets to the default instance's String.
       */
      public Builder clearImgSource() {
        bitField0_ = (bitField0_ & ~0x00000200);
        imgSource_ = getDefaultInstance().getImgSource();
        onChanged();
        return this;
      }

      public long interpretationId_ ;
      /**
       * Clears bit 0x400 and resets the id to 0.
       */
      public Builder clearInterpretationId() {
        bitField0_ = (bitField0_ & ~0x00000400);
        interpretationId_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Holds the value only while ecoExtInfoBuilder_ is null; once the field builder exists this
       * is set to null and the field builder owns the value.
       */
      public EcoExtInterpretInfo ecoExtInfo_ = null;
      public SingleFieldBuilderV3<
          EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> ecoExtInfoBuilder_;
      /**
       * Without a field builder the stored value is dropped; with one, the field builder is
       * cleared and reports the change itself. Both paths clear bit 0x800.
       */
      public Builder clearEcoExtInfo() {
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfo_ = null;
          onChanged();
        } else {
          ecoExtInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      // Creates the nested field builder on first use; from then on it holds the value.
      private SingleFieldBuilderV3<
          EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> getEcoExtInfoFieldBuilder() {
        if (ecoExtInfoBuilder_ == null) {
          // The field builder is seeded with the current value, or the default when unset, and
          // with this builder as parent; isClean tells it whether this builder has changes not yet
          // built.
          ecoExtInfoBuilder_ = new SingleFieldBuilderV3<>(
                  getEcoExtInfo(),
                  getParentForChildren(),
                  isClean());
          // Set to null so that the field builder alone holds the value; every eco accessor checks
          // ecoExtInfoBuilder_ first.
          ecoExtInfo_ = null;
        }
        return ecoExtInfoBuilder_;
      }

      /**
       * Private; callers obtain builders through newBuilder, toBuilder or newBuilderForType.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EventInterpretFusion.avoidExtInterpretInfoAccessorTable()
            .ensureFieldAccessorsInitialized(AvoidExtInterpretInfo.class, Builder.class);
      }

      /**
       * Resets every field and presence bit. An existing eco field builder is kept and cleared
       * rather than dropped, so builders obtained from it stay attached.
       */
      @Override
      public Builder clear() {
        super.clear();
        eta_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        eda_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        imgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        labelDesc_ = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        videoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        vImgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        usefulCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        uselessCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        imgInterval_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        imgSource_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        interpretationId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000400);
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfo_ = null;
        } else {
          ecoExtInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EventInterpretFusion.avoidExtInterpretInfoDescriptor();
      }

      @Override
      public AvoidExtInterpretInfo getDefaultInstanceForType() {
        return AvoidExtInterpretInfo.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when the eco message is present but its shape type is
       * not set; buildPartial skips that check.
       */
      @Override
      public AvoidExtInterpretInfo build() {
        AvoidExtInterpretInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value into a new message regardless of presence; to_bitField0_ alone decides
       * which fields count as set. For example, builder bits 0x11 (eta and videoUrl) become
       * message bits 0x09.
       */
      @Override
      public AvoidExtInterpretInfo buildPartial() {
        AvoidExtInterpretInfo result = new AvoidExtInterpretInfo(this);
        // Snapshot of the bits, taken before the label handling below clears the owned flag in
        // bitField0_.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        AvoidExtInterpretInfo.setEta(result, eta_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        AvoidExtInterpretInfo.setEda(result, eda_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        AvoidExtInterpretInfo.setImgUrl(result, imgUrl_);
        // Bit 0x8 only marks the label list as mutable, so the later presence bits shift down by one.
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          // The list is frozen and handed to the message. Clearing the bit makes the next edit
          // copy it, so the message's list is never changed afterwards.
          labelDesc_ = labelDesc_.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        AvoidExtInterpretInfo.setLabelDesc(result, labelDesc_);
        // Builder bit 0x10 becomes message bit 0x8; the same one-step shift applies to every field
        // after this one.
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        AvoidExtInterpretInfo.setVideoUrl(result, videoUrl_);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        AvoidExtInterpretInfo.setVImgUrl(result, vImgUrl_);
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        AvoidExtInterpretInfo.setUsefulCount(result, usefulCount_);
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        AvoidExtInterpretInfo.setUselessCount(result, uselessCount_);
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        AvoidExtInterpretInfo.setImgInterval(result, imgInterval_);
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        AvoidExtInterpretInfo.setImgSource(result, imgSource_);
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        AvoidExtInterpretInfo.setInterpretationId(result, interpretationId_);
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000400;
        }
        // Uses the field builder's current message when a field builder exists, otherwise the
        // stored value, which may be null; getEcoExtInfo on the message turns null into the
        // default.
        if (ecoExtInfoBuilder_ == null) {
          AvoidExtInterpretInfo.setEcoExtInfo(result, ecoExtInfo_);
        } else {
          AvoidExtInterpretInfo.setEcoExtInfo(result, ecoExtInfoBuilder_.build());
        }
        AvoidExtInterpretInfo.setBitField0(result, to_bitField0_);
        // Marks the builder clean, so the next change is reported to a parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      // clone() under the second name the runtime copy gave it
      public Builder clone_2() {
        return clone();
      }
      /**
       * The reflective methods that follow only narrow the return type to Builder and pass the
       * call to the library, which goes through the field accessor table.
       */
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
       * Takes the typed path for AvoidExtInterpretInfo and the reflective superclass merge for any
       * other message type.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof AvoidExtInterpretInfo) {
          return mergeFrom((AvoidExtInterpretInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields present in other overwrite this builder's values, labels are appended, the eco
       * message is merged field by field and unknown fields are merged. Merging the default
       * instance returns at once.
       */
      public Builder mergeFrom(AvoidExtInterpretInfo other) {
        if (other == AvoidExtInterpretInfo.getDefaultInstance()) return this;
        if (other.hasEta()) {
          setEta(other.getEta());
        }
        if (other.hasEda()) {
          setEda(other.getEda());
        }
        if (other.hasImgUrl()) {
          // Sets the builder's bit 0x4 and copies the raw object, so bytes stay undecoded until
          // someone reads them as a String.
          bitField0_ |= 0x00000004;
          imgUrl_ = AvoidExtInterpretInfo.imgUrlOf(other);
          onChanged();
        }
        if (!AvoidExtInterpretInfo.labelDescOf(other).isEmpty()) {
          // With no labels here, the other list is shared as is and the owned flag cleared, so a
          // later edit copies it first; otherwise both are joined in an owned copy. For example
          // ["a"] merged into ["b"] gives ["b", "a"].
          if (labelDesc_.isEmpty()) {
            labelDesc_ = AvoidExtInterpretInfo.labelDescOf(other);
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureLabelDescIsMutable();
            labelDesc_.addAll(AvoidExtInterpretInfo.labelDescOf(other));
          }
          onChanged();
        }
        if (other.hasVideoUrl()) {
          // The builder sets 0x10 for videoUrl, while the message it reads from uses 0x8 for the
          // same field.
          bitField0_ |= 0x00000010;
          videoUrl_ = AvoidExtInterpretInfo.videoUrlOf(other);
          onChanged();
        }
        if (other.hasVImgUrl()) {
          bitField0_ |= 0x00000020;
          vImgUrl_ = AvoidExtInterpretInfo.vImgUrlOf(other);
          onChanged();
        }
        if (other.hasUsefulCount()) {
          setUsefulCount(other.getUsefulCount());
        }
        if (other.hasUselessCount()) {
          setUselessCount(other.getUselessCount());
        }
        if (other.hasImgInterval()) {
          setImgInterval(other.getImgInterval());
        }
        if (other.hasImgSource()) {
          // Builder bit 0x200 for imgSource, where the message uses 0x100.
          bitField0_ |= 0x00000200;
          imgSource_ = AvoidExtInterpretInfo.imgSourceOf(other);
          onChanged();
        }
        if (other.hasInterpretationId()) {
          setInterpretationId(other.getInterpretationId());
        }
        // Merges instead of replacing, so eco fields already set here and absent in other survive.
        if (other.hasEcoExtInfo()) {
          mergeEcoExtInfo(other.getEcoExtInfo());
        }
        this.mergeUnknownFields(AvoidExtInterpretInfo.unknownFieldsOf(other));
        // Called even when nothing was copied, so a parent builder is always notified after a
        // merge.
        onChanged();
        return this;
      }

      /**
       * Same rule as the message: only a present eco message can make this false. Nothing is
       * cached here, since the builder can change.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasEcoExtInfo()) {
          return true;
        }
        if (!getEcoExtInfo().isInitialized()) {
          return false;
        }
        return true;
      }
      @Override
      public boolean hasEta() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public int getEta() {
        return eta_;
      }
      /**
       * Sets the bit and the value before onChanged notifies any parent.
       */
      public Builder setEta(int value) {
        bitField0_ |= 0x00000001;
        eta_ = value;
        onChanged();
        return this;
      }
      @Override
      public boolean hasEda() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public int getEda() {
        return eda_;
      }
      public Builder setEda(int value) {
        bitField0_ |= 0x00000002;
        eda_ = value;
        onChanged();
        return this;
      }
      @Override
      public boolean hasImgUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * The field holds either a String or a ByteString; a converted String is cached only when isValidUtf8()
       * holds, otherwise every call converts again.
       */
      @Override
      public String getImgUrl() {
        Object ref = imgUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            imgUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getImgUrlBytes() {
        Object ref = imgUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imgUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is rejected with NullPointerException before any state changes.
       */
      public Builder setImgUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        imgUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given without checking UTF-8; getImgUrl decodes them later and caches
       * only valid text.
       */
      public Builder setImgUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        imgUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * Returns a read-only view, so callers cannot change the builder's list through it.
       */
      @Override
      public ProtocolStringList
          getLabelDescList() {
        return labelDesc_.getUnmodifiableView();
      }
      @Override
      public int getLabelDescCount() {
        return labelDesc_.size();
      }
      @Override
      public String getLabelDesc(int index) {
        return labelDesc_.get(index);
      }
      @Override
      public ByteString
          getLabelDescBytes(int index) {
        return labelDesc_.getByteString(index);
      }
      /**
       * Replaces an existing entry; the index must be below getLabelDescCount, and the list is
       * made owned first so a shared list is never changed.
       */
      public Builder setLabelDesc(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLabelDescIsMutable();
        labelDesc_.set(index, value);
        onChanged();
        return this;
      }
      @Override
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      @Override
      public String getVideoUrl() {
        Object ref = videoUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            videoUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getVideoUrlBytes() {
        Object ref = videoUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          videoUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setVideoUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x10 and resets to the default instance's String.
       */
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      /**
       * Stores bytes without checking them, as setImgUrlBytes does.
       */
      public Builder setVideoUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      @Override
      public boolean hasVImgUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      @Override
      public String getVImgUrl() {
        Object ref = vImgUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            vImgUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getVImgUrlBytes() {
        Object ref = vImgUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          vImgUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setVImgUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        vImgUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearVImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000020);
        vImgUrl_ = getDefaultInstance().getVImgUrl();
        onChanged();
        return this;
      }
      public Builder setVImgUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        vImgUrl_ = value;
        onChanged();
        return this;
      }
      @Override
      public boolean hasUsefulCount() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      @Override
      public int getUsefulCount() {
        return usefulCount_;
      }
      /**
       * Bit 0x40 here; buildPartial moves it to 0x20 in the message.
       */
      public Builder setUsefulCount(int value) {
        bitField0_ |= 0x00000040;
        usefulCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearUsefulCount() {
        bitField0_ = (bitField0_ & ~0x00000040);
        usefulCount_ = 0;
        onChanged();
        return this;
      }
      @Override
      public boolean hasUselessCount() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      @Override
      public int getUselessCount() {
        return uselessCount_;
      }
      /**
       * Bit 0x80 here, 0x40 in the message.
       */
      public Builder setUselessCount(int value) {
        bitField0_ |= 0x00000080;
        uselessCount_ = value;
        onChanged();
        return this;
      }
      public Builder clearUselessCount() {
        bitField0_ = (bitField0_ & ~0x00000080);
        uselessCount_ = 0;
        onChanged();
        return this;
      }
      @Override
      public boolean hasImgInterval() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      @Override
      public int getImgInterval() {
        return imgInterval_;
      }
      /**
       * Bit 0x100 here, 0x80 in the message.
       */
      public Builder setImgInterval(int value) {
        bitField0_ |= 0x00000100;
        imgInterval_ = value;
        onChanged();
        return this;
      }
      @Override
      public boolean hasImgSource() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      @Override
      public String getImgSource() {
        Object ref = imgSource_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            imgSource_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
          getImgSourceBytes() {
        Object ref = imgSource_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          imgSource_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setImgSource(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        imgSource_ = value;
        onChanged();
        return this;
      }
      public Builder setImgSourceBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        imgSource_ = value;
        onChanged();
        return this;
      }
      @Override
      public boolean hasInterpretationId() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      @Override
      public long getInterpretationId() {
        return interpretationId_;
      }
      /**
       * Bit 0x400 here, 0x200 in the message.
       */
      public Builder setInterpretationId(long value) {
        bitField0_ |= 0x00000400;
        interpretationId_ = value;
        onChanged();
        return this;
      }
      /**
       * Bit 0x800 here; buildPartial turns it into message bit 0x400.
       */
      @Override
      public boolean hasEcoExtInfo() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * With a field builder the value comes from it, otherwise from the stored field or the
       * default instance.
       */
      @Override
      public EcoExtInterpretInfo getEcoExtInfo() {
        if (ecoExtInfoBuilder_ == null) {
          return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        } else {
          return ecoExtInfoBuilder_.getMessage();
        }
      }
      /**
       * Without a field builder null throws NullPointerException here; with one, setMessage checks
       * for null itself. Either way bit 0x800 is set only after the value is accepted.
       */
      public Builder setEcoExtInfo(EcoExtInterpretInfo value) {
        if (ecoExtInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ecoExtInfo_ = value;
          onChanged();
        } else {
          ecoExtInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * builderForValue.build() throws if that eco message lacks its shape type, before anything
       * here changes.
       */
      public Builder setEcoExtInfo(
          EcoExtInterpretInfo.Builder builderForValue) {
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfo_ = builderForValue.build();
          onChanged();
        } else {
          ecoExtInfoBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * Merges into an existing non-default value field by field; when the field is unset, null or
       * the default instance, the new value simply replaces it.
       */
      public Builder mergeEcoExtInfo(EcoExtInterpretInfo value) {
        if (ecoExtInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              ecoExtInfo_ != null &&
              ecoExtInfo_ != EcoExtInterpretInfo.getDefaultInstance()) {
            ecoExtInfo_ =
              EcoExtInterpretInfo.newBuilder(ecoExtInfo_).mergeFrom(value).buildPartial();
          } else {
            ecoExtInfo_ = value;
          }
          onChanged();
        } else {
          ecoExtInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * Marks the field present before returning, so even an untouched nested builder makes
       * hasEcoExtInfo true, and it moves the field to field-builder form for the rest of this
       * builder's life.
       */
      public EcoExtInterpretInfo.Builder getEcoExtInfoBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getEcoExtInfoFieldBuilder().getBuilder();
      }
      @Override
      public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
        // Prefers the field builder, whose OrBuilder view reflects edits made through
        // getEcoExtInfoBuilder.
        if (ecoExtInfoBuilder_ != null) {
          return ecoExtInfoBuilder_.getMessageOrBuilder();
        } else {
          return ecoExtInfo_ == null ?
              EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        }
      }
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
    }

  /**
   * Read view shared by AvoidExtInterpretInfo and its Builder, so code can read fields from either
   * without building first.
   */
  public interface AvoidExtInterpretInfoOrBuilder extends
      MessageOrBuilder {

    boolean hasEta();
    int getEta();

    boolean hasEda();
    int getEda();

    boolean hasImgUrl();
    String getImgUrl();
    ByteString getImgUrlBytes();

    /**
     * Returns List<String> here; the message and builder return the narrower ProtocolStringList.
     */
    List<String> getLabelDescList();
    int getLabelDescCount();
    String getLabelDesc(int index);
    ByteString getLabelDescBytes(int index);

    boolean hasVideoUrl();
    String getVideoUrl();
    ByteString getVideoUrlBytes();

    boolean hasVImgUrl();
    String getVImgUrl();
    ByteString getVImgUrlBytes();

    boolean hasUsefulCount();
    int getUsefulCount();

    boolean hasUselessCount();
    int getUselessCount();

    boolean hasImgInterval();
    int getImgInterval();

    boolean hasImgSource();
    String getImgSource();
    ByteString getImgSourceBytes();

    boolean hasInterpretationId();
    long getInterpretationId();

    boolean hasEcoExtInfo();
    EcoExtInterpretInfo getEcoExtInfo();
    EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder();
  }

  /**
   * Read view shared by EcoExtInterpretInfo and its Builder. Shape and road grade are lists; the
   * other fields have has methods.
   */
  public interface EcoExtInterpretInfoOrBuilder extends
      MessageOrBuilder {

    int getAccessType();
    boolean hasAccessType();

    int getWeight();
    boolean hasWeight();

    List<Basic.Shape> 
        getShapeList();
    Basic.Shape getShape(int index);
    int getShapeCount();
    List<? extends Basic.ShapeOrBuilder> 
        getShapeOrBuilderList();
    Basic.ShapeOrBuilder getShapeOrBuilder(
        int index);

    List<Integer> getRoadGradeList();
    int getRoadGradeCount();
    int getRoadGrade(int index);

    int getShowLevel();
    boolean hasShowLevel();

    int getShapeType();
    boolean hasShapeType();
  }

    /**
     * Message with a required shape type, a repeated list of Basic.Shape messages, a repeated list
     * of unsigned ints for road grade, and optional show level, weight and access type ints.
     */
    public static final class EcoExtInterpretInfo extends com.google.protobuf.GeneratedMessageV3
            implements EcoExtInterpretInfoOrBuilder {
        public static final EcoExtInterpretInfo DEFAULT_INSTANCE = new EcoExtInterpretInfo();
        public static final long serialVersionUID = 0L;
        /**
         * Field numbers; the parser's tags follow from them, for example ACCESS_TYPE 6 as a varint
         * gives (6 << 3) | 0 = 48.
         */
        public static final int ACCESS_TYPE_FIELD_NUMBER = 6;
        public static final int ROAD_GRADE_FIELD_NUMBER = 5;
        public static final int SHAPE_FIELD_NUMBER = 2;
        public static final int SHAPE_TYPE_FIELD_NUMBER = 1;
        public static final int SHOW_LEVEL_FIELD_NUMBER = 3;
        public static final int WEIGHT_FIELD_NUMBER = 4;
        @Deprecated
        public static final com.google.protobuf.Parser<EcoExtInterpretInfo> PARSER = new AbstractParser<EcoExtInterpretInfo>() {
            @Override
            public EcoExtInterpretInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new EcoExtInterpretInfo(input, extensionRegistry);
            }
        };
        public int accessType_;
        /**
         * Message presence bits: 0x1 shapeType, 0x2 showLevel, 0x4 weight and 0x8 accessType. The
         * two lists have no bits; empty means unset.
         */
        public int bitField0_;
        public byte memoizedIsInitialized = -1;
        /**
         * Empty immutable list by default and unmodifiable after parsing or building, so it can be
         * shared with builders.
         */
        public List<Basic.Shape> shape_;
        public int shapeType_;
        public int showLevel_;
        /**
         * Boxed values read as unsigned 32-bit; a value above Integer.MAX_VALUE appears negative
         * in Java, for example 4294967295 reads as -1.
         */
        public List<Integer> roadGrade_;
        public int weight_;

        public static int assignShapeType(EcoExtInterpretInfo info, int value) {
            info.shapeType_ = value;
            return value;
        }

        /**
         * Raw List types let Builder.mergeFrom and buildPartial move lists in and out without
         * casts.
         */
        public static List shapeListOf(EcoExtInterpretInfo info) {
            return info.shape_;
        }

        public static List assignShape(EcoExtInterpretInfo info, List value) {
            info.shape_ = value;
            return value;
        }

        /**
         * Returns the same library flag as shouldUseFieldBuilders; Builder.mergeFrom uses this one
         * and maybeForceBuilderInitialization uses the other.
         */
        public static boolean fieldBuildersEnabled() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static EcoExtInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ecoExtInterpretInfoDescriptor();
        }

        public static boolean shouldUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static int assignShowLevel(EcoExtInterpretInfo info, int value) {
            info.showLevel_ = value;
            return value;
        }

        public static List roadGradeListOf(EcoExtInterpretInfo info) {
            return info.roadGrade_;
        }

        public static List assignRoadGrade(EcoExtInterpretInfo info, List value) {
            info.roadGrade_ = value;
            return value;
        }

        public static int assignWeight(EcoExtInterpretInfo info, int value) {
            info.weight_ = value;
            return value;
        }

        public static UnknownFieldSet unknownFieldsOf(EcoExtInterpretInfo info) {
            return info.unknownFields;
        }

        public static int assignAccessType(EcoExtInterpretInfo info, int value) {
            info.accessType_ = value;
            return value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Replaces all presence bits at once; buildPartial calls it last with the remapped bits.
         */
        public static int assignBitField0(EcoExtInterpretInfo info, int value) {
            info.bitField0_ = value;
            return value;
        }

        public static EcoExtInterpretInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static EcoExtInterpretInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<EcoExtInterpretInfo> parser() {
            return PARSER;
        }

        @Override
        public int getAccessType() {
            return accessType_;
        }

        @Override
        public com.google.protobuf.Parser<EcoExtInterpretInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Each optional field must agree in presence and, where present, in value; both lists are
         * compared in order, and unknown fields must match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
               return true;
            }
            if (!(obj instanceof EcoExtInterpretInfo)) {
              return super.equals(obj);
            }
            EcoExtInterpretInfo other = (EcoExtInterpretInfo) obj;

            boolean result = true;
            result = result && (hasShapeType() == other.hasShapeType());
            if (hasShapeType()) {
                result = result && (getShapeType() == other.getShapeType());
            }
            result = result && getShapeList().equals(other.getShapeList());
            result = result && (hasShowLevel() == other.hasShowLevel());
            if (hasShowLevel()) {
                result = result && (getShowLevel() == other.getShowLevel());
            }
            result = result && (hasWeight() == other.hasWeight());
            if (hasWeight()) {
                result = result && (getWeight() == other.getWeight());
            }
            result = result && getRoadGradeList().equals(other.getRoadGradeList());
            result = result && (hasAccessType() == other.hasAccessType());
            if (hasAccessType()) {
                result = result && (getAccessType() == other.getAccessType());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;        }


    private EcoExtInterpretInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Sets every field to its default; the parsing constructor starts here so absent fields keep
     * these values.
     */
    public EcoExtInterpretInfo() {
      shapeType_ = 0;
      shape_ = Collections.emptyList();
      showLevel_ = 0;
      weight_ = 0;
      roadGrade_ = Collections.emptyList();
      accessType_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private EcoExtInterpretInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Bit 0x2 marks shape_ and 0x10 marks roadGrade_ as freshly created lists; these are
      // separate from the presence bits in bitField0_.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, varint tag 8; the last occurrence wins.
            case 8: {
              bitField0_ |= 0x00000001;
              shapeType_ = input.readInt32();
              break;
            }
            // Field 2, tag 18: each occurrence adds one Basic.Shape, parsed with the same
            // extension registry. The list is created on the first one because the default list
            // cannot take additions.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                shape_ = new ArrayList<Basic.Shape>();
                mutable_bitField0_ |= 0x00000002;
              }
              shape_.add(
                  input.readMessage(Basic.Shape.PARSER, extensionRegistry));
              break;
            }
            // Field 3, tag 24, presence bit 0x2.
            case 24: {
              bitField0_ |= 0x00000002;
              showLevel_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000004;
              weight_ = input.readInt32();
              break;
            }
            // Field 5 in unpacked form, tag 40: one value per tag, created lazily like the shape
            // list.
            case 40: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                roadGrade_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              roadGrade_.add(input.readUInt32());
              break;
            }
            case 42: {
              // Packed form of the road grades: a length followed by the values.
              int length = input.readRawVarint32();
              // pushLimit restricts reading to the packed bytes. For example length 3 followed by
              // 01 02 03 adds 1, 2 and 3, and popLimit then restores the outer limit.
              int limit = input.pushLimit(length);
              // The list is created only when bytes remain, so a zero-length packed field leaves
              // roadGrade_ as it was. Both the packed and the unpacked form add to the same list.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                roadGrade_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              while (input.getBytesUntilLimit() > 0) {
                roadGrade_.add(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            }
            // Field 6, varint tag 48, presence bit 0x8.
            case 48: {
              bitField0_ |= 0x00000008;
              accessType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message holds unmodifiable lists.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          shape_ = Collections.unmodifiableList(shape_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          roadGrade_ = Collections.unmodifiableList(roadGrade_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Binds the eco accessor table to this class and its Builder on first use.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EventInterpretFusion.ecoExtInterpretInfoAccessorTable()
          .ensureFieldAccessorsInitialized(
              EcoExtInterpretInfo.class, Builder.class);
    }

    @Override
    public boolean hasShapeType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public int getShapeType() {
      return shapeType_;
    }

    /**
     * Returns the stored list itself, unmodifiable after parsing or building.
     */
    @Override
    public List<Basic.Shape> getShapeList() {
      return shape_;
    }

    @Override
    public List<? extends Basic.ShapeOrBuilder>
        getShapeOrBuilderList() {
      return shape_;
    }

    @Override
    public int getShapeCount() {
      return shape_.size();
    }

    @Override
    public Basic.Shape getShape(int index) {
      return shape_.get(index);
    }

    @Override
    public Basic.ShapeOrBuilder getShapeOrBuilder(
        int index) {
      return shape_.get(index);
    }

    @Override
    public boolean hasShowLevel() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public int getShowLevel() {
      return showLevel_;
    }

    @Override
    public boolean hasWeight() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public int getWeight() {
      return weight_;
    }

    @Override
    public List<Integer>
        getRoadGradeList() {
      return roadGrade_;
    }

    @Override
    public int getRoadGradeCount() {
      return roadGrade_.size();
    }

    @Override
    public int getRoadGrade(int index) {
      return roadGrade_.get(index);
    }

    @Override
    public boolean hasAccessType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * Requires shapeType and requires every shape in the list to be initialized; the first answer
     * is cached in memoizedIsInitialized.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      if (!hasShapeType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getShapeCount(); i++) {
        if (!getShape(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Road grades are written one tag per value in the unpacked form, although the parser also
     * accepts the packed form.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, shapeType_);
      }
      for (int i = 0; i < shape_.size(); i++) {
        output.writeMessage(2, shape_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, showLevel_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, weight_);
      }
      for (int i = 0; i < roadGrade_.size(); i++) {
        output.writeUInt32(5, roadGrade_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(6, accessType_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      // Starts from zero and adds each present field's tag-plus-value size.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, shapeType_);
      }
      for (int i = 0; i < shape_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, shape_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(3, showLevel_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(4, weight_);
      }
      {
        // Each road grade costs its varint size plus one tag byte; for example grades 1 and 300
        // cost (1 + 1) + (2 + 1) = 5 bytes.
        int dataSize = 0;
        for (int i = 0; i < roadGrade_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(roadGrade_.get(i));
        }
        size += dataSize;
        size += 1 * getRoadGradeList().size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(6, accessType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Cached like the other hashes here; each present field or non-empty list mixes in its field
     * number and value.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasShapeType()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getShapeType();
      }
      if (getShapeCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getShapeList().hashCode();
      }
      if (hasShowLevel()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getShowLevel();
      }
      if (hasWeight()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getWeight();
      }
      if (getRoadGradeCount() > 0) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getRoadGradeList().hashCode();
      }
      if (hasAccessType()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getAccessType();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static EcoExtInterpretInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EcoExtInterpretInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EcoExtInterpretInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EcoExtInterpretInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EcoExtInterpretInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EcoExtInterpretInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static EcoExtInterpretInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static EcoExtInterpretInfo parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EcoExtInterpretInfo parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static EcoExtInterpretInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies a prototype by merging it into a fresh builder.
     */
    public static Builder newBuilder(EcoExtInterpretInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public EcoExtInterpretInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of EcoExtInterpretInfo. The shape list can move into a
     * RepeatedFieldBuilderV3, after which every shape method goes through that field builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EcoExtInterpretInfoOrBuilder {
      public int accessType_;
      /**
       * Builder bits: 0x1 shapeType, 0x2 shape list owned, 0x4 showLevel, 0x8 weight, 0x10 road
       * grade list owned and 0x20 accessType.
       */
      public int bitField0_;
      /**
       * When non-null it owns the shape list and shape_ is null; every shape method checks it
       * first.
       */
      public RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_;
      public int shapeType_;
      public int showLevel_;
      public int weight_;
      /**
       * Both lists start as the shared empty list and are copied before the first change.
       */
      public List<Basic.Shape> shape_ = Collections.emptyList();
      public List<Integer> roadGrade_ = Collections.emptyList();

      /**
       * (bitField0_ & 0x10) != 16 means the list is not yet owned; the copy is made once and the
       * flag set.
       */
      private void ensureRoadGradeIsMutable() {
        if ((bitField0_ & 0x10) != 16) {
          roadGrade_ = new ArrayList<>(roadGrade_);
          bitField0_ |= 0x10;
        }
      }

      /**
       * Same copy-on-write rule for shapes with the flag 0x2.
       */
      private void ensureShapeIsMutable() {
        if ((bitField0_ & 2) != 2) {
          shape_ = new ArrayList<>(shape_);
          bitField0_ |= 2;
        }
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return EventInterpretFusion.ecoExtInterpretInfoDescriptor();
      }

      // Creates the repeated-field builder on first use and hands the plain list over to it.
      private RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> getShapeFieldBuilder() {
        if (shapeBuilder_ == null) {
          // The field builder takes over shape_, and the owned flag tells it whether it may change
          // that list in place or must copy it first.
          shapeBuilder_ = new RepeatedFieldBuilderV3<>(shape_, (bitField0_ & 2) == 2, getParentForChildren(), isClean());
          shape_ = null;
        }
        return shapeBuilder_;
      }

      /**
       * When shouldUseFieldBuilders() is true, the shape builder exists from construction, so the plain
       * list is never used.
       */
      private void maybeForceBuilderInitialization() {
        // When the library flag is on, the shape field builder exists from construction.
        if (EcoExtInterpretInfo.shouldUseFieldBuilders()) {
          getShapeFieldBuilder();
        }
      }

      /**
       * Makes the list owned, then appends every value in order.
       */
      public Builder addAllRoadGrade(Iterable<? extends Integer> iterable) {
        ensureRoadGradeIsMutable();
        AbstractMessageLite.Builder.addAll(iterable, roadGrade_);
        onChanged();
        return this;
      }

      /**
       * Goes to the field builder when it exists, otherwise appends to an owned copy of the plain
       * list.
       */
      public Builder addAllShape(Iterable<? extends Basic.Shape> iterable) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          AbstractMessageLite.Builder.addAll(iterable, shape_);
          onChanged();
        } else {
          shapeBuilder_.addAllMessages(iterable);
        }
        return this;
      }

      public Builder addRoadGrade(int value) {
        ensureRoadGradeIsMutable();
        roadGrade_.add(Integer.valueOf(value));
        onChanged();
        return this;
      }

      /**
       * Without a field builder a null shape throws before any change; throw null raises
       * NullPointerException. With one, addMessage checks for null itself.
       */
      public Builder addShape(Basic.Shape shape) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          if (shape == null) {
            throw null;
          }
          ensureShapeIsMutable();
          shape_.add(shape);
          onChanged();
        } else {
          shapeBuilder_.addMessage(shape);
        }
        return this;
      }

      /**
       * Moves to field-builder mode and appends a default shape whose builder is returned for
       * editing in place.
       */
      public Basic.Shape.Builder addShapeBuilder() {
        return (Basic.Shape.Builder) getShapeFieldBuilder().addBuilder(Basic.Shape.getDefaultInstance());
      }

      /**
       * Clears bit 0x20, the builder's accessType bit.
       */
      public Builder clearAccessType() {
        bitField0_ &= ~0x20;
        accessType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Drops back to the shared empty list and clears the owned flag.
       */
      public Builder clearRoadGrade() {
        roadGrade_ = Collections.emptyList();
        bitField0_ &= ~0x10;
        onChanged();
        return this;
      }

      /**
       * Clears the plain list or the field builder, whichever currently holds the shapes.
       */
      public Builder clearShape() {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          shape_ = Collections.emptyList();
          bitField0_ &= ~2;
          onChanged();
        } else {
          shapeBuilder_.clear();
        }
        return this;
      }

      public Builder clearShapeType() {
        bitField0_ &= ~1;
        shapeType_ = 0;
        onChanged();
        return this;
      }

      public Builder clearShowLevel() {
        bitField0_ &= ~4;
        showLevel_ = 0;
        onChanged();
        return this;
      }

      public Builder clearWeight() {
        bitField0_ &= ~8;
        weight_ = 0;
        onChanged();
        return this;
      }

      @Override
      public int getAccessType() {
        return accessType_;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return EventInterpretFusion.ecoExtInterpretInfoDescriptor();
      }

      @Override
      public int getRoadGrade(int index) {
        return roadGrade_.get(index).intValue();
      }

      @Override
      public int getRoadGradeCount() {
        return roadGrade_.size();
      }

      /**
       * Returns a read-only wrapper, so the builder's list cannot be changed through it.
       */
      @Override
      public List<Integer> getRoadGradeList() {
        return Collections.unmodifiableList(roadGrade_);
      }

      @Override
      public Basic.Shape getShape(int index) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return shape_.get(index);
        }
        return shapeBuilder_.getMessage(index);
      }

      /**
       * Returns a builder for an existing shape; this moves the field into field-builder mode for
       * good.
       */
      public Basic.Shape.Builder getShapeBuilder(int index) {
        return (Basic.Shape.Builder) getShapeFieldBuilder().getBuilder(index);
      }

      public List<Basic.Shape.Builder> getShapeBuilderList() {
        return getShapeFieldBuilder().getBuilderList();
      }

      @Override
      public int getShapeCount() {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return shape_.size();
        }
        return shapeBuilder_.getCount();
      }

      /**
       * Without a field builder a read-only wrapper of the plain list; with one, the field
       * builder's message list.
       */
      @Override
      public List<Basic.Shape> getShapeList() {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return Collections.unmodifiableList(shape_);
        }
        return shapeBuilder_.getMessageList();
      }

      @Override
      public Basic.ShapeOrBuilder getShapeOrBuilder(int index) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return shape_.get(index);
        }
        return shapeBuilder_.getMessageOrBuilder(index);
      }

      @Override
      public List<? extends Basic.ShapeOrBuilder> getShapeOrBuilderList() {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ != null) {
          return shapeBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(shape_);
      }

      @Override
      public int getShapeType() {
        return shapeType_;
      }

      @Override
      public int getShowLevel() {
        return showLevel_;
      }

      @Override
      public int getWeight() {
        return weight_;
      }

      @Override
      public boolean hasAccessType() {
        return (bitField0_ & 0x20) == 32;
      }

      @Override
      public boolean hasShapeType() {
        return (bitField0_ & 1) == 1;
      }

      @Override
      public boolean hasShowLevel() {
        return (bitField0_ & 4) == 4;
      }

      @Override
      public boolean hasWeight() {
        return (bitField0_ & 8) == 8;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EventInterpretFusion.ecoExtInterpretInfoAccessorTable().ensureFieldAccessorsInitialized(EcoExtInterpretInfo.class, Builder.class);
      }

      /**
       * Same rule as the message, but computed each time since the builder can change.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasShapeType()) {
          return false;
        }
        for (int i = 0; i < getShapeCount(); i++) {
          if (!getShape(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * The index must be below getShapeCount(); the plain list is made owned before the removal.
       */
      public Builder removeShape(int index) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          shape_.remove(index);
          onChanged();
        } else {
          shapeBuilder_.remove(index);
        }
        return this;
      }

      /**
       * The parameter shadows the field, so the assignment goes through this.
       */
      public Builder setAccessType(int accessType_) {
        bitField0_ |= 0x20;
        this.accessType_ = accessType_;
        onChanged();
        return this;
      }

      /**
       * Replaces an existing grade; the index must be below getRoadGradeCount().
       */
      public Builder setRoadGrade(int index, int value) {
        ensureRoadGradeIsMutable();
        roadGrade_.set(index, value);
        onChanged();
        return this;
      }

      /**
       * Same null rule as addShape; the index must be below the shape count.
       */
      public Builder setShape(int index, Basic.Shape shape) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          if (shape == null) {
            throw null;
          }
          ensureShapeIsMutable();
          shape_.set(index, shape);
          onChanged();
        } else {
          shapeBuilder_.setMessage(index, shape);
        }
        return this;
      }

      public Builder setShapeType(int shapeType_) {
        bitField0_ |= 1;
        this.shapeType_ = shapeType_;
        onChanged();
        return this;
      }

      public Builder setShowLevel(int showLevel_) {
        bitField0_ |= 4;
        this.showLevel_ = showLevel_;
        onChanged();
        return this;
      }

      public Builder setWeight(int weight_) {
        bitField0_ |= 8;
        this.weight_ = weight_;
        onChanged();
        return this;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Throws UninitializedMessageException when shapeType is unset or a shape is uninitialized.
       */
      @Override
      public EcoExtInterpretInfo build() {
        EcoExtInterpretInfo info = buildPartial();
        if (!info.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(info);
        }
        return info;
      }

      /**
       * Remaps builder bits to the message layout: 0x1 stays 0x1, 0x4 becomes 0x2, 0x8 becomes 0x4
       * and 0x20 becomes 0x8. For example builder bits 0x25 give message bits 0x0B.
       */
      @Override
      public EcoExtInterpretInfo buildPartial() {
        EcoExtInterpretInfo info = new EcoExtInterpretInfo(this);
        // The local copy is taken before the list handling below clears the owned bits in
        // this.bitField0_; the presence tests read the copy, the list tests read the field.
        int bitField0_ = this.bitField0_;
        // Starts at 1 and drops to 0 when shapeType is unset.
        int toBitField0 = 1;
        if ((bitField0_ & 1) != 1) {
          toBitField0 = 0;
        }
        EcoExtInterpretInfo.assignShapeType(info, shapeType_);
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          if ((this.bitField0_ & 2) == 2) {
            // Freezes the plain list and clears the owned flag, so the next edit copies and the
            // message's list is left alone.
            shape_ = Collections.unmodifiableList(shape_);
            this.bitField0_ &= ~2;
          }
          EcoExtInterpretInfo.assignShape(info, shape_);
        } else {
          // With a field builder, its build() supplies the list.
          EcoExtInterpretInfo.assignShape(info, shapeBuilder_.build());
        }
        if ((bitField0_ & 4) == 4) {
          toBitField0 |= 2;
        }
        EcoExtInterpretInfo.assignShowLevel(info, showLevel_);
        if ((bitField0_ & 8) == 8) {
          toBitField0 |= 4;
        }
        EcoExtInterpretInfo.assignWeight(info, weight_);
        if ((this.bitField0_ & 0x10) == 16) {
          roadGrade_ = Collections.unmodifiableList(roadGrade_);
          this.bitField0_ &= ~0x10;
        }
        EcoExtInterpretInfo.assignRoadGrade(info, roadGrade_);
        // Sets message bit 0x8 when builder bit 0x20 (accessType) is set.
        int resultBitField0 = (bitField0_ & 0x20) == 32 ? toBitField0 | 8 : toBitField0;
        EcoExtInterpretInfo.assignAccessType(info, accessType_);
        EcoExtInterpretInfo.assignBitField0(info, resultBitField0);
        onBuilt();
        return info;
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public EcoExtInterpretInfo getDefaultInstanceForType() {
        return EcoExtInterpretInfo.getDefaultInstance();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public Basic.Shape.Builder addShapeBuilder(int index) {
        return (Basic.Shape.Builder) getShapeFieldBuilder().addBuilder(index, Basic.Shape.getDefaultInstance());
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Resets every field and bit; a shape field builder is kept and cleared.
       */
      @Override
      public Builder clear() {
        super.clear();
        shapeType_ = 0;
        bitField0_ &= ~1;
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          shape_ = Collections.emptyList();
          bitField0_ &= ~2;
        } else {
          shapeBuilder_.clear();
        }
        showLevel_ = 0;
        // bits holds the value after clearing 0x4; the next assignment clears 0x8 from it, and the
        // same pattern then clears 0x10 and 0x20.
        int bits = bitField0_ &= ~4;
        weight_ = 0;
        bitField0_ = bits & ~8;
        roadGrade_ = Collections.emptyList();
        int moreBits = bitField0_ &= ~0x10;
        accessType_ = 0;
        bitField0_ = moreBits & ~0x20;
        return this;
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public Builder addShape(int index, Basic.Shape shape) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          if (shape == null) {
            throw null;
          }
          ensureShapeIsMutable();
          shape_.add(index, shape);
          onChanged();
        } else {
          shapeBuilder_.addMessage(index, shape);
        }
        return this;
      }

      // clone() under the second name the runtime copy gave it
      public Builder clone_2() {
        return clone();
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EcoExtInterpretInfo) {
          return mergeFrom((EcoExtInterpretInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder setShape(int index, Basic.Shape.Builder builder) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          shape_.set(index, builder.build());
          onChanged();
        } else {
          shapeBuilder_.setMessage(index, builder.build());
        }
        return this;
      }

      /**
       * Present scalars overwrite this builder's values, both lists are appended and unknown
       * fields merged. Merging the default instance returns at once.
       */
      public Builder mergeFrom(EcoExtInterpretInfo info) {
        if (info == EcoExtInterpretInfo.getDefaultInstance()) {
          return this;
        }
        if (info.hasShapeType()) {
          setShapeType(info.getShapeType());
        }
        // With no shapes here, the other list is shared and the owned flag cleared; otherwise the
        // two are joined in an owned copy.
        if (shapeBuilder_ == null) {
          if (!EcoExtInterpretInfo.shapeListOf(info).isEmpty()) {
            if (shape_.isEmpty()) {
              shape_ = EcoExtInterpretInfo.shapeListOf(info);
              bitField0_ &= ~2;
            } else {
              ensureShapeIsMutable();
              shape_.addAll(EcoExtInterpretInfo.shapeListOf(info));
            }
            onChanged();
          }
        } else if (!EcoExtInterpretInfo.shapeListOf(info).isEmpty()) {
          // An empty field builder is disposed and the other message's list taken directly; a new
          // field builder is created again only when the library flag requires one.
          if (shapeBuilder_.isEmpty()) {
            shapeBuilder_.dispose();
            shapeBuilder_ = null;
            shape_ = EcoExtInterpretInfo.shapeListOf(info);
            bitField0_ &= ~2;
            shapeBuilder_ = EcoExtInterpretInfo.fieldBuildersEnabled() ? getShapeFieldBuilder() : null;
          } else {
            shapeBuilder_.addAllMessages(EcoExtInterpretInfo.shapeListOf(info));
          }
        }
        if (info.hasShowLevel()) {
          setShowLevel(info.getShowLevel());
        }
        if (info.hasWeight()) {
          setWeight(info.getWeight());
        }
        // Same sharing rule for road grades: take the other list when empty here, join otherwise.
        if (!EcoExtInterpretInfo.roadGradeListOf(info).isEmpty()) {
          if (roadGrade_.isEmpty()) {
            roadGrade_ = EcoExtInterpretInfo.roadGradeListOf(info);
            bitField0_ &= ~0x10;
          } else {
            ensureRoadGradeIsMutable();
            roadGrade_.addAll(EcoExtInterpretInfo.roadGradeListOf(info));
          }
          onChanged();
        }
        if (info.hasAccessType()) {
          setAccessType(info.getAccessType());
        }
        mergeUnknownFields(EcoExtInterpretInfo.unknownFieldsOf(info));
        onChanged();
        return this;
      }

      public Builder addShape(Basic.Shape.Builder builder) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          shape_.add(builder.build());
          onChanged();
        } else {
          shapeBuilder_.addMessage(builder.build());
        }
        return this;
      }

      public Builder addShape(int index, Basic.Shape.Builder builder) {
        RepeatedFieldBuilderV3<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          shape_.add(index, builder.build());
          onChanged();
        } else {
          shapeBuilder_.addMessage(index, builder.build());
        }
        return this;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // info receives the partial message of a failed parse, which is merged before the error is
        // rethrown; a successful parse is merged after the try.
        EcoExtInterpretInfo info = null;
        EcoExtInterpretInfo parsed;
        try {
          try {
            parsed = EcoExtInterpretInfo.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException parseException) {
            info = (EcoExtInterpretInfo) parseException.getUnfinishedMessage();
            throw parseException.unwrapIOException();
          }
        } catch (Throwable e) {
          // Keep whatever was read before the failure.
          if (info != null) {
            mergeFrom(info);
          }
          throw e;
        }
        if (parsed != null) {
          mergeFrom(parsed);
        }
        return this;
      }
    }
    }

    /**
     * Message with an optional nested eco message, two 64-bit-free int pairs, an int interval and
     * a 64-bit id. Its parsing goes through a DynamicMessage built from the descriptor.
     */
    public static final class FusionExtInterpretInfo extends com.google.protobuf.GeneratedMessageV3
            implements FusionExtInterpretInfoOrBuilder {
        @Deprecated
        public static final com.google.protobuf.Parser<FusionExtInterpretInfo> PARSER = new AbstractParser<FusionExtInterpretInfo>() {
            @Override
            public FusionExtInterpretInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new FusionExtInterpretInfo(input, extensionRegistry);
            }
        };
        /**
         * Presence bits, the same in message and builder: 1 ecoExtInfo, 2 drvRemainEta, 4
         * drvRemainEda, 8 imgInterval, 16 interpretationId, 32 eta and 64 eda.
         */
        public int bitField0_;
        public int drvRemainEda_;
        public EcoExtInterpretInfo ecoExtInfo_;
        public int drvRemainEta_;
        public int eda_;
        public int eta_;
        public int imgInterval_;
        public long interpretationId_;

        /**
         * Shared empty instance; toBuilder on it gives a blank builder.
         */
        public static final FusionExtInterpretInfo DEFAULT_INSTANCE = new FusionExtInterpretInfo();

        /**
         * Leaves every field at its Java default: zero, null and no presence bits.
         */
        private FusionExtInterpretInfo() {
        }

        private FusionExtInterpretInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * The wire numbers of these fields live only in the descriptor, so the input is read
         * through it and the fields are taken from the result.
         */
        private FusionExtInterpretInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            FusionExtInterpretInfo read;
            try {
                // The stream fills a DynamicMessage using the descriptor, which is then merged
                // into a new builder. Since it is not a FusionExtInterpretInfo, the builder takes
                // the reflective merge through the field accessor table, then buildPartial copies
                // the values.
                read = newBuilder().mergeFrom(DynamicMessage.newBuilder(getDescriptor()).mergeFrom(input, extensionRegistry).buildPartial()).buildPartial();
            } catch (InvalidProtocolBufferException e) {
                // Attaches this instance, still empty at this point, to the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            // The values of the built copy are moved into this instance so that PARSER can return
            // it; the unknown fields come over as well.
            this.bitField0_ = read.bitField0_;
            this.ecoExtInfo_ = read.ecoExtInfo_;
            this.drvRemainEta_ = read.drvRemainEta_;
            this.drvRemainEda_ = read.drvRemainEda_;
            this.imgInterval_ = read.imgInterval_;
            this.interpretationId_ = read.interpretationId_;
            this.eta_ = read.eta_;
            this.eda_ = read.eda_;
            this.unknownFields = read.unknownFields;
        }

        /**
         * The static setters write fields directly; buildPartial sets the bits afterwards.
         */
        public static EcoExtInterpretInfo assignEcoExtInfo(FusionExtInterpretInfo info, EcoExtInterpretInfo value) {
            info.ecoExtInfo_ = value;
            return value;
        }

        public static int assignDrvRemainEta(FusionExtInterpretInfo info, int value) {
            info.drvRemainEta_ = value;
            return value;
        }

        public static int assignDrvRemainEda(FusionExtInterpretInfo info, int value) {
            info.drvRemainEda_ = value;
            return value;
        }

        public static int assignImgInterval(FusionExtInterpretInfo info, int value) {
            info.imgInterval_ = value;
            return value;
        }

        public static long assignInterpretationId(FusionExtInterpretInfo info, long value) {
            info.interpretationId_ = value;
            return value;
        }

        public static int assignEta(FusionExtInterpretInfo info, int value) {
            info.eta_ = value;
            return value;
        }

        public static int assignEda(FusionExtInterpretInfo info, int value) {
            info.eda_ = value;
            return value;
        }

        public static int assignBitField0(FusionExtInterpretInfo info, int value) {
            info.bitField0_ = value;
            return value;
        }

        public static UnknownFieldSet unknownFieldsOf(FusionExtInterpretInfo info) {
            return info.unknownFields;
        }

        /**
         * Reports the library flag that decides whether the builder creates its eco field builder
         * up front.
         */
        public static boolean shouldUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static FusionExtInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EventInterpretFusion.fusionExtInterpretInfoDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EventInterpretFusion.fusionExtInterpretInfoAccessorTable()
                    .ensureFieldAccessorsInitialized(FusionExtInterpretInfo.class, Builder.class);
        }

        @Override
        public boolean hasEcoExtInfo() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public EcoExtInterpretInfo getEcoExtInfo() {
            // Returns the default eco instance when unset, never null.
            return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        }

        @Override
        public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
            return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        }

        @Override
        public boolean hasDrvRemainEta() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        public int getDrvRemainEta() {
            return drvRemainEta_;
        }

        @Override
        public boolean hasDrvRemainEda() {
            return (bitField0_ & 4) == 4;
        }

        @Override
        public int getDrvRemainEda() {
            return drvRemainEda_;
        }

        @Override
        public boolean hasImgInterval() {
            return (bitField0_ & 8) == 8;
        }

        @Override
        public int getImgInterval() {
            return imgInterval_;
        }

        @Override
        public boolean hasInterpretationId() {
            return (bitField0_ & 16) == 16;
        }

        @Override
        public long getInterpretationId() {
            return interpretationId_;
        }

        @Override
        public boolean hasEta() {
            return (bitField0_ & 32) == 32;
        }

        @Override
        public int getEta() {
            return eta_;
        }

        @Override
        public boolean hasEda() {
            return (bitField0_ & 64) == 64;
        }

        @Override
        public int getEda() {
            return eda_;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FusionExtInterpretInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance gets a plain new Builder; any other message is merged in.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public FusionExtInterpretInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<FusionExtInterpretInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of FusionExtInterpretInfo, using the same bit layout as the message
         * so buildPartial copies bits one to one.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements FusionExtInterpretInfoOrBuilder {
            public int bitField0_;
            public int drvRemainEda_ = 0;
            public int drvRemainEta_;
            public int eda_;
            public int eta_;
            public int imgInterval_;
            public long interpretationId_;
            public EcoExtInterpretInfo ecoExtInfo_;
            public com.google.protobuf.SingleFieldBuilderV3<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> ecoExtInfoBuilder_;

            /**
             * Starts with no eco value; maybeForceBuilderInitialization may create the field
             * builder at once.
             */
            private Builder() {
                ecoExtInfo_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                ecoExtInfo_ = null;
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            public Builder clearDrvRemainEda() {
                bitField0_ = (bitField0_ & ~4);
                drvRemainEda_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            /**
             * Created on first use, seeded with the current value and this builder as parent;
             * afterwards ecoExtInfo_ stays null and the field builder owns the value.
             */
            private com.google.protobuf.SingleFieldBuilderV3<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> getEcoExtInfoFieldBuilder() {
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder>(
                            getEcoExtInfo(),
                            getParentForChildren(),
                            isClean());
                    ecoExtInfo_ = null;
                }
                return ecoExtInfoBuilder_;
            }

            @Override
            public int getDrvRemainEda() {
                return drvRemainEda_;
            }

            @Override
            public int getDrvRemainEta() {
                return drvRemainEta_;
            }

            @Override
            public boolean hasDrvRemainEda() {
                return ((bitField0_ & 4) == 4);
            }

            @Override
            public EcoExtInterpretInfo getEcoExtInfo() {
                if (ecoExtInfoBuilder_ == null) {
                    return ecoExtInfo_ == null
                            ? EcoExtInterpretInfo.getDefaultInstance()
                            : ecoExtInfo_;
                } else {
                    return ecoExtInfoBuilder_.getMessage();
                }
            }

            @Override
            public int getEda() {
                return eda_;
            }

            @Override
            public int getEta() {
                return eta_;
            }

            @Override
            public int getImgInterval() {
                return imgInterval_;
            }

            @Override
            public boolean hasInterpretationId() {
                return ((bitField0_ & 16) == 16);
            }

            /**
             * Resets every field and bit; an eco field builder is kept and cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfo_ = null;
                } else {
                    ecoExtInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~1);
                drvRemainEta_ = 0;
                bitField0_ = (bitField0_ & ~2);
                drvRemainEda_ = 0;
                bitField0_ = (bitField0_ & ~4);
                imgInterval_ = 0;
                bitField0_ = (bitField0_ & ~8);
                interpretationId_ = 0L;
                bitField0_ = (bitField0_ & ~16);
                eta_ = 0;
                bitField0_ = (bitField0_ & ~32);
                eda_ = 0;
                bitField0_ = (bitField0_ & ~64);
                return this;
            }

            @Override
            public boolean hasEcoExtInfo() {
                return ((bitField0_ & 1) == 1);
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
                return fusionExtInterpretInfoDescriptor();
            }

            /**
             * Without a field builder a null value throws before any change; with one, setMessage
             * checks it. Bit 1 is set afterwards.
             */
            public Builder setEcoExtInfo(EcoExtInterpretInfo value) {
                if (ecoExtInfoBuilder_ == null) {
                    if (value == null) {
                        throw null;
                    }
                    ecoExtInfo_ = value;
                    onChanged();
                } else {
                    ecoExtInfoBuilder_.setMessage(value);
                }
                bitField0_ |= 1;
                return this;
            }

            public Builder setDrvRemainEda(int value) {
                bitField0_ |= 4;
                drvRemainEda_ = value;
                onChanged();
                return this;
            }

            public Builder setDrvRemainEta(int value) {
                bitField0_ |= 2;
                drvRemainEta_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasEta() {
                return ((bitField0_ & 32) == 32);
            }

            @Override
            public Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Merges into an existing non-default eco value field by field; otherwise the new
             * value replaces it.
             */
            public Builder mergeEcoExtInfo(EcoExtInterpretInfo value) {
                if (ecoExtInfoBuilder_ == null) {
                    if (((bitField0_ & 1) == 1)
                            && ecoExtInfo_ != null
                            && ecoExtInfo_ != EcoExtInterpretInfo.getDefaultInstance()) {
                        ecoExtInfo_ =
                                EcoExtInterpretInfo.newBuilder(ecoExtInfo_).mergeFrom(value).buildPartial();
                    } else {
                        ecoExtInfo_ = value;
                    }
                    onChanged();
                } else {
                    ecoExtInfoBuilder_.mergeFrom(value);
                }
                bitField0_ |= 1;
                return this;
            }

            public Builder setEta(int value) {
                bitField0_ |= 32;
                eta_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDrvRemainEta() {
                return ((bitField0_ & 2) == 2);
            }

            // clone() under the second name the runtime copy gave it
            public FusionExtInterpretInfo.Builder clone_2() {
                return clone();
            }

            public Builder clearDrvRemainEta() {
                bitField0_ = (bitField0_ & ~2);
                drvRemainEta_ = 0;
                onChanged();
                return this;
            }

            public Builder setEda(int value) {
                bitField0_ |= 64;
                eda_ = value;
                onChanged();
                return this;
            }

            public Builder setImgInterval(int value) {
                bitField0_ |= 8;
                imgInterval_ = value;
                onChanged();
                return this;
            }

            public Builder clearEda() {
                bitField0_ = (bitField0_ & ~64);
                eda_ = 0;
                onChanged();
                return this;
            }

            public Builder clearEcoExtInfo() {
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfo_ = null;
                    onChanged();
                } else {
                    ecoExtInfoBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~1);
                return this;
            }

            @Override
            public FusionExtInterpretInfo.Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (FusionExtInterpretInfo.Builder) super.clearField(field);
            }

            public Builder clearEta() {
                bitField0_ = (bitField0_ & ~32);
                eta_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearImgInterval() {
                bitField0_ = (bitField0_ & ~8);
                imgInterval_ = 0;
                onChanged();
                return this;
            }

            public Builder setInterpretationId(long value) {
                bitField0_ |= 16;
                interpretationId_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder clearInterpretationId() {
                bitField0_ = (bitField0_ & ~16);
                interpretationId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return fusionExtInterpretInfoDescriptor();
            }

            private void maybeForceBuilderInitialization() {
                if (FusionExtInterpretInfo.shouldUseFieldBuilders()) {
                    getEcoExtInfoFieldBuilder();
                }
            }

            /**
             * Marks the field present and switches to the field builder, whose nested builder is
             * returned.
             */
            public EcoExtInterpretInfo.Builder getEcoExtInfoBuilder() {
                bitField0_ |= 1;
                onChanged();
                return (EcoExtInterpretInfo.Builder) getEcoExtInfoFieldBuilder().getBuilder();
            }

            @Override
            public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
                if (ecoExtInfoBuilder_ != null) {
                    return ecoExtInfoBuilder_.getMessageOrBuilder();
                } else {
                    return ecoExtInfo_ == null
                            ? EcoExtInterpretInfo.getDefaultInstance()
                            : ecoExtInfo_;
                }
            }

            @Override
            public long getInterpretationId() {
                return interpretationId_;
            }

            @Override
            public boolean hasEda() {
                return ((bitField0_ & 64) == 64);
            }

            @Override
            public boolean hasImgInterval() {
                return ((bitField0_ & 8) == 8);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return fusionExtInterpretInfoAccessorTable()
                        .ensureFieldAccessorsInitialized(FusionExtInterpretInfo.class, Builder.class);
            }

            /**
             * Only a present eco message can make this false.
             */
            @Override
            public final boolean isInitialized() {
                return !hasEcoExtInfo() || getEcoExtInfo().isInitialized();
            }

            @Override
            public FusionExtInterpretInfo build() {
                FusionExtInterpretInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Bits copy one to one, since both layouts match; every value is copied whether set or
             * not.
             */
            @Override
            public FusionExtInterpretInfo buildPartial() {
                FusionExtInterpretInfo result = new FusionExtInterpretInfo(this);
                int fromBitField0 = bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }
                if (ecoExtInfoBuilder_ == null) {
                    FusionExtInterpretInfo.assignEcoExtInfo(result, ecoExtInfo_);
                } else {
                    FusionExtInterpretInfo.assignEcoExtInfo(result, ecoExtInfoBuilder_.build());
                }
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                FusionExtInterpretInfo.assignDrvRemainEta(result, drvRemainEta_);
                if ((fromBitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                FusionExtInterpretInfo.assignDrvRemainEda(result, drvRemainEda_);
                if ((fromBitField0 & 8) == 8) {
                    toBitField0 |= 8;
                }
                FusionExtInterpretInfo.assignImgInterval(result, imgInterval_);
                if ((fromBitField0 & 16) == 16) {
                    toBitField0 |= 16;
                }
                FusionExtInterpretInfo.assignInterpretationId(result, interpretationId_);
                if ((fromBitField0 & 32) == 32) {
                    toBitField0 |= 32;
                }
                FusionExtInterpretInfo.assignEta(result, eta_);
                if ((fromBitField0 & 64) == 64) {
                    toBitField0 |= 64;
                }
                FusionExtInterpretInfo.assignEda(result, eda_);
                FusionExtInterpretInfo.assignBitField0(result, toBitField0);
                onBuilt();
                return result;
            }

            @Override
            public FusionExtInterpretInfo getDefaultInstanceForType() {
                return FusionExtInterpretInfo.getDefaultInstance();
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof FusionExtInterpretInfo) {
                    return mergeFrom((FusionExtInterpretInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder setEcoExtInfo(EcoExtInterpretInfo.Builder builderForValue) {
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    ecoExtInfoBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 1;
                return this;
            }

            /**
             * Present fields in other overwrite this builder's values, the eco message is merged
             * and unknown fields merged; the default instance is skipped.
             */
            public Builder mergeFrom(FusionExtInterpretInfo other) {
                if (other == FusionExtInterpretInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasEcoExtInfo()) {
                    mergeEcoExtInfo(other.getEcoExtInfo());
                }
                if (other.hasDrvRemainEta()) {
                    setDrvRemainEta(other.getDrvRemainEta());
                }
                if (other.hasDrvRemainEda()) {
                    setDrvRemainEda(other.getDrvRemainEda());
                }
                if (other.hasImgInterval()) {
                    setImgInterval(other.getImgInterval());
                }
                if (other.hasInterpretationId()) {
                    setInterpretationId(other.getInterpretationId());
                }
                if (other.hasEta()) {
                    setEta(other.getEta());
                }
                if (other.hasEda()) {
                    setEda(other.getEda());
                }
                mergeUnknownFields(FusionExtInterpretInfo.unknownFieldsOf(other));
                onChanged();
                return this;
            }

            /**
             * The finally block merges whatever was read, the full message on success or the
             * partial one from the exception on failure, before any error leaves the method.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                FusionExtInterpretInfo parsedMessage = null;
                try {
                    parsedMessage = FusionExtInterpretInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FusionExtInterpretInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view shared by FusionExtInterpretInfo and its Builder.
     */
    public interface FusionExtInterpretInfoOrBuilder extends com.google.protobuf.MessageOrBuilder {
        int getDrvRemainEda();

        EcoExtInterpretInfo getEcoExtInfo();

        int getDrvRemainEta();

        int getEda();

        int getEta();

        int getImgInterval();

        boolean hasDrvRemainEda();

        boolean hasEta();

        boolean hasEda();

        EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder();

        boolean hasDrvRemainEta();

        boolean hasImgInterval();

        boolean hasInterpretationId();

        long getInterpretationId();

        boolean hasEcoExtInfo();
    }


  /**
   * Read view shared by TrafficExtInterpretInfo and its Builder; each string field has a String
   * and a bytes getter.
   */
  public interface TrafficExtInterpretInfoOrBuilder extends MessageOrBuilder {
    int getDrvRemainEda();

    int getDrvRemainEta();

    int getEda();

    int getEta();

    int getImgInterval();

    String getImgSource();

    ByteString getImgSourceBytes();

    String getImgUrl();

    ByteString getImgUrlBytes();

    long getInterpretationId();

    int getUsefulCount();

    int getUselessCount();

    String getVImgUrl();

    ByteString getVImgUrlBytes();

    String getVideoUrl();

    ByteString getVideoUrlBytes();

    boolean hasDrvRemainEda();

    boolean hasDrvRemainEta();

    boolean hasEda();

    boolean hasEta();

    boolean hasImgInterval();

    boolean hasImgSource();

    boolean hasImgUrl();

    boolean hasInterpretationId();

    boolean hasUsefulCount();

    boolean hasUselessCount();

    boolean hasVImgUrl();

    boolean hasVideoUrl();
  }

  /**
   * Flat message of twelve optional fields: ints, four strings and a 64-bit id. It has no required
   * or nested fields, so its isInitialized returns true.
   */
  public static final class TrafficExtInterpretInfo extends GeneratedMessageV3 implements TrafficExtInterpretInfoOrBuilder {
    /**
     * Field numbers; the parser's tags follow from them, for example IMG_SOURCE 9 as a string
     * gives (9 << 3) | 2 = 74.
     */
    public static final int DRV_REMAIN_EDA_FIELD_NUMBER = 12;
    public static final int DRV_REMAIN_ETA_FIELD_NUMBER = 11;
    public static final int EDA_FIELD_NUMBER = 2;
    public static final int ETA_FIELD_NUMBER = 1;
    public static final int IMG_INTERVAL_FIELD_NUMBER = 8;
    public static final int IMG_SOURCE_FIELD_NUMBER = 9;
    public static final int IMG_URL_FIELD_NUMBER = 4;
    public static final int INTERPRETATION_ID_FIELD_NUMBER = 10;
    public static final int USEFUL_COUNT_FIELD_NUMBER = 6;
    public static final int USELESS_COUNT_FIELD_NUMBER = 7;
    public static final int VIDEO_URL_FIELD_NUMBER = 3;
    public static final int V_IMG_URL_FIELD_NUMBER = 5;
    public static final long serialVersionUID = 0L;
    /**
     * Shared empty instance returned as the default for an unset traffic field in
     * EventInterpretInfo.
     */
    public static final TrafficExtInterpretInfo DEFAULT_INSTANCE = new TrafficExtInterpretInfo();
    @Deprecated
    public static final Parser<TrafficExtInterpretInfo> PARSER = new AbstractParser<TrafficExtInterpretInfo>() {
      @Override
      public TrafficExtInterpretInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new TrafficExtInterpretInfo(input, extensionRegistry);
      }
    };
    /**
     * Cache for isInitialized, -1 until the first call.
     */
    public byte memoizedIsInitialized = -1;
    public int eta_;
    public int eda_;
    public volatile Object videoUrl_;
    public volatile Object imgUrl_;
    public volatile Object vImgUrl_;
    public int usefulCount_;
    public int uselessCount_;
    public int imgInterval_;
    public volatile Object imgSource_;
    public long interpretationId_;
    public int drvRemainEta_;
    public int drvRemainEda_;
    /**
     * Presence bits, the same in message and builder: 0x1 eta, 0x2 eda, 0x4 videoUrl, 0x8 imgUrl,
     * 0x10 vImgUrl, 0x20 usefulCount, 0x40 uselessCount, 0x80 imgInterval, 0x100 imgSource, 0x200
     * interpretationId, 0x400 drvRemainEta and 0x800 drvRemainEda.
     */
    public int bitField0_;

    // Sets eta_ on a message from outside its own instance methods.
    public static int assignEta(TrafficExtInterpretInfo info, int eta_) {
      info.eta_ = eta_;
      return eta_;
    }


        // Use TrafficExtInterpretInfo.newBuilder() to construct.
        private TrafficExtInterpretInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets each field to its default; the parsing constructor starts here.
         */
        public TrafficExtInterpretInfo() {
            eta_ = 0;
            eda_ = 0;
            videoUrl_ = "";
            imgUrl_ = "";
            vImgUrl_ = "";
            usefulCount_ = 0;
            uselessCount_ = 0;
            imgInterval_ = 0;
            imgSource_ = "";
            interpretationId_ = 0L;
            drvRemainEta_ = 0;
            drvRemainEda_ = 0;
        }

        public static final Descriptors.Descriptor
            getDescriptor() {
            return EventInterpretFusion.trafficExtInterpretInfoDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return EventInterpretFusion.trafficExtInterpretInfoAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            TrafficExtInterpretInfo.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // Static accessors that let the builder reach this message's state.
        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static UnknownFieldSet unknownFieldsOf(TrafficExtInterpretInfo instance) {
            return instance.unknownFields;
        }
        /**
         * The assignment expression yields the value stored, which is returned.
         */
        public static int setBitField0(TrafficExtInterpretInfo instance, int bitField0_) {
            return instance.bitField0_ = bitField0_;
        }
        /**
         * @return Whether the eta field is set.
         */
        @Override
        public boolean hasEta() {
            // Uses != 0 rather than comparing with the mask; for a single-bit mask both give the
            // same answer.
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The eta.
         */
        @Override
        public int getEta() {
            return eta_;
        }

        public static int setEda4(TrafficExtInterpretInfo instance, int eda_) {
            return instance.eda_ = eda_;
        }
        /**
         * @return Whether the eda field is set.
         */
        @Override
        public boolean hasEda() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The eda.
         */
        @Override
        public int getEda() {
            return eda_;
        }

        /**
         * Stores the raw String or ByteString from the builder unchanged.
         */
        public static Object setVideoUrlObject(TrafficExtInterpretInfo instance, Object videoUrl_) {
            return instance.videoUrl_ = videoUrl_;
        }

        public static Object getVideoUrlObject(TrafficExtInterpretInfo instance) {
            return instance.videoUrl_;
        }
        /**
         * @return Whether the videoUrl field is set.
         */
        @Override
        public boolean hasVideoUrl() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The videoUrl.
         */
        @Override
        public String getVideoUrl() {
            // A ByteString is decoded on each read until valid UTF-8 lets the String be cached in
            // its place.
            Object ref = videoUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    videoUrl_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for videoUrl.
         */
        @Override
        public ByteString
            getVideoUrlBytes() {
            Object ref = videoUrl_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                videoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static Object setImgUrlObject(TrafficExtInterpretInfo instance, Object imgUrl_) {
            return instance.imgUrl_ = imgUrl_;
        }

        public static Object getImgUrlObject(TrafficExtInterpretInfo instance) {
            return instance.imgUrl_;
        }
        /**
         * @return Whether the imgUrl field is set.
         */
        @Override
        public boolean hasImgUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * @return The imgUrl.
         */
        @Override
        public String getImgUrl() {
            Object ref = imgUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imgUrl_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for imgUrl.
         */
        @Override
        public ByteString
            getImgUrlBytes() {
            Object ref = imgUrl_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                imgUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static Object setVImgUrlObject(TrafficExtInterpretInfo instance, Object vImgUrl_) {
            return instance.vImgUrl_ = vImgUrl_;
        }

        public static Object getVImgUrlObject(TrafficExtInterpretInfo instance) {
            return instance.vImgUrl_;
        }
        /**
         * @return Whether the vImgUrl field is set.
         */
        @Override
        public boolean hasVImgUrl() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * @return The vImgUrl.
         */
        @Override
        public String getVImgUrl() {
            Object ref = vImgUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    vImgUrl_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for vImgUrl.
         */
        @Override
        public ByteString
            getVImgUrlBytes() {
            Object ref = vImgUrl_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                vImgUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static int setUsefulCount3(TrafficExtInterpretInfo instance, int usefulCount_) {
            return instance.usefulCount_ = usefulCount_;
        }
        /**
         * @return Whether the usefulCount field is set.
         */
        @Override
        public boolean hasUsefulCount() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * @return The usefulCount.
         */
        @Override
        public int getUsefulCount() {
            return usefulCount_;
        }

        public static int setUselessCount3(TrafficExtInterpretInfo instance, int uselessCount_) {
            return instance.uselessCount_ = uselessCount_;
        }
        /**
         * @return Whether the uselessCount field is set.
         */
        @Override
        public boolean hasUselessCount() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * @return The uselessCount.
         */
        @Override
        public int getUselessCount() {
            return uselessCount_;
        }

        public static int setImgInterval4(TrafficExtInterpretInfo instance, int imgInterval_) {
            return instance.imgInterval_ = imgInterval_;
        }
        /**
         * @return Whether the imgInterval field is set.
         */
        @Override
        public boolean hasImgInterval() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * @return The imgInterval.
         */
        @Override
        public int getImgInterval() {
            return imgInterval_;
        }

        public static Object setImgSourceObject(TrafficExtInterpretInfo instance, Object imgSource_) {
            return instance.imgSource_ = imgSource_;
        }

        public static Object getImgSourceObject(TrafficExtInterpretInfo instance) {
            return instance.imgSource_;
        }
        /**
         * @return Whether the imgSource field is set.
         */
        @Override
        public boolean hasImgSource() {
            return ((bitField0_ & 0x00000100) != 0);
        }
        /**
         * @return The imgSource.
         */
        @Override
        public String getImgSource() {
            Object ref = imgSource_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = 
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imgSource_ = s;
                }
                return s;
            }
        }
        /**
         * @return The bytes for imgSource.
         */
        @Override
        public ByteString
            getImgSourceBytes() {
            Object ref = imgSource_;
            if (ref instanceof String) {
                ByteString b = 
                    ByteString.copyFromUtf8((String) ref);
                imgSource_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static long setInterpretationId4(TrafficExtInterpretInfo instance, long interpretationId_) {
            return instance.interpretationId_ = interpretationId_;
        }
        /**
         * @return Whether the interpretationId field is set.
         */
        @Override
        public boolean hasInterpretationId() {
            return ((bitField0_ & 0x00000200) != 0);
        }
        /**
         * @return The interpretationId.
         */
        @Override
        public long getInterpretationId() {
            return interpretationId_;
        }

        public static int setDrvRemainEta3(TrafficExtInterpretInfo instance, int drvRemainEta_) {
            return instance.drvRemainEta_ = drvRemainEta_;
        }
        /**
         * @return Whether the drvRemainEta field is set.
         */
        @Override
        public boolean hasDrvRemainEta() {
            return ((bitField0_ & 0x00000400) != 0);
        }
        /**
         * @return The drvRemainEta.
         */
        @Override
        public int getDrvRemainEta() {
            return drvRemainEta_;
        }

        public static int setDrvRemainEda3(TrafficExtInterpretInfo instance, int drvRemainEda_) {
            return instance.drvRemainEda_ = drvRemainEda_;
        }
        /**
         * @return Whether the drvRemainEda field is set.
         */
        @Override
        public boolean hasDrvRemainEda() {
            return ((bitField0_ & 0x00000800) != 0);
        }
        /**
         * @return The drvRemainEda.
         */
        @Override
        public int getDrvRemainEda() {
            return drvRemainEda_;
        }
        /**
         * Nothing is required, so the first call stores 1 and later calls return it.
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
         * Writes present fields in field-number order, then unknown fields. For example
         * interpretationId 1 alone gives the bytes 50 01: tag 80, then the varint 1.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeInt32(1, eta_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeInt32(2, eda_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                GeneratedMessageV3.writeString(output, 3, videoUrl_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                GeneratedMessageV3.writeString(output, 4, imgUrl_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                GeneratedMessageV3.writeString(output, 5, vImgUrl_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.writeInt32(6, usefulCount_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                output.writeInt32(7, uselessCount_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                output.writeInt32(8, imgInterval_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                GeneratedMessageV3.writeString(output, 9, imgSource_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                output.writeInt64(10, interpretationId_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                output.writeInt32(11, drvRemainEta_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                output.writeInt32(12, drvRemainEda_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize after the first call; -1 means not yet computed.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeInt32Size(1, eta_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeInt32Size(2, eda_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += GeneratedMessageV3.computeStringSize(3, videoUrl_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += GeneratedMessageV3.computeStringSize(4, imgUrl_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += GeneratedMessageV3.computeStringSize(5, vImgUrl_);
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += CodedOutputStream.computeInt32Size(6, usefulCount_);
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += CodedOutputStream.computeInt32Size(7, uselessCount_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += CodedOutputStream.computeInt32Size(8, imgInterval_);
            }
            if (((bitField0_ & 0x00000100) != 0)) {
                size += GeneratedMessageV3.computeStringSize(9, imgSource_);
            }
            if (((bitField0_ & 0x00000200) != 0)) {
                size += CodedOutputStream.computeInt64Size(10, interpretationId_);
            }
            if (((bitField0_ & 0x00000400) != 0)) {
                size += CodedOutputStream.computeInt32Size(11, drvRemainEta_);
            }
            if (((bitField0_ & 0x00000800) != 0)) {
                size += CodedOutputStream.computeInt32Size(12, drvRemainEda_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Returns false at the first difference instead of chaining a result flag.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TrafficExtInterpretInfo)) {
                return super.equals(obj);
            }
            TrafficExtInterpretInfo other = (TrafficExtInterpretInfo) obj;

            if (hasEta() != other.hasEta()) return false;
            if (hasEta()) {
                if (getEta()
                    != other.getEta()) return false;
            }
            if (hasEda() != other.hasEda()) return false;
            if (hasEda()) {
                if (getEda()
                    != other.getEda()) return false;
            }
            if (hasVideoUrl() != other.hasVideoUrl()) return false;
            if (hasVideoUrl()) {
                if (!getVideoUrl()
                    .equals(other.getVideoUrl())) return false;
            }
            if (hasImgUrl() != other.hasImgUrl()) return false;
            if (hasImgUrl()) {
                if (!getImgUrl()
                    .equals(other.getImgUrl())) return false;
            }
            if (hasVImgUrl() != other.hasVImgUrl()) return false;
            if (hasVImgUrl()) {
                if (!getVImgUrl()
                    .equals(other.getVImgUrl())) return false;
            }
            if (hasUsefulCount() != other.hasUsefulCount()) return false;
            if (hasUsefulCount()) {
                if (getUsefulCount()
                    != other.getUsefulCount()) return false;
            }
            if (hasUselessCount() != other.hasUselessCount()) return false;
            if (hasUselessCount()) {
                if (getUselessCount()
                    != other.getUselessCount()) return false;
            }
            if (hasImgInterval() != other.hasImgInterval()) return false;
            if (hasImgInterval()) {
                if (getImgInterval()
                    != other.getImgInterval()) return false;
            }
            if (hasImgSource() != other.hasImgSource()) return false;
            if (hasImgSource()) {
                if (!getImgSource()
                    .equals(other.getImgSource())) return false;
            }
            if (hasInterpretationId() != other.hasInterpretationId()) return false;
            if (hasInterpretationId()) {
                if (getInterpretationId()
                    != other.getInterpretationId()) return false;
            }
            if (hasDrvRemainEta() != other.hasDrvRemainEta()) return false;
            if (hasDrvRemainEta()) {
                if (getDrvRemainEta()
                    != other.getDrvRemainEta()) return false;
            }
            if (hasDrvRemainEda() != other.hasDrvRemainEda()) return false;
            if (hasDrvRemainEda()) {
                if (getDrvRemainEda()
                    != other.getDrvRemainEda()) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Cached in memoizedHashCode; each present field mixes in its number with 37 and its value
         * with 53.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEta()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getEta();
            }
            if (hasEda()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getEda();
            }
            if (hasVideoUrl()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getVideoUrl().hashCode();
            }
            if (hasImgUrl()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getImgUrl().hashCode();
            }
            if (hasVImgUrl()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getVImgUrl().hashCode();
            }
            if (hasUsefulCount()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getUsefulCount();
            }
            if (hasUselessCount()) {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getUselessCount();
            }
            if (hasImgInterval()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getImgInterval();
            }
            if (hasImgSource()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getImgSource().hashCode();
            }
            if (hasInterpretationId()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + Internal.hashLong(
                        getInterpretationId());
            }
            if (hasDrvRemainEta()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getDrvRemainEta();
            }
            if (hasDrvRemainEda()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getDrvRemainEda();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TrafficExtInterpretInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TrafficExtInterpretInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TrafficExtInterpretInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }
        public static TrafficExtInterpretInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
        }
        public static TrafficExtInterpretInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static TrafficExtInterpretInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
        }
        public static TrafficExtInterpretInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TrafficExtInterpretInfo parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static TrafficExtInterpretInfo parseFrom(
                java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data,extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies a prototype by merging it into a fresh builder.
         */
        public static Builder newBuilder(TrafficExtInterpretInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance gets a plain new Builder; any other message is merged in.
            return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static TrafficExtInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TrafficExtInterpretInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<TrafficExtInterpretInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public TrafficExtInterpretInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }


    /**
     * Mutable counterpart of TrafficExtInterpretInfo; its bits match the message layout, so
     * buildPartial copies them one to one.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TrafficExtInterpretInfoOrBuilder {
      /**
       * Same bit positions as the message's bitField0_.
       */
      public int bitField0_;

      public int eta_ ;
      public int eda_ ;
      /**
       * Holds either a String or ByteString bytes, starting as the empty String. The same holds
       * for imgUrl_, vImgUrl_ and imgSource_.
       */
      public Object videoUrl_ = "";
      public Object imgUrl_ = "";
      public Object vImgUrl_ = "";
      public int usefulCount_;
      public int uselessCount_;
      public int imgInterval_;
      public Object imgSource_ = "";
      public long interpretationId_;
      public int drvRemainEta_;
      public int drvRemainEda_;

      public static final Descriptors.Descriptor getDescriptor() {
        return EventInterpretFusion.trafficExtInterpretInfoDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EventInterpretFusion.trafficExtInterpretInfoAccessorTable()
            .ensureFieldAccessorsInitialized(TrafficExtInterpretInfo.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Reads the library flag and ignores it: this message has no nested fields that would need a
       * field builder.
       */
      private void maybeForceBuilderInitialization() {
        TrafficExtInterpretInfo.isAlwaysUseFieldBuilders();
      }
      /**
       * Resets every field to its default and clears all twelve bits.
       */
      @Override
      public Builder clear() {
        super.clear();
        eta_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        eda_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        videoUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        imgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        vImgUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        usefulCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        uselessCount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        imgInterval_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        imgSource_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        interpretationId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000200);
        drvRemainEta_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        drvRemainEda_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EventInterpretFusion.trafficExtInterpretInfoDescriptor();
      }

      @Override
      public TrafficExtInterpretInfo getDefaultInstanceForType() {
        return TrafficExtInterpretInfo.getDefaultInstance();
      }

      /**
       * isInitialized is true here, so this only differs from buildPartial by the check call.
       */
      @Override
      public TrafficExtInterpretInfo build() {
        TrafficExtInterpretInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value whether set or not; to_bitField0_ alone decides which count as present.
       */
      @Override
      public TrafficExtInterpretInfo buildPartial() {
        TrafficExtInterpretInfo result = new TrafficExtInterpretInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        TrafficExtInterpretInfo.assignEta(result, eta_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        TrafficExtInterpretInfo.setEda4(result, eda_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        TrafficExtInterpretInfo.setVideoUrlObject(result, videoUrl_);
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        TrafficExtInterpretInfo.setImgUrlObject(result, imgUrl_);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        TrafficExtInterpretInfo.setVImgUrlObject(result, vImgUrl_);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        TrafficExtInterpretInfo.setUsefulCount3(result, usefulCount_);
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        TrafficExtInterpretInfo.setUselessCount3(result, uselessCount_);
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        TrafficExtInterpretInfo.setImgInterval4(result, imgInterval_);
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        TrafficExtInterpretInfo.setImgSourceObject(result, imgSource_);
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        TrafficExtInterpretInfo.setInterpretationId4(result, interpretationId_);
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        TrafficExtInterpretInfo.setDrvRemainEta3(result, drvRemainEta_);
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        TrafficExtInterpretInfo.setDrvRemainEda3(result, drvRemainEda_);
        TrafficExtInterpretInfo.setBitField0(result, to_bitField0_);
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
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
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TrafficExtInterpretInfo) {
          return mergeFrom((TrafficExtInterpretInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields in other overwrite this builder's values and strings are copied raw; the
       * default instance is skipped.
       */
      public Builder mergeFrom(TrafficExtInterpretInfo other) {
        if (other == TrafficExtInterpretInfo.getDefaultInstance()) return this;
        if (other.hasEta()) {
          setEta(other.getEta());
        }
        if (other.hasEda()) {
          setEda(other.getEda());
        }
        if (other.hasVideoUrl()) {
          // Sets the bit directly and copies the stored object, so bytes stay undecoded.
          bitField0_ |= 0x00000004;
          videoUrl_ = TrafficExtInterpretInfo.getVideoUrlObject(other);
          onChanged();
        }
        if (other.hasImgUrl()) {
          bitField0_ |= 0x00000008;
          imgUrl_ = TrafficExtInterpretInfo.getImgUrlObject(other);
          onChanged();
        }
        if (other.hasVImgUrl()) {
          bitField0_ |= 0x00000010;
          vImgUrl_ = TrafficExtInterpretInfo.getVImgUrlObject(other);
          onChanged();
        }
        if (other.hasUsefulCount()) {
          setUsefulCount(other.getUsefulCount());
        }
        if (other.hasUselessCount()) {
          setUselessCount(other.getUselessCount());
        }
        if (other.hasImgInterval()) {
          setImgInterval(other.getImgInterval());
        }
        if (other.hasImgSource()) {
          bitField0_ |= 0x00000100;
          imgSource_ = TrafficExtInterpretInfo.getImgSourceObject(other);
          onChanged();
        }
        if (other.hasInterpretationId()) {
          setInterpretationId(other.getInterpretationId());
        }
        if (other.hasDrvRemainEta()) {
          setDrvRemainEta(other.getDrvRemainEta());
        }
        if (other.hasDrvRemainEda()) {
          setDrvRemainEda(other.getDrvRemainEda());
        }
        // Unknown fields of other are merged into this builder's own.
        this.mergeUnknownFields(TrafficExtInterpretInfo.unknownFieldsOf(other));
        onChanged();
        return this;
      }

      /**
       * Nothing in this message is required.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * The finally block merges the full or partial message before any error leaves the method.
       */
      @Override
      public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
          throws IOException {
        TrafficExtInterpretInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (TrafficExtInterpretInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * <code>optional int32 eta = 1;</code>
       * @return Whether the eta field is set.
       */
      @Override
      public boolean hasEta() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 eta = 1;</code>
       * @return The eta.
       */
      @Override
      public int getEta() {
        return eta_;
      }
      /**
       * <code>optional int32 eta = 1;</code>
       * @param value The eta to set.
       * @return This builder for chaining.
       */
      public Builder setEta(int value) {
        bitField0_ |= 0x00000001;
        eta_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 eta = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearEta() {
        bitField0_ = (bitField0_ & ~0x00000001);
        eta_ = 0;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 eda = 2;</code>
       * @return Whether the eda field is set.
       */
      @Override
      public boolean hasEda() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 eda = 2;</code>
       * @return The eda.
       */
      @Override
      public int getEda() {
        return eda_;
      }
      /**
       * <code>optional int32 eda = 2;</code>
       * @param value The eda to set.
       * @return This builder for chaining.
       */
      public Builder setEda(int value) {
        bitField0_ |= 0x00000002;
        eda_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 eda = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEda() {
        bitField0_ = (bitField0_ & ~0x00000002);
        eda_ = 0;
        onChanged();
        return this;
      }

      /**
       * <code>optional string video_url = 3;</code>
       * @return Whether the videoUrl field is set.
       */
      @Override
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string video_url = 3;</code>
       * @return The videoUrl.
       */
      @Override
      public String getVideoUrl() {
        // The field holds either a String or raw ByteString bytes. Bytes are decoded on first
        // read, but the decoded String is cached only when the bytes are valid UTF-8. Invalid
        // bytes stay stored as bytes, are decoded again on every call, and getVideoUrlBytes still
        // returns them unchanged. The other three string getters follow the same rule.
        Object ref = videoUrl_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            videoUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string video_url = 3;</code>
       * @return The bytes for videoUrl.
       */
      @Override
      public ByteString
          getVideoUrlBytes() {
        Object ref = videoUrl_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          videoUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string video_url = 3;</code>
       * @param value The videoUrl to set.
       * @return This builder for chaining.
       */
      public Builder setVideoUrl(
          String value) {
        // throw null raises a NullPointerException, so a null value changes nothing.
        if (value == null) { throw null; }
        bitField0_ |= 0x00000004;
        videoUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string video_url = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // The default instance's getter returns its String, so the field goes back to a String and
        // not bytes.
        videoUrl_ = TrafficExtInterpretInfo.getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string video_url = 3;</code>
       * @param value The bytes for videoUrl to set.
       * @return This builder for chaining.
       */
      public Builder setVideoUrlBytes(
          ByteString value) {
        // Stores the bytes without checking UTF-8.
        if (value == null) { throw null; }
        bitField0_ |= 0x00000004;
        videoUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string img_url = 4;</code>
       * @return Whether the imgUrl field is set.
       */
      @Override
      public boolean hasImgUrl() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string img_url = 4;</code>
       * @return The imgUrl.
       */
      @Override
      public String getImgUrl() {
        Object ref = imgUrl_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            imgUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string img_url = 4;</code>
       * @return The bytes for imgUrl.
       */
      @Override
      public ByteString
          getImgUrlBytes() {
        Object ref = imgUrl_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          imgUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string img_url = 4;</code>
       * @param value The imgUrl to set.
       * @return This builder for chaining.
       */
      public Builder setImgUrl(
          String value) {
        if (value == null) { throw null; }
        bitField0_ |= 0x00000008;
        imgUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string img_url = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000008);
        imgUrl_ = TrafficExtInterpretInfo.getDefaultInstance().getImgUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string img_url = 4;</code>
       * @param value The bytes for imgUrl to set.
       * @return This builder for chaining.
       */
      public Builder setImgUrlBytes(
          ByteString value) {
        if (value == null) { throw null; }
        bitField0_ |= 0x00000008;
        imgUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional string v_img_url = 5;</code>
       * @return Whether the vImgUrl field is set.
       */
      @Override
      public boolean hasVImgUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string v_img_url = 5;</code>
       * @return The vImgUrl.
       */
      @Override
      public String getVImgUrl() {
        Object ref = vImgUrl_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            vImgUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string v_img_url = 5;</code>
       * @return The bytes for vImgUrl.
       */
      @Override
      public ByteString
          getVImgUrlBytes() {
        Object ref = vImgUrl_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          vImgUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string v_img_url = 5;</code>
       * @param value The vImgUrl to set.
       * @return This builder for chaining.
       */
      public Builder setVImgUrl(
          String value) {
        if (value == null) { throw null; }
        bitField0_ |= 0x00000010;
        vImgUrl_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string v_img_url = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearVImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        vImgUrl_ = TrafficExtInterpretInfo.getDefaultInstance().getVImgUrl();
        onChanged();
        return this;
      }
      /**
       * <code>optional string v_img_url = 5;</code>
       * @param value The bytes for vImgUrl to set.
       * @return This builder for chaining.
       */
      public Builder setVImgUrlBytes(
          ByteString value) {
        if (value == null) { throw null; }
        bitField0_ |= 0x00000010;
        vImgUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 useful_count = 6;</code>
       * @return Whether the usefulCount field is set.
       */
      @Override
      public boolean hasUsefulCount() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int32 useful_count = 6;</code>
       * @return The usefulCount.
       */
      @Override
      public int getUsefulCount() {
        return usefulCount_;
      }
      /**
       * <code>optional int32 useful_count = 6;</code>
       * @param value The usefulCount to set.
       * @return This builder for chaining.
       */
      public Builder setUsefulCount(int value) {
        bitField0_ |= 0x00000020;
        usefulCount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 useful_count = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearUsefulCount() {
        bitField0_ = (bitField0_ & ~0x00000020);
        usefulCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 useless_count = 7;</code>
       * @return Whether the uselessCount field is set.
       */
      @Override
      public boolean hasUselessCount() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional int32 useless_count = 7;</code>
       * @return The uselessCount.
       */
      @Override
      public int getUselessCount() {
        return uselessCount_;
      }
      /**
       * <code>optional int32 useless_count = 7;</code>
       * @param value The uselessCount to set.
       * @return This builder for chaining.
       */
      public Builder setUselessCount(int value) {
        bitField0_ |= 0x00000040;
        uselessCount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 useless_count = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearUselessCount() {
        bitField0_ = (bitField0_ & ~0x00000040);
        uselessCount_ = 0;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 img_interval = 8;</code>
       * @return Whether the imgInterval field is set.
       */
      @Override
      public boolean hasImgInterval() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional int32 img_interval = 8;</code>
       * @return The imgInterval.
       */
      @Override
      public int getImgInterval() {
        return imgInterval_;
      }
      /**
       * <code>optional int32 img_interval = 8;</code>
       * @param value The imgInterval to set.
       * @return This builder for chaining.
       */
      public Builder setImgInterval(int value) {
        bitField0_ |= 0x00000080;
        imgInterval_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 img_interval = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearImgInterval() {
        bitField0_ = (bitField0_ & ~0x00000080);
        imgInterval_ = 0;
        onChanged();
        return this;
      }

      /**
       * <code>optional string img_source = 9;</code>
       * @return Whether the imgSource field is set.
       */
      @Override
      public boolean hasImgSource() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string img_source = 9;</code>
       * @return The imgSource.
       */
      @Override
      public String getImgSource() {
        Object ref = imgSource_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            imgSource_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string img_source = 9;</code>
       * @return The bytes for imgSource.
       */
      @Override
      public ByteString
          getImgSourceBytes() {
        Object ref = imgSource_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          imgSource_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string img_source = 9;</code>
       * @param value The imgSource to set.
       * @return This builder for chaining.
       */
      public Builder setImgSource(
          String value) {
        if (value == null) { throw null; }
        bitField0_ |= 0x00000100;
        imgSource_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string img_source = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearImgSource() {
        bitField0_ = (bitField0_ & ~0x00000100);
        imgSource_ = TrafficExtInterpretInfo.getDefaultInstance().getImgSource();
        onChanged();
        return this;
      }
      /**
       * <code>optional string img_source = 9;</code>
       * @param value The bytes for imgSource to set.
       * @return This builder for chaining.
       */
      public Builder setImgSourceBytes(
          ByteString value) {
        if (value == null) { throw null; }
        bitField0_ |= 0x00000100;
        imgSource_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>optional int64 interpretation_id = 10;</code>
       * @return Whether the interpretationId field is set.
       */
      @Override
      public boolean hasInterpretationId() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional int64 interpretation_id = 10;</code>
       * @return The interpretationId.
       */
      @Override
      public long getInterpretationId() {
        return interpretationId_;
      }
      /**
       * <code>optional int64 interpretation_id = 10;</code>
       * @param value The interpretationId to set.
       * @return This builder for chaining.
       */
      public Builder setInterpretationId(long value) {
        bitField0_ |= 0x00000200;
        interpretationId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 interpretation_id = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearInterpretationId() {
        bitField0_ = (bitField0_ & ~0x00000200);
        interpretationId_ = 0L;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 drv_remain_eta = 11;</code>
       * @return Whether the drvRemainEta field is set.
       */
      @Override
      public boolean hasDrvRemainEta() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional int32 drv_remain_eta = 11;</code>
       * @return The drvRemainEta.
       */
      @Override
      public int getDrvRemainEta() {
        return drvRemainEta_;
      }
      /**
       * <code>optional int32 drv_remain_eta = 11;</code>
       * @param value The drvRemainEta to set.
       * @return This builder for chaining.
       */
      public Builder setDrvRemainEta(int value) {
        bitField0_ |= 0x00000400;
        drvRemainEta_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 drv_remain_eta = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearDrvRemainEta() {
        bitField0_ = (bitField0_ & ~0x00000400);
        drvRemainEta_ = 0;
        onChanged();
        return this;
      }

      /**
       * <code>optional int32 drv_remain_eda = 12;</code>
       * @return Whether the drvRemainEda field is set.
       */
      @Override
      public boolean hasDrvRemainEda() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional int32 drv_remain_eda = 12;</code>
       * @return The drvRemainEda.
       */
      @Override
      public int getDrvRemainEda() {
        return drvRemainEda_;
      }
      /**
       * <code>optional int32 drv_remain_eda = 12;</code>
       * @param value The drvRemainEda to set.
       * @return This builder for chaining.
       */
      public Builder setDrvRemainEda(int value) {
        bitField0_ |= 0x00000800;
        drvRemainEda_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 drv_remain_eda = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearDrvRemainEda() {
        bitField0_ = (bitField0_ & ~0x00000800);
        drvRemainEda_ = 0;
        onChanged();
        return this;
      }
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
     * Reads the stream tag by tag into the fields until tag 0 or an end-group tag.
     */
    private TrafficExtInterpretInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Collects tags this class does not know, so they are written back unchanged.
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          // Each tag is the field number shifted left by 3, ORed with the wire type.
          switch (tag) {
            case 0:
              done = true;
              break;
            // Field 1, varint tag 8: the last occurrence wins.
            case 8: {
              bitField0_ |= 0x00000001;
              eta_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              eda_ = input.readInt32();
              break;
            }
            // Field 3, tag 26; the bytes are stored undecoded.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              videoUrl_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              imgUrl_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              vImgUrl_ = bs;
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              usefulCount_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              uselessCount_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              imgInterval_ = input.readInt32();
              break;
            }
            // Field 9: (9 << 3) | 2 = 74.
            case 74: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              imgSource_ = bs;
              break;
            }
            // Field 10, tag 80, a signed 64-bit varint.
            case 80: {
              bitField0_ |= 0x00000200;
              interpretationId_ = input.readInt64();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              drvRemainEta_ = input.readInt32();
              break;
            }
            // Field 12: (12 << 3) | 0 = 96.
            case 96: {
              bitField0_ |= 0x00000800;
              drvRemainEda_ = input.readInt32();
              break;
            }
            // Unknown tags go to the unknown field set; an end-group tag stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so a partial message keeps its unknown fields.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
  }


  /**
   * Message with required route id, event id and event type, repeated Basic.EventPoint values,
   * repeated strings, two optional strings, an optional Basic.NGRoutePoint and an optional type
   * status.
   */
  public static final class InterpretCommonInfo extends
      GeneratedMessageV3
      implements InterpretCommonInfoOrBuilder {
    /**
     * Field numbers; the parser's tags follow from them, for example ROUTE_POINT 8 as a message
     * gives (8 << 3) | 2 = 66.
     */
    public static final int BUBBLE_TEXT_FIELD_NUMBER = 5;
    public static final int EVENT_ID_FIELD_NUMBER = 2;
    public static final int EVENT_TYPE_FIELD_NUMBER = 3;
    public static final int ROUTE_ID_FIELD_NUMBER = 1;
    public static final int ROUTE_POINT_FIELD_NUMBER = 8;
    public static final int SHOW_POINT_FIELD_NUMBER = 4;
    public static final int THUMBNAIL_URL_FIELD_NUMBER = 6;
    public static final int TYPE_STATUS_FIELD_NUMBER = 9;
    public static final int V_THUMBNAIL_URL_FIELD_NUMBER = 7;
    public static final long serialVersionUID = 0L;
    public static final InterpretCommonInfo DEFAULT_INSTANCE = new InterpretCommonInfo();
    @Deprecated
    public static final Parser<InterpretCommonInfo> PARSER = new AbstractParser<InterpretCommonInfo>() {
      @Override
      public InterpretCommonInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new InterpretCommonInfo(input, extensionRegistry);
      }
    };
    public byte memoizedIsInitialized = -1;
    /**
     * Read and written as an unsigned 64-bit value; Java shows values above Long.MAX_VALUE as
     * negative.
     */
    public long routeId_;
    public long eventId_;
    public int eventType_;
    /**
     * Empty immutable list by default, unmodifiable after parsing or building.
     */
    public List<Basic.EventPoint> showPoint_;
    public LazyStringList bubbleText_;
    public volatile Object thumbnailUrl_;
    public volatile Object vThumbnailUrl_;
    public int typeStatus_;
    /**
     * Message presence bits: 0x1 routeId, 0x2 eventId, 0x4 eventType, 0x8 thumbnailUrl, 0x10
     * vThumbnailUrl, 0x20 routePoint and 0x40 typeStatus.
     */
    public int bitField0_;
    public Basic.NGRoutePoint routePoint_;

    // Static field accessors; each setter returns the value it stored.
    public static int assignEventType(InterpretCommonInfo info, int value) {
      info.eventType_ = value;
      return value;
    }

    public static long assignRouteId(InterpretCommonInfo info, long value) {
      info.routeId_ = value;
      return value;
    }

    public static LazyStringList assignBubbleText(InterpretCommonInfo info, LazyStringList value) {
      info.bubbleText_ = value;
      return value;
    }

    public static Object assignThumbnailUrl(InterpretCommonInfo info, Object value) {
      info.thumbnailUrl_ = value;
      return value;
    }

    public static InterpretCommonInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return EventInterpretFusion.interpretCommonInfoDescriptor();
    }

    /**
     * Raw List access lets the builder share or copy the list during merge.
     */
    public static List showPointOf(InterpretCommonInfo info) {
      return info.showPoint_;
    }

    public static List assignShowPoint(InterpretCommonInfo info, List value) {
      info.showPoint_ = value;
      return value;
    }

    public static Basic.NGRoutePoint assignRoutePoint(InterpretCommonInfo info, Basic.NGRoutePoint value) {
      info.routePoint_ = value;
      return value;
    }

    /**
     * Returns the same library flag as checkAlwaysUseFieldBuilders; mergeFrom uses this one.
     */
    public static boolean isAlwaysUseFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static boolean checkAlwaysUseFieldBuilders() {
      return GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    public static int assignTypeStatus(InterpretCommonInfo info, int value) {
      info.typeStatus_ = value;
      return value;
    }

    public static long assignEventId(InterpretCommonInfo info, long value) {
      info.eventId_ = value;
      return value;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static LazyStringList bubbleTextOf(InterpretCommonInfo info) {
      return info.bubbleText_;
    }

    public static Object assignVThumbnailUrl(InterpretCommonInfo info, Object value) {
      info.vThumbnailUrl_ = value;
      return value;
    }

    public static InterpretCommonInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static InterpretCommonInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Parser<InterpretCommonInfo> parser() {
      return PARSER;
    }

    public static int assignBitField0(InterpretCommonInfo info, int value) {
      info.bitField0_ = value;
      return value;
    }

    public static Object thumbnailUrlOf(InterpretCommonInfo info) {
      return info.thumbnailUrl_;
    }

    public static Object vThumbnailUrlOf(InterpretCommonInfo info) {
      return info.vThumbnailUrl_;
    }

    public static UnknownFieldSet unknownFieldsOf(InterpretCommonInfo info) {
      return info.unknownFields;
    }

    /**
     * Optional fields must agree in presence and value, lists in order and content, and unknown
     * fields must match.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof InterpretCommonInfo)) {
        return super.equals(obj);
      }
      InterpretCommonInfo other = (InterpretCommonInfo) obj;

      boolean result = hasRouteId() == other.hasRouteId();
      if (hasRouteId()) {
        result = result && (getRouteId()
            == other.getRouteId());
      }
      result = result && (hasEventId() == other.hasEventId());
      if (hasEventId()) {
        result = result && (getEventId()
            == other.getEventId());
      }
      result = result && (hasEventType() == other.hasEventType());
      if (hasEventType()) {
        result = result && (getEventType()
            == other.getEventType());
      }
      // Lists are compared directly, so order matters.
      result = result && getShowPointList()
          .equals(other.getShowPointList());
      result = result && getBubbleTextList()
          .equals(other.getBubbleTextList());
      result = result && (hasThumbnailUrl() == other.hasThumbnailUrl());
      if (hasThumbnailUrl()) {
        result = result && getThumbnailUrl()
            .equals(other.getThumbnailUrl());
      }
      result = result && (hasVThumbnailUrl() == other.hasVThumbnailUrl());
      if (hasVThumbnailUrl()) {
        result = result && getVThumbnailUrl()
            .equals(other.getVThumbnailUrl());
      }
      result = result && (hasRoutePoint() == other.hasRoutePoint());
      if (hasRoutePoint()) {
        result = result && getRoutePoint()
            .equals(other.getRoutePoint());
      }
      result = result && (hasTypeStatus() == other.hasTypeStatus());
      if (hasTypeStatus()) {
        result = result && (getTypeStatus()
            == other.getTypeStatus());
      }
      result = result
          && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public String getBubbleText(int index) {
      return bubbleText_.get(index);
    }

    @Override
    public ByteString
        getBubbleTextBytes(int index) {
      return bubbleText_.getByteString(index);
    }

    @Override
    public int getBubbleTextCount() {
      return bubbleText_.size();
    }

    @Override
    public long getEventId() {
      return eventId_;
    }

    @Override
    public int getEventType() {
      return eventType_;
    }

    @Override
    public Parser<InterpretCommonInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public long getRouteId() {
      return routeId_;
    }

    @Override
    public Basic.NGRoutePoint getRoutePoint() {
      return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
    }

    @Override
    public Basic.NGRoutePointOrBuilder getRoutePointOrBuilder() {
      return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
    }

    /**
     * Cached in memoizedSize; -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Route and event ids are sized as unsigned varints; for example 300 takes 2 bytes plus the
      // 1-byte tag.
      if ((bitField0_ & 1) == 1) {
        size += CodedOutputStream
          .computeUInt64Size(1, routeId_);
      }
      if ((bitField0_ & 2) == 2) {
        size += CodedOutputStream
          .computeUInt64Size(2, eventId_);
      }
      if ((bitField0_ & 4) == 4) {
        size += CodedOutputStream
          .computeUInt32Size(3, eventType_);
      }
      for (int i = 0; i < showPoint_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, showPoint_.get(i));
      }
      {
        // Each bubble text costs its length-prefixed bytes plus a one-byte tag for tag 42.
        int dataSize = 0;
        for (int i = 0; i < bubbleText_.size(); i++) {
          dataSize += GeneratedMessageV3
            .computeStringSizeNoTag(bubbleText_.getRaw(i));
        }
        size += dataSize;
        size += 1 * getBubbleTextList().size();
      }
      // The shift binds tighter than &, so the mask is 0x10 >> 1 = 8, the thumbnail bit tested by
      // hasThumbnailUrl.
      if ((bitField0_ & 0x10 >> 1) == 8) {
        size += GeneratedMessageV3.computeStringSize(6, thumbnailUrl_);
      }
      if ((bitField0_ & 0x10) == 16) {
        size += GeneratedMessageV3.computeStringSize(7, vThumbnailUrl_);
      }
      if ((bitField0_ & 0x20) == 32) {
        size += CodedOutputStream
          .computeMessageSize(8, getRoutePoint());
      }
      if ((bitField0_ & 0x40) == 64) {
        size += CodedOutputStream
          .computeUInt32Size(9, typeStatus_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public Basic.EventPoint getShowPoint(int index) {
      return showPoint_.get(index);
    }

    @Override
    public int getShowPointCount() {
      return showPoint_.size();
    }

    @Override
    public List<Basic.EventPoint> getShowPointList() {
      return showPoint_;
    }

    @Override
    public Basic.EventPointOrBuilder getShowPointOrBuilder(
        int index) {
      return showPoint_.get(index);
    }

    @Override
    public List<? extends Basic.EventPointOrBuilder>
        getShowPointOrBuilderList() {
      return showPoint_;
    }

    /**
     * Decodes stored bytes and caches the String only when the bytes are valid UTF-8.
     */
    @Override
    public String getThumbnailUrl() {
      Object ref = thumbnailUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          thumbnailUrl_ = s;
        }
        return s;
      }
    }

    @Override
    public ByteString
        getThumbnailUrlBytes() {
      Object ref = thumbnailUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        thumbnailUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public int getTypeStatus() {
      return typeStatus_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public String getVThumbnailUrl() {
      Object ref = vThumbnailUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          vThumbnailUrl_ = s;
        }
        return s;
      }
    }

    @Override
    public ByteString
        getVThumbnailUrlBytes() {
      Object ref = vThumbnailUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        vThumbnailUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasEventId() {
      return (bitField0_ & 2) == 2;
    }

    @Override
    public boolean hasEventType() {
      return (bitField0_ & 4) == 4;
    }

    @Override
    public boolean hasRouteId() {
      return (bitField0_ & 1) == 1;
    }

    @Override
    public boolean hasRoutePoint() {
      return (bitField0_ & 0x20) == 32;
    }

    @Override
    public boolean hasThumbnailUrl() {
      return (bitField0_ & 8) == 8;
    }

    @Override
    public boolean hasTypeStatus() {
      return (bitField0_ & 0x40) == 64;
    }

    @Override
    public boolean hasVThumbnailUrl() {
      return (bitField0_ & 0x10) == 16;
    }

    /**
     * Cached in memoizedHashCode; present fields and non-empty lists mix in their field numbers
     * and values.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRouteId()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashLong(
            getRouteId());
      }
      if (hasEventId()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + Internal.hashLong(
            getEventId());
      }
      if (hasEventType()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getEventType();
      }
      if (getShowPointCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getShowPointList().hashCode();
      }
      if (getBubbleTextCount() > 0) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getBubbleTextList().hashCode();
      }
      if (hasThumbnailUrl()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getThumbnailUrl().hashCode();
      }
      if (hasVThumbnailUrl()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getVThumbnailUrl().hashCode();
      }
      if (hasRoutePoint()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getRoutePoint().hashCode();
      }
      if (hasTypeStatus()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getTypeStatus();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return EventInterpretFusion.interpretCommonInfoAccessorTable()
          .ensureFieldAccessorsInitialized(InterpretCommonInfo.class, Builder.class);
    }

    /**
     * Requires route id, event id and event type, every show point initialized and a present route
     * point initialized; the answer is cached.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasRouteId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEventId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasEventType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getShowPointCount(); i++) {
        if (!getShowPoint(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasRoutePoint()) {
        if (!getRoutePoint().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, each show point and bubble text with its own
     * tag, then the unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if ((bitField0_ & 1) == 1) {
        output.writeUInt64(1, routeId_);
      }
      if ((bitField0_ & 2) == 2) {
        output.writeUInt64(2, eventId_);
      }
      // eventType is written as uint32 and read back with readInt32; both use a plain varint, so
      // the value reads back unchanged.
      if ((bitField0_ & 4) == 4) {
        output.writeUInt32(3, eventType_);
      }
      for (int i = 0; i < showPoint_.size(); i++) {
        output.writeMessage(4, showPoint_.get(i));
      }
      for (int i = 0; i < bubbleText_.size(); i++) {
        GeneratedMessageV3.writeString(output, 5, bubbleText_.getRaw(i));
      }
      if ((bitField0_ & 8) == 8) {
        GeneratedMessageV3.writeString(output, 6, thumbnailUrl_);
      }
      if ((bitField0_ & 0x10) == 16) {
        GeneratedMessageV3.writeString(output, 7, vThumbnailUrl_);
      }
      if ((bitField0_ & 0x20) == 32) {
        output.writeMessage(8, getRoutePoint());
      }
      if ((bitField0_ & 0x40) == 64) {
        output.writeUInt32(9, typeStatus_);
      }
      unknownFields.writeTo(output);
    }

    public static Builder newBuilder(InterpretCommonInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static InterpretCommonInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Returns the stored list, unmodifiable after parsing or building.
     */
    @Override
    public ProtocolStringList getBubbleTextList() {
      return bubbleText_;
    }

    private InterpretCommonInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    public static InterpretCommonInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InterpretCommonInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    @Override
    public InterpretCommonInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
      // The default instance gets a plain new Builder; any other message is merged in.
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static InterpretCommonInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Sets every field to its default; the parsing constructor starts here.
     */
    public InterpretCommonInfo() {
      routeId_ = 0L;
      eventId_ = 0L;
      eventType_ = 0;
      showPoint_ = Collections.emptyList();
      bubbleText_ = LazyStringArrayList.EMPTY;
      thumbnailUrl_ = "";
      vThumbnailUrl_ = "";
      typeStatus_ = 0;
    }

    public static InterpretCommonInfo parseFrom(
        byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    public static InterpretCommonInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InterpretCommonInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static InterpretCommonInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InterpretCommonInfo parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }

    public static InterpretCommonInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads the stream tag by tag until tag 0 or an end-group tag, filling fields and presence
     * bits.
     */
    private InterpretCommonInfo(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();

      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      // Bits 0x8 and 0x10 mark that the repeated show point and bubble text lists were created here.
      int mutable_bitField0_ = 0;

      try {
        boolean done = false;

        while (!done) {
          final int tag = input.readTag();
          // The default branch is listed first, but a switch still matches the exact cases before
          // falling to it.
          switch (tag) {
            default:
              {
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
              }
              break;
            case 0:
              {
                done = true;
              }
              break;

            // Field 1, tag 8, read as unsigned 64-bit; the last occurrence wins.
            case 8:
              {
                bitField0_ |= 0x00000001;

                routeId_ = input.readUInt64();
              }
              break;

            case 16:
              {
                bitField0_ |= 0x00000002;

                eventId_ = input.readUInt64();
              }
              break;

            // Field 3, tag 24.
            case 24:
              {
                bitField0_ |= 0x00000004;

                eventType_ = input.readInt32();
              }
              break;

            // Field 4, tag 34: each occurrence adds one show point; the list is created on the
            // first.
            case 34:
              {
                if (((mutable_bitField0_ & 0x00000008)
                        == 0x00000008)
                    != true) {

                  showPoint_ = new ArrayList<Basic.EventPoint>();

                  mutable_bitField0_ |= 0x00000008;
                }

                showPoint_.add(input.readMessage(Basic.EventPoint.PARSER, extensionRegistry));
              }
              break;

            // Field 5, tag 42: each occurrence appends one undecoded string.
            case 42:
              {
                ByteString bs = input.readBytes();

                if (((mutable_bitField0_ & 0x00000010)
                        == 0x00000010)
                    != true) {
                  bubbleText_ = new LazyStringArrayList();
                  mutable_bitField0_ |= 0x00000010;
                }

                bubbleText_.add(bs);
              }
              break;

            // Field 6, tag 50, presence bit 0x8.
            case 50:
              {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000008;

                thumbnailUrl_ = bs;
              }
              break;

            case 58:
              {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000010;

                vThumbnailUrl_ = bs;
              }
              break;

            // Field 8, tag 66: a second occurrence merges into the first instead of replacing it.
            case 66:
              {
                Basic.NGRoutePoint.Builder subBuilder = null;
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                  subBuilder = routePoint_.toBuilder();
                }
                routePoint_ = input.readMessage(Basic.NGRoutePoint.PARSER, extensionRegistry);

                if (subBuilder != null) {
                  subBuilder.mergeFrom(routePoint_);
                  routePoint_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000020;
              }
              break;

            // Field 9, tag 72, presence bit 0x40.
            case 72:
              {
                bitField0_ |= 0x00000040;

                typeStatus_ = input.readInt32();
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Read failures of either kind leave the constructor as InvalidProtocolBufferException, with an IOException wrapped.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {

        // Runs on success and on failure, so even a partial message holds unmodifiable lists.
        if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
          showPoint_ = Collections.unmodifiableList(showPoint_);
        }
        if ((mutable_bitField0_ & 0x00000010) == 0x00000010) {
          bubbleText_ = bubbleText_.getUnmodifiableView();
        }

        this.unknownFields = unknownFields.build();

        makeExtensionsImmutable();
      }
    }

    /**
     * Mutable counterpart of InterpretCommonInfo; show points and the route point can move into
     * field builders.
     */
    public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements
        InterpretCommonInfoOrBuilder {
      /**
       * Builder bits: 0x1 routeId, 0x2 eventId, 0x4 eventType, 0x8 show point list owned, 0x10
       * bubble text list owned, 0x20 thumbnailUrl, 0x40 vThumbnailUrl, 0x80 routePoint and 0x100
       * typeStatus.
       */
      public int bitField0_;

      public long routeId_;

      public long eventId_;

      public int eventType_;

      public int typeStatus_;

      @Override
      public long getRouteId() {
        return routeId_;
      }

      @Override
      public boolean hasRouteId() {
        return (bitField0_ & 0x00000001) == 0x00000001;
      }

      /**
       * Sets bit 0x1 and the value, then notifies any parent.
       */
      public Builder setRouteId(long value) {
        bitField0_ |= 0x00000001;
        routeId_ = value;
        onChanged();
        return this;
      }

      public Builder clearRouteId() {
        bitField0_ &= ~0x00000001;
        routeId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public long getEventId() {
        return eventId_;
      }

      @Override
      public boolean hasEventId() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }

      public Builder setEventId(long value) {
        bitField0_ |= 0x00000002;
        eventId_ = value;
        onChanged();
        return this;
      }

      public Builder clearEventId() {
        bitField0_ &= ~0x00000002;
        eventId_ = 0L;
        onChanged();
        return this;
      }

      @Override
      public int getEventType() {
        return eventType_;
      }

      @Override
      public boolean hasEventType() {
        return (bitField0_ & 0x00000004) == 0x00000004;
      }

      public Builder setEventType(int value) {
        bitField0_ |= 0x00000004;
        eventType_ = value;
        onChanged();
        return this;
      }

      public Builder clearEventType() {
        bitField0_ &= ~0x00000004;
        eventType_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list; copied before the first change unless a field builder
       * holds the points.
       */
      public List<Basic.EventPoint> showPoint_ = Collections.emptyList();

      /**
       * Copy-on-write with flag 0x8: the list is copied once and then edited directly.
       */
      private void ensureShowPointIsMutable() {
        if ((bitField0_ & 0x00000008) != 0x00000008) {
          showPoint_ = new ArrayList<>(showPoint_);
          bitField0_ |= 0x00000008;
        }
      }

      /**
       * Reads from the field builder when one exists, otherwise from the plain list.
       */
      @Override
      public Basic.EventPoint getShowPoint(int index) {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return showPoint_.get(index);
        }
        return showPointBuilder_.getMessage(index);
      }

      public Basic.EventPoint.Builder getShowPointBuilder(int index) {
        return (Basic.EventPoint.Builder) getShowPointFieldBuilder().getBuilder(index);
      }

      public List<Basic.EventPoint.Builder> getShowPointBuilderList() {
        return getShowPointFieldBuilder().getBuilderList();
      }

      @Override
      public List<Basic.EventPoint> getShowPointList() {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return Collections.unmodifiableList(showPoint_);
        }
        return showPointBuilder_.getMessageList();
      }

      @Override
      public Basic.EventPointOrBuilder getShowPointOrBuilder(int index) {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return showPoint_.get(index);
        }
        return showPointBuilder_.getMessageOrBuilder(index);
      }

      @Override
      public List<? extends Basic.EventPointOrBuilder> getShowPointOrBuilderList() {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ != null) {
          return showPointBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(showPoint_);
      }

      /**
       * Moves to field-builder mode and appends a default point whose builder is returned.
       */
      public Basic.EventPoint.Builder addShowPointBuilder() {
        return (Basic.EventPoint.Builder) getShowPointFieldBuilder().addBuilder(Basic.EventPoint.getDefaultInstance());
      }

      /**
       * Appends every value in order to the field builder or to an owned copy of the plain list.
       */
      public Builder addAllShowPoint(Iterable<? extends Basic.EventPoint> values) {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          ensureShowPointIsMutable();
          AbstractMessageLite.Builder.addAll(values, showPoint_);
          onChanged();
        } else {
          showPointBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Clears whichever holds the points, the plain list or the field builder.
       */
      public Builder clearShowPoint() {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          showPoint_ = Collections.emptyList();
          bitField0_ &= ~0x00000008;
          onChanged();
        } else {
          showPointBuilder_.clear();
        }
        return this;
      }

      @Override
      public int getShowPointCount() {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          return showPoint_.size();
        }
        return showPointBuilder_.getCount();
      }

      /**
       * Without a field builder a null value throws before any change; the index must be below the
       * point count.
       */
      public Builder setShowPoint(int index, Basic.EventPoint value) {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          if (value == null) {
            throw null;
          }
          ensureShowPointIsMutable();
          showPoint_.set(index, value);
          onChanged();
        } else {
          showPointBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder addShowPoint(Basic.EventPoint value) {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          if (value == null) {
            throw null;
          }
          ensureShowPointIsMutable();
          showPoint_.add(value);
          onChanged();
        } else {
          showPointBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * The index must be below getShowPointCount().
       */
      public Builder removeShowPoint(int index) {
        RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_ = this.showPointBuilder_;
        if (showPointBuilder_ == null) {
          ensureShowPointIsMutable();
          showPoint_.remove(index);
          onChanged();
        } else {
          showPointBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Starts as the shared empty list and is copied before the first change, with flag 0x10.
       */
      public LazyStringList bubbleText_ = LazyStringArrayList.EMPTY;

      /**
       * Copies once; the owned flag is cleared again by buildPartial and by clearBubbleText.
       */
      private void ensureBubbleTextIsMutable() {
        if ((bitField0_ & 0x00000010) != 0x00000010) {
          bubbleText_ = new LazyStringArrayList(bubbleText_);
          bitField0_ |= 0x00000010;
        }
      }

      @Override
      public ProtocolStringList getBubbleTextList() {
        return bubbleText_.getUnmodifiableView();
      }

      @Override
      public int getBubbleTextCount() {
        return bubbleText_.size();
      }

      @Override
      public String getBubbleText(int index) {
        return bubbleText_.get(index);
      }

      @Override
      public ByteString getBubbleTextBytes(int index) {
        return bubbleText_.getByteString(index);
      }

      public Builder setBubbleText(int index, String value) {
        if (value == null) {
          throw null;
        }
        ensureBubbleTextIsMutable();
        bubbleText_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addBubbleText(String value) {
        if (value == null) {
          throw null;
        }
        ensureBubbleTextIsMutable();
        bubbleText_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllBubbleText(Iterable<String> values) {
        ensureBubbleTextIsMutable();
        AbstractMessageLite.Builder.addAll(values, bubbleText_);
        onChanged();
        return this;
      }

      /**
       * Drops back to the shared empty list and clears the owned flag.
       */
      public Builder clearBubbleText() {
        bubbleText_ = LazyStringArrayList.EMPTY;
        bitField0_ &= ~0x00000010;
        onChanged();
        return this;
      }

      public Builder addBubbleTextBytes(ByteString value) {
        if (value == null) {
          throw null;
        }
        ensureBubbleTextIsMutable();
        bubbleText_.add(value);
        onChanged();
        return this;
      }

      /**
       * Holds a String or ByteString; its presence bit in the builder is 0x20, in the message 0x8.
       */
      public Object thumbnailUrl_ = "";

      @Override
      public boolean hasThumbnailUrl() {
        return (bitField0_ & 0x00000020) == 0x00000020;
      }

      // Decodes stored bytes to a String, caching the result when the bytes are valid UTF-8.
      @Override
      public String getThumbnailUrl() {
        Object ref = this.thumbnailUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.thumbnailUrl_ = s;
          }
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getThumbnailUrlBytes() {
        Object ref = this.thumbnailUrl_;
        if (ref instanceof String) {
          ByteString bs = ByteString.copyFromUtf8((String) ref);
          this.thumbnailUrl_ = bs;
          return bs;
        }
        return (ByteString) ref;
      }

      public Builder setThumbnailUrl(String value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000020;
        thumbnailUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears bit 0x20 and resets to the default instance's String.
       */
      public Builder clearThumbnailUrl() {
        bitField0_ &= ~0x00000020;
        thumbnailUrl_ = InterpretCommonInfo.getDefaultInstance().getThumbnailUrl();
        onChanged();
        return this;
      }

      public Builder setThumbnailUrlBytes(ByteString value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000020;
        thumbnailUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder bit 0x40, message bit 0x10.
       */
      public Object vThumbnailUrl_ = "";

      @Override
      public boolean hasVThumbnailUrl() {
        return (bitField0_ & 0x00000040) == 0x00000040;
      }

      @Override
      public String getVThumbnailUrl() {
        Object ref = this.vThumbnailUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.vThumbnailUrl_ = s;
          }
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getVThumbnailUrlBytes() {
        Object ref = this.vThumbnailUrl_;
        if (ref instanceof String) {
          ByteString bs = ByteString.copyFromUtf8((String) ref);
          this.vThumbnailUrl_ = bs;
          return bs;
        }
        return (ByteString) ref;
      }

      public Builder setVThumbnailUrl(String value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000040;
        vThumbnailUrl_ = value;
        onChanged();
        return this;
      }

      public Builder clearVThumbnailUrl() {
        bitField0_ &= ~0x00000040;
        vThumbnailUrl_ = InterpretCommonInfo.getDefaultInstance().getVThumbnailUrl();
        onChanged();
        return this;
      }

      public Builder setVThumbnailUrlBytes(ByteString value) {
        if (value == null) {
          throw null;
        }
        bitField0_ |= 0x00000040;
        vThumbnailUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Holds the route point only while routePointBuilder_ is null.
       */
      public Basic.NGRoutePoint routePoint_ = null;

      public SingleFieldBuilderV3<
              Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder>
          routePointBuilder_;

      @Override
      public boolean hasRoutePoint() {
        return (bitField0_ & 0x00000080) == 0x00000080;
      }

      @Override
      public Basic.NGRoutePoint getRoutePoint() {
        SingleFieldBuilderV3<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          Basic.NGRoutePoint routePoint_ = this.routePoint_;
          return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
        }
        return routePointBuilder_.getMessage();
      }

      /**
       * Without a field builder a null value throws; bit 0x80 is set after the value is accepted.
       */
      public Builder setRoutePoint(Basic.NGRoutePoint value) {
        SingleFieldBuilderV3<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          if (value == null) {
            throw null;
          }
          this.routePoint_ = value;
          onChanged();
        } else {
          routePointBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      /**
       * Merges into an existing non-default route point field by field; otherwise the new value
       * replaces it.
       */
      public Builder mergeRoutePoint(Basic.NGRoutePoint value) {
        SingleFieldBuilderV3<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          Basic.NGRoutePoint current;
          if ((bitField0_ & 0x00000080) == 0x00000080 && (current = this.routePoint_) != null
              && current != Basic.NGRoutePoint.getDefaultInstance()) {
            this.routePoint_ = Basic.NGRoutePoint.newBuilder(this.routePoint_).mergeFrom(value)
                .buildPartial();
          } else {
            this.routePoint_ = value;
          }
          onChanged();
        } else {
          routePointBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder clearRoutePoint() {
        SingleFieldBuilderV3<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ == null) {
          routePoint_ = null;
          onChanged();
        } else {
          routePointBuilder_.clear();
        }
        bitField0_ &= ~0x00000080;
        return this;
      }

      /**
       * Marks the field present and switches to the field builder, whose nested builder is
       * returned.
       */
      public Basic.NGRoutePoint.Builder getRoutePointBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return (Basic.NGRoutePoint.Builder) getRoutePointFieldBuilder().getBuilder();
      }

      @Override
      public Basic.NGRoutePointOrBuilder getRoutePointOrBuilder() {
        SingleFieldBuilderV3<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_ = this.routePointBuilder_;
        if (routePointBuilder_ != null) {
          return routePointBuilder_.getMessageOrBuilder();
        }
        Basic.NGRoutePoint routePoint_ = this.routePoint_;
        return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
      }

      /**
       * Builder bit 0x100, message bit 0x40.
       */
      @Override
      public boolean hasTypeStatus() {
        return (bitField0_ & 0x00000100) == 0x00000100;
      }

      @Override
      public int getTypeStatus() {
        return typeStatus_;
      }

      public Builder setTypeStatus(int value) {
        bitField0_ |= 0x00000100;
        typeStatus_ = value;
        onChanged();
        return this;
      }

      public Builder clearTypeStatus() {
        bitField0_ &= ~0x00000100;
        typeStatus_ = 0;
        onChanged();
        return this;
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return EventInterpretFusion.interpretCommonInfoDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return EventInterpretFusion.interpretCommonInfoAccessorTable()
            .ensureFieldAccessorsInitialized(InterpretCommonInfo.class, Builder.class);
      }

      // Route id, event id and event type are required; nested messages must be initialized too.
      @Override
      public final boolean isInitialized() {
        if (!hasRouteId()) {
          return false;
        }
        if (!hasEventId()) {
          return false;
        }
        if (!hasEventType()) {
          return false;
        }
        for (int i = 0; i < getShowPointCount(); i++) {
          if (!getShowPoint(i).isInitialized()) {
            return false;
          }
        }
        // A route point is checked only when present.
        return !hasRoutePoint() || getRoutePoint().isInitialized();
      }

      private SingleFieldBuilderV3<
              Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder>
          getRoutePointFieldBuilder() {
        if (routePointBuilder_ == null) {
          // Seeded with the current value or default; afterwards routePoint_ stays null.
          routePointBuilder_ = new SingleFieldBuilderV3<>(getRoutePoint(), getParentForChildren(), isClean());
          routePoint_ = null;
        }
        return routePointBuilder_;
      }

      private RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder>
          getShowPointFieldBuilder() {
        if (showPointBuilder_ == null) {
          // The field builder takes the plain list and the owned flag, which tells it whether it
          // may change the list in place.
          showPointBuilder_ = new RepeatedFieldBuilderV3<>(showPoint_, (bitField0_ & 0x00000008) == 0x00000008, getParentForChildren(), isClean());
          showPoint_ = null;
        }
        return showPointBuilder_;
      }

      public RepeatedFieldBuilderV3<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder>
          showPointBuilder_;

      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * When the library flag is on, both field builders exist from construction.
       */
      private void maybeForceBuilderInitialization() {
        if (InterpretCommonInfo.checkAlwaysUseFieldBuilders()) {
          getShowPointFieldBuilder();
          getRoutePointFieldBuilder();
        }
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return EventInterpretFusion.interpretCommonInfoDescriptor();
      }

      @Override
      public InterpretCommonInfo build() {
        InterpretCommonInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

            /**
             * builderForValue.build() throws if that point is uninitialized, before any change
             * here.
             */
            public Builder addShowPoint(Basic.EventPoint.Builder builderForValue) {
                if (showPointBuilder_ == null) {
                    ensureShowPointIsMutable();
                    showPoint_.add(builderForValue.build());
                    onChanged();
                } else {
                    showPointBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addShowPoint(int index, Basic.EventPoint.Builder builderForValue) {
                if (showPointBuilder_ == null) {
                    ensureShowPointIsMutable();
                    showPoint_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    showPointBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addShowPoint(int index, Basic.EventPoint value) {
                if (showPointBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureShowPointIsMutable();
                    showPoint_.add(index, value);
                    onChanged();
                } else {
                    showPointBuilder_.addMessage(index, value);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof InterpretCommonInfo) {
                    return mergeFrom((InterpretCommonInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Present scalars overwrite, lists append, the route point merges and unknown fields
             * merge; the default instance is skipped.
             */
            public Builder mergeFrom(InterpretCommonInfo interpretcommoninfo) {
                if (interpretcommoninfo == InterpretCommonInfo.getDefaultInstance())
                    return this;
                if (interpretcommoninfo.hasRouteId()) {
                    setRouteId(interpretcommoninfo.getRouteId());
                }
                if (interpretcommoninfo.hasEventId()) {
                    setEventId(interpretcommoninfo.getEventId());
                }
                if (interpretcommoninfo.hasEventType()) {
                    setEventType(interpretcommoninfo.getEventType());
                }
                if (showPointBuilder_ == null) {
                    if (!InterpretCommonInfo.showPointOf(interpretcommoninfo).isEmpty()) {
                        if (showPoint_.isEmpty()) {
                            showPoint_ = InterpretCommonInfo.showPointOf(interpretcommoninfo);
                            // -9 is ~8 in two's complement, so this clears the owned flag: the
                            // list now belongs to the other message and is copied before any edit.
                            bitField0_ = bitField0_ & -9;
                        } else {
                            ensureShowPointIsMutable();
                            showPoint_.addAll(InterpretCommonInfo.showPointOf(interpretcommoninfo));
                        }
                        onChanged();
                    }
                } else
                    if (!InterpretCommonInfo.showPointOf(interpretcommoninfo).isEmpty()) {
                        if (showPointBuilder_.isEmpty()) {
                            showPointBuilder_.dispose();
                            showPointBuilder_ = null;
                            showPoint_ = InterpretCommonInfo.showPointOf(interpretcommoninfo);
                            bitField0_ = bitField0_ & -9;
                            // A new field builder is made only when the library flag requires it.
                            showPointBuilder_ = InterpretCommonInfo.isAlwaysUseFieldBuilders() ? getShowPointFieldBuilder() : null;
                        } else {
                            showPointBuilder_.addAllMessages(InterpretCommonInfo.showPointOf(interpretcommoninfo));
                        }
                    }
                if (!InterpretCommonInfo.bubbleTextOf(interpretcommoninfo).isEmpty()) {
                    if (bubbleText_.isEmpty()) {
                        bubbleText_ = InterpretCommonInfo.bubbleTextOf(interpretcommoninfo);
                        // -17 is ~0x10, clearing the bubble text owned flag in the same way.
                        bitField0_ = bitField0_ & -17;
                    } else {
                        ensureBubbleTextIsMutable();
                        bubbleText_.addAll(InterpretCommonInfo.bubbleTextOf(interpretcommoninfo));
                    }
                    onChanged();
                }
                if (interpretcommoninfo.hasThumbnailUrl()) {
                    bitField0_ = bitField0_ | 0x20;
                    thumbnailUrl_ = InterpretCommonInfo.thumbnailUrlOf(interpretcommoninfo);
                    onChanged();
                }
                if (interpretcommoninfo.hasVThumbnailUrl()) {
                    bitField0_ = bitField0_ | 0x40;
                    vThumbnailUrl_ = InterpretCommonInfo.vThumbnailUrlOf(interpretcommoninfo);
                    onChanged();
                }
                if (interpretcommoninfo.hasRoutePoint()) {
                    mergeRoutePoint(interpretcommoninfo.getRoutePoint());
                }
                if (interpretcommoninfo.hasTypeStatus()) {
                    setTypeStatus(interpretcommoninfo.getTypeStatus());
                }
                mergeUnknownFields(InterpretCommonInfo.unknownFieldsOf(interpretcommoninfo));

                onChanged();
                return this;
            }

            /**
             * The finally block merges the full or partial message before any error leaves the
             * method.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
                InterpretCommonInfo interpretcommoninfo = null;
                try {
                    interpretcommoninfo = PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    interpretcommoninfo = (InterpretCommonInfo)invalidprotocolbufferexception.getUnfinishedMessage();
                    throw invalidprotocolbufferexception.unwrapIOException();
                } finally {
                    if (interpretcommoninfo != null) {
                        mergeFrom(interpretcommoninfo);
                    }
                }
                return this;
            }

            /**
             * Sets builder bit 0x80 after storing the built route point.
             */
            public Builder setRoutePoint(Basic.NGRoutePoint.Builder ngroutepointbuilder) {
                if (routePointBuilder_ == null) {
                    routePoint_ = ngroutepointbuilder.build();
                    onChanged();
                } else {
                    routePointBuilder_.setMessage(ngroutepointbuilder.build());
                }
                bitField0_ = bitField0_ | 0x80;
                return this;
            }

            public Builder setShowPoint(int index, Basic.EventPoint.Builder builderForValue) {
                if (showPointBuilder_ == null) {
                    ensureShowPointIsMutable();
                    // The index follows List.set, so it must satisfy 0 <= index < size.
                    showPoint_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    showPointBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            @Override
            public InterpretCommonInfo buildPartial() {
                InterpretCommonInfo interpretcommoninfo = new InterpretCommonInfo(this);
                // i is a snapshot of the bits before the list handling below clears 0x8 and 0x10
                // in bitField0_.
                int i = bitField0_;
                // The builder's presence bits are packed into the message's own bit layout,
                // which has no bits for the repeated fields.
                int flag = 0;
                if ((i & 1) == 1)
                    flag = 1;
                InterpretCommonInfo.assignRouteId(interpretcommoninfo, routeId_);
                if ((i & 2) == 2)
                    flag |= 2;
                InterpretCommonInfo.assignEventId(interpretcommoninfo, eventId_);
                if ((i & 4) == 4)
                    flag |= 4;
                InterpretCommonInfo.assignEventType(interpretcommoninfo, eventType_);
                if (showPointBuilder_ == null) {
                    if ((bitField0_ & 8) == 8) {
                        showPoint_ = Collections.unmodifiableList(showPoint_);
                        bitField0_ = bitField0_ & -9;
                    }
                    InterpretCommonInfo.assignShowPoint(interpretcommoninfo, showPoint_);
                } else {
                    InterpretCommonInfo.assignShowPoint(interpretcommoninfo, showPointBuilder_.build());
                }
                if ((bitField0_ & 0x10) == 16) {
                    bubbleText_ = bubbleText_.getUnmodifiableView();
                    bitField0_ = bitField0_ & -17;
                }
                InterpretCommonInfo.assignBubbleText(interpretcommoninfo, bubbleText_);
                // Builder bits 0x20 to 0x100 move down to 0x8 to 0x40; for example builder bits
                // 0x127 give message bits 0x4F.
                if ((i & 0x20) == 32)
                    flag |= 8;
                InterpretCommonInfo.assignThumbnailUrl(interpretcommoninfo, thumbnailUrl_);
                if ((i & 0x40) == 64)
                    flag |= 0x10;
                InterpretCommonInfo.assignVThumbnailUrl(interpretcommoninfo, vThumbnailUrl_);
                if ((i & 0x80) == 128)
                    flag |= 0x20;
                if (routePointBuilder_ == null) {
                    InterpretCommonInfo.assignRoutePoint(interpretcommoninfo, routePoint_);
                } else {
                    InterpretCommonInfo.assignRoutePoint(interpretcommoninfo, routePointBuilder_.build());
                }
                if ((i & 0x100) == 256)
                    flag |= 0x40;
                InterpretCommonInfo.assignTypeStatus(interpretcommoninfo, typeStatus_);
                InterpretCommonInfo.assignBitField0(interpretcommoninfo, flag);
                onBuilt();
                return interpretcommoninfo;
            }

            /**
             * Each negative mask is the complement of one bit, for example -33 is ~0x20; every
             * field and bit is reset, and existing field builders are cleared rather than dropped.
             */
            @Override
            public Builder clear() {
                super.clear();
                routeId_ = 0L;
                bitField0_ = bitField0_ & -2;
                eventId_ = 0L;
                bitField0_ = bitField0_ & -3;
                eventType_ = 0;
                bitField0_ = bitField0_ & -5;
                if (showPointBuilder_ == null) {
                    showPoint_ = Collections.emptyList();
                    bitField0_ = bitField0_ & -9;
                } else {
                    showPointBuilder_.clear();
                }
                bubbleText_ = LazyStringArrayList.EMPTY;
                bitField0_ = bitField0_ & -17;
                thumbnailUrl_ = "";
                bitField0_ = bitField0_ & -33;
                vThumbnailUrl_ = "";
                bitField0_ = bitField0_ & -65;
                if (routePointBuilder_ == null) {
                    routePoint_ = null;
                } else {
                    routePointBuilder_.clear();
                }
                bitField0_ = bitField0_ & -129;
                typeStatus_ = 0;
                bitField0_ = bitField0_ & -257;
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            // clone() under the second name the runtime copy gave it
            public Builder clone_2() {
                return clone();
            }

            @Override
            public InterpretCommonInfo getDefaultInstanceForType() {
                return InterpretCommonInfo.getDefaultInstance();
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (super.mergeUnknownFields(unknownFields));
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (super.setUnknownFields(unknownFields));
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (super.setField(field, value));
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (super.setRepeatedField(field, index, value));
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (super.clearOneof(oneof));
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (super.clearField(field));
            }

            public Basic.EventPoint.Builder addShowPointBuilder(int index) {
                return (Basic.EventPoint.Builder)getShowPointFieldBuilder().addBuilder(index, Basic.EventPoint.getDefaultInstance());
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
    }
  }

    /**
     * Only the scalar, string and route point fields have has methods. Bubble texts and show
     * points are lists whose indexed getters need 0 <= index < count.
     */
    public interface InterpretCommonInfoOrBuilder extends MessageOrBuilder {

        String getBubbleText(int index);

        ByteString getBubbleTextBytes(int index);

        int getBubbleTextCount();

        List<String> getBubbleTextList();

        long getEventId();

        int getEventType();

        long getRouteId();

        Basic.NGRoutePoint getRoutePoint();

        Basic.NGRoutePointOrBuilder getRoutePointOrBuilder();

        Basic.EventPoint getShowPoint(int index);

        int getShowPointCount();

        List<Basic.EventPoint> getShowPointList();

        Basic.EventPointOrBuilder getShowPointOrBuilder(int index);

        List<? extends Basic.EventPointOrBuilder> getShowPointOrBuilderList();

        String getThumbnailUrl();

        ByteString getThumbnailUrlBytes();

        int getTypeStatus();

        String getVThumbnailUrl();

        ByteString getVThumbnailUrlBytes();

        boolean hasEventId();

        boolean hasEventType();

        boolean hasRouteId();

        boolean hasRoutePoint();

        boolean hasThumbnailUrl();

        boolean hasTypeStatus();

        boolean hasVThumbnailUrl();
    }

    /**
     * Top-level message: a required InterpretCommonInfo, a required enum number and four optional
     * extension messages.
     */
    public static final class EventInterpretInfo extends GeneratedMessageV3 implements EventInterpretInfoOrBuilder {
        /**
         * Field numbers; the parser's tags follow from them, for example COMMONINFO 1 as a message
         * gives (1 << 3) | 2 = 10.
         */
        public static final int AVOID_EXT_INFO_FIELD_NUMBER = 6;
        public static final int COMMONINFO_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0;
        public static final int ECO_EXT_INFO_FIELD_NUMBER = 4;
        public static final int FUSION_EXT_INFO_FIELD_NUMBER = 5;
        public static final int INTER_TYPE_FIELD_NUMBER = 2;
        public static final int TRAFFIC_EXT_INFO_FIELD_NUMBER = 3;

        public static final EventInterpretInfo DEFAULT_INSTANCE = new EventInterpretInfo();

        @Deprecated
        public static final Parser<EventInterpretInfo> PARSER = new AbstractParser<EventInterpretInfo>() {

            @Override
            public EventInterpretInfo parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {

                return new EventInterpretInfo(codedinputstream, extensionregistrylite);
            }
        };

        public byte memoizedIsInitialized = -1;
        public int interType_;
        public AvoidExtInterpretInfo avoidExtInfo_;
        /**
         * Presence bits, the same in message and builder: 0x1 commonInfo, 0x2 interType, 0x4
         * trafficExtInfo, 0x8 ecoExtInfo, 0x10 fusionExtInfo and 0x20 avoidExtInfo.
         */
        public int bitField0_;
        public FusionExtInterpretInfo fusionExtInfo_;
        public EcoExtInterpretInfo ecoExtInfo_;
        public TrafficExtInterpretInfo trafficExtInfo_;
        public InterpretCommonInfo commonInfo_;

        /**
         * The static setters write fields directly; buildPartial sets the bits afterwards with
         * setBitField0.
         */
        public static int setInterTypeField(EventInterpretInfo info, int interType) {
            info.interType_ = interType;
            return interType;
        }

        public static UnknownFieldSet getUnknownFieldSet(EventInterpretInfo info) {
            return info.unknownFields;
        }

        public static AvoidExtInterpretInfo setAvoidExtInfoField(EventInterpretInfo info, AvoidExtInterpretInfo avoidExtInfo) {
            info.avoidExtInfo_ = avoidExtInfo;
            return avoidExtInfo;
        }

        public static EcoExtInterpretInfo setEcoExtInfoField(EventInterpretInfo info, EcoExtInterpretInfo ecoExtInfo) {
            info.ecoExtInfo_ = ecoExtInfo;
            return ecoExtInfo;
        }

        public static FusionExtInterpretInfo setFusionExtInfoField(EventInterpretInfo info, FusionExtInterpretInfo fusionExtInfo) {
            info.fusionExtInfo_ = fusionExtInfo;
            return fusionExtInfo;
        }

        public static InterpretCommonInfo setCommonInfoField(EventInterpretInfo info, InterpretCommonInfo commonInfo) {
            info.commonInfo_ = commonInfo;
            return commonInfo;
        }

        public static TrafficExtInterpretInfo setTrafficExtInfoField(EventInterpretInfo info, TrafficExtInterpretInfo trafficExtInfo) {
            info.trafficExtInfo_ = trafficExtInfo;
            return trafficExtInfo;
        }

        public static int setBitField0(EventInterpretInfo info, int bitField0) {
            info.bitField0_ = bitField0;
            return bitField0;
        }

        public static boolean usesFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Returns the eco default instance when unset, never null.
         */
        public EcoExtInterpretInfo getEcoExtInfo() {
            EcoExtInterpretInfo ecoExtInfo = this.ecoExtInfo_;

            if (ecoExtInfo == null)
                return EcoExtInterpretInfo.getDefaultInstance();

            return ecoExtInfo;
        }

        @Override
        public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
            EcoExtInterpretInfo ecoExtInfo = this.ecoExtInfo_;

            if (ecoExtInfo == null)
                return EcoExtInterpretInfo.getDefaultInstance();

            return ecoExtInfo;
        }

        @Override
        public FusionExtInterpretInfo getFusionExtInfo() {
            FusionExtInterpretInfo fusionExtInfo = this.fusionExtInfo_;

            if (fusionExtInfo == null)
                return FusionExtInterpretInfo.getDefaultInstance();

            return fusionExtInfo;
        }

        @Override
        public InterpretCommonInfo getCommonInfo() {
            InterpretCommonInfo commonInfo = this.commonInfo_;

            if (commonInfo == null)
                return InterpretCommonInfo.getDefaultInstance();

            return commonInfo;
        }

        @Override
        public InterpretCommonInfoOrBuilder getCommonInfoOrBuilder() {
            InterpretCommonInfo commonInfo = this.commonInfo_;

            if (commonInfo == null)
                return InterpretCommonInfo.getDefaultInstance();

            return commonInfo;
        }

        public static EventInterpretInfo parseFrom(ByteBuffer bytebuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytebuffer);
        }

        public static EventInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EventInterpretFusion.eventInterpretInfoDescriptor();
        }

        public static Parser<EventInterpretInfo> parser() {
            return PARSER;
        }

        public static EventInterpretInfo parseDelimitedFrom(InputStream inputstream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputstream);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Each field must agree in presence and, where present, in value; the enum is compared by
         * its stored number, and unknown fields must match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EventInterpretInfo)) {
                return super.equals(obj);
            }
            EventInterpretInfo eventinterpretinfo = (EventInterpretInfo)obj;
            boolean flag = hasCommonInfo() == eventinterpretinfo.hasCommonInfo();
            if (hasCommonInfo()) {
                flag = flag && getCommonInfo().equals(eventinterpretinfo.getCommonInfo());
            }
            flag = flag && hasInterType() == eventinterpretinfo.hasInterType();
            if (hasInterType()) {
                flag = flag && interType_ == eventinterpretinfo.interType_;
            }
            flag = flag && hasTrafficExtInfo() == eventinterpretinfo.hasTrafficExtInfo();
            if (hasTrafficExtInfo()) {
                flag = flag && getTrafficExtInfo().equals(eventinterpretinfo.getTrafficExtInfo());
            }
            flag = flag && hasEcoExtInfo() == eventinterpretinfo.hasEcoExtInfo();
            if (hasEcoExtInfo()) {
                flag = flag && getEcoExtInfo().equals(eventinterpretinfo.getEcoExtInfo());
            }
            flag = flag && hasFusionExtInfo() == eventinterpretinfo.hasFusionExtInfo();
            if (hasFusionExtInfo()) {
                flag = flag && getFusionExtInfo().equals(eventinterpretinfo.getFusionExtInfo());
            }
            flag = flag && hasAvoidExtInfo() == eventinterpretinfo.hasAvoidExtInfo();
            if (hasAvoidExtInfo()) {
                flag = flag && getAvoidExtInfo().equals(eventinterpretinfo.getAvoidExtInfo());
            }
            flag = flag && unknownFields.equals(eventinterpretinfo.unknownFields);
            return flag;
        }

        @Override
        public AvoidExtInterpretInfo getAvoidExtInfo() {
            AvoidExtInterpretInfo avoidExtInfo = this.avoidExtInfo_;

            if (avoidExtInfo == null)
                return AvoidExtInterpretInfo.getDefaultInstance();
            return avoidExtInfo;
        }

        @Override
        public AvoidExtInterpretInfoOrBuilder getAvoidExtInfoOrBuilder() {
            AvoidExtInterpretInfo avoidExtInfo = this.avoidExtInfo_;

            if (avoidExtInfo == null)
                return AvoidExtInterpretInfo.getDefaultInstance();
            return avoidExtInfo;
        }

        /**
         * Sets interType_ to 0; the nested fields stay null until parsed or built.
         */
        private EventInterpretInfo() {
            interType_ = 0;
        }

        private EventInterpretInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Reads the stream tag by tag until tag 0 or an end-group tag.
         */
        private EventInterpretInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1, tag 10: a second occurrence merges into the first instead of
                        // replacing it.
                        case 10: {
                            InterpretCommonInfo.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000001) == 0x00000001) {
                                subBuilder = commonInfo_.toBuilder();
                            }
                            commonInfo_ = input.readMessage(InterpretCommonInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(commonInfo_);
                                commonInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            // valueOf returns null for a number the enum does not define; such a
                            // value is kept as unknown field 2 and hasInterType stays false, so it
                            // is written back unchanged.
                            if (Basic.EventInterpretType.valueOf(rawValue) == null) {
                                unknownFieldsBuilder.mergeVarintField(INTER_TYPE_FIELD_NUMBER, rawValue);
                            } else {
                                bitField0_ |= 0x00000002;
                                interType_ = rawValue;
                            }
                            break;
                        }
                        case 26: {
                            TrafficExtInterpretInfo.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000004) == 0x00000004) {
                                subBuilder = trafficExtInfo_.toBuilder();
                            }
                            trafficExtInfo_ = input.readMessage(TrafficExtInterpretInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(trafficExtInfo_);
                                trafficExtInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 34: {
                            EcoExtInterpretInfo.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000008) == 0x00000008) {
                                subBuilder = ecoExtInfo_.toBuilder();
                            }
                            ecoExtInfo_ = input.readMessage(EcoExtInterpretInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ecoExtInfo_);
                                ecoExtInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 42: {
                            FusionExtInterpretInfo.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000010) == 0x00000010) {
                                subBuilder = fusionExtInfo_.toBuilder();
                            }
                            fusionExtInfo_ = input.readMessage(FusionExtInterpretInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fusionExtInfo_);
                                fusionExtInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 50: {
                            AvoidExtInterpretInfo.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000020) == 0x00000020) {
                                subBuilder = avoidExtInfo_.toBuilder();
                            }
                            avoidExtInfo_ = input.readMessage(AvoidExtInterpretInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(avoidExtInfo_);
                                avoidExtInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so a partial message keeps its unknown fields.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return EventInterpretFusion.eventInterpretInfoAccessorTable()
                    .ensureFieldAccessorsInitialized(EventInterpretInfo.class, Builder.class);
        }

        @Override
        public boolean hasCommonInfo() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        @Override
        public boolean hasInterType() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        /**
         * A number the enum does not know maps to UnknownEventType, so this getter never returns
         * null.
         */
        @Override
        public Basic.EventInterpretType getInterType() {
            Basic.EventInterpretType result = Basic.EventInterpretType.valueOf(interType_);
            return result == null ? Basic.EventInterpretType.UnknownEventType : result;
        }

        @Override
        public boolean hasTrafficExtInfo() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        @Override
        public TrafficExtInterpretInfo getTrafficExtInfo() {
            return trafficExtInfo_ == null ? TrafficExtInterpretInfo.getDefaultInstance() : trafficExtInfo_;
        }

        @Override
        public TrafficExtInterpretInfoOrBuilder getTrafficExtInfoOrBuilder() {
            return trafficExtInfo_ == null ? TrafficExtInterpretInfo.getDefaultInstance() : trafficExtInfo_;
        }

        @Override
        public boolean hasEcoExtInfo() {
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        @Override
        public boolean hasFusionExtInfo() {
            return (bitField0_ & 0x00000010) == 0x00000010;
        }

        @Override
        public FusionExtInterpretInfoOrBuilder getFusionExtInfoOrBuilder() {
            return fusionExtInfo_ == null ? FusionExtInterpretInfo.getDefaultInstance() : fusionExtInfo_;
        }

        @Override
        public boolean hasAvoidExtInfo() {
            return (bitField0_ & 0x00000020) == 0x00000020;
        }

        public static Builder newBuilder(EventInterpretInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance gets a plain new Builder; any other message is merged in.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public EventInterpretInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<EventInterpretInfo> getParserForType() {
            return PARSER;
        }


    /**
     * Mutable counterpart of EventInterpretInfo; each nested message can move into its own
     * SingleFieldBuilderV3.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        EventInterpretInfoOrBuilder {
      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EventInterpretFusion.eventInterpretInfoAccessorTable()
            .ensureFieldAccessorsInitialized(EventInterpretInfo.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EventInterpretFusion.eventInterpretInfoDescriptor();
      }

      @Override
      public EventInterpretInfo build() {
        EventInterpretInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Requires commonInfo and interType, requires commonInfo initialized, and checks the eco,
       * fusion and avoid messages only when present; the traffic message has no required fields.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasCommonInfo()) {
          return false;
        }
        if (!hasInterType()) {
          return false;
        }
        if (!getCommonInfo().isInitialized()) {
          return false;
        }
        if (hasEcoExtInfo()) {
          if (!getEcoExtInfo().isInitialized()) {
            return false;
          }
        }
        if (hasFusionExtInfo()) {
          if (!getFusionExtInfo().isInitialized()) {
            return false;
          }
        }
        if (hasAvoidExtInfo()) {
          if (!getAvoidExtInfo().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      // Presence bits: 0x01 commonInfo, 0x02 interType, 0x04 trafficExtInfo,
      // 0x08 ecoExtInfo, 0x10 fusionExtInfo, 0x20 avoidExtInfo.
      public int bitField0_;

      /**
       * Holds the value only while commonInfoBuilder_ is null.
       */
      public InterpretCommonInfo commonInfo_;
      public SingleFieldBuilderV3<
          InterpretCommonInfo, InterpretCommonInfo.Builder, InterpretCommonInfoOrBuilder> commonInfoBuilder_;
      @Override
      public boolean hasCommonInfo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public InterpretCommonInfo getCommonInfo() {
        if (commonInfoBuilder_ == null) {
          return commonInfo_ == null ? InterpretCommonInfo.getDefaultInstance() : commonInfo_;
        } else {
          return commonInfoBuilder_.getMessage();
        }
      }
      /**
       * Without a field builder a null value throws; bit 0x1 is set after the value is accepted.
       */
      public Builder setCommonInfo(InterpretCommonInfo value) {
        if (commonInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          commonInfo_ = value;
          onChanged();
        } else {
          commonInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Merges into an existing non-default value field by field; for example a stored common part
       * with route id 1 merged with one holding only event id 2 ends with both.
       */
      public Builder mergeCommonInfo(InterpretCommonInfo value) {
        if (commonInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              commonInfo_ != null &&
              commonInfo_ != InterpretCommonInfo.getDefaultInstance()) {
            commonInfo_ =
              InterpretCommonInfo.newBuilder(commonInfo_).mergeFrom(value).buildPartial();
          } else {
            commonInfo_ = value;
          }
          onChanged();
        } else {
          commonInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Marks the field present and switches to the field builder for good.
       */
      public InterpretCommonInfo.Builder getCommonInfoBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getCommonInfoFieldBuilder().getBuilder();
      }
      @Override
      public InterpretCommonInfoOrBuilder getCommonInfoOrBuilder() {
        return commonInfoBuilder_ != null ? commonInfoBuilder_.getMessageOrBuilder()
            : commonInfo_ == null ? InterpretCommonInfo.getDefaultInstance() : commonInfo_;
      }

      /**
       * Stores the enum's number, not the enum constant.
       */
      public int interType_ = 0;
      @Override
      public boolean hasInterType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      @Override
      public Basic.EventInterpretType getInterType() {
        Basic.EventInterpretType result = Basic.EventInterpretType.valueOf(interType_);
        return result == null ? Basic.EventInterpretType.UnknownEventType : result;
      }
      /**
       * Null throws before any change; the enum's number is stored.
       */
      public Builder setInterType(Basic.EventInterpretType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        interType_ = value.getNumber();
        onChanged();
        return this;
      }

      public TrafficExtInterpretInfo trafficExtInfo_;
      public SingleFieldBuilderV3<
          TrafficExtInterpretInfo, TrafficExtInterpretInfo.Builder, TrafficExtInterpretInfoOrBuilder> trafficExtInfoBuilder_;
      @Override
      public boolean hasTrafficExtInfo() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      @Override
      public TrafficExtInterpretInfo getTrafficExtInfo() {
        if (trafficExtInfoBuilder_ == null) {
          return trafficExtInfo_ == null ? TrafficExtInterpretInfo.getDefaultInstance() : trafficExtInfo_;
        } else {
          return trafficExtInfoBuilder_.getMessage();
        }
      }
      public Builder setTrafficExtInfo(TrafficExtInterpretInfo value) {
        if (trafficExtInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          trafficExtInfo_ = value;
          onChanged();
        } else {
          trafficExtInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges into an existing non-default traffic value; otherwise the new value replaces it.
       */
      public Builder mergeTrafficExtInfo(TrafficExtInterpretInfo value) {
        if (trafficExtInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004) &&
              trafficExtInfo_ != null &&
              trafficExtInfo_ != TrafficExtInterpretInfo.getDefaultInstance()) {
            trafficExtInfo_ =
              TrafficExtInterpretInfo.newBuilder(trafficExtInfo_).mergeFrom(value).buildPartial();
          } else {
            trafficExtInfo_ = value;
          }
          onChanged();
        } else {
          trafficExtInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public TrafficExtInterpretInfo.Builder getTrafficExtInfoBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getTrafficExtInfoFieldBuilder().getBuilder();
      }
      @Override
      public TrafficExtInterpretInfoOrBuilder getTrafficExtInfoOrBuilder() {
        return trafficExtInfoBuilder_ != null ? trafficExtInfoBuilder_.getMessageOrBuilder()
            : trafficExtInfo_ == null ? TrafficExtInterpretInfo.getDefaultInstance() : trafficExtInfo_;
      }

      public EcoExtInterpretInfo ecoExtInfo_;
      public SingleFieldBuilderV3<
          EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> ecoExtInfoBuilder_;
      @Override
      public boolean hasEcoExtInfo() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      @Override
      public EcoExtInterpretInfo getEcoExtInfo() {
        if (ecoExtInfoBuilder_ == null) {
          return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        } else {
          return ecoExtInfoBuilder_.getMessage();
        }
      }
      public Builder setEcoExtInfo(EcoExtInterpretInfo value) {
        if (ecoExtInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ecoExtInfo_ = value;
          onChanged();
        } else {
          ecoExtInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Same merge rule for the eco message with bit 0x8.
       */
      public Builder mergeEcoExtInfo(EcoExtInterpretInfo value) {
        if (ecoExtInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008) &&
              ecoExtInfo_ != null &&
              ecoExtInfo_ != EcoExtInterpretInfo.getDefaultInstance()) {
            ecoExtInfo_ =
              EcoExtInterpretInfo.newBuilder(ecoExtInfo_).mergeFrom(value).buildPartial();
          } else {
            ecoExtInfo_ = value;
          }
          onChanged();
        } else {
          ecoExtInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public EcoExtInterpretInfo.Builder getEcoExtInfoBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getEcoExtInfoFieldBuilder().getBuilder();
      }
      @Override
      public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
        return ecoExtInfoBuilder_ != null ? ecoExtInfoBuilder_.getMessageOrBuilder()
            : ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
      }

      public FusionExtInterpretInfo fusionExtInfo_;
      public SingleFieldBuilderV3<
          FusionExtInterpretInfo, FusionExtInterpretInfo.Builder, FusionExtInterpretInfoOrBuilder> fusionExtInfoBuilder_;
      @Override
      public boolean hasFusionExtInfo() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      @Override
      public FusionExtInterpretInfo getFusionExtInfo() {
        if (fusionExtInfoBuilder_ == null) {
          return fusionExtInfo_ == null ? FusionExtInterpretInfo.getDefaultInstance() : fusionExtInfo_;
        } else {
          return fusionExtInfoBuilder_.getMessage();
        }
      }
      public Builder setFusionExtInfo(FusionExtInterpretInfo value) {
        if (fusionExtInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fusionExtInfo_ = value;
          onChanged();
        } else {
          fusionExtInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder mergeFusionExtInfo(FusionExtInterpretInfo value) {
        if (fusionExtInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010) &&
              fusionExtInfo_ != null &&
              fusionExtInfo_ != FusionExtInterpretInfo.getDefaultInstance()) {
            fusionExtInfo_ =
              FusionExtInterpretInfo.newBuilder(fusionExtInfo_).mergeFrom(value).buildPartial();
          } else {
            fusionExtInfo_ = value;
          }
          onChanged();
        } else {
          fusionExtInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public FusionExtInterpretInfo.Builder getFusionExtInfoBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getFusionExtInfoFieldBuilder().getBuilder();
      }
      @Override
      public FusionExtInterpretInfoOrBuilder getFusionExtInfoOrBuilder() {
        return fusionExtInfoBuilder_ != null ? fusionExtInfoBuilder_.getMessageOrBuilder()
            : fusionExtInfo_ == null ? FusionExtInterpretInfo.getDefaultInstance() : fusionExtInfo_;
      }

      public AvoidExtInterpretInfo avoidExtInfo_;
      public SingleFieldBuilderV3<
          AvoidExtInterpretInfo, AvoidExtInterpretInfo.Builder, AvoidExtInterpretInfoOrBuilder> avoidExtInfoBuilder_;
      @Override
      public boolean hasAvoidExtInfo() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public Builder setAvoidExtInfo(AvoidExtInterpretInfo value) {
        if (avoidExtInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          avoidExtInfo_ = value;
          onChanged();
        } else {
          avoidExtInfoBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Same merge rule for the avoid message with bit 0x20.
       */
      public Builder mergeAvoidExtInfo(AvoidExtInterpretInfo value) {
        if (avoidExtInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              avoidExtInfo_ != null &&
              avoidExtInfo_ != AvoidExtInterpretInfo.getDefaultInstance()) {
            avoidExtInfo_ =
              AvoidExtInterpretInfo.newBuilder(avoidExtInfo_).mergeFrom(value).buildPartial();
          } else {
            avoidExtInfo_ = value;
          }
          onChanged();
        } else {
          avoidExtInfoBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      public AvoidExtInterpretInfo.Builder getAvoidExtInfoBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getAvoidExtInfoFieldBuilder().getBuilder();
      }
      @Override
      public AvoidExtInterpretInfoOrBuilder getAvoidExtInfoOrBuilder() {
        return avoidExtInfoBuilder_ != null ? avoidExtInfoBuilder_.getMessageOrBuilder()
            : avoidExtInfo_ == null ? AvoidExtInterpretInfo.getDefaultInstance() : avoidExtInfo_;
      }

      @Override
      public AvoidExtInterpretInfo getAvoidExtInfo() {
        if (avoidExtInfoBuilder_ == null) {
          return avoidExtInfo_ == null ? AvoidExtInterpretInfo.getDefaultInstance() : avoidExtInfo_;
        } else {
          return avoidExtInfoBuilder_.getMessage();
        }
      }

      /**
       * When the library flag is on, all five field builders exist from construction.
       */
      private void maybeForceBuilderInitialization() {
        if (EventInterpretInfo.usesFieldBuilders()) {
          getCommonInfoFieldBuilder();
          getTrafficExtInfoFieldBuilder();
          getEcoExtInfoFieldBuilder();
          getFusionExtInfoFieldBuilder();
          getAvoidExtInfoFieldBuilder();
        }
      }

      /**
       * Created on first use and seeded with the current value; afterwards commonInfo_ stays null.
       */
      private SingleFieldBuilderV3<InterpretCommonInfo, InterpretCommonInfo.Builder, InterpretCommonInfoOrBuilder> getCommonInfoFieldBuilder() {
        if (commonInfoBuilder_ == null) {
          commonInfoBuilder_ = new SingleFieldBuilderV3<>(getCommonInfo(), getParentForChildren(), isClean());
          commonInfo_ = null;
        }
        return commonInfoBuilder_;
      }

      private SingleFieldBuilderV3<TrafficExtInterpretInfo, TrafficExtInterpretInfo.Builder, TrafficExtInterpretInfoOrBuilder> getTrafficExtInfoFieldBuilder() {
        if (trafficExtInfoBuilder_ == null) {
          trafficExtInfoBuilder_ = new SingleFieldBuilderV3<>(getTrafficExtInfo(), getParentForChildren(), isClean());
          trafficExtInfo_ = null;
        }
        return trafficExtInfoBuilder_;
      }

      private SingleFieldBuilderV3<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> getEcoExtInfoFieldBuilder() {
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfoBuilder_ = new SingleFieldBuilderV3<>(getEcoExtInfo(), getParentForChildren(), isClean());
          ecoExtInfo_ = null;
        }
        return ecoExtInfoBuilder_;
      }

      private SingleFieldBuilderV3<FusionExtInterpretInfo, FusionExtInterpretInfo.Builder, FusionExtInterpretInfoOrBuilder> getFusionExtInfoFieldBuilder() {
        if (fusionExtInfoBuilder_ == null) {
          fusionExtInfoBuilder_ = new SingleFieldBuilderV3<>(getFusionExtInfo(), getParentForChildren(), isClean());
          fusionExtInfo_ = null;
        }
        return fusionExtInfoBuilder_;
      }

      private SingleFieldBuilderV3<AvoidExtInterpretInfo, AvoidExtInterpretInfo.Builder, AvoidExtInterpretInfoOrBuilder> getAvoidExtInfoFieldBuilder() {
        if (avoidExtInfoBuilder_ == null) {
          avoidExtInfoBuilder_ = new SingleFieldBuilderV3<>(getAvoidExtInfo(), getParentForChildren(), isClean());
          avoidExtInfo_ = null;
        }
        return avoidExtInfoBuilder_;
      }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            /**
             * Each negative mask clears one bit, for example -5 is ~4; field builders are kept and
             * cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (this.commonInfoBuilder_ == null) {
                    this.commonInfo_ = null;
                } else {
                    this.commonInfoBuilder_.clear();
                }
                this.bitField0_ &= -2;
                this.interType_ = 0;
                this.bitField0_ &= -3;
                if (this.trafficExtInfoBuilder_ == null) {
                    this.trafficExtInfo_ = null;
                } else {
                    this.trafficExtInfoBuilder_.clear();
                }
                this.bitField0_ &= -5;
                if (this.ecoExtInfoBuilder_ == null) {
                    this.ecoExtInfo_ = null;
                } else {
                    this.ecoExtInfoBuilder_.clear();
                }
                this.bitField0_ &= -9;
                if (this.fusionExtInfoBuilder_ == null) {
                    this.fusionExtInfo_ = null;
                } else {
                    this.fusionExtInfoBuilder_.clear();
                }
                this.bitField0_ &= -17;
                if (this.avoidExtInfoBuilder_ == null) {
                    this.avoidExtInfo_ = null;
                } else {
                    this.avoidExtInfoBuilder_.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof EventInterpretInfo) {
                    return mergeFrom((EventInterpretInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public EventInterpretInfo getDefaultInstanceForType() {
                return EventInterpretInfo.getDefaultInstance();
            }

            /**
             * Bits copy one to one since both layouts match; each nested value comes from its
             * field builder when one exists.
             */
            @Override
            public EventInterpretInfo buildPartial() {
                EventInterpretInfo result = new EventInterpretInfo(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if ((fromBitField0_ & 1) == 1) {
                    toBitField0_ |= 1;
                }
                if (this.commonInfoBuilder_ == null) {
                    EventInterpretInfo.setCommonInfoField(result, this.commonInfo_);
                } else {
                    EventInterpretInfo.setCommonInfoField(result, this.commonInfoBuilder_.build());
                }
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                EventInterpretInfo.setInterTypeField(result, this.interType_);
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                if (this.trafficExtInfoBuilder_ == null) {
                    EventInterpretInfo.setTrafficExtInfoField(result, this.trafficExtInfo_);
                } else {
                    EventInterpretInfo.setTrafficExtInfoField(result, this.trafficExtInfoBuilder_.build());
                }
                if ((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 8;
                }
                if (this.ecoExtInfoBuilder_ == null) {
                    EventInterpretInfo.setEcoExtInfoField(result, this.ecoExtInfo_);
                } else {
                    EventInterpretInfo.setEcoExtInfoField(result, this.ecoExtInfoBuilder_.build());
                }
                if ((fromBitField0_ & 16) == 16) {
                    toBitField0_ |= 16;
                }
                if (this.fusionExtInfoBuilder_ == null) {
                    EventInterpretInfo.setFusionExtInfoField(result, this.fusionExtInfo_);
                } else {
                    EventInterpretInfo.setFusionExtInfoField(result, this.fusionExtInfoBuilder_.build());
                }
                if ((fromBitField0_ & 32) == 32) {
                    toBitField0_ |= 32;
                }
                if (this.avoidExtInfoBuilder_ == null) {
                    EventInterpretInfo.setAvoidExtInfoField(result, this.avoidExtInfo_);
                } else {
                    EventInterpretInfo.setAvoidExtInfoField(result, this.avoidExtInfoBuilder_.build());
                }
                EventInterpretInfo.setBitField0(result, toBitField0_);
                onBuilt();
                return result;
            }

            /**
             * Present nested messages merge, the enum is set and unknown fields merge; the default
             * instance is skipped.
             */
            public Builder mergeFrom(EventInterpretInfo other) {
                if (other == getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommonInfo()) {
                    mergeCommonInfo(other.getCommonInfo());
                }
                if (other.hasInterType()) {
                    // The value passes through the enum, so the number copied is that of the enum
                    // constant getInterType returns.
                    setInterType(other.getInterType());
                }
                if (other.hasTrafficExtInfo()) {
                    mergeTrafficExtInfo(other.getTrafficExtInfo());
                }
                if (other.hasEcoExtInfo()) {
                    mergeEcoExtInfo(other.getEcoExtInfo());
                }
                if (other.hasFusionExtInfo()) {
                    mergeFusionExtInfo(other.getFusionExtInfo());
                }
                if (other.hasAvoidExtInfo()) {
                    mergeAvoidExtInfo(other.getAvoidExtInfo());
                }
                mergeUnknownFields(EventInterpretInfo.getUnknownFieldSet(other));
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // Holds the parsed message, or the partial one from a failed parse, for the merge
                // in finally.
                EventInterpretInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (EventInterpretInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * builderForValue.build() throws if the common part is uninitialized, before any
             * change here.
             */
            public Builder setCommonInfo(InterpretCommonInfo.Builder builderForValue) {
                if (this.commonInfoBuilder_ == null) {
                    this.commonInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.commonInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setTrafficExtInfo(TrafficExtInterpretInfo.Builder builderForValue) {
                if (this.trafficExtInfoBuilder_ == null) {
                    this.trafficExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.trafficExtInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setEcoExtInfo(EcoExtInterpretInfo.Builder builderForValue) {
                if (this.ecoExtInfoBuilder_ == null) {
                    this.ecoExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.ecoExtInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setFusionExtInfo(FusionExtInterpretInfo.Builder builderForValue) {
                if (this.fusionExtInfoBuilder_ == null) {
                    this.fusionExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.fusionExtInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder setAvoidExtInfo(AvoidExtInterpretInfo.Builder builderForValue) {
                if (this.avoidExtInfoBuilder_ == null) {
                    this.avoidExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.avoidExtInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

    }

    }


    /**
     * Read view shared by EventInterpretInfo and its Builder; every nested getter returns a
     * default instance rather than null.
     */
    public interface EventInterpretInfoOrBuilder extends MessageOrBuilder {
        AvoidExtInterpretInfo getAvoidExtInfo();

        AvoidExtInterpretInfoOrBuilder getAvoidExtInfoOrBuilder();

        InterpretCommonInfo getCommonInfo();

        InterpretCommonInfoOrBuilder getCommonInfoOrBuilder();

        EcoExtInterpretInfo getEcoExtInfo();

        EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder();

        FusionExtInterpretInfo getFusionExtInfo();

        FusionExtInterpretInfoOrBuilder getFusionExtInfoOrBuilder();

        Basic.EventInterpretType getInterType();

        TrafficExtInterpretInfo getTrafficExtInfo();

        TrafficExtInterpretInfoOrBuilder getTrafficExtInfoOrBuilder();

        boolean hasAvoidExtInfo();

        boolean hasCommonInfo();

        boolean hasEcoExtInfo();

        boolean hasFusionExtInfo();

        boolean hasInterType();

        boolean hasTrafficExtInfo();
    }
}
