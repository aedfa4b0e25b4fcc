/*
 * Pairs one phone entry with an optional display name; equality compares both.
 */
package com.taldevo.common.services.phonebook

data class PhoneContact(
    private val number: ContactModel.ContactEntry,
    private val name: String? = null
) {

    fun getNumberValue(): ContactModel.ContactEntry {
        return number
    }

    fun getContactName(): String? {
        return name
    }
}
