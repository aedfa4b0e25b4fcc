/*
 * Re-submits a stored message to SmsPublishService with every extra, including the icon and retry
 * attempt count. The publish path then runs again exactly as it did for the first delivery.
 * SmsJobService builds this job from scheduled job extras.
 */
package com.taldevo.webphone.services.sms.logic;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.log.Logger2;
import com.taldevo.webphone.services.sms.SmsPublishService;

/**
 * Re-enqueues a message to {@link SmsPublishService}.
 */
public class RetryJob implements SmsJob {
    private static final String TAG = "SmsMmsRetryJob";
    /**
     * Same job id as SmsJobQueue and MmsJobQueue, because all work for SmsPublishService shares
     * one id.
     */
    private static final int JOB_ID = 3;

    private int type;
    private String address;
    private String body;
    private final byte[] icon;
    private String transactionId;
    private int retryAttempt;
    private Context context;

    public RetryJob(int messageType,
                    String address,
                    String body,
                    byte[] icon,
                    String transactionId,
                    int retryAttempt,
                    Context context) {
        type = messageType;
        this.address = address;
        this.body = body;
        this.icon = icon;
        this.transactionId = transactionId;
        this.retryAttempt = retryAttempt;
        this.context = context;
    }

    @Override
    public void execute() {
        Logger2.logDebug(TAG, "retry");

        // Send result to JobService
        Intent result = new Intent(context, SmsPublishService.class);
        result.putExtra(SmsPublishService.EXTRA_MESSAGE_TYPE, type);
        result.putExtra(SmsPublishService.EXTRA_MMS_TRANSACTION_ID, transactionId);
        result.putExtra(SmsPublishService.EXTRA_ADDRESS, address);
        result.putExtra(SmsPublishService.EXTRA_BODY, body);
        result.putExtra(SmsPublishService.EXTRA_ICON, icon);
        // This count was already incremented by SmsMmsRetryQueue, so a further failure continues
        // from it rather than from zero.
        result.putExtra(SmsPublishService.EXTRA_RETRY_ATTEMPT, retryAttempt);
        JobIntentService.enqueueWork(context, SmsPublishService.class, JOB_ID, result);
    }
}
