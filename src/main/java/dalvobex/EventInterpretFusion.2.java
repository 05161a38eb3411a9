package dalvobex;

import com.fenrano.api.awy;
import com.fenrano.api.axq;
import com.fenrano.api.axr;
import com.fenrano.api.axt;
import com.fenrano.api.ayn;
import com.fenrano.api.ayz;
import com.fenrano.api.azf;
import com.fenrano.api.azj;
import com.fenrano.api.azk;
import com.fenrano.api.azw;
import com.fenrano.api.bah;
import com.fenrano.api.bal;
import com.fenrano.api.baw;
import com.fenrano.api.bbw;
import com.fenrano.api.awx;
import com.fenrano.api.axn;
import com.fenrano.api.azg;

import java.util.List;

/**
 * Holder for the generated messages of this file; it is final and has no instances of its own.
 */
public final class EventInterpretFusion {
  /**
   * Read view of an eco extension interpretation. Each has* method reports whether its optional
   * field was set. The shape and road grade lists are repeated fields, read by index below their
   * count.
   */
  public interface EcoExtInterpretInfoOrBuilder extends
      azw {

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
   * Immutable message with twelve fields. Field 4 (labelDesc) is repeated and has no presence bit.
   * Every other field has a bit in bitField0_, so a value of 0 or "" can be told apart from an
   * absent field.
   */
  public  static final class AvoidExtInterpretInfo extends
      ayz implements
      AvoidExtInterpretInfoOrBuilder {
    /**
     * toBuilder tests for this exact object by reference, so it must stay a single shared
     * instance.
     */
    public static final AvoidExtInterpretInfo DEFAULT_INSTANCE = new AvoidExtInterpretInfo();
    @Deprecated
    public static final bah<AvoidExtInterpretInfo> PARSER = new awy<AvoidExtInterpretInfo>() {
      @Override
      public AvoidExtInterpretInfo parsePartialFrom(
          axq input,
          ayn extensionRegistry)
          throws azg {
        // Builds the message directly through the private parsing constructor.
        return new AvoidExtInterpretInfo(input, extensionRegistry);
      }
    };

    private AvoidExtInterpretInfo(ayz.a<?> builder) {
      super(builder);
    }
    /**
     * labelDesc_ starts as the shared empty list. The parser and the builder both swap in a new
     * list before adding, so the shared one is never written to.
     */
    public AvoidExtInterpretInfo() {
      eta_ = 0;
      eda_ = 0;
      imgUrl_ = "";
      labelDesc_ = azj.cCO;
      videoUrl_ = "";
      vImgUrl_ = "";
      usefulCount_ = 0;
      uselessCount_ = 0;
      imgInterval_ = 0;
      imgSource_ = "";
      interpretationId_ = 0L;
    }

    @Override
    public final bbw
    getUnknownFields() {
      return this.unknownFields;
    }
    // Reads the message tag by tag until the end of input or an unparseable unknown field.
    private AvoidExtInterpretInfo(
        axq input,
        ayn extensionRegistry)
        throws azg {
      this();
      // Local to this parse. Bit 0x8 here only records that labelDesc_ was replaced by a fresh
      // list. It is unrelated to bit 0x8 of bitField0_, which belongs to videoUrl.
      int mutable_bitField0_ = 0;
      bbw.a unknownFields =
          bbw.ayB();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the end of input.
            case 0:
              done = true;
              break;
            default: {
              // Unknown tags are kept in unknownFields and written back by writeTo, so fields this
              // class does not know survive a round trip.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A tag is field << 3 | wire type. 8 is field 1 as a varint, 26 is 3 << 3 | 2
            // (length-delimited), and 98 is field 12 as an embedded message.
            case 8: {
              bitField0_ |= 0x00000001;
              eta_ = input.abm();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              eda_ = input.abm();
              break;
            }
            case 26: {
              axn bs = input.abp();
              bitField0_ |= 0x00000004;
              imgUrl_ = bs;
              break;
            }
            case 34: {
              axn bs = input.abp();
              // A repeated field may occur any number of times. The list is created on the first
              // element only, and later elements append to it.
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                labelDesc_ = new azj();
                mutable_bitField0_ |= 0x00000008;
              }
              labelDesc_.aP(bs);
              break;
            }
            case 42: {
              axn bs = input.abp();
              bitField0_ |= 0x00000008;
              videoUrl_ = bs;
              break;
            }
            case 50: {
              axn bs = input.abp();
              bitField0_ |= 0x00000010;
              vImgUrl_ = bs;
              break;
            }
            case 56: {
              bitField0_ |= 0x00000020;
              usefulCount_ = input.abm();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000040;
              uselessCount_ = input.abm();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000080;
              imgInterval_ = input.abm();
              break;
            }
            case 82: {
              axn bs = input.abp();
              bitField0_ |= 0x00000100;
              imgSource_ = bs;
              break;
            }
            case 88: {
              bitField0_ |= 0x00000200;
              // Field 11 is a 64-bit varint, held in a long.
              interpretationId_ = input.abl();
              break;
            }
            case 98: {
              EcoExtInterpretInfo.Builder subBuilder = null;
              // If field 12 occurs more than once, the new value is merged into the earlier one
              // instead of replacing it.
              if (((bitField0_ & 0x00000400) == 0x00000400)) {
                subBuilder = ecoExtInfo_.toBuilder();
              }
              ecoExtInfo_ = input.a(EcoExtInterpretInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ecoExtInfo_);
                ecoExtInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000400;
              break;
            }
          }
        }
      } catch (azg e) {
        throw e.f(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped in azg, so the constructor throws a single exception
        // type.
        throw new azg(
            e).f(this);
      } finally {
        // Runs in finally, so the list and the unknown fields are settled even when parsing throws
        // partway.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          labelDesc_ = labelDesc_.atN();
        }
        this.unknownFields = unknownFields.ayK();
        makeExtensionsImmutable();
      }
    }

    @Override
    public ayz.g internalGetFieldAccessorTable() {
      return EventInterpretFusion.getAvoidExtInterpretInfoFieldAccessorTable()
          .b(
              AvoidExtInterpretInfo.class, Builder.class);
    }

    // Presence bits of the optional fields.
    public int bitField0_;
    public int eta_;
    @Override
    public boolean hasEta() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public int getEta() {
      return eta_;
    }

    public int eda_;
    @java.lang.Override
    public boolean hasEda() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @java.lang.Override
    public int getEda() {
      return eda_;
    }

    public volatile Object imgUrl_;
    @Override
    public boolean hasImgUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public String getImgUrl() {
      // The field holds either a String or raw bytes. The decoded String is cached back only when
      // the bs.aaN() check passes; otherwise each call decodes again. The field is volatile so
      // that the swap is seen across threads.
      Object ref = imgUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        axn bs = 
            (axn) ref;
        String s = bs.aaM();
        if (bs.aaN()) {
          imgUrl_ = s;
        }
        return s;
      }
    }
    @Override
    public axn
        getImgUrlBytes() {
      // The reverse cache: a String is encoded once and the bytes replace it.
      Object ref = imgUrl_;
      if (ref instanceof String) {
        axn b = 
            axn.ki((String) ref);
        imgUrl_ = b;
        return b;
      } else {
        return (axn) ref;
      }
    }

    public azk labelDesc_;
    @java.lang.Override
    public bal
        getLabelDescList() {
      return labelDesc_;
    }
    @java.lang.Override
    public int getLabelDescCount() {
      return labelDesc_.size();
    }
    @java.lang.Override
    public String getLabelDesc(int index) {
      return labelDesc_.get(index);
    }
    @java.lang.Override
    public axn
        getLabelDescBytes(int index) {
      return labelDesc_.op(index);
    }

    public volatile Object videoUrl_;
    @java.lang.Override
    public boolean hasVideoUrl() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    @java.lang.Override
    public String getVideoUrl() {
      Object ref = videoUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        axn bs = 
            (axn) ref;
        String s = bs.aaM();
        if (bs.aaN()) {
          videoUrl_ = s;
        }
        return s;
      }
    }
    @java.lang.Override
    public axn
        getVideoUrlBytes() {
      Object ref = videoUrl_;
      if (ref instanceof String) {
        axn b = 
            axn.ki((String) ref);
        videoUrl_ = b;
        return b;
      } else {
        return (axn) ref;
      }
    }

    public volatile Object vImgUrl_;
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
        axn bs = 
            (axn) ref;
        String s = bs.aaM();
        if (bs.aaN()) {
          vImgUrl_ = s;
        }
        return s;
      }
    }
    @java.lang.Override
    public axn
        getVImgUrlBytes() {
      Object ref = vImgUrl_;
      if (ref instanceof String) {
        axn b = 
            axn.ki((String) ref);
        vImgUrl_ = b;
        return b;
      } else {
        return (axn) ref;
      }
    }

    public int usefulCount_;
    @java.lang.Override
    public boolean hasUsefulCount() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    @java.lang.Override
    public int getUsefulCount() {
      return usefulCount_;
    }

    public int uselessCount_;
    @java.lang.Override
    public boolean hasUselessCount() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    @java.lang.Override
    public int getUselessCount() {
      return uselessCount_;
    }

    public int imgInterval_;
    @java.lang.Override
    public boolean hasImgInterval() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    @java.lang.Override
    public int getImgInterval() {
      return imgInterval_;
    }

    public volatile Object imgSource_;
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
        axn bs = 
            (axn) ref;
        String s = bs.aaM();
        if (bs.aaN()) {
          imgSource_ = s;
        }
        return s;
      }
    }
    @java.lang.Override
    public axn
        getImgSourceBytes() {
      Object ref = imgSource_;
      if (ref instanceof String) {
        axn b = 
            axn.ki((String) ref);
        imgSource_ = b;
        return b;
      } else {
        return (axn) ref;
      }
    }

    public long interpretationId_;
    @java.lang.Override
    public boolean hasInterpretationId() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    @java.lang.Override
    public long getInterpretationId() {
      return interpretationId_;
    }

    public EcoExtInterpretInfo ecoExtInfo_;
    @java.lang.Override
    public boolean hasEcoExtInfo() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    /**
     * Never returns null. An absent field yields the default instance.
     */
    @java.lang.Override
    public EcoExtInterpretInfoOrBuilder getEcoExtInfoOrBuilder() {
      return ecoExtInfo_ == null ? EcoExtInterpretInfo.getDefaultInstance() : ecoExtInfo_;
    }

    /**
     * -1 means not yet computed, 0 means false, 1 means true. Only a nested ecoExtInfo can make
     * this message uninitialized.
     */
    public byte memoizedIsInitialized = -1;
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

    @java.lang.Override
    public void writeTo(axr output)
                        throws java.io.IOException {
      // Fields are written in ascending field number. Each labelDesc element gets its own tag 4,
      // and an empty list writes nothing.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.an(1, eta_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.an(2, eda_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        ayz.writeString(output, 3, imgUrl_);
      }
      for (int i = 0; i < labelDesc_.size(); i++) {
        ayz.writeString(output, 4, labelDesc_.oo(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        ayz.writeString(output, 5, videoUrl_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        ayz.writeString(output, 6, vImgUrl_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.an(7, usefulCount_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.an(8, uselessCount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.an(9, imgInterval_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        ayz.writeString(output, 10, imgSource_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.b(11, interpretationId_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.a(12, getEcoExtInfo());
      }
      // Unknown fields always go last.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // -1 means not yet computed. The message is immutable, so the cached size stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += axr
          .at(1, eta_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += axr
          .at(2, eda_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += ayz.computeStringSize(3, imgUrl_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < labelDesc_.size(); i++) {
          dataSize += computeStringSizeNoTag(labelDesc_.oo(i));
        }
        size += dataSize;
        // Field 4's tag fits in one byte, so each element adds one byte. For example, three 5-byte
        // labels give dataSize 3 × (1 length byte + 5) = 18, plus 3 tag bytes, for 21 in total.
        size += 1 * getLabelDescList().size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += ayz.computeStringSize(5, videoUrl_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += ayz.computeStringSize(6, vImgUrl_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += axr
          .at(7, usefulCount_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += axr
          .at(8, uselessCount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += axr
          .at(9, imgInterval_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += ayz.computeStringSize(10, imgSource_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += axr
          .g(11, interpretationId_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += axr
          .c(12, getEcoExtInfo());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 means not computed. A hash that really is 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The field number is mixed in before each value, so the same value in different fields
      // hashes differently.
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
      // An empty list adds nothing, so it hashes the same as an absent field.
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
        // Folds the 64-bit id into the int hash.
        hash = (53 * hash) + azf.hashLong(
            getInterpretationId());
      }
      if (hasEcoExtInfo()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getEcoExtInfo().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static AvoidExtInterpretInfo parseFrom(
        java.nio.ByteBuffer data,
        ayn extensionRegistry)
        throws azg {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(
        axn data)
        throws azg {
      return PARSER.parseFrom(data);
    }
    public static AvoidExtInterpretInfo parseFrom(
        axn data,
        ayn extensionRegistry)
        throws azg {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(byte[] data)
        throws azg {
      return PARSER.parseFrom(data);
    }
    public static AvoidExtInterpretInfo parseFrom(
        byte[] data,
        ayn extensionRegistry)
        throws azg {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return ayz.parseWithIOException(PARSER, input);
    }
    public static AvoidExtInterpretInfo parseFrom(
        java.io.InputStream input,
        ayn extensionRegistry)
        throws java.io.IOException {
      return ayz.parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseDelimitedFrom(
        java.io.InputStream input,
        ayn extensionRegistry)
        throws java.io.IOException {
      return ayz.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AvoidExtInterpretInfo parseFrom(
        axq input)
        throws java.io.IOException {
      return ayz.parseWithIOException(PARSER, input);
    }
    public static AvoidExtInterpretInfo parseFrom(
        axq input,
        ayn extensionRegistry)
        throws java.io.IOException {
      return ayz.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(AvoidExtInterpretInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a bare builder is enough.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        ayz.b parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public bah<AvoidExtInterpretInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public AvoidExtInterpretInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends
        ayz.a<Builder> implements
        AvoidExtInterpretInfoOrBuilder {
      public static final axt.a
          getDescriptor() {
        return EventInterpretFusion.getAvoidExtInterpretInfoDescriptor();
      }

      private void maybeForceBuilderInitialization() {
        // Creates the nested builder eagerly when always-use-field-builders is on.
        if (AvoidExtInterpretInfo.isAlwaysUseFieldBuilders()) {
          getEcoExtInfoFieldBuilder();
        }
      }

      // Presence bits; here bit 0x8 also marks labelDesc_ as a private mutable copy.
      public int bitField0_;

      public int eta_ ;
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
      public Builder clearImgUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        imgUrl_ = getDefaultInstance().getImgUrl();
        onChanged();
        return this;
      }

      public azk labelDesc_ = azj.cCO;
      /**
       * Copy on write. The list is copied once per builder before the first change. clearLabelDesc
       * restores the shared empty list and drops the bit, so the next add copies again.
       */
      private void ensureLabelDescIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          labelDesc_ = new azj(labelDesc_);
          bitField0_ |= 0x00000008;
         }
      }
      public Builder addLabelDesc(
          String value) {
        // Null elements are rejected before the list is touched.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLabelDescIsMutable();
        labelDesc_.add(value);
        onChanged();
        return this;
      }
      public Builder addAllLabelDesc(
          Iterable<String> values) {
        ensureLabelDescIsMutable();
        awx.a.addAll(
            values, labelDesc_);
        onChanged();
        return this;
      }
      public Builder clearLabelDesc() {
        labelDesc_ = azj.cCO;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }
      public Builder addLabelDescBytes(
          axn value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLabelDescIsMutable();
        labelDesc_.aP(value);
        onChanged();
        return this;
      }

      public Object videoUrl_ = "";

      public Object vImgUrl_ = "";

      public int usefulCount_ ;

      public int uselessCount_ ;

      public int imgInterval_ ;
      /**
       * Builder bits after labelDesc sit one place higher than in the message. imgInterval is
       * 0x100 here but 0x80 in the message, and ecoExtInfo is 0x800 against 0x400, so any copy
       * between the two must shift these bits.
       */
      public Builder clearImgInterval() {
        bitField0_ = (bitField0_ & ~0x00000100);
        imgInterval_ = 0;
        onChanged();
        return this;
      }

      public Object imgSource_ = "";
      public Builder clearImgSource() {
        bitField0_ = (bitField0_ & ~0x00000200);
        imgSource_ = getDefaultInstance().getImgSource();
        onChanged();
        return this;
      }

      public long interpretationId_ ;
      public Builder clearInterpretationId() {
        bitField0_ = (bitField0_ & ~0x00000400);
        interpretationId_ = 0L;
        onChanged();
        return this;
      }

      public EcoExtInterpretInfo ecoExtInfo_ = null;
      public baw<
          EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> ecoExtInfoBuilder_;
      public Builder clearEcoExtInfo() {
        // Clears whichever side currently holds the value: the plain field, or the nested builder
        // once it exists.
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfo_ = null;
          onChanged();
        } else {
          ecoExtInfoBuilder_.avU();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      // Creates the nested field builder on first use; from then on it holds the value.
      private baw<
          EcoExtInterpretInfo, EcoExtInterpretInfo.Builder, EcoExtInterpretInfoOrBuilder> getEcoExtInfoFieldBuilder() {
        if (ecoExtInfoBuilder_ == null) {
          ecoExtInfoBuilder_ = new baw<>(
                  getEcoExtInfo(),
                  getParentForChildren(),
                  isClean());
          // The nested builder now owns the value. Nulling the field keeps only one copy.
          ecoExtInfo_ = null;
        }
        return ecoExtInfoBuilder_;
      }
    }

  }

}
