/*
 * Holds the file descriptor for the transfer_data proto file, plus the per-message descriptors and
 * field accessor tables used by this package's message classes. The static initializer runs once,
 * when the class is first used. It builds the file descriptor from the embedded serialized data
 * together with the common and transfer_signaling descriptors it depends on, then takes message
 * types 0 to 3 in order. TransferData.getDescriptor reads service 0 of this descriptor.
 */
package com.taldevo.proto.rpc.services.transfer_data;

public final class TransferDataProtos {
  private TransferDataProtos() {}
  /**
   * Empty because this file declares no extensions.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full-registry overload delegates to the lite one, so it also registers nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * These package-private descriptor and accessor-table fields are each assigned once in the
   * static block, where their index positions must follow the message order in the serialized
   * data.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_transfer_data_UploadRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_transfer_data_UploadRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_transfer_data_DownloadChunkEvent_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_transfer_data_DownloadChunkEvent_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_transfer_data_DownloadEndedEvent_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_transfer_data_DownloadEndedEvent_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_transfer_data_UploadEndedEvent_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_transfer_data_UploadEndedEvent_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the static block; getDescriptor reads it there right
   * after the assignment.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of transfer_data.proto
    String[] descriptorData = {
      "\n4proto_entities/services/transfer/trans" +
      "fer_data.proto\022\rtransfer_data\032\025services/" +
      "common.proto\032*services/transfer/transfer" +
      "_signaling.proto\"G\n\rUploadRequest\022\025\n\rtra" +
      "nsactionId\030\001 \001(\005\022\016\n\006offset\030\002 \001(\003\022\017\n\007payl" +
      "oad\030\003 \001(\014\"L\n\022DownloadChunkEvent\022\025\n\rtrans" +
      "actionId\030\001 \001(\005\022\017\n\007payload\030\002 \001(\014\022\016\n\006offse" +
      "t\030\003 \001(\003\"b\n\022DownloadEndedEvent\022\025\n\rtransac" +
      "tionId\030\001 \001(\005\0225\n\006result\030\002 \001(\0162%.transfer_" +
      "signaling.DownloadEndedType\"^\n\020UploadEnd" +
      "edEvent\022\025\n\rtransactionId\030\001 \001(\005\0223\n\006result" +
      "\030\002 \001(\0162#.transfer_signaling.UploadEndedT" +
      "ype2\274\002\n\014TransferData\022:\n\006Upload\022\034.transfe" +
      "r_data.UploadRequest\032\022.common.NoResponse" +
      "\022L\n\032registerEventOnUploadEnded\022\r.common." +
      "Empty\032\037.transfer_data.UploadEndedEvent\022P" +
      "\n\034registerEventOnDownloadChunk\022\r.common." +
      "Empty\032!.transfer_data.DownloadChunkEvent" +
      "\022P\n\034registerEventOnDownloadEnded\022\r.commo" +
      "n.Empty\032!.transfer_data.DownloadEndedEve" +
      "ntBG\n,com.taldevo.proto.rpc.services" +
      ".transfer_dataB\022TransferDataProtosP\001\210\001\001b" +
      "\006proto3"
    };
    // internalBuildGeneratedFileFrom parses descriptorData and links it against the dependency
    // descriptors passed here; calling their getDescriptor first makes sure those classes are
    // initialized before this file is built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
          new com.google.protobuf.Descriptors.FileDescriptor[] {
        com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor(),
        com.taldevo.proto.rpc.services.transfer_signaling.TransferSignalingProtos.getDescriptor(),
      });
    // Message index 0 is UploadRequest; the other indices follow the same order, for example index
    // 1 is DownloadChunkEvent.
    internal_static_transfer_data_UploadRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Field names in declaration order; the accessor table looks up accessors such as
    // getTransactionId by these names.
    internal_static_transfer_data_UploadRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_transfer_data_UploadRequest_descriptor,
        new String[] { "TransactionId", "Offset", "Payload", });
    internal_static_transfer_data_DownloadChunkEvent_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // DownloadChunkEvent lists Payload before Offset, the reverse of UploadRequest, following its
    // own field order.
    internal_static_transfer_data_DownloadChunkEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_transfer_data_DownloadChunkEvent_descriptor,
        new String[] { "TransactionId", "Payload", "Offset", });
    internal_static_transfer_data_DownloadEndedEvent_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_transfer_data_DownloadEndedEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_transfer_data_DownloadEndedEvent_descriptor,
        new String[] { "TransactionId", "Result", });
    internal_static_transfer_data_UploadEndedEvent_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_transfer_data_UploadEndedEvent_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_transfer_data_UploadEndedEvent_descriptor,
        new String[] { "TransactionId", "Result", });
    // Calls both dependency descriptors again after setup and discards the results.
    com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor();
    com.taldevo.proto.rpc.services.transfer_signaling.TransferSignalingProtos.getDescriptor();
  }
}
