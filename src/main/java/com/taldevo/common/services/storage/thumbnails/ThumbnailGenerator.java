/*
 * Creates thumbnail bitmaps by id for albums, MMS attachments, videos and images;
 * BasicThumbnailPathProvider treats a null return as failure.
 */
package com.taldevo.common.services.storage.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;

public interface ThumbnailGenerator {

    Bitmap createAlbumThumbnail(Context context, int albumId);

    Bitmap createMmsThumbnail(Context context, int attachmentId);

    Bitmap createVideoThumbnail(Context context, int videoId);

    Bitmap createImageThumbnail(Context context, int imageId);
}
