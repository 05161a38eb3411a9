/*
 * Builds the descriptor for the dalvobex/basic.proto schema in code when Basic is first loaded. It
 * then gives each of the three message types its own field accessor table by list position: 0 for
 * Shape, 1 for EventPoint and 2 for NGRoutePoint. Each message class reads its descriptor and
 * table through those same positions, so the order of the addMessageType calls and the indices
 * used below must stay in step. Every message follows one pattern: a shared default instance, a
 * parser that merges wire data into a fresh builder, and a builder whose buildPartial hands its
 * state to the message constructor.
 */
package dalvobex;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;

import java.io.IOException;

/**
 * The shared navigation types that EventInterpretFusion builds on: the shape, event point and
 * route point messages and the interpretation type enum. Only the names its messages use are
 * known, so the messages carry no declared fields; what they parse is kept as unknown fields and
 * written back out unchanged.
 */
public final class Basic {
    /**
     * Set once in the static block; every getDescriptor in this file reaches the schema through
     * it.
     */
    public static final Descriptors.FileDescriptor descriptor;
    /**
     * Each table is created with an empty field-name array because its message declares no fields.
     * ensureFieldAccessorsInitialized binds the accessors on first use.
     */
    public static final GeneratedMessageV3.FieldAccessorTable shapeFieldAccessorTable;
    public static final GeneratedMessageV3.FieldAccessorTable eventPointFieldAccessorTable;
    public static final GeneratedMessageV3.FieldAccessorTable nGRoutePointFieldAccessorTable;

