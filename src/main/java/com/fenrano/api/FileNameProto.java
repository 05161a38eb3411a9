/*
 * Builds a protobuf file descriptor at class initialization and exposes its first message type
 * together with a field accessor table. The builder hands the finished root descriptor to a
 * callback, which stores it through assignDescriptor. The message descriptor is then read from
 * that stored value, so the callback has to run before that lookup.
 */
package com.fenrano.api;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class FileNameProto {

    public static Descriptors.FileDescriptor descriptor;
    public static final Descriptors.Descriptor fileNameDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fileNameAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static Descriptors.FileDescriptor assignDescriptor(Descriptors.FileDescriptor fileDescriptor) {
        descriptor = fileDescriptor;
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Registers nothing; the ExtensionRegistry overload only widens its argument and delegates
     * here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    static {
        final String[] descriptorData = {""};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                assignDescriptor(root);
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies, assigner);
        // Throws, and so fails class initialization, if the built file declares no message types.
        fileNameDescriptor = getDescriptor().getMessageTypes().get(0);
        // The table maps a single field under the camel-case name FileName.
        fileNameAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                fileNameDescriptor,
                new String[] {"FileName"});
    }
}
