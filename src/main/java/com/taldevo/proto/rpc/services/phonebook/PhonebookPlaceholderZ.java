/*
 * Declares a memberless final class with only the default public constructor.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderZ {
}
