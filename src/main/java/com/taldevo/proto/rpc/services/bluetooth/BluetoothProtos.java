/*
 * Holds the file descriptor for the bluetooth messages and service, built once in the static
 * initializer from an embedded serialized descriptor. The initializer parses that data against the
 * common file's descriptor, then takes message types 0 to 4 by index and pairs each with a field
 * accessor table listing its field names. Bluetooth.getDescriptor reads service 0 from this
 * descriptor. Since all of this happens during class initialization, any static call into this
 * class from outside sees a fully built descriptor.
 */
package com.taldevo.proto.rpc.services.bluetooth;

public final class BluetoothProtos {
    /**
     * Private constructor: the class is used only through its static members.
     */
    private BluetoothProtos() {
    }

    /**
     * Widens the full registry to its lite base type and delegates, so both overloads behave the
     * same.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so this registers nothing and leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the static block; no other code shown writes it.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    /**
     * One descriptor and one reflection accessor table per message type, assigned in the static
     * block in message order 0 to 4.
     */
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_bluetooth_BluetoothStateResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_bluetooth_BluetoothStateResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_bluetooth_BtPairingStatusMessage_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_bluetooth_BtPairingStatusMessage_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_bluetooth_GattCharacteristic_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_bluetooth_GattCharacteristic_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_bluetooth_GattServiceResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_bluetooth_GattServiceResponse_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_bluetooth_DiscoverableNameResponse_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_bluetooth_DiscoverableNameResponse_fieldAccessorTable;

    static {
        // The serialized descriptor is spread across several string literals and array elements;
        // internalBuildGeneratedFileFrom joins them back before parsing, so where the text is
        // split has no meaning.
        String[] descriptorData = {
                "\n1proto_entities/services/bluetooth/blue" +
                        "tooth.proto\022\tbluetooth\032\025services/common." +
                        "proto\"B\n\026BluetoothStateResponse\022(\n\005state\030" +
                        "\001 \001(\0162\031.bluetooth.BluetoothState\"B\n\026BtPa" +
                        "iringStatusMessage\022(\n\004type\030\001 \001(\0162\032.bluet" +
                        "ooth.BtPairingStatus\"S\n\022GattCharacteristi" +
                        "c\022\014\n\004uuid\030\001 \001(\t\022/\n\004type\030\002 \001(\0162!.bluetooth" +
                        ".GattCharacteristicType\"[\n\023GattServiceRe" +
                        "sponse\022\014\n\004uuid\030\001 \001(\t\0226\n\017characteristics\030" +
                        "\002 \003(\0132\035.bluetooth.GattCharacteristic\"(\n\030" +
                        "DiscoverableNameResponse\022\014\n\004name\030\001 \001(\t*r" +
                        "\n\016BluetoothState\022\016\n\nBT_UNKNOWN\020\000\022\021\n\rBT_P",
                "OWERED_ON\020\001\022\022\n\016BT_POWERED_OFF\020\002\022\023\n\017BT_UN" +
                        "AUTHORIZED\020\003\022\024\n\020BT_MALFUNCTIONED\020\004*G\n\026G" +
                        "attCharacteristicType\022\010\n\004READ\020\000\022\t\n\005WRITE" +
                        "\020\001\022\014\n\010INDICATE\020\002\022\n\n\006NOTIFY\020\003*[\n\017BtPairin" +
                        "gStatus\022\013\n\007PARTIAL\020\000\022\t\n\005VALID\020\001\022\013\n\007INVALI" +
                        "D\020\002\022\024\n\020CLEANUP_REQUIRED\020\003\022\r\n\tNOT_FOUND\020\0042" +
                        "\213\003\n\tBluetooth\022E\n\021getBluetoothState\022\r.com" +
                        "mon.Empty\032!.bluetooth.BluetoothStateResp" +
                        "onse\022S\n\032reportCurrentDeviceBtState\022!.blue" +
                        "tooth.BtPairingStatusMessage\032\022.common.NoR",
                "esponse\022?\n\016getGattService\022\r.common.Empty\032" +
                        "\036.bluetooth.GattServiceResponse\022I\n\023getDi" +
                        "scoverableName\022\r.common.Empty\032#.bluetooth" +
                        ".DiscoverableNameResponse\022V\n\"registerEve" +
                        "ntBluetoothStateChanged\022\r.common.Empty\032!" +
                        ".bluetooth.BluetoothStateResponseB@\n(com." +
                        "taldevo.proto.rpc.services.bluetooth" +
                        "B\017BluetoothProtosP\001\210\001\001b\006proto3"
        };
        // Parses and links the descriptor; the dependency array supplies the common file's
        // descriptor so references to its types resolve, and calling CommonProtos.getDescriptor
        // here initializes that class first.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor(),
                        });
        // get(0) relies on message order in the serialized data; each index below must match the
        // field names paired with it in the next statement.
        internal_static_bluetooth_BluetoothStateResponse_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the capitalized field names the accessor table uses to find the message
        // class's accessor methods by reflection, e.g. State for the single field of
        // BluetoothStateResponse.
        internal_static_bluetooth_BluetoothStateResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_bluetooth_BluetoothStateResponse_descriptor,
                new String[]{"State",});
        internal_static_bluetooth_BtPairingStatusMessage_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_bluetooth_BtPairingStatusMessage_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_bluetooth_BtPairingStatusMessage_descriptor,
                new String[]{"Type",});
        internal_static_bluetooth_GattCharacteristic_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // GattCharacteristic has two fields, so its table lists Uuid and Type in field order.
        internal_static_bluetooth_GattCharacteristic_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_bluetooth_GattCharacteristic_descriptor,
                new String[]{"Uuid", "Type",});
        internal_static_bluetooth_GattServiceResponse_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // GattServiceResponse also lists two names, Uuid and Characteristics, in field order.
        internal_static_bluetooth_GattServiceResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_bluetooth_GattServiceResponse_descriptor,
                new String[]{"Uuid", "Characteristics",});
        internal_static_bluetooth_DiscoverableNameResponse_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_bluetooth_DiscoverableNameResponse_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_bluetooth_DiscoverableNameResponse_descriptor,
                new String[]{"Name",});
        com.taldevo.proto.rpc.services.common.CommonProtos.getDescriptor();
    }
}
