package sms;

import app.annotations.l_2;

import java.util.List;

/**
 * Receives a batch of conversations together with the one action applied to all of them.
 */
public interface MessageListCallback {
    /**
     * @param messageList the messages
     * @param action      the action performed on them
     */
    void onMessagesChanged(@l_2 List<Conversation2> messageList, @l_2 MessageAction action);

}
