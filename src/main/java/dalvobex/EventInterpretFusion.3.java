package dalvobex;

import com.fenrano.api.aww;
import com.fenrano.api.axn;
import com.fenrano.api.axt;
import com.fenrano.api.ayz;
import com.fenrano.api.azj;
import com.fenrano.api.azk;
import com.fenrano.api.azs;
import com.fenrano.api.azw;
import com.fenrano.api.bal;
import com.fenrano.api.baw;
import com.fenrano.api.bbw;
import java.util.List;

/**
 * Holds the EcoExtInterpretInfo and AvoidExtInterpretInfo message types with their builders and
 * read interfaces.
 */
public final class EventInterpretFusion {

  /**
   * Read side shared by EcoExtInterpretInfo and its builder; each has* method reports whether that
   * field was explicitly set, while the matching getter also returns a value when it was not.
   */
  public interface EcoExtInterpretInfoOrBuilder extends azw {

    int getAccessType();

    int getRoadGrade(int index);

    int getRoadGradeCount();

    List<Integer> getRoadGradeList();

    Basic.Shape getShape(int index);

    int getShapeCount();

    List<Basic.Shape> getShapeList();

    Basic.ShapeOrBuilder getShapeOrBuilder(
        int index);

    List<? extends Basic.ShapeOrBuilder>
        getShapeOrBuilderList();

    int getShapeType();

    int getShowLevel();

    int getWeight();

    boolean hasAccessType();

    boolean hasShapeType();

    boolean hasShowLevel();

    boolean hasWeight();
  }

