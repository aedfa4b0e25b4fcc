/*
 * Converts Bluetooth adapter states between protobuf wire numbers, enum constants and reflection
 * descriptors. forNumber maps a number to a constant; the value map and the deprecated
 * valueOf(int) both delegate to it. valueOf(EnumValueDescriptor) goes the other way by descriptor
 * index. UNRECOGNIZED has neither a number nor a descriptor, so getNumber and getValueDescriptor
 * throw for it.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum BluetoothState implements ProtocolMessageEnum {
    BT_UNKNOWN(0),
    BT_POWERED_ON(1),
    BT_POWERED_OFF(2),
    BT_UNAUTHORIZED(3),
    BT_MALFUNCTIONED(4),
    UNRECOGNIZED(-1);

    public static final int BT_UNKNOWN_VALUE = 0;
    public static final int BT_MALFUNCTIONED_VALUE = 4;
    public static final int BT_POWERED_OFF_VALUE = 2;
    public static final int BT_POWERED_ON_VALUE = 1;
    public static final int BT_UNAUTHORIZED_VALUE = 3;
    private final int value;

    private static final Internal.EnumLiteMap<BluetoothState> internalValueMap =
            new Internal.EnumLiteMap<BluetoothState>() {
                @Override
                public BluetoothState findValueByNumber(int number) {
                    return BluetoothState.forNumber(number);
                }
            };

    /**
     * Cached once because values() builds a new array on every call; valueOf indexes it by
     * descriptor index, so declaration order must match the descriptor's value order.
     */
    private static final BluetoothState[] VALUES = values();
    public static BluetoothState forNumber(int value) {
        switch (value) {
            case 0:
                return BT_UNKNOWN;
            case 1:
                return BT_POWERED_ON;
            case 2:
                return BT_POWERED_OFF;
            case 3:
                return BT_UNAUTHORIZED;
            case 4:
                return BT_MALFUNCTIONED;
        }
        // Unknown numbers such as 5 or -1 give null, not UNRECOGNIZED, so callers must check for
        // null.
        return null;
    }


    public static BluetoothState valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // Index -1 marks a value this descriptor does not list; it maps to UNRECOGNIZED instead of
        // indexing VALUES out of range.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    BluetoothState(int value) {
        this.value = value;
    }

    public static Internal.EnumLiteMap<BluetoothState> internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static BluetoothState valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        // The ordinal is used as the descriptor index, so BT_POWERED_OFF with ordinal 2 picks
        // descriptor value 2.
        return getDescriptor().getValues().get(ordinal());
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        // Takes the enum at position 0 of the file descriptor, so reordering enums there would
        // return the wrong type.
        return BluetoothProtos.getDescriptor().getEnumTypes().get(0);
    }
}
