/*
 * Defines a final class without members; instances are interchangeable and stateless.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderI {
}
