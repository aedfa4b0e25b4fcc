/*
 * Finds thumbnail file paths for each media kind. Image and video paths come from the MediaStore
 * thumbnail tables, keyed by source id, using the first matching row or "" when none exists. Audio
 * art needs two queries: track id to album id, then album id to the ALBUM_ART column. An album
 * path is delegated to the image or video lookup for the album's first item from MediaCache. An
 * MMS path is not queried but computed inside an app-private directory.
 */
package com.taldevo.common.services.storage.thumbnails;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.log.Logger2;
import app.media.MediaItem;
import app.media.PhotoItem;
import app.media.VideoItem;

import errors.StorageError;
import errors.StorageException;
import app.media2.MediaCache;

public class StorageThumbnailQuery implements ThumbnailPathQuery {

    private static final String TAG = "StorageThumbnailQuery";

    private static final String mmsThumbPrefix = "thumb_mms_";
    private static final String jpegExtension = "jpeg";
    private static final String mmsThumbDirName = "MMS_ATTACHMENTS_THUMBNAILS";

    private MediaCache storageQueryHandler;

    public StorageThumbnailQuery(MediaCache storageQueryHandler) {
        this.storageQueryHandler = storageQueryHandler;
    }

    /**
     * Selects thumbnail rows whose IMAGE_ID equals the source id. The caller owns and must close
     * the returned cursor.
     */
    private Cursor queryImageThumbnails(ContentResolver resolver, long originalImageId) {
        String[] retCols = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.DATA};
        String selection = MediaStore.Images.Thumbnails.IMAGE_ID + "=?";
        String[] args = {Long.toString(originalImageId)};

        return resolver.query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                retCols,
                selection,
                args,
                null);
    }

    @Override
    public String getMmsThumbnailPath(Context context, int attachmentId) {
        // Builds the path <dir>/thumb_mms_<id>.jpeg, so attachment 42 maps to
        // .../thumb_mms_42.jpeg. Context.getDir creates the directory when absent.
        return String.format("%s/%s%d.%s", context.getDir(mmsThumbDirName, Context.MODE_PRIVATE).getAbsolutePath(), mmsThumbPrefix, attachmentId, jpegExtension);
    }

    /**
     * Throws FileNotFoundOnPhone when the track row is missing, but returns null when the album
     * row is missing. It may also return null when the album has no art path.
     */
    @Override
    public String getAudioAlbumArtPath(Context context, int id) throws StorageException {
        String thumbPath;

        String[] albumIdProjection = { MediaStore.Audio.Media.ALBUM_ID };
        String albumIdSelection = MediaStore.Audio.Media._ID + " = ?";
        String[] albumIdSelectionArgs = { Integer.toString(id) };
        String albumIdSortOrder = MediaStore.Audio.Media._ID + " DESC";

        try (Cursor albumIdCursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                albumIdProjection,
                albumIdSelection,
                albumIdSelectionArgs,
                albumIdSortOrder)) {

            if (albumIdCursor == null || !albumIdCursor.moveToFirst()) {
                Logger2.logError(TAG, "getAudioThumbnailById: Empty query for audio track");
                throw new StorageException(StorageError.FileNotFoundOnPhone);
            }

            // The column index is valid because ALBUM_ID is in the projection.
            long albumId = albumIdCursor.getLong(albumIdCursor.getColumnIndex(
                    MediaStore.Audio.Media.ALBUM_ID));
            String[] albumArtProjection = { MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM_ART };
            String albumArtSelection = MediaStore.Audio.Albums._ID + " = ?";
            String[] albumArtSelectionArgs = { String.valueOf(albumId) };
            try (Cursor albumArtCursor = context.getContentResolver().query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    albumArtProjection,
                    albumArtSelection,
                    albumArtSelectionArgs,
                    null)
            ) {
                if (albumArtCursor == null || !albumArtCursor.moveToFirst()) {
                    Logger2.logError(TAG, "getAudioThumbnailById: Empty query for album");
                    return null;
                }
                thumbPath = albumArtCursor.getString(
                        albumArtCursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
            }

            return thumbPath;
        }
    }

    @Override
    public String getAlbumThumbnailPath(Context context, int id) {
        try {
            MediaItem lastItem = storageQueryHandler.getFirstPhotoInAlbum(context, id);
            if (lastItem instanceof VideoItem) {
                return getVideoThumbnailPath(context, lastItem.getId());
            } else if (lastItem instanceof PhotoItem) {
                return getImageThumbnailPath(context, lastItem.getId());
            }
        } catch (StorageException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getVideoThumbnailPath(Context context, int id) {
        String filePath = "";
        String[] proj = {MediaStore.Video.Thumbnails.DATA};
        String whereClause = MediaStore.Video.Thumbnails.VIDEO_ID + " = ?";
        String[] selectionArgs = { Integer.toString(id) };
        try(Cursor metaCursor = context.getContentResolver().query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                proj,
                whereClause,
                selectionArgs,
                null)) {
            if (metaCursor != null && metaCursor.getCount() > 0) {
                metaCursor.moveToFirst();
                filePath = metaCursor.getString(metaCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
            }
        }
        return filePath;
    }

    @Override
    public String getImageThumbnailPath(Context context, int id) {
        String filePath = "";
        try (Cursor metaCursor = queryImageThumbnails(context.getContentResolver(), id)) {
            if (metaCursor != null && metaCursor.getCount() > 0) {
                metaCursor.moveToFirst();
                filePath = metaCursor.getString(metaCursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails.DATA));
                metaCursor.close();
            }
        }
        return filePath;
    }
}
