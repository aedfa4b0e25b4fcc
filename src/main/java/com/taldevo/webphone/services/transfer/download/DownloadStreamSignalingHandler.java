/*
 * Creates download states for requested media, streams their bytes in fixed-size chunks, and
 * reports status to registered listeners. createDownload resolves the source file by metadata
 * kind, opens its stream, stores the state in the DownloadStateRepository and calls the
 * processing-needed callback. When five or more entries already exist, it queues the request
 * instead. processActiveDownloads then reads one chunk per eligible download, hands it to the
 * chunk-ready callback, and for each download finished in that pass starts one queued request.
 * Active, pending and trigger state all live in the repository, and both callbacks must be set
 * before downloads are created or processed.
 */
package com.taldevo.webphone.services.transfer.download;

import app.media.MediaType2;
import app.thumbnail.ResolvedFile;
import app.thumbnail.ThumbnailRepository;
import app.thumbnail.ThumbnailRequest;
import preview.PreviewRepository;
import app.transfer.TransferItem;
import app.transfer.TransferOutcome;
import app.transfer.TransferType;
import callbacks.ChunkReadyCallback;
import callbacks.DownloadDoneCallback;
import callbacks.DownloadFailedCallback;
import callbacks.DownloadStatusListener;
import callbacks.ProcessingNeededCallback;
import items.DownloadItem;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.protobuf.ByteString;
import com.taldevo.proto.rpc.services.media_type.MediaType;
import com.taldevo.utils.FileUtils;
import com.taldevo.utils.SupportException;
import com.taldevo.utils.TimeDiffLogger;
import com.taldevo.common.services.storage.utils.StorageContentUtils;
import com.taldevo.webphone.applicationServices.transfer.UriProvider;
import com.taldevo.webphone.services.transfer.download.mms.MmsAttachmentRepository;
import com.taldevo.webphone.services.transfer.download.repo.DownloadStateRepository;
import com.taldevo.webphone.renriTro.logic.TestConfig;
import app.log.Logger2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Creates file download states, reads their data in chunks and notifies the registered callbacks.
 */
public class DownloadStreamSignalingHandler implements DownloadHandler {
    /**
     * The number of repository transaction entries at which createDownload queues new requests;
     * the check counts every entry, finished ones included.
     */
    public static final int MAX_ACTIVE_DOWNLOADS = 5;
    static final String TAG = "DownloadStreamSignalingHandler";
    /**
     * 600 KiB, that is 614400 bytes: the read buffer size and the most data a single chunk
     * callback carries.
     */
    static final int CHUNK_SIZE = 600 * 1024;
    private final Context context;
    private final StorageContentUtils contentUtils;
    protected final DownloadStatusBroadcaster statusBroadcaster;
    private final DownloadStateRepository downloadStateRepository;
    private final UriProvider transferUriProvider;
    private final TestConfig testConfig;
    /**
     * Reset at the start of each createDownload and marked after each resolution step, so its
     * entries time the separate stages of creation.
     */
    private final TimeDiffLogger timer = new TimeDiffLogger("download_create_object");
    /**
     * Both callbacks are used without null checks by handleActiveDownload, requestNextChunk and
     * createDownload, so their setters must be called first.
     */
    private ChunkReadyCallback chunkReadyCallback;
    private ProcessingNeededCallback processingNeededCallback;
    private ThumbnailRepository thumbnailRepository;
    private PreviewRepository previewRepository;
    private MmsAttachmentRepository mmsAttachmentRepository;


    public DownloadStreamSignalingHandler(Context context,
                                          UriProvider transferUriProvider,
                                          StorageContentUtils contentUtils,
                                          DownloadStateRepository downloadStateRepository,
                                          ThumbnailRepository thumbnailRepository,
                                          PreviewRepository previewRepository,
                                          MmsAttachmentRepository mmsAttachmentRepository,
                                          TestConfig testConfig) {
        this.transferUriProvider = transferUriProvider;
        this.context = context;
        this.contentUtils = contentUtils;
        this.statusBroadcaster = new DownloadStatusBroadcaster();
        this.downloadStateRepository = downloadStateRepository;
        this.thumbnailRepository = thumbnailRepository;
        this.previewRepository = previewRepository;
        this.mmsAttachmentRepository = mmsAttachmentRepository;
        this.testConfig = testConfig;
    }

