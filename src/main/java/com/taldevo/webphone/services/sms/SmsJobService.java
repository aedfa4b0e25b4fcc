/*
 * Runs a scheduled retry by reading the message fields that SmsMmsRetryQueue stored in the job
 * extras and rebuilding them into a RetryJob. Executing it hands the message back to
 * SmsPublishService, so the job finishes inside onStartJob.
 */
package com.taldevo.webphone.services.sms;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;

import com.google.gson.Gson;
import com.taldevo.webphone.services.sms.logic.RetryJob;
import app.log.Logger2;

public class SmsJobService extends JobService {
    private static final String TAG = "SmsJobService";

    @Override public boolean onStartJob(JobParameters params) {
        Logger2.logDebug(TAG, "onStartJob");
        BaseBundle extras = params.getExtras();
        int messageType = extras.getInt(SmsPublishService.EXTRA_MESSAGE_TYPE, 0);
        String address = extras.getString(SmsPublishService.EXTRA_ADDRESS);
        String body = extras.getString(SmsPublishService.EXTRA_BODY);
        // The icon arrives as a JSON string because the scheduler's extras bundle holds no byte
        // arrays; a null icon was stored as JSON null and decodes back to null.
        byte[] icon = new Gson().fromJson(extras.getString(SmsPublishService.EXTRA_ICON), byte[].class);
        String transactionId = extras.getString(SmsPublishService.EXTRA_MMS_TRANSACTION_ID);
        int retryAttempt = extras.getInt(SmsPublishService.EXTRA_RETRY_ATTEMPT, 0);
        RetryJob retry = new RetryJob(messageType, address, body, icon, transactionId, retryAttempt, getApplicationContext());
        retry.execute();

        // return false if operation completed
        return false;
    }

    /**
     * Returning false asks the scheduler not to reschedule this job after a stop.
     */
    @Override public boolean onStopJob(JobParameters params) {
        return false;
    }
}
