/*
 * Contract for a handler of storage observation events. canHandle reports whether the handler
 * accepts an event, and three callbacks react to created, modified and deleted items. The listener
 * argument may be null, while the event is declared non-null.
 */
package com.taldevo.common.services.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StorageEventHandler {
    boolean canHandle(final @Nullable StorageObserverHandler.StorageMediaChangeListener listener, final @NotNull StorageObserveEvent event);

    void onCreated(final @Nullable StorageObserverHandler.StorageMediaChangeListener listener, final @NotNull StorageObserveEvent event);

    void onModified(final @Nullable StorageObserverHandler.StorageMediaChangeListener listener, final @NotNull StorageObserveEvent event);

    void onDeleted(final @Nullable StorageObserverHandler.StorageMediaChangeListener listener, final @NotNull StorageObserveEvent event);
}
