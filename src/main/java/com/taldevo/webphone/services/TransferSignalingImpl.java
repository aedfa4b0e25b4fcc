/*
 * Serves the transfer-signaling RPC service and also drives transfers from the app side: it
 * creates, starts, resumes and cancels uploads and downloads, deletes files, and pushes download,
 * cancel and progress triggers back through callbacks the remote side registers. Almost every RPC
 * entry point posts its work to one background looper, so request handling and the
 * registered-callback fields are used from that single thread. Listener notifications, speed
 * metrics and analytics reports are posted to a foreground looper and run there in post order. The
 * upload and download controllers report status and progress through callbacks wired in the
 * constructor, which this class turns into listener calls, metrics and RPC progress reports.
 * Trigger methods send nothing until the matching callback has been registered.
 */
package com.taldevo.webphone.services;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.errorreporting.SentryErrorReporter;
import app.geometry2.Size2;
import transform.ImageParams;
import app.log.Logger2;
import app.media.MediaType2;
import pending.PendingActionsController;
import errors.InsufficientStorageException;
import app.trace.TraceLogger;
import app.transfer.IdGenerator;
import app.transfer.ProtoMapper;
import app.transfer.TransferTaskExecutor;
import app.transfer.TransferFactory;
import app.transfer.TransferOutcome;
import app.transfer.TransferType;
import app.transfer.delete.DeleteFileRequest;
import app.transfer.delete.DeleteLauncher;
import items.DownloadItem;
import app.transfer.metrics.MetricsRegistry;
import app.transfer.metrics.TransferSpeedTracker;

import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.NoResponse;
import com.taldevo.proto.rpc.services.media_type.MediaType;
import com.taldevo.proto.rpc.services.media_type.ShortFileInfo;
import com.taldevo.proto.rpc.services.transfer_signaling.CancelDownloadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.CancelTrigger;
import com.taldevo.proto.rpc.services.transfer_signaling.CancelUploadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadResponse;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateDownloadTrigger;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.CreateUploadResponse;
import com.taldevo.proto.rpc.services.transfer_signaling.DeleteFilesRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedReport;
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeDownloadResponse;
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.ResumeUploadResponse;
import com.taldevo.proto.rpc.services.transfer_signaling.ShareMediaType;
import com.taldevo.proto.rpc.services.transfer_signaling.StartDownloadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.TransferProgressReport;
import com.taldevo.proto.rpc.services.transfer_signaling.TransferSignaling;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadActionTriggerRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;
import com.taldevo.utils.FileUtils;
import com.taldevo.utils.StringUtils;
import com.taldevo.utils.SupportException;
import com.taldevo.utils.TimeDiffTracker;
import com.taldevo.webphone.applicationFeatures.FeatureSettings;
import com.taldevo.webphone.applicationServices.transfer.TransferAnalyticsReporter;
import com.taldevo.webphone.applicationServices.transfer.TransferCallback;
import com.taldevo.webphone.applicationServices.transfer.TransferFileListenerFactory;
import com.taldevo.webphone.services.session.SessionController;
import com.taldevo.webphone.services.storage.MediaTypeMapper;
import com.taldevo.webphone.services.transfer.download.DownloadController;
import com.taldevo.webphone.services.transfer.download.FileDownloadState;
import com.taldevo.webphone.services.transfer.download.MediaMetaData;
import com.taldevo.webphone.services.transfer.upload.UploadManager;
import com.taldevo.webphone.services.transfer.upload.UploadSession;
import com.taldevo.webphone.renriTro.logic.MediaTransferActions;
import com.taldevo.webphone.utils.Observable;
import com.taldevo.webphone.utils.TransferTimer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Unit;

/**
 * Methods without an RpcController parameter (startTransfer, setPaused, enqueueTransfer,
 * addListener, getState, stop) are the app-facing side; the remaining overrides answer RPC calls
 * and mostly only hand their request to a private handle method on the background looper.
 */
public class TransferSignalingImpl extends TransferSignaling implements SessionController, MediaTransferActions {
    private static final String TAG = "TransferSignalingImpl";
    /**
     * Used as the key for both TimeDiffTracker.reset and logDiff in handleCreateDownload, so the
     * measured interval covers exactly that handler's work.
     */
    private static final String KPI_TAG = TAG + "_KPI";
    /**
     * Listener notifications, error reports and analytics calls are posted here, so they run one
     * at a time in the order they were posted, which lets upload start, progress and end for one
     * transaction reach listeners in sequence.
     */
    private final Handler foregroundHandler;
    private final TransferTaskExecutor transferTaskExecutor;
    private final TransferFileListenerFactory fileProvider;
    private final TransferAnalyticsReporter fileTransferReporter;
    private final MetricsRegistry transferMetricsRepository;
    private final ProtoMapper transferStatusMapper;
    private final MediaTypeMapper mediaTypeConverter;
    private final PendingActionsController pendingActionsController;
    /**
     * Every RPC handler except reportDownloadProgress runs on this looper, as do the trigger
     * methods and callback registration, so the registered callback fields are read and written on
     * one thread.
     */
    private final Handler backgroundHandler;
    /**
     * Started per upload transaction in handleCreateUpload; the elapsed value it gives for a
     * failed upload decides whether failure metrics are reported in handleUploadEndedWithError.
     */
    private final TransferTimer timeTracker;
    private final DownloadController downloadSignalingHandler;
    private final UploadManager uploadSignalingHandler;
    private final DeleteLauncher deleteFileLauncher;
    private final TransferCallback textTransfer;
    private final TransferFactory transferTaskFactory;
    private final IdGenerator idGenerator;
    /**
     * Null until the remote side registers; triggerDownloadFile and triggerDownloadText drop their
     * event with a warning while it is null.
     */
    private RpcCallback<CreateDownloadTrigger> registeredDownloadCallback;
    /**
     * Null until registerEventOnCancelTrigger runs; triggerCancel checks it because
     * triggerResultCancelTransfer calls it without a check.
     */
    private RpcCallback<CancelTrigger> registeredCancelCallback;
    /**
     * Null until registerEventOnUploadProgressReport runs; sendProgressReport silently skips
     * reports while it is null.
     */
    private RpcCallback<TransferProgressReport> registeredProgressCallback;
    private final FeatureSettings featureProvider;
    private Context context;
    /**
     * Starts false and, within this class, is only ever set to true, by registerDownloadCallback;
     * getState hands out this same object so others can observe it.
     */
    private Observable<Boolean> stateFlag;

