/*
 * Callbacks a transfer layer makes for file downloads and uploads. Downloads carry a downloadId
 * plus the feed's fileId as a string. Uploads carry an uploadId, while onUploadFailed carries no
 * id at all, only a MIME type and a file name.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.transfer.TransferOutcome;
import app.transfer.metrics.TransferSpeedTracker;

import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;

public interface TransferFileListener {
  void onDownloadCreated(int downloadId, String fileId);

  void onUploadStarted(int uploadId, String fileId, String mimeType, String fileUri);

  void onDownloadFailed(int downloadId, String fileId);

  void onDownloadEnded(int downloadId, String fileId, DownloadEndedType result);

  /**
   * FeedTransferFileListener treats progress as a percent, whereas upload progress arrives as byte
   * counts.
   */
  void onDownloadChunk(int downloadId, int progress);

  void onUploadFailed(String mimeType, String fileUri, TransferOutcome transferFileStatus);

  void onDownloadStarted(int downloadId, String fileId);

  void onUploadChunk(int uploadId, long bytesUploaded, long totalBytes);

  void onUploadEnd(int uploadId, Uri contentUri, String mimeType, UploadEndedType result);

  void onUploadMetrics(int uploadId, TransferSpeedTracker.State speedState);

}
