/*
 * Declares a final class holding no fields or methods, which cannot be subclassed.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderD2 {
}
