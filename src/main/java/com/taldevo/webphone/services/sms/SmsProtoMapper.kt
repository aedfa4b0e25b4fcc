/*
 * Maps SMS model values onto enums of the com.taldevo.proto.rpc.services.sms2 protocol. A message
 * action becomes a conversation change, and a message status or type becomes the matching wire
 * value. The object holds no state, so the three functions can be called independently.
 */
package com.taldevo.webphone.services.sms

import app.log.Logger2
import com.taldevo.proto.rpc.services.sms2.ConversationChangedEvent
import com.taldevo.proto.rpc.services.sms2.Message
import sms.MessageAction
import sms.SmsModels.SmsMessage2 as SmsMessage

internal object SmsProtoMapper {

    /**
     * Without an else branch, this when must stay exhaustive over MessageAction; a newly added
     * value causes a compile error until it is mapped.
     */
    fun toConversationChange(changeType: MessageAction):
        ConversationChangedEvent.ConversationChange =
            when (changeType) {
                MessageAction.READ -> ConversationChangedEvent.ConversationChange.READ
                MessageAction.DELETE -> ConversationChangedEvent.ConversationChange.DELETE
                MessageAction.NEW_MMS -> ConversationChangedEvent.ConversationChange.NEW_MMS
            }

    fun toMessageStatus(status: SmsMessage.Status2): Message.Status =
        when (status) {
            SmsMessage.Status2.Unread -> Message.Status.UNREAD
            SmsMessage.Status2.Read -> Message.Status.READ
            SmsMessage.Status2.Queued -> Message.Status.QUEUED
            SmsMessage.Status2.Sending -> Message.Status.SENDING
            SmsMessage.Status2.Sent -> Message.Status.SENT
            SmsMessage.Status2.Failed -> Message.Status.FAILED

            else -> {
                // An unmatched status is logged under the tag SmsImpl and becomes UNRECOGNIZED
                // instead of throwing.
                Logger2.logWarn("SmsImpl", "unknown SmsMessage Status enum value $status")
                Message.Status.UNRECOGNIZED
            }
        }

    fun toMessageType(type: SmsMessage.Type2): Message.Type =
        when (type) {
            SmsMessage.Type2.Sms -> Message.Type.SMS
            SmsMessage.Type2.Mms -> Message.Type.MMS
            SmsMessage.Type2.Email -> Message.Type.EMAIL
            SmsMessage.Type2.IM -> Message.Type.IM

            else -> {
                // Unknown types are handled the same way: a warning is logged and UNRECOGNIZED is
                // returned.
                Logger2.logWarn("SmsImpl", "unknown SmsMessage Type enum value $type")
                Message.Type.UNRECOGNIZED
            }
        }
}
