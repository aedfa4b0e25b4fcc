/*
 * Defines a final class without members, so instances carry no data.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderB {
}
