package sms;

import org.jetbrains.annotations.NotNull;

/**
 * Receives one updated message along with the id of its thread.
 */
public interface UpdateCallback {
    /**
     * @param message the message
     * @param threadId thread identifier
     */
    void onMessageUpdated(@NotNull SmsModels.SmsMessage2 message, long threadId);

}
