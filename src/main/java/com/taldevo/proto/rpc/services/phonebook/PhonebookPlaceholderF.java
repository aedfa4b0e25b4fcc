/*
 * Declares a memberless final class; any instance holds no state at all.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderF {
}