    /**
     * Only stores collaborators and wires the controller callbacks; the controllers themselves are
     * initialized later in addListener and torn down in handleStop.
     */
    public TransferSignalingImpl(Context context,
                                 Looper backgroundLooper,
                                 Looper foregroundLooper,
                                 UploadManager uploadSignalingHandler,
                                 DownloadController downloadSignalingHandler,
                                 TransferFileListenerFactory fileProvider,
                                 TransferCallback textTransfer,
                                 TransferAnalyticsReporter fileTransferReporter,
                                 MetricsRegistry transferMetricsRepository,
                                 PendingActionsController pendingActionsController,
                                 DeleteLauncher deleteFileLaunched,
                                 IdGenerator idGenerator,
                                 TransferTaskExecutor transferTaskExecutor,
                                 TransferFactory transferTaskFactory,
                                 FeatureSettings featureProvider) {
        this.context = context;
        this.backgroundHandler = new Handler(backgroundLooper);
        this.foregroundHandler = new Handler(foregroundLooper);
        this.timeTracker = new TransferTimer();
        this.fileProvider = fileProvider;
        this.textTransfer = textTransfer;
        this.fileTransferReporter = fileTransferReporter;
        this.uploadSignalingHandler = uploadSignalingHandler;
        this.downloadSignalingHandler = downloadSignalingHandler;
        this.transferMetricsRepository = transferMetricsRepository;
        this.deleteFileLauncher = deleteFileLaunched;
        this.pendingActionsController = pendingActionsController;
        this.transferTaskExecutor = transferTaskExecutor;
        this.transferTaskFactory = transferTaskFactory;
        this.featureProvider = featureProvider;
        this.transferStatusMapper = ProtoMapper.INSTANCE;
        this.mediaTypeConverter = MediaTypeMapper.INSTANCE;
        // Upload outcomes from the controller go to handleUploadStatus, which posts ended or
        // failed handling to the foreground looper.
        uploadSignalingHandler.addCallback(((transactionId, fileId, status, uri, mimeType, fileName, offset, size, transferType) -> handleUploadStatus(transactionId, fileId, status, uri, mimeType, fileName, offset, size, transferType)));
        // Each upload progress event feeds both the RPC progress report (background) and the
        // listener chunk and speed metrics (foreground), see handleUploadProgress.
        uploadSignalingHandler.setListener((transactionId, fileId, offset, size, transferType) -> this.handleUploadProgress(transactionId, fileId, offset, size, transferType));
        // Controller-side download statuses reach handleDownloadEnded with updateStatus false, so
        // a Completed status from here alone does not end the download.
        downloadSignalingHandler.addStatusCallback(((transactionId, fileId, status) -> handleDownloadStatus(transactionId, fileId, status)));
        stateFlag = new Observable<>(false);
        this.idGenerator = idGenerator;
    }

    /**
     * Replies with an offset of -1 when resuming is disabled or the session lookup throws;
     * otherwise with the session's last offset, so a session stopped at 4096 bytes yields an
     * offset of 4096 for the remote side to continue from.
     */
    private void handleResumeUpload(ResumeUploadRequest request, RpcCallback done) {
        boolean isResumeTransferEnabled = featureProvider.isResumeTransferEnabled();
        if (!isResumeTransferEnabled) {
            Logger2.logDebug(TAG, String.format("resumeUpload resume feature is disabled. Try to resume uploadId=%s", request.getTransactionId()));
            ResumeUploadResponse resumeUploadResponse = ResumeUploadResponse.newBuilder()
                    .setTransactionId(request.getTransactionId())
                    .setOffset(-1)
                    .build();
            done.run(resumeUploadResponse);
            return;
        }
        long offset = -1;
        try {
            Logger2.logDebug(TAG, String.format("resumeUpload start uploadId=%s", request.getTransactionId()));
            // Runs before the session is looked up, so it takes effect even when the lookup then
            // fails.
            transferTaskExecutor.setLimit(request.getTransactionId());
            UploadSession uploadSession = uploadSignalingHandler.getSession(request.getTransactionId());
            // The session is unpaused before its offset is read; the reply is built only after
            // this, whatever path was taken.
            uploadSession.setPaused(false);
            offset = uploadSession.getLastOffset();
            Logger2.logDebug(TAG, String.format("resumeUpload success uploadId=%s, offset:%s", request.getTransactionId(), offset));
        } catch (SupportException e) {
            // The null fallback only affects the log text; the reply still carries offset -1.
            String message = e.getMessage();
            if (message == null) {
                message = "null error";
            }
            // On failure a new upload task for this same transaction is handed to the executor,
            // with 0 as its second argument, while the reply still reports -1.
            transferTaskExecutor.execute(transferTaskFactory.createUpload(request.getTransactionId()), 0);
            Logger2.logError(TAG, String.format("resumeUpload failed to resume upload uploadId=%s, error message:%s", request.getTransactionId(), message));
            e.printStackTrace();
        }
        ResumeUploadResponse resumeUploadResponse = ResumeUploadResponse.newBuilder()
                .setTransactionId(request.getTransactionId())
                .setOffset(offset)
                .build();
        done.run(resumeUploadResponse);
    }

    /**
     * Acknowledges with Empty right after asking the controller for the first chunk; chunk data
     * itself flows through the download controller, not through this reply.
     */
    private void handleStartDownload(StartDownloadRequest request, RpcCallback done) {
        TraceLogger.INSTANCE.recordValue(TAG, "Download", request.getTransactionId());
        Logger2.logDebug(TAG + "_KPI", "start download");
        Logger2.logDebug(TAG, "startDownload downloadId=" + request.getTransactionId());
        downloadSignalingHandler.requestNextChunk(request.getTransactionId());
        done.run(Empty.getDefaultInstance());
    }

    /**
     * Clearing pending actions first drops any share-completion notifications still waiting for
     * triggerUploadAction; both controllers are then destroyed, undoing the initialize calls made
     * in addListener.
     */
    private void handleStop() {
        Logger2.logDebug(TAG, "stop");
        pendingActionsController.clear();
        uploadSignalingHandler.destroy();
        downloadSignalingHandler.destroy();
    }

    /**
     * Returns early with no cancel callback because the cancel helpers report each result through
     * triggerResultCancelTransfer, which calls that callback unchecked. A SupportException stops
     * the remaining cancellations; results already sent for earlier ids stay sent.
     */
    private void triggerCancel(String fileId, boolean isDownload) {
        Logger2.logDebug(TAG, "triggerCancel, fileId: " + fileId);
        if (this.registeredCancelCallback == null) {
            Logger2.logWarn(TAG, "triggerCancel got event without event registered.");
            return;
        }
        try {
            if (isDownload) {
                cancelDownloadsByFileId(fileId);
            } else {
                cancelUploadsByFileId(fileId);
            }
        } catch (SupportException e) {
            Logger2.logError(TAG, "triggerCancel cancel transfer failed, download: " + isDownload + " reason: " + e.getMessage());
        }
    }

