/*
 * Carries the handler string that SmsService.sendSmsMms returns for a send.
 */
package sms

data class SendSmsResponse(
    val handler: String = ""
)
