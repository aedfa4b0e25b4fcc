package com.taldevo.webphone.applicationServices.transfer;

/**
 * Defines a Simple interface for callbacks used when handling transfer flows.
 */
public interface TransferCallback {
    /**
     * Called when a file was shared.
     *
     * @param path Path of the shared file.
     */
    void shareFile(String path);

    /**
     * Called when transfer for a file was canceled.
     *
     * @param path path of the canceled file.
     */
    void cancelShare(String path);
}
