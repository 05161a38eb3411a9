package dalvobex;

import com.fenrano.api.AbstractMessage;
import com.fenrano.api.ByteString;
import com.fenrano.api.Descriptors;
import com.fenrano.api.GeneratedMessageV3;
import com.fenrano.api.MessageOrBuilder;
import com.fenrano.api.SingleFieldBuilderV3;
import java.util.List;

/**
 * Holder for the event interpretation message types and their builders. Every optional field pairs
 * a hasX presence check with a getX value read.
 */
public final class EventInterpretFusion {
  /**
   * Fusion interpretation details: an id, eta/eda values, driver-remaining eta/eda, an image
   * interval and an optional nested eco part.
   */
  public interface FusionExtInterpretInfoOrBuilder extends
      MessageOrBuilder {

    boolean hasInterpretationId();
    long getInterpretationId();

    boolean hasEta();
    int getEta();

    boolean hasEda();
    int getEda();

    boolean hasDrvRemainEta();
    int getDrvRemainEta();

    boolean hasDrvRemainEda();
    int getDrvRemainEda();

    boolean hasImgInterval();
    int getImgInterval();

    boolean hasEcoExtInfo();
    EcoExtInterpretInfo getEcoExtInfo();
    EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder();
  }

  /**
   * roadGrade and shape are repeated fields: index reads must stay below the matching count, and
   * the list forms cover all entries.
   */
  public interface EcoExtInterpretInfoOrBuilder extends
      MessageOrBuilder {

    boolean hasShapeType();
    int getShapeType();

    boolean hasShowLevel();
    int getShowLevel();

    boolean hasAccessType();
    int getAccessType();

    List<Integer> getRoadGradeList();
    int getRoadGradeCount();
    int getRoadGrade(int index);

    boolean hasWeight();
    int getWeight();

    List<Basic.Shape> 
        getShapeList();
    Basic.Shape getShape(int index);
    int getShapeCount();
    List<? extends Basic.ShapeOrBuilder> 
        getShapeOrBuilderList();
    Basic.ShapeOrBuilder getShapeOrBuilder(
        int index);
  }

  /**
   * Each text field is exposed both as a String and as its raw ByteString, and both read the same
   * field.
   */
  public interface TrafficExtInterpretInfoOrBuilder extends
      MessageOrBuilder {

    boolean hasInterpretationId();
    long getInterpretationId();

    boolean hasImgUrl();
    String getImgUrl();
    ByteString getImgUrlBytes();

    boolean hasVImgUrl();
    String getVImgUrl();
    ByteString getVImgUrlBytes();

    boolean hasVideoUrl();
    String getVideoUrl();
    ByteString getVideoUrlBytes();

    boolean hasImgSource();
    String getImgSource();
    ByteString getImgSourceBytes();

    boolean hasUsefulCount();
    int getUsefulCount();

    boolean hasUselessCount();
    int getUselessCount();

    boolean hasEta();
    int getEta();

    boolean hasEda();
    int getEda();

    boolean hasDrvRemainEta();
    int getDrvRemainEta();

    boolean hasDrvRemainEda();
    int getDrvRemainEda();

    boolean hasImgInterval();
    int getImgInterval();
  }

