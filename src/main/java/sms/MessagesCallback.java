package sms;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Receives all loaded conversations as one list in a single call.
 */
public interface MessagesCallback {
    /**
     * @param conversations the list of messages
     */
    void onMessagesLoaded(@NotNull List<Conversation> conversations);

}
