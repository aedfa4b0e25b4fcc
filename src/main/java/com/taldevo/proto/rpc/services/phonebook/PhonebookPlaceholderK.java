/*
 * Defines a final class carrying no data and exposing no operations.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderK {
}