    /**
     * The remote side is told to create the download before the file trigger is recorded. Because
     * this runs on the background looper and the remote's createDownload handler is also posted
     * there, addFileTrigger finishes first, so getFileTransferType can find this item's transfer
     * type.
     */
    private void triggerDownloadFile(String fileId, MediaType mediaType, TransferType transferType, MediaMetaData mediaMetaData) {
        if (this.registeredDownloadCallback == null) {
            Logger2.logWarn(TAG, "triggerDownloadFile got event without event registered.");
            return;
        }
        // Null or empty ids are dropped after the callback check, so nothing is recorded for them.
        if (StringUtils.isNullOrEmpty(fileId)) {
            Logger2.logWarn(TAG, "triggerDownloadFile got invalid fileId " + fileId);
            return;
        }
        Logger2.logDebug(TAG, "triggerDownloadFile, fileId: " + fileId + ", mediaType: " + mediaType);
        CreateDownloadTrigger.Builder builder = CreateDownloadTrigger.newBuilder();
        builder.setMediaType(mediaType);
        builder.setItemId(fileId);
        // The File share type, item id and media type tell the remote side to fetch a file; the
        // text variant sets only the text itself.
        builder.setShareMediaType(ShareMediaType.File);
        this.registeredDownloadCallback.run(builder.build());
        downloadSignalingHandler.addFileTrigger(fileId, mediaType, transferType, mediaMetaData);
    }

    /**
     * Runs on the foreground looper once the text trigger has been sent, ending the share for that
     * id in the text transfer.
     */
    private void triggerTextDownloaded(String fileId) {
        this.textTransfer.cancelShare(fileId);
    }

    /**
     * TextUtils.isEmpty treats null as empty, so both null and "" are dropped; otherwise the text
     * itself travels in the trigger and no download state is recorded.
     */
    private void triggerDownloadText(String text, String fileId) {
        if (this.registeredDownloadCallback == null) {
            Logger2.logWarn(TAG, "triggerDownloadText got event without event registered.");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            Logger2.logWarn(TAG, "triggerDownloadText got empty text");
            return;
        }
        Logger2.logDebug(TAG, "triggerDownloadText");
        CreateDownloadTrigger.Builder builder = CreateDownloadTrigger.newBuilder();
        builder.setText(text);
        builder.setShareMediaType(ShareMediaType.Text);
        this.registeredDownloadCallback.run(builder.build());
        // Posted rather than called so the share cancellation runs on the foreground looper, after
        // the trigger has already gone out.
        foregroundHandler.post(() -> triggerTextDownloaded(fileId));
    }

    /**
     * The transaction id is turned into a string to match the key handleUploadEnded used when it
     * stored a deferred share notification; triggering runs that stored action.
     */
    private void handleUploadAction(UploadActionTriggerRequest request, RpcCallback done) {
        this.pendingActionsController.trigger(String.valueOf(request.getTransactionId()));
        done.run(Empty.getDefaultInstance());
    }

    /**
     * Each post helper only moves a notify or handle call onto the foreground looper; its
     * arguments are captured when the post is made.
     */
    private void postUploadStatus(TransferOutcome outcome, String mimeType, String fileName, TransferType transferType) {
        foregroundHandler.post(() -> {
            notifyUploadStatus(transferType, mimeType, fileName, outcome);
        });
    }

    /**
     * Used by reportDownloadProgress, so the offset passed here is the remote's progress value.
     */
    private void postUploadProgress(int transactionId, long offset, TransferType transferType) {
        foregroundHandler.post(() -> {
            notifyUploadProgress(transferType, transactionId, offset);
        });
    }

    /**
     * Static forwarder that lets code holding an instance reach the private
     * handleUploadEndedWithError with the same arguments.
     */
    public static void handleUploadEndedStatic(TransferSignalingImpl instance, long elapsedTime, int transactionId, long offset, long size, TransferType transferType, int error, String mimeType, String fileName, UploadEndedType status) {
        instance.handleUploadEndedWithError(elapsedTime, transactionId, offset, size, transferType, error, mimeType, fileName, status);
    }

    /**
     * Follows a createDownload call that returned false in handleCreateDownload.
     */
    private void postLocalDownloadFailed(int downloadId, String fileId, TransferType transferType) {
        Logger2.logDebug(TAG, "postLocalDownloadFailed");
        foregroundHandler.post(() -> {
            notifyDownloadFailed(transferType, downloadId, fileId);
        });
    }

    /**
     * Follows a createDownload call that returned true in handleCreateDownload.
     */
    private void postLocalDownloadCreated(int downloadId, String fileId, TransferType transferType) {
        Logger2.logDebug(TAG, "postLocalDownloadCreated");
        foregroundHandler.post(() -> {
            notifyDownloadCreated(transferType, downloadId, fileId);
        });
    }

    private void postDownloadEnded(DownloadEndedType status, int downloadId, String fileId, TransferType transferType) {
        foregroundHandler.post(() -> {
            notifyDownloadEnded(transferType, downloadId, fileId, status);
        });
    }

    private void postLocalDownloadStarted(int downloadId, String fileId, TransferType transferType) {
        Logger2.logDebug(TAG, "postLocalDownloadStarted:");
        foregroundHandler.post(() -> {
            notifyDownloadStarted(transferType, downloadId, fileId);
        });
    }

    /**
     * Uses the exception's toString, which includes its class name, as the error text shown by
     * showError.
     */
    private void logUploadError(String message, Exception e) {
        postErrorMessage(message, e.toString());
    }

    /**
     * The tracker is removed from the registry before the null check, so a second call for the
     * same id returns null and reports nothing. Totals are updated with the current time and
     * success flag; the listener gets a snapshot only when the registry supports this context, and
     * the returned snapshot is taken after the update.
     */
    private TransferSpeedTracker.State updateUploadMetrics(int transactionId, long offset, long size, TransferType transferType, boolean success) {
        TransferSpeedTracker transferSpeedTracker = transferMetricsRepository.getMetrics(transactionId);
        transferMetricsRepository.removeMetrics(transactionId);
        if (transferSpeedTracker == null) {
            return null;
        }
        transferSpeedTracker.updateTotals(offset, size, System.currentTimeMillis(), success);
        if (transferMetricsRepository.isSupported(context)) {
            fileProvider.createFileListener(transferType).onUploadMetrics(transactionId, transferSpeedTracker.snapshot());
        }
        return transferSpeedTracker.snapshot();
    }

    /**
     * Posted so logging and error reporting happen on the foreground looper.
     */
    private void postErrorMessage(String message, String error) {
        foregroundHandler.post(() -> showError(message, error));
    }

    /**
     * Reuses the controller's id when it already holds a download with the same file, media type
     * and key; -1 means none exists, so two identical createDownload requests share one id while a
     * changed field gets a new one from the generator.
     */
    private int getDownloadId(String fileId, MediaType2 mediaType, String downloadKey) {
        int transactionId = downloadSignalingHandler.findTransactionId(fileId, mediaType, downloadKey);
        if (transactionId == -1) {
            transactionId = idGenerator.nextId();
        }
        return transactionId;
    }

