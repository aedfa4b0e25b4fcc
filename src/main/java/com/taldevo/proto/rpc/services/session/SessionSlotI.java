/*
 * Declares an empty final class with no members.
 */
package com.taldevo.proto.rpc.services.session;

public final class SessionSlotI {
}
