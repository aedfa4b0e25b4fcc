/*
 * Plain value naming one attachment part by id and MIME type.
 */
package sms

data class MmsAttachmentMetadata(
    val partId: String,
    val mimeType: String
)
