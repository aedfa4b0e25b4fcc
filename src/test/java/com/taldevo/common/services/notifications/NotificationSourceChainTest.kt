package com.taldevo.common.services.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Parcel
import android.service.notification.NotificationListenerService
import com.taldevo.common.services.appfilter.AppFilterFactory
import com.taldevo.common.services.notifications.sources.FilteredNotificationSource
import com.taldevo.common.services.notifications.sources.NotificationListener
import com.taldevo.common.services.notifications.sources.OsNotificationSource
import com.taldevo.common.services.notifications.utils.NotificationIconProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The listener side of notifications: a notification posted through NotificationManager
 * goes, as the listener service hands it on, through the OS source and the muted-apps filter to the
 * remote callback that the RPC service registers on NotificationServiceImpl's binder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSourceChainTest {
    /** The system binds a subclass; the platform class itself is not instantiated. */
    class Listener : NotificationListenerService()

    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val listenerService = Robolectric.setupService(Listener::class.java)
    private val appFilter = AppFilterFactory.createAppFilter(context)
    private val osSource = OsNotificationSource(context, listenerService, NotificationContentSelector(context), NotificationStateRepository.getInstance())
    private val filtered = FilteredNotificationSource(osSource, appFilter)
    private val controller = NotificationServiceImpl(listenerService, filtered, false)
    private val received = mutableListOf<NotificationProperty>()

    init {
        filtered.setListener(object : NotificationListener {
            override fun onNotificationPosted(notif: NotificationProperty) = controller.onNotificationPosted(notif)
            override fun onNotificationRemoved(notif: NotificationProperty) = controller.onNotificationRemoved(notif)
        })
        controller.remote.registerCallback(object : NotificationListenerCallback.Stub() {
            override fun notificationPosted(notificationProperty: NotificationProperty) { received.add(notificationProperty) }
            override fun notificationRemoved(notificationProperty: NotificationProperty) {}
        }.asBinder())
        manager.createNotificationChannel(NotificationChannel("chat", "Chat", NotificationManager.IMPORTANCE_HIGH))
    }

    private fun post(id: Int, title: String) {
        manager.notify(id, Notification.Builder(context, "chat")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText("See you at noon")
            .setStyle(Notification.BigTextStyle().bigText("See you at noon by the river"))
            .build())
        val sbn = manager.activeNotifications.single { it.id == id }
        osSource.onNotificationPosted(NotificationProperty(NotificationIconProvider(context), sbn))
    }

    @Test
    fun postedNotificationReachesTheRemoteCallbackWithItsOwnFields() {
        post(1, "Lunch?")

        // As the binder parcels it between the listener and the RPC service.
        val parcel = Parcel.obtain()
        received.single().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = NotificationProperty.CREATOR.createFromParcel(parcel)
        assertEquals("Lunch?", copy.extraTitle)
        assertEquals("See you at noon", copy.extraText)
        assertEquals("See you at noon by the river", copy.bigText)
        assertEquals("chat", copy.channelId)
        assertEquals(manager.activeNotifications.single().key, copy.key)
        assertEquals(context.packageName, copy.packageName)
        assertEquals("android.app.Notification\$BigTextStyle", copy.template)
    }

    @Test
    fun mutedAppsNotificationsDoNotReachTheCallbackUntilUnmuted() {
        appFilter.setFiltered(context.packageName, false)
        post(2, "Muted")
        assertTrue(received.isEmpty())

        appFilter.setFiltered(context.packageName, true)
        post(3, "Heard")
        assertEquals(listOf("Heard"), received.map { it.extraTitle })
    }
}
