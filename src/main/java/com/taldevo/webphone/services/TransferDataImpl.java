/*
 * Serves file-transfer RPCs. Incoming upload chunks are written through an UploadChunkWriter, and
 * download chunks produced by a DownloadProcessor are pushed to subscribed RPC callbacks. Most
 * state changes and callback runs are posted to one Handler on the supplied Looper, so they run in
 * order on that thread. Download passes run only while the QoS handle advises sending; otherwise
 * they wait for the QoS listener that addListener registers. Uploads count bytes that are accepted
 * but not yet written in an IPendingDataAccumulator, which reports through setCanReceive.
 */
package com.taldevo.webphone.services;

import app.log.Logger2;
import app.transfer.ProtoMapper;
import app.transfer.TransferOutcome;
import app.transfer.TransferType;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.RpcCallback;
import com.google.protobuf.RpcController;
import com.taldevo.proto.rpc.IPendingDataAccumulator;
import com.taldevo.proto.rpc.IRpcServiceQos;
import com.taldevo.proto.rpc.IRpcServiceQosChangeListener;
import com.taldevo.proto.rpc.RpcQosCanReceivePolicyFactory;
import com.taldevo.proto.rpc.services.common.Empty;
import com.taldevo.proto.rpc.services.common.NoResponse;
import com.taldevo.proto.rpc.services.transfer_data.DownloadChunkEvent;
import com.taldevo.proto.rpc.services.transfer_data.DownloadEndedEvent;
import com.taldevo.proto.rpc.services.transfer_data.TransferData;
import com.taldevo.proto.rpc.services.transfer_data.UploadEndedEvent;
import com.taldevo.proto.rpc.services.transfer_data.UploadRequest;
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType;
import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;
import com.taldevo.utils.SupportException;
import com.taldevo.webphone.services.session.SessionController;
import com.taldevo.webphone.services.session.SessionQosListener;
import com.taldevo.webphone.services.transfer.download.DownloadProcessor;
import com.taldevo.webphone.services.transfer.upload.UploadChunkWriter;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;

public class TransferDataImpl extends TransferData implements SessionController, SessionQosListener {
    private static final String TAG = "TransferDataImpl";
    /**
     * Converts the megabyte-based QoS limits to bytes: 1 << 20 = 1,048,576.
     */
    private static final int BYTES_PER_MEGABYTE = 1 << 20;
    private final Handler handler;
    /**
     * Set when a download pass starts and cleared when it finishes. It stays true while a pass is
     * waiting for QoS, which is what lets handleQosChange resume that pass.
     */
    private final AtomicBoolean processing = new AtomicBoolean(false);
    private final DownloadProcessor downloadProcessor;
    private final IPendingDataAccumulator pendingDataAccumulator;
    private final UploadChunkWriter uploadChunkWriter;
    /**
     * Each subscriber callback stays null until the posted task of its register RPC runs. Events
     * that arrive while it is null are logged and dropped.
     */
    private RpcCallback<DownloadChunkEvent> downloadChunkCallback;

    private RpcCallback<DownloadEndedEvent> downloadEndedCallback;

    private RpcCallback<UploadEndedEvent> uploadEndedCallback;

    /**
     * Supplied by onQos. startSession, stopSession, handleQosChange and
     * processDownloadProcessingNeeded use it without a null check, so onQos must be called before
     * the session starts.
     */
    private IRpcServiceQos rpcServiceQos;

    /**
     * Held as one object so that stopSession unregisters the same listener that startSession
     * registered.
     */
    private final IRpcServiceQosChangeListener qosChangeListener = this::handleQosChange;

