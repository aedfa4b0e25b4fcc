/*
 * Declares an empty final class; its instances share no data and hold none.
 */
package com.taldevo.proto.rpc.services.phonebook;

public final class PhonebookPlaceholderR {
}
