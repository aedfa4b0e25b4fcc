/*
 * Publishes one received SMS or MMS, or a retry of one, from a work intent. It reads the message
 * extras, then builds a conversation query handler, a phonebook-based title, a body wrapper chosen
 * by message type and a backend push. These are wired into SmsPublishController, and publishSms is
 * called. SmsJobQueue, MmsJobQueue and RetryJob all write the same extra keys, so all three
 * enqueue paths end here. The controller also gets an SmsMmsRetryQueue holding every extra plus
 * the current attempt count, which can schedule a later rerun of this same work.
 */
package com.taldevo.webphone.services.sms;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.errorreporting.SentryErrorReporter;
import app.log.Logger2;
import com.taldevo.common.services.sms.QueryHandlerSelector;
import com.taldevo.common.services.sms.ThreadIdQueryFactory;
import com.taldevo.webphone.backend.backend.BackendFactory;
import com.taldevo.webphone.services.notifications.logic.PublishErrorHandler;
import com.taldevo.webphone.services.sms.logic.BodyProvider;
import com.taldevo.webphone.services.sms.logic.MessageBodyFactory;
import com.taldevo.webphone.services.sms.logic.PhonebookTitleProvider;
import com.taldevo.webphone.services.sms.logic.SmsMmsRetryQueue;
import com.taldevo.webphone.services.sms.logic.SmsPublishController;
import com.taldevo.webphone.services.sms.logic.SmsPush;
import com.taldevo.webphone.services.sms.logic.TitleProvider;
import com.taldevo.webphone.session.SessionCleanupFactory;

public class SmsPublishService extends JobIntentService {
    private static final String TAG = "SmsPublishService";

    /**
     * Message type codes carried in EXTRA_MESSAGE_TYPE; MessageBodyFactory treats any value other
     * than MESSAGE_TYPE_MMS as plain SMS.
     */
    public static final int MESSAGE_TYPE_SMS = 101;
    public static final int MESSAGE_TYPE_MMS = 102;
    public static final String EXTRA_MESSAGE_TYPE = "MESSAGE_TYPE_EXTRA";
    public static final String EXTRA_BODY = "EXTRA_BODY";
    public static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";
    public static final String EXTRA_ICON = "EXTRA_ICON";
    public static final String EXTRA_MMS_TRANSACTION_ID = "EXTRA_MMS_TRANSACTION_ID";
    public static final String EXTRA_RETRY_ATTEMPT = "EXTRA_RETRY_ATTEMPT";

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Logger2.logDebug(TAG, "onHandleWork");
        SentryErrorReporter errorReporter = SentryErrorReporter.getInstance();

        // A missing type defaults to 0, which takes the plain SMS branch of MessageBodyFactory.
        int messageType = intent.getIntExtra(EXTRA_MESSAGE_TYPE, 0);
        String address = intent.getStringExtra(EXTRA_ADDRESS);
        String body = intent.getStringExtra(EXTRA_BODY);
        // Only SmsJobQueue and RetryJob set the icon, so an MMS enqueued by MmsJobQueue arrives
        // here with a null icon.
        byte[] icon = intent.getByteArrayExtra(EXTRA_ICON);
        String transactionId = intent.getStringExtra(EXTRA_MMS_TRANSACTION_ID);

        // Zero for a first delivery; retries carry the count already incremented by
        // SmsMmsRetryQueue.
        int retryAttempt = intent.getIntExtra(EXTRA_RETRY_ATTEMPT, 0);
        QueryHandlerSelector queryHandler = ThreadIdQueryFactory.create(getApplicationContext(), transactionId, address, body);
        TitleProvider titleProvider = new PhonebookTitleProvider(getApplicationContext(), address);
        SmsPush push = new SmsPush(BackendFactory.INSTANCE.createBackend(getApplicationContext()), new PublishErrorHandler(SessionCleanupFactory.INSTANCE.createCleanupTask(getApplicationContext())));
        BodyProvider bodyProvider = MessageBodyFactory.create(messageType, body);

        // getTitle here runs a phonebook lookup just to build this log line.
        Logger2.logDebug(TAG, "publish: " + Logger2.describe("title: " + titleProvider.getTitle() +
                ", body: " + bodyProvider.getBody()));
        SmsPublishController controller = new SmsPublishController(queryHandler.getActiveHandler(),
                titleProvider, bodyProvider, icon, push, new SmsMmsRetryQueue(messageType, address, body, icon, transactionId, retryAttempt, getApplicationContext()), errorReporter);
        controller.publishSms();
    }
}
