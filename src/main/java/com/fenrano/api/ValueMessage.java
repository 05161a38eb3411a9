/*
 * Implements a protobuf message with one UTF-8 string field, number 1, bound to the descriptor and
 * accessor table of google.protobuf.StringValue from WrappersProto. Parsing goes through PARSER,
 * which runs the stream constructor. Building goes through the nested Builder, which hands its
 * field to a new message in buildPartial. The field is stored as either a String or a ByteString
 * and converted on demand, and each conversion is cached back into the field.
 */
package com.fenrano.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ValueMessage extends
        GeneratedMessageV3 implements
        ValueMessageOrBuilder {
    public static final long serialVersionUID = 0L;
    // Use ValueMessage.newBuilder() to construct.
    private ValueMessage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Starts with an empty value; the parsing constructor also begins from this state.
     */
    public ValueMessage() {
        valueData = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Always the empty default set: the parsing constructor skips unknown fields rather than
        // storing them, and the builder ignores them.
        return UnknownFieldSet.getDefaultInstance();
    }
    private ValueMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        try {
            boolean done = false;
            while (!done) {
                // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2), and tag 0 marks
                // the end of input. Any other tag is skipped; skipField returns false on an
                // end-group tag, which also ends the loop. A repeated field 1 overwrites the
                // earlier one, so the last value wins.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // Bytes that are not valid UTF-8 raise InvalidProtocolBufferException.
                        String s = input.readStringRequireUtf8();

                        valueData = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so that callers such as
            // Builder.mergeFrom can keep what was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return WrappersProto.internal_static_google_protobuf_StringValue_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return WrappersProto.internal_static_google_protobuf_StringValue_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ValueMessage.class, Builder.class);
    }
    public static final int VALUE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. getValue and getValueBytes switch it to the form they
     * return, so repeated calls in the same form do not convert again.
     */
    public volatile Object valueData;
    public String getValue() {
        Object ref = valueData;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            valueData = s;
            return s;
        }
    }

    public ByteString
    getValueBytes() {
        Object ref = valueData;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            valueData = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // -1 means the result has not been computed yet. With no required fields, the first call
        // stores 1 and returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An empty value is not written at all, which matches proto3 default omission; writeString
        // accepts either stored form.
        if (!getValueBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, valueData);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getValueBytes().isEmpty()) {
            // Example: the value "abc" takes 1 tag byte, 1 length byte and 3 data bytes, 5 in
            // total. The result is cached in memoizedSize, so a later change to valueData is not
            // reflected in the size.
            size += GeneratedMessageV3.computeStringSize(1, valueData);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type fall through to the superclass comparison; for this type only
        // the string value is compared.
        if (!(obj instanceof ValueMessage)) {
            return super.equals(obj);
        }
        ValueMessage other = (ValueMessage) obj;

        if (!getValue()
                .equals(other.getValue())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as the not-yet-computed marker, so a hash that works out to 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes the descriptor, the field number, the value and the unknown fields in a fixed
        // order with fixed multipliers.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + VALUE_FIELD_NUMBER;
        hash = (53 * hash) + getValue()
                .hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ValueMessage parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER, so each one goes through the stream
        // constructor. The InputStream and CodedInputStream forms report underlying I/O failures
        // as IOException.
        return PARSER.parseFrom(data);
    }
    public static ValueMessage parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ValueMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ValueMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ValueMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ValueMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ValueMessage parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ValueMessage parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ValueMessage parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes as one message.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ValueMessage parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ValueMessage parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ValueMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh, empty Builder, so newBuilder starts
        // empty.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ValueMessage prototype) {
        // Copies the prototype's value only when it is non-empty; see mergeValue.
        return DEFAULT_INSTANCE.toBuilder().mergeValue(prototype);
    }
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeValue(this);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message that keeps its own String-or-ByteString field;
     * buildPartial gives that object to a new message.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ValueMessageOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return WrappersProto.internal_static_google_protobuf_StringValue_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return WrappersProto.internal_static_google_protobuf_StringValue_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ValueMessage.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            // Resets the field to empty after the superclass clear.
            valueData = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return WrappersProto.internal_static_google_protobuf_StringValue_descriptor;
        }

        @Override
        public ValueMessage getDefaultInstanceForType() {
            return ValueMessage.getDefaultInstance();
        }

        @Override
        public ValueMessage build() {
            ValueMessage result = buildPartial();
            // This message has no required field; isInitialized reports false only when its cached
            // flag holds 0.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ValueMessage buildPartial() {
            ValueMessage result = new ValueMessage(this);
            // Shares the stored String or ByteString object instead of copying it. Both types are
            // immutable, so later builder changes do not reach the result.
            result.valueData = valueData;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone()  {
            return super.clone();
        }
        @Override
        public Builder setField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                final Descriptors.FieldDescriptor field,
                final int index,
                final Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this type take the typed merge; any other Message goes to the reflective
            // superclass merge.
            if (other instanceof ValueMessage) {
                return mergeValue((ValueMessage)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeValue(ValueMessage other) {
            // Merging the default instance does nothing. Otherwise only a non-empty value is
            // copied, so an empty value never overwrites a stored one. Example: a builder holding
            // "x" stays "x" after merging "", and becomes "y" after merging "y".
            if (other == ValueMessage.getDefaultInstance()) return this;
            if (!other.getValue().isEmpty()) {
                valueData = other.valueData;
                onChanged();
            }
            this.onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ValueMessage parsedMessage = null;
            try {
                // On a parse error the partly read message is still merged in the finally block
                // before the I/O cause is rethrown, so the builder keeps whatever was decoded.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ValueMessage) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeValue(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Uses the same String-or-ByteString scheme as the message field, starting empty.
         */
        public Object valueData = "";
        /**
         * <code>string value = 1;</code>
         * @return The value.
         */
        public String getValue() {
            Object ref = valueData;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                valueData = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string value = 1;</code>
         * @return The bytes for value.
         */
        public ByteString
        getValueBytes() {
            Object ref = valueData;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                valueData = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string value = 1;</code>
         * @param value The value to set.
         * @return This builder for chaining.
         */
        public Builder setValue(
                String value) {
            // Null is rejected with NullPointerException; clearValue is the way to reset the
            // field.
            if (value == null) {
                throw new NullPointerException();
            }

            valueData = value;
            onChanged();
            return this;
        }
        /**
         * <code>string value = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearValue() {

            // Resets the field to the default instance's value.
            valueData = getDefaultInstance().getValue();
            onChanged();
            return this;
        }
        /**
         * <code>string value = 1;</code>
         * @param value The bytes for value to set.
         * @return This builder for chaining.
         */
        public Builder setValueBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Refuses bytes that are not valid UTF-8, the same rule the parser applies to field 1.
            checkByteStringIsUtf8(value);

            valueData = value;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Both unknown-field methods ignore their argument and return this builder unchanged.
            return this;
        }

        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }
    }

    public static final ValueMessage DEFAULT_INSTANCE;
    static {
        // Created in a static block before PARSER is initialized; newBuilder, toBuilder and
        // mergeValue compare against this instance by identity.
        DEFAULT_INSTANCE = new ValueMessage();
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Parser<ValueMessage>
            PARSER = new AbstractParser<ValueMessage>() {
        @Override
        public ValueMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse builds a new message through the stream constructor; parsePartialFrom
            // does not check isInitialized.
            return new ValueMessage(input, extensionRegistry);
        }
    };

    public static Parser<ValueMessage> parser() {
        return PARSER;
    }

    @Override
    public Parser<ValueMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public ValueMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
