/*
 * Declares an empty final class that no other class can extend.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderH {
}
