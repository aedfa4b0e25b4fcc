/*
 * Holds the protobuf descriptor for the info schema, plus the per-message descriptors and
 * reflection tables that the message classes in this package rely on. The static initializer first
 * builds the file descriptor from an embedded serialized form, linked against the common schema's
 * descriptor. It then takes each message type out by position and pairs it with its accessor
 * names. Every field is assigned once, during class initialization, so any later read through
 * getDescriptor or the package-private fields sees them filled in.
 */
package com.taldevo.proto.rpc.services.info;

public final class InfoProtos {
  /**
   * Null until the static initializer assigns it. Every later step of that initializer reads it
   * through getDescriptor, so it must be assigned first.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
  /**
   * Each descriptor/accessor-table pair belongs to one message type. Both are final and are set
   * only in the static block below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_DeviceInfomation_descriptor;
  static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_DeviceInfomation_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_CoreInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_CoreInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_SpecialFlags_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_SpecialFlags_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_StorageInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_StorageInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_CpuInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_CpuInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_RamInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_RamInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_StorageInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_StorageInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_BatteryInfoResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_BatteryInfoResponse_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
          internal_static_info_PCInfo_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internal_static_info_PCInfo_fieldAccessorTable;

  /**
   * Only static state lives here, so instances are never created.
   */
  private InfoProtos() { }

