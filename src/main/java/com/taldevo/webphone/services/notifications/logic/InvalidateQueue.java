/*
 * Marks notification sync IDs as invalid in preferences, then schedules a JobScheduler job that
 * runs NotificationJobService with the invalidate task type after a short or long delay. Every
 * call uses job id 1, and scheduling a job with an id that is already pending replaces that job.
 * So a repeated call restarts the wait with the latest delay instead of adding a second job.
 */
package com.taldevo.webphone.services.notifications.logic;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import app.log.Logger2;
import ui.Consumer2;
import com.taldevo.webphone.AppPreferences;
import com.taldevo.webphone.services.notifications.NotificationJobService;

public class InvalidateQueue implements Consumer2<InvalidateQueue.InvalidateType> {

    private static final int SHORT_DELAY_MS = 3 * 60 * 1000; // 3 minutes
    /**
     * 3 * 60 * 60 * 1000 = 10,800,000 ms, well within int range.
     */
    private static final int LONG_DELAY_MS = 3 * 60 * 60 * 1000; // 3 h

    private static final String TAG = "InvalidateQueue";

    public enum InvalidateType {
        SHORT,
        LONG
    }

    private Context context;

    public InvalidateQueue(final Context context) {
        this.context = context;
    }

    /**
     * Any type other than LONG, which here means SHORT, gets 180,000 ms.
     */
    private int delayFor(InvalidateType type) {
        return type == InvalidateType.LONG ? LONG_DELAY_MS : SHORT_DELAY_MS;
    }

    @Override
    public void accept(InvalidateType type) {
        Logger2.logDebug(TAG, "enqueue");
        // The flag is set before scheduling, so it stays set even when no scheduler is available
        // below.
        AppPreferences.setNotificationSyncIdInvalidate(context, true);
        PersistableBundle extras = new PersistableBundle();
        // Tags the job with the type string that NotificationTaskProvider.getTask maps to its
        // invalidate task.
        extras.putString("EXTRA_TYPE",
                NotificationTaskProvider.INVALIDATE_TYPE);
        final JobInfo job = new JobInfo.Builder(1, new ComponentName(context,
                NotificationJobService.class))
                .setExtras(extras)
                .setMinimumLatency(delayFor(type))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(
                Context.JOB_SCHEDULER_SERVICE);
        // Without a scheduler service the call ends silently with no job queued.
        if (jobScheduler != null) {
            jobScheduler.schedule(job);
        }
    }
}
