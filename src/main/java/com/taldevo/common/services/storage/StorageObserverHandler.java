/*
 * Watches the external image, video, audio and files collections of the media store, filters each
 * change notification, and passes the surviving ones, together with the registered listener, to
 * vendor-specific storage callbacks. addListener stores the listener and registers four
 * ContentObservers; refresh unregisters them and clears the listener. Each observer sends its
 * changes to onStorageChanged with its own media type string. onStorageChanged drops null, locked,
 * filtered and orig_id-tagged URIs, and classifies each remaining change as REMOVED or MODIFIED
 * from the file's access state. For numeric ids it looks up a timestamp through getTimestampById
 * before dispatching.
 */
package com.taldevo.common.services.storage;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.log.Logger2;
import com.taldevo.common.services.storage.files.FileState;
import com.taldevo.common.services.storage.files.FileUriProvider;
import com.taldevo.common.services.storage.files.StorageVendor;
import com.taldevo.common.services.storage.utils.StorageContentUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Observes the media store (images, video, audio and documents) and forwards changes to a listener.
 */
public class StorageObserverHandler implements MediaStoreWatcher {

    private static final String TAG = "StorageObserverHandler";

    /**
     * Set by addListener and nulled by refresh; onStorageChanged can run while it is null, and
     * only its final dispatch branch checks for that.
     */
    private StorageMediaChangeListener listener;
    private final StoragePermission storagePermission;
    private final StorageVendor fileStateObserverType;
    /**
     * Used only for the Android 10+ pending check in the image and video observers.
     */
    private StorageContentUtils fileHelper;
    private final Context context;
    /**
     * Consulted through hasTempFile before an event is dispatched and fed through recordChange
     * afterwards; events it rejects are never recorded.
     */
    private final FilterContentObserver eventFilter = new FilterContentObserver();
    /**
     * Bound to the looper of the constructing thread; all four observers deliver onChange on it.
     */
    private final Handler handler = new Handler(Looper.myLooper());

    public static class MediaTypes {
        public static final String IMAGE = "IMAGE";
        public static final String VIDEO = "VIDEO";
        public static final String AUDIO = "AUDIO";
        public static final String DOCUMENTS = "DOCUMENTS";
    }

    /**
     * Keys are the MediaTypes strings and the URIs match the ones addListener registers;
     * onStorageChanged queries the mapped collection for timestamps and treats any unmapped type
     * as unsupported.
     */
    private static final Map<String, Uri> MEDIA_URIS = new HashMap<>();

