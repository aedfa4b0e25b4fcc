/*
 * Turns a parsed MMS push into work for SmsPublishService. It requires PDU headers and a
 * transaction id. The subject becomes the body text and the sender becomes the address, each empty
 * when absent, and both are enqueued with the MMS type code. Pushes without headers or a
 * transaction id are dropped with only a debug log.
 */
package com.taldevo.webphone.services.sms.logic;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import app.log.Logger2;
import app.log.PrivateInfoRedactor;
import com.google.android.mms_scr.pdu.EncodedStringValue;
import com.google.android.mms_scr.pdu.GenericPdu;
import com.google.android.mms_scr.pdu.PduHeaders;
import com.taldevo.webphone.services.sms.SmsPublishService;
import ui.Consumer2;

/**
 * Enqueues received MMS messages to {@link SmsPublishService}.
 */
public class MmsJobQueue implements Consumer2<GenericPdu> {
    private static final String TAG = "j";
    private static final int JOB_ID = 3;

    private Context context;

    public MmsJobQueue(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void accept(GenericPdu mmsMessage) {
        PduHeaders pduHeaders = mmsMessage.getPduHeaders();
        if (pduHeaders == null) {
            Logger2.logDebug(TAG, "pdu header is null");
            return;
        }

        // Raw transaction id bytes; they become the EXTRA_MMS_TRANSACTION_ID string below,
        // converted with the platform default charset.
        byte[] messageType = pduHeaders.getTextString(PduHeaders.TRANSACTION_ID);
        if (messageType == null) {
            Logger2.logDebug(TAG, "can't get transaction id from pdu headers");
            return;
        }

        EncodedStringValue titleEncodedString = pduHeaders.getEncodedStringValue(PduHeaders.SUBJECT);
        String title;
        if (titleEncodedString == null) {
            Logger2.logDebug(TAG, "subject is null");
            title = "";
        } else {
            title = titleEncodedString.getString();
            Logger2.logDebug(TAG, "subject is: " + PrivateInfoRedactor.redact(title));
        }

        String address = (mmsMessage.getFrom() != null)? mmsMessage.getFrom().getString() : "";
        String transactionId = new String(messageType);
        Logger2.logDebug(TAG, "enqueue: " + Logger2.describe("address: " + address + ", text: " + transactionId));

        // Send result to JobService
        Intent result = new Intent(context, SmsPublishService.class);
        result.putExtra(SmsPublishService.EXTRA_MESSAGE_TYPE, SmsPublishService.MESSAGE_TYPE_MMS);
        result.putExtra(SmsPublishService.EXTRA_MMS_TRANSACTION_ID, transactionId);
        result.putExtra(SmsPublishService.EXTRA_ADDRESS, address);
        // The subject, not message content, travels as EXTRA_BODY, and no icon is attached for
        // MMS.
        result.putExtra(SmsPublishService.EXTRA_BODY, title);
        // JOB_ID 3 matches SmsJobQueue and RetryJob, since JobIntentService expects one job id for
        // all work on one service class.
        JobIntentService.enqueueWork(context, SmsPublishService.class, JOB_ID, result);
    }
}
