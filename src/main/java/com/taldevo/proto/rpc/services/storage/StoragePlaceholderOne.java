/*
 * Declares an empty final class with no fields, methods or behavior of its own.
 */
package com.taldevo.proto.rpc.services.storage;

public final class StoragePlaceholderOne {
}
