/*
 * Describes one outgoing send: recipient, body text, MMS and delivery-report flags, and content
 * parts.
 */
package sms

data class SendSmsMmsRequest(
    val sendTo: String,
    val body: String,
    val mms: Boolean,
    val deliveryReport: Boolean,
    val mmsContent: List<MmsContent>
)
