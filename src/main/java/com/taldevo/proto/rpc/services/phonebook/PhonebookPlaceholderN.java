/*
 * Declares a final class with no fields, methods or nested types.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderN {
}
