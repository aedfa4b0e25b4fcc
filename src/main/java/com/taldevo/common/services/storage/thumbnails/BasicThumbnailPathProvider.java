/*
 * Resolves a file Uri for the thumbnail of a photo, video, album, audio track or MMS attachment by
 * asking ThumbnailPathQuery for an existing path. For every kind except audio, a miss makes
 * ThumbnailGenerator create the thumbnail, after which the same path query runs again.
 * getThumbnailPath picks the resolver from the media type, and each resolver treats a null Uri
 * from FileUtils.getFileUri as no thumbnail. Photo paths also pass through rotateIfNeeded, which
 * uses the photo record from MediaCache and may write a rotated JPEG into the cache "thumbnails"
 * directory. Failures surface as StorageException with CantGenerateThumbnail, while documents
 * yield null.
 */
package com.taldevo.common.services.storage.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import app.log.Logger2;
import app.media.MediaType2;
import app.media.Orientation2;
import app.media.PhotoItem;

import com.taldevo.common.services.storage.utils.StorageContentUtils;
import com.taldevo.common.services.utils.BitmapUtils;
import com.taldevo.utils.FileUtils;

import errors.StorageError;
import errors.StorageException;
import app.media2.MediaCache;
import transform.ImageParams;

import java.io.File;
import java.io.IOException;

public class BasicThumbnailPathProvider implements ThumbnailPathProvider {

    private static final String TAG = "f";

    private ThumbnailPathQuery thumbnailQuery;
    private ThumbnailGenerator thumbnailCreator;
    /**
     * Used only by rotateIfNeeded, to fetch the source photo whose orientation decides whether the
     * thumbnail must be rotated.
     */
    private MediaCache storageQueryHandler;
    private Context context;

    public BasicThumbnailPathProvider(
            MediaCache storageQueryHandler,
            ThumbnailPathQuery thumbnailQuery,
            ThumbnailGenerator thumbnailCreator,
            Context context) {
        this.thumbnailQuery = thumbnailQuery;
        this.thumbnailCreator = thumbnailCreator;
        this.storageQueryHandler = storageQueryHandler;
        this.context = context;
    }

    /**
     * The bitmap from createAlbumThumbnail is only checked for null. The Uri comes from repeating
     * the path query, so creation must leave a file that the query then finds, or the second null
     * check throws.
     */
    private Uri resolveAlbumThumbnail(int id) throws StorageException {
        Uri thumbPathUri = FileUtils.getFileUri(thumbnailQuery.getAlbumThumbnailPath(context, id));
        if (thumbPathUri != null) {
            return thumbPathUri;
        }
        Logger2.logWarn(TAG, "Can't find album thumbnail for id=" + id);
        if (thumbnailCreator.createAlbumThumbnail(context, id) == null) {
            Logger2.logDebug(TAG, "Couldn't create thumbnail for id=" + id);
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }
        String path = thumbnailQuery.getAlbumThumbnailPath(context, id);
        Logger2.logDebug(TAG, "Thumbnail created path=" + path);
        thumbPathUri = FileUtils.getFileUri(path);
        if (thumbPathUri == null) {
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }

        return thumbPathUri;
    }

    /**
     * Audio has no creation fallback. A StorageException from getAudioAlbumArtPath, such as a
     * missing track, propagates unchanged, and a missing album row or art column ends here as a
     * null Uri.
     */
    private Uri resolveAudioThumbnail(int id) throws StorageException {
        String artPath = thumbnailQuery.getAudioAlbumArtPath(context, id);
        Uri thumbPathUri = FileUtils.getFileUri(artPath);
        if (thumbPathUri == null) {
            Logger2.logError(TAG, "ProvideAudioThumbnailPath: null path for album art, for song id=" + id);
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }

        return thumbPathUri;
    }

    /**
     * Both lookups go through getImageThumbnailPath, so the first hit and the post-creation path
     * may each be swapped for a rotated copy.
     */
    private Uri resolveImageThumbnail(int id) throws StorageException {
        Uri thumbPathUri = FileUtils.getFileUri(getImageThumbnailPath(id));
        if (thumbPathUri != null) {
            return thumbPathUri;
        }
        Logger2.logWarn(TAG, "Can't find image thumbnail for id=" + id);
        if (thumbnailCreator.createImageThumbnail(context, id) == null) {
            Logger2.logDebug(TAG, "Couldn't create thumbnail for id=" + id);
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }
        String path = getImageThumbnailPath(id);
        Logger2.logDebug(TAG, "Thumbnail created path=" + path);
        thumbPathUri = FileUtils.getFileUri(path);
        if (thumbPathUri == null) {
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }

        return thumbPathUri;
    }

    /**
     * Same lookup, create and re-lookup order as the other resolvers. Failing to create is logged
     * as an error here rather than at debug level.
     */
    private Uri resolveMmsThumbnail(int id) throws StorageException {
        Uri thumbPathUri = FileUtils.getFileUri(thumbnailQuery.getMmsThumbnailPath(context, id));
        if (thumbPathUri != null) {
            return thumbPathUri;
        }
        Logger2.logWarn(TAG, "Can't find MMS attachment thumbnail for id=" + id + ", trying to create one");
        if (thumbnailCreator.createMmsThumbnail(context, id) == null) {
            Logger2.logError(TAG, "Couldn't create MMS Attachment thumbnail for id=" + id);
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }
        String path = thumbnailQuery.getMmsThumbnailPath(context, id);
        Logger2.logDebug(TAG, "MMS Attachment thumbnail created path=" + path);
        thumbPathUri = FileUtils.getFileUri(path);
        if (thumbPathUri == null) {
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }

        return thumbPathUri;
    }

