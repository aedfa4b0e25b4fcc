/*
 * Holds the file-level descriptor for the display schema and a reflection table for each of its
 * four message types, so the protobuf runtime can read and set fields by name. The static
 * initializer builds the descriptor from the embedded serialized data, linking it to the common
 * schema's descriptor. It then picks message types by index 0 to 3 and pairs each with the
 * camel-case field names used for accessor lookup. PhysicalOrientation reaches its enum descriptor
 * through getDescriptor, so this class initializes before that enum can use reflection.
 */
package com.taldevo.proto.rpc.services.display;

public final class DisplayProtos {
  private DisplayProtos() {}
  /**
   * Registers nothing, since the body is empty; the full-registry overload below forwards here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the Lite overload; without it the call would resolve to this same method
    // and recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Each descriptor and table pair below is assigned exactly once, in the static block, and stays
   * fixed afterwards.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_display_DisplayParamsResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_display_DisplayParamsResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_display_RotationResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_display_RotationResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_display_DisplayOnResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_display_DisplayOnResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_display_DisplayLockedResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_display_DisplayLockedResponse_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static initializer; the enum in this package looks up its
   * type here by index.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema is kept as Java string chunks whose characters carry the bytes. The
    // message and enum indices used below depend on the order of types inside it.
    String[] descriptorData = {
      "\n-proto_entities/services/display/display" +
      ".proto\022\007display\032\025services/common.proto\"Z" +
      "\n\025DisplayParamsResponse\022\r\n\005width\030\001 \001(\005\022\016" +
      "\n\006height\030\002 \001(\005\022\r\n\005scale\030\003 \001(\001\022\023\n\013cornerIn" +
      "set\030\004 \001(\001\"u\n\020RotationResponse\022&\n\014viewRot" +
      "ation\030\001 \001(\0162\020.common.Rotation\0229\n\023physica" +
      "lOrientation\030\002 \001(\0162\034.display.PhysicalOri" +
      "entation\"&\n\021DisplayOnResponse\022\021\n\tdisplay" +
      "On\030\001 \001(\010\".\n\025DisplayLockedResponse\022\025\n\rdis" +
      "playLocked\030\001 \001(\010*\237\001\n\023PhysicalOrientation" +
      "\022\013\n\007UNKNOWN\020\000\022\014\n\010VERTICAL\020\001\022\030\n\024VERTICAL_" +
      "UPSIDE_DOWN\020\002\022\032\n\026HORIZONTAL_TOP_ON_LEFT\020" +
      "\003\022\033\n\027HORIZONTAL_TOP_ON_RIGHT\020\004\022\013\n\007FACE_U" +
      "P\020\005\022\r\n\tFACE_DOWN\020\0062\246\005\n\007Display\022.\n\016start" +
      "Reporting\022\r.common.Empty\032\r.common.Empty\022" +
      "-\n\rstopReporting\022\r.common.Empty\032\r.common" +
      ".Empty\022A\n\020getDisplayParams\022\r.common.Empty" +
      "\032\036.display.DisplayParamsResponse\0227\n\013getR" +
      "otation\022\r.common.Empty\032\031.display.Rotatio" +
      "nResponse\0228\n\013isDisplayOn\022\r.common.Empty\032" +
      "\032.display.DisplayOnResponse\022@\n\017isDisplay" +
      "Locked\022\r.common.Empty\032\036.display.DisplayL" +
      "ockedResponse\022T\n#registerEventOnDisplayP" +
      "aramsChanged\022\r.common.Empty\032\036.display.Di" +
      "splayParamsResponse\022J\n\036registerEventOnRo" +
      "tationChanged\022\r.common.Empty\032\031.display.R" +
      "otationResponse\022L\n\037registerEventOnDispla" +
      "yOnChanged\022\r.common.Empty\032\032.display.Disp" +
      "layOnResponse\022T\n#registerEventOnDisplayL" +
      "ockedChanged\022\r.common.Empty\032\036.display.Di" +
      "splayLockedResponseB<\n&com.taldevo.p" +
      "roto.rpc.services.displayB\rDisplayProtos" +
      "P\001\210\001\001b\006proto3"
    };
    // Passing CommonProtos' descriptor lets type references into the common schema resolve, and it
    // forces that class to initialize first; building fails if a needed dependency is absent.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor(),
        });
    // Index 0 is the first message type in the data, so any reordering of the schema would pair
    // descriptors with the wrong field-name tables.
    internal_static_display_DisplayParamsResponse_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The runtime derives accessor names from these strings, for example Width leads to getWidth
    // and setWidth, so they must match the message class's methods exactly and in field order.
    internal_static_display_DisplayParamsResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_display_DisplayParamsResponse_descriptor,
        new String[] { "Width", "Height", "Scale", "CornerInset", });
    // Index 1 takes the second message type, whose table lists two fields.
    internal_static_display_RotationResponse_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_display_RotationResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_display_RotationResponse_descriptor,
        new String[] { "ViewRotation", "PhysicalOrientation", });
    internal_static_display_DisplayOnResponse_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_display_DisplayOnResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_display_DisplayOnResponse_descriptor,
        new String[] { "DisplayOn", });
    internal_static_display_DisplayLockedResponse_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_display_DisplayLockedResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_display_DisplayLockedResponse_descriptor,
        new String[] { "DisplayLocked", });
    // Repeats the dependency lookup only to make sure CommonProtos is initialized; the returned
    // value is discarded.
    com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor();
  }
}
