package com.fenrano.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.StringValue;

// Stands in for the descriptor holder of the wrappers proto (protobuf-java WrappersProto keeps
// the StringValue descriptor and accessor table package-private); ValueMessage is StringValue.
final class bcf {
    static final Descriptors.Descriptor cIz = StringValue.getDescriptor();
    static final GeneratedMessageV3.FieldAccessorTable cIA =
            new GeneratedMessageV3.FieldAccessorTable(cIz, new String[]{"Value"});
}
