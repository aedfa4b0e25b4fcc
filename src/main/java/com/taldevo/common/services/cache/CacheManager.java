package com.taldevo.common.services.cache;

import android.os.Parcelable;

import cache.IntentCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide store of small Parcelable values by key (e.g. the SMS mute flag).
 */
public class CacheManager implements IntentCache {
    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, Parcelable> values = new HashMap<>();
    private final List<InterProcessCache> caches = new ArrayList<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The process-wide store, as the cache of the user's screen-capture grant. */
    public static IntentCache handler() {
        return INSTANCE;
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public synchronized void put(String key, Parcelable value) {
        values.put(key, value);
        for (InterProcessCache cache : caches) {
            cache.put(key, value);
        }
    }

    /** A cache shared with another component; later puts are written through to it too. */
    public synchronized void addCache(InterProcessCache cache) {
        caches.add(cache);
    }

    /** The stored value, or null when none was stored under the key. */
    @Override
    public synchronized Parcelable get(String key) {
        return values.get(key);
    }
}
