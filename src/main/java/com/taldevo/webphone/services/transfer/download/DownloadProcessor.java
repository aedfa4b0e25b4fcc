package com.taldevo.webphone.services.transfer.download;

import callbacks.ChunkReadyCallback;
import callbacks.DownloadStatusListener;
import callbacks.ProcessingNeededCallback;

/**
 * Handles download processing
 */
public interface DownloadProcessor {

    /**
     * add a callback to return status notification
     *
     * @param statusListener the callback
     */
    void addStatusCallback(DownloadStatusListener statusListener);


    /**
     * process all now active file download states in a "synchronous" manner
     *
     * @return true if needed to be called again, false if no active downloads are left
     */
    boolean processActiveDownloads();

    /**
     * set the processing needed callback, to be called whenever the download handler needs to
     * run processActiveDownloads()
     *
     * @param callback the callback function
     */
    void setProcessingNeededCallback(ProcessingNeededCallback callback);

    /**
     * @param chunkReadyCallback this will be called when a download chunk is ready
     */
    void setChunkReadyCallback(ChunkReadyCallback chunkReadyCallback);
}
