/*
 * Contract that maps a media type and a numeric id to a content URI.
 */
package com.taldevo.common.services.storage.files;

import app.media.MediaType2;

import android.net.Uri;

public interface FileUriProvider {
    Uri getFileUri(MediaType2 mediaType, int mediaId);
}
