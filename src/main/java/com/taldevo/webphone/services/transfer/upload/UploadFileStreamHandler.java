/*
 * Assembles uploads that arrive as byte chunks into temp files, and reports progress and final
 * outcomes. startUpload must run first for a transaction id: it rejects a duplicate id or too
 * little storage, then opens a session in the shared sessions map. Each writeChunk looks the
 * session up, writes at the given offset and sends percent progress to the listener. Once a chunk
 * reaches the declared size, it closes the session and reports Completed with a FileProvider
 * content URI. Cancel, a write failure and destroy also drop sessions, reporting Canceled or
 * Failed instead.
 */
package com.taldevo.webphone.services.transfer.upload;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.log.Logger2;
import app.transfer.TransferOutcome;
import app.transfer.TransferType;

import com.taldevo.utils.FileUtils;
import com.taldevo.utils.SupportException;
import com.taldevo.utils.TempFileManager;

import listeners.TransferListener;
import callbacks.TransferCallback;
import errors.InsufficientStorageException;

import renriTro.validation.Validator;
import renriTro.validation.ValidationProps;
import renriTro.validation.ValidationResult;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadFileStreamHandler implements UploadStreamApi {

    private Context context;
    /**
     * May be null, in which case every storage check passes.
     */
    private final Validator validator;
    private TempFileManager fileCache;

    private static final String TAG = "UploadFileStreamHandler";

    /**
     * Live sessions keyed by transaction id; an entry exists from startUpload until its session is
     * closed, and its presence is what lets writeChunk and cancel accept an id.
     */
    private Map<Integer, UploadSession> sessions = new HashMap<>();
    private TransferCallbackList callbacks = new TransferCallbackList();
    /**
     * Receives only percent-level progress; writeChunk calls it, so it has to be set before chunks
     * arrive.
     */
    private TransferListener listener;

    public UploadFileStreamHandler(Context context,
                                   Validator validator,
                                   TempFileManager fileCache) {
        this.context = context;
        this.validator = validator;
        this.fileCache = fileCache;
    }

    /**
     * The finally block removes the session even when closing the stream fails, so the id is
     * released either way; the close error then surfaces as a SupportException.
     */
    private void closeSession(int transactionId) throws SupportException {
        UploadSession uploadSession = getSession(transactionId);
        try {
            uploadSession.close();
            Logger2.logDebug(TAG, "file=" + Logger2.describe( uploadSession.getFile()));
        } catch (IOException e) {
            throw new SupportException("Failed closing file: " + e.getMessage());
        } finally {
            sessions.remove(transactionId);
        }
    }

    /**
     * Closing errors are only logged here, so Completed is still sent, with processed and total
     * bytes both equal to the declared size.
     */
    private void onUploadComplete(UploadSession uploadSession) {
        Logger2.logDebug(TAG, "upload complete");
        try {
            closeSession(uploadSession.getTransactionId());
        } catch (SupportException e) {
            Logger2.logWarn(TAG, "something went wrong while closing the transaction: " + e.getMessage());
        }

        // getUriForFile throws if the temp file lies outside the paths configured for this fixed
        // provider authority.
        Uri path = FileProvider.getUriForFile(context, "com.intel.mde.fileprovider", uploadSession.getFile());

        Logger2.logDebug(TAG, "onFileUploaded: path=" + Logger2.describe(uploadSession.getFile().getAbsolutePath()) + ", type=" + uploadSession.getMimeType());
        callbacks.onStatusChanged(uploadSession.getTransactionId(),
                uploadSession.getItemId(),
                TransferOutcome.Completed,
                path,
                uploadSession.getMimeType(),
                uploadSession.getFile().getName(),
                uploadSession.getSize(),
                uploadSession.getSize(),
                uploadSession.getActionType());
    }

    /**
     * Writes through the channel at an absolute position, so chunks can land out of order without
     * moving the stream position.
     */
    private void writeToFile(UploadSession uploadSession, ByteBuffer chunk, long offset) throws SupportException {
        // cleared only once the whole chunk has been written
        boolean errorFound = true;
        String errorStr = "";
        try {
            // Success means the whole buffer went in: a 4096-byte chunk must report 4096 written.
            // A short write or an IOException keeps errorFound set.
            int bytesWritten = uploadSession.getOutputStream().getChannel().write(chunk, offset);
            if (bytesWritten == chunk.limit()) {
                errorFound = false;
            }
        } catch (IOException e) {
            errorStr = e.getMessage();
        } finally {
            if ( errorFound ) {
                // An empty chunk counts as success, since nothing had to be written.
                if ( chunk.limit() != 0 ) {
                    Logger2.logWarn(TAG, "error while writing to file  id: " + uploadSession.getTransactionId());
                    // On a real failure the session is closed and dropped first. Callbacks then
                    // get Failed, with the chunk's start offset as processed bytes.
                    try {
                        closeSession(uploadSession.getTransactionId());
                    } catch (SupportException e) {
                        Logger2.logWarn(TAG, "something went wrong while closing the transaction: " + e.getMessage());
                    }
                    errorStr = "Failed setting error info. " + errorStr;
                    callbacks.onStatusChanged(uploadSession.getTransactionId(),
                            uploadSession.getItemId(),
                            TransferOutcome.Failed.withInfo(errorStr),
                            null,
                            uploadSession.getMimeType(),
                            uploadSession.getFile().getName(),
                            offset,
                            uploadSession.getSize(),
                            uploadSession.getActionType());
                } else {
                    errorFound = false;
                }
            }
            // This runs even after a failure. Progress uses the chunk's start offset, not its end:
            // with size 1000 and chunks of 250, offsets 0, 250, 500 and 750 report 0, 25, 50 and
            // 75 percent, and completion is signalled separately.
            if ( uploadSession.updateProgress(offset) ) {
                listener.onProgress(
                        uploadSession.getTransactionId(),
                        uploadSession.getItemId(),
                        offset,
                        uploadSession.getSize(),
                        uploadSession.getActionType());
            }
        }

        // The exception is thrown after the finally block, so writeChunk stops before its
        // completion check.
        if ( errorFound ) {
            throw new SupportException(errorStr);
        }
    }

    /**
     * Only a ValidationAccepted result counts as enough storage; any other result rejects the
     * upload.
     */
    private boolean hasEnoughStorage(String type, long size) {
        if ( validator == null ) {
            return true;
        }

        ValidationProps val = new ValidationProps();
        val.size = size;
        val.type = type;

        ValidationResult validationResult = validator.validate(val);
        return validationResult instanceof ValidationResult.ValidationAccepted;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void addCallback(TransferCallback callback) {
        callbacks.addCallback(callback);
    }

    @Override
    public void cancelByTransactionId(int transactionId) throws SupportException {
        // The session is fetched before closing because closeSession removes the entry; an unknown
        // id throws here before anything is closed.
        UploadSession uploadSession = getSession(transactionId);
        closeSession(transactionId);

        Uri path = FileProvider.getUriForFile(context, "com.intel.mde.fileprovider", uploadSession.getFile());

        Logger2.logDebug(TAG, "cancelByTransactionId: path=" + Logger2.describe(uploadSession.getFile().getAbsolutePath()) + ", type=" + uploadSession.getMimeType());
        // Canceled is reported with 0 processed bytes, whatever was written, and the temp file is
        // not deleted here.
        callbacks.onStatusChanged(uploadSession.getTransactionId(),
                uploadSession.getItemId(),
                TransferOutcome.Canceled,
                path,
                uploadSession.getMimeType(),
                uploadSession.getFile().getName(),
                0,
                uploadSession.getSize(),
                uploadSession.getActionType());
    }

    @Override
    public void startUpload(int transactionId,
                            String itemId,
                            String name,
                            long fileSize,
                            String fileType,
                            TransferType transferType) throws SupportException {
        // A transaction id already in the map is rejected, so an ongoing upload is never replaced.
        if ( sessions.containsKey(transactionId ) ) {
            Logger2.logError(TAG, "upload id not found");
            throw new SupportException("trying to create an upload to an already ongoing upload: " + transactionId);
        }

        // Both checks run before the temp file is created, so a rejected upload leaves nothing on
        // disk.
        if ( !hasEnoughStorage(fileType, fileSize) ) {
            throw new InsufficientStorageException("insufficient storage");
        }

        String safeFileName = FileUtils.sanitizeFileName( name );
        File dst = fileCache.createTempFile(safeFileName);
        Logger2.logDebug(TAG, "upload to " + Logger2.describe( dst.getAbsolutePath()));
        UploadSession uploadSession = new UploadSession(transactionId, itemId, dst, fileSize, fileType, transferType);
        uploadSession.open();
        sessions.put(transactionId, uploadSession);
    }

    @Override
    public void destroy() {
        // Each remaining session is reported Failed, with no extra info and its last recorded
        // offset. Its stream is then closed and its temp file deleted; a close failure skips the
        // delete for that entry only.
        for (Map.Entry<Integer, UploadSession> entry : sessions.entrySet()) {
            try {
                callbacks.onStatusChanged(entry.getValue().getTransactionId(),
                        entry.getValue().getItemId(),
                        TransferOutcome.Failed,
                        null,
                        entry.getValue().getMimeType(),
                        entry.getValue().getFile().getName(),
                        entry.getValue().getLastOffset(),
                        entry.getValue().getSize(),
                        entry.getValue().getActionType());
                entry.getValue().close();
                entry.getValue().getFile().delete();
            } catch (IOException e) {
                Logger2.logWarn( TAG, "can't close fileWriter for id=" + entry.getKey() );
            }
        }
        // The map is cleared after the loop, because removing entries inside it would break the
        // entrySet iteration.
        sessions.clear();
    }

    @Override
    public UploadSession getSession(int transactionId) throws SupportException {
        if ( !sessions.containsKey( transactionId ) ) {
            Logger2.logError(TAG, "upload id not found");
            throw new SupportException("cannot upload chunk to an already close transfer");
        }
        return sessions.get(transactionId);
    }

    @Override
    public void setListener(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeChunk(int transactionId, ByteBuffer chunk, long offset) throws SupportException {
        UploadSession uploadSession = getSession(transactionId);
        writeToFile(uploadSession, chunk, offset);
        // Completion depends on this chunk's end reaching the declared size: size 1000, offset 900
        // and limit 100 give 1000, which completes.
        if ( offset + chunk.limit() >= uploadSession.getSize() ) {
            onUploadComplete(uploadSession);
        }
    }

    @Override
    public Map<Integer, UploadSession> getState() {
        // Returns the live map, not a copy, so callers share the handler's session state.
        return sessions;
    }

    @Override
    public void setState(Map<Integer, UploadSession> state) {
        sessions = state;
    }

    @Override
    public List<Integer> getTransactionIdsForItem(String itemId) {
        List<Integer> transactionIds = new ArrayList<>();
        for ( Map.Entry<Integer, UploadSession> entry : sessions.entrySet() ) {
            Integer transactionId = entry.getKey();
            if ( entry.getValue().getItemId().equals( itemId ) ) {
                transactionIds.add( transactionId );
            }
        }

        return transactionIds;
    }
}
