/*
 * Declares the chunk-writing half of the upload API: registering status callbacks and writing one
 * byte buffer at a file offset for a transaction.
 */
package com.taldevo.webphone.services.transfer.upload;

import com.taldevo.utils.SupportException;

import callbacks.TransferCallback;

import java.nio.ByteBuffer;

public interface UploadChunkWriter {

    void addCallback(TransferCallback callback);

    void writeChunk(int transactionId, ByteBuffer chunk, long offset) throws SupportException;
}
