/*
 * Contract for watching media store changes. It covers refresh, a change callback that takes a URI
 * and an item id, and listener registration.
 */
package com.taldevo.common.services.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface MediaStoreWatcher {
    void refresh();

    void onStorageChanged(boolean selfChange, final Uri uri, final String id);

    void addListener(@NonNull final StorageObserverHandler.StorageMediaChangeListener listener);
}
