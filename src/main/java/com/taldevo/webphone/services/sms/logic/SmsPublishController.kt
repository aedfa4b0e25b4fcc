/*
 * Sends an SMS push. The title, the body and the current message from the conversation source must
 * all be present. The message is serialised to JSON with PushMessageExtra and sent, together with
 * the optional attachment bytes, through MmsSender on a coroutine.
 */
package com.taldevo.webphone.services.sms.logic

import app.errorreporting.SentryErrorReporter
import app.log.Logger2
import app.sms.push.PushMessageExtra
import app.sms.query.ConversationSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.Consumer2

class SmsPublishController(
    private val messageQueryHandler: ConversationSource,
    private val smsTitle: TitleProvider,
    private val smsBody: BodyProvider,
    private val attachmentBytes: ByteArray?,
    private val smsPublish: MmsSender,
    private val smsMmsRetry: Consumer2<Void>,
    private val errorReporter: SentryErrorReporter,
) {
    fun publishSms() {
        Logger2.logDebug(TAG, "publishing sms-mms")
        // A null title or body is only logged. The retry consumer is called, with null, only when
        // the current message cannot be fetched.
        smsTitle.title?.let { title ->
            smsBody.body?.let { body ->
                HandleFetcher(messageQueryHandler).call()?.let { currentMessage ->
                    val contentBundle = PushMessageExtra(currentMessage).toJsonString()
                    Logger2.logDebug(TAG, "published content: ${Logger2.describe(contentBundle)}")

                    // GlobalScope is not tied to this controller, so publishSms returns before
                    // sending finishes. A failed send is reported, not retried.
                    GlobalScope.launch {
                        val sent = smsPublish.sendMms(title, body, contentBundle, attachmentBytes)
                        // Comparing with true treats both false and null as a failed send.
                        if (sent != true) {
                            errorReporter.captureMessage("failed to send sms push")
                        }
                    }
                } ?: run {
                    Logger2.logError(TAG, "can't get message for: $title")
                    smsMmsRetry.accept(null)
                }
            } ?: run {
                Logger2.logError(TAG, "body is null")
            }
        } ?: run {
            Logger2.logError(TAG, "title is null")
        }
    }

    companion object {
        private const val TAG = "SmsPublishController"
    }
}
