/*
 * Defines an empty final class whose only constructor is the implicit default.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderO {
}
