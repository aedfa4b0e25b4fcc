/*
 * Declares an empty final class with no members or behavior.
 */
package com.taldevo.common.services.storage.thumbnails;

public final class ThumbnailStorage {

}
