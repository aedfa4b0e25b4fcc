package sms;

import app.annotations.l_2;

/**
 * Receives one updated message along with the id of its thread.
 */
public interface UpdateCallback {
    /**
     * @param message the message
     * @param threadId thread identifier
     */
    void onMessageUpdated(@l_2 SmsModels.SmsMessage2 message, long threadId);

}
