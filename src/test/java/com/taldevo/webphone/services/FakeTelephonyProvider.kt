package com.taldevo.webphone.services

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * Test stand-in of Android's telephony providers (authorities sms, mms and mms-sms) on one SQLite
 * database: the tables the SMS code queries, with the thread and canonical address of a stored
 * message kept as the platform provider keeps them. The code's own selection and sort order are
 * applied by SQLite.
 */
class FakeTelephonyProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)")
            execSQL(
                "CREATE TABLE threads (_id INTEGER PRIMARY KEY, recipient_ids TEXT, date INTEGER DEFAULT 0," +
                    " message_count INTEGER DEFAULT 0, read INTEGER DEFAULT 1, snippet TEXT, snippet_cs INTEGER DEFAULT 0)"
            )
            execSQL(
                "CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER," +
                    " read INTEGER DEFAULT 0, type INTEGER, status INTEGER DEFAULT -1)"
            )
            execSQL(
                "CREATE TABLE pdu (_id INTEGER PRIMARY KEY, thread_id INTEGER, msg_box INTEGER, sub TEXT, sub_cs INTEGER," +
                    " read INTEGER DEFAULT 0, date INTEGER, m_type INTEGER)"
            )
            execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY, mid INTEGER, ct TEXT, text TEXT, _data TEXT)")
            execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY, msg_id INTEGER, address TEXT, type INTEGER)")
            execSQL("CREATE VIEW conversations AS SELECT *, _id AS thread_id FROM threads")
            execSQL(
                "CREATE VIEW complete AS SELECT _id, body, date AS normalized_date, thread_id, type, NULL AS msg_box," +
                    " NULL AS sub, NULL AS sub_cs, read, address, 'sms' AS transport_type FROM sms UNION ALL" +
                    " SELECT _id, NULL, date * 1000, thread_id, NULL, msg_box, sub, sub_cs, read, NULL, 'mms' FROM pdu"
            )
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? {
        val path = uri.pathSegments
        val (table, where) = when (uri.authority) {
            "sms" -> when {
                path.firstOrNull() == "conversations" ->
                    return db.rawQuery("SELECT thread_id, COUNT(*) AS msg_count FROM sms GROUP BY thread_id", null)
                path.isEmpty() -> "sms" to null
                else -> "sms" to "_id = ${path[0].toLong()}"
            }
            "mms" -> when {
                path.isEmpty() -> "pdu" to null
                path[0] == "part" -> "part" to path.getOrNull(1)?.let { "_id = ${it.toLong()}" }
                path.getOrNull(1) == "addr" -> "addr" to "msg_id = ${path[0].toLong()}"
                else -> "pdu" to "_id = ${path[0].toLong()}"
            }
            else -> when (path.firstOrNull()) {
                "threadID" -> return db.query("threads", arrayOf("_id"), "_id = ?",
                    arrayOf(threadOf(uri.getQueryParameters("recipient")).toString()), null, null, null)
                "conversations" -> (if (uri.getQueryParameter("simple") == "true") "threads" else "conversations") to null
                "complete-conversations" -> "complete" to null
                // the platform provider answers canonical-addresses with both columns, whatever the projection
                "canonical-addresses" -> return db.query("canonical_addresses", arrayOf("_id", "address"),
                    selection, args, null, null, sort)
                else -> return null
            }
        }
        val clauses = listOfNotNull(where, selection?.let { "($it)" })
        return db.query(table, projection, clauses.joinToString(" AND ").ifEmpty { null }, args, null, null, sort)
    }

    /**
     * Stores an SMS (content://sms, the box in "type"), an MMS (content://mms; "address" lists the
     * thread's members, the first is the sender) or an MMS part (content://mms/part, "mid").
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val path = uri.pathSegments
        // the MMS writer (PduPersister) stores parts and addresses under their message: content://mms/<id>/part
        if (path.firstOrNull() == "part" || path.getOrNull(1) == "part") {
            val part = ownColumns("part", values!!).apply { if (path.size > 1) put("mid", path[0]) }
            return Uri.parse("content://mms/part/${db.insert("part", null, part)}")
        }
        if (path.getOrNull(1) == "addr") {
            return Uri.parse("content://mms/${path[0]}/addr/${db.insert("addr", null, ownColumns("addr", values!!).apply { put("msg_id", path[0]) })}")
        }
        val row = ownColumns(if (uri.authority == "sms") "sms" else "pdu", values!!)
        val address = values.getAsString("address")
        if (!row.containsKey("thread_id")) row.put("thread_id", threadOf(address.split(",")))
        val threadId = row.getAsLong("thread_id")
        val isSms = uri.authority == "sms"
        val id = db.insert(if (isSms) "sms" else "pdu", null, row)
        if (!isSms && address != null) {
            db.insert("addr", null, ContentValues().apply { put("msg_id", id); put("address", address.split(",")[0]); put("type", 137) })
        }
        db.execSQL(
            // thread dates are in ms; MMS dates in s
            "UPDATE threads SET message_count = message_count + 1, date = ?, snippet = ?, read = ? WHERE _id = ?",
            arrayOf(row.getAsLong("date") * (if (isSms) 1 else 1000), row.getAsString("body") ?: row.getAsString("sub"), row.getAsInteger("read") ?: 0, threadId)
        )
        val stored = Uri.parse("content://${uri.authority}/$id")
        context!!.contentResolver.notifyChange(stored, null)
        return stored
    }

    /** The values of the table's own columns (the platform's tables have more). */
    private fun ownColumns(table: String, values: ContentValues) = ContentValues(values).apply {
        keySet().retainAll(db.rawQuery("SELECT * FROM $table LIMIT 0", null).use { it.columnNames.toSet() })
    }

    /** The thread whose recipients are exactly these addresses, made on first use. */
    private fun threadOf(addresses: List<String>): Long {
        val ids = addresses.joinToString(" ") { address ->
            db.rawQuery("SELECT _id FROM canonical_addresses WHERE address = ?", arrayOf(address)).use {
                if (it.moveToFirst()) it.getLong(0)
                else db.insert("canonical_addresses", null, ContentValues().apply { put("address", address) })
            }.toString()
        }
        return db.rawQuery("SELECT _id FROM threads WHERE recipient_ids = ?", arrayOf(ids)).use {
            if (it.moveToFirst()) it.getLong(0)
            else db.insert("threads", null, ContentValues().apply { put("recipient_ids", ids) })
        }
    }

    /** Changes SMS rows (content://sms); a conversation is read once all its messages are. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        if (uri.authority == "mms") {
            // the MMS writer fills in a part's text, and moves the parts it stored under a placeholder id to the message
            val path = uri.pathSegments
            return when {
                path.firstOrNull() == "part" -> db.update("part", values, "_id = ?", arrayOf(path[1]))
                path.getOrNull(1) == "part" -> db.update("part", values, "mid = ?", arrayOf(path[0]))
                else -> 0
            }
        }
        val count = db.update("sms", values, selection, args)
        db.execSQL("UPDATE threads SET read = (SELECT IFNULL(MIN(read), 1) FROM sms WHERE thread_id = threads._id)")
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    /** Deletes SMS rows (content://sms/<id>); a conversation left without messages goes too. */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val count = db.delete("sms", "_id = ?", arrayOf(uri.lastPathSegment))
        db.execSQL("UPDATE threads SET message_count = (SELECT COUNT(*) FROM sms WHERE thread_id = threads._id)")
        db.execSQL("DELETE FROM threads WHERE message_count = 0")
        context!!.contentResolver.notifyChange(uri, null)
        return count
    }

    /** A part's data (content://mms/part/<id>), kept in a file as the platform provider keeps it. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "part_${uri.lastPathSegment}"), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null

    companion object {
        /** One provider for the three telephony authorities. */
        fun register(): FakeTelephonyProvider =
            Robolectric.buildContentProvider(FakeTelephonyProvider::class.java)
                .create(ProviderInfo().apply { authority = "sms;mms;mms-sms" }).get().also {
                ShadowContentResolver.registerProviderInternal("sms", it)
                ShadowContentResolver.registerProviderInternal("mms", it)
                ShadowContentResolver.registerProviderInternal("mms-sms", it)
            }

        fun sms(address: String, body: String, date: Long, box: Int, read: Int = 0) = ContentValues().apply {
            put("address", address); put("body", body); put("date", date); put("type", box); put("read", read)
        }
    }
}
