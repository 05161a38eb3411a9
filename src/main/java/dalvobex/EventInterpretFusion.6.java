package dalvobex;

import com.fenrano.api.aww;
import com.fenrano.api.awx;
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
import com.fenrano.api.ban;
import com.fenrano.api.bbw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventInterpretFusion {

  /**
   * Each has method reports presence separately from the value, since an unset int field still
   * reads as 0.
   */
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

  /**
   * shapeType is the only required field. shape and roadGrade are repeated, and the remaining ints
   * are optional with presence bits.
   */
  public static final class EcoExtInterpretInfo extends ayz implements EcoExtInterpretInfoOrBuilder {
    @Deprecated
    public static final bah<EcoExtInterpretInfo> PARSER = new awy<EcoExtInterpretInfo>() {
      @Override
      public EcoExtInterpretInfo parsePartialFrom(axq input, ayn extensionRegistry) throws azg {
        return new EcoExtInterpretInfo(input, extensionRegistry);
      }
    };
    public int shapeType_;
    public List<Basic.Shape> shape_;
    public int showLevel_;
    public int weight_;
    public List<Integer> roadGrade_;
    public int accessType_;
    public int bitField0_;

    /**
     * Shapes live either in the plain list shape_ or in shapeBuilder_, never both. Every shape
     * method branches on which one is active.
     */
    public static final class Builder extends ayz.a<Builder> implements EcoExtInterpretInfoOrBuilder {
      public int accessType_;
      public int bitField0_;
      public ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_;
      public int shapeType_;
      public int showLevel_;
      public int weight_;
      public List<Basic.Shape> shape_ = Collections.emptyList();
      public List<Integer> roadGrade_ = Collections.emptyList();

      private void ensureRoadGradeIsMutable() {
        // Bit 0x10 set means roadGrade_ is this builder's own ArrayList. Clear means it may be an
        // empty or shared list that must be copied before any write.
        if ((bitField0_ & 0x10) != 16) {
          roadGrade_ = new ArrayList<>(roadGrade_);
          bitField0_ |= 0x10;
        }
      }

      private void ensureShapeIsMutable() {
        // Bit 2 set means shape_ is this builder's own ArrayList. Clear means it may be shared
        // with a built message, so it is copied before the first write.
        if ((bitField0_ & 2) != 2) {
          shape_ = new ArrayList<>(shape_);
          bitField0_ |= 2;
        }
      }

      public static final axt.a getDescriptor() {
        return EventInterpretFusion.getEcoExtInterpretInfoDescriptor();
      }

      // Creates the repeated-field builder on first use and hands the plain list over to it.
      private ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> getShapeFieldBuilder() {
        if (shapeBuilder_ == null) {
          // The second argument says whether shape_ is already a private copy. Once shape_ is set
          // to null, every shape accessor must check shapeBuilder_ first, which they all do.
          shapeBuilder_ = new ban<>(shape_, (bitField0_ & 2) == 2, getParentForChildren(), isClean());
          shape_ = null;
        }
        return shapeBuilder_;
      }

      /**
       * When usesFieldBuilders() is true, the shape builder exists from construction, so the plain
       * list is never used.
       */
      private void maybeForceBuilderInitialization() {
        if (EcoExtInterpretInfo.usesFieldBuilders()) {
          getShapeFieldBuilder();
        }
      }

      /**
       * The list is copied first if not owned, so the elements are appended to this builder's own
       * list.
       */
      public Builder addAllRoadGrade(Iterable<? extends Integer> iterable) {
        ensureRoadGradeIsMutable();
        awx.a.addAll(iterable, roadGrade_);
        onChanged();
        return this;
      }

      public Builder addAllShape(Iterable<? extends Basic.Shape> iterable) {
        // A local copy of the field; every branch below reads from it.
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          awx.a.addAll(iterable, shape_);
          onChanged();
        } else {
          shapeBuilder_.ab(iterable);
        }
        return this;
      }

      public Builder addRoadGrade(int value) {
        ensureRoadGradeIsMutable();
        roadGrade_.add(Integer.valueOf(value));
        onChanged();
        return this;
      }

      public Builder addShape(Basic.Shape shape) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          // throw null raises NullPointerException, so a null shape is rejected before the list is
          // touched.
          if (shape == null) {
            throw null;
          }
          ensureShapeIsMutable();
          shape_.add(shape);
          onChanged();
        } else {
          shapeBuilder_.a(shape);
        }
        return this;
      }

      /**
       * Calling this switches shapes to builder storage for the rest of this builder's life.
       */
      public Basic.Shape.Builder addShapeBuilder() {
        return (Basic.Shape.Builder) getShapeFieldBuilder().b(Basic.Shape.getDefaultInstance());
      }

      /**
       * Clearing resets the value and the presence bit, so hasAccessType() turns false.
       * setAccessType(0) instead leaves it true.
       */
      public Builder clearAccessType() {
        bitField0_ &= ~0x20;
        accessType_ = 0;
        onChanged();
        return this;
      }

      /**
       * This resets to the shared empty list. The next add copies it because bit 0x10 is cleared.
       */
      public Builder clearRoadGrade() {
        roadGrade_ = Collections.emptyList();
        bitField0_ &= ~0x10;
        onChanged();
        return this;
      }

      public Builder clearShape() {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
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
      public axt.a getDescriptorForType() {
        return EventInterpretFusion.getEcoExtInterpretInfoDescriptor();
      }

      @Override
      public int getRoadGrade(int index) {
        // The index must be within 0 to getRoadGradeCount() - 1.
        return roadGrade_.get(index).intValue();
      }

      @Override
      public int getRoadGradeCount() {
        return roadGrade_.size();
      }

      @Override
      public List<Integer> getRoadGradeList() {
        // The returned view rejects writes; changes go through addRoadGrade, setRoadGrade and
        // clearRoadGrade.
        return Collections.unmodifiableList(roadGrade_);
      }

      @Override
      public Basic.Shape getShape(int index) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return shape_.get(index);
        }
        return shapeBuilder_.oN(index);
      }

      public Basic.Shape.Builder getShapeBuilder(int index) {
        return (Basic.Shape.Builder) getShapeFieldBuilder().oO(index);
      }

      public List<Basic.Shape.Builder> getShapeBuilderList() {
        return getShapeFieldBuilder().avB();
      }

      @Override
      public int getShapeCount() {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return shape_.size();
        }
        return shapeBuilder_.getCount();
      }

      @Override
      public List<Basic.Shape> getShapeList() {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return Collections.unmodifiableList(shape_);
        }
        return shapeBuilder_.avA();
      }

      @Override
      public Basic.ShapeOrBuilder getShapeOrBuilder(int index) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          return shape_.get(index);
        }
        return shapeBuilder_.oJ(index);
      }

      @Override
      public List<? extends Basic.ShapeOrBuilder> getShapeOrBuilderList() {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ != null) {
          return shapeBuilder_.avC();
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
      public ayz.g internalGetFieldAccessorTable() {
        return EventInterpretFusion.getEcoExtInterpretInfoFieldAccessorTable().b(EcoExtInterpretInfo.class, Builder.class);
      }

      /**
       * shapeType must be present and every shape must itself be initialized. An empty shape list
       * passes.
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

      public Builder removeShape(int index) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          shape_.remove(index);
          onChanged();
        } else {
          shapeBuilder_.remove(index);
        }
        return this;
      }

      public Builder setAccessType(int accessType_) {
        bitField0_ |= 0x20;
        this.accessType_ = accessType_;
        onChanged();
        return this;
      }

      /**
       * The index must be within the current size, or the list throws IndexOutOfBoundsException.
       */
      public Builder setRoadGrade(int index, int value) {
        ensureRoadGradeIsMutable();
        roadGrade_.set(index, value);
        onChanged();
        return this;
      }

      public Builder setShape(int index, Basic.Shape shape) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          if (shape == null) {
            throw null;
          }
          ensureShapeIsMutable();
          shape_.set(index, shape);
          onChanged();
        } else {
          shapeBuilder_.a(index, shape);
        }
        return this;
      }

      /**
       * Any value, including 0, marks shapeType as present.
       */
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
      public Builder addRepeatedField(axt.f field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public EcoExtInterpretInfo build() {
        EcoExtInterpretInfo info = buildPartial();
        if (!info.isInitialized()) {
          throw aww.a.newUninitializedMessageException(info);
        }
        return info;
      }

      @Override
      public EcoExtInterpretInfo buildPartial() {
        EcoExtInterpretInfo info = new EcoExtInterpretInfo(this);
        // This snapshot is taken before the list-freezing steps below clear bits 2 and 0x10 on the
        // field. Only presence bits are read from it.
        int bitField0_ = this.bitField0_;
        int toBitField0 = 1;
        if ((bitField0_ & 1) != 1) {
          toBitField0 = 0;
        }
        EcoExtInterpretInfo.assignShapeType(info, shapeType_);
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          if ((this.bitField0_ & 2) == 2) {
            // Freezing the list and dropping the ownership bit makes the next builder edit copy it
            // first. Without this, the built message would share a list the builder could still
            // change.
            shape_ = Collections.unmodifiableList(shape_);
            this.bitField0_ &= ~2;
          }
          EcoExtInterpretInfo.assignShape(info, shape_);
        } else {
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
        // Builder bits become message bits here. Builder bits: 1 shapeType, 2 shape list owned, 4
        // showLevel, 8 weight, 0x10 roadGrade list owned, 0x20 accessType. Message bits: 1
        // shapeType, 2 showLevel, 4 weight, 8 accessType. For example, builder bits 0x2D give
        // message bits 0xF.
        int resultBitField0 = (bitField0_ & 0x20) == 32 ? toBitField0 | 8 : toBitField0;
        EcoExtInterpretInfo.assignAccessType(info, accessType_);
        EcoExtInterpretInfo.assignBitField0(info, resultBitField0);
        onBuilt();
        return info;
      }

      @Override
      public Builder clearField(axt.f field) {
        return super.clearField(field);
      }

      @Override
      public EcoExtInterpretInfo getDefaultInstanceForType() {
        return EcoExtInterpretInfo.getDefaultInstance();
      }

      @Override
      public Builder setField(axt.f field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder setRepeatedField(axt.f field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder setUnknownFields(bbw unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public Basic.Shape.Builder addShapeBuilder(int index) {
        return (Basic.Shape.Builder) getShapeFieldBuilder().c(index, Basic.Shape.getDefaultInstance());
      }

      @Override
      public Builder clearOneof(axt.j oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public azs.a clone() {
        return clone_2();
      }

      @Override
      public final Builder mergeUnknownFields(bbw unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Builder clear() {
        super.clear();
        shapeType_ = 0;
        bitField0_ &= ~1;
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          shape_ = Collections.emptyList();
          bitField0_ &= ~2;
        } else {
          shapeBuilder_.clear();
        }
        showLevel_ = 0;
        // The chained assignments end with bits 4, 8, 0x10 and 0x20 cleared. Bit 2 is cleared only
        // when no shape builder exists.
        int bits = bitField0_ &= ~4;
        weight_ = 0;
        bitField0_ = bits & ~8;
        roadGrade_ = Collections.emptyList();
        int moreBits = bitField0_ &= ~0x10;
        accessType_ = 0;
        bitField0_ = moreBits & ~0x20;
        return this;
      }

      private Builder(ayz.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public Builder addShape(int index, Basic.Shape shape) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          if (shape == null) {
            throw null;
          }
          ensureShapeIsMutable();
          shape_.add(index, shape);
          onChanged();
        } else {
          shapeBuilder_.b(index, shape);
        }
        return this;
      }

      @Override
      public Builder clone_2() {
        return super.clone_2();
      }

      @Override
      public Builder mergeFrom(azs other) {
        if (other instanceof EcoExtInterpretInfo) {
          return mergeFrom((EcoExtInterpretInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder setShape(int index, Basic.Shape.Builder builder) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          // The passed builder is built now. Later edits to it do not reach this message.
          shape_.set(index, builder.build());
          onChanged();
        } else {
          shapeBuilder_.a(index, builder.build());
        }
        return this;
      }

      public Builder mergeFrom(EcoExtInterpretInfo info) {
        // Comparison is by identity, so merging the default instance changes nothing, not even
        // unknown fields.
        if (info == EcoExtInterpretInfo.getDefaultInstance()) {
          return this;
        }
        if (info.hasShapeType()) {
          setShapeType(info.getShapeType());
        }
        if (shapeBuilder_ == null) {
          // Repeated fields append on merge, while singular fields overwrite only when set in the
          // source. An empty local list simply adopts the source's list, with bit 2 cleared so a
          // later write copies it.
          if (!EcoExtInterpretInfo.shapeOf(info).isEmpty()) {
            if (shape_.isEmpty()) {
              shape_ = EcoExtInterpretInfo.shapeOf(info);
              bitField0_ &= ~2;
            } else {
              ensureShapeIsMutable();
              shape_.addAll(EcoExtInterpretInfo.shapeOf(info));
            }
            onChanged();
          }
        } else if (!EcoExtInterpretInfo.shapeOf(info).isEmpty()) {
          // An empty builder is dropped and the source's list is adopted directly. A builder is
          // created again only when usesFieldBuildersOnMerge() says so.
          if (shapeBuilder_.isEmpty()) {
            shapeBuilder_.dispose();
            shapeBuilder_ = null;
            shape_ = EcoExtInterpretInfo.shapeOf(info);
            bitField0_ &= ~2;
            shapeBuilder_ = EcoExtInterpretInfo.usesFieldBuildersOnMerge() ? getShapeFieldBuilder() : null;
          } else {
            shapeBuilder_.ab(EcoExtInterpretInfo.shapeOf(info));
          }
        }
        if (info.hasShowLevel()) {
          setShowLevel(info.getShowLevel());
        }
        if (info.hasWeight()) {
          setWeight(info.getWeight());
        }
        // Same sharing rule as shapes: adopt the source list when this list is empty, otherwise
        // copy and append.
        if (!EcoExtInterpretInfo.roadGradeOf(info).isEmpty()) {
          if (roadGrade_.isEmpty()) {
            roadGrade_ = EcoExtInterpretInfo.roadGradeOf(info);
            bitField0_ &= ~0x10;
          } else {
            ensureRoadGradeIsMutable();
            roadGrade_.addAll(EcoExtInterpretInfo.roadGradeOf(info));
          }
          onChanged();
        }
        if (info.hasAccessType()) {
          setAccessType(info.getAccessType());
        }
        // Unknown fields from the source are kept, and onChanged() runs even if no known field
        // changed.
        mergeUnknownFields(EcoExtInterpretInfo.unknownFieldsOf(info));
        onChanged();
        return this;
      }

      public Builder addShape(Basic.Shape.Builder builder) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          shape_.add(builder.build());
          onChanged();
        } else {
          shapeBuilder_.a(builder.build());
        }
        return this;
      }

      public Builder addShape(int index, Basic.Shape.Builder builder) {
        ban<Basic.Shape, Basic.Shape.Builder, Basic.ShapeOrBuilder> shapeBuilder_ = this.shapeBuilder_;
        if (shapeBuilder_ == null) {
          ensureShapeIsMutable();
          shape_.add(index, builder.build());
          onChanged();
        } else {
          shapeBuilder_.b(index, builder.build());
        }
        return this;
      }

      /**
       * A parse failure still merges whatever was read, then rethrows. A successful parse merges
       * like mergeFrom(message).
       */
      @Override
      public Builder mergeFrom(axq input, ayn extensionRegistry) throws IOException {
        EcoExtInterpretInfo info = null;
        EcoExtInterpretInfo parsed;
        try {
          try {
            parsed = EcoExtInterpretInfo.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (azg parseException) {
            info = (EcoExtInterpretInfo) parseException.atu();
            throw parseException.atv();
          }
        } catch (Throwable e) {
          // Keep whatever was read before the failure.
          if (info != null) {
            mergeFrom(info);
          }
          throw e;
        }
        // Normally non-null, because a parse failure leaves through the rethrow above.
        if (parsed != null) {
          mergeFrom(parsed);
        }
        return this;
      }
    }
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

  public static final class TrafficExtInterpretInfo extends ayz implements TrafficExtInterpretInfoOrBuilder {
    /**
     * These are wire tag numbers, so changing one breaks compatibility with encoded data. They
     * need not follow declaration order.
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
    public static final TrafficExtInterpretInfo DEFAULT_INSTANCE = new TrafficExtInterpretInfo();
    @Deprecated
    public static final bah<TrafficExtInterpretInfo> PARSER = new awy<TrafficExtInterpretInfo>() {
      @Override
      public TrafficExtInterpretInfo parsePartialFrom(axq input, ayn extensionRegistry) throws azg {
        return new TrafficExtInterpretInfo(input, extensionRegistry);
      }
    };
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
    public int bitField0_;

    // Sets eta_ on a message from outside its own instance methods.
    public static int assignEta(TrafficExtInterpretInfo info, int eta_) {
      info.eta_ = eta_;
      return eta_;
    }
  }
}
