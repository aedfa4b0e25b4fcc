/*
 * Declares the lifecycle side of uploads: starting an upload for a transaction, cancelling,
 * looking up sessions, setting the progress listener, tearing down, and exporting or replacing the
 * session map.
 */
package com.taldevo.webphone.services.transfer.upload;

import app.transfer.TransferType;

import com.taldevo.utils.SupportException;

import listeners.TransferListener;
import callbacks.TransferCallback;

import java.util.List;
import java.util.Map;

public interface UploadManager {
    void initialize();

    void addCallback(TransferCallback callback);

    void cancelByTransactionId(int transactionId) throws SupportException;

    void startUpload(int transactionId, String itemId, String name, long fileSize, String fileType, TransferType transferType) throws SupportException;

    void destroy();

    UploadSession getSession(int transactionId) throws SupportException;

    void setListener(TransferListener listener);

    /**
     * getState and setState pass the session map itself, keyed by transaction id.
     */
    Map<Integer, UploadSession> getState();

    void setState(Map<Integer, UploadSession> state);

    List<Integer> getTransactionIdsForItem(String itemId);
}
