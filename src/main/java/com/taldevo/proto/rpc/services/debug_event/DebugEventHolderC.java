/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.taldevo.proto.rpc.services.debug_event;

public final class DebugEventHolderC {
}
