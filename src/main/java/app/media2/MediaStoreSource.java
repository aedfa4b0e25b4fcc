/*
 * Reads the device's media catalog through ContentResolver queries and turns each cursor row into
 * a MediaItem subtype: PhotoItem for images, VideoItem for videos, AudioItem for audio, ImageItem
 * for files and DocumentItem for MMS parts. Image and video rows go through the shared parsers
 * parsePhotos and parseVideos, which take ownership of the cursor they are given. Albums are built
 * in two passes: the image and video bucket ids are first collected into one map keyed by id, and
 * then each bucket's image and video row counts are added onto its TitledItem's position.
 * getMediaInAlbum queries both tables for one bucket and merges the results newest first. The file
 * query's WHERE clause comes from the MediaAdapter passed to the constructor.
 */
package app.media2;

import app.log.Logger2;
import app.media.AudioItem;
import app.media.DocumentItem;
import app.media.ImageItem;
import app.media.MediaItem;
import app.media.PhotoItem;
import app.media.TitledItem;
import app.media.VideoItem;
import errors.StorageError;
import errors.StorageException;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaStoreSource implements MediaCache {
    /**
     * Log tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "e";

    /**
     * Sort order handed to the list queries so that rows arrive newest first by DATE_ADDED, which
     * MediaStore stores in seconds. The parsers fill their arrays in cursor order, so this order
     * is the order callers receive.
     */
    private static final String SORT_DATE_ADDED_DESC = MediaStore.MediaColumns.DATE_ADDED + " DESC";

    /**
     * Columns requested for image queries and read by parsePhotos. Every column except
     * BUCKET_DISPLAY_NAME is looked up with getColumnIndexOrThrow, so dropping one of them here
     * turns each photo query into a StorageException.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.ORIENTATION
    };

    /**
     * Columns requested for video queries. parseVideos looks them up by name, and all except
     * BUCKET_DISPLAY_NAME must be present or the parse throws StorageException.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.DURATION
    };

    /**
     * Columns requested by getDocuments from the Files table. MIME_TYPE is kept on each item, with
     * an empty string when it is null.
     */
    private static final String[] FILE_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };

    /**
     * Columns requested by getAudios. Every one that method reads is looked up with
     * getColumnIndexOrThrow, so each must stay in this list.
     */
    private static final String[] AUDIO_PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.YEAR
    };

    /**
     * MMS part columns given by their raw names. getMmsAttachments reads "ct" as the part's MIME
     * type and requires "_data" to be present.
     */
    private static final String[] MMS_PART_PROJECTION = {
            "_id",
            "ct",
            "_data",
            "text"
    };

    /**
     * Supplies the selection string for getDocuments. build() is called again on every
     * getDocuments call, not cached here.
     */
    private MediaAdapter selectionBuilder;

    public MediaStoreSource(MediaAdapter mDocumentsQuerySelectionBuilder) {
        this.selectionBuilder = mDocumentsQuerySelectionBuilder;
    }


    /**
     * Adds one TitledItem per image bucket to albums. The query returns one row per image, so a
     * bucket id repeats once for each of its images. Only the first row seen for an id is stored,
     * with 0 as the constructor's first argument, and the count methods later add onto that item's
     * position.
     */
    private void fillImageAlbums(Context context, Map<Integer, TitledItem> albums) throws StorageException {
        String[] projection = new String[]{
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)) {
            // An empty or null result only logs, and albums is left unchanged. The
            // try-with-resources still closes a non-null cursor.
            if (cursor != null && cursor.moveToFirst()) {
                try {
                    // The bucket id is required, while the name is optional: a missing name column
                    // gives -1, then null, then the title "".
                    int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                    int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                    if (cursor.getCount() > 0) {
                        do {
                            int bucketId = cursor.getInt(bucketIdColumn);
                            String bucketName = (bucketNameColumn != -1) ? cursor.getString(bucketNameColumn) : null;

                            TitledItem mediaItem = new TitledItem(0, (bucketName != null) ? bucketName : "");
                            mediaItem.setId(bucketId);
                            // The first name seen for an id wins. Because getAlbums calls this
                            // before fillVideoAlbums, an image bucket's name is kept over a video
                            // bucket with the same id.
                            if (!albums.containsKey(bucketId)) {
                                albums.put(bucketId, mediaItem);
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (IllegalArgumentException e) {
                    Logger2.logDebug(TAG, "fillImageAlbums: Some column was not available" + e);
                    throw new StorageException(StorageError.StorageNotAvailable);
                }
            } else {
                Logger2.logError(TAG, "fillImageAlbums: Empty query");
            }
        }
    }


    /**
     * Counts the image rows whose BUCKET_ID equals albumId and adds that count to the album's
     * position. For example, an album holding 3 images and 2 videos goes from 0 to 3 here and to 5
     * after fillVideoCountInAlbum. Zero matching rows fail moveToFirst, so the code only logs and
     * the position stays unchanged.
     */
    private void fillImageCountInAlbum(Context context, Map<Integer, TitledItem> albums, int albumId) {
        String[] projection = new String[] {
                MediaStore.Images.Media.BUCKET_ID
        };
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        MediaStore.Images.Media.BUCKET_ID + " = ?",
                        new String[] { Integer.toString(albumId) },
                        null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // An albumId that is not in the map is ignored, so the count is simply dropped.
                TitledItem value = albums.get(albumId);
                if (value != null) {
                    value.setPosition(value.getPosition() + cursor.getCount());
                }
            } else {
                Logger2.logError(TAG, "fillTotalImagesToAlbum: Empty query");
            }
        }
    }


    /**
     * Video counterpart of fillImageCountInAlbum. It adds the matching video row count onto the
     * same position, so the two calls together give the total number of items in the bucket.
     */
    private void fillVideoCountInAlbum(Context context, Map<Integer, TitledItem> albums, int albumId) {
        String[] projection = new String[] {
                MediaStore.Video.Media.BUCKET_ID
        };
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Video.Media.BUCKET_ID + " = ?",
                new String[] { Integer.toString(albumId) },
                null)) {
            if (cursor != null && cursor.moveToFirst()) {
                TitledItem value = albums.get(albumId);
                if (value != null) {
                    value.setPosition(value.getPosition() + cursor.getCount());
                }
            } else {
                Logger2.logError(TAG, "fillTotalVideoInAlbum: Empty query");
            }
        }
    }

    /**
     * Same merge as fillImageAlbums, applied to the video table. This version closes the cursor by
     * hand: in the finally block when rows were read, or in the else branch when there were none.
     */
    private void fillVideoAlbums(Context context, Map<Integer, TitledItem> albums) throws StorageException {
        String[] projection = new String[]{
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
                int bucketNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);

                if (cursor.getCount() > 0) {
                    do {
                        int bucketId = cursor.getInt(bucketIdColumn);
                        String bucketName = (bucketNameColumn != -1) ? cursor.getString(bucketNameColumn) : null;

                        TitledItem videoItem = new TitledItem(0, (bucketName != null) ? bucketName : "");
                        videoItem.setId(bucketId);
                        // Keeps an entry that an image bucket already put in the map, so shared
                        // buckets stay as one album.
                        if (!albums.containsKey(bucketId)) {
                            albums.put(bucketId, videoItem);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (IllegalArgumentException e) {
                // Also runs the finally block, so the cursor is closed before the StorageException
                // leaves the method.
                Logger2.logDebug(TAG, "fillVideoAlbums: Some column was not available");
                throw new StorageException(StorageError.StorageNotAvailable);
            } finally {
                cursor.close();
            }
        } else {
            Logger2.logError(TAG, "fillVideoAlbums: Empty query");
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Orders by create date (DATE_ADDED seconds), newest first: o2 is compared against o1.
     * Integer.compare avoids the overflow that subtraction could hit; for
     * dates 1700000000 and 1600000000 the first item sorts ahead.
     */
    private static int compareByCreateDateDesc(MediaItem o1, MediaItem o2) {
        return Integer.compare(o2.getCreateDate(), o1.getCreateDate());
    }


    /**
     * Converts an image cursor into an array sized by getCount and filled in cursor order. A null
     * or empty cursor gives an empty array rather than null. The cursor is closed on both normal
     * paths, so callers must not reuse it.
     */
    private MediaItem[] parsePhotos(Cursor cursor) throws StorageException {
        if (cursor != null && cursor.moveToFirst()){
            MediaItem[] photosList;
            try {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                // The bucket name column is optional; a missing one gives -1, and the name becomes
                // "".
                int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int createdAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                int modifiedAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);
                int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT);
                int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH);
                int orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);

                int count = cursor.getCount();
                photosList = new MediaItem[count];

                Logger2.logDebug(TAG, "queryPhotos: got PHOTO list of count=" + count);
                if (count > 0) {
                    int photoItemsListPosition = 0;

                    do {  // Fill in the photos list from PHOTOS CURSOR
                        int id = cursor.getInt(idColumn);
                        String displayName = cursor.getString(displayNameColumn);
                        String path = cursor.getString(dataColumn);
                        long size = cursor.getLong(sizeColumn);
                        String bucketName = (bucketNameColumn != -1) ? cursor.getString(bucketNameColumn) : null;
                        // DATE_ADDED and DATE_MODIFIED are read as int seconds, and
                        // compareByCreateDateDesc compares these values.
                        int createdAt = cursor.getInt(createdAtColumn);
                        int modifiedAt = cursor.getInt(modifiedAtColumn);
                        int height = cursor.getInt(heightColumn);
                        int width = cursor.getInt(widthColumn);
                        int orientation = cursor.getInt(orientationColumn);

                        PhotoItem mediaItem = new PhotoItem();

                        mediaItem.setId(id);
                        mediaItem.setNameOrPath(displayName, path, id);
                        mediaItem.setBucketName((bucketName != null) ? bucketName : "");
                        mediaItem.setModifiedDate(modifiedAt);
                        mediaItem.setCreateDate(createdAt);
                        mediaItem.setSize(size);

                        mediaItem.setHeight(height);
                        mediaItem.setWidth(width);
                        mediaItem.setOrientation(orientation);

                        // Each row writes exactly one slot, so the index ends equal to count and
                        // the array has no null gaps.
                        photosList[photoItemsListPosition++] = mediaItem;
                    } while (cursor.moveToNext());
                }
            } catch (IllegalArgumentException e) {
                Logger2.logDebug(TAG, "queryPhotos: Some column was not available");
                throw new StorageException(StorageError.StorageNotAvailable);
            }
            cursor.close();
            return photosList;
        } else {
            Logger2.logError(TAG, "queryPhotos: Empty query");
            if (cursor != null)
                cursor.close();
            return new MediaItem[0];
        }
    }


    /**
     * Video counterpart of parsePhotos, with the same ownership and empty-result rules. It records
     * duration instead of orientation.
     */
    private MediaItem[] parseVideos(Cursor cursor) throws StorageException {
        if (cursor != null && cursor.moveToFirst()){
            MediaItem[] videosList;
            try {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                int bucketNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
                int createdAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
                int modifiedAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
                int heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
                int widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH);
                int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

                int count = cursor.getCount();
                videosList = new MediaItem[count];

                Logger2.logDebug(TAG, "queryVideos: got VIDEO list of count=" + count);
                if (count > 0) {
                    int videoItemsListPosition = 0;

                    do {       // Fill in the parsed items from VIDEO CURSOR
                        int id = cursor.getInt(idColumn);
                        String displayName = cursor.getString(displayNameColumn);
                        String path = cursor.getString(dataColumn);
                        long size = cursor.getLong(sizeColumn);
                        String bucketName = (bucketNameColumn != -1) ? cursor.getString(bucketNameColumn) : null;
                        int createdAt = cursor.getInt(createdAtColumn);
                        int modifiedAt = cursor.getInt(modifiedAtColumn);
                        int height = cursor.getInt(heightColumn);
                        int width = cursor.getInt(widthColumn);
                        // MediaStore DURATION is in milliseconds, which matches setDurationMs.
                        int duration = cursor.getInt(durationColumn);

                        VideoItem mediaItem = new VideoItem();

                        mediaItem.setId(id);
                        mediaItem.setNameOrPath(displayName, path, id);
                        mediaItem.setBucketName((bucketName != null) ? bucketName : "");
                        mediaItem.setModifiedDate(modifiedAt);
                        mediaItem.setCreateDate(createdAt);
                        mediaItem.setSize(size);

                        mediaItem.setHeight(height);
                        mediaItem.setWidth(width);
                        mediaItem.setDurationMs(duration);

                        videosList[videoItemsListPosition++] = mediaItem;
                    } while (cursor.moveToNext());
                }
            } catch (IllegalArgumentException e) {
                Logger2.logDebug(TAG, "queryVideos: Some column was not available");
                throw new StorageException(StorageError.StorageNotAvailable);
            }

            cursor.close();
            return videosList;
        } else {
            Logger2.logError(TAG, "parseVideosFromCursor: Empty query");
            if (cursor != null) {
                cursor.close();
            }
            return new MediaItem[0];
        }
    }


    /** =========================================================================
     * Public API
     */

    @Override
    public MediaItem[] getVideos(Context context) throws StorageException{
        // Returns every external video, newest first, with an empty array when there are none.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION,
                null, null, SORT_DATE_ADDED_DESC);
        return parseVideos(cursor);
    }

    @Override
    public MediaItem getPhoto(Context context, int id) throws StorageException {
        // Looks up a single image by its _ID. An id with no row makes parsePhotos return an empty
        // array, and this method then returns null instead of throwing.
        String[] selectionArgs = { String.valueOf(id) };
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                MediaStore.Images.Media._ID + "=?", selectionArgs, null);
        MediaItem[] photos = parsePhotos(cursor);
        return (photos.length > 0) ? photos[0] : null;
    }

    @Override
    public MediaItem getFirstPhotoInAlbum(Context context, int id) throws StorageException {
        // Goes through getMediaInAlbum, so the item returned is the newest photo or video in the
        // bucket and can be a VideoItem. A bucket with no rows throws IllegalArgument.
        MediaItem[] items = getMediaInAlbum(context, id);
        if (items.length == 0) {
            throw new StorageException(StorageError.IllegalArgument);
        }
        return items[0];
    }


    @Override
    public MediaItem[] getPhotos(Context context) throws StorageException {
        // Returns every external image, newest first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                null, null, SORT_DATE_ADDED_DESC);
        return parsePhotos(cursor);
    }


    /**
     * Returns the files matched by the selection builder's filter.
     */
    @Override
    public MediaItem[] getDocuments(Context context) throws StorageException {
        MediaItem[] documentsList;
        // No selection arguments are passed, so any values in the filter must be written literally
        // into the built string.
        String selection = this.selectionBuilder.build();
        // Queries the "external" volume of the Files table, which covers all file types, so only
        // the builder's selection narrows the result.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), FILE_PROJECTION,
                selection, null, SORT_DATE_ADDED_DESC);

        // A null or empty cursor returns an empty array at once, which skips the final return.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                int mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                int createdAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED);
                int modifiedAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);

                int count = cursor.getCount();
                documentsList = new MediaItem[count];

                Logger2.logDebug(TAG, "getDocumentsList: got DOCUMENT list of count=" + count);
                int documentItemsListPosition = 0;

                if (count > 0) {
                    do {  // Fill in the documents list from FILES CURSOR
                        int id = cursor.getInt(idColumn);
                        String displayName = cursor.getString(displayNameColumn);
                        String path = cursor.getString(dataColumn);
                        long size = cursor.getLong(sizeColumn);
                        String mimeType = cursor.getString(mimeTypeColumn);
                        int createdAt = cursor.getInt(createdAtColumn);
                        int modifiedAt = cursor.getInt(modifiedAtColumn);

                        ImageItem mediaItem = new ImageItem();

                        mediaItem.setId(id);
                        mediaItem.setNameOrPath(displayName, path, id);
                        // Every document shares the fixed bucket name "document", since no bucket
                        // column is requested for files.
                        mediaItem.setBucketName("document");
                        mediaItem.setModifiedDate(modifiedAt);
                        mediaItem.setCreateDate(createdAt);
                        mediaItem.setSize(size);

                        mediaItem.setMimeType((mimeType != null) ? mimeType : "");

                        documentsList[documentItemsListPosition++] = mediaItem;
                    } while (cursor.moveToNext());
                }
            } catch (IllegalArgumentException e) {
                Logger2.logDebug(TAG, "queryDocuments: Some column was not available");
                throw new StorageException(StorageError.StorageNotAvailable);
            }
            cursor.close();
        } else {
            Logger2.logError(TAG, "queryDocuments: Empty query");
            if (cursor != null) {
                cursor.close();
            }
            return new MediaItem[0];
        }
        return documentsList;
    }


    @Override
    public MediaItem[] getAlbums(Context context) throws StorageException {
        // Keying the map by bucket id merges image and video buckets that share an id into one
        // album. HashMap gives no defined order, so the albums come back in no particular order.
        Map<Integer, TitledItem> albums = new HashMap<>();
        fillImageAlbums(context, albums);
        fillVideoAlbums(context, albums);

        // The count methods only change the stored TitledItem and never add or remove keys, so
        // iterating keySet while they run does not throw ConcurrentModificationException. Each
        // album costs two more queries here.
        for (int id : albums.keySet()) {
            fillImageCountInAlbum(context, albums, id);
            fillVideoCountInAlbum(context, albums, id);
        }
        // The TitledItem values are returned as a MediaItem array, with each position holding the
        // combined image and video count.
        return albums.values().toArray(new MediaItem[0]);
    }


    @Override
    public MediaItem[] getAudios(Context context) throws StorageException {
        // Reads all external audio, newest first, into AudioItems with the fixed bucket name
        // "audio".
        final Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, AUDIO_PROJECTION,
                null, null, SORT_DATE_ADDED_DESC);
        if (cursor != null && cursor.moveToFirst()) {
            MediaItem[] audioList;
            try {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                int displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                int titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                int createdAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED);
                int modifiedAtColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED);
                int durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                int artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
                int albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
                int trackColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK);
                int yearColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR);

                int count = cursor.getCount();
                audioList = new MediaItem[count];
                Logger2.logDebug(TAG, "getAudioList: got AUDIO list of count=" + count);

                if (count > 0) {
                    int audioItemsListPosition = 0;
                    do {  // Fill in the audio list from AUDIO CURSOR
                        int id = cursor.getInt(idColumn);
                        String displayName = cursor.getString(displayNameColumn);
                        String path = cursor.getString(dataColumn);
                        String title = cursor.getString(titleColumn);
                        long size = cursor.getLong(sizeColumn);
                        int createdAt = cursor.getInt(createdAtColumn);
                        int modifiedAt = cursor.getInt(modifiedAtColumn);
                        int duration = cursor.getInt(durationColumn);
                        String artist = cursor.getString(artistColumn);
                        String album = cursor.getString(albumColumn);
                        int track = cursor.getInt(trackColumn);
                        int year = cursor.getInt(yearColumn);

                        AudioItem mediaItem = new AudioItem();
                        mediaItem.setId(id);
                        mediaItem.setNameOrPath(displayName, path, id);
                        mediaItem.setBucketName("audio");
                        mediaItem.setModifiedDate(modifiedAt);
                        mediaItem.setCreateDate(createdAt);
                        mediaItem.setSize(size);

                        mediaItem.setDurationMs(duration);
                        // Null artist, title and album values become "", so callers never see null
                        // for these fields.
                        mediaItem.setArtist((artist != null) ? artist : "");
                        mediaItem.setTitle((title != null) ? title : "");
                        mediaItem.setAlbum((album != null) ? album : "");
                        mediaItem.setTrack(track);
                        mediaItem.setYear(year);

                        audioList[audioItemsListPosition++] = mediaItem;
                    } while (cursor.moveToNext());
                }
            } catch (IllegalArgumentException e) {
                Logger2.logDebug(TAG, "queryVideos: Some column was not available");
                throw new StorageException(StorageError.StorageNotAvailable);
            }
            cursor.close();
            return audioList;
        } else {
            Logger2.logError(TAG, "queryAudio: Empty query");
            if (cursor != null) {
                cursor.close();
            }
            return new MediaItem[0];
        }
    }


    @Override
    public MediaItem[] getMmsAttachments(Context context, int mmsId) throws StorageException{
        // Builds the MMS part URI by appending "part" to the MMS content URI.
        Uri mmsPartUri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "part");  //content://mms/part
        // Selects the parts whose "mid" equals mmsId. The catch below also covers the column
        // lookups, and try-with-resources closes the cursor on every exit.
        try (Cursor cursor = context.getContentResolver().query(mmsPartUri, MMS_PART_PROJECTION,
                "mid=?", new String[]{ Integer.toString(mmsId) }, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                // The index is not used; the call only makes a missing "_data" column throw, which
                // becomes StorageNotAvailable.
                cursor.getColumnIndexOrThrow("_data");
                int ctColumn = cursor.getColumnIndexOrThrow("ct");

                int count = cursor.getCount();
                List<MediaItem> list = new ArrayList<>();
                Logger2.logDebug(TAG, "queryMmsAttachments: got MMS Attachments list of count=" + count);
                if (count > 0) {
                    do {        // Fill in the parsed items from MMS PART CURSOR
                        int id = cursor.getInt(idColumn);
                        String ct = cursor.getString(ctColumn);
                        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(ct);

                        DocumentItem mediaItem = new DocumentItem();
                        // Only parts whose type starts with image/ or video/, in any letter case,
                        // are kept, so the array can be shorter than the cursor count. Other
                        // parts, for example text/plain, are skipped.
                        if (ct.toLowerCase().startsWith("image/") || ct.toLowerCase().startsWith("video/")) {
                            mediaItem.setId(id);
                            // Builds a synthetic name from the MMS id, the part id, a fixed 0 and
                            // the extension MimeTypeMap gives for the type. For example, mmsId 12,
                            // part 5 and "image/png" give "mms_att_12_5_0.png".
                            mediaItem.setName(String.format("mms_att_%d_%d_%d.%s", mmsId, id, 0, extension));
                            mediaItem.setBucketName("MMS");
                            // Dates and size are set to 0 because none of these columns is read
                            // from the part rows.
                            mediaItem.setModifiedDate(0);
                            mediaItem.setCreateDate(0);
                            mediaItem.setSize(0L);
                            mediaItem.setMimeType(ct);
                            list.add(mediaItem);
                        }
                    } while (cursor.moveToNext());
                }
                return list.toArray(new MediaItem[0]);
            } else {
                Logger2.logError(TAG, "queryMmsAttachments: Empty query");
                return new MediaItem[0];
            }
        } catch (IllegalArgumentException e) {
            Logger2.logErrorWithException(TAG, "Some column was not available", e);
            throw new StorageException(StorageError.StorageNotAvailable);
        }
    }



    @Override
    public MediaItem[] getMediaInAlbum(Context context, int albumId) throws StorageException {
        // The first query returns the bucket's images; parsePhotos closes that cursor before the
        // variable is reused for the video query.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, MediaStore.Images.Media.BUCKET_ID + " = ?",
                new String[] { Integer.toString(albumId) }, SORT_DATE_ADDED_DESC);
        MediaItem[] photos = parsePhotos(cursor);

        cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, MediaStore.Video.Media.BUCKET_ID + " = ?",
                new String[] { Integer.toString(albumId) }, SORT_DATE_ADDED_DESC);
        MediaItem[] videos = parseVideos(cursor);

        // Concatenation puts all photos before all videos, so the list is sorted again to
        // interleave them by DATE_ADDED. For example, a photo added at 100 and a video added at
        // 150 end up with the video first. List.sort is stable, so a photo and a video with equal
        // dates keep the photo ahead.
        ArrayList<MediaItem> list = new ArrayList<>(photos.length + videos.length);
        list.addAll(Arrays.asList(photos));
        list.addAll(Arrays.asList(videos));

        list.sort((o1, o2) -> compareByCreateDateDesc(o1, o2));
        return list.toArray(new MediaItem[0]);
    }

}