    /**
     * Size and MIME type come from the preview URI, but the path is the original item's resource
     * path, so the reported path names the source item.
     */
    private ResolvedFile resolvePreviewFile(TransferItem transferItem, MediaMetaData metaData) {
        Uri previewUri = previewRepository.getPreview(transferItem.getMediaType(),
                transferItem.getItemId(), metaData.getMediaTransformProperty());
        timer.log("create");
        long fileSize = FileUtils.getFileSize(context, previewUri);
        timer.log("size");
        String mimeType = contentUtils.getMimeType(previewUri);
        timer.log("mime");
        String path = contentUtils.getPathForResource(transferItem.getMediaType(),
                transferItem.getItemId());
        timer.log("name");
        return new ResolvedFile(previewUri, path, mimeType, fileSize);
    }

    /**
     * Counts downloads that still want chunks: unfinished and with auto-resume set. Paused states
     * are counted as well, since isPaused is not checked here.
     */
    private int countActiveDownloads() {
        int count = 0;
        for (FileDownloadState fileDownloadState : getActiveDownloads().values()) {
            if (!fileDownloadState.isFinished() && fileDownloadState.isAutoResume()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns whatever the thumbnail repository gives, and createDownload treats a null result as
     * failure.
     */
    private ResolvedFile resolveThumbnailFile(TransferItem transferItem) {
        ThumbnailRequest request = new ThumbnailRequest(
                transferItem.getItemId(),
                transferItem.getMediaType());
        return thumbnailRepository.getThumbnail(request);
    }

    /**
     * Reads one chunk and passes it to the chunk-ready callback. Returns true when the download
     * has ended, either at end of stream or on a read error, so that processActiveDownloads marks
     * it finished.
     */
    private boolean handleActiveDownload(int transactionId,
                                         FileDownloadState downloadState) {
        try {
            // Captured before reading, so the callback receives the start of this chunk while the
            // state's offset moves past it.
            long offset = downloadState.getOffset();
            byte[] buffer = new byte[CHUNK_SIZE];
            int dataLength = 0;
            boolean reachedEnd = false;
            // read may return fewer bytes than asked for, so the loop keeps filling the remaining
            // space until the buffer is full or read returns -1. For a 1,000,000-byte file, the
            // first call sends 614400 bytes at offset 0 and returns false. The second reads
            // 385600, hits -1, sends them at offset 614400 and completes.
            while (dataLength < CHUNK_SIZE) {
                int bytesRead = downloadState.getInputStream().read(buffer, dataLength, CHUNK_SIZE - dataLength);
                if (bytesRead == -1) {
                    reachedEnd = true;
                    break;
                } else {
                    dataLength += bytesRead;
                    downloadState.advanceOffset(bytesRead);
                }
            }
            Logger2.logDebug(TAG, "handleActiveDownload: " + transactionId);
            // When the file size is an exact multiple of CHUNK_SIZE, the last full chunk never
            // sees -1. The next call then sends a zero-length chunk at the final offset and only
            // then completes.
            chunkReadyCallback.onChunkReady(downloadState.getTransactionId(),
                    downloadState.getItemId(),
                    offset,
                    ByteString.copyFrom(buffer, 0, dataLength));
            if (reachedEnd) {
                try {
                    // A failure to close is only logged, and the download is still reported as
                    // Completed.
                    downloadState.close();
                } catch (IOException e) {
                    Logger2.logWarn(TAG, "something went wrong while closing download: " + e.getMessage());
                }
                statusBroadcaster.onStatusChanged(downloadState.getTransactionId(),
                        downloadState.getItemId(), TransferOutcome.Completed);
                Logger2.logDebug(TAG, "download completed: " + transactionId);
                return true;
            }
            return false;
        } catch (IOException e) {
            // A read error reports Failed and returns true, so the caller marks the state finished
            // and starts a queued request.
            Logger2.logError(TAG, "download read failed " + transactionId);
            statusBroadcaster.onStatusChanged(downloadState.getTransactionId(),
                    downloadState.getItemId(), TransferOutcome.Failed);
            return true;
        }
    }

    /**
     * Drops the file trigger for this id, so a trigger is consumed once a download for the file is
     * created or queued; a null id is skipped.
     */
    private void removeTriggeredFileDownload(String fileId) {
        Logger2.logDebug(TAG, "removeTriggeredFileDownload id " + fileId);
        if (fileId != null) {
            downloadStateRepository.removeHandler(fileId);
        }
    }

    /**
     * Takes the repository's current queued request and runs createDownload for it, which may
     * enqueue it again if the limit is still reached. If requestNextChunk arrived while the
     * request was queued, it was flagged through setCancelled and is replayed here.
     */
    private void startNextPendingDownload() {
        CallbackDownloadState state = downloadStateRepository.getCurrentRequest();
        if (state == null)
            return;
        createDownload(state.getTransactionId(), state.getItemId(), state.getUniqueKey(),
                state.getMediaType(), state.getTransferType(), state.getMediaMetaData(),
                state.getDoneCallback(), state.getFailedCallback());
        if (state.isCancelled()) {
            requestNextChunk(state.getTransactionId());
        }
    }

    /**
     * Iterates a copy of the key set and re-checks each key. Every stored download, finished ones
     * included, is reported Failed before its stream is closed, and then all transactions are
     * cleared at once.
     */
    private void clearDownloads() {
        Logger2.logDebug(TAG, "clearDownloads - start");
        Set<Integer> activeDownloads = new HashSet<>(getActiveDownloads().keySet());
        for (int key : activeDownloads) {
            if (getActiveDownloads().containsKey(key)) {
                FileDownloadState downloadState = getActiveDownloads().get(key);
                if (downloadState != null) {
                    try {
                        statusBroadcaster.onStatusChanged(downloadState.getTransactionId(),
                                downloadState.getItemId(),
                                TransferOutcome.Failed);
                        downloadState.close();
                    } catch (IOException e) {
                        Logger2.logWarn(TAG, "can't close fileReader for id=" + key);
                    }
                }
            }
        }
        downloadStateRepository.clearTransactions();
        Logger2.logDebug(TAG, "clearDownloads - stop");
    }

    /**
     * Reports Failed and calls each queued request's failure callback with "cancelled". The loop
     * stops when the queue is empty or the repository returns no current request.
     */
    private void clearPendingDownloads() {
        Logger2.logDebug(TAG, "clearPendingDownloads - start");
        while (!getPendingDownloads().isEmpty()) {
            CallbackDownloadState downloadState = downloadStateRepository.getCurrentRequest();
            if (downloadState != null) {
                statusBroadcaster.onStatusChanged(downloadState.getTransactionId(),
                        downloadState.getItemId(),
                        TransferOutcome.Failed);
                downloadState.getFailedCallback().onFailed("cancelled");
            } else {
                break;
            }
        }
        Logger2.logDebug(TAG, "clearPendingDownloads - false");
    }

    /**
     * Throws SupportException before touching anything if the id is unknown. The finally block
     * removes the state from the repository even if closing the stream fails.
     */
    private void closeTransactionById(int transactionId)
            throws SupportException {
        Logger2.logDebug(TAG, "closeTransactionById - start");
        if (!getActiveDownloads().containsKey(transactionId)) {
            Logger2.logError(TAG, "closeTransactionById: download id not found");
            throw new SupportException("download id not found");
        }

        FileDownloadState downloadState = getActiveDownloads().get(transactionId);
        try {
            downloadState.close();
        } catch (IOException e) {
            Logger2.logWarn(TAG, "something went wrong while closing download: " + e.getMessage());
        } finally {
            downloadStateRepository.removeDownloadState(transactionId);
        }
        Logger2.logDebug(TAG, "closeTransactionById - end");
    }

    /**
     * Any exception from the URI provider, and a null URI, become an IOException with a logged
     * message. createDownload can then report every resolution failure through one catch to
     * failedCallback.
     */
    private ResolvedFile resolveUriFile(int transactionId, TransferItem transferItem)
            throws IOException {
        Uri uri;
        try {
            uri = transferUriProvider.resolveItemUri(transferItem);
        } catch (Exception e) {
            String errorMessage = "download failed transactionId:" + transactionId +
                    "itemId:" + transferItem.getItemId() + e + " error: " + e.getMessage();
            Logger2.logError(TAG, errorMessage);
            throw new IOException(errorMessage);
        }
        if (uri == null) {
            String errorMessage = "download failed transactionId:" + transactionId +
                    "itemId:" + transferItem.getItemId() +
                    "error: couldn't retrieve uri";
            Logger2.logError(TAG, errorMessage);
            throw new IOException(errorMessage);
        }
        timer.log("uri");

        long fileSize = FileUtils.getFileSize(context, uri);
        timer.log("size");
        String mimeType = contentUtils.getMimeType(uri);
        timer.log("mime");
        String path = contentUtils.getFilePath(uri);
        timer.log("name");

        return new ResolvedFile(uri, path, mimeType, fileSize);
    }

    private ResolvedFile resolveMmsAttachmentFile(TransferItem transferItem) {
        return mmsAttachmentRepository.getAttachment(transferItem.getItemId());
    }

    @Override
    public void initialize() {
    }

    /**
     * Throws SupportException for an unknown id rather than returning null, which lets
     * cancelByTransactionId reject unknown ids before anything is closed.
     */
    @Override
    public FileDownloadState getDownload(int transactionId)
            throws SupportException {
        if (!getActiveDownloads().containsKey(transactionId)) {
            Logger2.logError(TAG, "getStateDownload: download id not found: " + transactionId);
            throw new SupportException("download id not found: " + transactionId);
        }
        return getActiveDownloads().get(transactionId);
    }

    @Override
    public void cancelByTransactionId(int transactionId) throws SupportException {
        Logger2.logDebug(TAG, "cancelByTransactionId - start");
        // The state is fetched first because closeTransactionById removes it, and its ids are
        // still needed for the Canceled notification.
        TransferState state = getDownload(transactionId);
        closeTransactionById(transactionId);
        // The freed slot starts one queued request before listeners are told of the cancel.
        startNextPendingDownload();
        statusBroadcaster.onStatusChanged(state.getTransactionId(),
                state.getItemId(),
                TransferOutcome.Canceled);
        Logger2.logDebug(TAG, "cancelByTransactionId - stop");
    }

    @Override
    public void addFileTrigger(String fileId, MediaType mediaType, TransferType transferType,
                               MediaMetaData mediaMetaData) {
        // The trigger stays registered until createDownload runs for the same file id, or until
        // resetStates clears all triggers.
        downloadStateRepository.addHandler(
                new FileDownloadTrigger(fileId, mediaType, transferType, mediaMetaData));
    }

    @Override
    public void destroy() {
        Logger2.logDebug(TAG, "teardownAllocatedThreads - start");

        // Active downloads are failed and closed first, then queued requests are failed with
        // "cancelled", and only then is the preview repository shut down.
        clearDownloads();
        clearPendingDownloads();

        previewRepository.shutdown();
        Logger2.logDebug(TAG, "teardownAllocatedThreads - stop");
    }

    @Override
    public void addStatusCallback(DownloadStatusListener downloadSuccessfulCallback) {
        statusBroadcaster.addCallback(downloadSuccessfulCallback);
    }

    @Override
    public List<DownloadItem> getDownloadStates() {
        return downloadStateRepository.getAllItems();
    }

    @Override
    public Queue<CallbackDownloadState> getPendingDownloads() {
        return downloadStateRepository.getPendingQueue();
    }

    @Override
    public Map<String, FileDownloadTrigger> getFileTriggers() {
        return downloadStateRepository.getHandlers();
    }

    @Override
    public List<Integer> getTransactionIdsForFile(String fileId) {
        // fileId must be non-null because equals is called on it. Every matching transaction id is
        // returned, including those of finished downloads.
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<Integer, FileDownloadState> entry : getActiveDownloads().entrySet()) {
            Integer transactionId = entry.getKey();
            if (fileId.equals(entry.getValue().getItemId())) {
                ids.add(transactionId);
            }
        }
        return ids;
    }

    @Override
    public Map<Integer, FileDownloadState> getActiveDownloads() {
        return downloadStateRepository.getTransactions();
    }

    @Override
    public boolean hasActiveDownload(int transactionId) {
        return getActiveDownloads().containsKey(transactionId);
    }

    @Override
    public List<FileDownloadTrigger> getFileTriggerList() {
        // Copies the trigger values into a new list, so changing the returned list does not affect
        // the trigger map.
        return new ArrayList<>(getFileTriggers().values());
    }

    @Override
    public void requestNextChunk(int transactionId) {
        FileDownloadState download = downloadStateRepository.getItem(transactionId);
        if (download != null) {
            // Setting auto-resume makes the download eligible in processActiveDownloads, and the
            // callback asks for that run to happen.
            download.setAutoResume(true);
            processingNeededCallback.call();
        } else {
            // search for it in the queue
            for (CallbackDownloadState callbackDownloadState : this.getPendingDownloads()) {
                if (callbackDownloadState.getTransactionId() == transactionId) {
                    callbackDownloadState.setCancelled(true);
                }
            }
        }
    }

    @Override
    public boolean processActiveDownloads() {
        int downloadsFinished = 0;
        // iterate over a copy of the active downloads
        for (Map.Entry<Integer, FileDownloadState> entry : new HashSet<>(getActiveDownloads().entrySet())) {
            // The short-circuit order means handleActiveDownload runs only for downloads that have
            // auto-resume set and are neither finished nor paused.
            if (entry.getValue().isAutoResume() &&
                    !entry.getValue().isFinished() &&
                    !entry.getValue().isPaused() &&
                    handleActiveDownload(entry.getKey(), entry.getValue())) {
                Logger2.logDebug(TAG, "process " + entry.getKey() + " FINISHED");
                entry.getValue().setFinished(true);
                downloadsFinished += 1;
            }
        }
        // Queued requests start only after the pass, one per download finished in it. For example,
        // two completions start up to two queued requests.
        while (downloadsFinished-- > 0) {
            startNextPendingDownload();
        }
        // Returns true while any unfinished auto-resume download remains, telling the caller to
        // run this method again.
        return countActiveDownloads() > 0;
    }

    /**
     * Returns the first active entry whose item id, media type and unique key all match, or -1 if
     * none does. mediaId and uniqueKey must be non-null, and the map's iteration order decides
     * which of several matches is returned.
     */
    @Override
    public int findTransactionId(String mediaId,
                                 @NonNull MediaType2 mediaType,
                                 String uniqueKey) {
        for (Map.Entry<Integer, FileDownloadState> entry : getActiveDownloads().entrySet()) {
            Integer transactionId = entry.getKey();
            TransferState state = entry.getValue();
            if (mediaId.equals(state.getItemId()) &&
                    mediaType.equals(state.getMediaType()) &&
                    uniqueKey.equals(state.getUniqueKey())
            ) {
                return transactionId;
            }
        }
        return -1;
    }

    @Override
    public void resetStates() {
        // Clears only the file triggers and leaves active and queued downloads untouched.
        downloadStateRepository.clearHandlers();
    }

    @Override
    public void setProcessingNeededCallback(ProcessingNeededCallback callback) {
        processingNeededCallback = callback;
    }

    @Override
    public FileDownloadTrigger getFileTrigger(@NonNull String fileId) throws SupportException {
        if (!getFileTriggers().containsKey(fileId)) {
            Logger2.logError(TAG, "file trigger id not found: " + fileId);
            throw new SupportException("file trigger id not found: " + fileId);
        }
        return getFileTriggers().get(fileId);
    }

    @Override
    public void clearDownloadByTransactionId(int transactionId) throws SupportException {
        Logger2.logDebug(TAG, "clearDownloadByTransactionId - start");
        // Unlike cancelByTransactionId, this broadcasts no status, but the freed slot still starts
        // one queued request.
        closeTransactionById(transactionId);
        startNextPendingDownload();
        Logger2.logDebug(TAG, "clearDownloadByTransactionId - stop");
    }

    @Override
    public boolean createDownload(int downloadTransactionId, String mediaId, String uniqueKey,
                                  MediaType2 mediaType, TransferType transferType,
                                  MediaMetaData mediaMetaData,
                                  DownloadDoneCallback successfulCallback,
                                  DownloadFailedCallback failedCallback) {
        Logger2.logDebug(TAG, "create - start");
        timer.reset();
        removeTriggeredFileDownload(mediaId);
        // With five or more entries, finished ones included, the request is queued and true is
        // returned without calling successfulCallback. That callback runs later, when
        // startNextPendingDownload creates the download.
        if (getActiveDownloads().size() >= MAX_ACTIVE_DOWNLOADS) {
            // limit the number of active downloads, queue the rest
            Logger2.logDebug(TAG, "too many active downloads adding to pending download");
            downloadStateRepository.enqueue(new CallbackDownloadState(
                    downloadTransactionId, mediaId, mediaMetaData,
                    mediaType,
                    transferType,
                    uniqueKey,
                    successfulCallback, failedCallback));
            return true;
        }

        // Resolution depends on the metadata kind: thumbnails come from the thumbnail repository,
        // previews from the preview repository, MMS attachments from the attachment repository,
        // and everything else goes through the URI provider.
        boolean isThumbnail = mediaMetaData.getType() == MediaMetaData.MediaKind.Thumbnail;
        TransferItem transferItem = new TransferItem(mediaType, mediaId, isThumbnail, transferType);

        // resolve file
        ResolvedFile resolvedFile;
        if (isThumbnail) {
            resolvedFile = resolveThumbnailFile(transferItem);
            if (resolvedFile == null) {
                failedCallback.onFailed("can't get file");
                return false;
            }
        } else if (mediaMetaData.getType() == MediaMetaData.MediaKind.Preview) {
            resolvedFile = resolvePreviewFile(transferItem, mediaMetaData);
        } else if (mediaMetaData.getType() == MediaMetaData.MediaKind.MmsAttachment) {
            resolvedFile = resolveMmsAttachmentFile(transferItem);
        } else {
            try {
                resolvedFile = resolveUriFile(downloadTransactionId, transferItem);
            } catch (IOException e) {
                failedCallback.onFailed(e.getMessage());
                return false;
            }
        }

        FileDownloadState downloadState;
        downloadState = new FileDownloadState(downloadTransactionId, mediaId,
                mediaMetaData,
                mediaType,
                transferType,
                uniqueKey,
                resolvedFile.getUri(),
                resolvedFile.getPath(),
                resolvedFile.getMimeType(),
                resolvedFile.getSize());
        timer.log("state");
        try {
            // The stream is opened before the state is stored, so a state that cannot be opened is
            // never added and failedCallback receives "file not found".
            downloadState.openStream(context);
        } catch (IOException e) {
            Logger2.logError(TAG, "download failed transactionId:" + downloadTransactionId +
                    "itemId:" + mediaId + " error: open file descriptor: " + e);
            failedCallback.onFailed("file not found");
            return false;
        }
        timer.log("open");
        downloadStateRepository.addItem(downloadState);
        timer.log("add");

        // The done callback receives the resolved MIME type, path and size before any chunk is
        // read.
        successfulCallback.onDone(resolvedFile.getMimeType(), resolvedFile.getPath(),
                resolvedFile.getSize());

        // notify that processing is needed
        processingNeededCallback.call();
        Logger2.logDebug(TAG, "create - end");
        return true;
    }

    @Override
    public void setChunkReadyCallback(ChunkReadyCallback callback) {
        this.chunkReadyCallback = callback;
    }
}
