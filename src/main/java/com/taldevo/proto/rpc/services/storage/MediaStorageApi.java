/*
 * Declares an empty public final class with no members in this package.
 */
package com.taldevo.proto.rpc.services.storage;

public final class MediaStorageApi {
}
