package com.taldevo.common.services.cache;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcelable;

import com.taldevo.common.services.ServiceBinderRequest;
import com.taldevo.utils.BroadcastActions;

import app.log.Logger2;

/**
 * Joins the notification listener's NotificationCache, asked for by broadcast. Until the answer
 * arrives (or when the listener runs in another process) it holds nothing.
 */
public class InterProcessCache {
    private static final String TAG = "InterProcessCache";
    private volatile NotificationCache cache;

    public void init(Context context, String action) {
        ServiceBinderRequest.request(context, action, BroadcastActions.getGlobalAccessAction(context), this::attach);
    }

    private void attach(IBinder binder) {
        if (binder instanceof NotificationCache) {
            cache = (NotificationCache) binder;
        } else {
            Logger2.logWarn(TAG, "attach: no cache in this process: " + binder);
        }
    }

    public void put(String key, Parcelable value) {
        NotificationCache target = cache;
        if (target != null) {
            target.put(key, value);
        }
    }

    /** Null when not joined yet or nothing is stored under the key. */
    public Parcelable get(String key) {
        NotificationCache target = cache;
        return target == null ? null : target.get(key);
    }
}
