/*
 * Shared contract: found phone text and its character range within the content.
 */
package com.taldevo.webphone.utils.telephony

interface PhoneNumberFinder {
    fun findPhoneNumbers(content: String): List<PhoneMatchResult>
    data class PhoneMatchResult(val phone: String, val index: IntRange)
}
