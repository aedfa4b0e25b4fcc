/*
 * Defines a memberless final class that no subclass can extend or override.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderQ {
}
