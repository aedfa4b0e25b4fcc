/*
 * Defines a final class with no fields, methods or declared constructors.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderG {
}
