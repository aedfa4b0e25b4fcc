package app.media2;

import android.content.Context;

import app.media.MediaItem;
import errors.StorageException;

/** Reads the phone's media lists (MediaStore and MMS parts), one whole list per call. */
public interface MediaCache {
    MediaItem[] getVideos(Context context) throws StorageException;

    MediaItem getPhoto(Context context, int id) throws StorageException;

    MediaItem getFirstPhotoInAlbum(Context context, int id) throws StorageException;

    MediaItem[] getPhotos(Context context) throws StorageException;

    MediaItem[] getDocuments(Context context) throws StorageException;

    MediaItem[] getAlbums(Context context) throws StorageException;

    MediaItem[] getAudios(Context context) throws StorageException;

    MediaItem[] getMmsAttachments(Context context, int mmsId) throws StorageException;

    MediaItem[] getMediaInAlbum(Context context, int albumId) throws StorageException;
}
