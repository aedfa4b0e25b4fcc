/*
 * Holds the descriptors for the policy protobuf file. A static initializer builds the file
 * descriptor from serialized descriptor data, linked to the common file's descriptor. It then
 * takes each of the four message types by index and pairs it with a field accessor table. The
 * message classes read those package-level fields for reflection, and Policy reads its service
 * through getDescriptor. Everything is fixed once class initialization finishes, so the build cost
 * is paid once, on first access.
 */
package com.taldevo.proto.rpc.services.policy;

public final class PolicyProtos {

  private PolicyProtos() {}

  /**
   * Registers nothing: the body is empty, so any registry passed here is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * The upcast makes the call resolve to the ExtensionRegistryLite overload, so this overload
   * delegates to it instead of calling itself.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * One descriptor and one accessor table per message type. They are package-private so the
   * message classes in this package can reach them, and final so the static block must assign each
   * of them exactly once.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_policy_FileInfo_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_policy_FileInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_policy_ResponseEvent_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_policy_ResponseEvent_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_policy_SendFilesEvent_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_policy_SendFilesEvent_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_policy_SendScreenEvent_descriptor;
  static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_policy_SendScreenEvent_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but it is written only in the static block below and read through getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n+proto_entities/services/policy/policy." +
      "proto\022\006policy\032\025services/common.proto\"<\n\010" +
      "FileInfo\022\020\n\010fileName\030\001 \001(\t\022\020\n\010mimeType\030\002" +
      " \001(\t\022\014\n\004size\030\003 \001(\003\"-\n\rResponseEvent\022\n\n\002i" +
      "d\030\001 \001(\t\022\020\n\010accepted\030\002 \001(\010\"K\n\016SendFilesEv" +
      "ent\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 \001(\t\022\037\n\005files\030\003" +
      " \003(\0132\020.policy.FileInfo\"\035\n\017SendScreenEven" +
      "t\022\n\n\002id\030\001 \001(\t2\250\002\n\006Policy\0220\n\010response\022\025.p" +
      "olicy.ResponseEvent\032\r.common.Empty\022?\n\027re" +
      "gisterEventOnResponse\022\r.common.Empty\032\025.p" +
      "olicy.ResponseEvent\0222\n\tsendFiles\022\026.polic" +
      "y.SendFilesEvent\032\r.common.Empty\022A\n\030regis" +
      "terEventOnSendFiles\022\r.common.Empty\032\026.pol" +
      "icy.SendFilesEvent\0224\n\nsendScreen\022\027.polic" +
      "y.SendScreenEvent\032\r.common.EmptyB:\n%com." +
      "taldevo.proto.rpc.services.policyB\014P" +
      "olicyProtosP\001\210\001\001b\006proto3"
    };
    // Builds and cross-links the file descriptor. The dependency array lists the common file's
    // descriptor because the Policy service uses common.Empty as a request and reply type.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor(),
        });
    // Message types are taken by index in declaration order: FileInfo is 0, and ResponseEvent,
    // SendFilesEvent and SendScreenEvent follow as 1 to 3.
    internal_static_policy_FileInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The strings are camel-cased field names that the accessor table uses to find the message
    // class's accessor methods by reflection, so they must match those accessors; for example,
    // FileName pairs with getFileName.
    internal_static_policy_FileInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_policy_FileInfo_descriptor,
        new String[] { "FileName", "MimeType", "Size", });
    internal_static_policy_ResponseEvent_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_policy_ResponseEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_policy_ResponseEvent_descriptor,
        new String[] { "Id", "Accepted", });
    internal_static_policy_SendFilesEvent_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_policy_SendFilesEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_policy_SendFilesEvent_descriptor,
        new String[] { "Id", "Name", "Files", });
    internal_static_policy_SendScreenEvent_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_policy_SendScreenEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_policy_SendScreenEvent_descriptor,
        new String[] { "Id", });
    com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor();
  }

}
