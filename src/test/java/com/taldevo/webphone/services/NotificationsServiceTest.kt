package com.taldevo.webphone.services

import android.app.Notification
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadow.api.Shadow
import kotlinx.coroutines.flow.MutableSharedFlow
import com.taldevo.webphone.services.calls.CallService
import com.taldevo.common.services.notifications.sources.CallSourceRegistry
import com.taldevo.common.services.notifications.MissedCallSourceTest
import android.telecom.Call
import android.provider.ContactsContract
import android.net.Uri
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Intent
import android.os.Looper
import com.taldevo.common.services.appfilter.AppFilterFactory
import com.taldevo.common.services.notifications.content.NotificationContentFactory
import com.taldevo.proto.rpc.services.common.Ack
import com.taldevo.proto.rpc.services.common.Empty
import com.taldevo.proto.rpc.services.notifications.ActivateNotificationRequest
import com.taldevo.proto.rpc.services.notifications.DismissNotificationRequest
import com.taldevo.proto.rpc.services.notifications.GetNotificationListRequest
import com.taldevo.proto.rpc.services.notifications.GetNotificationListResponse
import com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionRequest
import com.taldevo.proto.rpc.services.notifications.InvokeNotificationAdditionalActionResponse
import com.taldevo.proto.rpc.services.notifications.NotificationAddedEvent
import com.taldevo.proto.rpc.services.notifications.NotificationRemovedEvent
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.services.notifications.NotificationFilterPolicy
import com.taldevo.webphone.services.notifications.NotificationListenerService
import com.taldevo.webphone.services.notifications.logic.NotificationQueueFactory
import com.taldevo.webrtc.apprtc.PcRpcLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The PC's notifications service as the session registers it, fed by the app's notification
 * listener: the system hands the listener a posted notification, the PC gets the added event, and
 * the PC's dismiss and action requests reach the system notification.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val link = PcRpcLink()
    private val listener: NotificationListenerService
    private val replies = mutableListOf<Intent>()

    init {
        ConfigProvider.getInstance(context).pairingClientId = "pc-1"
        listener = Robolectric.buildService(NotificationListenerService::class.java).create().get()
        val service = NotificationsImpl(
            context,
            NotificationFilterPolicy.getInstance(context.packageName),
            NotificationContentFactory(),
            NotificationQueueFactory.createPublishQueue(context),
            NotificationQueueFactory.createRemoveQueue(context),
            link.looper
        )
        link.register(service)
        service.addListener { }
        settle()
        link.send(1, "notifications.Notifications.registerEventOnNotificationAdded", Empty.getDefaultInstance())
        settle()
    }

    @After
    fun tearDown() = link.close()

    /** Lets the broadcasts (main thread) and the service's General thread answer each other. */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(link.looper).idle()
    }

    /** The system posts a notification of another app and hands it to the listener. */
    private fun post(pkg: String, id: Int, title: String, build: Notification.Builder.() -> Unit = {}): String {
        val notification = Notification.Builder(context, "chat")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText("See you at noon")
            .apply(build)
            .build()
        val key = shadowOf(listener).addActiveNotification(pkg, id, notification)
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key })
        settle()
        return key
    }

    private fun addedEvent(): NotificationAddedEvent? =
        link.responseOrNull(5000)?.let { NotificationAddedEvent.parseFrom(it.payload) }

    @Test
    fun postedNotificationReachesThePcAndThePcDismissesIt() {
        val key = post("com.example.chat", 7, "Lunch?")

        val event = addedEvent()!!
        assertEquals(key, event.notification.key)
        assertEquals("Lunch?", event.notification.extraTitle)
        assertEquals("See you at noon", event.notification.extraText)
        assertEquals("com.example.chat", event.notification.packageName)
        link.send(2, "notifications.Notifications.eventAck", Ack.newBuilder().setEventId(event.eventId).build())

        assertEquals(3, link.call(3, "notifications.Notifications.dismissNotification",
            DismissNotificationRequest.newBuilder().setKey(key).build()).seq)
        settle()
        assertTrue(listener.activeNotifications.isEmpty())
    }

    @Test
    fun pcRepliesThroughTheNotificationsReplyAction() {
        val sent = Intent("com.example.chat.REPLY").setPackage(context.packageName)
        val reply = Notification.Action.Builder(null, "Reply",
            PendingIntent.getBroadcast(context, 0, sent, PendingIntent.FLAG_MUTABLE))
            .addRemoteInput(RemoteInput.Builder("text").build()).build()
        val key = post("com.example.chat", 8, "Lunch?") { addAction(reply) }
        val action = addedEvent()!!.notification.actionsList.single()

        val response = link.call(4, "notifications.Notifications.invokeNotificationAdditionalAction",
            InvokeNotificationAdditionalActionRequest.newBuilder().setKey(key).setActionId(action.id)
                .setWearable(action.wearable).setReply("On my way").build())
        assertTrue(InvokeNotificationAdditionalActionResponse.parseFrom(response.payload).success)
        val fired = shadowOf(context).broadcastIntents.single { it.action == sent.action }
        assertEquals("On my way", RemoteInput.getResultsFromIntent(fired).getCharSequence("text"))
    }

    @Test
    fun pcReadsTheListAndOpensANotification() {
        val opened = Intent("com.example.chat.OPEN").setPackage(context.packageName)
        val key = post("com.example.chat", 10, "Lunch?") {
            setContentIntent(PendingIntent.getBroadcast(context, 0, opened, PendingIntent.FLAG_IMMUTABLE))
        }
        post("com.example.mail", 11, "Invoice")
        repeat(2) { addedEvent() }

        val list = GetNotificationListResponse.parseFrom(link.call(6, "notifications.Notifications.getNotificationList",
            GetNotificationListRequest.newBuilder().setOffset(0).setPageSize(10).build()).payload).notificationsList
        assertEquals(setOf("Lunch?", "Invoice"), list.map { it.extraTitle }.toSet())

        link.call(7, "notifications.Notifications.activateNotification", ActivateNotificationRequest.newBuilder().setKey(key).build())
        settle()
        // the notification's own content intent ran, and the opened notification left the phone
        assertEquals(1, shadowOf(context).broadcastIntents.count { it.action == opened.action })
        assertEquals(listOf("Invoice"), listener.activeNotifications.map { it.notification.extras.getString(Notification.EXTRA_TITLE) })
    }

    @Test
    fun mutedAppsNotificationsDoNotReachThePc() {
        AppFilterFactory.createAppFilter(context).setFiltered("com.example.news", false)
        post("com.example.news", 9, "Headline")
        assertNull(addedEvent())
    }

    /** The in-call service hands the app a ringing call; once answered, the PC is told to drop it. */
    @Test
    fun ringingCallReachesThePcAsANotificationAndLeavesWhenAnswered() {
        link.send(5, "notifications.Notifications.registerEventOnNotificationRemoved", Empty.getDefaultInstance())
        settle()
        Robolectric.buildContentProvider(MissedCallSourceTest.TableProvider::class.java).create(ContactsContract.AUTHORITY)
        val bus = ReflectionHelpers.getField<MutableSharedFlow<*>>(CallSourceRegistry.cache, "flow")
        repeat(500) { if (bus.subscriptionCount.value == 0) Thread.sleep(10) }
        val call = Shadow.newInstanceOf(Call::class.java)
        ReflectionHelpers.setField(call, "mCallbackRecords", CopyOnWriteArrayList<Any>())
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:555"))
            .setCallDirection(Call.Details.DIRECTION_INCOMING).setContactDisplayName("Ann").build())
        shadowOf(call).setState(Call.STATE_RINGING)
        Robolectric.buildService(CallService::class.java).create().get().onCallAdded(call)

        val notification = link.response().let { NotificationAddedEvent.parseFrom(it.payload) }.notification
        assertEquals(listOf("call_tel:555", "555", "Ann"), listOf(notification.key, notification.phoneNumber, notification.extraTitle))
        assertEquals(listOf("Answer", "Decline"), notification.actionsList.map { it.name })

        shadowOf(call).setState(Call.STATE_ACTIVE)
        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE)
        assertEquals("call_tel:555", NotificationRemovedEvent.parseFrom(link.response().payload).key)
    }
}
