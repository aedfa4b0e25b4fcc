/*
 * Turns events from the special SMS permission screen into side effects: analytics, a stored flag,
 * launching the permission flow and reporting a result. onEvent is the single entry point. Skip
 * and request both end by calling onFinish, while lifecycle changes are only logged. The view
 * model keeps no state of its own; everything goes through the injected collaborators.
 */
package com.taldevo.webphone.app.mde.adhoc.special.messages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.StepAction
import com.taldevo.common.services.permissions.PermissionPrefs
import launcher.ConnectionBridge
import app.log.Logger2
import app.messaging.MessengerResultUpdate

internal class SpecialSmsPermissionViewModel(
    private val analyticsReport: AnalyticsEventSender,
    private val activityLauncher: ConnectionBridge,
    private val messengerResultUpdate: MessengerResultUpdate,
    private val permissionsConfig: PermissionPrefs,
    private val onFinish: () -> Unit
) : ViewModel() {
    companion object {
        const val TAG = "SpecialSmsPermissionViewModel"
    }

    fun onEvent(event: SpecialSmsPermissionEvent) {
        when (event) {
            is SpecialSmsPermissionEvent.OnLifecycleStateChanged -> handleLifecycle(event.state)
            SpecialSmsPermissionEvent.RequestPermissionsEvent -> requestPermissions()
            SpecialSmsPermissionEvent.SkipEvent -> onSkip()
        }
    }

    /**
     * Only logs the event, so lifecycle changes affect no flag, analytics or navigation.
     */
    private fun handleLifecycle(state: Lifecycle.Event) {
        Logger2.logDebug(TAG, "handleLifecycle: state $state")
    }

    private fun onSkip() {
        Logger2.logDebug(TAG, "onSkip")
        analyticsReport.sendStepAction(AnalyticsEvent.SpecialMessageAccessTapped, StepAction.Skip)
        onFinish()
    }

    private fun requestPermissions() {
        Logger2.logDebug(TAG, "requestPermissions")
        // Stored before the launch, so the flag stays set even if the launch call throws.
        permissionsConfig.setSpecialSmsRequested(true)
        analyticsReport.sendStepAction(
            AnalyticsEvent.SpecialMessageAccessTapped,
            StepAction.Request
        )

        activityLauncher.launchSpecialSmsPermission()

        // Sends true whatever the launched flow does, because nothing here reads its outcome.
        messengerResultUpdate.sendResult(true)
        onFinish()
    }
}