  public  static final class EventInterpretInfo extends
      GeneratedMessageV3 implements
      EventInterpretInfoOrBuilder {

    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        EventInterpretInfoOrBuilder {
      /**
       * Binds reflective field access to this message and builder pair; other classes passed here
       * would not match the descriptor.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return EventInterpretFusion.getEventInterpretInfoFieldAccessorTable()
            .ensureFieldAccessorsInitialized(EventInterpretInfo.class, Builder.class);
      }

      /**
       * Private so builders are created only through the message class.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EventInterpretFusion.getEventInterpretInfoDescriptor();
      }

      /**
       * Builds without validation first, then rejects a result missing required fields, so a
       * failed build leaves this builder's state untouched.
       */
      @Override
      public EventInterpretInfo build() {
        EventInterpretInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Only delegates to the base behaviour; kept so the override returns this Builder type for
       * chaining.
       */
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * commonInfo and interType are required, and commonInfo must itself be complete. The eco,
       * fusion and avoid parts are checked only when their bits are set. trafficExtInfo is not
       * examined here at all.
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
       * While commonInfoBuilder_ is non-null it holds the current value, and commonInfo_ is not
       * consulted by the getters.
       */
      public InterpretCommonInfo commonInfo_;
      public SingleFieldBuilderV3<
          InterpretCommonInfo, InterpretCommonInfo.Builder, InterpretCommonInfoOrBuilder> commonInfoBuilder_;
      @Override
      public boolean hasCommonInfo() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * The presence bit and the stored value are separate. When nothing was stored, this returns
       * the default instance, never null, so callers must use hasCommonInfo to tell unset from
       * empty.
       */
      @Override
      public InterpretCommonInfo getCommonInfo() {
        if (commonInfoBuilder_ == null) {
          return commonInfo_ == null ? InterpretCommonInfo.getDefaultInstance() : commonInfo_;
        } else {
          return commonInfoBuilder_.getMessage();
        }
      }
      /**
       * The null check applies only while no field builder exists. In both branches the presence
       * bit is set last, after the value is stored.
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
       * Merges field by field only when a non-default value is already present. Otherwise the
       * argument simply replaces the stored value, so merging into an unset field behaves like a
       * set. Once a field builder exists, the merge goes to it instead.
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
       * Sets the presence bit before handing out the nested builder, so the field counts as
       * present even if the caller never changes it. From then on, reads go through the field
       * builder rather than commonInfo_.
       */
      public InterpretCommonInfo.Builder getCommonInfoBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getCommonInfoFieldBuilder().getBuilder();
      }
      /**
       * Returns the live builder view when one exists, otherwise the stored or default message, so
       * the result is never null.
       */
      @Override
      public InterpretCommonInfoOrBuilder getCommonInfoOrBuilder() {
        return commonInfoBuilder_ != null ? commonInfoBuilder_.getMessageOrBuilder()
            : commonInfo_ == null ? InterpretCommonInfo.getDefaultInstance() : commonInfo_;
      }

      /**
       * Holds the enum's number; 0 until setInterType is called, with bit 0x02 marking whether it
       * was set.
       */
      public int interType_ = 0;
      @Override
      public boolean hasInterType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * valueOf gives null for a stored number with no matching constant. That case reads as
       * UnknownEventType, so this getter never returns null.
       */
      @Override
      public Basic.EventInterpretType getInterType() {
        Basic.EventInterpretType result = Basic.EventInterpretType.valueOf(interType_);
        return result == null ? Basic.EventInterpretType.UnknownEventType : result;
      }
      /**
       * Null is rejected before the bit is touched, so a failed call leaves presence unchanged.
       * Only the enum's number is kept, not the constant.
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
      /**
       * Same rules as setCommonInfo, using presence bit 0x04.
       */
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
       * Same merge rule as mergeCommonInfo: a field merge happens only over an existing
       * non-default value.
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
      /**
       * Marks trafficExtInfo present even if the returned builder is never modified.
       */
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
      /**
       * Same rules as setCommonInfo, using presence bit 0x08.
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
        bitField0_ |= 0x00000008;
        return this;
      }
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
      /**
       * Marks ecoExtInfo present, so isInitialized will then check the nested message.
       */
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
      /**
       * Marks fusionExtInfo present, so isInitialized will then check the nested message.
       */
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
      /**
       * Same rules as setCommonInfo, using presence bit 0x20.
       */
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
      /**
       * Marks avoidExtInfo present, so isInitialized will then check the nested message.
       */
      public AvoidExtInterpretInfo.Builder getAvoidExtInfoBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getAvoidExtInfoFieldBuilder().getBuilder();
      }
      /**
       * Never null: falls back to the default instance when neither a builder nor a value exists.
       */
      @Override
      public AvoidExtInterpretInfoOrBuilder getAvoidExtInfoOrBuilder() {
        return avoidExtInfoBuilder_ != null ? avoidExtInfoBuilder_.getMessageOrBuilder()
            : avoidExtInfo_ == null ? AvoidExtInterpretInfo.getDefaultInstance() : avoidExtInfo_;
      }

    }

    /**
     * The built message's state: a presence word plus one slot per field, matching the builder's
     * fields.
     */
    public int bitField0_;
    public InterpretCommonInfo commonInfo_;
    public int interType_;
    public TrafficExtInterpretInfo trafficExtInfo_;
    public EcoExtInterpretInfo ecoExtInfo_;
    public FusionExtInterpretInfo fusionExtInfo_;
    public AvoidExtInterpretInfo avoidExtInfo_;

  }

}
