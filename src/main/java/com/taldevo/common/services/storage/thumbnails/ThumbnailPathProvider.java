/*
 * Turns a media type and id into a thumbnail Uri, and holds the cache subdirectory name that both
 * providers pass to getOrCreateThumbnailDir when writing JPEGs.
 */
package com.taldevo.common.services.storage.thumbnails;

import android.content.Context;
import android.net.Uri;

import app.media.MediaType2;

import errors.StorageException;
import transform.ImageParams;

import java.io.File;

public interface ThumbnailPathProvider {
    String thumbnailDirName = "thumbnails";

    Uri getThumbnailPath(MediaType2 mediaType, int id) throws StorageException;

    Uri getTransformedThumbnailPath(MediaType2 mediaType, int id, ImageParams mediaTransformProperty) throws StorageException;

    /**
     * Returns cacheDir/dir, creating it and any missing parent directories when absent.
     */
    default File getOrCreateThumbnailDir(Context context, String dir) {
        File cacheDir = context.getCacheDir();
        File thumbDir = new File(cacheDir, dir);
        if(!thumbDir.exists()) {
            thumbDir.mkdirs();
        }
        return thumbDir;
    }
}