    /**
     * Wires the processors' callbacks first, then chooses the flow-control policy. Every wired
     * callback only logs and posts its work onto the handler thread.
     */
    public TransferDataImpl(final Looper looper,
                            final DownloadProcessor downloadStreamHandler,
                            final UploadChunkWriter uploadStreamHandler) {
        this.handler = new Handler(looper);
        this.downloadProcessor = downloadStreamHandler;
        this.uploadChunkWriter = uploadStreamHandler;

        // Prepare download processor callbacks.
        downloadStreamHandler.setChunkReadyCallback(this::handleDownloadChunkReady);
        downloadStreamHandler.setProcessingNeededCallback(this::handleDownloadProcessingNeeded);
        downloadStreamHandler.addStatusCallback(this::handleDownloadEnded);
        // Receives nine values, but handleUploadEnded uses only the transfer id and the outcome.
        uploadStreamHandler.addCallback(
                (
                        final int transferId,
                        final String itemId,
                        final TransferOutcome status,
                        final Uri uri,
                        final String mimeType,
                        final String fileName,
                        final long transferred,
                        final long size,
                        final TransferType transferType) -> {
                    handleUploadEnded(
                            transferId,
                            itemId,
                            status,
                            uri,
                            mimeType,
                            fileName,
                            transferred,
                            size,
                            transferType);
                });

        // When both limits are above zero, the limited policy receives them in bytes; for example,
        // (8, 16) becomes 8,388,608 and 16,777,216. Otherwise the unbounded policy is used.
        // defaultQosLimits returns (0, 0), so the else branch is taken.
        final Pair<Long, Long> qosLimits = defaultQosLimits();
        if (qosLimits.getFirst() > 0 && qosLimits.getSecond() > 0) {
            pendingDataAccumulator = RpcQosCanReceivePolicyFactory.INSTANCE
                    .create(this::applyCanReceiveLimited,
                            qosLimits.getFirst() * BYTES_PER_MEGABYTE,
                            qosLimits.getSecond() * BYTES_PER_MEGABYTE);
        } else {
            pendingDataAccumulator = RpcQosCanReceivePolicyFactory.INSTANCE
                    .create(this::applyCanReceive);
        }
    }

    private Pair<Long, Long> defaultQosLimits() {
        final Long noLimit = 0L;
        return new Pair<>(noLimit, noLimit);
    }

    /**
     * Stores the handle directly on the calling thread, not through the handler.
     */
    @Override
    public void onQos(final IRpcServiceQos rpcServiceQos) {
        this.rpcServiceQos = rpcServiceQos;
    }

    /**
     * Registration with the QoS handle happens on the handler thread, and onStopped runs right
     * after it there.
     */
    @Override
    public void addListener(final SessionStopListener callback) {
        Logger2.logDebug(TAG, "start");
        handler.post(() -> startSession(callback));
    }

    @Override
    public void registerEventOnDownloadChunk(
            final RpcController controller,
            final Empty request,
            final RpcCallback<DownloadChunkEvent> done) {
        handler.post(() -> registerDownloadChunkCallback(done));
    }

    @Override
    public void registerEventOnDownloadEnded(
            final RpcController controller,
            final Empty request,
            final RpcCallback<DownloadEndedEvent> eventCallback) {
        handler.post(() -> registerDownloadEndedCallback(eventCallback));
    }

    @Override
    public void registerEventOnUploadEnded(
            final RpcController controller,
            final Empty request,
            final RpcCallback<UploadEndedEvent> done) {
        handler.post(() -> registerUploadEndedCallback(done));
    }

    @Override
    public void stop() {
        Logger2.logDebug(TAG, "stop");
        handler.post(this::stopSession);
    }

    /**
     * The payload is wrapped read-only, and its capacity is added to the pending count on the
     * calling thread before the write is posted. processUpload subtracts the same capacity value
     * once the write finishes or fails, so the accumulator covers the whole time the chunk is
     * queued.
     */
    @Override
    public void upload(
            final RpcController controller,
            final UploadRequest request,
            final RpcCallback<NoResponse> done) {
        Logger2.logDebug(TAG, "upload");
        final ByteBuffer payload = request.getPayload().asReadOnlyByteBuffer();
        pendingDataAccumulator.addPendingData(payload.capacity());
        handler.post(() -> processUpload(request, payload, controller));
    }

    /**
     * Starts a new processing pass only when sending is advised and a pass is marked as
     * processing; otherwise it only logs. It is called by the QoS listener and by a pass that
     * found sending not advised.
     */
    private void handleQosChange() {
        Logger2.logFrom(TAG);
        Logger2.logDebug(TAG, "handleQosChange processing:" + processing.get() + " sending " +
                "advised:" + rpcServiceQos.isSendingAdvised());
        if (rpcServiceQos.isSendingAdvised() && processing.get()) {
            handleDownloadProcessingNeeded();
        }
    }

