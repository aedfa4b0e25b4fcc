/*
 * Looks up thumbnail file paths by id; StorageThumbnailQuery returns "" for missing image or video
 * rows and null for missing album art.
 */
package com.taldevo.common.services.storage.thumbnails;

import android.content.Context;

import errors.StorageException;

public interface ThumbnailPathQuery {

    String getMmsThumbnailPath(Context context, int id);

    String getAudioAlbumArtPath(Context context, int id) throws StorageException;

    String getAlbumThumbnailPath(Context context, int id);

    String getVideoThumbnailPath(Context context, int id);

    String getImageThumbnailPath(Context context, int id);
}
