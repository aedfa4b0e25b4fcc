package mms

import sms.MmsAttachmentMetadata

/** An MMS message's content: its text parts joined, and its image/video parts. */
data class MmsMessage(
    val text: String = "",
    val attachments: List<MmsAttachmentMetadata> = emptyList()
)
