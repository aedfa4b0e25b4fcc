/*
 * Maps the wire integers 0 to 6 of the display.PhysicalOrientation enum to Java constants and
 * back, with UNRECOGNIZED (-1) for numbers no constant carries. forNumber does the int-to-constant
 * lookup, both directly and through the value map handed to the runtime, and getNumber does the
 * reverse. Descriptor access goes through DisplayProtos, where this enum is enum type 0, and value
 * descriptors are found by ordinal, so the declaration order must match the schema.
 */
package com.taldevo.proto.rpc.services.display;

/**
 * Protobuf enum {@code display.PhysicalOrientation}
 */
public enum PhysicalOrientation
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>UNKNOWN = 0;</code>
   */
  UNKNOWN(0),
  /**
   * <code>VERTICAL = 1;</code>
   */
  VERTICAL(1),
  /**
   * <code>VERTICAL_UPSIDE_DOWN = 2;</code>
   */
  VERTICAL_UPSIDE_DOWN(2),
  /**
   * <code>HORIZONTAL_TOP_ON_LEFT = 3;</code>
   */
  HORIZONTAL_TOP_ON_LEFT(3),
  /**
   * <code>HORIZONTAL_TOP_ON_RIGHT = 4;</code>
   */
  HORIZONTAL_TOP_ON_RIGHT(4),
  /**
   * <code>FACE_UP = 5;</code>
   */
  FACE_UP(5),
  /**
   * <code>FACE_DOWN = 6;</code>
   */
  FACE_DOWN(6),
  /**
   * UNRECOGNIZED has no number or descriptor of its own, so getNumber and getValueDescriptor throw
   * for it; it must stay last so that ordinals of the real constants equal their schema indices.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN = 0;</code>
   */
  public static final int UNKNOWN_VALUE = 0;
  /**
   * <code>VERTICAL = 1;</code>
   */
  public static final int VERTICAL_VALUE = 1;
  /**
   * <code>VERTICAL_UPSIDE_DOWN = 2;</code>
   */
  public static final int VERTICAL_UPSIDE_DOWN_VALUE = 2;
  /**
   * <code>HORIZONTAL_TOP_ON_LEFT = 3;</code>
   */
  public static final int HORIZONTAL_TOP_ON_LEFT_VALUE = 3;
  /**
   * <code>HORIZONTAL_TOP_ON_RIGHT = 4;</code>
   */
  public static final int HORIZONTAL_TOP_ON_RIGHT_VALUE = 4;
  /**
   * <code>FACE_UP = 5;</code>
   */
  public static final int FACE_UP_VALUE = 5;
  /**
   * <code>FACE_DOWN = 6;</code>
   */
  public static final int FACE_DOWN_VALUE = 6;


  @java.lang.Override
  public final int getNumber() {
    // Throwing here means -1 is never returned as if it were a real wire number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static PhysicalOrientation valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Unknown numbers, such as 7 or -1, yield null rather than UNRECOGNIZED, so callers must check
   * for null.
   */
  public static PhysicalOrientation forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return VERTICAL;
      case 2: return VERTICAL_UPSIDE_DOWN;
      case 3: return HORIZONTAL_TOP_ON_LEFT;
      case 4: return HORIZONTAL_TOP_ON_RIGHT;
      case 5: return FACE_UP;
      case 6: return FACE_DOWN;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<PhysicalOrientation>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * This is the shared lookup the runtime uses to turn numbers into constants. It delegates to
   * forNumber, so it also returns null for unknown numbers.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      PhysicalOrientation> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<PhysicalOrientation>() {
          @java.lang.Override
          public PhysicalOrientation findValueByNumber(int number) {
            return PhysicalOrientation.forNumber(number);
          }
        };

  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // The ordinal is used as the index into the descriptor's value list; for example, FACE_UP has
    // ordinal 5 and gets the descriptor at index 5.
    return getDescriptor().getValues().get(ordinal());
  }
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    return com.taldevo.proto.rpc.services.display.DisplayProtos.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Caches values() so that valueOf(desc) does not clone the array on every call.
   */
  private static final PhysicalOrientation[] VALUES = values();

  public static PhysicalOrientation valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // This is an identity check: a value descriptor from another enum type is rejected even when
    // its index is in range.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 maps to UNRECOGNIZED instead of reaching the array read, which would throw.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // The descriptor index equals the ordinal; for example, index 2 gives VERTICAL_UPSIDE_DOWN.
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private PhysicalOrientation(int value) {
    this.value = value;
  }
}
