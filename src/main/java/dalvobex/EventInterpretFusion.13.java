package dalvobex;

import com.fenrano.api.awy;
import com.fenrano.api.axn;
import com.fenrano.api.axq;
import com.fenrano.api.axt;
import com.fenrano.api.ayn;
import com.fenrano.api.ayz;
import com.fenrano.api.azg;
import com.fenrano.api.azs;
import com.fenrano.api.azw;
import com.fenrano.api.bah;
import com.fenrano.api.baw;
import com.fenrano.api.bbw;

import java.io.IOException;
import java.util.List;

/**
 * Holder for the event interpretation message types and their read accessors; the messages are
 * immutable and are built through their nested Builder classes.
 */
public final class EventInterpretFusion {

    /**
     * Read view shared by EventInterpretInfo and its Builder. Each hasX reports whether the field
     * was set, which getX alone cannot show when the value equals its default.
     */
    public interface EventInterpretInfoOrBuilder extends azw {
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

    public interface FusionExtInterpretInfoOrBuilder extends azw {
        int getDrvRemainEda();

        int getDrvRemainEta();

        EcoExtInterpretInfo getEcoExtInfo();

        EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder();

        int getEda();

        int getEta();

        int getImgInterval();

        long getInterpretationId();

        boolean hasDrvRemainEda();

        boolean hasDrvRemainEta();

        boolean hasEcoExtInfo();

        boolean hasEda();

        boolean hasEta();

        boolean hasImgInterval();

        boolean hasInterpretationId();
    }

    public interface EcoExtInterpretInfoOrBuilder extends azw {
        int getAccessType();

        int getRoadGrade(int index);

        int getRoadGradeCount();

        List<Integer> getRoadGradeList();

        Basic.Shape getShape(int index);

        int getShapeCount();

        List<Basic.Shape> getShapeList();

        Basic.ShapeOrBuilder getShapeOrBuilder(int index);

        List<? extends Basic.ShapeOrBuilder> getShapeOrBuilderList();

        int getShapeType();

        int getShowLevel();

        int getWeight();

        boolean hasAccessType();

        boolean hasShapeType();

        boolean hasShowLevel();

        boolean hasWeight();
    }

    public interface TrafficExtInterpretInfoOrBuilder extends azw {
        int getDrvRemainEda();

        int getDrvRemainEta();

        int getEda();

        int getEta();

        int getImgInterval();

        String getImgSource();

        axn getImgSourceBytes();

        String getImgUrl();

        axn getImgUrlBytes();

        long getInterpretationId();

        int getUsefulCount();

        int getUselessCount();

        String getVImgUrl();

        axn getVImgUrlBytes();

        String getVideoUrl();

        axn getVideoUrlBytes();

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

    public static final class EventInterpretInfo extends ayz implements EventInterpretInfoOrBuilder {
        @Deprecated
        public static final bah<EventInterpretInfo> PARSER = new awy<EventInterpretInfo>() {
            @Override
            public EventInterpretInfo parsePartialFrom(axq input, ayn extensionRegistry) throws azg {
                return new EventInterpretInfo(input, extensionRegistry);
            }
        };
        /**
         * Presence bits, one per field: 1 commonInfo, 2 interType, 4 trafficExtInfo, 8 ecoExtInfo,
         * 16 fusionExtInfo, 32 avoidExtInfo.
         */
        public int bitField0_;
        public InterpretCommonInfo commonInfo_;
        public int interType_;
        public TrafficExtInterpretInfo trafficExtInfo_;
        public EcoExtInterpretInfo ecoExtInfo_;
        public FusionExtInterpretInfo fusionExtInfo_;
        public AvoidExtInterpretInfo avoidExtInfo_;

        public static final class Builder extends ayz.a<Builder> implements EventInterpretInfoOrBuilder {
            /**
             * Same bit layout as the message's bitField0_; buildPartial copies these bits across
             * unchanged.
             */
            public int bitField0_;
            public InterpretCommonInfo commonInfo_ = null;
            public baw<InterpretCommonInfo, InterpretCommonInfo.Builder, InterpretCommonInfoOrBuilder> commonInfoBuilder_;
            public int interType_ = 0;
            public TrafficExtInterpretInfo trafficExtInfo_ = null;
            public baw<TrafficExtInterpretInfo, TrafficExtInterpretInfo.Builder, TrafficExtInterpretInfoOrBuilder> trafficExtInfoBuilder_;
            public EcoExtInterpretInfo ecoExtInfo_ = null;
            public baw<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> ecoExtInfoBuilder_;
            public FusionExtInterpretInfo fusionExtInfo_ = null;
            public baw<FusionExtInterpretInfo, FusionExtInterpretInfo.Builder, FusionExtInterpretInfoOrBuilder> fusionExtInfoBuilder_;
            public AvoidExtInterpretInfo avoidExtInfo_ = null;
            public baw<AvoidExtInterpretInfo, AvoidExtInterpretInfo.Builder, AvoidExtInterpretInfoOrBuilder> avoidExtInfoBuilder_;

