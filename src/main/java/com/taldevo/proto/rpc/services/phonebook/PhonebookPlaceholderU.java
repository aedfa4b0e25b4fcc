/*
 * Defines a final class without members that cannot be subclassed.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderU {
}