    /**
     * Goes to notifyDownloadProgress, which updates the upload speed tracker and then forwards the
     * chunk as upload progress to the listener.
     */
    private void postDownloadProgress(int transactionId, String fileId, long offset, long fileSize, TransferType transferType) {
        foregroundHandler.post(() -> notifyDownloadProgress(transactionId, offset, fileSize, transferType));
    }

    /**
     * Falls back to TransferType.Default, logging the error, when the controller has no download
     * for this id.
     */
    private TransferType getDownloadTransferType(int downloadId) {
        TransferType transferType = TransferType.Default;
        try {
            FileDownloadState fileDownload = downloadSignalingHandler.getDownload(downloadId);
            transferType = fileDownload.getTransferType();
        } catch (SupportException e) {
            Logger2.logError(TAG, e.getMessage());
        }
        return transferType;
    }

    /**
     * Used for Canceled and Completed uploads; canceled selects the analytics report and the
     * success flag in handleUploadEnded.
     */
    private void postUploadEnded(int transactionId, UploadEndedType status, Uri uri, String mimeType, String fileName, long size, TransferType transferType, boolean canceled) {
        foregroundHandler.post(() -> handleUploadEnded(transactionId, size, transferType, canceled, mimeType, fileName, status, uri));
    }

    /**
     * Takes the stored origin metrics out of the registry and adds an error entry: any negative
     * code becomes "successful", otherwise its number, so -1 gives "successful" and 0 gives "0".
     * Returns null, untouched, when nothing was stored.
     */
    private Map<String, String> getUploadMetrics(int transactionId, int resultError) {
        Map<String, String> metrics = transferMetricsRepository.removePcMetrics(transactionId);
        String error = resultError >= 0 ? String.valueOf(resultError) : "successful";
        if (metrics != null) {
            metrics.put("error", error);
        }
        return metrics;
    }

    /**
     * Posts a Runnable task object built from this instance and the arguments; the elapsed time
     * was already captured by the caller.
     */
    private void postUploadEndedWithError(int transactionId, UploadEndedType status, String mimeType, String fileName, long time, long offset, long size, TransferType transferType, int error) {
        foregroundHandler.post(new UploadEndedTask(this, time, transactionId, offset, size, transferType, error, mimeType, fileName, status));
    }

    /**
     * Reads the transfer type recorded by triggerDownloadFile, falling back to Default with a
     * logged error when no trigger exists for the file.
     */
    private TransferType getFileTransferType(String fileId) {
        TransferType transferType = TransferType.Default;
        try {
            transferType = downloadSignalingHandler.getFileTrigger(fileId).getTransferType();
        } catch (SupportException e) {
            Logger2.logError(TAG, e.getMessage());
        }
        return transferType;
    }

    /**
     * The origin map becomes the stored origin metrics read back at upload end.
     */
    private void postUploadStarted(int transactionId, String fileId, String mimeType, String fileName, TransferType transferType, Map<String, String> origin) {
        foregroundHandler.post(() -> handleUploadStarted(transactionId, origin, transferType, fileId, mimeType, fileName));
    }

    /**
     * Plain concatenation of the fields with no separator, e.g. item "a1", thumbnail false and
     * client "7" give "a1false", then the request type and media type names, then "7"; any
     * difference in these fields yields a different key.
     */
    private String buildDownloadKey(CreateDownloadRequest request) {
        return request.getItemId() +
                request.getThumbnail() +
                request.getRequestType() +
                request.getMediaType() +
                request.getClientId();
    }

    /**
     * Posted to the background looper so sendProgressReport reads registeredProgressCallback on
     * the thread that writes it.
     */
    private void postUploadProgressToBackground(int transactionId, String fileId, long offset, long fileSize) {
        backgroundHandler.post(() -> sendProgressReport(transactionId, offset, fileSize));
    }

    /**
     * Empty or null name and MIME type are left unset so those response fields keep their
     * defaults; the size is always set.
     */
    private void sendCreateDownloadResponse(String mimeType, String fileName, long fileSize, int transactionId, RpcCallback<CreateDownloadResponse> done) {
        Logger2.logDebug(TAG, "createDownload success id=" + transactionId);
        CreateDownloadResponse.Builder builder = CreateDownloadResponse.newBuilder()
                .setTransactionId(transactionId);
        if (!TextUtils.isEmpty(fileName)) {
            builder.setFileName(fileName);
        }
        if (!TextUtils.isEmpty(mimeType)) {
            builder.setMimeType(mimeType);
        }
        builder.setSize(fileSize);
        CreateDownloadResponse response = builder.build();
        done.run(response);
    }

    /**
     * A true thumbnail flag selects the Thumbnail kind, anything else File; the image parameters
     * are the same fixed values either way.
     */
    private MediaMetaData createDownloadMediaData(Boolean thumbnail) {
        MediaMetaData.MediaKind mediaKind = MediaMetaData.MediaKind.File;
        if (thumbnail) {
            mediaKind = MediaMetaData.MediaKind.Thumbnail;
        }

        return new MediaMetaData(mediaKind, new ImageParams(new Size2(-1, -1), -1, true, false));
    }

    /**
     * Completed ends the download only when updateStatus is true, i.e. from reportDownloadEnded,
     * while Canceled or Failed end it from either source. The transfer type is read before the
     * state is cleared, and a failed clear is only logged, so the ended notification is still
     * posted.
     */
    private void handleDownloadEnded(int transactionId, String fileId, TransferOutcome status, boolean updateStatus) {
        if ((updateStatus && status == TransferOutcome.Completed) || status == TransferOutcome.Canceled || status == TransferOutcome.Failed) {
            TransferType transferType = getDownloadTransferType(transactionId);
            try {
                downloadSignalingHandler.clearDownloadByTransactionId(transactionId);
            } catch (SupportException e) {
                Logger2.logDebug(TAG, "handleDownloadEnded clearDownloadByTransactionId failed: " + e.getMessage());
            }
            postDownloadEnded(transferStatusMapper.toDownloadEndedType(status), transactionId, fileId, transferType);
        }
    }

    /**
     * An empty id list still sends one result with transaction id -1 so the remote side always
     * hears back; otherwise one result is sent per cancelled download.
     */
    private void cancelDownloadsByFileId(String fileId) throws SupportException {
        List<Integer> transferIds = downloadSignalingHandler.getTransactionIdsForFile(fileId);
        if (transferIds.isEmpty()) {
            // no transfer found for this file
            triggerResultCancelTransfer(-1, true);
            return;
        }

        for (Integer transferId : transferIds) {
            downloadSignalingHandler.cancelByTransactionId(transferId);
            triggerResultCancelTransfer(transferId, true);
        }
    }

    /**
     * Same upload progress event goes to two places: a percentage report to the remote side and a
     * chunk report plus speed update to the listener.
     */
    private void handleUploadProgress(int transactionId, String fileId, long offset, long size, TransferType transferType) {
        postUploadProgressToBackground(transactionId, fileId, offset, size);
        postDownloadProgress(transactionId, fileId, offset, size, transferType);
    }

