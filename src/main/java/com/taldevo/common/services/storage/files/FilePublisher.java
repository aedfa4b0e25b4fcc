/*
 * Contract for publishing a file URI as a media type, with the resulting URI handed back through
 * PublishCallback.
 */
package com.taldevo.common.services.storage.files;

import app.media.MediaType2;

import android.net.Uri;

public interface FilePublisher {
    void publishFile(Uri fileUri, MediaType2 mediaType, PublishCallback publishCallback);

    public interface PublishCallback {
        void onPublished(Uri toFileUri);
    }

}
