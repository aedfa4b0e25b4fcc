/*
 * Declares a memberless final class whose implicit constructor is public.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderV {
}
