package dalvobex;

import com.fenrano.api.BaseMessage;
import com.fenrano.api.BaseParser;
import com.fenrano.api.CodedInput;
import com.fenrano.api.Descriptors;
import com.fenrano.api.EncodingUtils;
import com.fenrano.api.ExtensionRegistry;
import com.fenrano.api.GeneratedMessage;
import com.fenrano.api.Message;
import com.fenrano.api.MessageOrBuilder;
import com.fenrano.api.Parser;
import com.fenrano.api.ProtoParseException;
import com.fenrano.api.UnknownFieldSet;

import java.io.IOException;

/**
 * Holds the TrafficExtInterpretInfo message, its builder and the accessor interface both
 * implement. Descriptors and accessor tables come from this class's static lookups.
 */
public final class EventInterpretFusion {
  /**
   * Message with twelve optional fields, each of which may be present or absent independently, as
   * tracked in bitField0_.
   */
  public static final class TrafficExtInterpretInfo extends
      GeneratedMessage implements
      TrafficExtInterpretInfoOrBuilder {

    /**
     * Mutable builder for TrafficExtInterpretInfo. Values and presence bits live here until
     * buildPartial copies them into a new message.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        TrafficExtInterpretInfoOrBuilder {
      /**
       * Presence bit for field number n is 1 << (n - 1). For example, eta (1) is 0x001,
       * interpretation_id (10) is 0x200, and drv_remain_eda (12) is 0x800. Presence does not
       * depend on the value: setEta(0) still makes hasEta() true.
       */
      public int bitField0_;

      public int eta_ ;
      public int eda_ ;
      /**
       * Holds either a String or EncodingUtils bytes, starting as the empty String. The same holds
       * for imgUrl_, vImgUrl_ and imgSource_.
       */
      public Object videoUrl_ = "";
      public Object imgUrl_ = "";
      public Object vImgUrl_ = "";
      public int usefulCount_;
      public int uselessCount_;
      public int imgInterval_;
      public Object imgSource_ = "";
      /**
       * A long because interpretation_id is int64; every other numeric field here is int32.
       */
      public long interpretationId_;
      public int drvRemainEta_;
      public int drvRemainEda_;

      public static final Descriptors.MessageDescriptor getDescriptor() {
        return EventInterpretFusion.getTrafficExtInterpretInfoDescriptor();
      }

      @Override
      public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return EventInterpretFusion.getTrafficExtInterpretInfoFieldAccessorTable()
            .ensureFieldAccessorsInitialized(TrafficExtInterpretInfo.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        TrafficExtInterpretInfo.shouldUseFieldBuilders();
      }
      /**
       * Every value is reset together with its presence bit, so after clear() each has* returns
       * false and each getter returns 0, 0L or "".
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
      public Descriptors.MessageDescriptor
          getDescriptorForType() {
        return EventInterpretFusion.getTrafficExtInterpretInfoDescriptor();
      }

      @Override
      public TrafficExtInterpretInfo getDefaultInstanceForType() {
        return TrafficExtInterpretInfo.getDefaultInstance();
      }

      /**
       * Throws when the built message reports itself uninitialized. The builder's own
       * isInitialized always returns true.
       */
      @Override
      public TrafficExtInterpretInfo build() {
        TrafficExtInterpretInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw BaseMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public TrafficExtInterpretInfo buildPartial() {
        // Values are copied for every field whether set or not; the presence bits alone decide
        // what has* reports on the result. For example, from_bitField0_ = 0x205 (eta, video_url,
        // interpretation_id) yields to_bitField0_ = 0x205. Any bit above 0x800 is not copied.
        TrafficExtInterpretInfo result = new TrafficExtInterpretInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        TrafficExtInterpretInfo.setEta4(result, eta_);
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        TrafficExtInterpretInfo.setEda4(result, eda_);
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        // The stored object is passed as is, so a String stays a String and undecoded bytes stay
        // bytes. No UTF-8 check happens when building.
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
        // Presence bits are written once, after all values, as a single word.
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
      /**
       * A message of this exact type takes the typed merge. Any other message is handed to the
       * superclass's generic merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TrafficExtInterpretInfo) {
          return mergeFrom((TrafficExtInterpretInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(TrafficExtInterpretInfo other) {
        // The check compares references. Merging the shared default instance returns at once,
        // leaving unknown fields untouched and skipping onChanged.
        if (other == TrafficExtInterpretInfo.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder. A field absent there keeps whatever
        // value and presence bit the builder already had.
        if (other.hasEta()) {
          setEta(other.getEta());
        }
        if (other.hasEda()) {
          setEda(other.getEda());
        }
        // String fields are copied as the stored object, String or bytes, with the bit set
        // directly. setVideoUrl is not used because it accepts only a String and would force a
        // decode.
        if (other.hasVideoUrl()) {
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
        // Unknown fields of other are merged after all known fields.
        this.mergeUnknownFields(TrafficExtInterpretInfo.getUnknownFieldSet(other));
        onChanged();
        return this;
      }

      /**
       * Every field is optional, so nothing can be missing.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * When parsing fails, the finally block still merges whatever fields were read before the
       * error into this builder, and only then does the exception propagate. A caller catching it
       * holds a builder with those partial changes applied.
       */
      @Override
      public Builder mergeFrom(
        CodedInput input,
        ExtensionRegistry extensionRegistry)
          throws IOException {
        TrafficExtInterpretInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (ProtoParseException e) {
          // The unfinished message is the one the parsing constructor attached to the exception,
          // so it carries every field decoded up to the failure.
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
        // The field holds either a String or raw EncodingUtils bytes. Bytes are decoded on first
        // read, but the decoded String is cached only when the bytes are valid UTF-8. Invalid
        // bytes stay stored as bytes, are decoded again on every call, and getVideoUrlBytes still
        // returns them unchanged. The other three string getters follow the same rule.
        Object ref = videoUrl_;
        if (!(ref instanceof String)) {
          EncodingUtils bs =
              (EncodingUtils) ref;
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
      public EncodingUtils
          getVideoUrlBytes() {
        // A stored String is replaced by its UTF-8 encoding, so repeated byte reads reuse one
        // object. A later getVideoUrl decodes those bytes again and caches the String once more.
        Object ref = videoUrl_;
        if (ref instanceof String) {
          EncodingUtils b =
              EncodingUtils.copyFromUtf8((String) ref);
          videoUrl_ = b;
          return b;
        } else {
          return (EncodingUtils) ref;
        }
      }
      /**
       * <code>optional string video_url = 3;</code>
       * @param value The videoUrl to set.
       * @return This builder for chaining.
       */
      public Builder setVideoUrl(
          String value) {
        // Throwing null raises a NullPointerException, and the field and its bit stay unchanged.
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
        // Resets to the value held by the default instance rather than a literal, with the
        // presence bit cleared.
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
          EncodingUtils value) {
        // The bytes are stored without a UTF-8 check. Invalid content only shows up when
        // getVideoUrl decodes it, and that String is then not cached.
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
          EncodingUtils bs =
              (EncodingUtils) ref;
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
      public EncodingUtils
          getImgUrlBytes() {
        Object ref = imgUrl_;
        if (ref instanceof String) {
          EncodingUtils b =
              EncodingUtils.copyFromUtf8((String) ref);
          imgUrl_ = b;
          return b;
        } else {
          return (EncodingUtils) ref;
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
          EncodingUtils value) {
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
          EncodingUtils bs =
              (EncodingUtils) ref;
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
      public EncodingUtils
          getVImgUrlBytes() {
        Object ref = vImgUrl_;
        if (ref instanceof String) {
          EncodingUtils b =
              EncodingUtils.copyFromUtf8((String) ref);
          vImgUrl_ = b;
          return b;
        } else {
          return (EncodingUtils) ref;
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
          EncodingUtils value) {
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
          EncodingUtils bs =
              (EncodingUtils) ref;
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
      public EncodingUtils
          getImgSourceBytes() {
        Object ref = imgSource_;
        if (ref instanceof String) {
          EncodingUtils b =
              EncodingUtils.copyFromUtf8((String) ref);
          imgSource_ = b;
          return b;
        } else {
          return (EncodingUtils) ref;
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
          EncodingUtils value) {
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

    @Deprecated
    public static final Parser<TrafficExtInterpretInfo> PARSER = new BaseParser<TrafficExtInterpretInfo>() {
      @Override
      public TrafficExtInterpretInfo parsePartialFrom(
          CodedInput input,
          ExtensionRegistry extensionRegistry)
          throws ProtoParseException {
        // Every call builds a new message from the input. A failure leaves the partial message
        // attached to the thrown ProtoParseException.
        return new TrafficExtInterpretInfo(input, extensionRegistry);
      }
    };

    public int eta_;
    public int eda_;
    /**
     * Declared volatile: each holds either a String or EncodingUtils bytes, and a reassigned
     * reference becomes visible to other threads.
     */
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
     * Uses the same bit layout as Builder.bitField0_ and is written by the parser and by
     * buildPartial.
     */
    public int bitField0_;

    /**
     * Parsing constructor. It reads tags until a 0 tag or until parseUnknownField returns false,
     * and keeps unrecognised fields in unknownFields.
     */
    private TrafficExtInterpretInfo(
        CodedInput input,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      this();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          // Each tag is the field number shifted left by 3, ORed with the wire type.
          switch (tag) {
            // A tag of 0 ends the loop, with any fields read so far kept.
            case 0:
              done = true;
              break;
            // 8 = (1 << 3) | 0, field 1 as a varint. If a field number repeats in the input, the
            // later value overwrites the earlier one, and the same applies to every case below.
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
            // 26 = (3 << 3) | 2, field 3 as length-delimited. The bytes are kept raw and are not
            // validated as UTF-8 here; they are decoded on the first String read.
            case 26: {
              EncodingUtils bs = input.readBytes();
              bitField0_ |= 0x00000004;
              videoUrl_ = bs;
              break;
            }
            case 34: {
              EncodingUtils bs = input.readBytes();
              bitField0_ |= 0x00000008;
              imgUrl_ = bs;
              break;
            }
            case 42: {
              EncodingUtils bs = input.readBytes();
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
            case 74: {
              EncodingUtils bs = input.readBytes();
              bitField0_ |= 0x00000100;
              imgSource_ = bs;
              break;
            }
            // 80 = (10 << 3) | 0. This is the only field read as a 64-bit value.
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
            // 96 = (12 << 3) | 0, the highest field number handled.
            case 96: {
              bitField0_ |= 0x00000800;
              drvRemainEda_ = input.readInt32();
              break;
            }
            // Any tag not listed goes here, including a known field number sent with another wire
            // type, for example 10 = (1 << 3) | 2 for eta. Such tags are collected as unknown
            // fields, and parsing stops when parseUnknownField returns false.
            default: {
              if (!parseUnknownField(
                  input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (ProtoParseException e) {
        // The partially filled message is attached, so Builder.mergeFrom can recover the fields
        // read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so callers see a single exception type that still carries
        // the partial message.
        throw new ProtoParseException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even the unfinished message has its unknown fields
        // set.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }
  }

  /**
   * Read-only accessors shared by the message and its Builder, so code written against this
   * interface reads either one.
   */
  public interface TrafficExtInterpretInfoOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional int32 eta = 1;</code>
     * @return Whether the eta field is set.
     */
    boolean hasEta();
    /**
     * <code>optional int32 eta = 1;</code>
     * @return The eta.
     */
    int getEta();

    /**
     * <code>optional int32 eda = 2;</code>
     * @return Whether the eda field is set.
     */
    boolean hasEda();
    /**
     * <code>optional int32 eda = 2;</code>
     * @return The eda.
     */
    int getEda();

    /**
     * <code>optional string video_url = 3;</code>
     * @return Whether the videoUrl field is set.
     */
    boolean hasVideoUrl();
    /**
     * <code>optional string video_url = 3;</code>
     * @return The videoUrl.
     */
    String getVideoUrl();
    /**
     * <code>optional string video_url = 3;</code>
     * @return The bytes for videoUrl.
     */
    EncodingUtils
        getVideoUrlBytes();

    /**
     * <code>optional string img_url = 4;</code>
     * @return Whether the imgUrl field is set.
     */
    boolean hasImgUrl();
    /**
     * <code>optional string img_url = 4;</code>
     * @return The imgUrl.
     */
    String getImgUrl();
    /**
     * <code>optional string img_url = 4;</code>
     * @return The bytes for imgUrl.
     */
    EncodingUtils
        getImgUrlBytes();

    /**
     * <code>optional string v_img_url = 5;</code>
     * @return Whether the vImgUrl field is set.
     */
    boolean hasVImgUrl();
    /**
     * <code>optional string v_img_url = 5;</code>
     * @return The vImgUrl.
     */
    String getVImgUrl();
    /**
     * <code>optional string v_img_url = 5;</code>
     * @return The bytes for vImgUrl.
     */
    EncodingUtils
        getVImgUrlBytes();

    /**
     * <code>optional int32 useful_count = 6;</code>
     * @return Whether the usefulCount field is set.
     */
    boolean hasUsefulCount();
    /**
     * <code>optional int32 useful_count = 6;</code>
     * @return The usefulCount.
     */
    int getUsefulCount();

    /**
     * <code>optional int32 useless_count = 7;</code>
     * @return Whether the uselessCount field is set.
     */
    boolean hasUselessCount();
    /**
     * <code>optional int32 useless_count = 7;</code>
     * @return The uselessCount.
     */
    int getUselessCount();

    /**
     * <code>optional int32 img_interval = 8;</code>
     * @return Whether the imgInterval field is set.
     */
    boolean hasImgInterval();
    /**
     * <code>optional int32 img_interval = 8;</code>
     * @return The imgInterval.
     */
    int getImgInterval();

    /**
     * <code>optional string img_source = 9;</code>
     * @return Whether the imgSource field is set.
     */
    boolean hasImgSource();
    /**
     * <code>optional string img_source = 9;</code>
     * @return The imgSource.
     */
    String getImgSource();
    /**
     * <code>optional string img_source = 9;</code>
     * @return The bytes for imgSource.
     */
    EncodingUtils
        getImgSourceBytes();

    /**
     * <code>optional int64 interpretation_id = 10;</code>
     * @return Whether the interpretationId field is set.
     */
    boolean hasInterpretationId();
    /**
     * <code>optional int64 interpretation_id = 10;</code>
     * @return The interpretationId.
     */
    long getInterpretationId();

    /**
     * <code>optional int32 drv_remain_eta = 11;</code>
     * @return Whether the drvRemainEta field is set.
     */
    boolean hasDrvRemainEta();
    /**
     * <code>optional int32 drv_remain_eta = 11;</code>
     * @return The drvRemainEta.
     */
    int getDrvRemainEta();

    /**
     * <code>optional int32 drv_remain_eda = 12;</code>
     * @return Whether the drvRemainEda field is set.
     */
    boolean hasDrvRemainEda();
    /**
     * <code>optional int32 drv_remain_eda = 12;</code>
     * @return The drvRemainEda.
     */
    int getDrvRemainEda();
  }
}
