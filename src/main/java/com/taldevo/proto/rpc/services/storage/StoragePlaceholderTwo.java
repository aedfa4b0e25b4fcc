/*
 * Declares an empty final class; being final, it cannot be subclassed.
 */
package com.taldevo.proto.rpc.services.storage;

public final class StoragePlaceholderTwo {
}
