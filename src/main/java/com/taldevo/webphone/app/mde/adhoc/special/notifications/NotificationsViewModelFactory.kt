/*
 * Builds the SpecialNotificationsAdHocViewModel for a ViewModelProvider. It creates an analytics
 * tracker, a ConnectionBridge and a companion-based notification access launcher from the given
 * Context, and passes onFinish through unchanged.
 */
package com.taldevo.webphone.app.mde.adhoc.special.notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.companion.CompanionDeviceStoreProvider
import factory.ServiceFactory
import com.taldevo.webphone.permissions.request.NotificationAccessViaCompanion
import com.taldevo.webphone.services.notifications.NotificationListenerService
import launcher.ConnectionBridge

class NotificationsViewModelFactory(
    private val context: Context,
    private val onFinish: () -> Unit,
) : ViewModelProvider.Factory {

    /**
     * Each call builds new collaborators from context. modelClass is not inspected, so the result
     * is always a SpecialNotificationsAdHocViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val analyticsReport = ServiceFactory.createTracker(context)
        val activityLauncher = ConnectionBridge(context)
        val notificationAccessLauncher = NotificationAccessViaCompanion(
            context,
            NotificationListenerService::class.java
        )
        // True when any companion device association is stored, which makes the view model request
        // access through the launcher instead of opening notification settings.
        val isDialog = CompanionDeviceStoreProvider.getInstance(context).hasAnyAssociations()
        @Suppress("UNCHECKED_CAST")
        return SpecialNotificationsAdHocViewModel(
            analyticsReport, activityLauncher,
            notificationAccessLauncher, isDialog, onFinish
        ) as T
    }
}