  /**
   * Field values live in the public fields; presence lives in bitField0_, and getters return the
   * stored value whether or not its bit is set.
   */
  public static final class AvoidExtInterpretInfo extends
      ayz implements
      AvoidExtInterpretInfoOrBuilder {
    public int eta_;
    public int eda_;
    public volatile Object imgUrl_;
    public azk labelDesc_;
    public volatile Object videoUrl_;
    public volatile Object vImgUrl_;
    public int usefulCount_;
    public int uselessCount_;
    public int imgInterval_;
    public volatile Object imgSource_;
    public long interpretationId_;
    public EcoExtInterpretInfo ecoExtInfo_;
    /**
     * Message-side presence bits skip the label list, so they run one lower than the builder's
     * from videoUrl on, e.g. ecoExtInfo is 0x400 here but 0x800 in the builder.
     */
    public int bitField0_;

    /**
     * Mutable builder; every setter sets the field's presence bit and calls onChanged() so a
     * parent builder holding this one sees the edit.
     */
    public static final class Builder extends
        ayz.a<Builder> implements
        AvoidExtInterpretInfoOrBuilder {
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          ayz.b parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      @Override
      public ayz.g internalGetFieldAccessorTable() {
        return EventInterpretFusion.getAvoidExtInterpretInfoAccessorTable()
            .b(AvoidExtInterpretInfo.class, Builder.class);
      }

      /**
       * Each field goes back to its default and loses its presence bit, so has* is false for all
       * of them afterwards.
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
        labelDesc_ = azj.cCO;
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
        // With a nested builder attached, that builder is reset instead, so outstanding references
        // to it stay attached to this field.
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfo_ = null;
        } else {
          ecoExtInfoBuilder_.avU();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      @Override
      public axt.a
          getDescriptorForType() {
        return EventInterpretFusion.getAvoidExtInterpretInfoDescriptor();
      }

      @Override
      public AvoidExtInterpretInfo getDefaultInstanceForType() {
        return AvoidExtInterpretInfo.getDefaultInstance();
      }

      /**
       * Fails only when the nested ecoExtInfo is present but not initialized; use buildPartial()
       * to skip that check.
       */
      @Override
      public AvoidExtInterpretInfo build() {
        AvoidExtInterpretInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw aww.a.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Every value is copied into the result whether or not it was set; only to_bitField0_
       * records presence, using the shifted message layout.
       */
      @Override
      public AvoidExtInterpretInfo buildPartial() {
        AvoidExtInterpretInfo result = new AvoidExtInterpretInfo(this);
        // Presence is read from this snapshot, because the label block below clears bit 0x8 in
        // bitField0_ itself.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        AvoidExtInterpretInfo.assignEta(result, eta_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        AvoidExtInterpretInfo.assignEda(result, eda_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        AvoidExtInterpretInfo.assignImgUrl(result, imgUrl_);
        // Bit 0x8 only marks the label list as mutable, so the later presence bits shift down by one.
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          // From here the builder and the result hold the same list object, and bit 0x8 is
          // cleared, so a later label edit goes through ensureLabelDescIsMutable() again.
          labelDesc_ = labelDesc_.atN();
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        AvoidExtInterpretInfo.assignLabelDesc(result, labelDesc_);
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        AvoidExtInterpretInfo.assignVideoUrl(result, videoUrl_);
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        AvoidExtInterpretInfo.assignVImgUrl(result, vImgUrl_);
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        AvoidExtInterpretInfo.assignUsefulCount(result, usefulCount_);
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000040;
        }
        AvoidExtInterpretInfo.assignUselessCount(result, uselessCount_);
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000080;
        }
        AvoidExtInterpretInfo.assignImgInterval(result, imgInterval_);
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000100;
        }
        AvoidExtInterpretInfo.assignImgSource(result, imgSource_);
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        AvoidExtInterpretInfo.assignInterpretationId(result, interpretationId_);
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000400;
        }
        // When a nested builder exists, its current state is what goes into the result, not
        // ecoExtInfo_.
        if (ecoExtInfoBuilder_ == null) {
          AvoidExtInterpretInfo.assignEcoExtInfo(result, ecoExtInfo_);
        } else {
          AvoidExtInterpretInfo.assignEcoExtInfo(result, ecoExtInfoBuilder_.avS());
        }
        AvoidExtInterpretInfo.assignBitField0(result, to_bitField0_);
        onBuilt();
        return result;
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
      public Builder setField(
          axt.f field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          axt.f field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          axt.j oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          axt.f field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          axt.f field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Messages of this exact type take the field-by-field merge below; any other message goes
       * through the generic merge.
       */
      @Override
      public Builder mergeFrom(azs other) {
        if (other instanceof AvoidExtInterpretInfo) {
          return mergeFrom((AvoidExtInterpretInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only fields present in other overwrite this builder; labels are appended instead of
       * replaced, and ecoExtInfo is merged recursively.
       */
      public Builder mergeFrom(AvoidExtInterpretInfo other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == AvoidExtInterpretInfo.getDefaultInstance()) return this;
        if (other.hasEta()) {
          setEta(other.getEta());
        }
        if (other.hasEda()) {
          setEda(other.getEda());
        }
        if (other.hasImgUrl()) {
          bitField0_ |= 0x00000004;
          // The raw stored form is copied, which avoids a conversion between the String and byte
          // forms.
          imgUrl_ = AvoidExtInterpretInfo.rawImgUrl(other);
          onChanged();
        }
        if (!AvoidExtInterpretInfo.rawLabelDesc(other).isEmpty()) {
          // An empty list here adopts other's list object directly; bit 0x8 is cleared so the
          // first later edit makes its own mutable list instead of changing the shared one.
          if (labelDesc_.isEmpty()) {
            labelDesc_ = AvoidExtInterpretInfo.rawLabelDesc(other);
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureLabelDescIsMutable();
            labelDesc_.addAll(AvoidExtInterpretInfo.rawLabelDesc(other));
          }
          onChanged();
        }
        if (other.hasVideoUrl()) {
          bitField0_ |= 0x00000010;
          videoUrl_ = AvoidExtInterpretInfo.rawVideoUrl(other);
          onChanged();
        }
        if (other.hasVImgUrl()) {
          bitField0_ |= 0x00000020;
          vImgUrl_ = AvoidExtInterpretInfo.rawVImgUrl(other);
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
          bitField0_ |= 0x00000200;
          imgSource_ = AvoidExtInterpretInfo.rawImgSource(other);
          onChanged();
        }
        if (other.hasInterpretationId()) {
          setInterpretationId(other.getInterpretationId());
        }
        if (other.hasEcoExtInfo()) {
          mergeEcoExtInfo(other.getEcoExtInfo());
        }
        this.mergeUnknownFields(AvoidExtInterpretInfo.rawUnknownFields(other));
        onChanged();
        return this;
      }

      /**
       * Only the nested ecoExtInfo can make this false; when it is absent the builder is always
       * initialized.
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

      /**
       * Builder layout: 0x1 eta up through 0x800 ecoExtInfo, one bit per field in order, with 0x8
       * marking the label list as mutable rather than present.
       */
      public int bitField0_;

      public int eta_ ;
      @Override
      public boolean hasEta() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      @Override
      public int getEta() {
        return eta_;
      }
      public Builder setEta(int value) {
        bitField0_ |= 0x00000001;
        eta_ = value;
        onChanged();
        return this;
      }

      public int eda_ ;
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

      public Object imgUrl_ = "";
      @Override
      public boolean hasImgUrl() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * The field holds either a String or an axn; a converted String is cached only when aaN()
       * holds, otherwise every call converts again.
       */
      @Override
      public String getImgUrl() {
        Object ref = imgUrl_;
        if (!(ref instanceof String)) {
          axn bs = (axn) ref;
          String s = bs.aaM();
          if (bs.aaN()) {
            imgUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Converting here replaces the stored String, so the field may switch form between calls
       * while holding the same value.
       */
      @Override
      public axn
          getImgUrlBytes() {
        Object ref = imgUrl_;
        if (ref instanceof String) {
          axn b = 
              axn.ki(
                  (String) ref);
          imgUrl_ = b;
          return b;
        } else {
          return (axn) ref;
        }
      }
      /**
       * Null is rejected before any state changes; an empty string is accepted and still counts as
       * present.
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
      public Builder setImgUrlBytes(
          axn value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        imgUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared azj.cCO list, so writes must go through ensureLabelDescIsMutable()
       * first, as setLabelDesc does.
       */
      public azk labelDesc_ = azj.cCO;
      @Override
      public bal
          getLabelDescList() {
        return labelDesc_.atN();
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
      public axn
          getLabelDescBytes(int index) {
        return labelDesc_.op(index);
      }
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

      public Object videoUrl_ = "";
      @Override
      public boolean hasVideoUrl() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      @Override
      public String getVideoUrl() {
        Object ref = videoUrl_;
        if (!(ref instanceof String)) {
          axn bs = (axn) ref;
          String s = bs.aaM();
          if (bs.aaN()) {
            videoUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public axn
          getVideoUrlBytes() {
        Object ref = videoUrl_;
        if (ref instanceof String) {
          axn b = 
              axn.ki(
                  (String) ref);
          videoUrl_ = b;
          return b;
        } else {
          return (axn) ref;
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
       * The default instance's value is restored along with clearing the bit, so getVideoUrl()
       * returns that value afterwards.
       */
      public Builder clearVideoUrl() {
        bitField0_ = (bitField0_ & ~0x00000010);
        videoUrl_ = getDefaultInstance().getVideoUrl();
        onChanged();
        return this;
      }
      public Builder setVideoUrlBytes(
          axn value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        videoUrl_ = value;
        onChanged();
        return this;
      }

      public Object vImgUrl_ = "";
      @Override
      public boolean hasVImgUrl() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      @Override
      public String getVImgUrl() {
        Object ref = vImgUrl_;
        if (!(ref instanceof String)) {
          axn bs = (axn) ref;
          String s = bs.aaM();
          if (bs.aaN()) {
            vImgUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public axn
          getVImgUrlBytes() {
        Object ref = vImgUrl_;
        if (ref instanceof String) {
          axn b = 
              axn.ki(
                  (String) ref);
          vImgUrl_ = b;
          return b;
        } else {
          return (axn) ref;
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
          axn value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        vImgUrl_ = value;
        onChanged();
        return this;
      }

      public int usefulCount_ ;
      @Override
      public boolean hasUsefulCount() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      @Override
      public int getUsefulCount() {
        return usefulCount_;
      }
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

      public int uselessCount_ ;
      @Override
      public boolean hasUselessCount() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      @Override
      public int getUselessCount() {
        return uselessCount_;
      }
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

      public int imgInterval_ ;
      @Override
      public boolean hasImgInterval() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      @Override
      public int getImgInterval() {
        return imgInterval_;
      }
      public Builder setImgInterval(int value) {
        bitField0_ |= 0x00000100;
        imgInterval_ = value;
        onChanged();
        return this;
      }

      public Object imgSource_ = "";
      @Override
      public boolean hasImgSource() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      @Override
      public String getImgSource() {
        Object ref = imgSource_;
        if (!(ref instanceof String)) {
          axn bs = (axn) ref;
          String s = bs.aaM();
          if (bs.aaN()) {
            imgSource_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public axn
          getImgSourceBytes() {
        Object ref = imgSource_;
        if (ref instanceof String) {
          axn b = 
              axn.ki(
                  (String) ref);
          imgSource_ = b;
          return b;
        } else {
          return (axn) ref;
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
          axn value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        imgSource_ = value;
        onChanged();
        return this;
      }

      public long interpretationId_ ;
      @Override
      public boolean hasInterpretationId() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      @Override
      public long getInterpretationId() {
        return interpretationId_;
      }
      public Builder setInterpretationId(long value) {
        bitField0_ |= 0x00000400;
        interpretationId_ = value;
        onChanged();
        return this;
      }

      public EcoExtInterpretInfo ecoExtInfo_ = null;
      public baw<
          EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> ecoExtInfoBuilder_;
      @Override
      public boolean hasEcoExtInfo() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * Never returns null: an unset field gives the default instance, and an attached nested
       * builder gives its current message.
       */
      @Override
      public EcoExtInterpretInfo getEcoExtInfo() {
        if (ecoExtInfoBuilder_ == null) {
          return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        } else {
          return ecoExtInfoBuilder_.avR();
        }
      }
      /**
       * The null check applies only when no nested builder is attached; otherwise the value is
       * handed to that builder.
       */
      public Builder setEcoExtInfo(EcoExtInterpretInfo value) {
        if (ecoExtInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ecoExtInfo_ = value;
          onChanged();
        } else {
          ecoExtInfoBuilder_.c(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * builderForValue is built at call time; the result is stored, not the builder passed in.
       */
      public Builder setEcoExtInfo(
          EcoExtInterpretInfo.Builder builderForValue) {
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfo_ = builderForValue.build();
          onChanged();
        } else {
          ecoExtInfoBuilder_.c(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * Field-by-field merging happens only when a non-default value is already present; otherwise
       * value is taken as it is.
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
          ecoExtInfoBuilder_.d(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * Calling this alone marks ecoExtInfo present, so hasEcoExtInfo() becomes true even if
       * nothing is set on the returned builder.
       */
      public EcoExtInterpretInfo.Builder getEcoExtInfoBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getEcoExtInfoFieldBuilder().avT();
      }
      /**
       * Like getEcoExtInfo(), this never returns null, falling back to the default instance when
       * unset.
       */
      @Override
      public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
        if (ecoExtInfoBuilder_ != null) {
          return ecoExtInfoBuilder_.avP();
        } else {
          return ecoExtInfo_ == null ?
              EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
        }
      }
      @Override
      public final Builder setUnknownFields(
          final bbw unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final bbw unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
