/*
 * Cleans up cached upload files once media uploads finish, and only logs download, progress and
 * metrics events. A completed upload with a URI goes to the file publisher, whose callback then
 * drops the source URI from the upload cache. A failed, canceled or URI-less upload drops its
 * cache entry at once by URI, while onUploadFailed drops it by file name. The upload cache is the
 * only state the callbacks share.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.log.Logger2;
import app.transfer.metrics.TransferSpeedTracker;
import app.transfer.TransferOutcome;

import com.taldevo.common.services.storage.files.FilePublisher;
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;
import com.taldevo.utils.TempFileManager;
import com.taldevo.webphone.renriTro.utils.FileTypeUtils;

/**
 * A file listener to handle Media files.
 */
public class MediaTransferFileListener implements TransferFileListener {
    private final static String logTag = "MediaTransferFile";
    /**
     * Publishes completed uploads, each with a photo type derived from the upload's MIME type.
     */
    private FilePublisher filePublisher;
    /**
     * Holds uploaded files until they are published or abandoned; entries are removed by name on
     * failure and by URI when an upload ends.
     */
    private TempFileManager uploadFileCache;

    public MediaTransferFileListener(FilePublisher mediaFilePublisher,
                                     TempFileManager uploadFileCache) {
        filePublisher = mediaFilePublisher;
        this.uploadFileCache = uploadFileCache;
    }

    @Override
    public void onDownloadCreated(int downloadId, String fileId) {
        Logger2.logWarn(logTag, "onDownloadCreated");
    }

    @Override
    public void onUploadStarted(int uploadId, String fileId, String mimeType, String fileName) {
        Logger2.logWarn(logTag, "onUploadStarted");
    }

    @Override
    public void onDownloadFailed(int downloadId, String fileId) {
        Logger2.logWarn(logTag, "onDownloadFailed");
    }

    @Override
    public void onDownloadEnded(int downloadId,
                                String fileId,
                                DownloadEndedType result) {
        Logger2.logWarn(logTag, "onDownloadEnded");
    }

    @Override
    public void onDownloadChunk(int downloadId,
                                int progress) {
        Logger2.logWarn(logTag, "onDownloadChunk");
    }

    @Override
    public void onUploadFailed(String mimeType,
                               String fileName,
                               TransferOutcome transferFileStatus) {
        Logger2.logDebug(logTag, "onUploadFailed: mimeType: " + mimeType);

        // Removes by name because this callback receives no URI for the failed upload.
        uploadFileCache.removeName(fileName);
    }

    @Override
    public void onDownloadStarted(int downloadId,
                                  String fileId) {
        Logger2.logWarn(logTag, "onDownloadStarted");
    }

    @Override
    public void onUploadChunk(int uploadId,
                              long offset,
                              long totalSize) {
        Logger2.logWarn(logTag, "onUploadChunk");
    }

    /**
     * Runs once publishing reports back; the source URI is removed from the cache whatever result
     * is passed in.
     */
    private void onMediaPublished(Uri srcUri, Uri result) {
        uploadFileCache.removeUri(srcUri);
    }

    @Override
    public void onUploadEnd(int uploadId,
                            Uri contentUri,
                            String mimeType,
                            UploadEndedType result) {
        Logger2.logDebug(logTag, "onUploadEnd: result: " + result + " mimeType:" + mimeType + " contentUri:" + contentUri);

        // Both conditions must hold to publish; any other result, or a null URI, takes the else
        // branch and the entry is discarded unpublished.
        if (UploadEndedType._Completed == result && contentUri != null) {
            // The MIME type is mapped to a file category and then to a photo type; the cache entry
            // stays until the publish callback fires.
            filePublisher.publishFile(contentUri,
                    FileTypeUtils.toPhotoType(FileTypeUtils.getFileCategory(mimeType)),
                    (onResult) -> onMediaPublished(contentUri, onResult));
        } else {
            uploadFileCache.removeUri(contentUri);
        }
    }

    @Override
    public void onUploadMetrics(int uploadId,
                                TransferSpeedTracker.State state) {
        Logger2.logWarn(logTag, "onUploadMetrics");
    }
}
