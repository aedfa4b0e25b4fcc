/*
 * Builds thumbnail bitmaps for images, videos, albums and MMS attachments. Images and videos use
 * the MediaStore MINI_KIND thumbnail calls. Albums use whichever photo or video MediaCache returns
 * as the album's first item. MMS parts are read from the Telephony provider, and the MIME type
 * decides between decoding an image and extracting a video frame through a temporary file. The
 * result is cropped to 160 by 160 and saved as JPEG to the path from StorageFactory's thumbnail
 * loader. Each method returns the bitmap, or null when it cannot be made.
 */
package com.taldevo.common.services.storage.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.webkit.MimeTypeMap;

import app.log.Logger2;
import app.media.MediaItem;
import app.media.PhotoItem;
import app.media.VideoItem;

import com.taldevo.common.services.storage.StorageFactory;
import com.taldevo.common.services.storage.utils.StorageContentUtils;

import errors.StorageException;
import app.media2.MediaCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DefaultThumbnailGenerator implements ThumbnailGenerator {

    private static final String TAG = "ThumbnailCreator";

    private static final int JPEG_QUALITY = 90;

    private static final int MMS_THUMB_WIDTH = 160;
    private static final int MMS_THUMB_HEIGHT = 160;

    /**
     * Resolve to "image/" and "video/", so matching needs the slash and "imagefoo/x" does not
     * count as an image.
     */
    private static final String IMAGE_MIME_PREFIX = toMajorTypePrefix("image");
    private static final String VIDEO_MIME_PREFIX = toMajorTypePrefix("video");

    private StorageContentUtils contentUtils;

    private MediaCache queryHandler;

    public DefaultThumbnailGenerator(StorageContentUtils contentUtils, MediaCache queryHandler) {
        this.contentUtils = contentUtils;
        this.queryHandler = queryHandler;
    }

    /**
     * ThumbnailUtils.createVideoThumbnail needs a file path, so the stream is copied into a
     * temporary file in the cache directory first. The temporary file is deleted once a frame is
     * taken. An IOException is logged and rethrown to createMmsThumbnail.
     */
    private Bitmap createVideoThumbnailFromStream(Context context, InputStream inputStream, String mimeType) throws IOException {
        File tempFile;
        try {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            tempFile = File.createTempFile("tempVideo", extension, context.getCacheDir());

            try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
                byte[] buffer = new byte[1024 * 64];
                int bytesRead;
                // Copies in 64 KiB chunks until read reports end of stream with -1.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
                fileOutputStream.flush();
            }
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(tempFile.getAbsolutePath(),
                    MediaStore.Images.Thumbnails.MINI_KIND);
            tempFile.delete();
            return thumbnail;
        } catch(IOException e) {
            Logger2.logErrorWithException(TAG,"getVideoThumbnail(): IOException has been thrown " + e.getMessage(), e);
            throw e;
        }
    }

    private static boolean isImageMime(String mimeType) {
        return startsWithMajorType(mimeType, IMAGE_MIME_PREFIX);
    }

    /**
     * Lowercases the MIME type before matching, so "IMAGE/PNG" matches "image/". The type must not
     * be null, which createMmsThumbnail checks before calling.
     */
    private static boolean startsWithMajorType(final String mime, final String prefix) {
        return mime.toLowerCase().startsWith(prefix);
    }

    private static boolean isVideoMime(String mimeType) {
        return startsWithMajorType(mimeType, VIDEO_MIME_PREFIX);
    }

    /**
     * Appends a slash if missing and lowercases: "Video" becomes "video/", and "video/" stays the
     * same.
     */
    private static String toMajorTypePrefix(String majorType) {
        if (!majorType.endsWith("/")) {
            majorType += "/";
        }
        return majorType.toLowerCase();
    }

    /**
     * Chooses video or image generation by the class of the album's first item. For an unknown
     * item type or a StorageException it returns null.
     */
    @Override
    public Bitmap createAlbumThumbnail(Context context, int id) {
        try {
            MediaItem lastItem = queryHandler.getFirstPhotoInAlbum(context, id);
            if (lastItem instanceof VideoItem) {
                return createVideoThumbnail(context, lastItem.getId());
            } else if (lastItem instanceof PhotoItem) {
                return createImageThumbnail(context, lastItem.getId());
            }
        } catch (StorageException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Bitmap createMmsThumbnail(Context context, int attachmentId) {
        Logger2.logDebug(TAG, "Creating MMS attachment thumbnail for attachment id=" + attachmentId);
        // Addresses the attachment as part/<attachmentId> under the MMS content Uri.
        Uri attachmentUri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, "part/" + attachmentId);
        Bitmap thumbnailBitmap;
        // The stream is opened before the MIME lookup, and try-with-resources closes it on every
        // return inside the block.
        try(InputStream inputStream = context.getContentResolver().openInputStream(attachmentUri)) {
            String mimeType = contentUtils.getMimeType(attachmentUri);
            if(mimeType == null) {
                Logger2.logError(TAG,"createMmsAttachmentThumbnail(): Failed to get mimeType from part URI: " + attachmentUri);
                return null;
            }
            if(isImageMime(mimeType)) {
                Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
                // extractThumbnail scales and center-crops to exactly 160 by 160 pixels. It yields
                // null when decoding produced no bitmap, and the null is caught below.
                thumbnailBitmap = ThumbnailUtils.extractThumbnail(originalBitmap, MMS_THUMB_WIDTH, MMS_THUMB_HEIGHT);
            } else if(isVideoMime(mimeType)) {
                Bitmap videoThumbnailBitmap = createVideoThumbnailFromStream(context, inputStream, mimeType);
                thumbnailBitmap = ThumbnailUtils.extractThumbnail(videoThumbnailBitmap, MMS_THUMB_WIDTH, MMS_THUMB_HEIGHT);
            } else {
                Logger2.logError(TAG,"createMmsAttachmentThumbnail(): Unsuported mimeType: " + mimeType + " of part URI " + attachmentUri);
                return null;
            }
        } catch(FileNotFoundException e) {
            Logger2.logErrorWithException(TAG,"createMmsAttachmentThumbnail(): FileNotFoundException has been thrown " + e.getMessage(), e);
            return null;
        } catch(IOException e) {
            Logger2.logErrorWithException(TAG,"createMmsAttachmentThumbnail(): IOException has been thrown " + e.getMessage(), e);
            return null;
        }
        if (thumbnailBitmap == null) {
            Logger2.logError(TAG,"createMmsAttachmentThumbnail(): null thumbnail bitmap");
            return null;
        }

        // BasicThumbnailPathProvider re-queries its own ThumbnailPathQuery after creation. It
        // finds this file only if both sources produce the same MMS path.
        String filePath = StorageFactory.createThumbnailLoader().getMmsThumbnailPath(context, attachmentId);
        try (OutputStream outputStream = new FileOutputStream(filePath)) {
            // Written at JPEG quality 90. The bitmap is then returned to the caller, which only
            // checks it for null.
            thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
            return thumbnailBitmap;
        } catch(FileNotFoundException e) {
            Logger2.logErrorWithException(TAG,"createMmsAttachmentThumbnail(): FileNotFoundException has been thrown " + e.getMessage(), e);
            return null;
        } catch(IOException e) {
            Logger2.logErrorWithException(TAG,"createMmsAttachmentThumbnail(): IOException has been thrown " + e.getMessage(), e);
            return null;
        }
    }

    @Override
    public Bitmap createVideoThumbnail(Context context, int videoId) {
        Logger2.logDebug(TAG, "Creating video thumbnail for id=" + videoId);
        // Uses the legacy MediaStore call, which may generate the MINI_KIND thumbnail when none
        // exists yet.
        return MediaStore.Video.Thumbnails.getThumbnail(context.getContentResolver(), videoId, MediaStore.Images.Thumbnails.MINI_KIND, new BitmapFactory.Options());
    }

    @Override
    public Bitmap createImageThumbnail(Context context, int imageId) {
        Logger2.logDebug(TAG, "Creating image thumbnail for id=" + imageId);
        Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, new BitmapFactory.Options());
        Logger2.logDebug(TAG, "Created image thumbnail for id=" + imageId);
        return bitmap;
    }
}
