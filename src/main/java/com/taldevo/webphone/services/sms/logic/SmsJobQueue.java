/*
 * Turns one received SMS part into work for SmsPublishService, carrying the body text, the sender
 * address and the sender's contact photo.
 */
package com.taldevo.webphone.services.sms.logic;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import androidx.core.app.JobIntentService;

import app.log.Logger2;
import com.taldevo.common.services.phonebook.PhoneBookContacts;
import com.taldevo.webphone.services.sms.SmsPublishService;
import ui.Consumer2;

/**
 * Enqueues received SMS messages to {@link SmsPublishService}.
 */
public class SmsJobQueue implements Consumer2<SmsMessage> {
    private static final String TAG = "SmsJobQueue";
    private static final int JOB_ID = 3;

    private Context context;

    public SmsJobQueue(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void accept(SmsMessage smsMessage) {
        Logger2.logDebug(TAG, "enqueue: " + Logger2.describe("address: " + smsMessage.getOriginatingAddress() + ", body: " + smsMessage.getMessageBody()));
        // Send result to JobService
        Intent result = new Intent(context, SmsPublishService.class);
        result.putExtra(SmsPublishService.EXTRA_MESSAGE_TYPE, SmsPublishService.MESSAGE_TYPE_SMS);
        result.putExtra(SmsPublishService.EXTRA_BODY, smsMessage.getMessageBody());
        result.putExtra(SmsPublishService.EXTRA_ADDRESS, smsMessage.getOriginatingAddress());
        // The contact photo lookup runs synchronously inside SmsReceiver's onReceive chain, and
        // the resulting bytes travel in the intent as the icon extra.
        result.putExtra(SmsPublishService.EXTRA_ICON, PhoneBookContacts.getContactPhotoBytes(context, smsMessage.getOriginatingAddress(), true));
        // JOB_ID 3 is shared with MmsJobQueue and RetryJob because JobIntentService expects one id
        // per service class.
        JobIntentService.enqueueWork(context, SmsPublishService.class, JOB_ID, result);
    }
}
