package sms;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Receives a batch of conversations together with the one action applied to all of them.
 */
public interface MessageListCallback {
    /**
     * @param messageList the messages
     * @param action      the action performed on them
     */
    void onMessagesChanged(@NotNull List<Conversation> messageList, @NotNull MessageAction action);

}