    /**
     * Mirrors cancelDownloadsByFileId for uploads, including the single -1 result when no transfer
     * exists for the item.
     */
    private void cancelUploadsByFileId(String fileId) throws SupportException {
        List<Integer> transferIds = uploadSignalingHandler.getTransactionIdsForItem(fileId);
        if (transferIds.isEmpty()) {
            // no transfer found for this file
            triggerResultCancelTransfer(-1, false);
            return;
        }

        for (Integer transferId : transferIds) {
            uploadSignalingHandler.cancelByTransactionId(transferId);
            triggerResultCancelTransfer(transferId, false);
        }
    }

    /**
     * Maps controller outcomes to ended handling: Canceled and Completed go through
     * postUploadEnded with the canceled flag, Failed reports the error and posts failure handling,
     * and any other outcome is ignored. The KPI log line is written for every outcome.
     */
    private void handleUploadStatus(
            int transactionId,
            String fileId,
            TransferOutcome status,
            Uri uri,
            String mimeType,
            String fileName,
            long offset, long size, TransferType transferType) {
        Logger2.logKpi(TAG, "upload completed: " + transactionId);
        switch (status) {
            case Canceled:
                postUploadEnded(transactionId, transferStatusMapper.toUploadEndedType(status), uri, mimeType, fileName, size, transferType, true);
                break;
            case Failed:
                postErrorMessage("upload failed", status.getInfo());
                // Error code 0 makes the error entry in the failure metrics "0" rather than
                // "successful".
                postUploadEndedWithError(transactionId, UploadEndedType._Failed, mimeType, fileName, timeTracker.elapsed(transactionId), offset, size, transferType, 0);
                break;
            case Completed:
                postUploadEnded(transactionId, transferStatusMapper.toUploadEndedType(status), uri, mimeType, fileName, size, transferType, false);
                break;
            default:
                break;
        }

    }

    /**
     * Goes through enqueueTransfer, which posts again to the background looper, so the trigger is
     * sent after the current handler returns, by then with the download callback already set.
     */
    private void triggerUnstartedDownload(DownloadItem item) {
        if (item.isStarted()) {
            Logger2.logDebug(TAG, "already started: " + item.getFileId());
            return;
        }

        Logger2.logDebug(TAG, "trigger again : " + item.getFileId());
        enqueueTransfer(item.getFileId(), item.getMediaType(), item.getTransferType(), item.getMediaMetaData());

    }

    /**
     * When cancelling throws, the controller is marked failed and done is not run, so the caller
     * sees only the failure.
     */
    private void handleCancelDownload(CancelDownloadRequest request, RpcController controller, RpcCallback done) {
        Logger2.logDebug(TAG, "Cancel transferId=" + request.getTransactionId());
        try {
            downloadSignalingHandler.cancelByTransactionId(request.getTransactionId());
        } catch (SupportException e) {
            controller.setFailed(e.getMessage());
            return;
        }
        done.run(Empty.getDefaultInstance());
    }

    /**
     * Callers must check that registeredCancelCallback is non-null first; triggerCancel does this
     * for both cancel paths.
     */
    private void triggerResultCancelTransfer(int transactionId, boolean isDownloadTransfer) {
        Logger2.logDebug(TAG, "triggerResultCancelTransfer: " + transactionId + ", isDownload: " + isDownloadTransfer);
        CancelTrigger.Builder builder = CancelTrigger.newBuilder();
        builder.setTransactionId(transactionId);
        builder.setIsDownload(isDownloadTransfer);
        this.registeredCancelCallback.run(builder.build());
    }

    /**
     * Same failure handling as handleCancelDownload: the controller is marked failed and done is
     * not run.
     */
    private void handleCancelUpload(CancelUploadRequest request, RpcController controller, RpcCallback done) {
        Logger2.logDebug(TAG, String.format("Cancel uploadId=%s", request.getTransactionId()));
        try {
            uploadSignalingHandler.cancelByTransactionId(request.getTransactionId());
        } catch (SupportException e) {
            controller.setFailed(e.getMessage());
            return;
        }
        done.run(Empty.getDefaultInstance());
    }

    /**
     * resetStates runs right after the loop, while the re-enqueued triggers are still queued; each
     * of them records a fresh file trigger when it later runs.
     */
    private void triggerUnStartedDownloads() {
        Logger2.logDebug(TAG, "triggerUnStartedDownloads");
        for (DownloadItem item : downloadSignalingHandler.getDownloadStates()) {
            Logger2.logDebug(TAG, "triggering: " + item.getFileId());
            triggerUnstartedDownload(item);
        }

        downloadSignalingHandler.resetStates();
    }

    /**
     * Runs from the controller's success callback; the started notification is posted before the
     * reply reaches the remote side.
     */
    private void startDownloadCreation(int downloadId, CreateDownloadRequest request, TransferType transferType, RpcCallback done, String mimeType, String fileName, long size) {
        postLocalDownloadStarted(downloadId, request.getItemId(), transferType);
        sendCreateDownloadResponse(mimeType, fileName, size, downloadId, done);
    }

    /**
     * Does nothing when no tracker exists, i.e. before handleUploadStarted or after the tracker
     * was removed at upload end; the tracker's update result decides whether a snapshot is sent,
     * and only when the registry supports this context.
     */
    private void updateUploadProgress(int transactionId, long offset, long size, TransferType transferType) {
        TransferSpeedTracker transferSpeedTracker = transferMetricsRepository.getMetrics(transactionId);
        if (transferSpeedTracker == null) {
            return;
        }
        final long currentTime = System.currentTimeMillis();
        boolean shouldUpdate = transferSpeedTracker.update(offset, size, currentTime);
        if (shouldUpdate && transferMetricsRepository.isSupported(context)) {
            fileProvider.createFileListener(transferType).onUploadMetrics(transactionId, transferSpeedTracker.snapshot());
        }
    }

