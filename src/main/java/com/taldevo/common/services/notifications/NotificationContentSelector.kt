/*
 * Hands out the notification action listener; both listeners are built from the context, but since
 * isPrimaryEnabled returns false, getProvider returns the executor-backed fallback on every call.
 */
package com.taldevo.common.services.notifications

import android.content.Context

class NotificationContentSelector(private val context: Context) {
    private val primaryProvider: NotificationActionListener = NotificationActionDispatcher(context)
    private val fallbackProvider: NotificationActionListener = NotificationActionExecutor(context)

    private fun isPrimaryEnabled(): Boolean {
        // The primary provider is disabled
        return false
    }

    fun getProvider(): NotificationActionListener {
        return if (isPrimaryEnabled()) {
            primaryProvider
        } else {
            fallbackProvider
        }
    }
}
