/*
 * Defines an empty final class; creating an instance stores no state.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderM {
}
