package com.taldevo.common.services.sms

import sms.MessageAction

/**
 * Combine read and delete status from the local SMS/MMS database.
 */
class StatusMessageCombiner(
    private val readProvider: SmsIdsSource,
    private val deleteProvider: SmsIdsSource
) {

    /**
     * Returns null only when both sources return null; otherwise one source's pair is returned
     * as-is.
     */
    fun pickLatestStatus(): Pair<Set<Int>, MessageAction>? {
        val readResult = readProvider.getSmsIds()
        val deleteResult = deleteProvider.getSmsIds()

        if (readResult == null && deleteResult == null) {
            return null
        }

        if (readResult == null) {
            return deleteResult
        }

        if (deleteResult == null) {
            return readResult
        }

        // When the id sets differ, the read result wins even if the delete set is not empty.
        return if (readResult.first == deleteResult.first) {
            deleteResult // set to DELETE status if the read and delete status of those message are equal
        } else {
            readResult
        }
    }
}
