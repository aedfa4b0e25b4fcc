/*
 * Defines a final class with no declared members beyond the implicit constructor.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderS {
}
