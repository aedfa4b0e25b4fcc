/*
 * Pairs a conversation id with its ordered list of SmsMessage2 entries.
 */
package sms

data class Conversation(
    val conversationId: String,
    val smsMessages: List<SmsModels.SmsMessage2>
)
