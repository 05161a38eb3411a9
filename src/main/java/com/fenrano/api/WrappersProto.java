package com.fenrano.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.StringValue;

// Stands in for the descriptor holder of the wrappers proto (protobuf-java WrappersProto keeps
// the StringValue descriptor and accessor table package-private); ValueMessage is StringValue.
final class WrappersProto {
    static final Descriptors.Descriptor internal_static_google_protobuf_StringValue_descriptor = StringValue.getDescriptor();
    static final GeneratedMessageV3.FieldAccessorTable internal_static_google_protobuf_StringValue_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_google_protobuf_StringValue_descriptor, new String[]{"Value"});
}
