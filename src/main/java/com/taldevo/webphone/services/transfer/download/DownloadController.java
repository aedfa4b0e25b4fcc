package com.taldevo.webphone.services.transfer.download;

import app.media.MediaType2;
import app.transfer.TransferType;
import callbacks.DownloadDoneCallback;
import callbacks.DownloadFailedCallback;
import callbacks.DownloadStatusListener;
import items.DownloadItem;

import androidx.annotation.NonNull;

import com.taldevo.proto.rpc.services.media_type.MediaType;
import com.taldevo.utils.SupportException;

import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Specifies control API for download operations
 */
public interface DownloadController {
    /**
     * initialize the download handler
     */
    void initialize();

    /**
     * Get FileDownloadState for a given transaction id if exists
     *
     * @param transactionId the active download id (transaction id)
     * @return FileDownloadState for the given transaction-id
     * @throws SupportException if transaction id was not found
     */
    FileDownloadState getDownload(int transactionId) throws SupportException;

    /**
     * cancel an an active download by its id
     *
     * @param transactionId the transaction id of the active download
     * @throws SupportException if transaction id was not found
     */
    void cancelByTransactionId(int transactionId) throws SupportException;

    /**
     * Adds a new trigger for a new download.
     *
     * @param fileId the requested media id
     */
    void addFileTrigger(String fileId,
                        MediaType mediaType,
                        TransferType transferType,
                        MediaMetaData mediaMetaData);

    /**
     * Teardown all active and pending downloads
     */
    void destroy();

    /**
     * Registers a listener for status changes. In DownloadStreamSignalingHandler, listeners
     * receive Completed when a read reaches the end of the stream, and Failed when a read fails or
     * when destroy clears active and pending downloads. They receive Canceled from
     * cancelByTransactionId, after the next pending download has been started.
     * clearDownloadByTransactionId sends no status. Listeners are called on the thread that
     * triggered the change, such as the one running processActiveDownloads or destroy. A listener
     * added more than once is called once per registration, and none can be removed.
     */
    void addStatusCallback(DownloadStatusListener downloadSuccessfulCallback);

    /**
     * Return the representatives of the files of the current downloads in the state repository
     *
     * @return the list of files
     */
    List<DownloadItem> getDownloadStates();

    /**
     * Returns the list of pending downloads
     *
     * @return the pending downloads
     */
    Queue<CallbackDownloadState> getPendingDownloads();

    /**
     * Get the current file triggers
     *
     * @return the map of trigger
     */
    Map<String, FileDownloadTrigger> getFileTriggers();

    /**
     * Returns the list of transaction id of a specific file item
     *
     * @param fileId the file item id
     * @return the list of transaction id
     */
    List<Integer> getTransactionIdsForFile(String fileId);

    /**
     * Returns map of the active downloads
     *
     * @return the active downloads lookup map
     */
    Map<Integer, FileDownloadState> getActiveDownloads();

    /**
     * @param transactionId the active download id (transaction-id)
     * @return true if it exists, false otherwise
     */
    boolean hasActiveDownload(int transactionId);

    /**
     * Get list of file triggers
     *
     * @return the list of file triggers
     */
    List<FileDownloadTrigger> getFileTriggerList();

    /**
     * request the next chunk: resumes the active download and calls the processing needed
     * callback, so the next processActiveDownloads() call reads a chunk of it; a pending
     * download is flagged instead
     *
     * @param transactionId the active download id (transaction id)
     */
    void requestNextChunk(int transactionId);

    /**
     * try to find the given item in active downloads
     *
     * @param itemId          the requested item id
     * @param itemType        the requested item type
     * @param uniqueRequestId the unique id of the requester
     * @return the corresponding transaction id, or -1 if not found
     */
    int findTransactionId(String itemId,
                          @NonNull MediaType2 itemType,
                          String uniqueRequestId
    );

    /**
     * Reset the download states.
     */
    void resetStates();

    /**
     * get file trigger by its file id
     *
     * @param fileId the file id of the trigger
     * @return the trigger object (if exists)
     */
    FileDownloadTrigger getFileTrigger(@NonNull String fileId) throws SupportException;

    /**
     * clear the active download by its id
     *
     * @param downloadTransactionId the active download id (transaction id)
     * @throws SupportException if transaction id was not found
     */
    void clearDownloadByTransactionId(int downloadTransactionId) throws SupportException;

    /**
     * create a new active download; if too many downloads are active, the request is queued
     *
     * @param transactionId       the requested download transaction id
     * @param mediaId             the requested media id
     * @param uniqueRequestId     the unique id of the requester
     * @param mediaType           the requested media type
     * @param transferType        the type of the transfer
     * @param successfulCallback  called with the mime type, path and size of the file once the
     *                            download is created
     * @param failedCallback      the method to call when there is an error, passing the message
     *                            for this error
     * @return false if the download could not be created, true otherwise
     */
    boolean createDownload(int transactionId,
                           String mediaId, String uniqueRequestId,
                           MediaType2 mediaType,
                           TransferType transferType,
                           MediaMetaData mediaMetaData,
                           DownloadDoneCallback successfulCallback,
                           DownloadFailedCallback failedCallback);
}
