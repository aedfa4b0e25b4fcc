/*
 * Static factory that wires the storage services to their concrete implementations. The media
 * repository, the thumbnail providers and the thumbnail query all sit on a MediaStoreSource cache,
 * which createCache builds over a MediaStoreAdapter and a DefaultContentQuery. Each factory call
 * builds new objects, so a caller that needs one shared cache must keep and reuse the instance it
 * gets back.
 */
package com.taldevo.common.services.storage;

import app.media2.MediaAdapter;
import app.media2.MediaCache;
import app.media2.MediaStoreAdapter;
import app.media2.MediaStoreSource;

import android.content.Context;
import android.os.Build;

import com.taldevo.common.services.storage.files.FileUriProvider;
import com.taldevo.common.services.storage.files.MediaUriProvider;
import com.taldevo.common.services.storage.files.StorageVendor;
import com.taldevo.common.services.storage.thumbnails.BasicThumbnailPathProvider;
import com.taldevo.common.services.storage.thumbnails.BitmapStorageThumbnailPathProvider;
import com.taldevo.common.services.storage.thumbnails.DefaultThumbnailGenerator;
import com.taldevo.common.services.storage.thumbnails.StorageThumbnailQuery;
import com.taldevo.common.services.storage.thumbnails.StorageVideoPreviewPathProvider;
import com.taldevo.common.services.storage.utils.DefaultContentQuery;
import com.taldevo.common.services.storage.utils.PathStore;
import com.taldevo.common.services.storage.utils.StorageContentUtils;

public class StorageFactory {
    public static PathStore createContentQuery() {
        return new DefaultContentQuery();
    }

    private static MediaAdapter createMediaAdapter() {
        return new MediaStoreAdapter(StorageFactory.createContentQuery());
    }

    public static MediaStoreWatcher createStorageWatcher(final Context context) {
        // Detects the vendor on every call and passes it to the observer together with a new
        // permission checker and a new URI provider.
        StorageVendor vendor = StorageVendor.Companion.detectVendor();
        return new StorageObserverHandler(context, new StoragePermission2(),
                new MediaUriProvider(), vendor);
    }

    public static FileUriProvider createFileQuery() {
        return new MediaUriProvider();
    }

    public static MediaQuery createMediaRepository(final Context context) {
        return new MediaRepository(new StoragePermission2(), StorageFactory.createCache(), context);
    }

    /**
     * Builds a new cache, adapter and content query on every call. Nothing is memoized here.
     */
    private static MediaCache createCache() {
        return new MediaStoreSource(StorageFactory.createMediaAdapter());
    }

    public static com.taldevo.common.services.storage.thumbnails.ThumbnailPathProvider createThumbnailProvider(final Context context) {
        // From API level Q, thumbnails come from a bitmap-based provider over a file URI query.
        // Older releases use the basic provider, which receives three separately built caches: its
        // own, the thumbnail query's and the generator's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new BitmapStorageThumbnailPathProvider(StorageFactory.createFileQuery(), StorageFactory.createCache(), context);
        }
        return new BasicThumbnailPathProvider(StorageFactory.createCache(), StorageFactory.createThumbnailLoader(), new DefaultThumbnailGenerator(new StorageContentUtils(context, new MediaUriProvider()), StorageFactory.createCache()), context);
    }

    public static com.taldevo.common.services.storage.thumbnails.ThumbnailPathQuery createThumbnailLoader() {
        return new StorageThumbnailQuery(StorageFactory.createCache());
    }

    public static com.taldevo.common.services.storage.thumbnails.ThumbnailPathProvider createFileThumbnailProvider(final Context context) {
        // Builds a video preview provider that relies only on a file URI query, with no media
        // cache.
        return new StorageVideoPreviewPathProvider(context, StorageFactory.createFileQuery());
    }
}
