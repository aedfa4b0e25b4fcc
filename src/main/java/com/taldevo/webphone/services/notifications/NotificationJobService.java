/*
 * Runs one scheduled notification job. It builds fresh publish, remove and invalidate tasks
 * against a new backend and hands them to a job controller keyed by the job's type extra. The
 * controller signals completion through a callback that calls jobFinished without rescheduling.
 */
package com.taldevo.webphone.services.notifications;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import com.taldevo.webphone.backend.backend.BackendApi2;
import com.taldevo.webphone.backend.backend.BackendFactory;
import com.taldevo.webphone.services.notifications.logic.InvalidateTask;
import com.taldevo.webphone.services.notifications.logic.NotificationJobController;
import com.taldevo.webphone.services.notifications.logic.NotificationTaskProvider;
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler;
import com.taldevo.webphone.services.notifications.logic.PublishTask;
import com.taldevo.webphone.services.notifications.logic.RemoveTask;
import com.taldevo.webphone.session.SessionCleanupFactory;

import app.log.Logger2;

public class NotificationJobService extends JobService {
    private static final String TAG = "NotificationJobService";
    public static final int JOB_ID = 1;

    public static final String EXTRA_TYPE_NAME = "EXTRA_TYPE";


    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Logger2.logDebug(TAG, "onStartJob");
        // The type comes from the job's persistable extras and is null when the scheduler set
        // none; the controller receives it unchecked.
        String type = jobParameters.getExtras().getString(EXTRA_TYPE_NAME);
        Context context = getApplicationContext();
        BackendApi2 backend = BackendFactory.instance.createBackend(context);
        PublishTask publish = new PublishTask(context, backend, new PublishErrorHandler(
                SessionCleanupFactory.instance.createCleanupTask(context)));
        RemoveTask remove = new RemoveTask(context, backend);
        InvalidateTask invalidate = new InvalidateTask(context, backend);
        NotificationTaskProvider provider = new NotificationTaskProvider(publish, remove, invalidate);
        NotificationJobController controller = new NotificationJobController(provider);
        // The return value tells the system whether work is still running after onStartJob
        // returns; if it is, the finishJob callback must run later to release the job.
        return controller.handleWork(type, () -> finishJob(jobParameters));
    }

    private void finishJob(JobParameters jobParameters) {
        jobFinished(jobParameters, false);
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the scheduler to reschedule the job when it is stopped before
        // finishJob is called.
        return true;
    }

}
