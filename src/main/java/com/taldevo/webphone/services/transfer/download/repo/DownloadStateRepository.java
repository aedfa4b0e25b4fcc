/*
 * Declares the store behind download tracking: FileDownloadState entries keyed by an int
 * transaction id, a list of DownloadItem values, a queue of pending CallbackDownloadState
 * requests, and FileDownloadTrigger handlers in a String-keyed map. Getters marked NotNull hand
 * back a collection, never null.
 */
package com.taldevo.webphone.services.transfer.download.repo;

import items.DownloadItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.taldevo.webphone.services.transfer.download.CallbackDownloadState;
import com.taldevo.webphone.services.transfer.download.FileDownloadState;
import com.taldevo.webphone.services.transfer.download.FileDownloadTrigger;

import java.util.List;
import java.util.Map;
import java.util.Queue;

public interface DownloadStateRepository {

    void removeTransaction( int transactionId );

    @Nullable
    FileDownloadState getItem( int transactionId );

    @Nullable
    CallbackDownloadState getCurrentRequest();

    void addHandler( @NotNull FileDownloadTrigger handler );

    /**
     * addHandler takes the trigger object, but removal goes by a String, the same type as the
     * handler map's keys.
     */
    void removeHandler( @NotNull String message );

    @NotNull
    List<DownloadItem> getAllItems();

    @NotNull
    Queue<CallbackDownloadState> getPendingQueue();

    @NotNull
    Map<String, FileDownloadTrigger> getHandlers();

    void removeItem( @NotNull String itemId );

    @NotNull
    Map<Integer, FileDownloadState> getTransactions();

    void addItem( @NotNull FileDownloadState state );

    void clearHandlers();

    void clearPendingQueue();

    void clearTransactions();

    void removeDownloadState( int transactionId );

    void enqueue( @NotNull CallbackDownloadState callback );
}
