/*
 * Drives a notifications-permission onboarding dialog from lifecycle events. The first ON_RESUME
 * launches the permission request, and the launcher's first callback sets permissionAsked. Any
 * later ON_RESUME with that flag set sends an analytics event, marks the route accepted and moves
 * to the next onboarding page. setPageNavigation can swap the navigation object used for that
 * step.
 */
package com.taldevo.webphone.app.mde.onboarding.notifications.dialog

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import app.log.Logger2
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.permissions.request.PermissionLauncher
import pages.AppPage

class NotificationsPermissionDialogViewModel(
    private val route: AppPage,
    private var navigation: PageNavigation,
    private val notificationsRequestLauncher: PermissionLauncher,
    private val analyticsReport: AnalyticsEventSender
) : ViewModel() {

    companion object {
        const val TAG = "DialogNotificationsPermissionViewModel"
    }

    /**
     * Set on the first ON_RESUME and never cleared, so the lifecycle path calls start() at most
     * once per instance.
     */
    private var started = false
    /**
     * Set only by the launcher's first callback and read by onLifecycleEvent to decide whether a
     * resume counts as the user's answer.
     */
    private var permissionAsked = false

    fun setPageNavigation(pageNavigation: PageNavigation) {
        navigation = pageNavigation
    }

    fun onLifecycleEvent(state: Lifecycle.Event) {
        Logger2.logDebug(TAG, "event: ${state.name}")
        // Returning to the screen after the request was shown means the user answered it
        if (state == Lifecycle.Event.ON_RESUME && permissionAsked) {
            Logger2.logDebug(TAG, "permission result")
                analyticsReport.send(AnalyticsEvent.NotificationPermissionDialogTapped)
                navigation.markRouteAccepted(route)
                navigation.navigateToNextOnboardingPage(route)
        }

        // This check runs after the result branch, so the resume that launches the request is not
        // also taken as its answer.
        if (state == Lifecycle.Event.ON_RESUME && !started) {
            Logger2.logDebug(TAG, "start")
            started = true
            start()
        }
    }

    fun start() {
        // The first callback sets permissionAsked. The second only logs, which leaves the flag
        // false so later resumes do not navigate.
        notificationsRequestLauncher.launch({
            Logger2.logDebug(TAG, "asked")
            permissionAsked = true
        }, {
            Logger2.logError(TAG, "failed")
        })
    }
}
