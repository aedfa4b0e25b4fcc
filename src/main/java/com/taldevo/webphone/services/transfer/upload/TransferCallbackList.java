/*
 * Fans one transfer status update out to every registered TransferCallback, so a single callback
 * slot can feed several listeners.
 */
package com.taldevo.webphone.services.transfer.upload;

import android.net.Uri;

import app.transfer.TransferOutcome;
import app.transfer.TransferType;

import callbacks.TransferCallback;

import java.util.ArrayList;
import java.util.List;

public class TransferCallbackList implements TransferCallback {

    private List<TransferCallback> callbacks = new ArrayList<>();

    @Override
    public void onStatusChanged(int transactionId,
                     String itemId,
                     TransferOutcome outcome,
                     Uri path,
                     String mimeType,
                     String itemName,
                     long processedBytes,
                     long totalBytes,
                     TransferType type){
        // Callbacks run in the order they were added, on the caller's thread; an exception from
        // one stops the remaining ones.
        for ( TransferCallback callback : callbacks ) {
            callback.onStatusChanged(transactionId, itemId, outcome, path, mimeType, itemName, processedBytes, totalBytes, type);
        }
    }

    /**
     * There is no duplicate check, so a callback added twice fires twice.
     */
    public void addCallback(TransferCallback callback) {
        callbacks.add(callback);
    }
}