  /**
   * Nothing is registered here, so passing any registry leaves it unchanged. The overload exists
   * so callers can treat this schema like others that do declare extensions.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the Lite overload. Without it, the call would resolve to this same method and
    // recurse until the stack overflows.
    registerAllExtensions(
            (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Class initialization completes before any outside caller gets here, so outside callers always
   * receive the built, non-null descriptor.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  static {
    // Each piece is a run of serialized descriptor bytes written as octal escapes, one char per
    // byte, and the pieces are concatenated into a single array element. Hand edits must leave it
    // a valid serialized descriptor, or building below throws.
    String[] descriptorData = {
            "\n\'proto_entities/services/info/info.prot" +
                    "o\022\004info\032\025services/common.proto\"\313\001\n\020Devic" +
                    "eInfomation\022\024\n\014manufacturer\030\001 \001(" +
                    "\t\022\r\n\005model\030\002 \001(\t\022\014\n\004name\030\003 \001(\t\022\036\n" +
                    "\005theme\030\004 \001(\0162\017.info.ThemeType\022\021\n\tosVers" +
                    "ion\030\005 \001(\t\022\022\n\nappVersion\030\006 \001(\t\022\023\n\013isGues" +
                    "tMode\030\007 \001(\010\022(\n\014specialFlags\030\010 \001(\0132\022.inf" +
                    "o.SpecialFlags\"P\n\010CoreInfo\022\030\n\020currentF" +
                    "requency\030\001 \001(\002\022\024\n\014minFrequency\030\002 \001(\002\022\024\n" +
                    "\014maxFrequency\030\003 \001(\002\"{\n\014SpecialFlags\022\'\n\037" +
                    "isSpecialNotificationPermission\030\001 \001(\010\022\036" +
                    "\n\026isSpecialSmsPermission\030\002 \001(\010\022\"\n\032isSpec" +
                    "ialOverlayPermission\030\003 \001(\010\"P\n\013StorageInf" +
                    "o\022\037\n\004type\030\001 \001(\0162\021.info.StorageType\022\r\n\005t" +
                    "otal\030\002 \001(\004\022\021\n\tavailable\030\003 \001(\004\"m\n\017CpuInfo" +
                    "Response\022\023\n\013temperature\030\001 \001(\002\022\020\n\010coresN" +
                    "um\030\002 \001(\005\022!\n\tcureInfos\030\003 \003(\0132\016.info.CoreI" +
                    "nfo\022\020\n\010cpuUsage\030\004 \001(\002\"3\n\017RamInfoResponse" +
                    "\022\r\n\005total\030\001 \001(\004\022\021\n\tavailable\030\002 \001(\004\"T\n\023St" +
                    "orageInfoResponse\022\024\n\014totalResults\030\001 \001(\r\022" +
                    "\'\n\014storageInfos\030\002 \003(\0132\021.info.StorageInfo" +
                    "\"u\n\023BatteryInfoResponse\022\r\n\005level\030\001 \001(\002\022#" +
                    "\n\006health\030\002 \001(\0162\023.info.BatteryHealth\022*\n\rc" +
                    "hargingState\030\003 \001(\0162\023.info.ChargingState\"" +
                    "-\n\006PCInfo\022\017\n\007hubName\030\001 \001(\t\022\022\n\ndeviceNam" +
                    "e\030\002 \001(\t* \n\tThemeType\022\t\n\005LIGHT\020\000\022\010\n\004DARK" +
                    "\020\001*)\n\013StorageType\022\014\n\010INTERNAL\020\000\022\014\n\010EXTER" +
                    "NAL\020\001*s\n\rBatteryHealth\022\013\n\007UNKNOWN\020\000\022\010\n\004G" +
                    "OOD\020\001\022\014\n\010OVERHEAT\020\002\022\010\n\004DEAD\020\003\022\020\n\014OVER_VO" +
                    "LTAGE\020\004\022\027\n\023UNSPECIFIED_FAILURE\020\005\022\010\n\004COLD\020" +
                    "\006*<\n\rChargingState\022\013\n\007DEFAULT\020\000\022\014\n\010CHARGI" +
                    "NG\020\001\022\020\n\014NOT_CHARGING\020\0022\314\003\n\004Info\022=\n\024getDev" +
                    "iceInformation\022\r.common.Empty\032\026.info.Dev" +
                    "iceInfomation\022.\n\006getCpu\022\r.common.Empty\032\025" +
                    ".info.CpuInfoResponse\022.\n\006getRam\022\r.common" +
                    ".Empty\032\025.info.RamInfoResponse\0226\n\ngetStora" +
                    "ge\022\r.common.Empty\032\031.info.StorageInfoResp" +
                    "onse\0226\n\ngetBattery\022\r.common.Empty\032\031.info" +
                    ".BatteryInfoResponse\022N\n\"registerEventOnB" +
                    "atteryStateChanged\022\r.common.Empty\032\031.info" +
                    ".BatteryInfoResponse\022-\n\tsetPcInfo\022\014.info" +
                    ".PCInfo\032\022.common.NoResponse\0226\n\021displayPe" +
                    "ndingEol\022\r.common.Empty\032\022.common.NoRespon" +
                    "seB6\n#com.taldevo.proto.rpc.service" +
                    "s.infoB\nInfoProtosP\001\210\001\001b\006proto3"
    };
    // Parses the serialized data and resolves its imports against the descriptors in the array,
    // which here is the common schema's. An unchecked failure thrown here surfaces to callers as
    // an ExceptionInInitializerError, and the class stays unusable afterward.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new com.google.protobuf.Descriptors.FileDescriptor[] {
                            com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor(),
                    });
    // getMessageTypes lists top-level messages in declaration order, so index 0 must stay
    // DeviceInfomation. If that order changes, these indices would pair descriptors with the wrong
    // accessor names.
    internal_static_info_DeviceInfomation_descriptor =
            getDescriptor().getMessageTypes().get(0);
    // The names are camel-cased field names matched in field order, eight here for eight fields.
    // Reflection derives method names from them: for example, "Manufacturer" leads to
    // getManufacturer on the message and setManufacturer on its builder.
    internal_static_info_DeviceInfomation_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_DeviceInfomation_descriptor,
            new String[] { "Manufacturer", "Model", "Name", "Theme", "OsVersion",
                    "AppVersion", "IsGuestMode", "SpecialFlags", });
    // Index 1, so it relies on CoreInfo being declared second.
    internal_static_info_CoreInfo_descriptor =
            getDescriptor().getMessageTypes().get(1);
    // Three names for three float frequency fields, resolved the same way as above.
    internal_static_info_CoreInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_CoreInfo_descriptor,
            new String[] { "CurrentFrequency", "MinFrequency", "MaxFrequency", });
    // Index 2, the flags message that DeviceInfomation holds as its eighth field.
    internal_static_info_SpecialFlags_descriptor =
            getDescriptor().getMessageTypes().get(2);
    // One name per boolean flag. A flag added to the message without a matching name here leaves
    // that field with no accessor.
    internal_static_info_SpecialFlags_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_SpecialFlags_descriptor,
            new String[] { "IsSpecialNotificationPermission", "IsSpecialSmsPermission", "IsSpecialOverlayPermission", });
    // Index 3, the per-volume entry used by StorageInfoResponse.
    internal_static_info_StorageInfo_descriptor =
            getDescriptor().getMessageTypes().get(3);
    // "Type" resolves to the enum accessors for the storage kind, and "Total" and "Available" to
    // the two numeric fields.
    internal_static_info_StorageInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_StorageInfo_descriptor,
            new String[] { "Type", "Total", "Available", });
    // Index 4, the CPU response.
    internal_static_info_CpuInfoResponse_descriptor =
            getDescriptor().getMessageTypes().get(4);
    // "CureInfos" is a repeated field, so reflection looks for list-style accessors such as
    // getCureInfosList and getCureInfosCount instead of a single getter. The name must keep this
    // exact spelling to match the message class.
    internal_static_info_CpuInfoResponse_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_CpuInfoResponse_descriptor,
            new String[] { "Temperature", "CoresNum", "CureInfos", "CpuUsage", });
    // Index 5, holding just the two memory totals.
    internal_static_info_RamInfoResponse_descriptor =
            getDescriptor().getMessageTypes().get(5);
    // Two names, in the same order as the two fields of the RAM message.
    internal_static_info_RamInfoResponse_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_RamInfoResponse_descriptor,
            new String[] { "Total", "Available", });
    // Index 6, the storage response that wraps a list of StorageInfo entries.
    internal_static_info_StorageInfoResponse_descriptor =
            getDescriptor().getMessageTypes().get(6);
    // "StorageInfos" is repeated, so its accessors take the list form; "TotalResults" is a plain
    // scalar.
    internal_static_info_StorageInfoResponse_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_StorageInfoResponse_descriptor,
            new String[] { "TotalResults", "StorageInfos", });
    // Index 7, the battery response.
    internal_static_info_BatteryInfoResponse_descriptor =
            getDescriptor().getMessageTypes().get(7);
    // "Health" and "ChargingState" resolve to enum accessors, and "Level" to a float getter.
    internal_static_info_BatteryInfoResponse_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_BatteryInfoResponse_descriptor,
            new String[] { "Level", "Health", "ChargingState", });
    // Index 8, the last message type; a ninth message would need its own pair added after this.
    internal_static_info_PCInfo_descriptor =
            getDescriptor().getMessageTypes().get(8);
    // Two string fields, in declared order.
    internal_static_info_PCInfo_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_info_PCInfo_descriptor,
            new String[] { "HubName", "DeviceName", });
    // The result is discarded. The call only ensures the common schema's holder class has finished
    // its own initialization before this class is used.
    com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
