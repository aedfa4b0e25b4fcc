/*
 * Builds NotificationsPermissionDialogViewModel for a ViewModelProvider. It wires a
 * NotificationAccessViaCompanion launcher aimed at NotificationListenerService and a tracker from
 * ServiceFactory, alongside the route and navigation it was given.
 */
package com.taldevo.webphone.app.mde.onboarding.notifications.dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.permissions.request.NotificationAccessViaCompanion
import com.taldevo.webphone.services.notifications.NotificationListenerService
import factory.ServiceFactory
import pages.AppPage

class NotificationsPermissionDialogViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation
) :
    ViewModelProvider.Factory {
    /**
     * modelClass is not looked at, so every request gets this view model through an unchecked
     * cast. Each call builds a fresh launcher and tracker from the stored context.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val notificationsRequestLauncher =
            NotificationAccessViaCompanion(context, NotificationListenerService::class.java)
        val analyticsReport = ServiceFactory.createTracker(context)
        @Suppress("UNCHECKED_CAST")
        return NotificationsPermissionDialogViewModel(
            route,
            pageNavigation,
            notificationsRequestLauncher,
            analyticsReport,
        ) as T
    }
}
