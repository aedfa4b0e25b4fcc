/*
 * Produces thumbnails on Android Q and later by having ContentResolver.loadThumbnail render a
 * bitmap of at most 740 by 740 pixels for the source content Uri. The bitmap is cached as a JPEG
 * at cacheDir/thumbnails/<id>.jpg, and a file Uri to it is returned. A cached file is returned
 * straight away. Otherwise FileUriProvider supplies the content Uri, and for albums this is the
 * Uri of the item MediaCache reports as first in the album. Per-step timings go to one
 * TimeDiffLogger that is reset at the start of each request.
 */
package com.taldevo.common.services.storage.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import app.log.Logger2;
import app.media.MediaItem;
import app.media.MediaType2;
import app.media.PhotoItem;
import app.media.VideoItem;
import app.trace.TraceLogger;

import com.taldevo.common.services.storage.files.FileUriProvider;
import com.taldevo.common.services.utils.BitmapUtils;
import com.taldevo.utils.FileUtils;
import com.taldevo.utils.TimeDiffLogger;

import errors.StorageException;
import app.media2.MediaCache;
import transform.ImageParams;

import java.io.File;
import java.io.IOException;

@RequiresApi(Build.VERSION_CODES.Q)
public class BitmapStorageThumbnailPathProvider implements ThumbnailPathProvider {

    private static final String TRACE_NAME = "BmpThumb";

    private static final String LOG_TAG = "BitmapStorageThumbnailPathProvider";

    /**
     * The square size bounds both dimensions. loadThumbnail may return a smaller bitmap that keeps
     * the source aspect ratio.
     */
    private static final int THUMBNAIL_SIZE = 740;
    private static final Size thumbnailSize = new Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE);

    private FileUriProvider storagePathProvider;
    private MediaCache storageQueryHandler;
    private Context context;
    private final TimeDiffLogger perfTracker = new TimeDiffLogger("download_create_thumbnail");

    public BitmapStorageThumbnailPathProvider(FileUriProvider storagePathProvider, MediaCache storageQueryHandler, Context context) {
        this.storagePathProvider = storagePathProvider;
        this.storageQueryHandler = storageQueryHandler;
        this.context = context;
    }

    /**
     * Maps the album's item to a content Uri by its class, video or photo. Any other item, a null
     * item or a StorageException gives null.
     */
    private Uri getAlbumLastItemUri(int id) {
        try {
            MediaItem lastItem = storageQueryHandler.getFirstPhotoInAlbum(context, id);
            if (lastItem instanceof VideoItem) {
                return storagePathProvider.getFileUri(MediaType2.VIDEO, lastItem.getId());
            } else if (lastItem instanceof PhotoItem) {
                return storagePathProvider.getFileUri(MediaType2.PHOTO, lastItem.getId());
            }
        } catch (StorageException ex) {
            Logger2.logError(LOG_TAG,"can't load last item inside album albumId=" + id + " " + ex.getMessage());
        }
        return null;
    }

    /**
     * Does nothing when no file exists. An album file is always deleted, and any other file is
     * deleted only when its dimensions differ from the new bitmap.
     */
    private void deleteStaleThumbnail(File thumbnailFile, Bitmap bitmap, boolean isAlbum) {
        if(!thumbnailFile.exists()) {
            return;
        }
        // Album thumbnails are always regenerated; others only when they no longer match the bitmap
        boolean shouldOverride = isAlbum || !BitmapUtils.INSTANCE.hasSameDimensions(thumbnailFile, bitmap);
        if (thumbnailFile.exists() && shouldOverride) {
            thumbnailFile.delete();
        }
    }

    @Override
    public Uri getThumbnailPath(MediaType2 mediaType, int id) {
        Logger2.logDebug(LOG_TAG, "ProvideThumbnailPath");
        perfTracker.reset();
        boolean isAlbum = mediaType == MediaType2.ALBUM;
        File thumbnailFile= new File(getOrCreateThumbnailDir(context, thumbnailDirName), id + ".jpg");
        // Existence is the only test here, so a file cached earlier is served without checking its
        // size or its source.
        if (thumbnailFile.exists()) {
            Logger2.logDebug(LOG_TAG, "thumbnail cached file exists: " + id);
            Uri uri = FileUtils.getFileUri(thumbnailFile.getAbsolutePath());
            perfTracker.log("existing");
            return uri;
        }

        Uri uri;
        if(isAlbum) {
            uri = getAlbumLastItemUri(id);
            if (uri == null) {
                Logger2.logError(LOG_TAG, "can't resolve album item for thumbnail albumId=" + id);
                return null;
            }
        } else {
            uri = storagePathProvider.getFileUri(mediaType, id);
        }
        perfTracker.log("uri");
        Logger2.logDebug(LOG_TAG, "start thumbnails creation");
        try {
            TraceLogger.INSTANCE.mark(TRACE_NAME, "load");
            Bitmap bitmap = context.getContentResolver().loadThumbnail(uri, thumbnailSize, null);
            perfTracker.log("load bmp");

            // Deleting first lets the following existence check decide whether to write. A
            // non-album file whose dimensions already match is kept rather than rewritten.
            deleteStaleThumbnail(thumbnailFile, bitmap, isAlbum);
            perfTracker.log("delete file");
            if(!thumbnailFile.exists()) {
                BitmapUtils.INSTANCE.saveAsJpeg(bitmap, thumbnailFile);
            }
            perfTracker.log("save file");
            // The content Uri is replaced by the cached file's Uri only after the save succeeds.
            uri = FileUtils.getFileUri(thumbnailFile.getAbsolutePath());
            perfTracker.log("file uri");
            TraceLogger.INSTANCE.begin(TRACE_NAME, "load");
        } catch (IOException e) {
            // If loading or saving fails for a photo, the method falls through and returns the
            // photo's own content Uri. For other media types it returns null.
            if (mediaType != MediaType2.PHOTO) {
                Logger2.logError(LOG_TAG, "can't load thumbnail from bitmap, fallback not supported for non image: " + e.getMessage());
                return null;
            }
            Logger2.logError(LOG_TAG, "can't load thumbnail from bitmap, fallback to full image: " + e.getMessage());
        }
        Logger2.logDebug(LOG_TAG, "finished thumbnail creation");
        return uri;
    }

    /**
     * The transform parameters are ignored.
     */
    @Override
    public Uri getTransformedThumbnailPath(MediaType2 mediaType, int id, ImageParams mediaTransformProperty) throws StorageException {
        return getThumbnailPath(mediaType, id);
    }
}
