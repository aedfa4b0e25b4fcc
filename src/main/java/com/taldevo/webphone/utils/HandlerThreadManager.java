/*
 * Creates started HandlerThreads, keeps them in a list, and tears them all down together: quitAll
 * asks each looper to quit safely, waits for its thread to end, and then empties the list.
 */
package com.taldevo.webphone.utils;

import android.os.HandlerThread;
import android.os.Looper;

import app.log.Logger2;

import java.util.ArrayList;
import java.util.List;

public class HandlerThreadManager {

    private List<HandlerThread> threads = new ArrayList<>();
    private static final String TAG = "HandlerThreadProvider";

    public HandlerThread createThread(String name) {
        HandlerThread thread = new HandlerThread(TAG + "_" + name);
        // The thread is started before it is stored, so quitAll can get its looper.
        thread.start();
        threads.add(thread);
        return thread;
    }

    public void quitAll() {
        for (HandlerThread thread : threads) {
            Logger2.logDebug(TAG, "tearing down thread: " + thread.getName() + " tid: " + thread.getThreadId());
            thread.quitSafely();
            Looper looper = thread.getLooper();
            // getLooper gives null once the thread is no longer alive, leaving nothing to join.
            if (looper == null) {
                continue;
            }
            try {
                looper.getThread().join();
            } catch (InterruptedException e) {
                Logger2.logDebug(TAG, "tore down thread: " + thread.getName() + " was interrupted.");
            }
            Logger2.logDebug(TAG, "tore down thread: " + thread.getName());
        }
        threads.clear();
    }
}
