/*
 * Defines an empty final class with only the implicit default constructor.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderE2 {
}
