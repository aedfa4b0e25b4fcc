package com.taldevo.common.services.cache;

import android.os.Binder;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The notification listener's store of small Parcelable values, handed out as a binder to the
 * components that ask for it (InterProcessCache).
 */
public class NotificationCache extends Binder {
    static final String DESCRIPTOR = "com.taldevo.common.services.cache.NotificationCache";

    private final Map<String, Parcelable> values = new HashMap<>();

    public NotificationCache() {
        attachInterface(null, DESCRIPTOR);
    }

    public synchronized void put(String key, Parcelable value) {
        values.put(key, value);
    }

    public synchronized Parcelable get(String key) {
        return values.get(key);
    }
}
