/*
 * Schedules a delayed rerun of a failed publish through JobScheduler. Each accept raises the
 * attempt count and stops once six attempts have been scheduled. Otherwise it sets the
 * notification sync invalidate flag and packs the message into persistable extras. It then
 * schedules SmsJobService with a delay that grows linearly. SmsJobService hands those extras to
 * RetryJob, which enqueues SmsPublishService again.
 */
package com.taldevo.webphone.services.sms.logic;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.gson.Gson;
import com.taldevo.webphone.AppPreferences;
import com.taldevo.webphone.services.sms.SmsJobService;
import com.taldevo.webphone.services.sms.SmsPublishService;
import app.log.Logger2;
import ui.Consumer2;

/**
 * Schedules a retry of the message with {@link JobScheduler}, up to a maximum number of attempts.
 */
public class SmsMmsRetryQueue implements Consumer2<Void> {
    private static final String TAG = "SmsMmsRetryQueue";
    private static final int JOB_ID = 4;
    private static final int RETRY_BACKOFF_MS = 2 * 60 * 1000;
    private static final int DEADLINE_MS = 5 * 60 * 1000;
    private static final int MAX_ATTEMPTS = 6;

    private int type;
    private String address;
    private String body;
    private final byte[] icon;
    private String transactionId;
    private int retryAttempt;
    private Context context;

    public SmsMmsRetryQueue(int messageType,
                            String address,
                            String body,
                            byte[] icon,
                            String transactionId,
                            int retryAttempt,
                            Context context) {
        this.type = messageType;
        this.address = address;
        this.body = body;
        this.icon = icon;
        this.transactionId = transactionId;
        this.retryAttempt = retryAttempt;
        this.context = context;
    }

    @Override
    public void accept(Void aVoid) {
        Logger2.logDebug(TAG, "enqueue");
        // The count is incremented before the check, so attempts 1 through 6 are scheduled and a
        // seventh call, with the count at 7, aborts. The field keeps each increment, so repeated
        // calls on one instance keep counting.
        if (++retryAttempt > MAX_ATTEMPTS) {
            Logger2.logDebug(TAG, "reached max attempts - abort");
            return;
        }

        AppPreferences.setNotificationSyncIdInvalidate(context, true);

        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt(SmsPublishService.EXTRA_MESSAGE_TYPE, type);
        bundle.putString(SmsPublishService.EXTRA_MMS_TRANSACTION_ID, transactionId);
        bundle.putString(SmsPublishService.EXTRA_ADDRESS, address);
        bundle.putString(SmsPublishService.EXTRA_BODY, body);
        // PersistableBundle has no byte array type, so the icon is stored as a JSON string that
        // SmsJobService decodes.
        bundle.putString(SmsPublishService.EXTRA_ICON, new Gson().toJson(icon));
        bundle.putInt(SmsPublishService.EXTRA_RETRY_ATTEMPT, retryAttempt);

        // use simple linear back-off
        int latency = retryAttempt * RETRY_BACKOFF_MS;
        JobInfo build = new JobInfo.Builder(JOB_ID, new ComponentName(context, SmsJobService.class))
                .setExtras(bundle)
                .setMinimumLatency(latency)
                .setOverrideDeadline(DEADLINE_MS + latency)
                .build();
        JobScheduler jobScheduler =
                (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        if (jobScheduler != null) {
            // With the fixed job id 4, scheduling replaces any retry still pending under that id,
            // so only the most recent retry stays queued.
            jobScheduler.schedule(build);
        }
    }
}