    private void handleUploadEnded(
            final int transferId,
            final String itemId,
            final TransferOutcome status,
            final Uri uri,
            final String mimeType,
            final String fileName,
            final long transferred,
            final long size,
            final TransferType transferType) {
        Logger2.logDebug(TAG, "handleUploadEnded");
        handler.post(() -> processUploadEnded(status, transferId));
    }

    /**
     * Runs on the handler thread. The event carries the transaction id, offset and payload; the
     * item id given to the ready callback is not included.
     */
    private void processDownloadChunk(
            final int transactionId,
            final long offset,
            final ByteString payload) {
        Logger2.logDebug(TAG, "handleDownloadChunkReady executing");

        if (downloadChunkCallback == null) {
            Logger2.logDebug(TAG, "handleDownloadChunkReady called without event callback " +
                    "registered.");
            return;
        }
        final DownloadChunkEvent event =
                DownloadChunkEvent.newBuilder()
                        .setTransactionId(transactionId)
                        .setOffset(offset)
                        .setPayload(payload)
                        .build();

        downloadChunkCallback.run(event);
    }

    private void processDownloadEnded(
            final TransferOutcome status,
            final int transactionId) {
        Logger2.logDebug(TAG, "handleDownloadEnded executing");
        postDownloadEnded(transactionId, ProtoMapper.INSTANCE.toDownloadEndedType(status));
    }

    /**
     * Marks processing before checking QoS. If sending is not advised, the pass calls
     * handleQosChange, which normally finds sending still not advised and does nothing, so
     * processing stays true until a QoS change starts a new pass. When processActiveDownloads
     * reports more work, the next pass is posted instead of looping, so queued chunk deliveries
     * run in between. That next pass sets processing again when it starts.
     */
    private void processDownloadProcessingNeeded() {
        Logger2.logDebug(TAG, "handleDownloadProcessingNeeded executing");
        processing.set(true);
        if (!rpcServiceQos.isSendingAdvised()) {
            //QoS preventing, let's wait for it.
            handleQosChange();
            return;
        }
        final boolean more = downloadProcessor.processActiveDownloads();
        Logger2.logDebug(TAG, "handleDownloadProcessingNeeded more:" + more);
        if (more) {
            handleDownloadProcessingNeeded();
        }
        processing.set(false);
    }

    /**
     * Called by the DownloadProcessor; it only moves the chunk onto the handler thread.
     */
    private void handleDownloadChunkReady(
            final int transactionId,
            final String itemId,
            final long offset,
            final ByteString payload) {
        Logger2.logDebug(TAG, "handleDownloadChunkReady");
        handler.post(() -> processDownloadChunk(
                transactionId,
                offset,
                payload));
    }

    private void handleDownloadEnded(
            final int transactionId,
            final String itemId,
            final TransferOutcome status) {
        Logger2.logDebug(TAG, "handleDownloadEnded");
        handler.post(() -> processDownloadEnded(status, transactionId));
    }

    /**
     * Shared entry point for the processor's processing-needed callback and for QoS resumption. It
     * always posts the pass instead of running it inline.
     */
    private void handleDownloadProcessingNeeded() {
        Logger2.logDebug(TAG, "handleDownloadProcessingNeeded");
        handler.post(this::processDownloadProcessingNeeded);
    }

    private void processUploadEnded(
            final TransferOutcome status,
            final int transactionId) {
        Logger2.logDebug(TAG, "handleUploadEnded executing");
        postUploadEnded(transactionId, ProtoMapper.INSTANCE.toUploadEndedType(status));
    }

