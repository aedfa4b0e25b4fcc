/*
 * Declares an empty final class, with no fields or methods.
 */
package com.taldevo.proto.rpc.services.debug_event;

public final class DebugEventHolderB {
}
