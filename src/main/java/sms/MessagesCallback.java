package sms;

import app.annotations.l_2;

import java.util.List;

/**
 * Receives all loaded conversations as one list in a single call.
 */
public interface MessagesCallback {
    /**
     * @param conversations the list of messages
     */
    void onMessagesLoaded(@l_2 List<Conversation2> conversations);

}
