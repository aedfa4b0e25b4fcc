/*
 * Builds the protobuf file descriptor for the Request and Response messages and the one service,
 * and exposes it to the generated message and service classes. The first static block parses the
 * embedded serialized descriptor into a FileDescriptor with no dependencies. The field
 * initializers that follow read message types 0 and 1 from it, and the second static block builds
 * a reflection accessor table for each type. Java runs these in textual order, so the descriptor
 * exists before anything reads it.
 */
package com.taldevo.proto.rpc.services.test;

public final class SampleProtos {
  private SampleProtos() {}
  /**
   * No extensions are declared, so there is nothing to register.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite registry so both overloads share one empty body.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
            (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, because it is assigned inside the static block below; it is never reassigned
   * afterwards.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The library parses these literals as one serialized descriptor, so changing any character
    // changes or breaks the parsed result.
    String[] descriptorData = {
      "\n$proto_entities/services/sample.proto\022\006" +
      "sample\"\026\n\007Request\022\013\n\003wow\030\001 \001(\005\"\027\n\010Respo" +
      "nse\022\013\n\003die\030\001 \001(\0052A\n\006Sample\0227\n\022sendingSom" +
      "eMessage\022\017.sample.Request\032\020.sample.ResponseB8\n#co" +
      "m.taldevo.proto.rpc.services.testB\014S" +
      "ampleProtosP\001\210\001\001b\006proto3"
    };
    // The empty array means the descriptor is resolved without reference to any other file
    // descriptor.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
  }

  /**
   * Message types are looked up by position: index 0 is used for Request and index 1 for Response.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_sample_Request_descriptor =
      getDescriptor().getMessageTypes().get(0);
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_sample_Request_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_sample_Response_descriptor =
      getDescriptor().getMessageTypes().get(1);
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_sample_Response_fieldAccessorTable;
  static {
    // Each table gets one accessor name per field, in field order; a mismatch with the message's
    // fields would break reflective access to them.
    internal_static_sample_Request_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_sample_Request_descriptor,
        new java.lang.String[] { "Wow", });
    internal_static_sample_Response_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_sample_Response_descriptor,
        new java.lang.String[] { "Die", });
  }

}
