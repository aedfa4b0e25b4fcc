/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.taldevo.proto.rpc.services.debug_event;

public final class DebugEventHolderD {
}
