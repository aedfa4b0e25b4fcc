/*
 * Declares access to upload sessions keyed by transaction id, where a lookup may return null for
 * an unknown id.
 */
package com.taldevo.webphone.services.transfer.upload;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UploadSessionStore {

    @Nullable
    UploadSession getSession(int transactionId);

    void setState(@NotNull Map<Integer, ? extends UploadSession> sessions);

    @NotNull
    Map<Integer, UploadSession> getState();
}
