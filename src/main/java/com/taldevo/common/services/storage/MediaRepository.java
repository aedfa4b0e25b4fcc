/*
 * Serves paged, cached lists of media items from a MediaCache, keyed by media type, album id or
 * MMS id, and groups them by creation month. Public getters route to getDescriptorsInternal,
 * getAlbumContentInternal or getMmsAttachmentsInternal. Each checks storage permission, reloads
 * its cache only when the offset is 0 or nothing is cached yet, and copies a window of the cached
 * array. So a paging pass must start at offset 0 to see fresh data, and later offsets read the
 * snapshot taken then. The caches are a plain array and HashMaps with no locking.
 */
package com.taldevo.common.services.storage;

import android.content.Context;

import app.log.Logger2;
import app.media.MediaItem;
import app.media.MediaType2;
import app.media.Orientation2;
import app.media2.MediaCache;
import errors.StorageError;
import errors.StorageException;

import com.taldevo.common.services.storage.utils.StorageContentUtils;
import com.taldevo.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class MediaRepository implements MediaQuery {
    private static final String TAG;
    private static final String MONTH_FORMAT = "yyyy_MM";
    private StoragePermission storagePermission;
    private MediaCache storageQueryHandler;
    /**
     * Holds one slot per MediaType2 ordinal, null until first loaded. It has five slots, so every
     * type passed to getDescriptors must have an ordinal below five.
     */
    private MediaItem[][] typeCache;
    /**
     * Maps an MMS id to its last loaded attachment array. Entries are replaced but never removed.
     */
    private Map<Integer, MediaItem[]> mmsAttachmentCache;
    private Map<Integer, MediaItem[]> albumCache;
    /**
     * Maps each supported type to the MediaCache method that loads it. It is filled once by
     * registerLoaders.
     */
    private Map<MediaType2, DescriptorLoader> loaders;
    private Context context;

    public MediaRepository(final StoragePermission accessVerifier, final MediaCache storageQueryHandler, final Context context) {
        super();
        this.typeCache = new MediaItem[5][];
        this.mmsAttachmentCache = new HashMap<>();
        this.albumCache = new HashMap<>();
        this.loaders = new HashMap<>();
        this.storagePermission = accessVerifier;
        this.storageQueryHandler = storageQueryHandler;
        this.context = context;
        // Must run after storageQueryHandler is assigned, because each method reference binds to
        // that field's value at the moment it is created.
        this.registerLoaders();
    }

    private MediaItem[] getAlbumContentInternal(final int albumId, final int offset, int pageSize) throws StorageException {
        // Offset 0 forces a fresh album query. Any other offset reuses the cached array and loads
        // it only if absent.
        final MediaItem[] descriptors = this.getCachedAlbumDescriptors(albumId, offset == 0);
        final ArrayList list = new ArrayList();
        // a page size of -1 returns everything from the offset on
        if (pageSize == -1) {
            pageSize = descriptors.length;
        }
        // Copies indices from offset up to offset+pageSize-1 and stops at the array end. Example:
        // with 10 items, offset 8 and pageSize 5 copy indices 8 and 9, and an offset of 10 or more
        // yields an empty array.
        for (int i = offset; i < offset + pageSize && i < descriptors.length; ++i) {
            list.add(descriptors[i]);
        }
        Logger2.logDebug(MediaRepository.TAG, "getAlbumContentDescriptorsInternal(): returning packages. count=" + list.size() + ", offset=" + offset + ", pageSize=" + pageSize + ", source=" + this.albumCache.get(albumId));
        return (MediaItem[]) list.toArray(new MediaItem[0]);
    }

    /**
     * Checks permission on every call, even when the album is already cached, and throws
     * MissingStoragePermission when access is denied.
     */
    private MediaItem[] getCachedAlbumDescriptors(final int albumId, final boolean clear) throws StorageException {
        if (!this.storagePermission.hasPermission(this.context)) {
            Logger2.logError(MediaRepository.TAG, "getCachedMmsAlbumContentDescriptors(): missing permission to read storage for MMS, aborting.");
            throw new StorageException(StorageError.MissingStoragePermission);
        }
        // A stored null counts as not cached, so an album whose query returned null is queried
        // again on the next call.
        if (clear || this.albumCache.get(albumId) == null) {
            this.albumCache.put(albumId, this.storageQueryHandler.getMediaInAlbum(this.context, albumId));
        }
        return this.albumCache.get(albumId);
    }

    /**
     * Shared cache step for media types. It reloads through the given loader when update is true
     * or the slot is empty, and otherwise returns the cached array as is.
     */
    private MediaItem[] getDescriptors(final MediaType2 type, final DescriptorLoader packagesLoader, final boolean update) throws StorageException {
        if (!this.storagePermission.hasPermission(this.context)) {
            Logger2.logError(MediaRepository.TAG, "getDescriptors: missing permission to read storage in " + type.name() + " , aborting.");
            throw new StorageException(StorageError.MissingStoragePermission);
        }
        if (update || this.typeCache[type.ordinal()] == null) {
            this.typeCache[type.ordinal()] = packagesLoader.load(this.context);
        }
        return this.typeCache[type.ordinal()];
    }

    /**
     * MMS counterpart of getCachedAlbumDescriptors. It caches attachment arrays by MMS id and uses
     * the same permission check and refresh rule.
     */
    private MediaItem[] getCachedMmsAttachmentDescriptors2(final int mmsId, final boolean clear) throws StorageException {
        if (!this.storagePermission.hasPermission(this.context)) {
            Logger2.logError(MediaRepository.TAG, "getCachedMmsAttachmentDescriptors(): missing permission to read storage for MMS, aborting.");
            throw new StorageException(StorageError.MissingStoragePermission);
        }
        if (clear || this.mmsAttachmentCache.get(mmsId) == null) {
            this.mmsAttachmentCache.put(mmsId, this.storageQueryHandler.getMmsAttachments(this.context, mmsId));
        }
        return this.mmsAttachmentCache.get(mmsId);
    }

    private MediaItem[] getDescriptorsForType(final int offset, final int pageSize, final MediaType2 type) throws StorageException {
        return this.getDescriptorsInternal(offset, pageSize, this.loaders.get(type), type);
    }

    private MediaItem[] getDescriptorsInternal(final int offset, int pageSize, final DescriptorLoader loader, final MediaType2 type) throws StorageException {
        // A negative offset is rejected with IllegalArgument before the permission check or any
        // load.
        if (offset < 0) {
            throw new StorageException(StorageError.IllegalArgument);
        }
        // Offset 0 refreshes the type cache, so each new paging pass rereads the media store.
        final MediaItem[] descriptors = this.getDescriptors(type, loader, offset == 0);
        final ArrayList list = new ArrayList();
        // a page size of -1 returns everything from the offset on
        if (pageSize == -1) {
            pageSize = descriptors.length;
        }
        for (int i = offset; i < offset + pageSize && i < descriptors.length; ++i) {
            list.add(descriptors[i]);
        }
        Logger2.logDebug(MediaRepository.TAG, "getDescriptors: returning packages. type=" + type + ", count=" + list.size() + ", offset=" + offset + ", pageSize=" + pageSize + ", source=" + this.typeCache[type.ordinal()]);
        return (MediaItem[]) list.toArray(new MediaItem[0]);
    }

    /**
     * Converts the creation time from seconds to milliseconds. The key is Calendar field 1 (year)
     * and field 2 (month) joined by an underscore, with no padding.
     */
    private String formatMonth(final MediaItem descriptor) {
        final Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(TimeUnit.SECONDS.toMillis(descriptor.getCreateDate()));
        return startDate.get(1) + "_" + startDate.get(2);
    }

    /**
     * Parses both keys with the yyyy_MM pattern and compares the second against the first, so the
     * TreeMap puts later months first. Keys that parse to the same instant share one entry.
     */
    private static int compareMonthStrings(final String o1, final String o2) {
        final Long startDate = DateUtils.parseToMillis(o1, "yyyy_MM");
        final Long endDate = DateUtils.parseToMillis(o2, "yyyy_MM");
        return endDate.compareTo(startDate);
    }

    /**
     * Gives the same later-first order as compareMonthStrings and is used for the per-type month
     * map.
     */
    private static int compareMonthStringsDesc(final String o1, final String o2) {
        final Long startDate = DateUtils.parseToMillis(o1, "yyyy_MM");
        final Long endDate = DateUtils.parseToMillis(o2, "yyyy_MM");
        return endDate.compareTo(startDate);
    }

    /**
     * Pages MMS attachments like the album path, with offset 0 forcing a reload. pageSize is taken
     * literally, so zero or below returns an empty array.
     */
    private MediaItem[] getMmsAttachmentsInternal(final int mmsId, final int offset, final int pageSize) throws StorageException {
        final MediaItem[] descriptors = this.getCachedMmsAttachmentDescriptors2(mmsId, offset == 0);
        final ArrayList attachments = new ArrayList();
        for (int i = offset; i < offset + pageSize && i < descriptors.length; ++i) {
            attachments.add(descriptors[i]);
        }
        Logger2.logDebug(MediaRepository.TAG, "getMmsAttachmentFilesDescriptorsInternal(): returning packages. count=" + attachments.size() + ", offset=" + offset + ", pageSize=" + pageSize + ", source=" + this.mmsAttachmentCache.get(mmsId));
        return (MediaItem[]) attachments.toArray(new MediaItem[0]);
    }

    /**
     * Binds each of the five cached media types to its MediaCache loader.
     */
    private void registerLoaders() {
        this.loaders.put(MediaType2.PHOTO, this.storageQueryHandler::getPhotos);
        this.loaders.put(MediaType2.VIDEO, this.storageQueryHandler::getVideos);
        this.loaders.put(MediaType2.AUDIO, this.storageQueryHandler::getAudios);
        this.loaders.put(MediaType2.DOCUMENT, this.storageQueryHandler::getDocuments);
        this.loaders.put(MediaType2.ALBUM, this.storageQueryHandler::getAlbums);
    }

    @Override
    public MediaItem[] getAlbumContent(final int albumId, final int offset, final int pageSize) throws StorageException {
        return this.getAlbumContentInternal(albumId, offset, pageSize);
    }

    @Override
    public Map<String, ArrayList<Orientation2>> getAlbumContentByMonth(final int albumId) throws StorageException {
        // Offset 0 with pageSize -1 refreshes the album cache and then returns the whole album.
        final MediaItem[] descriptors = this.getAlbumContent(albumId, 0, -1);
        final Map result = new TreeMap((Comparator<? super Object>)((o1, o2) -> compareMonthStrings((String)o1, (String)o2)));
        final MediaItem[] array = descriptors;
        for (int length = descriptors.length, forEach = 0; forEach < length; ++forEach) {
            final MediaItem descriptor = array[forEach];
            final String month = this.formatMonth(descriptor);
            // Each month's list keeps the album's item order, with one orientation per item.
            final Orientation2 orientation = StorageContentUtils.getOrientation(descriptor);
            ArrayList orientations = (ArrayList) result.get(month);
            if (orientations == null) {
                orientations = new ArrayList();
                result.put(month, orientations);
            }
            orientations.add(orientation);
        }
        return result;
    }

    @Override
    public Map<String, ArrayList<Orientation2>> getDescriptorsByMonth(final MediaType2 mediaType) throws StorageException {
        // Only video and photo are grouped. Any other type yields an empty map without a
        // permission check or storage access.
        MediaItem[] packages = null;
        switch (mediaType) {
            case VIDEO: {
                // getVideos(0, -1) refreshes the video cache and returns every item.
                packages = this.getVideos(0, -1);
                break;
            }
            case PHOTO: {
                packages = this.getPhotos(0, -1);
                break;
            }
            default: {
                packages = new MediaItem[0];
                break;
            }
        }
        final Map result = new TreeMap((Comparator<? super Object>)((o1, o2) -> compareMonthStringsDesc((String)o1, (String)o2)));
        final MediaItem[] array = packages;
        for (int length = packages.length, forEach = 0; forEach < length; ++forEach) {
            final MediaItem descriptor = array[forEach];
            final String month = this.formatMonth(descriptor);
            ArrayList orientations = (ArrayList) result.get(month);
            if (orientations == null) {
                orientations = new ArrayList();
                result.put(month, orientations);
            }
            orientations.add(StorageContentUtils.getOrientation(descriptor));
        }
        return result;
    }

    @Override
    public MediaItem[] getAlbums(final int offset, final int pageSize) throws StorageException {
        return this.getDescriptorsForType(offset, pageSize, MediaType2.ALBUM);
    }

    @Override
    public int getCount(final MediaType2 type) throws StorageException {
        // Counts from the cached array without forcing a reload and loads only when the slot is
        // empty. The count can therefore lag the media store until the next page at offset 0.
        return this.getDescriptors(type, this.loaders.get(type), false).length;
    }

    @Override
    public MediaItem[] getVideos(final int offset, final int pageSize) throws StorageException {
        return this.getDescriptorsForType(offset, pageSize, MediaType2.VIDEO);
    }

    @Override
    public int getAlbumCount(final int albumId) throws StorageException {
        // Follows the same lazy rule for albums: the cached array is reused unless it is absent.
        return this.getCachedAlbumDescriptors(albumId, false).length;
    }

    @Override
    public MediaItem[] getDocuments(final int offset, final int pageSize) throws StorageException {
        return this.getDescriptorsForType(offset, pageSize, MediaType2.DOCUMENT);
    }

    @Override
    public MediaItem[] getAudio(final int offset, final int pageSize) throws StorageException {
        return this.getDescriptorsForType(offset, pageSize, MediaType2.AUDIO);
    }

    @Override
    public MediaItem[] getPhotos(final int offset, final int pageSize) throws StorageException {
        return this.getDescriptorsForType(offset, pageSize, MediaType2.PHOTO);
    }

    @Override
    public MediaItem[] getMmsAttachments(final int mmsId, final int offset, final int pageSize) throws StorageException {
        return this.getMmsAttachmentsInternal(mmsId, offset, pageSize);
    }

    static {
        TAG = "r";
    }

    /**
     * Loads the full item array for one media type. registerLoaders supplies it as method
     * references to MediaCache.
     */
    @FunctionalInterface
    private interface DescriptorLoader {
        MediaItem[] load(final Context context) throws StorageException;
    }
}