    static {
        MEDIA_URIS.put(MediaTypes.IMAGE, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        MEDIA_URIS.put(MediaTypes.VIDEO, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        MEDIA_URIS.put(MediaTypes.AUDIO, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        MEDIA_URIS.put(MediaTypes.DOCUMENTS, MediaStore.Files.getContentUri("external"));
    }

    public interface StorageMediaChangeListener {
        void onMediaChanged(StorageObserveEvent storageObserveEvent);
    }

    /**
     * Image changes on Android 10 and later are skipped while the item is still pending, because
     * its writer has not finished; the pending flag only exists from that release, hence the
     * version check.
     */
    private final ContentObserver imageObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Logger2.logDebug(TAG, "observer: photo");
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && fileHelper.isPending(uri)) {
                Logger2.logDebug(TAG, "Pending uri:" + Logger2.describe(uri));
                return;
            }
            onStorageChanged(selfChange, uri, MediaTypes.IMAGE);
        }
    };
    /**
     * Same pending rule as the image observer, applied to video.
     */
    private final ContentObserver videoObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Logger2.logDebug(TAG, "observer: video");
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && fileHelper.isPending(uri)) {
                Logger2.logDebug(TAG, "Pending uri:" + Logger2.describe(uri));
                return;
            }
            onStorageChanged(selfChange, uri, MediaTypes.VIDEO);
        }
    };
    /**
     * Audio and document changes go straight to onStorageChanged without a pending check.
     */
    private final ContentObserver audioObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Logger2.logDebug(TAG, "observer: audio");
            onStorageChanged(selfChange, uri, MediaTypes.AUDIO);
        }
    };
    private final ContentObserver documentsObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Logger2.logDebug(TAG, "observer: documents");
            onStorageChanged(selfChange, uri, MediaTypes.DOCUMENTS);
        }
    };

    /**
     * Builds the content helper from the given provider; no observers are registered until
     * addListener is called.
     */
    public StorageObserverHandler(Context context, StoragePermission storagePermission, FileUriProvider fileUriProvider, StorageVendor stateObserverType) {
        this.context = context;
        this.storagePermission = storagePermission;
        fileHelper = new StorageContentUtils(context, fileUriProvider);
        fileStateObserverType = stateObserverType;
    }

    /**
     * @return the later of date added and date modified; the current time if id is null; 0 on failure
     */
    private int getTimestampById(Uri uri, String id) {
        // The result is in seconds, like the media store date columns: 5000 ms from Date.getTime()
        // becomes 5. onStorageChanged only calls this method after checking that the id is
        // non-empty.
        if (id == null) {
            Logger2.logError(TAG, "getTimestampById: id is null");
            return (int) (new Date().getTime() / 1000L);
        }

        // Without storage permission the query is skipped and 0 is returned, the same value as a
        // failed lookup.
        if (!storagePermission.hasPermission(context)) {
            return 0;
        }

        Cursor cur = null;
        int timestamp = 0;
        try {
            // Filters on _ID, so only the row for this one item is expected; the DESC order
            // matters only if several rows match.
            cur = context.getContentResolver().query(
                    uri,
                    new String[]{MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED},
                    MediaStore.MediaColumns._ID + " = ?",
                    new String[]{id},
                    MediaStore.MediaColumns._ID + " DESC"
            );
            if (cur != null) {
                if (cur.moveToFirst()) {
                    final int dateAddedColumn = cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
                    final int dateModifiedColumn = cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED);
                    int dateAdded = cur.getInt(dateAddedColumn);
                    int modified = cur.getInt(dateModifiedColumn);
                    // Takes the newer of the two dates, e.g. added 100 and modified 250 gives 250.
                    timestamp = Math.max(modified, dateAdded);
                } else {
                    Logger2.logError(TAG, "getTimestampById: Empty query");
                }
            } else {
                Logger2.logError(TAG, "getTimestampById: cur null");
            }
        } catch (Exception e) {
            // Any query failure, including a missing column reported by getColumnIndexOrThrow,
            // leaves timestamp at 0.
            Logger2.logError(TAG, "cursor error: " + e.getMessage());
        } finally {
            // Closed in finally so the cursor is released on every path, including exceptions.
            if (cur != null) {
                cur.close();
            }
        }
        return timestamp;
    }

    @Override
    public void refresh() {
        // After this no notifications arrive and the listener is gone until addListener is called
        // again.
        context.getContentResolver().unregisterContentObserver(imageObserver);
        context.getContentResolver().unregisterContentObserver(videoObserver);
        context.getContentResolver().unregisterContentObserver(audioObserver);
        context.getContentResolver().unregisterContentObserver(documentsObserver);
        listener = null;
    }

    @Override
    public void addListener(@NonNull StorageMediaChangeListener storageMediaChangeListener) {
        listener = storageMediaChangeListener;
        // notifyForDescendants is true, so changes to individual item URIs under each collection
        // are delivered, not only changes to the collection itself.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, imageObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, videoObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, audioObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Files.getContentUri("external"), true, documentsObserver);
    }

    @Override
    public void onStorageChanged(boolean selfChange, Uri uri, String mediaType) {
        Logger2.logDebug(TAG, "processMediaChangedEvent: new event - mediaType=" + mediaType + ", uri=" + Logger2.describe(uri));

        // Observers can be notified with a null URI, and then no item can be identified.
        if (uri == null) {
            Logger2.logError(TAG, "processMediaChangedEvent: got null uri - for mediaType=" + mediaType);
            return;
        }

        // The vendor's access check decides the change kind: LOCKED stops here, NOT_FOUND becomes
        // REMOVED and UNLOCKED becomes MODIFIED.
        FileState fileState = fileStateObserverType.getVendorFileState().checkAccess(context, uri);

        // file exists but is still locked
        if (fileState == FileState.LOCKED) {
            Logger2.logError(TAG, "file is not ready");
            return;
        }

        final ChangeType changeType = (fileState == FileState.NOT_FOUND) ? ChangeType.REMOVED : ChangeType.MODIFIED;

        // Filtered events return before recordChange, so they leave no record in the filter.
        if (eventFilter.hasTempFile(uri, mediaType)) {
            Logger2.logDebug(TAG, "processMediaChangedEvent: ignored event: mediaType=" + mediaType + ", from uri=" + Logger2.describe(uri));
            return;
        }
        Logger2.logKpi(TAG, "Received new event: mediaType=" + mediaType + ", from uri=" + Logger2.describe(uri));
        eventFilter.recordChange(selfChange, uri, mediaType);
        final Uri contentUri = MEDIA_URIS.get(mediaType);
        // A type missing from MEDIA_URIS is only logged; no event is sent.
        if (contentUri == null) {
            Logger2.logError(TAG, "processMediaChangedEvent: unsupported MediaType=" + mediaType + ", self=" + selfChange + ", uri=" + Logger2.describe(uri.toString()));
        } else {
            String id = uri.getLastPathSegment();
            if ((id == null) || id.isEmpty()) {
                Logger2.logError(TAG, "processMediaChangedEvent: id is null or empty, for mediaType=" + mediaType + ", from uri=" + Logger2.describe(uri));
                // With no id, the event goes to the vendor's onCreated with a null id and
                // timestamp 0; the listener is passed as it is, even when null.
                fileStateObserverType.getVendorStorage().onCreated(listener, new StorageObserveEvent(changeType, mediaType, null, 0));
            } else {
                try {
                    // Only checks that the id parses as a decimal int, and the parsed value is
                    // discarded; "abc", or a value past Integer.MAX_VALUE such as "3000000000",
                    // fails here.
                    Integer.parseInt(id);
                } catch (NumberFormatException e) {
                    Logger2.logError(TAG, "processMediaChangedEvent: couldn't extract id as integer, for mediaType=" + mediaType + ", from uri=" + Logger2.describe(uri) + " for idString=" + id);
                    // Non-numeric ids go to the vendor's onModified with the raw string and
                    // timestamp 0, so the orig_id check and the timestamp lookup are skipped.
                    fileStateObserverType.getVendorStorage().onModified(listener, new StorageObserveEvent(changeType, mediaType, id, 0));
                    return;
                }
                // When the vendor's canHandle returns true, it has taken the event and nothing
                // more is done here.
                if (fileStateObserverType.getVendorStorage().canHandle(listener, new StorageObserveEvent(changeType, mediaType, id, 0))) {
                    return;
                }
                // A URI whose orig_id query parameter equals its own id, e.g.
                // .../media/42?orig_id=42, is ignored; a different orig_id value passes through.
                if ((uri.getQueryParameterNames().size() > 0) && (uri.getQueryParameterNames().contains("orig_id")) && (uri.getQueryParameter("orig_id").equals(id))) {
                    Logger2.logWarn(TAG, "processMediaChangedEvent: ignoring uri for mediaType= " + mediaType + ", because it has query parameters: " + Logger2.describe(uri));
                    return;
                }
                // Queries the mapped collection by id, not the notified URI, and gets 0 back on
                // any failure.
                int timestamp = getTimestampById(contentUri, id);
                Logger2.logDebug(TAG, "processMediaChangedEvent: Media has been changed - type=" + mediaType + ", self=" + selfChange + ", uri=" + Logger2.describe(uri) + ", timestamp=" + timestamp);
                // When a listener is set, the event carrying the looked-up timestamp goes to the
                // vendor's onDeleted.
                if (listener != null) {
                    Logger2.logKpi(TAG, "Send new event: mediaType=" + mediaType + ", from uri=" + Logger2.describe(uri));
                    fileStateObserverType.getVendorStorage().onDeleted(listener, new StorageObserveEvent(changeType, mediaType, id, timestamp));
                } else {
                    Logger2.logError(TAG, "processMediaChangedEvent: Media has been changed, but onMediaStoreChanged not called, mStorageMediaChangeListener is null");
                }
            }
        }
    }
}
