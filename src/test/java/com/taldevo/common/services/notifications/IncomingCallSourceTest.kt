package com.taldevo.common.services.notifications

import android.app.NotificationManager
import android.net.Uri
import android.provider.ContactsContract
import android.telecom.Call
import com.taldevo.common.services.notifications.sources.CallSourceRegistry
import com.taldevo.common.services.notifications.sources.IncomingCallNotificationCreator
import com.taldevo.common.services.notifications.sources.IncomingCallsNotificationSource
import com.taldevo.common.services.notifications.sources.NotificationListener
import com.taldevo.webphone.R
import com.taldevo.webphone.services.calls.CallService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.util.ReflectionHelpers
import resources.ResourceProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A ringing call that the telecom system hands the app's in-call service becomes a notification
 * with answer and decline actions, and is withdrawn once it stops ringing.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallSourceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val events = LinkedBlockingQueue<Pair<String, NotificationProperty>>()

    @Test
    fun ringingCallIsPostedWithAnswerAndDeclineAndRemovedWhenAnswered() {
        Robolectric.buildContentProvider(MissedCallSourceTest.TableProvider::class.java).create(ContactsContract.AUTHORITY)
        // The slots the notification listener fills from the app's resources.
        ResourceProvider.getInstance().apply {
            setString(5, context.getString(R.string.notif_calls_app_name))
            setString(12, context.getString(R.string.notif_answer))
            setString(13, context.getString(R.string.notif_decline))
            setDrawable(1, context.getDrawable(R.drawable.notif_default_caller))
        }
        val bus = ReflectionHelpers.getField<MutableSharedFlow<*>>(CallSourceRegistry.cache, "flow")
        val subscribers = bus.subscriptionCount.value
        val source = IncomingCallsNotificationSource(IncomingCallNotificationCreator(context))
        source.setListener(object : NotificationListener {
            override fun onNotificationPosted(notif: NotificationProperty) { events.add("posted" to notif) }
            override fun onNotificationRemoved(notif: NotificationProperty) { events.add("removed" to notif) }
        })
        // The source subscribes to the call events on a background dispatcher.
        repeat(500) { if (bus.subscriptionCount.value == subscribers) Thread.sleep(10) }

        val call = Shadow.newInstanceOf(Call::class.java)
        ReflectionHelpers.setField(call, "mCallbackRecords", CopyOnWriteArrayList<Any>())
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:555"))
            .setCallDirection(Call.Details.DIRECTION_INCOMING).setContactDisplayName("Ann").build())
        shadowOf(call).setState(Call.STATE_RINGING)
        Robolectric.buildService(CallService::class.java).create().get().onCallAdded(call)

        val (kind, ringing) = events.poll(5, TimeUnit.SECONDS)!!
        assertEquals("posted", kind)
        assertEquals(listOf("call_tel:555", "555", "Ann", "com.taldevo.incomingcalls"),
            listOf(ringing.key, ringing.phoneNumber, ringing.extraTitle, ringing.packageName))
        assertEquals(NotificationManager.IMPORTANCE_MAX, ringing.importance)
        assertEquals(listOf("Answer", "Decline"), ringing.actions.map { it.title.toString() })

        shadowOf(call).setState(Call.STATE_ACTIVE)
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE)
        assertEquals("removed", events.poll(5, TimeUnit.SECONDS)!!.first)
    }
}
