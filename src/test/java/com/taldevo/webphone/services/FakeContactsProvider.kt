package com.taldevo.webphone.services

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

/**
 * Test stand-in of the contacts provider: one SQLite table of data rows with the columns the
 * phonebook code reads; data/phones serves the phone rows. The code's own selection and sort
 * order are applied by SQLite.
 */
class FakeContactsProvider : ContentProvider() {
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL(
            "CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, mimetype TEXT," +
                " data1 TEXT, data2 TEXT, data3 TEXT, version INTEGER DEFAULT 1, account_name TEXT," +
                " account_type TEXT, data_set TEXT, in_visible_group INTEGER DEFAULT 1, data15 BLOB)"
        )
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val where = mutableListOf<String>()
        // contacts/<id>/photo: the contact's photo row (Contacts.openContactPhotoInputStream)
        if (uri.pathSegments.size == 3 && uri.pathSegments[0] == "contacts" && uri.pathSegments[2] == ContactsContract.Contacts.Photo.CONTENT_DIRECTORY) {
            return db.query("data", projection, "contact_id = ? AND mimetype = ?",
                arrayOf(uri.pathSegments[1], CommonDataKinds.Photo.CONTENT_ITEM_TYPE), null, null, null)
        }
        // phone_lookup/<number>: the contacts that have the number (PhoneLookup)
        if (uri.pathSegments.firstOrNull() == "phone_lookup") {
            return db.rawQuery("SELECT DISTINCT contact_id AS _id, display_name FROM data WHERE mimetype = ? AND data1 = ?",
                arrayOf(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, uri.lastPathSegment))
        }
        if (uri.path == CommonDataKinds.Phone.CONTENT_URI.path) where += "mimetype = '${CommonDataKinds.Phone.CONTENT_ITEM_TYPE}'"
        if (selection != null) where += "($selection)"
        return db.query("data", projection, where.joinToString(" AND ").ifEmpty { null }, args, null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = db.insert("data", null, values)
        context!!.contentResolver.notifyChange(CommonDataKinds.Phone.CONTENT_URI, null)
        return Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, id.toString())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val count = db.delete("data", selection, args)
        context!!.contentResolver.notifyChange(CommonDataKinds.Phone.CONTENT_URI, null)
        return count
    }
    override fun getType(uri: Uri): String? = null

    companion object {
        fun photo(contactId: Int, bytes: ByteArray) = ContentValues().apply {
            put("contact_id", contactId); put("mimetype", CommonDataKinds.Photo.CONTENT_ITEM_TYPE); put("data15", bytes)
        }

        fun accountRow(contactId: Int, mime: String, summary: String, details: String, accountName: String, accountType: String) =
            row(contactId, "", mime, "", summary, details).apply {
                put("account_name", accountName); put("account_type", accountType)
            }

        fun row(contactId: Int, name: String, mime: String, data1: String, data2: String? = null, data3: String? = null) =
            ContentValues().apply {
                put("contact_id", contactId); put("display_name", name); put("mimetype", mime)
                put("data1", data1); put("data2", data2); put("data3", data3)
            }
    }
}
