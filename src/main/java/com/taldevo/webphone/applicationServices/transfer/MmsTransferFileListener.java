/*
 * Logs MMS attachment transfer events and does nothing else: no callback changes state or calls
 * other code. Download events are logged at debug level with their ids, progress and result. Every
 * upload event, including start, chunk, end, failure and metrics, is logged at error level.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.log.Logger2;
import app.transfer.metrics.TransferSpeedTracker;
import app.transfer.TransferOutcome;

import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;

/**
 * Handles MMS files transfer items.
 */
public class MmsTransferFileListener implements TransferFileListener {

    /**
     * Tag under which every message from this listener is written.
     */
    private static final String logTag = "MmsTransferFile";

    @Override
    public void onDownloadCreated(int downloadId, String fileId) {
        Logger2.logDebug(logTag, "onDownloadCreated: fileId: " + fileId + ", downloadId: " + downloadId);
    }

    @Override
    public void onUploadStarted(int uploadId, String fileId, String
            mimeType, String fileName) {
        Logger2.logError(logTag, "onUploadStarted");
    }

    @Override
    public void onDownloadFailed(int downloadId, String fileId) {
        Logger2.logDebug(logTag, "onDownloadFailed: " + downloadId);
    }

    @Override
    public void onDownloadEnded(int downloadId,
                                String fileId,
                                DownloadEndedType result) {
        // Logs the DownloadEndedType as received; no outcome is acted on.
        Logger2.logDebug(logTag, "onDownloadEnded: fileId: " + fileId + ", downloadId: " + downloadId + ", result: " + result);
    }

    @Override
    public void onDownloadChunk(int downloadId,
                                int progress) {
        // Reports the download id and progress value exactly as received.
        Logger2.logDebug(logTag, "onDownloadChunk: fileId: " + downloadId + ", progress: " + progress);
    }

    @Override
    public void onUploadFailed(String mimeType,
                               String fileName,
                               TransferOutcome transferFileStatus) {
        // The file name passes through Logger2.describe before logging rather than being written
        // directly.
        Logger2.logError(logTag, "onUploadFailed: uploadId: " + Logger2.describe(fileName) + ", mimeType: " + mimeType);
    }

    @Override
    public void onDownloadStarted(int downloadId,
                                  String fileId) {
        Logger2.logDebug(logTag, "onDownloadStarted: fileId: " + fileId + ", downloadId: " + downloadId);
    }

    @Override
    public void onUploadChunk(int uploadId,
                              long offset,
                              long totalSize) {
        Logger2.logError(logTag, "onUploadChunk");
    }

    @Override
    public void onUploadEnd(int uploadId,
                            Uri contentUri,
                            String mimeType,
                            UploadEndedType result) {
        // Only the id and MIME type are logged; the content URI and result are left out.
        Logger2.logError(logTag, "onUploadEnd: uploadId: " + uploadId + ", mimeType: " + mimeType);
    }

    @Override
    public void onUploadMetrics(int uploadId,
                                TransferSpeedTracker.State state) {
        Logger2.logError(logTag, "onUploadMetrics");
    }
}
