/*
 * Declares an empty final class with no state, behavior or subclasses.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderA {
}
