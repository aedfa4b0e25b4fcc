/*
 * Declares a final class with no members; every instance is stateless.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderX {
}
