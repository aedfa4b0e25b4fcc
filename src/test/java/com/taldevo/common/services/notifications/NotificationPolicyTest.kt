package com.taldevo.common.services.notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.taldevo.common.services.notifications.content.NotificationContentFactory
import com.taldevo.webphone.services.notifications.NotificationFilterPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Which notifications the policy lets through to the PC, pages and toasts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPolicyTest {
    private val context = RuntimeEnvironment.getApplication()
    private val filters = NotificationFilterPolicy.getInstance(context.packageName)
    private val shown = mutableListOf<String>()
    private var listed = listOf<NotificationProperties>()

    private val host = object : NotificationPolicy.Host {
        override fun addNotification(key: String, notificationProperty: NotificationProperties, hash: String) {}
        override fun dismissNotification2(key: String) {}
        override fun executeAction(key: String, isWearable: Boolean, info: NotificationActionInfo, callback: NotificationPolicy.ResultCallback) {}
        override fun getAppList() = emptyList<NotificationsEntities.AndroidApp>()
        override fun fetchNotificationList() = listed
        override fun getSelfPackageName(): String = context.packageName
        override fun launchNotification(key: String) {}
        override fun invokeAction(key: String, actionId: Int, isWearable: Boolean, reply: String, callback: NotificationPolicy.ResultCallback) {}
        override fun showNotification(notificationProperty: NotificationProperties, added: Boolean) { shown.add(notificationProperty.key) }
    }
    private val policy = NotificationPolicy(host, filters, false)

    private fun notification(key: String, pkg: String = "com.example.chat", flags: Int = 0, age: Long = 0) = NotificationProperty(
        "Ann", "555", "Mobile", pkg, "Ann", "Lunch?", System.currentTimeMillis() - age, null,
        key, "", "Chat", null, flags, NotificationManager.IMPORTANCE_HIGH, null
    )

    @Test
    fun ongoingAndOwnNotificationsAreNotShownOrListed() {
        listOf(
            notification("chat"),
            notification("music", flags = Notification.FLAG_ONGOING_EVENT),
            notification("own", pkg = context.packageName)
        ).forEach { policy.onNotificationPosted(it, filters, NotificationContentFactory(), context) }
        assertEquals(listOf("chat"), shown)

        // Offsets count only notifications that pass the filter.
        listed = listOf(notification("music", flags = Notification.FLAG_ONGOING_EVENT), notification("a"), notification("b"), notification("c"))
        assertEquals(listOf("b"), policy.getNotificationList(1, 1).map { it.key })
    }

    @Test
    fun onlyStaleAutoCancelNotificationsLoseTheirToast() {
        val toast = filters.strictFilter
        assertTrue(toast.matches(notification("fresh", flags = Notification.FLAG_AUTO_CANCEL)))
        assertFalse(toast.matches(notification("stale", flags = Notification.FLAG_AUTO_CANCEL, age = 10_000)))
        assertTrue(toast.matches(notification("alert once", flags = Notification.FLAG_ONLY_ALERT_ONCE, age = 10_000)))
    }
}
