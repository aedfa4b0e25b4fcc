package com.taldevo.common.services.notifications

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract
import com.taldevo.common.services.calls.CallsManager
import com.taldevo.common.services.notifications.sources.MissedCallDismissedStore
import com.taldevo.common.services.notifications.sources.MissedCallNotificationCreator
import com.taldevo.common.services.notifications.sources.MissedCallUtils
import com.taldevo.common.services.notifications.sources.NotificationListener
import com.taldevo.common.services.notifications.sources.NotificationSourceMissedCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProvider

/**
 * Missed calls of the system call log become one notification per number plus a summary, and a
 * dismissed number stays hidden until it calls again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissedCallSourceTest {
    /** A system provider's table: the call log's unseen missed calls, or no contacts. */
    class TableProvider : ContentProvider() {
        val rows = mutableListOf<Map<String, Any?>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            (projection ?: arrayOf(CallLog.Calls._ID)).let { columns ->
                MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    private val log = Robolectric.buildContentProvider(TableProvider::class.java).create(CallLog.AUTHORITY).get()
    private val contacts = Robolectric.buildContentProvider(TableProvider::class.java).create(ContactsContract.AUTHORITY).get()
    private val posted = mutableListOf<NotificationProperty>()
    private val removed = mutableListOf<String>()

    private fun missedCall(id: Long, number: String, name: String, date: Long) {
        log.rows.add(mapOf(
            CallLog.Calls._ID to id, CallLog.Calls.NUMBER to number, CallLog.Calls.DATE to date,
            CallLog.Calls.CACHED_NAME to name, CallLog.Calls.CACHED_NUMBER_LABEL to "Mobile",
            CallLog.Calls.NUMBER_PRESENTATION to CallLog.Calls.PRESENTATION_ALLOWED
        ))
    }

    // The slots the notification listener fills from the app's resources.
    private fun fillResourceSlots() {
        ResourceProvider.getInstance().apply {
            setString(5, "Calls"); setString(6, "Private number"); setString(7, "Missed call")
            setString(8, "%d missed calls"); setString(9, "Reply"); setString(10, "Call back")
            setString(11, "%1\$s (%2\$d)")
            setDrawable(1, BitmapDrawable(context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
    }

    @Test
    fun missedCallsAreGroupedByNumberAndDismissedNumbersStayHidden() {
        fillResourceSlots()
        missedCall(1, "555", "Ann", 1000)
        missedCall(2, "555", "Ann", 2000)
        missedCall(3, "777", "Bob", 3000)
        val calls = CallsManager(context).apply { start(Handler(Looper.getMainLooper())) }
        val source = NotificationSourceMissedCalls(MissedCallUtils(), calls, MissedCallNotificationCreator(context), MissedCallDismissedStore(context))
        source.setListener(object : NotificationListener {
            override fun onNotificationPosted(notif: NotificationProperty) { posted.add(notif) }
            override fun onNotificationRemoved(notif: NotificationProperty) { removed.add(notif.key) }
        })

        val list = source.notifications
        assertEquals(listOf("missed_call_555", "missed_call_777", "missed_calls_summary"), list.map { it.key })
        assertEquals(listOf("Ann", "2 missed calls", "555"), list[0].let { listOf(it.extraTitle, it.extraText, it.phoneNumber) })
        assertEquals("Missed call", list[1].extraText)

        source.cancelNotification("missed_call_555")
        assertEquals(listOf("missed_call_555"), removed)
        assertEquals(listOf("missed_call_777"), source.notifications.map { it.key }.dropLast(1))

        // A new call from the dismissed number brings it back with only the new call counted.
        missedCall(4, "555", "Ann", 4000)
        context.contentResolver.notifyChange(CallLog.Calls.CONTENT_URI, null)
        shadowOf(Looper.getMainLooper()).idle()
        val back = posted.last { it.key == "missed_call_555" }
        assertEquals("Missed call", back.extraText)
    }

    @Test
    fun missedCallOfAHiddenNumberIsListed() {
        fillResourceSlots()
        missedCall(1, "555", "Ann", 1000)
        // the call log keeps no number for a caller who hid it
        log.rows.add(mapOf(
            CallLog.Calls._ID to 2L, CallLog.Calls.NUMBER to null, CallLog.Calls.DATE to 2000L,
            CallLog.Calls.NUMBER_PRESENTATION to CallLog.Calls.PRESENTATION_RESTRICTED
        ))
        val calls = CallsManager(context).apply { start(Handler(Looper.getMainLooper())) }
        val source = NotificationSourceMissedCalls(MissedCallUtils(), calls, MissedCallNotificationCreator(context), MissedCallDismissedStore(context))

        val list = source.notifications
        assertEquals(listOf("missed_call_555", "missed_call_unknown", "missed_calls_summary"), list.map { it.key })
        assertEquals("Private number", list[1].extraTitle)
    }
}