    static {
        // Three empty messages and one enum with the single value UnknownEventType = 0. The
        // message order here fixes the indices 0, 1 and 2 used throughout.
        DescriptorProtos.FileDescriptorProto proto = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("dalvobex/basic.proto")
                .setPackage("dalvobex")
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("Shape"))
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("EventPoint"))
                .addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("NGRoutePoint"))
                .addEnumType(DescriptorProtos.EnumDescriptorProto.newBuilder().setName("EventInterpretType")
                        .addValue(DescriptorProtos.EnumValueDescriptorProto.newBuilder()
                                .setName("UnknownEventType").setNumber(0)))
                .build();
        // buildFrom validates the proto against no dependencies, so any type taken from another
        // file would fail here.
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(proto, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            // The validation failure is rethrown unchecked, so loading Basic fails with an
            // initializer error and the class cannot be used.
            throw new IllegalStateException(e);
        }
        // get(0), get(1) and get(2) must match the order of addMessageType above. A swapped index
        // would pair a message class with another type's descriptor.
        shapeFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor.getMessageTypes().get(0), new String[0]);
        eventPointFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor.getMessageTypes().get(1), new String[0]);
        nGRoutePointFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor.getMessageTypes().get(2), new String[0]);
    }

    /**
     * Holds only static members, so no instances are made.
     */
    private Basic() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Mirrors the single value of the descriptor's enum. The order of the constants must follow
     * the descriptor's value order, because getValueDescriptor looks values up by ordinal.
     */
    public enum EventInterpretType implements ProtocolMessageEnum {
        UnknownEventType(0);

        private final int value;

        EventInterpretType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /**
         * Scans the constants one by one. A number with no constant, such as 3, gives null rather
         * than an exception, so callers must check the result.
         */
        public static EventInterpretType valueOf(int value) {
            for (EventInterpretType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }

        @Override
        public Descriptors.EnumValueDescriptor getValueDescriptor() {
            // ordinal() serves as the index into the descriptor's values. This holds while each
            // constant sits at the same position as its value in the proto: UnknownEventType is
            // ordinal 0 and value 0.
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            // Index 0 is the only enum type added in the static block.
            return Basic.getDescriptor().getEnumTypes().get(0);
        }
    }

    public interface ShapeOrBuilder extends MessageOrBuilder {
    }

    /**
     * Shape, EventPoint and NGRoutePoint share this layout and differ only in the descriptor index
     * and accessor table they use.
     */
    public static final class Shape extends GeneratedMessageV3 implements ShapeOrBuilder {
        /**
         * Built with the no-arg constructor, so it holds no unknown fields. getDefaultInstance and
         * getDefaultInstanceForType both hand out this one object.
         */
        public static final Shape DEFAULT_INSTANCE = new Shape();
        public static final Parser<Shape> PARSER = new AbstractParser<Shape>() {
            @Override
            public Shape parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Parsing fills a fresh builder with mergeFrom and returns buildPartial, so it
                // skips the isInitialized check that build would make.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On malformed input, the exception carries whatever was read before the error
                    // as its unfinished message.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Other I/O failures are wrapped in InvalidProtocolBufferException to fit the
                    // parser's signature, again with the partial message attached.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        /**
         * Used for DEFAULT_INSTANCE, which has no builder behind it.
         */
        private Shape() {
        }

        /**
         * The superclass constructor takes the builder's unknown fields, which is how parsed data
         * reaches the message.
         */
        private Shape(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Index 0 matches the first addMessageType call in the static block.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return Basic.getDescriptor().getMessageTypes().get(0);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds accessors to Shape and its Builder on the first call and returns the same
            // shared table after that.
            return shapeFieldAccessorTable.ensureFieldAccessorsInitialized(Shape.class, Builder.class);
        }

        public static Shape getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies the prototype's contents into a new builder; toBuilder uses this to start from
         * the current message.
         */
        public static Builder newBuilder(Shape prototype) {
            return new Builder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Used by the library when a Shape builder is nested inside a parent builder, so
            // changes can be reported upward.
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Shape getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Shape> getParserForType() {
            return PARSER;
        }

        /**
         * Declares no setters of its own. Contents arrive through the inherited mergeFrom or
         * setUnknownFields, from the parser or a prototype.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ShapeOrBuilder {
            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return shapeFieldAccessorTable.ensureFieldAccessorsInitialized(Shape.class, Builder.class);
            }

            @Override
            public Shape getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public Shape build() {
                Shape result = buildPartial();
                // The descriptor declares no fields, so there is no required field for this check
                // to find unset.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Shape buildPartial() {
                // buildPartial is the one place that turns a builder into a message; build and the
                // parser both go through it.
                Shape result = new Shape(this);
                // onBuilt lets the library mark this builder clean toward any parent that created
                // it.
                onBuilt();
                return result;
            }
        }
    }

    public interface EventPointOrBuilder extends MessageOrBuilder {
    }

    /**
     * Same layout as Shape, tied to message index 1 and to eventPointFieldAccessorTable.
     */
    public static final class EventPoint extends GeneratedMessageV3 implements EventPointOrBuilder {
        public static final EventPoint DEFAULT_INSTANCE = new EventPoint();
        public static final Parser<EventPoint> PARSER = new AbstractParser<EventPoint>() {
            @Override
            public EventPoint parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // As in Shape, the partly read message travels with the exception.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        private EventPoint() {
        }

        private EventPoint(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Index 1 is the second addMessageType call.
            return Basic.getDescriptor().getMessageTypes().get(1);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Must name EventPoint and its own Builder; pairing this table with another class
            // would bind accessors to the wrong type.
            return eventPointFieldAccessorTable.ensureFieldAccessorsInitialized(EventPoint.class, Builder.class);
        }

        public static EventPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(EventPoint prototype) {
            return new Builder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public EventPoint getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<EventPoint> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EventPointOrBuilder {
            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return eventPointFieldAccessorTable.ensureFieldAccessorsInitialized(EventPoint.class, Builder.class);
            }

            @Override
            public EventPoint getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public EventPoint build() {
                EventPoint result = buildPartial();
                if (!result.isInitialized()) {
                    // Passes when no required fields are declared, as here.
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public EventPoint buildPartial() {
                // Builder state reaches the message through the same superclass constructor as in
                // Shape.
                EventPoint result = new EventPoint(this);
                onBuilt();
                return result;
            }
        }
    }

    public interface NGRoutePointOrBuilder extends MessageOrBuilder {
    }

    /**
     * Third message of the schema, at index 2 with nGRoutePointFieldAccessorTable; otherwise built
     * like Shape.
     */
    public static final class NGRoutePoint extends GeneratedMessageV3 implements NGRoutePointOrBuilder {
        public static final NGRoutePoint DEFAULT_INSTANCE = new NGRoutePoint();
        public static final Parser<NGRoutePoint> PARSER = new AbstractParser<NGRoutePoint>() {
            @Override
            public NGRoutePoint parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Malformed input is rethrown with the partial message, as in the other
                    // parsers.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        private NGRoutePoint() {
        }

        private NGRoutePoint(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            // Index 2 is the third addMessageType call; reordering the static block would break
            // this lookup.
            return Basic.getDescriptor().getMessageTypes().get(2);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return nGRoutePointFieldAccessorTable.ensureFieldAccessorsInitialized(NGRoutePoint.class, Builder.class);
        }

        public static NGRoutePoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder newBuilder(NGRoutePoint prototype) {
            // Starts from a copy of the prototype's contents.
            return new Builder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // Returns a new builder seeded with this message and leaves the message itself
            // unchanged.
            return newBuilder(this);
        }

        @Override
        public NGRoutePoint getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<NGRoutePoint> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NGRoutePointOrBuilder {
            private Builder() {
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return nGRoutePointFieldAccessorTable.ensureFieldAccessorsInitialized(NGRoutePoint.class, Builder.class);
            }

            @Override
            public NGRoutePoint getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public NGRoutePoint build() {
                NGRoutePoint result = buildPartial();
                if (!result.isInitialized()) {
                    // Not expected to throw, since the descriptor has no required fields.
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public NGRoutePoint buildPartial() {
                NGRoutePoint result = new NGRoutePoint(this);
                // Marks the builder clean before the message is returned.
                onBuilt();
                return result;
            }
        }
    }
}
