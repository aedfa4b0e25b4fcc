/*
 * Collects contacts in insertion order and finds the first one whose ContactEntry equals a given
 * one, using a linear scan.
 */
package com.taldevo.common.services.phonebook

class PhoneContactsHolder {
    private val contactList = ArrayList<PhoneContact>()

    /**
     * This is a live read-only view of the list, not a copy.
     */
    val contacts: Collection<PhoneContact>
        get() = contactList

    fun addContact(phoneContact: PhoneContact) {
        contactList.add(phoneContact)
    }

    fun findContact(number: ContactModel.ContactEntry): PhoneContact? {
        return contactList.firstOrNull { phone ->
            phone.getNumberValue() == number
        }
    }
}
