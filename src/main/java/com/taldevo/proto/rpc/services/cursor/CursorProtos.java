package com.taldevo.proto.rpc.services.cursor;

public final class CursorProtos {
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n+proto_entities/services/cursor/cursor.proto\u0012\u0006cursor\u001a\u0015" +
                        "services/common.proto\"\u001d\n\u0005Point\u0012\t\n\u0001x\u0018\u0001 \u0001(" +
                        "\u0005\u0012\t\n\u0001y\u0018\u0002 \u0001(\u0005\"%\n\u0004Size\u0012\u000e\n\u0006he" +
                        "ight\u0018\u0001 \u0001(\u0005\u0012\r\n\u0005width\u0018\u0002 \u0001(\u0005\"f\n\u0006C" +
                        "ursor\u0012\u001e\n\u0007hotspot\u0018\u0001 \u0001(\u000b2\r.curso" +
                        "r.Point\u0012\u001a\n\u0004size\u0018\u0002 \u0001(\u000b2\f.cursor.Siz" +
                        "e\u0012\f\n\u0004mask\u0018\u0003 \u0001(\b\u0012\u0012\n\nbitmapData\u0018\u0004" +
                        " \u0001(\f\".\n\u000bMoveRequest\u0012\u001f\n\blocation\u0018\u0001 \u0001" +
                        "(\u000b2\r.cursor.Point\"F\n\u0010SetCursorRe" +
                        "quest\u0012\u0012\n\nidentifier\u0018\u0001 \u0001(\t\u0012\u001e\n\u0006cursor\u0018\u0002" +
                        " \u0001(\u000b2\u000e.cursor.Cursor\"#\n\u0011GridLengthReques" +
                        "t\u0012\u000e\n\u0006length\u0018\u0001 \u0001(\u00052\u0087\u0002\n\rCursorServic" +
                        "e\u0012/\n\u0004move\u0012\u0013.cursor.MoveRequest\u001a\u0012.c" +
                        "ommon.NoResponse\u00124\n\tsetCursor\u0012\u0018.c" +
                        "ursor.SetCursorRequest\u001a\r.common.Empt" +
                        "y\u0012)\n\u0004show\u0012\r.common.Empty\u001a\u0012.common.No" +
                        "Response\u0012)\n\u0004hide\u0012\r.common.Empty\u001a\u0012.common" +
                        ".NoResponse\u00129\n\rsetGridLength\u0012\u0019.cur" +
                        "sor.GridLengthRequest\u001a\r.common.Empty" +
                        "B:\n%com.taldevo.proto.rpc.services.cu" +
                        "rsorB\fCursorProtosP\u0001\u0088\u0001\u0001b\u0006proto3"
        };
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor(),
                        });
    }

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cursor_Point_descriptor = getDescriptor().getMessageTypes().get(0);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cursor_Point_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cursor_Point_descriptor,
            new String[]{"X", "Y",});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cursor_Size_descriptor = getDescriptor().getMessageTypes().get(1);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cursor_Size_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cursor_Size_descriptor,
            new String[]{"Height", "Width",});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cursor_Cursor_descriptor = getDescriptor().getMessageTypes().get(2);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cursor_Cursor_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cursor_Cursor_descriptor,
            new String[]{"Hotspot", "Size", "Mask", "BitmapData",});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cursor_MoveRequest_descriptor = getDescriptor().getMessageTypes().get(3);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cursor_MoveRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cursor_MoveRequest_descriptor,
            new String[]{"Location",});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cursor_SetCursorRequest_descriptor = getDescriptor().getMessageTypes().get(4);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cursor_SetCursorRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cursor_SetCursorRequest_descriptor,
            new String[]{"Identifier", "Cursor",});
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_cursor_GridLengthRequest_descriptor = getDescriptor().getMessageTypes().get(5);
    static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_cursor_GridLengthRequest_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_cursor_GridLengthRequest_descriptor,
            new String[]{"Length",});

    static {
        com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor();
    }

    private CursorProtos() {

    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
}
