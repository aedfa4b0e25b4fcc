/*
 * Fetches one message with its conversation details and checks whether the backing store can be
 * read.
 */
package app.sms.query;

import sms.SmsModels;

public interface ConversationSource {
    SmsModels.SmsMessage2 getConversation();
    boolean isAvailable();
}
