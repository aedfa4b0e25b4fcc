/*
 * Defines an empty final class carrying no state, methods or nested types.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderW {
}
