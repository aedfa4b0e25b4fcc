/*
 * Describes a media transfer by its URL and title, together with the actions that perform it and a
 * readiness flag.
 */
package com.taldevo.webphone.renriTro.logic;

public interface TransferRequest {
    String getUrl();

    String getTitle();

    MediaTransferActions getTransferActions();

    boolean isReady();
}
