/*
 * Handles one enqueued notification work item on JobIntentService's background thread. It reads a
 * task bundle and a type string from the intent, builds new publish, remove and invalidate tasks
 * over a fresh backend, and passes the bundle and type to a task controller. No state is kept
 * between work items.
 */
package com.taldevo.webphone.services.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.taldevo.webphone.backend.backend.BackendApi2;
import com.taldevo.webphone.backend.backend.BackendFactory;
import com.taldevo.webphone.services.notifications.logic.InvalidateTask;
import com.taldevo.webphone.services.notifications.logic.NotificationTaskController;
import com.taldevo.webphone.services.notifications.logic.NotificationTaskProvider;
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler;
import com.taldevo.webphone.services.notifications.logic.PublishTask;
import com.taldevo.webphone.services.notifications.logic.RemoveTask;
import com.taldevo.webphone.session.SessionCleanupFactory;

import app.log.Logger2;

public class NotificationTaskService extends JobIntentService {
    private static final String TAG = "NotificationTaskService";
    /**
     * Differs from NotificationJobService's JOB_ID of 1, since job ids within one app's scheduler
     * share a single space.
     */
    public static final int JOB_ID = 2;

    public static final String EXTRA_TASK_NAME = "EXTRA_TASK";
    public static final String EXTRA_TYPE_NAME = "EXTRA_TYPE";


    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Logger2.logDebug(TAG, "job started");
        // Either extra may be missing, which gives null; the controller receives both unchecked.
        Bundle bundle = intent.getBundleExtra(EXTRA_TASK_NAME);
        String type = intent.getStringExtra(EXTRA_TYPE_NAME);
        Context context = getApplicationContext();
        BackendApi2 backend = BackendFactory.instance.createBackend(context);
        PublishTask publish = new PublishTask(context, backend, new PublishErrorHandler(
                SessionCleanupFactory.instance.createCleanupTask(context)));
        RemoveTask remove = new RemoveTask(context, backend);
        InvalidateTask invalidate = new InvalidateTask(context, backend);
        NotificationTaskProvider provider = new NotificationTaskProvider(publish, remove, invalidate);
        NotificationTaskController controller = new NotificationTaskController(provider);
        // Runs synchronously; when onHandleWork returns, JobIntentService treats this work item as
        // done.
        controller.handleWork(bundle, type);
    }
}
