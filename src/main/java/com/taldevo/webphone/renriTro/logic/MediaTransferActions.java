/*
 * Declares media transfer operations keyed by URL: starting one with a title, pausing or resuming
 * it, queueing one with a media type, transfer mode and metadata, and exposing an observable
 * boolean state.
 */
package com.taldevo.webphone.renriTro.logic;

import com.taldevo.proto.rpc.services.media_type.MediaType;
import com.taldevo.webphone.services.transfer.download.MediaMetaData;
import com.taldevo.webphone.utils.Observable;

import app.transfer.TransferType;

public interface MediaTransferActions {

    void startTransfer(String url, String title);

    void setPaused(String url, boolean paused);

    void enqueueTransfer(
            String url,
            MediaType fileType,
            TransferType mode,
            MediaMetaData attributes
    );

    Observable<Boolean> getState();
}
