/*
 * Read-only contract for listing device media in pages, either by kind, within an album or
 * attached to an MMS. It also counts items and groups item orientations into month-keyed lists.
 * Each method reports failure, such as a storage permission problem, by throwing StorageException,
 * so callers must handle it on every read.
 */
package com.taldevo.common.services.storage;

import app.media.MediaItem;
import app.media.MediaType2;
import app.media.Orientation2;
import errors.StorageException;

import java.util.ArrayList;
import java.util.Map;

public interface MediaQuery {
    MediaItem[] getPhotos(final int offset, final int pageSize) throws StorageException;

    MediaItem[] getVideos(final int offset, final int pageSize) throws StorageException;

    MediaItem[] getAudio(final int offset, final int pageSize) throws StorageException;

    MediaItem[] getDocuments(final int offset, final int pageSize) throws StorageException;

    MediaItem[] getAlbums(final int offset, final int pageSize) throws StorageException;

    MediaItem[] getAlbumContent(final int albumId, final int offset, final int pageSize) throws StorageException;

    int getAlbumCount(final int albumId) throws StorageException;

    int getCount(final MediaType2 mediaType) throws StorageException;

    MediaItem[] getMmsAttachments(final int mmsId, final int offset, final int pageSize) throws StorageException;

    /**
     * Returns a map from month keys to lists of Orientation2 values for the items in the given
     * album.
     */
    Map<String, ArrayList<Orientation2>> getAlbumContentByMonth(final int albumId) throws StorageException;

    Map<String, ArrayList<Orientation2>> getDescriptorsByMonth(final MediaType2 mediaType) throws StorageException;
}