            private Builder(ayz.b parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public final Builder mergeUnknownFields(bbw unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder setUnknownFields(bbw unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder clearOneof(axt.j oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(axt.f field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder setField(axt.f field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(axt.f field) {
                return super.clearField(field);
            }

            /**
             * Each field is reset and then its presence bit is dropped. The negative masks are the
             * complements of the bits, so -2 clears 1, -3 clears 2, and so on up to -33 clearing
             * 32. When a nested builder exists, the field is reset through it and the message
             * field is left as is.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (this.commonInfoBuilder_ == null) {
                    this.commonInfo_ = null;
                } else {
                    this.commonInfoBuilder_.avU();
                }
                // A reset field must also lose its bit, or hasCommonInfo would still report true
                // after clear.
                this.bitField0_ &= -2;
                this.interType_ = 0;
                this.bitField0_ &= -3;
                if (this.trafficExtInfoBuilder_ == null) {
                    this.trafficExtInfo_ = null;
                } else {
                    this.trafficExtInfoBuilder_.avU();
                }
                this.bitField0_ &= -5;
                if (this.ecoExtInfoBuilder_ == null) {
                    this.ecoExtInfo_ = null;
                } else {
                    this.ecoExtInfoBuilder_.avU();
                }
                this.bitField0_ &= -9;
                if (this.fusionExtInfoBuilder_ == null) {
                    this.fusionExtInfo_ = null;
                } else {
                    this.fusionExtInfoBuilder_.avU();
                }
                this.bitField0_ &= -17;
                if (this.avoidExtInfoBuilder_ == null) {
                    this.avoidExtInfo_ = null;
                } else {
                    this.avoidExtInfoBuilder_.avU();
                }
                this.bitField0_ &= -33;
                return this;
            }

            @Override
            public Builder mergeFrom(azs other) {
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
             * Every field value is copied whether or not its bit is set; only the copied bits
             * decide what the result reports as present. For builder bits 0b000101, the result
             * gets bitField0_ 5, so only commonInfo and trafficExtInfo read as present, even if
             * other fields hold values. The nested builder's value takes priority over the stored
             * message whenever that builder exists.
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
                    EventInterpretInfo.assignCommonInfo(result, this.commonInfo_);
                } else {
                    EventInterpretInfo.assignCommonInfo(result, this.commonInfoBuilder_.avS());
                }
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                EventInterpretInfo.assignInterType(result, this.interType_);
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                if (this.trafficExtInfoBuilder_ == null) {
                    EventInterpretInfo.assignTrafficExtInfo(result, this.trafficExtInfo_);
                } else {
                    EventInterpretInfo.assignTrafficExtInfo(result, this.trafficExtInfoBuilder_.avS());
                }
                if ((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 8;
                }
                if (this.ecoExtInfoBuilder_ == null) {
                    EventInterpretInfo.assignEcoExtInfo(result, this.ecoExtInfo_);
                } else {
                    EventInterpretInfo.assignEcoExtInfo(result, this.ecoExtInfoBuilder_.avS());
                }
                if ((fromBitField0_ & 16) == 16) {
                    toBitField0_ |= 16;
                }
                if (this.fusionExtInfoBuilder_ == null) {
                    EventInterpretInfo.assignFusionExtInfo(result, this.fusionExtInfo_);
                } else {
                    EventInterpretInfo.assignFusionExtInfo(result, this.fusionExtInfoBuilder_.avS());
                }
                if ((fromBitField0_ & 32) == 32) {
                    toBitField0_ |= 32;
                }
                if (this.avoidExtInfoBuilder_ == null) {
                    EventInterpretInfo.assignAvoidExtInfo(result, this.avoidExtInfo_);
                } else {
                    EventInterpretInfo.assignAvoidExtInfo(result, this.avoidExtInfoBuilder_.avS());
                }
                // The bits are assigned after all fields, so they reflect exactly the bits checked
                // above.
                EventInterpretInfo.assignBitField(result, toBitField0_);
                onBuilt();
                return result;
            }

            /**
             * Merging the shared default instance changes nothing and skips onChanged. Only fields
             * set on other are applied. Message fields are merged into the current value, while
             * interType is overwritten. Unknown fields from other are kept as well.
             */
            public Builder mergeFrom(EventInterpretInfo other) {
                if (other == getDefaultInstance()) {
                    return this;
                }
                if (other.hasCommonInfo()) {
                    mergeCommonInfo(other.getCommonInfo());
                }
                if (other.hasInterType()) {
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
                mergeUnknownFields(EventInterpretInfo.unknownFieldsOf(other));
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(axq input, ayn extensionRegistry) throws IOException {
                EventInterpretInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (azg e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (EventInterpretInfo) e.atu();
                    throw e.atv();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The argument is built at once, so later edits to builderForValue do not reach this
             * message. Without a nested builder the value is stored here and onChanged is called
             * directly. Either way the field is marked present with bit 1.
             */
            public Builder setCommonInfo(InterpretCommonInfo.Builder builderForValue) {
                if (this.commonInfoBuilder_ == null) {
                    this.commonInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.commonInfoBuilder_.c(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Same pattern as setCommonInfo; marks trafficExtInfo present with bit 4.
             */
            public Builder setTrafficExtInfo(TrafficExtInterpretInfo.Builder builderForValue) {
                if (this.trafficExtInfoBuilder_ == null) {
                    this.trafficExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.trafficExtInfoBuilder_.c(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Same pattern as setCommonInfo; marks ecoExtInfo present with bit 8.
             */
            public Builder setEcoExtInfo(EcoExtInterpretInfo.Builder builderForValue) {
                if (this.ecoExtInfoBuilder_ == null) {
                    this.ecoExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.ecoExtInfoBuilder_.c(builderForValue.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Same pattern as setCommonInfo; marks fusionExtInfo present with bit 16.
             */
            public Builder setFusionExtInfo(FusionExtInterpretInfo.Builder builderForValue) {
                if (this.fusionExtInfoBuilder_ == null) {
                    this.fusionExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.fusionExtInfoBuilder_.c(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same pattern as setCommonInfo; marks avoidExtInfo present with bit 32.
             */
            public Builder setAvoidExtInfo(AvoidExtInterpretInfo.Builder builderForValue) {
                if (this.avoidExtInfoBuilder_ == null) {
                    this.avoidExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.avoidExtInfoBuilder_.c(builderForValue.build());
                }
                this.bitField0_ |= 32;
                return this;
            }
        }
    }
}
