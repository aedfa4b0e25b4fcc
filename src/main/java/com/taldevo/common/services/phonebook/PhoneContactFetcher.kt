/*
 * Reads every phone row from the device contacts provider into a PhoneContactsHolder and hands the
 * result to a callback. Both fetch methods run on one single-thread executor, so reads never
 * overlap and callbacks run on that worker thread rather than on the caller's. fetchContacts
 * returns every row. fetchContactsFor re-reads the whole table on each call and matches the given
 * numbers against it. After shutdown, the executor rejects further fetch calls.
 */
package com.taldevo.common.services.phonebook

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.taldevo.utils.StringUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PhoneContactFetcher(private val context: Context) : LineWithCirclesKt {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private fun readPhoneContacts(): PhoneContactsHolder {
        val phoneContactsHolder = PhoneContactsHolder()
        val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Phone.TYPE
        )

        var c: Cursor? = null
        try {
            // With no selection the query returns every phone row, so a person with two numbers
            // yields two PhoneContact entries.
            c = this.context.contentResolver.query(
                phone,
                projection,
                null,
                null,
                null
            )
            if (c != null) {
                val colIndexNumber = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val colIndexName =
                    c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val colIndexLabel = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)
                val colIndexType = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)

                while (c.moveToNext()) {
                    // A missing number becomes an empty string, while the display name may stay
                    // null.
                    val phoneNumber: String = StringUtils.nullToEmpty(c.getString(colIndexNumber))
                    val name = c.getString(colIndexName)
                    val label = c.getString(colIndexLabel)
                    val type = c.getInt(colIndexType)
                    // getTypeLabel turns the numeric type into a localized label such as Mobile,
                    // and uses the stored label when the type is custom.
                    val customLabel = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                        context.resources,
                        type,
                        label
                    ).toString()

                    // The formatted value is built from the cleaned number rather than from the
                    // raw one.
                    val phoneNumberClean = PhoneNumberFormatter.getCleanNumber(phoneNumber)
                    val phoneNumberFormatted = PhoneNumberFormatter.formatNumber(phoneNumberClean)

                    phoneContactsHolder.addContact(
                        PhoneContact(
                            ContactModel.ContactEntry(
                                phoneNumberFormatted,
                                phoneNumberClean,
                                customLabel
                            ),
                            name
                        )
                    )
                }
            }
        } catch (e: Throwable) {
            // a failed read returns the contacts collected so far
        } finally {
            // Closing in finally releases the cursor whether the loop finishes or throws.
            c?.close()
        }
        return phoneContactsHolder
    }

    private fun toPhoneNumber(numberRaw: String): ContactModel.ContactEntry {
        val phoneNumberClean = PhoneNumberFormatter.getCleanNumber(numberRaw)
        // Unlike readPhoneContacts, both values are computed from the given string, and the label
        // is empty.
        val phoneNumberFormatted = PhoneNumberFormatter.formatNumber(numberRaw)
        return ContactModel.ContactEntry(
            phoneNumberFormatted,
            phoneNumberClean,
            ""
        )
    }

    override fun shutdown() {
        executor.shutdownNow()
    }

    override fun fetchContacts(onResult: (List<PhoneContact>) -> Unit) {
        executor.execute {
            val contactsHolder = readPhoneContacts()
            // toList copies the holder's list, so the callback gets a snapshot.
            onResult(contactsHolder.contacts.toList())
        }
    }

    override fun fetchContactsFor(rawNumbers: List<String>, onResult: (List<PhoneContact>) -> Unit) {
        executor.execute {
            val phonesToSearch = rawNumbers.map { PhoneNumberFormatter.formatNumber(it) }
            val contactsHolder = readPhoneContacts()
            val result = mutableListOf<PhoneContact>()
            // There is one result per input number, in input order: a matching contact when
            // findContact finds an equal ContactEntry, otherwise a nameless PhoneContact built
            // from that number.
            phonesToSearch.forEach {
                val phoneNumberEntry = toPhoneNumber(it)
                result.add(
                    contactsHolder.findContact(phoneNumberEntry)
                        ?: PhoneContact(phoneNumberEntry)
                )
            }
            onResult(result)
        }
    }
}
