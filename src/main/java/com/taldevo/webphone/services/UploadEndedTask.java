package com.taldevo.webphone.services;

import app.transfer.TransferType;

import com.taldevo.proto.rpc.services.transfer_signaling.UploadEndedType;

/**
 * A failed upload's end, posted to the foreground looper: it runs
 * TransferSignalingImpl.handleUploadEndedStatic with the values taken when the upload failed.
 */
class UploadEndedTask implements Runnable {
    private final TransferSignalingImpl instance;
    private final long elapsedTime;
    private final int transactionId;
    private final long offset;
    private final long size;
    private final TransferType transferType;
    private final int error;
    private final String mimeType;
    private final String fileName;
    private final UploadEndedType status;

    UploadEndedTask(TransferSignalingImpl instance, long elapsedTime, int transactionId, long offset, long size,
                    TransferType transferType, int error, String mimeType, String fileName, UploadEndedType status) {
        this.instance = instance;
        this.elapsedTime = elapsedTime;
        this.transactionId = transactionId;
        this.offset = offset;
        this.size = size;
        this.transferType = transferType;
        this.error = error;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.status = status;
    }

    @Override
    public void run() {
        TransferSignalingImpl.handleUploadEndedStatic(instance, elapsedTime, transactionId, offset, size, transferType,
                error, mimeType, fileName, status);
    }
}
