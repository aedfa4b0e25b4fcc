/*
 * Copies a content URI into the public directory for its media type on a new thread, then exposes
 * the copy through FileProvider and asks the media scanner to index it. publishFile only starts
 * the thread. exportToFile does the work and, if the callback is non-null, calls it once on that
 * worker thread. The callback receives null when the copy fails or when FileProvider rejects the
 * file.
 */
package com.taldevo.common.services.storage.files;

import app.log.Logger2;
import app.media.MediaType2;
import app.storage.directory.PublicDirectoryProvider;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.taldevo.utils.FileUtils;

import java.io.File;

public class MediaFileExporter implements FilePublisher {
    private Context context;
    private static final String LOG_TAG = "j";

    private PublicDirectoryProvider directoryProvider;

    public MediaFileExporter(
            Context context,
            PublicDirectoryProvider publicDirectoryProvider
    ) {
        this.context = context;
        this.directoryProvider = publicDirectoryProvider;
    }

    private void exportToFile(MediaType2 mediaType, Uri fromFileUri, PublishCallback publishCallback) {
        Uri resultURI = null;
        File file = FileUtils.copyContentUri(fromFileUri, directoryProvider.getDirectoryForType(mediaType), context, false);
        if (file == null) {
            Logger2.logError(LOG_TAG, "cant export media: " + Logger2.describe(fromFileUri));
            if (publishCallback != null) {
                publishCallback.onPublished(resultURI);
            }
            return;
        }

        try {
            // The authority is the package name plus ".fileprovider". getUriForFile throws
            // IllegalArgumentException when the file lies outside that provider's configured
            // paths, and then the scan is skipped.
            resultURI = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            scanFile(file.getAbsolutePath());
        } catch (IllegalArgumentException e) {
            Logger2.logErrorWithException(LOG_TAG, "Can't get Uri for file: " + Logger2.describe(file), e);
        }

        if (publishCallback != null) {
            publishCallback.onPublished(resultURI);
        }
    }

    private static void logScanResult(String path, Uri resultURI) {
        Logger2.logDebug(LOG_TAG, "file " + Logger2.describe(path) + " was scanned successfully: " + Logger2.describe(resultURI));
    }

    /**
     * Scanning is asynchronous; its completion is only logged, and the callback does not wait for
     * it.
     */
    private void scanFile(String absolutePath) {
        MediaScannerConnection.scanFile(
                context,
                new String[]{absolutePath},
                null,
                (path, uri) -> {
                    logScanResult(path, uri);
                });
    }

    @Override
    public void publishFile(Uri fromFileUri, MediaType2 mediaType, PublishCallback publishCallback) {
        // Exports on a background thread
        new Thread(() -> exportToFile(mediaType, fromFileUri, publishCallback)).start();
    }
}
