/*
 * Declares an empty final class; Java supplies its public no-argument constructor.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderC {
}
