/*
 * Entry point for incoming SMS and MMS broadcasts. An SMS delivery is split into SmsMessage parts,
 * and a BackgroundMessageSender enqueues each part through SmsJobQueue. An MMS push is parsed into
 * a PDU and offered to two senders. One is a background sender backed by MmsJobQueue and the other
 * is a ForegroundMessageSender. They check opposite session connection states, so normally only
 * one of them acts.
 */
package com.taldevo.webphone.services.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import app.log.Logger2;
import com.google.android.mms_scr.pdu.GenericPdu;
import com.google.android.mms_scr.pdu.PduParser;
import com.taldevo.webphone.services.pairing.PairingConfigImpl;
import com.taldevo.webphone.services.sms.logic.BackgroundMessageSender;
import com.taldevo.webphone.services.sms.logic.ForegroundMessageSender;
import com.taldevo.webphone.services.sms.logic.MmsJobQueue;
import com.taldevo.webphone.services.sms.logic.SmsJobQueue;
import com.taldevo.webphone.services.sms.logic.SmsPreferenceStore;
import com.taldevo.webphone.session.WebRtcSession;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = "SmsReceiver";

    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SUBSCRIPTION = "subscription";

    @Override public void onReceive(Context context, Intent intent) {
        Logger2.logDebug(TAG, "new sms/mms");
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                // There is one SmsMessage per PDU in the intent, so a multipart text is enqueued
                // as several separate jobs.
                SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                BackgroundMessageSender<SmsMessage> smsQueue = new BackgroundMessageSender<>(new WebRtcSession(), new SmsJobQueue(context.getApplicationContext()), new SmsPreferenceStore(), new PairingConfigImpl());
                for (SmsMessage message : messages) {
                    smsQueue.send(context, message);
                }
            }
        } else if (Telephony.Sms.Intents.WAP_PUSH_RECEIVED_ACTION.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Raw WAP push payload, decoded by the parser below.
                byte[] mmsRaw = bundle.getByteArray(EXTRA_DATA);
                PduParser parser = new PduParser(mmsRaw);
                GenericPdu pdu = parser.parse();
                // The parser yields null for data it cannot decode; nothing is queued or broadcast
                // then.
                if (pdu == null) {
                    Logger2.logDebug(TAG, "unparsable mms push");
                    return;
                }

                BackgroundMessageSender<GenericPdu> mmsQueue = new BackgroundMessageSender<>(new WebRtcSession(), new MmsJobQueue(context.getApplicationContext()), new SmsPreferenceStore(), new PairingConfigImpl());
                mmsQueue.send(context, pdu);
                // Acts only when the session reports CONNECTED, the exact case the background
                // sender above skips.
                ForegroundMessageSender foregroundMessageSender = new ForegroundMessageSender(new WebRtcSession(), new SmsPreferenceStore(), new PairingConfigImpl());
                foregroundMessageSender.send(context, pdu);
            }
        }
    }
}
