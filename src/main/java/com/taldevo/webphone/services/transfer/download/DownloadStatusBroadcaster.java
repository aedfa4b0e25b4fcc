/*
 * Fans each download status change out to every registered listener, calling them in the order
 * they were added.
 */
package com.taldevo.webphone.services.transfer.download;

import app.transfer.TransferOutcome;
import callbacks.DownloadStatusListener;

import java.util.ArrayList;
import java.util.List;

public class DownloadStatusBroadcaster implements DownloadStatusListener {
    /**
     * Listeners can only be added, never removed, and a listener added twice is notified twice per
     * change.
     */
    private List<DownloadStatusListener> callbacks = new ArrayList<DownloadStatusListener>();

    public DownloadStatusBroadcaster() {
    }

    @Override
    public void onStatusChanged(int transactionId, String fileId, TransferOutcome status) {
        for (DownloadStatusListener listener : callbacks) {
            listener.onStatusChanged(transactionId, fileId, status);
        }
    }

    public void addCallback(DownloadStatusListener cb) {
        this.callbacks.add(cb);
    }
}
