/*
 * Holds the file-level descriptor for the service's definitions. It is built once, during class
 * initialization, from embedded serialized descriptor data plus the descriptor of the common
 * definitions it depends on. The same static block then derives a message descriptor and a field
 * accessor table for each of four message types, using fixed indices.
 * `ExtendedFeatures.getDescriptor` reads service 0 from the file descriptor returned here, so any
 * use of the service first triggers this initialization.
 */
package com.taldevo.proto.rpc.services.extendedfeatures;

public final class ExtendedFeaturesProtos {
  private ExtendedFeaturesProtos() {}

  /**
   * The body is empty, so no extensions are added to the registry.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite registry and delegates, so this overload also adds nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Each descriptor field is assigned exactly once in the static block, from `getMessageTypes()`
   * at a fixed index.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_extendedfeatures_EnabledResponse_descriptor;
  /**
   * Accessor tables pair a message descriptor with the capitalized field names used to find
   * accessor methods for reflective field access.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_extendedfeatures_EnabledResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_extendedfeatures_FreezeRotationRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_extendedfeatures_FreezeRotationRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_extendedfeatures_SetElasticUiEnabledRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_extendedfeatures_SetElasticUiEnabledRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_extendedfeatures_StartHotspotResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_extendedfeatures_StartHotspotResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but written only in the static initializer, before `getDescriptor` can return it.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes, carried as concatenated string literals and handed as-is to the
    // descriptor builder below.
    String[] descriptorData = {
      "\n?proto_entities/services/extendedfeatures/ex" +
      "tendedfeatures.proto\022\020extendedfeatures\032\025s" +
      "ervices/common.proto\"\"\n\017EnabledResponse\022" +
      "\017\n\007enabled\030\001 \001(\b\"E\n\025FreezeRotationRequest" +
      "\022,\n\010rotation\030\001 \001(\0162\032.extendedfeatures.Ro" +
      "tation\"-\n\032SetElasticUiEnabledRequest\022\017\n\007" +
      "enabled\030\001 \001(\b\"M\n\024StartHotspotResponse\022\021\n" +
      "\tsucceeded\030\001 \001(\b\022\014\n\004ssid\030\002 \001(\t\022\024\n\014preShar" +
      "edKey\030\003 \001(\t*O\n\010Rotation\022\016\n\nROTATION_0\020\000\022" +
      "\017\n\013ROTATION_90\020\001\022\020\n\014ROTATION_180\020\002\022\020\n\014RO" +
      "TATION_270\020\0032\221\003\n\020ExtendedFeatures\022=\n\tisE" +
      "nabled\022\r.common.Empty\032!.extendedfeatures." +
      "EnabledResponse\022H\n\016freezeRotation\022\'.exten" +
      "dedfeatures.FreezeRotationRequest\032\r.common" +
      ".Empty\022,\n\014thawRotation\022\r.common.Empty\032\r.com" +
      "mon.Empty\022R\n\023setElasticUiEnabled\022,.extend" +
      "edfeatures.SetElasticUiEnabledRequest\032\r.co" +
      "mmon.Empty\022E\n\014startHotspot\022\r.common.Empty\032" +
      "&.extendedfeatures.StartHotspotResponse\022+" +
      "\n\013stopHotspot\022\r.common.Empty\032\r.common.Empty" +
      "BN\n/com.taldevo.proto.rpc.services.e" +
      "xtendedfeaturesB\026ExtendedFeaturesProtosP\001" +
      "\210\001\001b\006proto3"
    };
    // Builds the file descriptor from the serialized data. The dependency array supplies the
    // common definitions' descriptor, and calling its `getDescriptor` here forces that class to
    // initialize first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor(),
        });
    // Message types are taken by position 0 through 3, so these indices must follow the order in
    // which the messages appear in the serialized data.
    internal_static_extendedfeatures_EnabledResponse_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // One name, `Enabled`, for the message's single field.
    internal_static_extendedfeatures_EnabledResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_extendedfeatures_EnabledResponse_descriptor,
        new java.lang.String[] { "Enabled", });
    internal_static_extendedfeatures_FreezeRotationRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_extendedfeatures_FreezeRotationRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_extendedfeatures_FreezeRotationRequest_descriptor,
        new java.lang.String[] { "Rotation", });
    internal_static_extendedfeatures_SetElasticUiEnabledRequest_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_extendedfeatures_SetElasticUiEnabledRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_extendedfeatures_SetElasticUiEnabledRequest_descriptor,
        new java.lang.String[] { "Enabled", });
    internal_static_extendedfeatures_StartHotspotResponse_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // Three names for this message's three fields, listed in field order.
    internal_static_extendedfeatures_StartHotspotResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_extendedfeatures_StartHotspotResponse_descriptor,
        new java.lang.String[] { "Succeeded", "Ssid", "PreSharedKey", });
    // The returned value is discarded; the call only makes sure the common descriptor's class has
    // been initialized.
    com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor();
  }
}
