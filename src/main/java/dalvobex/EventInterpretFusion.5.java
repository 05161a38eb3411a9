package dalvobex;

import com.fenrano.api.AbstractParser;
import com.fenrano.api.CodedInput;
import com.fenrano.api.CodedOutput;
import com.fenrano.api.EncodingUtils;
import com.fenrano.api.ExtensionRegistry;
import com.fenrano.api.GeneratedMessage;
import com.fenrano.api.MessageOrBuilder;
import com.fenrano.api.Parser;
import com.fenrano.api.ProtoParseException;
import com.fenrano.api.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventInterpretFusion {

  public interface EcoExtInterpretInfoOrBuilder extends
      MessageOrBuilder {

    boolean hasShapeType();
    int getShapeType();

    List<Basic.Shape> 
        getShapeList();
    Basic.Shape getShape(int index);
    int getShapeCount();
    List<? extends Basic.ShapeOrBuilder> 
        getShapeOrBuilderList();
    Basic.ShapeOrBuilder getShapeOrBuilder(
        int index);

    boolean hasShowLevel();
    int getShowLevel();

    boolean hasWeight();
    int getWeight();

    List<Integer> getRoadGradeList();
    int getRoadGradeCount();
    int getRoadGrade(int index);

    boolean hasAccessType();
    int getAccessType();
  }

  /**
   * A message with a required shape type, repeated shapes and road grades, and optional show
   * level, weight and access type. Lists filled by parsing are read-only.
   */
  public static final class EcoExtInterpretInfo extends
      GeneratedMessage implements
      EcoExtInterpretInfoOrBuilder {

    private EcoExtInterpretInfo(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }

    /**
     * Sets every field to zero or empty with no has-bits set. DEFAULT_INSTANCE is built this way.
     */
    public EcoExtInterpretInfo() {
      shapeType_ = 0;
      shape_ = Collections.emptyList();
      showLevel_ = 0;
      weight_ = 0;
      roadGrade_ = Collections.emptyList();
      accessType_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private EcoExtInterpretInfo(
        CodedInput input,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      this();
      // Tracks which repeated fields have been swapped from the shared empty list to a private
      // ArrayList. Its bits (0x02 shapes, 0x10 road grades) are separate from bitField0_, where
      // 0x02 means showLevel.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // A false return ends this message. Other unknown tags are kept in unknownFields, so
              // writeTo emits them again.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A tag is the field number shifted left 3 plus the wire type: 8 is field 1 as a
            // varint, and 18 is field 2 length-delimited.
            case 8: {
              bitField0_ |= 0x00000001;
              shapeType_ = input.readInt32();
              break;
            }
            case 18: {
              // The field starts as Collections.emptyList(), which rejects add, so the first shape
              // allocates a mutable list and later shapes reuse it.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                shape_ = new ArrayList<Basic.Shape>();
                mutable_bitField0_ |= 0x00000002;
              }
              shape_.add(
                  input.readMessage(Basic.Shape.PARSER, extensionRegistry));
              break;
            }
            case 24: {
              bitField0_ |= 0x00000002;
              showLevel_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000004;
              weight_ = input.readInt32();
              break;
            }
            case 40: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                roadGrade_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              roadGrade_.add(input.readUInt32());
              break;
            }
            // 42 = (5 << 3) | 2 is field 5 in packed form, and tag 40 is the same field as single
            // varints. Both append to the same list, so mixed input keeps its order.
            case 42: {
              // Packed form of the road grades: a length followed by the values.
              int length = input.readRawVarint32();
              // pushLimit keeps reads inside this field's bytes. popLimit must restore the
              // returned outer limit, or later fields would be read against the wrong bound.
              int limit = input.pushLimit(length);
              // An empty packed run allocates nothing, so the list stays the shared empty one. A
              // later tag 40 still allocates because bit 0x10 is still clear.
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.getBytesUntilLimit() > 0) {
                roadGrade_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              while (input.getBytesUntilLimit() > 0) {
                roadGrade_.add(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            }
            case 48: {
              bitField0_ |= 0x00000008;
              accessType_ = input.readInt32();
              break;
            }
          }
        }
      } catch (ProtoParseException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new ProtoParseException(
            e).setUnfinishedMessage(this);
      } finally {
        // This runs even when parsing throws, so the unfinished message attached to the exception
        // also has read-only lists and its unknown fields.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          shape_ = Collections.unmodifiableList(shape_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          roadGrade_ = Collections.unmodifiableList(roadGrade_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    public GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EventInterpretFusion.getEcoExtInterpretInfoFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              EcoExtInterpretInfo.class, Builder.class);
    }

    /**
     * Has-bits: 0x01 shapeType, 0x02 showLevel, 0x04 weight, 0x08 accessType. Shapes and road
     * grades have none, and their presence is a non-empty list.
     */
    public int bitField0_;
    public int shapeType_;

    @Override
    public boolean hasShapeType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    @Override
    public int getShapeType() {
      return shapeType_;
    }

    public List<Basic.Shape> shape_;

    @Override
    public List<Basic.Shape> getShapeList() {
      return shape_;
    }

    @Override
    public List<? extends Basic.ShapeOrBuilder>
        getShapeOrBuilderList() {
      // Returns the same list as getShapeList, not a copy.
      return shape_;
    }

    @Override
    public int getShapeCount() {
      return shape_.size();
    }

    @Override
    public Basic.Shape getShape(int index) {
      return shape_.get(index);
    }

    @Override
    public Basic.ShapeOrBuilder getShapeOrBuilder(
        int index) {
      return shape_.get(index);
    }

    public int showLevel_;

    @Override
    public boolean hasShowLevel() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    @Override
    public int getShowLevel() {
      return showLevel_;
    }

    public int weight_;

    @Override
    public boolean hasWeight() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    @Override
    public int getWeight() {
      return weight_;
    }

    public List<Integer> roadGrade_;

    @Override
    public List<Integer>
        getRoadGradeList() {
      return roadGrade_;
    }

    @Override
    public int getRoadGradeCount() {
      return roadGrade_.size();
    }

    @Override
    public int getRoadGrade(int index) {
      return roadGrade_.get(index);
    }

    public int accessType_;

    @Override
    public boolean hasAccessType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * -1 means not yet checked, 0 false and 1 true. The first result is kept.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // shapeType is the only required field, and each nested shape must also pass its own check.
      if (!hasShapeType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getShapeCount(); i++) {
        if (!getShape(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutput output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, shapeType_);
      }
      for (int i = 0; i < shape_.size(); i++) {
        output.writeMessage(2, shape_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, showLevel_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(4, weight_);
      }
      // Written one tag per value, not packed, although the parser accepts both forms.
      for (int i = 0; i < roadGrade_.size(); i++) {
        output.writeUInt32(5, roadGrade_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(6, accessType_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. Later calls return the stored value.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutput
          .computeInt32Size(1, shapeType_);
      }
      for (int i = 0; i < shape_.size(); i++) {
        size += CodedOutput
          .computeMessageSize(2, shape_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutput
          .computeInt32Size(3, showLevel_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutput
          .computeInt32Size(4, weight_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < roadGrade_.size(); i++) {
          dataSize += CodedOutput
            .computeUInt32SizeNoTag(roadGrade_.get(i));
        }
        size += dataSize;
        // Each road grade gets its own one-byte tag 40. Example: grades 3 and 300 give 1 + 2 data
        // bytes plus 2 tag bytes, 5 in total.
        size += 1 * getRoadGradeList().size();
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutput
          .computeInt32Size(6, accessType_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public int hashCode() {
      // 0 also means "not computed", so a hash that works out to 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasShapeType()) {
        // Mixing in the field number keeps equal values in different fields from hashing alike.
        // Repeated fields count only when non-empty.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getShapeType();
      }
      if (getShapeCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getShapeList().hashCode();
      }
      if (hasShowLevel()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getShowLevel();
      }
      if (hasWeight()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getWeight();
      }
      if (getRoadGradeCount() > 0) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getRoadGradeList().hashCode();
      }
      if (hasAccessType()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getAccessType();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static EcoExtInterpretInfo parseFrom(
        EncodingUtils data)
        throws ProtoParseException {
      return PARSER.parseFrom(data);
    }
    public static EcoExtInterpretInfo parseFrom(
        EncodingUtils data,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EcoExtInterpretInfo parseFrom(byte[] data)
        throws ProtoParseException {
      return PARSER.parseFrom(data);
    }
    public static EcoExtInterpretInfo parseFrom(
        byte[] data,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EcoExtInterpretInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static EcoExtInterpretInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length first, then parses that many bytes as one message.
     */
    public static EcoExtInterpretInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static EcoExtInterpretInfo parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistry extensionRegistry)
        throws ProtoParseException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EcoExtInterpretInfo parseFrom(CodedInput input)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static EcoExtInterpretInfo parseFrom(
        CodedInput input,
        ExtensionRegistry extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EcoExtInterpretInfo prototype) {
      // Starts from an empty builder and copies in the fields that are set on the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a plain new Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    @Override
    public EcoExtInterpretInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final EcoExtInterpretInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new EcoExtInterpretInfo();
    }


    @Deprecated public static final Parser<EcoExtInterpretInfo>
        PARSER = new AbstractParser<EcoExtInterpretInfo>() {
      @Override
      public EcoExtInterpretInfo parsePartialFrom(
          CodedInput input,
          ExtensionRegistry extensionRegistry)
          throws ProtoParseException {
        return new EcoExtInterpretInfo(input, extensionRegistry);
      }
    };
  }

}
