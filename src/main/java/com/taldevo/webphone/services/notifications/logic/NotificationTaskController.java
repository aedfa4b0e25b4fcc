/*
 * Runs a notification task synchronously. It validates the bundle and type, resolves the task
 * through NotificationTaskProvider, and then blocks the calling thread until the task reports
 * completion. Unlike NotificationJobController, it rejects a null bundle and does not return until
 * the work is finished.
 */
package com.taldevo.webphone.services.notifications.logic;

import android.os.Bundle;

import app.log.Logger2;

import java.util.concurrent.CountDownLatch;

public class NotificationTaskController {
    private static final String TAG = "NotificationTaskController";

    private NotificationTaskProvider taskProvider;

    public NotificationTaskController(final NotificationTaskProvider taskProvider) {
        this.taskProvider = taskProvider;
    }

    public void handleWork(final Bundle notificationBundle, final String taskType) {
        Logger2.logDebug(TAG, "onHandleWork started");
        // A null bundle stops here, before the task type is even checked.
        if (notificationBundle == null) {
            Logger2.logError(TAG, "onHandleWork notification bundle is null");
            return;
        }
        if (taskType == null) {
            Logger2.logError(TAG, "onHandleWork task type is null");
            return;
        }
        final NotificationTask task = taskProvider.getTask(taskType);
        if (task == null) {
            Logger2.logError(TAG, "onHandleWork unknown notification task: " + taskType);
            return;
        }
        // The latch is released only by the task calling onComplete. A task that never calls it
        // keeps handleWork blocked indefinitely.
        try {
            // block until the task reports completion
            final CountDownLatch signal = new CountDownLatch(1);
            task.run(notificationBundle, signal::countDown);
            signal.await();
        } catch (Exception | Error e) {
            Logger2.logError(TAG, "onHandleWork failed: " + e.getMessage());
        }
        Logger2.logDebug(TAG, "onHandleWork ended");
    }
}
