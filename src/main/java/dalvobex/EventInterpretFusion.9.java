package dalvobex;

import com.fenrano.api.Descriptors;
import com.fenrano.api.EmptyLists;
import com.fenrano.api.EncodingUtils;
import com.fenrano.api.ExtensionRegistry;
import com.fenrano.api.GeneratedMessage;
import com.fenrano.api.HashUtils;
import com.fenrano.api.InputReader;
import com.fenrano.api.LazyStringList;
import com.fenrano.api.OutputWriter;
import com.fenrano.api.Parser;
import com.fenrano.api.ParserBase;
import com.fenrano.api.ProtoParseException;
import com.fenrano.api.StringList;
import com.fenrano.api.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class EventInterpretFusion {

  public static final class InterpretCommonInfo extends
      GeneratedMessage
      implements InterpretCommonInfoOrBuilder {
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
    /**
     * Shared immutable instance returned by getDefaultInstance() and used as the base of
     * newBuilder().
     */
    public static final InterpretCommonInfo DEFAULT_INSTANCE = new InterpretCommonInfo();
    @Deprecated
    public static final Parser<InterpretCommonInfo> PARSER = new ParserBase<InterpretCommonInfo>() {
      @Override
      public InterpretCommonInfo parsePartialFrom(InputReader input, ExtensionRegistry extensionRegistry)
          throws ProtoParseException {
        // Parsing is done by the stream-reading constructor. Whether required fields are checked
        // is left to the caller of this partial parse.
        return new InterpretCommonInfo(input, extensionRegistry);
      }
    };
    public byte memoizedIsInitialized = -1;
    public long routeId_;
    public long eventId_;
    public int eventType_;
    public List<Basic.EventPoint> showPoint_;
    public LazyStringList bubbleText_;
    public volatile Object thumbnailUrl_;
    public volatile Object vThumbnailUrl_;
    public int typeStatus_;
    /**
     * Presence bits for the optional fields: 1 routeId, 2 eventId, 4 eventType, 8 thumbnailUrl,
     * 0x10 vThumbnailUrl, 0x20 routePoint, 0x40 typeStatus. The repeated fields showPoint and
     * bubbleText have no bit; they are present when non-empty.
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
      return EventInterpretFusion.internalGetInterpretCommonInfoDescriptor();
    }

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

    public static boolean isAlwaysUseFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
    }

    public static boolean checkAlwaysUseFieldBuilders() {
      return GeneratedMessage.alwaysUseFieldBuilders;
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
      // Same as new Builder(), since toBuilder() on the default instance skips merging.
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
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static InterpretCommonInfo parseFrom(
        ByteBuffer data)
        throws ProtoParseException {
      return PARSER.parseFrom(data);
    }

    public static Parser<InterpretCommonInfo> parser() {
      return PARSER;
    }

    /**
     * The assign helpers never touch bitField0_, so a value stored through them is only written,
     * hashed or compared once the matching presence bit is also set here.
     */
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

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      // Objects of other types go to the superclass comparison instead of returning false
      // directly.
      if (!(obj instanceof InterpretCommonInfo)) {
        return super.equals(obj);
      }
      InterpretCommonInfo other = (InterpretCommonInfo) obj;

      // Presence is compared before values, so a field explicitly set to its default is not equal
      // to the same field left unset.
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
      // Unknown fields take part in equality, so two messages with identical known fields but
      // different unparsed data are unequal.
      result = result
          && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public String getBubbleText(int index) {
      return bubbleText_.get(index);
    }

    @Override
    public EncodingUtils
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
      // Never returns null; an unset route point reads as the NGRoutePoint default instance.
      return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
    }

    @Override
    public Basic.NGRoutePointOrBuilder getRoutePointOrBuilder() {
      return routePoint_ == null ? Basic.NGRoutePoint.getDefaultInstance() : routePoint_;
    }

    @Override
    public int getSerializedSize() {
      // A value of -1 means the size has not been computed yet. After the first call the cached
      // size is returned, so fields must not change once this has run or the cached size will no
      // longer match writeTo.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 1) == 1) {
        size += OutputWriter
          .sizeOfUInt64(1, routeId_);
      }
      if ((bitField0_ & 2) == 2) {
        size += OutputWriter
          .sizeOfUInt64(2, eventId_);
      }
      if ((bitField0_ & 4) == 4) {
        size += OutputWriter
          .sizeOfUInt32(3, eventType_);
      }
      for (int i = 0; i < showPoint_.size(); i++) {
        size += OutputWriter
          .sizeOfMessage(4, showPoint_.get(i));
      }
      {
        // Field 5 is repeated, so each element is written with its own tag rather than as one
        // length-prefixed block.
        int dataSize = 0;
        for (int i = 0; i < bubbleText_.size(); i++) {
          dataSize += GeneratedMessage
            .computeStringSizeNoTag(bubbleText_.getRaw(i));
        }
        size += dataSize;
        // Each bubble text element costs one tag byte, since field 5 with length-delimited wire
        // type gives tag (5 << 3) | 2 = 42, which fits in one varint byte. For example, three
        // strings add 3 bytes here on top of their length-prefixed data.
        size += 1 * getBubbleTextList().size();
      }
      // The shift binds before the &, so the mask is 0x10 >> 1 = 8, the thumbnailUrl bit; this
      // test matches hasThumbnailUrl() and the bit-8 check in writeTo.
      if ((bitField0_ & 0x10 >> 1) == 8) {
        size += GeneratedMessage.computeStringSize(6, thumbnailUrl_);
      }
      if ((bitField0_ & 0x10) == 16) {
        size += GeneratedMessage.computeStringSize(7, vThumbnailUrl_);
      }
      if ((bitField0_ & 0x20) == 32) {
        size += OutputWriter
          .sizeOfMessage(8, getRoutePoint());
      }
      if ((bitField0_ & 0x40) == 64) {
        size += OutputWriter
          .sizeOfUInt32(9, typeStatus_);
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

    @Override
    public String getThumbnailUrl() {
      // The field holds either a String or encoded bytes. The decoded String is cached only when
      // the bytes are valid UTF-8, so invalid input keeps its original bytes and reserializes
      // unchanged.
      Object ref = thumbnailUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        EncodingUtils bs =
            (EncodingUtils) ref;
        String s = bs.toStringValue();
        if (bs.isValidUtf8()) {
          thumbnailUrl_ = s;
        }
        return s;
      }
    }

    @Override
    public EncodingUtils
        getThumbnailUrlBytes() {
      // Converting swaps the cached form to bytes; the field is volatile so another thread sees
      // either form, and both carry the same text.
      Object ref = thumbnailUrl_;
      if (ref instanceof String) {
        EncodingUtils b =
            EncodingUtils.fromString((String) ref);
        thumbnailUrl_ = b;
        return b;
      } else {
        return (EncodingUtils) ref;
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
        EncodingUtils bs =
            (EncodingUtils) ref;
        String s = bs.toStringValue();
        if (bs.isValidUtf8()) {
          vThumbnailUrl_ = s;
        }
        return s;
      }
    }

    @Override
    public EncodingUtils
        getVThumbnailUrlBytes() {
      Object ref = vThumbnailUrl_;
      if (ref instanceof String) {
        EncodingUtils b =
            EncodingUtils.fromString((String) ref);
        vThumbnailUrl_ = b;
        return b;
      } else {
        return (EncodingUtils) ref;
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

    @Override
    public int hashCode() {
      // A cached value of 0 is treated as "not computed", so a message whose hash really is 0
      // recomputes it on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor hash seeds the result so that messages of other types with the same field
      // values hash differently.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRouteId()) {
        // The field number is mixed in before the value, so the same number stored in two
        // different fields gives different hashes.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + HashUtils.hashLong(
            getRouteId());
      }
      if (hasEventId()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + HashUtils.hashLong(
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
        // The getter returns the String form, so a field held as bytes and one held as a String
        // hash alike.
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
    public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return EventInterpretFusion.internalGetInterpretCommonInfoFieldAccessorTable()
          .ensureFieldAccessorsInitialized(InterpretCommonInfo.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
      // The cache is -1 for unknown, 0 for false and 1 for true; a result is stored at the first
      // check that decides it.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // routeId, eventId and eventType are required, so any of them missing makes the message
      // uninitialized.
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
      // Nested show points and a present route point must themselves be initialized; an absent
      // route point is not checked.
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

    @Override
    public void writeTo(OutputWriter output)
                        throws IOException {
      // Fields are written in ascending field number, and each condition here must match its
      // counterpart in getSerializedSize, because the memoized size is trusted by callers that
      // write length prefixes.
      if ((bitField0_ & 1) == 1) {
        output.writeUInt64(1, routeId_);
      }
      if ((bitField0_ & 2) == 2) {
        output.writeUInt64(2, eventId_);
      }
      if ((bitField0_ & 4) == 4) {
        output.writeUInt32(3, eventType_);
      }
      // Repeated fields are written for each element with no presence check; an empty list writes
      // nothing.
      for (int i = 0; i < showPoint_.size(); i++) {
        output.writeMessage(4, showPoint_.get(i));
      }
      for (int i = 0; i < bubbleText_.size(); i++) {
        GeneratedMessage.writeString(output, 5, bubbleText_.getRaw(i));
      }
      if ((bitField0_ & 8) == 8) {
        GeneratedMessage.writeString(output, 6, thumbnailUrl_);
      }
      if ((bitField0_ & 0x10) == 16) {
        GeneratedMessage.writeString(output, 7, vThumbnailUrl_);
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
      // Starts from an empty builder and copies the set fields of prototype into it.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static InterpretCommonInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public StringList getBubbleTextList() {
      return bubbleText_;
    }

    private InterpretCommonInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    public static InterpretCommonInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static InterpretCommonInfo parseFrom(
        EncodingUtils data)
        throws ProtoParseException {
      return PARSER.parseFrom(data);
    }

    @Override
    public InterpretCommonInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a fresh builder and skips the merge.
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    public static InterpretCommonInfo parseFrom(
        EncodingUtils data,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * These are the values the getters return while a presence bit is clear.
     */
    public InterpretCommonInfo() {
      routeId_ = 0L;
      eventId_ = 0L;
      eventType_ = 0;
      showPoint_ = Collections.emptyList();
      bubbleText_ = EmptyLists.EMPTY_LIST;
      thumbnailUrl_ = "";
      vThumbnailUrl_ = "";
      typeStatus_ = 0;
    }

    public static InterpretCommonInfo parseFrom(
        byte[] data)
        throws ProtoParseException {
      return PARSER.parseFrom(data);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static InterpretCommonInfo parseFrom(
        byte[] data,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InterpretCommonInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static InterpretCommonInfo parseFrom(
        InputStream input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static InterpretCommonInfo parseFrom(InputReader input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }

    public static InterpretCommonInfo parseFrom(
        InputReader input,
        ExtensionRegistry extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
  }
}