    private Uri resolveVideoThumbnail(int id) throws StorageException {
        Uri thumbPathUri = FileUtils.getFileUri(thumbnailQuery.getVideoThumbnailPath(context, id));
        if (thumbPathUri != null) {
            return thumbPathUri;
        }
        Logger2.logWarn(TAG, "Can't find video thumbnail for id=" + id);
        if (thumbnailCreator.createVideoThumbnail(context, id) == null) {
            Logger2.logDebug(TAG, "Couldn't create thumbnail for id=" + id);
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }
        String path = thumbnailQuery.getVideoThumbnailPath(context, id);
        Logger2.logDebug(TAG, "Thumbnail created path=" + path);
        thumbPathUri = FileUtils.getFileUri(path);
        if (thumbPathUri == null) {
            throw new StorageException(StorageError.CantGenerateThumbnail);
        }

        return thumbPathUri;
    }

    /**
     * Returns the path unchanged when it is empty, when the photo is not found, or when its
     * orientation is 0. Otherwise the thumbnail is decoded and the two orientations are compared.
     * A StorageException from getPhoto is logged, and the original path is returned.
     */
    private String rotateIfNeeded(Context context, @NotNull String thumbnailPath, int imageId) {
        try {
            PhotoItem photoItem = (PhotoItem) storageQueryHandler.getPhoto(context, imageId);
            if (thumbnailPath.isEmpty() || photoItem == null || photoItem.getOrientation() == 0) {
                return thumbnailPath;
            }

            Logger2.logDebug(TAG, "Origin image for thumbnail has orientation: " + photoItem.getOrientation());

            Bitmap bitmap = BitmapFactory.decodeFile(thumbnailPath);
            Orientation2 bitmapOrientation = StorageContentUtils.getOrientation(photoItem);

            // The source orientation comes from the photo record, while the thumbnail orientation
            // is measured from the decoded bitmap itself.
            Orientation2 thumbnailOrientation = BitmapUtils.INSTANCE.getOrientation(bitmap);
            if (needsRotation(bitmapOrientation, thumbnailOrientation)) {
                Logger2.logDebug(TAG, "Thumbnail required rotate: origin image orientation: " + bitmapOrientation + "thumbnail: " + thumbnailOrientation);
                thumbnailPath = rotateThumbnail(context, thumbnailPath, imageId, bitmap, photoItem.getOrientation());
            }

            return thumbnailPath;
        } catch (StorageException e) {
            e.printStackTrace();
            Logger2.logError(TAG,"Can not get photo with id " + imageId + " error: " + e);
        }
        return thumbnailPath;
    }

    /**
     * Writes to cacheDir/thumbnails/<imageId>.jpg, the same directory and naming that
     * BitmapStorageThumbnailPathProvider uses, replacing what is there. The rotation passed on is
     * the photo's raw orientation value. On IOException the unrotated path is kept.
     */
    private String rotateThumbnail(Context context, String originalThumbnailPath, int imageId, Bitmap bitmap, int originOrientation) {
        try {
            File thumbnailFile = new File(getOrCreateThumbnailDir(context, thumbnailDirName), imageId + ".jpg");
            BitmapUtils.INSTANCE.saveRotatedThumbnail(thumbnailFile, bitmap, originOrientation);

            Logger2.logDebug(TAG, "Successful rotated thumbnail");

            return thumbnailFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            Logger2.logError(TAG, "Failed to rotate bitmap thumbnail: "+ e);
        }
        return originalThumbnailPath;
    }

    /**
     * True only when the source is PORTRAIT or LANDSCAPE and the thumbnail differs from it. For
     * example, a PORTRAIT source with a LANDSCAPE thumbnail gives true, and LANDSCAPE with
     * LANDSCAPE gives false. Any other source value never triggers rotation.
     */
    private boolean needsRotation(Orientation2 bitmapOrientation, Orientation2 thumbnailOrientation) {
        return (bitmapOrientation == Orientation2.PORTRAIT && thumbnailOrientation != Orientation2.PORTRAIT) ||
                (bitmapOrientation == Orientation2.LANDSCAPE && thumbnailOrientation != Orientation2.LANDSCAPE);
    }

    private String getImageThumbnailPath(int id) {
        String imageThumbnailPath = thumbnailQuery.getImageThumbnailPath(context, id);
        // Rotation is tried only when the queried path converts to a non-null Uri, so an empty or
        // missing path is returned as is.
        if (FileUtils.getFileUri(imageThumbnailPath) != null) {
            imageThumbnailPath = rotateIfNeeded(context, imageThumbnailPath, id);
        }

        return imageThumbnailPath;
    }


    /**
     * Dispatches on the media type. Unsupported or unlisted types return null instead of throwing,
     * so callers must handle both a null and a StorageException.
     */
    @Override
    public Uri getThumbnailPath(MediaType2 mediaType, int id) throws StorageException {
        switch (mediaType) {
            case PHOTO: {
                return resolveImageThumbnail(id);
            }
            case VIDEO: {
                return resolveVideoThumbnail(id);
            }
            case ALBUM: {
                return resolveAlbumThumbnail(id);
            }
            case AUDIO: {
                return resolveAudioThumbnail(id);
            }
            case DOCUMENT: { // Not supported
                Logger2.logWarn(TAG, "mediaType of document isn't supported");
                return null;
            }
            case MMS_ATTACHMENT: {
                return resolveMmsThumbnail(id);
            }
        }
        // Reached for any media type value without a case above.
        return null;
    }

    /**
     * The transform parameters are ignored, and the result is identical to getThumbnailPath.
     */
    @Override
    public Uri getTransformedThumbnailPath(MediaType2 mediaType, int id, ImageParams mediaTransformProperty) throws StorageException {
        return getThumbnailPath(mediaType, id);
    }
}
