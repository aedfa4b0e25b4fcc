package com.taldevo.common.services.calls

import com.taldevo.common.services.phonebook.Photo

/** Entries of the phone's call log as the missed-call notifications read them. */
object CallHistory {
    /**
     * One call-log row. The contact photo is looked up separately and is not part of equality, so
     * two reads of an unchanged log compare equal.
     */
    data class CallRecord(
        val id: Long,
        val number: String?,
        val timestamp: Long,
        val name: String?,
        val label: String?,
        val isPrivate: Boolean
    ) {
        var photo: Photo? = null
    }
}