    /**
     * Two transfer types are in play: the one for listeners comes from the recorded file trigger
     * (Default if this side never triggered the item), while the one given to the controller comes
     * from the request type.
     */
    private void handleCreateDownload(CreateDownloadRequest request, RpcCallback<CreateDownloadResponse> done, RpcController controller) {
        Logger2.logDebug(KPI_TAG, "create download");
        // Reset here and logged at the end, so the KPI interval covers this whole handler.
        TimeDiffTracker.INSTANCE.reset(KPI_TAG);
        Logger2.logDebug(TAG, "createDownload. Create download for request: itemId=" + request.getItemId() + " mediaType=" + request.getMediaType());
        final MediaType2 mediaType = mediaTypeConverter.toLocalMediaType(request.getMediaType());
        final String downloadKey = buildDownloadKey(request);
        int downloadId = getDownloadId(request.getItemId(), mediaType, downloadKey);
        TransferType transferType = getFileTransferType(request.getItemId());
        Logger2.logDebug(TAG, "create downloadId=" + downloadId);
        // The success callback sends the reply through startDownloadCreation and the failure
        // callback marks the controller failed; the returned flag separately picks the created or
        // failed listener notification.
        boolean ok = downloadSignalingHandler.createDownload(downloadId,
                request.getItemId(),
                downloadKey,
                mediaType,
                transferStatusMapper.toTransferType(request.getRequestType()),
                createDownloadMediaData(request.getThumbnail()), (mimeType, fileName, fileSize) ->
                        startDownloadCreation(downloadId, request, transferType, done, mimeType, fileName, fileSize)
                , controller::setFailed);

        if (ok) {
            Logger2.logDebug(TAG, "Download was created successfully: itemId=" + request.getItemId() + " mediaType=" + request.getMediaType());
            postLocalDownloadCreated(downloadId, request.getItemId(), transferType);
        } else {
            Logger2.logDebug(TAG, "Download creation failed: itemId=" + request.getItemId() + " mediaType=" + request.getMediaType());
            postLocalDownloadFailed(downloadId, request.getItemId(), transferType);
        }
        TimeDiffTracker.INSTANCE.logDiff(KPI_TAG, "create download");
        Logger2.logDebug(KPI_TAG, "create download finished");
    }

    /**
     * Runs on the foreground looper, posted from the text branch of handleCreateUpload.
     */
    private void saveSharedText(String text) {
        this.textTransfer.shareFile(text);
    }

    /**
     * Either hands shared text to the text transfer or starts a file upload; file uploads get a
     * timer, a controller session and stored origin metrics before the reply carries the new id.
     */
    private void handleCreateUpload(CreateUploadRequest request, RpcCallback<CreateUploadResponse> done, RpcController controller) {
        Logger2.logDebug(TAG, "createUpload");

        // This branch reads the text payload and never starts an upload session, so the id it
        // returns has no timer or metrics behind it.
        if (request.getShareMediaTypeValue() == 1) {
            final String sharedText = request.getPayloadText();
            Logger2.logTrace(TAG, "Received text from PC to renriTro");
            if (!TextUtils.isEmpty(sharedText)) {
                foregroundHandler.post(() -> saveSharedText(sharedText));
            }
            CreateUploadResponse.Builder builder = CreateUploadResponse.newBuilder();
            // A fresh id is consumed even when the text is empty and nothing is saved.
            builder.setTransactionId(idGenerator.nextId());
            CreateUploadResponse response = builder.build();
            done.run(response);
            return;
        }

        int transactionId = idGenerator.nextId();
        // Started before the upload session so the elapsed time covers setup as well.
        timeTracker.start(transactionId);
        // Both the controller and all later listener calls for this upload use this type derived
        // from the action type.
        TransferType transferType = transferStatusMapper.toTransferType(request.getActionType());
        Logger2.logDebug(TAG, "transfer type: " + request.getActionType());

        try {
            uploadSignalingHandler.startUpload(transactionId, request.getItemId(),
                    request.getFileName(),
                    request.getSize(),
                    request.getMimeType(), transferType);
        } catch (InsufficientStorageException e) {
            Logger2.logDebug(TAG, e.getMessage());
            logUploadError(e.getMessage(), e);
            // Storage shortage is the only case where the listener gets a Failed outcome carrying
            // a reason; in both catch branches the controller is marked failed and done is not
            // run.
            postUploadStatus(TransferOutcome.Failed.withFailureReason(TransferOutcome.FailureReason.INSUFFICIENT_STORAGE), request.getMimeType(), request.getFileName(), transferType);
            controller.setFailed(e.getMessage());
            return;
        } catch (SupportException e) {
            logUploadError("upload failed: ", e);
            controller.setFailed("upload failed: " + e);
            return;
        }
        Logger2.logDebug(TAG, "upload file id: " + request.getItemId() + " upload id: " + transactionId);

        // Protobuf map getters return unmodifiable maps, so the properties are copied into a
        // HashMap before the extension entry is added.
        Map<String, String> pcMetrics = new HashMap<>(request.getAnalyticPropertiesMap());
        String extension = FileUtils.getFileExtension(request.getFileName());
        // A name without an extension stores "" so the entry is always present.
        if (extension == null) {
            extension = "";
        }
        pcMetrics.put("extension", extension);
        postUploadStarted(transactionId, request.getItemId(), request.getMimeType(), request.getFileName(), transferType, pcMetrics);

        CreateUploadResponse.Builder builder = CreateUploadResponse.newBuilder();
        builder.setTransactionId(transactionId);
        CreateUploadResponse response = builder.build();
        done.run(response);
    }

    /**
     * Keeps only the item id and the media type converted to its local form.
     */
    private DeleteFileRequest toFileInfo(ShortFileInfo info) {
        return new DeleteFileRequest(info.getItemId(), mediaTypeConverter.toLocalMediaType(info.getMediaType()));
    }

    /**
     * An empty request is acknowledged without launching anything; otherwise all files go to the
     * launcher as one list and done runs right after launch.
     */
    private void handleDeleteFiles(DeleteFilesRequest request, RpcCallback done) {
        if (request.getFilesInfoCount() == 0) {
            done.run(Empty.getDefaultInstance());
            return;
        }
        Logger2.logDebug(TAG, "deleteFiles: amount" + request.getFilesInfoCount());
        List<DeleteFileRequest> fileInfo = request.getFilesInfoList().stream().map(this::toFileInfo).collect(Collectors.toList());
        deleteFileLauncher.launch(fileInfo);
        done.run(Empty.getDefaultInstance());
    }

    /**
     * Controller-side statuses are passed with updateStatus false, so only Canceled and Failed end
     * the download from here.
     */
    private void handleDownloadStatus(int transactionId, String fileId, TransferOutcome status) {
        handleDownloadEnded(transactionId, fileId, status, false);
    }

    /**
     * Only reached from the insufficient-storage path of handleCreateUpload.
     */
    private void notifyUploadStatus(TransferType transferType, String mimeType, String fileName, TransferOutcome outcome) {
        fileProvider.createFileListener(transferType).onUploadFailed(mimeType, fileName, outcome);
    }

    /**
     * The cast keeps only the low 32 bits of the offset, so a value of 3,000,000,000 arrives as
     * -1,294,967,296.
     */
    private void notifyUploadProgress(TransferType transferType, int transactionId, long offset) {
        fileProvider.createFileListener(transferType).onDownloadChunk(transactionId, (int) offset);
    }

    private void notifyDownloadFailed(TransferType transferType, int transactionId, String fileId) {
        fileProvider.createFileListener(transferType).onDownloadFailed(transactionId, fileId);
    }

    private void notifyDownloadCreated(TransferType transferType, int transactionId, String fileId) {
        fileProvider.createFileListener(transferType).onDownloadCreated(transactionId, fileId);
    }

