/*
 * Declares an empty final class with a public implicit no-argument constructor.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderJ {
}
