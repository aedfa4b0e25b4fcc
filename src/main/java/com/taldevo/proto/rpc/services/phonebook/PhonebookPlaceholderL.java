/*
 * Declares a memberless final class that cannot be subclassed or extended.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderL {
}
