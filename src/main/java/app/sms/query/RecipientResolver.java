/*
 * Maps a thread id to the addresses of that thread's recipients.
 */
package app.sms.query;

public interface RecipientResolver {
    String[] resolveRecipients(String threadId);
}
