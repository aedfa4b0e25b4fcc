/*
 * Turns transfer-signaling callbacks into changes to the ShareItem feed. Start and create
 * callbacks link a transfer id to a feed item id in TransferItemRepository. Chunk, metrics and end
 * callbacks read that link back, find the item's current list index with indexOfId (-1 means it is
 * not in the feed) and write a fresh ShareStatus there. A completed upload sits in SAVING while
 * FilePublisher publishes the file, and the publish callback sets its final state. End events also
 * go to DeviceLinkSession, download durations go to TransferAnalyticsReporter, and uploaded temp
 * files are dropped from TempFileManager.
 */
package com.taldevo.webphone.applicationServices.transfer;

import android.net.Uri;

import app.lifecycle.DeviceLinkSession;
import app.log.Logger2;
import app.transfer.TransferOutcome;
import app.transfer.metrics.TransferSpeedTracker;

import errors.ErrorMessages;

import com.taldevo.common.services.storage.files.FilePublisher;
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;
import com.taldevo.utils.TempFileManager;
import com.taldevo.webphone.renriTro.data.ShareItemRepository;
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroTracker;
import com.taldevo.webphone.renriTro.model.alert.AlertFactory;
import com.taldevo.webphone.renriTro.model.alert.AlertManager;
import com.taldevo.webphone.renriTro.utils.FileTypeUtils;

import share.ShareItem;
import share.ShareItem.ShareStatus;

import ui.NotificationType;

public class FeedTransferFileListener implements TransferFileListener {

  private static final String TAG = "FeedTransferFile";
  private ShareItemRepository shareItemRepository;
  private FilePublisher mediaFilePublisher;
  private TransferNotification transferNotification;
  private AlertManager renriTroAlert;
  private DeviceLinkSession rateUsController;
  /**
   * Holds received upload files until they are published or fail. Entries are removed by URI when
   * an upload ends and by file name in onUploadFailed.
   */
  private TempFileManager uploadFileCache;
  private TransferItemRepository transferItemRepository;
  private RenriTroTracker analyticsReporter;
  private TransferAnalyticsReporter fileTransferReporter;

  public FeedTransferFileListener(ShareItemRepository shareItemRepository,
                                  FilePublisher mediaFilePublisher,
                                  TransferNotification transferNotification,
                                  AlertManager renriTroAlert,
                                  DeviceLinkSession rateUsController,
                                  TempFileManager uploadFileCache,
                                  TransferItemRepository transferItemRepository,
                                  RenriTroTracker analyticsReporter,
                                  TransferAnalyticsReporter fileTransferReporter) {
    this.shareItemRepository = shareItemRepository;
    this.mediaFilePublisher = mediaFilePublisher;
    this.transferNotification = transferNotification;
    this.renriTroAlert = renriTroAlert;
    this.rateUsController = rateUsController;
    this.uploadFileCache = uploadFileCache;
    this.transferItemRepository = transferItemRepository;
    this.analyticsReporter = analyticsReporter;
    this.fileTransferReporter = fileTransferReporter;
  }

