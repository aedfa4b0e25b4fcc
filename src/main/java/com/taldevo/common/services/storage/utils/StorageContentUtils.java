package com.taldevo.common.services.storage.utils;

import app.media.MediaItem;
import app.media.MediaType2;
import app.media.Orientation2;
import app.media.PhotoItem;
import app.media.VideoItem;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;

import app.log.Logger2;

import com.taldevo.common.services.storage.files.FileUriProvider;
import com.taldevo.common.services.utils.FileName;
import com.taldevo.utils.FileUtils;

/**
 * Helpers for content URIs: MIME type, file name, size and pending state.
 */
public class StorageContentUtils {
    public static final String TAG = "ContentUtils";

    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    private Context context;
    private FileUriProvider pathProvider;

    /**
     * @param context      context used to reach the content resolver
     * @param pathProvider provider of file uris for typed resources
     */
    public StorageContentUtils(Context context, FileUriProvider pathProvider) {
        this.context = context;
        this.pathProvider = pathProvider;
    }

    /**
     * @param fileDescriptor file descriptor to handle
     * @return {@link Orientation2} enum
     */
    public static Orientation2 getOrientation(MediaItem fileDescriptor) {
        // Photos swap width and height when the orientation is 90 or 270. Videos use their stored
        // size. Any other item keeps 0 x 0.
        boolean isHorizontal = false;

        int width = 0;
        int height = 0;

        if (fileDescriptor instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) fileDescriptor;
            height = videoItem.getHeight();
            width = videoItem.getWidth();
        } else if (fileDescriptor instanceof PhotoItem) {
            PhotoItem photoItem = (PhotoItem) fileDescriptor;
            // Example: a 4000x3000 photo with orientation 90 gets height 4000 and width 3000, so
            // it is PORTRAIT.
            isHorizontal = photoItem.getOrientation() % 180 != 0;
            height = isHorizontal ? photoItem.getWidth() : photoItem.getHeight();
            width = isHorizontal ? photoItem.getHeight() : photoItem.getWidth();
        }

        // Equal sides, including the 0 x 0 case, give PORTRAIT.
        if (height < width) {
            return Orientation2.LANDSCAPE;
        } else {
            return Orientation2.PORTRAIT;
        }
    }

    /**
     * Returns the MIME type of the specified URI.
     *
     * @param uri The URI whose MIME type is desired.
     * @return A String containing the MIME type of the specified URI.
     */
    public String getMimeType(Uri uri) {
        // The default is returned for a null uri, a missing scheme, a scheme other than content or
        // file, or a failed lookup.
        String mimeType = DEFAULT_MIME_TYPE;

        if (uri == null) {
            return mimeType;
        }

        final String scheme = uri.getScheme();
        if (scheme == null) {
            return mimeType;
        }

        if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else if (scheme.equals(ContentResolver.SCHEME_FILE)) {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // The lookup uses the lowercase extension, so "JPG" resolves the same as "jpg".
            mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExtension.toLowerCase());
        }

        // Both ContentResolver.getType and the extension lookup can return null.
        return (mimeType != null) ? mimeType : DEFAULT_MIME_TYPE;
    }

    /**
     * Method returns the file name associated with the given uri.
     *
     * @param uri uri to a file.
     * @return the file name.
     */
    public String getFilePath(Uri uri) {
        return new FileName(context).resolveName(uri);
    }

    /**
     * Method returns the file name for the given type and resource id
     *
     * @param type        the type
     * @param resourceId the resource ID
     * @return the file name
     */
    public String getPathForResource(MediaType2 type, int resourceId) {
        // Maps the type and id to a uri through the provider, then resolves that uri's name.
        return getFilePath(pathProvider.getFileUri(type, resourceId));
    }

    /**
     * Method returns the file size associated with the given uri.
     *
     * @param uri uri to a file.
     * @return the file size.
     */
    public long getSize(Uri uri) {
        return FileUtils.getFileSize(context, uri);
    }

    /**
     * @param uri a Uri to check
     * @return true if uri has an IS_PENDING flag turn on
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public boolean isPending(Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        boolean pending = false;
        // The cursor is closed by try-with-resources. Any exception, including a missing column
        // from getColumnIndexOrThrow, is logged and leaves the result false.
        try (Cursor cursor = contentResolver.query(uri,
                new String[]{MediaStore.Images.Media.IS_PENDING},
                null,
                null,
                null)) {

            if (cursor != null && cursor.moveToFirst()) {
                int pendingIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.IS_PENDING);
                // Only the value 1 counts as pending. No row also means not pending.
                pending = (1 == cursor.getInt(pendingIndex));
            }
        } catch (Exception e) {
            Logger2.logError(TAG, "pending: failed query uri: " + Logger2.describe(uri));
        }
        return pending;
    }
}
