/*
 * Sends a spoken announcement through the platform accessibility manager, but only when the text
 * is not blank, accessibility is on and at least one spoken-feedback service is enabled.
 * announceForAccessibility is the only public entry point. It checks those three conditions in
 * order, returning early on any failure. It then picks an event builder by API level and sends the
 * event. Both builders fill the same announcement fields and differ only in how the event object
 * is created.
 */
package com.taldevo.webphone.app.mde.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi
import app.log.Logger2

object AccessibilityAnnouncer {
    private const val TALKBACK_TAG = "TalkBack"

    /**
     * Only reached on API 30 (R) and up, which matches the version check in
     * announceForAccessibility. The event is tagged with the receiver's runtime class name and its
     * package.
     */
    @RequiresApi(30)
    private fun Context.buildAccessibilityEvent(announcement: String): AccessibilityEvent {
        Logger2.logDebug(TALKBACK_TAG, "accessibilityEvent")

        return AccessibilityEvents.createAccessibilityEvent().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            className = this@buildAccessibilityEvent.javaClass.name
            packageName = this@buildAccessibilityEvent.packageName
            text.add(announcement)
        }
    }

    /**
     * Pre-R path: it sets the same fields as buildAccessibilityEvent, but the event comes from
     * AccessibilityEvent.obtain.
     */
    @Deprecated("Use accessibilityEvent() instead", ReplaceWith("accessibilityEvent()"))
    private fun Context.buildLegacyAccessibilityEvent(announcement: String): AccessibilityEvent {
        Logger2.logDebug(TALKBACK_TAG, "accessibilityEventDeprecated")

        return AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            className = this@buildLegacyAccessibilityEvent.javaClass.name
            packageName = this@buildLegacyAccessibilityEvent.packageName
            text.add(announcement)
        }
    }

    /**
     * Any enabled service that offers spoken feedback makes this true, whichever service it is.
     */
    private fun AccessibilityManager.isTalkBackActive(): Boolean {
        Logger2.logDebug(TALKBACK_TAG, "isGoogleTalkbackActive")
        // The enabled-service list is not queried at all while accessibility is off.
        if (!isEnabled) return false

        val serviceInfoList =
            getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        return serviceInfoList.isNotEmpty()
    }

    fun announceForAccessibility(context: Context, announcement: String) {
        Logger2.logDebug(TALKBACK_TAG, "announceForAccessibility: $announcement")
        // Empty or whitespace-only text returns before the system service is even fetched.
        if (announcement.isBlank()) return

        val accessManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        if (!accessManager.isTalkBackActive()) return

        // Example: on API 29 the legacy builder is used, and on API 30 or later the newer one.
        val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.buildAccessibilityEvent(announcement)
        } else {
            context.buildLegacyAccessibilityEvent(announcement)
        }

        accessManager.sendAccessibilityEvent(event)
    }
}
