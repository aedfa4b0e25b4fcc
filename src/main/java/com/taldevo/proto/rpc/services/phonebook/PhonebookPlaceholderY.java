/*
 * Defines an empty final class that other classes cannot extend.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderY {
}