    /**
     * Returns Unit to fit the Kotlin function type that the policy factory takes. A canReceive
     * change made before onQos has supplied the handle is dropped.
     */
    private Unit applyCanReceiveLimited(final Boolean canReceive) {
        if (this.rpcServiceQos != null) {
            this.rpcServiceQos.setCanReceive(canReceive);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same behavior as applyCanReceiveLimited; this one is passed to the unbounded policy.
     */
    private Unit applyCanReceive(final Boolean canReceive) {
        if (this.rpcServiceQos != null) {
            this.rpcServiceQos.setCanReceive(canReceive);
        }
        return Unit.INSTANCE;
    }

    private void notifyDownloadEnded(
            final int transactionId,
            final DownloadEndedType downloadEndedType) {
        Logger2.logDebug(TAG, "onDownloadEnded executing");
        // If no subscriber has been registered yet, the end of the transfer is logged as a warning
        // and is not delivered.
        if (downloadEndedCallback == null) {
            Logger2.logWarn(TAG, "download ended event invoked but no callback registered.");
            return;
        }

        final DownloadEndedEvent.Builder downloadEndedEventBuilder =
                DownloadEndedEvent.newBuilder();
        downloadEndedEventBuilder.setTransactionId(transactionId);
        downloadEndedEventBuilder.setResult(downloadEndedType);
        downloadEndedCallback.run(downloadEndedEventBuilder.build());
    }

    private void notifyUploadEnded(
            final int transactionId,
            final UploadEndedType uploadEndedType) {
        Logger2.logDebug(TAG, "onUploadEnded executing");
        if (uploadEndedCallback == null) {
            Logger2.logWarn(TAG, "upload ended event invoked but no callback registered.");
            return;
        }
        final UploadEndedEvent.Builder uploadEndedEventBuilder = UploadEndedEvent.newBuilder();
        uploadEndedEventBuilder.setTransactionId(transactionId);
        uploadEndedEventBuilder.setResult(uploadEndedType);
        uploadEndedCallback.run(uploadEndedEventBuilder.build());
    }

    private void registerDownloadChunkCallback(final RpcCallback<DownloadChunkEvent> callback) {
        Logger2.logDebug(TAG, "registerEventOnDownloadChunk");
        downloadChunkCallback = callback;
    }

    private void registerDownloadEndedCallback(final RpcCallback<DownloadEndedEvent> callback) {
        Logger2.logDebug(TAG, "registerEventOnDownloadEnded, callback: " + callback);
        downloadEndedCallback = callback;
    }

    private void registerUploadEndedCallback(final RpcCallback<UploadEndedEvent> callback) {
        uploadEndedCallback = callback;
    }

    /**
     * processDownloadEnded already runs on the handler thread, so this second post delivers the
     * ended event after any tasks, such as chunk deliveries, that were queued before it.
     */
    private void postDownloadEnded(
            final int transactionId,
            final DownloadEndedType downloadEndedType) {
        Logger2.logDebug(TAG, "onDownloadEnded");
        handler.post(() -> notifyDownloadEnded(transactionId, downloadEndedType));
    }

    /**
     * Same extra hop as postDownloadEnded, so the upload result is delivered after the work
     * already queued.
     */
    private void postUploadEnded(
            final int transactionId,
            final UploadEndedType uploadEndedType) {
        Logger2.logDebug(TAG, "onUploadEnded");
        handler.post(() -> notifyUploadEnded(transactionId, uploadEndedType));
    }

    /**
     * Uses rpcServiceQos without a null check, so onQos must have been called before addListener
     * posts this task.
     */
    private void startSession(final SessionStopListener callback) {
        Logger2.logDebug(TAG, "start executing");
        rpcServiceQos.registerListener(qosChangeListener);
        callback.onStopped();
    }

    /**
     * Only detaches the QoS listener; the stored RPC callbacks stay set.
     */
    private void stopSession() {
        Logger2.logDebug(TAG, "stop executing");
        rpcServiceQos.unregisterListener(qosChangeListener);
    }

    /**
     * Only SupportException is caught and reported through setFailed. The finally block returns
     * the counted capacity to the accumulator on success, on a caught failure and on any other
     * exception, so each addPendingData in upload is balanced.
     */
    private void processUpload(
            final UploadRequest request,
            final ByteBuffer payload,
            final RpcController controller) {
        Logger2.logDebug(TAG, "upload - in handler");

        try {
            uploadChunkWriter.writeChunk(
                    request.getTransactionId(),
                    payload,
                    request.getOffset());
            onChunkWritten();
        } catch (final SupportException e) {
            //Something went wrong
            controller.setFailed(e.getMessage());
        } finally {
            pendingDataAccumulator.decreasePendingData(payload.capacity());
        }
    }

    private void onChunkWritten() {
    }
}
