/*
 * Looks up a notification task by its type name and starts it with no bundle data. It passes the
 * caller's completion callback through unchanged. The result only says whether a task was found
 * and started, not whether it has finished.
 */
package com.taldevo.webphone.services.notifications.logic;

import app.log.Logger2;

public class NotificationJobController {
    private static final String TAG = "NotificationJobController";

    private NotificationTaskProvider taskProvider;

    public NotificationJobController(final NotificationTaskProvider taskProvider) {
        this.taskProvider = taskProvider;
    }

    public boolean handleWork(final String taskType, final NotificationTask.TaskCallback callback) {
        Logger2.logDebug(TAG, "onHandleWork started");
        // Checked first because getTask switches on the string, and a switch on a null String
        // throws NullPointerException.
        if (taskType == null) {
            Logger2.logError(TAG, "onHandleWork task type is null");
            return false;
        }
        final NotificationTask task = taskProvider.getTask(taskType);
        if (task == null) {
            Logger2.logError(TAG, "onHandleWork unknown notification task: " + taskType);
            return false;
        }
        // Returns true as soon as run returns, which may be before the task calls the callback.
        task.run(null, callback);
        Logger2.logDebug(TAG, "onHandleWork ended");
        return true;
    }
}
