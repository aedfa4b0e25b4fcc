/*
 * Polls a ConversationSource, sleeping between tries, until it returns a conversation; if none
 * appears in time it returns null.
 */
package com.taldevo.webphone.services.sms.logic;

import java.util.concurrent.Callable;

import app.log.Logger2;
import app.sms.query.ConversationSource;
import sms.SmsModels.SmsMessage2;

/**
 * Polls the query handler until a result is available or the attempts run out.
 */
public class HandleFetcher implements Callable<SmsMessage2> {
    private static final String TAG = "k";
    private static final int RETRY_DELAY_MS = 50;
    private static final int TIMEOUT_MS = 5000;

    private ConversationSource queryHandler;

    public HandleFetcher(ConversationSource queryHandler) {
        this.queryHandler = queryHandler;
    }

    @Override
    public SmsMessage2 call() {
        SmsMessage2 result = null;
        // TIMEOUT_MS / RETRY_DELAY_MS gives 5000 / 50 = 100 tries, and each failed try sleeps 50
        // ms. The total wait before giving up with null is therefore at least about five seconds.
        for (int tries = TIMEOUT_MS / RETRY_DELAY_MS; result == null && tries > 0; tries--) {
            result = queryHandler.getConversation();
            if (result == null) {
                Logger2.logDebug(TAG, "handle is not available yet - trying again");
                try {
                    // An interrupt only ends this sleep early; the loop keeps polling.
                    Thread.sleep(RETRY_DELAY_MS);
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }
        if (result != null) {
            Logger2.logDebug(TAG, Logger2.describe(result.toString()));
        }
        return result;
    }
}
