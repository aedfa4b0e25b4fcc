/*
 * Declares a final class without members, holding no state or behavior.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderP {
}
