/*
 * Maps the two discovery states to wire numbers 0 and 1 and back, with UNRECOGNIZED standing in
 * for any other number.
 */
package com.taldevo.proto.rpc.services.bluetooth2;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public enum BluetoothDiscoveryState implements ProtocolMessageEnum {
   ACTIVE(0),
   NOT_ACTIVE(1),
   /**
    * Has no wire number, so getNumber and getValueDescriptor throw for it.
    */
   UNRECOGNIZED(-1);

   public static final int ACTIVE_VALUE = 0;
   public static final int NOT_ACTIVE_VALUE = 1;
   private static final Internal.EnumLiteMap<BluetoothDiscoveryState> internalValueMap = new Internal.EnumLiteMap<BluetoothDiscoveryState>() {
      public BluetoothDiscoveryState findValueByNumber(int number) {
         return BluetoothDiscoveryState.forNumber(number);
      }
   };
   private static final BluetoothDiscoveryState[] VALUES = values();
   private final int value;

   public final int getNumber() {
      if (this == UNRECOGNIZED) {
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
         return this.value;
      }
   }

   @Deprecated
   public static BluetoothDiscoveryState valueOf(int value) {
      return forNumber(value);
   }

   /**
    * Returns null for any number other than 0 and 1; forNumber(2), for example, is null.
    */
   public static BluetoothDiscoveryState forNumber(int value) {
      switch(value) {
      case 0:
         return ACTIVE;
      case 1:
         return NOT_ACTIVE;
      default:
         return null;
      }
   }

   public static Internal.EnumLiteMap<BluetoothDiscoveryState> internalGetValueMap() {
      return internalValueMap;
   }

   public final Descriptors.EnumValueDescriptor getValueDescriptor() {
      if (this == UNRECOGNIZED) {
         throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
      } else {
         // Indexes the descriptor's values by ordinal, so the declaration order here must match
         // the order in the descriptor.
         return getDescriptor().getValues().get(this.ordinal());
      }
   }

   public final Descriptors.EnumDescriptor getDescriptorForType() {
      return getDescriptor();
   }

   public static final Descriptors.EnumDescriptor getDescriptor() {
      // Fixed position 4 in the BluetoothProtos enum list; reordering the enums there would point
      // this at another type.
      return BluetoothProtos.getDescriptor().getEnumTypes().get(4);
   }

   public static BluetoothDiscoveryState valueOf(Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
         throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
      } else {
         // A descriptor index of -1 maps to UNRECOGNIZED; any other index selects from the cached
         // values() array.
         return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
      }
   }

   private BluetoothDiscoveryState(int value) {
      this.value = value;
   }
}