  /**
   * Callback that FilePublisher runs once publishing finishes. A non-null savedFileUri replaces
   * the item's content and marks it IDLE at 100, while null marks it ERROR with UPLOAD_FAILED. In
   * both cases the cached upload file is removed.
   */
  private void saveUploadedFile(int itemId, int id, Uri contentUri, ShareItem item, Uri savedFileUri) {
    int itemIdx = shareItemRepository.indexOfId(itemId);
    ShareStatus status;
    if (savedFileUri != null) {
      item.setContent(savedFileUri.toString());
      status = new ShareStatus(ShareStatus.State.IDLE, 100);
    } else {
      Logger2.logError(TAG, "can't publish file " + id + ", file: " + Logger2.describe(contentUri) + ", index: " + itemIdx);
      status = new ShareStatus(ShareStatus.State.ERROR, 0, new ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED));
    }
    // The index is read again just before the write, in case addItemToFront has shifted the item
    // since the first lookup, so the status lands on the item's current position.
    itemIdx = shareItemRepository.indexOfId(itemId);
    shareItemRepository.updateStatus(itemIdx, status);
    Logger2.logDebug(TAG, "onUploadEnd : saved : " + id + ", file: " + Logger2.describe(contentUri) + ", index: " + itemIdx);
    uploadFileCache.removeUri(contentUri);
  }

  /**
   * Looks up the item to get its type, which picks the photo type for the publisher. The item is
   * captured so that the callback edits that same object.
   */
  private void publishFile(int itemId, int id, Uri contentUri) {
    ShareItem shareItem = shareItemRepository.findItemById(itemId);
    mediaFilePublisher.publishFile(contentUri, FileTypeUtils.toPhotoType(shareItem.getType()), savedFileUri -> saveUploadedFile(itemId, id, contentUri, shareItem, savedFileUri));
  }

  private void updateProgress(int itemIndex, ShareStatus.State state, int progress) {
    Logger2.logDebug(TAG, "updateProgress itemIndex: " + itemIndex + ", progress: " + progress);
    shareItemRepository.updateStatus(itemIndex, new ShareStatus(state, progress));
  }

  private void updateUploadProgress(int itemIdx, ShareStatus.State state, long bytesUploaded, long totalBytes) {
    // Percent from bytes, truncated: 512 of 2048 gives 25, and 1023 of 1024 gives 99, not 100.
    // Dividing as double keeps the fraction that long division would drop, and a total of 0 or
    // less yields 0.
    int progress = totalBytes > 0 ? (int) ((double) bytesUploaded / totalBytes * 100) : 0;
    updateProgress(itemIdx, state, progress);
  }

  /**
   * Links a new download to its feed item so that later chunk callbacks can find it. A non-numeric
   * fileId, or one with no feed item, is logged and left unlinked.
   */
  @Override
  public void onDownloadCreated(int downloadId, String fileId) {
    Logger2.logDebug(TAG, "onDownloadCreated " + downloadId + ", fileId: " + fileId);
    int itemId;
    try {
      itemId = Integer.parseInt(fileId);
    } catch (NumberFormatException e) {
      Logger2.logDebug(TAG, "onDownloadCreated: bad file id: " + fileId);
      return;
    }
    int itemIdx = shareItemRepository.indexOfId(itemId);
    if (itemIdx == -1) {
      Logger2.logDebug(TAG, "onDownloadCreated not originated from mobile");
      return;
    }
    transferItemRepository.linkTransfer(downloadId, itemId);
  }

  @Override
  public void onUploadStarted(int uploadId, String fileId, String mimeType, String fileName) {
    Logger2.logDebug(TAG, "onUploadStarted: " + uploadId + ", fileId: " + fileId + ", mimeType: " + mimeType);
    // The notification and its analytics event come before the item lookup and fire only when no
    // listener is attached to the repository.
    if (!shareItemRepository.hasListener()) {
      transferNotification.showTransferNotification();
      analyticsReporter.onNotificationShown(NotificationType.FILE_RECEIVED);
    }
    // fileId must be a decimal integer, or parseInt throws NumberFormatException.
    int itemId = Integer.parseInt(fileId);
    ShareItem item = shareItemRepository.findItemById(itemId);
    // An unknown id gets a new PC item whose category comes from the MIME type and whose id is the
    // sender's fileId, so later callbacks with that id find it. Its content stays null until
    // publishing sets it.
    if (item == null) {
      item = new ShareItem(FileTypeUtils.getFileCategory(mimeType), ShareItem.Source.PC, null);
      item.setId(Integer.parseInt(fileId));
      item.getExtraData().setFileName(fileName);
      item.getExtraData().setMimeType(mimeType);
      shareItemRepository.addItemToFront(item);
    }
    itemId = item.getId();
    // The link is made before the index check, so chunk and end callbacks for this uploadId
    // resolve to the item.
    transferItemRepository.linkTransfer(uploadId, itemId);
    int itemIdx = shareItemRepository.indexOfId(itemId);
    if (itemIdx == -1) {
      Logger2.logError(TAG, "onUploadStarted failed shareItem was not found for uploadId:" + uploadId);
      return;
    }
    Logger2.logDebug(TAG, "onUploadStarted " + uploadId + ", index: " + itemIdx);
    rateUsController.setDeviceName(fileId);
    // The item starts UPLOADING at 0, and onUploadChunk moves its progress forward.
    shareItemRepository.updateStatus(itemIdx, new ShareStatus(ShareStatus.State.UPLOADING, 0));
  }

  /**
   * A failed download removes the item from the feed instead of marking it as an error. A
   * non-numeric fileId is logged and ignored.
   */
  @Override
  public void onDownloadFailed(int downloadId, String fileId) {
    Logger2.logDebug(TAG, "onDownloadFailed " + downloadId + ", fileId: " + fileId);
    int itemId;
    try {
      itemId = Integer.parseInt(fileId);
    } catch (NumberFormatException e) {
      Logger2.logDebug(TAG, "onDownloadFailed: bad file id: " + fileId);
      return;
    }
    shareItemRepository.removeItem(itemId);
  }

  /**
   * Ends a download. Completed leaves the item IDLE at 100; Failed marks it ERROR with
   * DOWNLOAD_FAILED and a retry message; any other result marks it ERROR with CANCELED. Each of
   * the three named results calls a different DeviceLinkSession method.
   */
  @Override
  public void onDownloadEnded(int downloadId, String fileId, DownloadEndedType result) {
    int id;
    try {
      id = Integer.parseInt(fileId);
    } catch (NumberFormatException e) {
      Logger2.logDebug(TAG, "onDownloadEnded: bad file id: " + fileId);
      return;
    }
    int itemIdx = shareItemRepository.indexOfId(id);
    boolean isSuccess = result == DownloadEndedType.Completed;
    Logger2.logDebug(TAG, "onDownloadEnded " + fileId + ", index: " + itemIdx + ", result: " + result);
    // A missing item still reports the end to fileTransferReporter, with -1 in place of the
    // duration.
    if (itemIdx == -1) {
      {
        fileTransferReporter.reportTransferEnded(isSuccess, -1);
        Logger2.logError(TAG, "onDownloadEnded failed shareItem was not found for id:" + id);
        return;
      }
    }
    transferItemRepository.removeTransfer(downloadId);
    ShareStatus status = new ShareStatus(ShareStatus.State.IDLE, 100);
    if (result != DownloadEndedType.Completed) {
      ShareStatus.ShareError shareError = result == DownloadEndedType.Failed ?
          new ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.DOWNLOAD_FAILED, ErrorMessages.getMessage(ErrorMessages.StringKey.TRANSFER_FAIL_RETRY)) :
          new ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.CANCELED);
      status = new ShareStatus(ShareStatus.State.ERROR, 0, shareError);
    }
    if (isSuccess) {
      rateUsController.onNotify(fileId);
    } else {
      if (result == DownloadEndedType.Failed) {
        rateUsController.sendResponse(fileId);
      } else {
        if (result == DownloadEndedType.Canceled) {
          rateUsController.sendEvent(fileId);
        }
      }
    }
    // The item's age is read through itemIdx from the first lookup, before the status update, and
    // reported as the transfer time.
    int transferSeconds = shareItemRepository.getItems2().get(itemIdx).getAgeSeconds();
    fileTransferReporter.reportTransferEnded(isSuccess, transferSeconds);
    shareItemRepository.updateStatus(itemIdx, status);
  }

  /**
   * progress is stored as given, as a percent. The item is found through the link made in
   * onDownloadCreated.
   */
  @Override
  public void onDownloadChunk(int downloadId, int progress) {
    int itemId = transferItemRepository.getItemId(downloadId);
    int itemIdx = shareItemRepository.indexOfId(itemId);
    if (itemIdx == -1) {
      Logger2.logError(TAG, "onDownloadChunk failed shareItem was not found for downloadId:" + downloadId);
      return;
    }
    Logger2.logDebug(TAG, "onDownloadChunk " + downloadId + ", itemId: " + itemId);
    updateProgress(itemIdx, ShareStatus.State.DOWNLOADING, progress);
  }

  /**
   * No upload id exists here, so instead of updating an existing item, a new ERROR item without an
   * id is added at the front. Only INSUFFICIENT_STORAGE attaches an error message and raises an
   * alert; any other failure reason gives an ERROR status with a null error.
   */
  @Override
  public void onUploadFailed(String mimeType, String fileName, TransferOutcome transferOutcome) {
    Logger2.logDebug(TAG, "onUploadFailed: mimeType: " + mimeType);
    ShareStatus.ShareError error = null;
    switch (transferOutcome.getFailureReason()) {
      case INSUFFICIENT_STORAGE:
        error = new ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED, ErrorMessages.getMessage(ErrorMessages.StringKey.INSUFFICIENT_STORAGE));
        renriTroAlert.notifyAlert(AlertFactory.AlertType.INSUFFICIENT_STORAGE_ALERT);
        break;
    }
    ShareStatus status = new ShareStatus(ShareStatus.State.ERROR, 0, error);
    ShareItem item = new ShareItem(FileTypeUtils.getFileCategory(mimeType), ShareItem.Source.PC, null);
    item.setStatus(status);
    item.getExtraData().setFileName(fileName);
    item.getExtraData().setMimeType(mimeType);
    shareItemRepository.addItemToFront(item);
    // The cache entry is removed by file name, since this callback receives no content URI.
    uploadFileCache.removeName(fileName);
  }

  @Override
  public void onDownloadStarted(int downloadId, String fileId) {
    Logger2.logDebug(TAG, "onDownloadStarted " + downloadId + ", fileId: " + fileId);
    int itemId;
    try {
      itemId = Integer.parseInt(fileId);
    } catch (NumberFormatException e) {
      Logger2.logDebug(TAG, "onDownloadStarted: bad file id: " + fileId);
      return;
    }
    int itemIdx = shareItemRepository.indexOfId(itemId);
    if (itemIdx == -1) {
      Logger2.logError(TAG, "onDownloadStarted failed shareItem was not found for id:" + itemId);
      return;
    }
    // fileId is forwarded to the session before the item becomes DOWNLOADING at 0.
    rateUsController.onError(fileId);
    ShareStatus status = new ShareStatus(ShareStatus.State.DOWNLOADING, 0);
    shareItemRepository.updateStatus(itemIdx, status);
  }

  @Override
  public void onUploadChunk(int uploadId, long bytesUploaded, long totalBytes) {
    // Looks up the item through the link made in onUploadStarted. When indexOfId finds no item,
    // the chunk is logged and dropped.
    int itemId = transferItemRepository.getItemId(uploadId);
    int itemIdx = shareItemRepository.indexOfId(itemId);
    Logger2.logDebug(TAG, "onUploadChunk " + uploadId + ", index: " + itemIdx);
    if (itemIdx == -1) {
      Logger2.logError(TAG, "onUploadChunk failed shareItem was not found for uploadId:" + uploadId);
      return;
    }
    updateUploadProgress(itemIdx, ShareStatus.State.UPLOADING, bytesUploaded, totalBytes);
  }

  @Override
  public void onUploadEnd(int uploadId, Uri contentUri, String mimeType, UploadEndedType result) {
    int itemId = transferItemRepository.getItemId(uploadId);
    transferItemRepository.removeTransfer(uploadId);
    int itemIdx = shareItemRepository.indexOfId(itemId);
    boolean isSuccess = result == UploadEndedType._Completed;
    if (itemIdx == -1) {
      Logger2.logError(TAG, "onUploadEnd failed shareItem was not found for uploadId:" + uploadId);
      return;
    }
    // Only a completed upload with a content URI is published. A completed upload with a null URI
    // falls to the else branch and, not being _Failed, is marked CANCELED. A _Failed result gives
    // UPLOAD_FAILED with a message to retry from the original device.
    if (result == UploadEndedType._Completed && contentUri != null) {
      int index = shareItemRepository.indexOfId(itemId);
      shareItemRepository.updateStatus(index, new ShareStatus(ShareStatus.State.SAVING, 0));
      publishFile(itemId, uploadId, contentUri);
    } else {
      ShareStatus.ShareError shareError = result == UploadEndedType._Failed ?
          new ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.UPLOAD_FAILED, ErrorMessages.getMessage(ErrorMessages.StringKey.TRANSFER_FAIL_RETRY_FROM_ORIGINAL_DEVICE)) :
          new ShareStatus.ShareError(ShareStatus.ShareError.ErrorType2.CANCELED);
      ShareStatus status = new ShareStatus(ShareStatus.State.ERROR, 0, shareError);
      shareItemRepository.updateStatus(itemIdx, status);
      uploadFileCache.removeUri(contentUri);
    }
    // Completed, _Failed and _Canceled all send the same request with the item id, and any other
    // result sends nothing.
    if (isSuccess) {
      rateUsController.sendRequest(String.valueOf(itemId));
    } else {
      if (result == UploadEndedType._Failed) {
        rateUsController.sendRequest(String.valueOf(itemId));
      } else {
        if (result == UploadEndedType._Canceled) {
          rateUsController.sendRequest(String.valueOf(itemId));
        }
      }
    }
    Logger2.logDebug(TAG, "onUploadEnd " + uploadId + ", file: " + Logger2.describe(contentUri) + ", index: " + itemIdx + ", result: " + result);
  }

  /**
   * Resolves the item the same way as the chunk callbacks and stores the speed state for that row.
   */
  @Override
  public void onUploadMetrics(int uploadId, TransferSpeedTracker.State speedState) {
    int itemId = transferItemRepository.getItemId(uploadId);
    int itemIdx = shareItemRepository.indexOfId(itemId);
    shareItemRepository.updateMetrics(itemIdx, speedState);
  }
}