    private void notifyDownloadEnded(TransferType type, int transactionId, String fileId, DownloadEndedType status) {
        fileProvider.createFileListener(type).onDownloadEnded(transactionId, fileId, status);
    }

    private void notifyDownloadStarted(TransferType type, int transactionId, String fileId) {
        fileProvider.createFileListener(type).onDownloadStarted(transactionId, fileId);
    }

    /**
     * The log line joins the two parts with no separator while the Sentry message inserts a space,
     * e.g. "upload failed" and "x" become "upload failedx" and "upload failed x".
     */
    private static void showError(String extra, String e) {
        Logger2.logError(TAG, extra + e);
        SentryErrorReporter.getInstance().captureMessage(extra + " " + e);
    }

    /**
     * Speed metrics are updated before the listener hears about the chunk, so any metrics report
     * for this offset comes first.
     */
    private void notifyDownloadProgress(int transactionId, long offset, long fileSize, TransferType transferType) {
        updateUploadProgress(transactionId, offset, fileSize, transferType);
        fileProvider.createFileListener(transferType).onUploadChunk(transactionId, offset, fileSize);
    }

    /**
     * Returns null to satisfy the Unit-returning function type expected by the pending action.
     */
    private Unit notifyUploadCompletedShare(TransferType transferType, int transactionId, Uri uri, String mimeType, UploadEndedType status) {
        fileProvider.createFileListener(transferType).onUploadEnd(transactionId, uri, mimeType, status);
        return null;
    }

    /**
     * An ended upload is treated as fully transferred, so size is passed as both offset and size,
     * success is the opposite of canceled, and the error entry becomes "successful". Canceled
     * uploads are reported as sent, others as received.
     */
    private void handleUploadEnded(int transactionId, long size, TransferType transferType, boolean canceled, String mimeType, String fileName, UploadEndedType status, Uri uri) {
        TransferSpeedTracker.State uploadSpeed = updateUploadMetrics(transactionId, size, size, transferType, !canceled);
        Map<String, String> metrics = getUploadMetrics(transactionId, -1);
        if (canceled) {
            fileTransferReporter.reportFileSent(uploadSpeed, mimeType, fileName, metrics);
        } else {
            fileTransferReporter.reportFileReceived(uploadSpeed, mimeType, fileName, metrics);
        }
        // A completed Share upload is not reported yet; the listener call is stored under the
        // transaction id and runs only when triggerUploadAction arrives, or is dropped by
        // handleStop.
        if (status == UploadEndedType._Completed && transferType == TransferType.Share) {
            // shared uploads are reported only once the pending action for this transaction is triggered
            this.pendingActionsController.addAction(String.valueOf(transactionId), () -> notifyUploadCompletedShare(transferType, transactionId, uri, mimeType, status));
            return;
        }

        fileProvider.createFileListener(transferType).onUploadEnd(transactionId, uri, mimeType, status);
    }

    /**
     * With elapsed time zero or below, metrics are skipped and the tracker and origin metrics stay
     * in the registry; failure analytics need a tracker. The listener always gets the ended call,
     * with a null URI.
     */
    private void handleUploadEndedWithError(long elapsedTime, int transactionId, long offset, long size, TransferType transferType, int resultError, String mimeType, String fileName, UploadEndedType status) {
        if (elapsedTime > 0) {
            TransferSpeedTracker.State uploadSpeed = updateUploadMetrics(transactionId, offset, size, transferType, false);
            Map<String, String> metrics = getUploadMetrics(transactionId, resultError);
            if (uploadSpeed != null) {
                fileTransferReporter.reportFileFailed(uploadSpeed, mimeType, fileName, metrics);
            }
        }
        fileProvider.createFileListener(transferType).onUploadEnd(transactionId, null, mimeType, status);
    }

    /**
     * The tracker is stored before the listener hears of the start; later progress and end events
     * are posted to the same looper after this, so they find it.
     */
    private void handleUploadStarted(int transactionId, Map<String, String> origin, TransferType transferType, String fileId, String mimeType, String fileName) {
        transferMetricsRepository.putMetrics(transactionId, new TransferSpeedTracker(System.currentTimeMillis()));
        transferMetricsRepository.putPcMetrics(transactionId, origin);
        fileProvider.createFileListener(transferType).onUploadStarted(transactionId, fileId, mimeType, fileName);
        fileTransferReporter.reset();
    }

    /**
     * Stores the callback on the background looper, where triggerCancel reads it.
     */
    private void registerCancelCallback(RpcCallback done) {
        Logger2.logDebug(TAG, "registerEventOnCancelTrigger, callback: " + done);
        this.registeredCancelCallback = done;
    }

    /**
     * With resuming enabled, downloads that never started are re-triggered; their posted triggers
     * run after this method, so they find the callback already set. The state flag then turns
     * true.
     */
    private void registerDownloadCallback(RpcCallback done) {
        Logger2.logDebug(TAG, "registerEventOnDownloadTrigger, callback: " + done);
        this.registeredDownloadCallback = done;
        if (featureProvider.isResumeTransferEnabled()) {
            triggerUnStartedDownloads();
        }
        stateFlag.setValue(true);
    }

    /**
     * Stores the callback on the background looper, where sendProgressReport reads it.
     */
    private void registerProgressCallback(RpcCallback done) {
        Logger2.logDebug(TAG, "registerEventOnCancelTrigger, callback: " + done);
        this.registeredProgressCallback = done;
    }

    /**
     * Passes updateStatus true, so a Completed report from the remote side does end and clear the
     * download.
     */
    private void handleDownloadEndedReport(DownloadEndedReport request, RpcCallback done) {
        TraceLogger.INSTANCE.recordEvent(TAG, "Download", request.getTransactionId());
        Logger2.logDebug(KPI_TAG, "download ended");
        Logger2.logDebug(TAG, "reportDownloadEnded, transactionId=" + request.getTransactionId() + " status:" + request.getStatus());
        handleDownloadEnded(request.getTransactionId(), request.getItemId(), transferStatusMapper.fromDownloadEndedType(request.getStatus()), true);
        done.run(Empty.getDefaultInstance());
    }

    /**
     * The percentage is truncated, e.g. offset 1 of size 3 gives 33.33 and then 33. A zero size
     * makes the division NaN or infinite, which the cast turns into 0 or Long.MAX_VALUE.
     */
    private void sendProgressReport(int transactionId, long offset, long fileSize) {
        if (this.registeredProgressCallback != null) {
            double percentage = ((double) offset / (double) fileSize) * 100;
            long longPercentage = (long) percentage;
            this.registeredProgressCallback.run(TransferProgressReport.newBuilder().setTransactionId(transactionId).setProgress(longPercentage).build());
        }
    }

