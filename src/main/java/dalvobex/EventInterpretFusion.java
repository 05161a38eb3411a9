package dalvobex;

import com.fenrano.api.AbstractParser;
import com.fenrano.api.CodedInputStream;
import com.fenrano.api.Descriptors;
import com.fenrano.api.ExtensionRegistry;
import com.fenrano.api.ExtensionRegistryLite;
import com.fenrano.api.GeneratedMessageV3;
import com.fenrano.api.LazyStringList;
import com.fenrano.api.Parser;
import com.fenrano.api.ProtoParseException;
import com.fenrano.api.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EventInterpretFusion {
    public static Descriptors.FileDescriptor descriptor;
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
        String[] ss = {"",
                "",
                "",
                "",
                ""};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                EventInterpretFusion.setDescriptor(root);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(ss,
                new Descriptors.FileDescriptor[]{Basic.getDescriptor()}, assigner);
        internal_static_dalvobex_EventInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        String[] ss1 = {"CommonInfo", "InterType", "TrafficExtInfo", "", "FusionExtInfo", "AvoidExtInfo"};
        internal_static_dalvobex_EventInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_EventInterpretInfo_descriptor,
                ss1);
        internal_static_dalvobex_InterpretCommonInfo_descriptor = getDescriptor().getMessageTypes().get(1);
        String[] ss2 = {"RouteId", "EventId", "EventType", "ShowPoint", "BubbleText", "ThumbnailUrl", "VThumbnailUrl",
                "RoutePoint", "TypeStatus"};
        internal_static_dalvobex_InterpretCommonInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_InterpretCommonInfo_descriptor,
                ss2);
        internal_static_dalvobex_TrafficExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(2);
        String[] ss3 = {"", "", "VideoUrl", "ImgUrl", "VImgUrl", "UsefulCount", "UselessCount", "ImgInterval",
                "ImgSource", "InterpretationId", "", ""};
        internal_static_dalvobex_TrafficExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_TrafficExtInterpretInfo_descriptor,
                ss3);
        internal_static_dalvobex_EcoExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(3);
        String[] ss4 = {"ShapeType", "Shape", "ShowLevel", "Weight", "RoadGrade", "AccessType"};
        internal_static_dalvobex_EcoExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_EcoExtInterpretInfo_descriptor,
                ss4);
        internal_static_dalvobex_FusionExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(4);
        String[] ss5 = {"", "", "", "", "", "", ""};
        internal_static_dalvobex_FusionExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_FusionExtInterpretInfo_descriptor,
                ss5);
        internal_static_dalvobex_AvoidExtInterpretInfo_descriptor = getDescriptor().getMessageTypes().get(5);
        String[] ss6 = {"", "", "ImgUrl", "LabelDesc", "VideoUrl", "VImgUrl", "UsefulCount", "UselessCount",
                "ImgInterval", "ImgSource", "InterpretationId", ""};
        internal_static_dalvobex_AvoidExtInterpretInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_dalvobex_AvoidExtInterpretInfo_descriptor,
                ss6);
        Basic.getDescriptor();
    }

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

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code dalvobex.AvoidExtInterpretInfo}
     */
    public static final class AvoidExtInterpretInfo extends GeneratedMessageV3 implements AvoidExtInterpretInfoOrBuilder {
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
        public static final AvoidExtInterpretInfo DEFAULT_INSTANCE = new AvoidExtInterpretInfo();
        @Deprecated
        public static final Parser<AvoidExtInterpretInfo>
                PARSER = new AbstractParser<AvoidExtInterpretInfo>() {
            @Override
            public AvoidExtInterpretInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws ProtoParseException {
                return new AvoidExtInterpretInfo(input, extensionRegistry);
            }
        };
        public int bitField0_;
        public int eta_;
        public int eda_;
        public volatile Object imgUrl_;
        public LazyStringList labelDesc_;
        public volatile Object videoUrl_;
        public volatile Object vImgUrl_;
        public int usefulCount_;
        public int uselessCount_;
        public int imgInterval_;
        public volatile Object imgSource_;
        public long interpretationId_;
        public EcoExtInterpretInfo ecoExtInfo_;
        public byte memoizedIsInitialized = -1;

        // Static field accessors for this message.
        public static int setEta(AvoidExtInterpretInfo info, int value) {
            info.eta_ = value;
            return value;
        }

        public static long setInterpretationId(AvoidExtInterpretInfo info, long value) {
            info.interpretationId_ = value;
            return value;
        }

        public static LazyStringList setLabelDesc(AvoidExtInterpretInfo info, LazyStringList value) {
            info.labelDesc_ = value;
            return value;
        }

        public static Object imgUrlOf(AvoidExtInterpretInfo info) {
            return info.imgUrl_;
        }

        public static AvoidExtInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return EventInterpretFusion.avoidExtInterpretInfoDescriptor();
        }

        public static Object setImgUrl(AvoidExtInterpretInfo info, Object value) {
            info.imgUrl_ = value;
            return value;
        }

        public static EcoExtInterpretInfo setEcoExtInfo(AvoidExtInterpretInfo info, EcoExtInterpretInfo value) {
            info.ecoExtInfo_ = value;
            return value;
        }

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

        public static AvoidExtInterpretInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AvoidExtInterpretInfo parseFrom(ByteBuffer data) throws ProtoParseException {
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

        public static int setBitField0(AvoidExtInterpretInfo info, int value) {
            info.bitField0_ = value;
            return value;
        }

        public static UnknownFieldSet unknownFieldsOf(AvoidExtInterpretInfo info) {
            return info.unknownFields;
        }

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
                result = result && getImgUrl()
                        .equals(other.getImgUrl());
            }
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
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public EcoExtInterpretInfo getEcoExtInfo() {
            return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        }
    }
}
