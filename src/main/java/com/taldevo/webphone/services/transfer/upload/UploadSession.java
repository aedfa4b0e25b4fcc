/*
 * Holds one upload's state: the destination file and its output stream, the declared size, MIME
 * type, ids and transfer type, a pause flag with its time, and the last progress offset and
 * percent. open must run before writes or close, since close acts on the stream that open creates.
 */
package com.taldevo.webphone.services.transfer.upload;

import app.transfer.TransferType;

import com.taldevo.utils.SupportException;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadSession implements Closeable {

    private FileOutputStream outputStream;
    private final File file;
    private final long size;
    private final String mimeType;
    private final int transactionId;
    private final String itemId;
    private boolean paused;
    private long pausedTimestamp;
    private TransferType actionType;

    /**
     * Both start at -1, so the first progress update always differs and is reported, even at 0
     * percent.
     */
    private long lastPercent = -1;
    private long lastOffset = -1;

    UploadSession(int transactionId, String itemId, File dst, long uploadSize, String mimeType, TransferType actionType) {
        this.file = dst;
        this.size = uploadSize;
        this.mimeType = mimeType;
        this.transactionId = transactionId;
        this.itemId = itemId;
        this.actionType = actionType;
    }

    TransferType getActionType() {
        return actionType;
    }

    File getFile() {
        return file;
    }

    @Override
    public void close() throws IOException {
        outputStream.close();
    }

    long getSize() {
        return size;
    }

    FileOutputStream getOutputStream() {
        return outputStream;
    }

    String getItemId() {
        return itemId;
    }

    String getMimeType() {
        return mimeType;
    }

    public long getPausedTimestamp() {
        return pausedTimestamp;
    }

    public long getLastOffset() {
        return lastOffset;
    }

    long getLastPercent() {
        return lastPercent;
    }

    int getTransactionId() {
        return transactionId;
    }

    public void open() throws SupportException {
        // Reopening is refused while the stream's channel is still open; after close, open creates
        // a fresh FileOutputStream, which truncates the file.
        if ( outputStream != null && outputStream.getChannel().isOpen() ) {
            throw new SupportException("");
        }
        try {
            outputStream = new FileOutputStream(file);

        } catch (IOException e) {
            throw new SupportException(e.getMessage());
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
        // pause stamps the current time, while setPaused changes only the flag.
        pausedTimestamp = System.currentTimeMillis();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPausedTimestamp(long pausedTimestamp) {
        this.pausedTimestamp = pausedTimestamp;
    }

    // returns true only when the whole-percent progress changed
    boolean updateProgress(long offset) {
        // A zero size returns before lastOffset is recorded and before the division.
        if ( size == 0 ) {
            return false;
        }
        lastOffset = offset;

        // The result truncates toward zero: offset 199 of size 200 is 99.5, stored as 99.
        long currPercent = (long) ( (double) offset / size * 100 );
        if ( currPercent == lastPercent ) {
            return false;
        }
        lastPercent = currPercent;
        return true;
    }
}