    /**
     * Replies resumable=false when the feature is off or any step throws; on a throw a new
     * download task for this transaction is also handed to the executor, with 0 as its second
     * argument.
     */
    private void handleResumeDownload(ResumeDownloadRequest request, RpcCallback done) {
        boolean isResumeTransferEnabled = featureProvider.isResumeTransferEnabled();
        if (!isResumeTransferEnabled) {
            Logger2.logDebug(TAG, String.format("resumeDownload resume feature is disabled. Try to resume uploadId=%s", request.getTransactionId()));
            ResumeDownloadResponse resumeDownloadResponse = ResumeDownloadResponse.newBuilder()
                    .setTransactionId(request.getTransactionId())
                    .setResumable(false)
                    .build();
            done.run(resumeDownloadResponse);
            return;
        }
        boolean resumable = false;
        try {
            Logger2.logDebug(TAG, String.format("resumeDownload start transactionId=%s", request.getTransactionId()));
            transferTaskExecutor.setLimit(request.getTransactionId());
            FileDownloadState download = downloadSignalingHandler.getDownload(request.getTransactionId());
            // The offset is set before the stream is opened; an IOException from openStream leaves
            // resumable false and takes the fallback path.
            download.setOffset(request.getOffset());
            download.openStream(context);
            download.setPaused(false);
            download.setFinished(false);
            resumable = true;
            // Asked for only after the state is marked resumable, so the next chunk request goes
            // out on the resumed state.
            downloadSignalingHandler.requestNextChunk(request.getTransactionId());
            Logger2.logDebug(TAG, String.format("resumeDownload success transactionId=%s", request.getTransactionId()));
        } catch (SupportException | IOException e) {
            transferTaskExecutor.execute(transferTaskFactory.createDownload(request.getTransactionId()), 0);
            Logger2.logError(TAG, String.format("resumeDownload failed to resume download transactionId=%s", request.getTransactionId()));
            e.printStackTrace();
        }
        ResumeDownloadResponse resumeDownloadResponse = ResumeDownloadResponse.newBuilder()
                .setTransactionId(request.getTransactionId())
                .setResumable(resumable)
                .build();
        done.run(resumeDownloadResponse);
    }


    /**
     * Posts the text trigger; the file id is used afterwards to cancel the share.
     */
    @Override
    public void startTransfer(String fileId, String text) {
        backgroundHandler.post(() -> triggerDownloadText(text, fileId));
    }

    /**
     * Posts triggerCancel for the file, which cancels every matching transfer of the chosen
     * direction.
     */
    @Override
    public void setPaused(String fileId, boolean isDownload) {
        backgroundHandler.post(() -> triggerCancel(fileId, isDownload));
    }

    @Override
    public void cancelDownload(RpcController controller, CancelDownloadRequest request, RpcCallback<Empty> done) {
        backgroundHandler.post(() -> handleCancelDownload(request, controller, done));
    }

    @Override
    public void cancelUpload(RpcController controller, CancelUploadRequest request, RpcCallback<Empty> done) {
        backgroundHandler.post(() -> handleCancelUpload(request, controller, done));
    }

    @Override
    public void createDownload(RpcController controller, CreateDownloadRequest request, RpcCallback<CreateDownloadResponse> done) {
        backgroundHandler.post(() -> handleCreateDownload(request, done, controller));
    }

    @Override
    public void createUpload(RpcController controller, CreateUploadRequest request, RpcCallback<CreateUploadResponse> done) {
        backgroundHandler.post(() -> handleCreateUpload(request, done, controller));
    }

    /**
     * Posted so triggerDownloadFile runs on the background looper; triggerUnstartedDownload also
     * re-enters here.
     */
    @Override
    public void enqueueTransfer(String fileId, MediaType mediaType, TransferType transferType, MediaMetaData mediaMetaData) {
        backgroundHandler.post(() -> triggerDownloadFile(fileId, mediaType, transferType, mediaMetaData));
    }

    @Override
    public void deleteFiles(RpcController controller, DeleteFilesRequest request, RpcCallback<Empty> done) {
        backgroundHandler.post(() -> handleDeleteFiles(request, done));
    }

    /**
     * Runs on the caller's thread, not the background looper: both controllers are initialized,
     * then the callback's onStopped is invoked right away.
     */
    @Override
    public void addListener(SessionController.SessionStopListener callback) {
        Logger2.logDebug(TAG, "start");
        uploadSignalingHandler.initialize();
        downloadSignalingHandler.initialize();
        callback.onStopped();
    }

    @Override
    public Observable<Boolean> getState() {
        return stateFlag;
    }

    @Override
    public void registerEventOnCancelTrigger(RpcController controller, Empty request, RpcCallback<CancelTrigger> eventCallback) {
        backgroundHandler.post(() -> registerCancelCallback(eventCallback));
    }

    @Override
    public void registerEventOnDownloadTrigger(RpcController controller, Empty request, RpcCallback<CreateDownloadTrigger> eventCallback) {
        backgroundHandler.post(() -> registerDownloadCallback(eventCallback));
    }

    @Override
    public void registerEventOnUploadProgressReport(RpcController controller, Empty request, RpcCallback<TransferProgressReport> done) {
        backgroundHandler.post(() -> registerProgressCallback(done));
    }

    @Override
    public void reportDownloadEnded(RpcController controller, DownloadEndedReport request, RpcCallback<Empty> done) {
        backgroundHandler.post(() -> handleDownloadEndedReport(request, done));
    }

    /**
     * Runs on the caller's thread: the transfer type lookup happens here and only the listener
     * call is posted to the foreground looper.
     */
    @Override
    public void reportDownloadProgress(RpcController controller, TransferProgressReport request, RpcCallback<NoResponse> done) {
        Logger2.logDebug(TAG, "reportDownloadProgress, transactionId=" + request.getTransactionId() + " progress=" + request.getProgress());
        int transactionId = request.getTransactionId();
        TransferType transferType = getDownloadTransferType(transactionId);
        postUploadProgress(transactionId, request.getProgress(), transferType);
    }

    @Override
    public void resumeDownload(RpcController controller, ResumeDownloadRequest request, RpcCallback<ResumeDownloadResponse> done) {
        backgroundHandler.post(() -> handleResumeDownload(request, done));
    }

    @Override
    public void resumeUpload(RpcController controller, ResumeUploadRequest request, RpcCallback<ResumeUploadResponse> done) {
        backgroundHandler.post(() -> handleResumeUpload(request, done));
    }

    @Override
    public void startDownload(RpcController controller, StartDownloadRequest request, RpcCallback<Empty> done) {
        backgroundHandler.post(() -> handleStartDownload(request, done));
    }

    /**
     * Posted, so any requests already queued on the background looper are handled before the
     * controllers are destroyed.
     */
    @Override
    public void stop() {
        backgroundHandler.post(() -> handleStop());
    }

    @Override
    public void triggerUploadAction(RpcController controller, UploadActionTriggerRequest request, RpcCallback<Empty> done) {
        backgroundHandler.post(() -> handleUploadAction(request, done));
    }
}
