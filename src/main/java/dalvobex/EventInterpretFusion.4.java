package dalvobex;

import com.fenrano.api.aww;
import com.fenrano.api.awy;
import com.fenrano.api.axq;
import com.fenrano.api.axt;
import com.fenrano.api.ayn;
import com.fenrano.api.ayz;
import com.fenrano.api.azg;
import com.fenrano.api.azs;
import com.fenrano.api.bah;
import com.fenrano.api.bbw;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class EventInterpretFusion {
    public static final class EcoExtInterpretInfo extends com.fenrano.api.ayz
            implements EcoExtInterpretInfoOrBuilder {
        /**
         * Shared empty instance. newBuilder starts from it, and merge methods check against it by
         * identity.
         */
        public static final EcoExtInterpretInfo DEFAULT_INSTANCE = new EcoExtInterpretInfo();
        public static final long serialVersionUID = 0L;
        /**
         * Field numbers identify each field in the protobuf encoding. Changing one makes
         * previously serialized data decode into the wrong field.
         */
        public static final int ACCESS_TYPE_FIELD_NUMBER = 6;
        public static final int ROAD_GRADE_FIELD_NUMBER = 5;
        public static final int SHAPE_FIELD_NUMBER = 2;
        public static final int SHAPE_TYPE_FIELD_NUMBER = 1;
        public static final int SHOW_LEVEL_FIELD_NUMBER = 3;
        public static final int WEIGHT_FIELD_NUMBER = 4;
        @Deprecated
        public static final com.fenrano.api.bah<EcoExtInterpretInfo> PARSER = new awy<EcoExtInterpretInfo>() {
            @Override
            public EcoExtInterpretInfo parsePartialFrom(axq input, ayn extensionRegistry) throws azg {
                return new EcoExtInterpretInfo(input, extensionRegistry);
            }
        };
        /**
         * Absent fields keep a stored value. The has methods, not the value, tell set from unset.
         */
        public int accessType_;
        public int bitField0_;
        public byte memoizedIsInitialized = -1;
        public List<Basic.Shape> shape_;
        public int shapeType_;
        public int showLevel_;
        public List<Integer> roadGrade_;
        public int weight_;

        /**
         * These static helpers write fields directly and never touch bitField0_. A caller filling
         * a message this way must set the presence bits with assignBitField0 itself.
         */
        public static int assignShapeType(EcoExtInterpretInfo info, int value) {
            info.shapeType_ = value;
            return value;
        }

        public static List shapeListOf(EcoExtInterpretInfo info) {
            return info.shape_;
        }

        public static List assignShape(EcoExtInterpretInfo info, List value) {
            info.shape_ = value;
            return value;
        }

        public static boolean fieldBuildersEnabled() {
            return ayz.alwaysUseFieldBuilders;
        }

        public static EcoExtInterpretInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final axt.a getDescriptor() {
            return getEcoExtInterpretInfoDescriptor();
        }

        public static boolean shouldUseFieldBuilders() {
            return ayz.alwaysUseFieldBuilders;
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

        public static bbw unknownFieldsOf(EcoExtInterpretInfo info) {
            return info.unknownFields;
        }

        public static int assignAccessType(EcoExtInterpretInfo info, int value) {
            info.accessType_ = value;
            return value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static int assignBitField0(EcoExtInterpretInfo info, int value) {
            info.bitField0_ = value;
            return value;
        }

        /**
         * Reads one length-prefixed message, so several can be read back to back from the same
         * stream.
         */
        public static EcoExtInterpretInfo parseDelimitedFrom(InputStream input) throws IOException {
            return ayz.parseDelimitedWithIOException(PARSER, input);
        }

        public static EcoExtInterpretInfo parseFrom(ByteBuffer data) throws azg {
            return PARSER.parseFrom(data);
        }

        public static bah<EcoExtInterpretInfo> parser() {
            return PARSER;
        }

        @Override
        public int getAccessType() {
            return accessType_;
        }

        @Override
        public com.fenrano.api.bah<EcoExtInterpretInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
               return true;
            }
            // A message of another type is handed to the superclass comparison instead of
            // returning false here.
            if (!(obj instanceof EcoExtInterpretInfo)) {
              return super.equals(obj);
            }
            EcoExtInterpretInfo other = (EcoExtInterpretInfo) obj;

            // Presence is compared before values, and a value only when both sides have it. Two
            // messages lacking a field are equal whatever that field's stored value is. Repeated
            // lists must match in content and order, and unknown fields must match too.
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
    }

    public interface EcoExtInterpretInfoOrBuilder extends com.fenrano.api.azw {
        int getAccessType();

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

        int getRoadGrade(int index);

        int getRoadGradeCount();

        List<Integer> getRoadGradeList();
    }

    public static final class FusionExtInterpretInfo extends com.fenrano.api.ayz
            implements FusionExtInterpretInfoOrBuilder {
        @Deprecated
        public static final com.fenrano.api.bah<FusionExtInterpretInfo> PARSER = new awy<FusionExtInterpretInfo>() {
            @Override
            public FusionExtInterpretInfo parsePartialFrom(axq input, ayn extensionRegistry) throws azg {
                return new FusionExtInterpretInfo(input, extensionRegistry);
            }
        };
        public int bitField0_;
        public int drvRemainEda_;
        public EcoExtInterpretInfo ecoExtInfo_;
        public int drvRemainEta_;
        public int eda_;
        public int eta_;
        public int imgInterval_;
        public long interpretationId_;

        public static final class Builder extends com.fenrano.api.ayz.a<Builder> implements FusionExtInterpretInfoOrBuilder {
            public int bitField0_;
            public int drvRemainEda_ = 0;
            public int drvRemainEta_;
            public int eda_;
            public int eta_;
            public int imgInterval_;
            public long interpretationId_;
            public EcoExtInterpretInfo ecoExtInfo_;
            public com.fenrano.api.baw<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> ecoExtInfoBuilder_;

            /**
             * ecoExtInfo_ is nulled first because creating the field builder reads it through
             * getEcoExtInfo.
             */
            private Builder() {
                ecoExtInfo_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(com.fenrano.api.ayz.b parent) {
                super(parent);
                ecoExtInfo_ = null;
                maybeForceBuilderInitialization();
            }

            @Override
            public azs.a clone() {
                return clone_2();
            }

            public Builder clearDrvRemainEda() {
                bitField0_ = (bitField0_ & ~4);
                drvRemainEda_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(com.fenrano.api.axt.j oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            private com.fenrano.api.baw<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> getEcoExtInfoFieldBuilder() {
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfoBuilder_ = new com.fenrano.api.baw<EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder>(
                            getEcoExtInfo(),
                            getParentForChildren(),
                            isClean());
                    // Once the nested builder exists it owns the value, so the plain field is
                    // nulled. Getters then read only from the builder, and the two copies can
                    // never disagree.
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

            /**
             * Never returns null. An unset value reads as the shared default instance.
             */
            @Override
            public EcoExtInterpretInfo getEcoExtInfo() {
                if (ecoExtInfoBuilder_ == null) {
                    return ecoExtInfo_ == null
                            ? EcoExtInterpretInfo.getDefaultInstance()
                            : ecoExtInfo_;
                } else {
                    return ecoExtInfoBuilder_.avR();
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
             * The bit masks here run one step behind the fields they follow. Every bit from 1 to
             * 64 is still cleared by the end, so the net result matches clearing each field with
             * its own bit.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfo_ = null;
                } else {
                    ecoExtInfoBuilder_.avU();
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
            public com.fenrano.api.axt.a getDescriptorForType() {
                return getFusionExtInterpretInfoDescriptor();
            }

            public Builder setEcoExtInfo(EcoExtInterpretInfo value) {
                if (ecoExtInfoBuilder_ == null) {
                    // A null value is rejected with a NullPointerException. Presence is expressed
                    // through clearEcoExtInfo, not by setting null.
                    if (value == null) {
                        throw null;
                    }
                    ecoExtInfo_ = value;
                    onChanged();
                } else {
                    ecoExtInfoBuilder_.c(value);
                }
                bitField0_ |= 1;
                return this;
            }

            public Builder setDrvRemainEda(int value) {
                // Presence bits: 1 ecoExtInfo, 2 drvRemainEta, 4 drvRemainEda, 8 imgInterval, 16
                // interpretationId, 32 eta, 64 eda. Every has, set, clear and buildPartial method
                // must use the same bit for a field.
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
            public Builder addRepeatedField(com.fenrano.api.axt.f field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Merges into the held value only when one is present and is not the shared default
             * instance. Otherwise the incoming value replaces it, because merging into the default
             * would just copy the incoming value.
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
                    ecoExtInfoBuilder_.d(value);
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

            @Override
            public FusionExtInterpretInfo.Builder clone_2() {
                return super.clone_2();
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

            /**
             * The presence bit is cleared on both paths, so hasEcoExtInfo is false afterwards even
             * when a nested builder still exists.
             */
            public Builder clearEcoExtInfo() {
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfo_ = null;
                    onChanged();
                } else {
                    ecoExtInfoBuilder_.avU();
                }
                bitField0_ = (bitField0_ & ~1);
                return this;
            }

            @Override
            public FusionExtInterpretInfo.Builder clearField(com.fenrano.api.axt.f field) {
                return (FusionExtInterpretInfo.Builder) super.clearField(field);
            }

            public Builder clearEta() {
                bitField0_ = (bitField0_ & ~32);
                eta_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder setField(com.fenrano.api.axt.f field, Object value) {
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
            public final Builder mergeUnknownFields(com.fenrano.api.bbw unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder setRepeatedField(com.fenrano.api.axt.f field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder clearInterpretationId() {
                bitField0_ = (bitField0_ & ~16);
                interpretationId_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(com.fenrano.api.bbw unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public static final axt.a getDescriptor() {
                return getFusionExtInterpretInfoDescriptor();
            }

            /**
             * When field builders are forced globally, the nested builder is created eagerly. From
             * then on the value lives only in ecoExtInfoBuilder_.
             */
            private void maybeForceBuilderInitialization() {
                if (FusionExtInterpretInfo.shouldUseFieldBuilders()) {
                    getEcoExtInfoFieldBuilder();
                }
            }

            /**
             * Asking for the nested builder sets the presence bit at once, so the field counts as
             * present even if the returned builder is never changed.
             */
            public EcoExtInterpretInfo.Builder getEcoExtInfoBuilder() {
                bitField0_ |= 1;
                onChanged();
                return (EcoExtInterpretInfo.Builder) getEcoExtInfoFieldBuilder().avT();
            }

            /**
             * Returns the live nested builder when one exists, so later edits through it show up
             * here.
             */
            @Override
            public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
                if (ecoExtInfoBuilder_ != null) {
                    return ecoExtInfoBuilder_.avP();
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
            public ayz.g internalGetFieldAccessorTable() {
                return getFusionExtInterpretInfoFieldAccessorTable()
                        .b(FusionExtInterpretInfo.class, Builder.class);
            }

            /**
             * Only the nested message can make this message uninitialized. An absent ecoExtInfo
             * counts as initialized.
             */
            @Override
            public final boolean isInitialized() {
                return !hasEcoExtInfo() || getEcoExtInfo().isInitialized();
            }

            /**
             * Unlike buildPartial, this refuses to return a message whose nested ecoExtInfo is
             * uninitialized.
             */
            @Override
            public FusionExtInterpretInfo build() {
                FusionExtInterpretInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw aww.a.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether or not their bit is set. Presence travels only through
             * toBitField0, so an unset field shows as absent even though its value was copied. For
             * example, with only eta and eda set, the result gets bits 32|64 = 96.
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
                    FusionExtInterpretInfo.assignEcoExtInfo(result, ecoExtInfoBuilder_.avS());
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

            /**
             * A message of the same type takes the field-by-field merge. Any other message goes
             * through the generic descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(azs other) {
                if (other instanceof FusionExtInterpretInfo) {
                    return mergeFrom((FusionExtInterpretInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * The nested builder is built immediately, so its current state is captured now. It
             * throws if that nested message is uninitialized.
             */
            public Builder setEcoExtInfo(EcoExtInterpretInfo.Builder builderForValue) {
                if (ecoExtInfoBuilder_ == null) {
                    ecoExtInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    ecoExtInfoBuilder_.c(builderForValue.build());
                }
                bitField0_ |= 1;
                return this;
            }

            /**
             * Only fields marked present in other overwrite this builder, and ecoExtInfo is merged
             * rather than replaced. Passing the default instance is a no-op, checked by identity.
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
             * A parse failure still merges the partial message taken from the exception, in the
             * finally block, before the error propagates. A caller that catches it is left with
             * every field read up to the failure.
             */
            @Override
            public Builder mergeFrom(axq input, ayn extensionRegistry) throws IOException {
                FusionExtInterpretInfo parsedMessage = null;
                try {
                    parsedMessage = FusionExtInterpretInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (azg e) {
                    parsedMessage = (FusionExtInterpretInfo) e.atu();
                    throw e.atv();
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
     * For each scalar field, a has method tells an explicit zero from an unset field. Getters
     * return 0 either way.
     */
    public interface FusionExtInterpretInfoOrBuilder extends com.fenrano.api.azw {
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
}
