/*
 * Declares an empty final class exposing no methods and storing no fields.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderT {
}
