package dalvobex;
import com.fenrano.api.awy;
import com.fenrano.api.axn;
import com.fenrano.api.axq;
import com.fenrano.api.axt;
import com.fenrano.api.ayn;
import com.fenrano.api.ayz;
import com.fenrano.api.azg;
import com.fenrano.api.azj;
import com.fenrano.api.azk;
import com.fenrano.api.azs;
import com.fenrano.api.azw;
import com.fenrano.api.bah;
import com.fenrano.api.ban;
import com.fenrano.api.baw;
import com.fenrano.api.bbw;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class EventInterpretFusion {

    /**
     * This is the read view shared by the message and its builder. Scalars have has methods, while
     * the repeated fields have only counts and indexed getters, which need 0 <= i < count.
     */
    public interface EcoExtInterpretInfoOrBuilder extends azw {

        int getAccessType();

        int getRoadGrade(int i);

        int getRoadGradeCount();

        List<Integer> getRoadGradeList();

        Basic.Shape getShape(int i);

        int getShapeCount();

        List<Basic.Shape> getShapeList();

        Basic.ShapeOrBuilder getShapeOrBuilder(int i);

        List<? extends Basic.ShapeOrBuilder> getShapeOrBuilderList();

        int getShapeType();

        int getShowLevel();

        int getWeight();

        boolean hasAccessType();

        boolean hasShapeType();

        boolean hasShowLevel();

        boolean hasWeight();
    }

    /**
     * Only the scalar, string and route point fields have has methods. Bubble texts and show
     * points are lists whose indexed getters need 0 <= i < count.
     */
    public interface InterpretCommonInfoOrBuilder extends azw {

        String getBubbleText(int i);

        axn getBubbleTextBytes(int i);

        int getBubbleTextCount();

        List<String> getBubbleTextList();

        long getEventId();

        int getEventType();

        long getRouteId();

        Basic.NGRoutePoint getRoutePoint();

        Basic.NGRoutePointOrBuilder getRoutePointOrBuilder();

        Basic.EventPoint getShowPoint(int i);

        int getShowPointCount();

        List<Basic.EventPoint> getShowPointList();

        Basic.EventPointOrBuilder getShowPointOrBuilder(int i);

        List<? extends Basic.EventPointOrBuilder> getShowPointOrBuilderList();

        String getThumbnailUrl();

        axn getThumbnailUrlBytes();

        int getTypeStatus();

        String getVThumbnailUrl();

        axn getVThumbnailUrlBytes();

        boolean hasEventId();

        boolean hasEventType();

        boolean hasRouteId();

        boolean hasRoutePoint();

        boolean hasThumbnailUrl();

        boolean hasTypeStatus();

        boolean hasVThumbnailUrl();
    }

    /**
     * This is the common part of an interpreted event: route and event ids, event type, points to
     * show, bubble texts, two thumbnail URLs, a route point and a type status.
     */
    public static final class InterpretCommonInfo extends ayz implements InterpretCommonInfoOrBuilder {

        @Deprecated
        public static final bah<InterpretCommonInfo> PARSER = new awy<InterpretCommonInfo>() {

            @Override
            public InterpretCommonInfo parsePartialFrom(axq codedinputstream, ayn extensionregistrylite) throws azg {

                return new InterpretCommonInfo(codedinputstream, extensionregistrylite);
            }
        };

        /**
         * Presence bits as packed by buildPartial are 1 routeId, 2 eventId, 4 eventType, 8
         * thumbnailUrl, 0x10 vThumbnailUrl, 0x20 routePoint and 0x40 typeStatus. The repeated
         * fields showPoint and bubbleText have no bit here.
         */
        public int bitField0_;
        public azk bubbleText_;
        public long eventId_;
        public int eventType_;
        public Basic.NGRoutePoint routePoint_;
        public long routeId_;
        public List<Basic.EventPoint> showPoint_;
        public volatile Object thumbnailUrl_;
        public int typeStatus_;
        public volatile Object vThumbnailUrl_;

        public static final class Builder extends ayz.a<Builder> implements InterpretCommonInfoOrBuilder {

            /**
             * Builder bits differ from the message's: 1 routeId, 2 eventId, 4 eventType, 8
             * showPoint_ is this builder's own list, 0x10 bubbleText_ is this builder's own list,
             * 0x20 thumbnailUrl, 0x40 vThumbnailUrl, 0x80 routePoint and 0x100 typeStatus.
             */
            public int bitField0_;
            public azk bubbleText_ = azj.cCO;
            public long eventId_;
            public int eventType_;
            public baw<Basic.NGRoutePoint, Basic.NGRoutePoint.Builder, Basic.NGRoutePointOrBuilder> routePointBuilder_;
            public Basic.NGRoutePoint routePoint_ = null;
            public long routeId_;
            /**
             * Collections.emptyList() cannot be added to, so every path that adds calls
             * ensureShowPointIsMutable first.
             */
            public List<Basic.EventPoint> showPoint_ = Collections.emptyList();
            public ban<Basic.EventPoint, Basic.EventPoint.Builder, Basic.EventPointOrBuilder> showPointBuilder_;
            public Object thumbnailUrl_ = "";
            public int typeStatus_;
            public Object vThumbnailUrl_ = "";

            public Builder addShowPoint(Basic.EventPoint.Builder eventpointbuilder) {
                if (showPointBuilder_ == null) {
                    ensureShowPointIsMutable();
                    showPoint_.add(eventpointbuilder.build());
                    onChanged();
                } else {
                    showPointBuilder_.a(eventpointbuilder.build());
                }
                return this;
            }

            public Builder addShowPoint(int i, Basic.EventPoint.Builder eventpointbuilder) {
                if (showPointBuilder_ == null) {
                    ensureShowPointIsMutable();
                    // The index follows List.add, so it must be from 0 to size inclusive;
                    // otherwise IndexOutOfBoundsException is thrown.
                    showPoint_.add(i, eventpointbuilder.build());
                    onChanged();
                } else {
                    showPointBuilder_.b(i, eventpointbuilder.build());
                }
                return this;
            }

            public Builder addShowPoint(int i, Basic.EventPoint eventpoint) {
                if (showPointBuilder_ == null) {
                    // Null is rejected only on the list path. With a field builder, the point is
                    // passed on without this check.
                    if (eventpoint == null) {
                        throw new NullPointerException();
                    }
                    ensureShowPointIsMutable();
                    showPoint_.add(i, eventpoint);
                    onChanged();
                } else {
                    showPointBuilder_.b(i, eventpoint);
                }
                return this;
            }

            @Override
            public Builder mergeFrom(azs message) {
                // A message of this exact type takes the typed merge below, and any other goes to
                // the superclass merge.
                if (message instanceof InterpretCommonInfo) {
                    return mergeFrom((InterpretCommonInfo) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(InterpretCommonInfo interpretcommoninfo) {
                // The default instance holds nothing to merge, and returning early also skips
                // onChanged.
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
                // Scalars above overwrite only when set in the source, but repeated fields are
                // appended, so merging the same message twice duplicates its points and texts.
                if (showPointBuilder_ == null) {
                    if (!InterpretCommonInfo.getShowPointField(interpretcommoninfo).isEmpty()) {
                        if (showPoint_.isEmpty()) {
                            showPoint_ = InterpretCommonInfo.getShowPointField(interpretcommoninfo);
                            // This adopts the other message's list instead of copying it. Clearing
                            // bit 8 marks it as not this builder's own, and every in-place change
                            // calls ensureShowPointIsMutable first.
                            bitField0_ = bitField0_ & -9;
                        } else {
                            ensureShowPointIsMutable();
                            showPoint_.addAll(InterpretCommonInfo.getShowPointField(interpretcommoninfo));
                        }
                        onChanged();
                    }
                } else
                    if (!InterpretCommonInfo.getShowPointField(interpretcommoninfo).isEmpty()) {
                        if (showPointBuilder_.isEmpty()) {
                            // An empty field builder is dropped so the other message's list can be
                            // adopted as it is. A new one is created only when usesFieldBuilders()
                            // is true.
                            showPointBuilder_.dispose();
                            showPointBuilder_ = null;
                            showPoint_ = InterpretCommonInfo.getShowPointField(interpretcommoninfo);
                            bitField0_ = bitField0_ & -9;
                            showPointBuilder_ = InterpretCommonInfo.usesFieldBuilders() ? getShowPointFieldBuilder() : null;
                        } else {
                            showPointBuilder_.ab(InterpretCommonInfo.getShowPointField(interpretcommoninfo));
                        }
                    }
                if (!InterpretCommonInfo.getBubbleTextField(interpretcommoninfo).isEmpty()) {
                    if (bubbleText_.isEmpty()) {
                        bubbleText_ = InterpretCommonInfo.getBubbleTextField(interpretcommoninfo);
                        bitField0_ = bitField0_ & -17;
                    } else {
                        ensureBubbleTextIsMutable();
                        bubbleText_.addAll(InterpretCommonInfo.getBubbleTextField(interpretcommoninfo));
                    }
                    onChanged();
                }
                if (interpretcommoninfo.hasThumbnailUrl()) {
                    bitField0_ = bitField0_ | 0x20;
                    // The source's stored value is copied as it is, which is why the builder keeps
                    // these fields as Object.
                    thumbnailUrl_ = InterpretCommonInfo.getThumbnailUrlField(interpretcommoninfo);
                    onChanged();
                }
                if (interpretcommoninfo.hasVThumbnailUrl()) {
                    bitField0_ = bitField0_ | 0x40;
                    vThumbnailUrl_ = InterpretCommonInfo.getVThumbnailUrlField(interpretcommoninfo);
                    onChanged();
                }
                if (interpretcommoninfo.hasRoutePoint()) {
                    // The route point is merged into any existing one, not replaced, unlike the
                    // two URLs above.
                    mergeRoutePoint(interpretcommoninfo.getRoutePoint());
                }
                if (interpretcommoninfo.hasTypeStatus()) {
                    setTypeStatus(interpretcommoninfo.getTypeStatus());
                }
                // Unknown fields from the source are kept, so data from fields this class does not
                // know survives a merge.
                mergeUnknownFields(InterpretCommonInfo.getUnknownFieldSet(interpretcommoninfo));

                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(axq codedinputstream, ayn extensionregistrylite) throws IOException {
                InterpretCommonInfo interpretcommoninfo = null;
                try {
                    interpretcommoninfo = PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
                } catch (azg invalidprotocolbufferexception) {
                    interpretcommoninfo = (InterpretCommonInfo)invalidprotocolbufferexception.atu();
                    throw invalidprotocolbufferexception.atv();
                } finally {
                    // This runs on failure too. Whatever was recovered from the exception is
                    // merged before the exception propagates, so a call that throws can still
                    // leave fields from the input in this builder.
                    if (interpretcommoninfo != null) {
                        mergeFrom(interpretcommoninfo);
                    }
                }
                return this;
            }

            public Builder setRoutePoint(Basic.NGRoutePoint.Builder ngroutepointbuilder) {
                if (routePointBuilder_ == null) {
                    routePoint_ = ngroutepointbuilder.build();
                    onChanged();
                } else {
                    routePointBuilder_.c(ngroutepointbuilder.build());
                }
                // The presence bit is set on both paths, so buildPartial reports the route point
                // as present whether it lives in routePoint_ or in the field builder.
                bitField0_ = bitField0_ | 0x80;
                return this;
            }

            public Builder setShowPoint(int i, Basic.EventPoint.Builder eventpointbuilder) {
                if (showPointBuilder_ == null) {
                    ensureShowPointIsMutable();
                    // The index follows List.set, so it must satisfy 0 <= i < size.
                    showPoint_.set(i, eventpointbuilder.build());
                    onChanged();
                } else {
                    showPointBuilder_.a(i, eventpointbuilder.build());
                }
                return this;
            }

            @Override
            public InterpretCommonInfo buildPartial() {
                InterpretCommonInfo interpretcommoninfo = new InterpretCommonInfo(this);
                int i = bitField0_;
                // The builder's presence bits are packed into the message's own bit layout,
                // which has no bits for the repeated fields.
                int flag = 0;
                if ((i & 1) == 1)
                    flag = 1;
                InterpretCommonInfo.setRouteIdField(interpretcommoninfo, routeId_);
                if ((i & 2) == 2)
                    flag |= 2;
                InterpretCommonInfo.setEventIdField(interpretcommoninfo, eventId_);
                if ((i & 4) == 4)
                    flag |= 4;
                InterpretCommonInfo.setEventTypeField(interpretcommoninfo, eventType_);
                if (showPointBuilder_ == null) {
                    if ((bitField0_ & 8) == 8) {
                        // Once handed to the message, the list is frozen and bit 8 is cleared, so
                        // a later add on this builder must copy it first instead of changing the
                        // built message.
                        showPoint_ = Collections.unmodifiableList(showPoint_);
                        bitField0_ = bitField0_ & -9;
                    }
                    InterpretCommonInfo.setShowPointField(interpretcommoninfo, showPoint_);
                } else {
                    InterpretCommonInfo.setShowPointField(interpretcommoninfo, showPointBuilder_.build());
                }
                if ((bitField0_ & 0x10) == 16) {
                    // This is the same hand-off for bubbleText_. Bit 0x10 is cleared so later
                    // edits on this builder do not reach the built message's list.
                    bubbleText_ = bubbleText_.atN();
                    bitField0_ = bitField0_ & -17;
                }
                InterpretCommonInfo.setBubbleTextField(interpretcommoninfo, bubbleText_);
                // Builder bit 0x20 becomes message bit 8 because builder bits 8 and 0x10 track
                // list ownership and are not copied. For example, a builder with routeId and
                // thumbnailUrl set (0x21) yields message bits 0x09.
                if ((i & 0x20) == 32)
                    flag |= 8;
                InterpretCommonInfo.setThumbnailUrlField(interpretcommoninfo, thumbnailUrl_);
                if ((i & 0x40) == 64)
                    flag |= 0x10;
                InterpretCommonInfo.setVThumbnailUrlField(interpretcommoninfo, vThumbnailUrl_);
                if ((i & 0x80) == 128)
                    flag |= 0x20;
                if (routePointBuilder_ == null) {
                    InterpretCommonInfo.setRoutePointField(interpretcommoninfo, routePoint_);
                } else {
                    InterpretCommonInfo.setRoutePointField(interpretcommoninfo, routePointBuilder_.avS());
                }
                if ((i & 0x100) == 256)
                    flag |= 0x40;
                InterpretCommonInfo.setTypeStatusField(interpretcommoninfo, typeStatus_);
                InterpretCommonInfo.setBitField0(interpretcommoninfo, flag);
                onBuilt();
                return interpretcommoninfo;
            }

            @Override
            public Builder clear() {
                super.clear();
                routeId_ = 0L;
                // Each negative mask clears one bit: -2 is ~1, -9 is ~8 and -257 is ~0x100. Value
                // and bit are reset together, so no field reads as set with a stale value.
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
                bubbleText_ = azj.cCO;
                bitField0_ = bitField0_ & -17;
                thumbnailUrl_ = "";
                bitField0_ = bitField0_ & -33;
                vThumbnailUrl_ = "";
                bitField0_ = bitField0_ & -65;
                if (routePointBuilder_ == null) {
                    routePoint_ = null;
                } else {
                    routePointBuilder_.avU();
                }
                // This is cleared on both paths, matching setRoutePoint, which sets it on both.
                bitField0_ = bitField0_ & -129;
                typeStatus_ = 0;
                bitField0_ = bitField0_ & -257;
                return this;
            }

            @Override
            public azs.a clone() {
                return clone_2();
            }

            @Override
            public Builder clone_2() {
                return super.clone_2();
            }

            @Override
            public InterpretCommonInfo getDefaultInstanceForType() {
                return InterpretCommonInfo.getDefaultInstance();
            }

            @Override
            public final Builder mergeUnknownFields(bbw unknownfieldset) {
                return (super.mergeUnknownFields(unknownfieldset));
            }

            @Override
            public final Builder setUnknownFields(bbw unknownfieldset) {
                return (super.setUnknownFields(unknownfieldset));
            }

            @Override
            public Builder setField(axt.f fielddescriptor, Object obj) {
                return (super.setField(fielddescriptor, obj));
            }

            @Override
            public Builder setRepeatedField(axt.f fielddescriptor, int i, Object obj) {
                return (super.setRepeatedField(fielddescriptor, i, obj));
            }

            @Override
            public Builder clearOneof(axt.j oneofdescriptor) {
                return (super.clearOneof(oneofdescriptor));
            }

            @Override
            public Builder clearField(axt.f fielddescriptor) {
                return (super.clearField(fielddescriptor));
            }

            public Basic.EventPoint.Builder addShowPointBuilder(int i) {
                return (Basic.EventPoint.Builder)getShowPointFieldBuilder().c(i, Basic.EventPoint.getDefaultInstance());
            }

            private Builder(ayz.b builderparent) {
                super(builderparent);
                maybeForceBuilderInitialization();
            }
        }
    }

    /**
     * This message holds a common part (field 1), an inter type (field 2) and four optional
     * extension parts for traffic, eco, fusion and avoid (fields 3 to 6).
     */
    public static final class EventInterpretInfo extends ayz implements EventInterpretInfoOrBuilder {
        /**
         * These are wire field numbers, and changing one breaks reading of data already written.
         */
        public static final int AVOID_EXT_INFO_FIELD_NUMBER = 6;
        public static final int COMMONINFO_FIELD_NUMBER = 1;
        public static final long serialVersionUID = 0;
        public static final int ECO_EXT_INFO_FIELD_NUMBER = 4;
        public static final int FUSION_EXT_INFO_FIELD_NUMBER = 5;
        public static final int INTER_TYPE_FIELD_NUMBER = 2;
        public static final int TRAFFIC_EXT_INFO_FIELD_NUMBER = 3;

        public static final EventInterpretInfo DEFAULT_INSTANCE = new EventInterpretInfo();

        /**
         * This is deprecated in favor of parser(), which returns this same object.
         */
        @Deprecated
        public static final bah<EventInterpretInfo> PARSER = new awy<EventInterpretInfo>() {

            @Override
            public EventInterpretInfo parsePartialFrom(axq codedinputstream, ayn extensionregistrylite) throws azg {

                return new EventInterpretInfo(codedinputstream, extensionregistrylite);
            }
        };

        public byte memoizedIsInitialized = -1;
        public int interType_;
        public AvoidExtInterpretInfo avoidExtInfo_;
        public int bitField0_;
        public FusionExtInterpretInfo fusionExtInfo_;
        public EcoExtInterpretInfo ecoExtInfo_;
        public TrafficExtInterpretInfo trafficExtInfo_;
        public InterpretCommonInfo commonInfo_;

        /**
         * These static setters write one field directly and return the value written. They change
         * no presence bit; setBitField0 sets those separately.
         */
        public static int setInterTypeField(EventInterpretInfo info, int interType) {
            info.interType_ = interType;
            return interType;
        }

        public static bbw getUnknownFieldSet(EventInterpretInfo info) {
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
            return ayz.alwaysUseFieldBuilders;
        }

        /**
         * An unset part reads as its default instance, never null, so getters can be chained
         * without checks. Use the has method to tell an unset part from an empty one.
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

        /**
         * The same rule applies here: unset returns the default instance, never null.
         */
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

        public static EventInterpretInfo parseFrom(ByteBuffer bytebuffer) throws azg {
            return PARSER.parseFrom(bytebuffer);
        }

        public static EventInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final axt.a getDescriptor() {
            return EventInterpretFusion.getEventInterpretInfoDescriptor();
        }

        public static bah<EventInterpretInfo> parser() {
            return PARSER;
        }

        /**
         * This reads one length-prefixed message, so several messages can follow each other in one
         * stream.
         */
        public static EventInterpretInfo parseDelimitedFrom(InputStream inputstream) throws IOException {
            return ayz.parseDelimitedWithIOException(PARSER, inputstream);
        }

        /**
         * Every builder starts from DEFAULT_INSTANCE, so all fields begin unset.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EventInterpretInfo)) {
                // Objects of other types fall back to the superclass comparison rather than
                // returning false directly.
                return super.equals(obj);
            }
            EventInterpretInfo eventinterpretinfo = (EventInterpretInfo)obj;
            // Presence is compared before value, so an unset part and a part set to its default
            // instance are not equal.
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
            // Unknown fields count too, so two messages that differ only in unrecognized data are
            // unequal.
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

    }
}
