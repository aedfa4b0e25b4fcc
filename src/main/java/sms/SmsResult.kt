/*
 * Generic page of items paired with a SendResult status from SmsService queries.
 */
package sms

data class SmsResult<T>(
    val data: List<T>,
    val error: SmsModels.SendResult
)
