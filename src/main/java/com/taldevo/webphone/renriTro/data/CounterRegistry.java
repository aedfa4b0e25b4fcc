/*
 * Holds one process-wide pair of counters, a primary and a secondary, built lazily on first
 * access. Callers get the same two instances on every call, so increments from anywhere in the app
 * add to shared totals.
 */
package com.taldevo.webphone.renriTro.data;

import android.content.Context;

public class CounterRegistry {
    private static CounterRegistry instance;

    /**
     * Only the first caller's context is used to build the counters; later calls ignore the
     * context they pass.
     */
    public static CounterRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (CounterRegistry.class) {
                if (instance == null) {
                    instance = new CounterRegistry(context);
                }
            }
        }
        return instance;
    }

    private Counter primaryCounter;
    private Counter secondaryCounter;

    private CounterRegistry(Context context) {
        // Takes the application context so the long-lived counters do not keep the caller's own
        // context.
        primaryCounter = new CounterImpl(context.getApplicationContext());
        secondaryCounter = new CounterImpl(context.getApplicationContext());
    }

    public Counter getPrimaryCounter() {
        return primaryCounter;
    }

    public Counter getSecondaryCounter() {
        return secondaryCounter;
    }
}
