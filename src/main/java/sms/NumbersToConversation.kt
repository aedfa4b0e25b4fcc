/*
 * Links a conversation string to the list of number strings grouped under it.
 */
package sms

data class NumbersToConversation(
    val conversation: String,
    val numbers: List<String>
)
