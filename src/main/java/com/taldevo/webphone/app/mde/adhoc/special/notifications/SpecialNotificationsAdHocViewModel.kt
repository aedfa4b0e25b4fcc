/*
 * Runs an ad hoc notification-access step. The UI sends SpecialNotificationsEvent values to
 * handleEvent, which logs lifecycle changes, opens auto-start, requests access or skips. Each user
 * action reports an analytics step action first. Requesting access and skipping both end by
 * calling onFinish, while auto-start only sets autoStartRequested and leaves the step open.
 */
package com.taldevo.webphone.app.mde.adhoc.special.notifications

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.StepAction
import com.taldevo.webphone.permissions.request.PermissionLauncher
import launcher.ConnectionBridge
import app.log.Logger2
import kotlinx.coroutines.launch

class SpecialNotificationsAdHocViewModel(
    private val analyticsReport: AnalyticsEventSender,
    private val activityLauncher: ConnectionBridge,
    private val notificationsRequestLauncher: PermissionLauncher,
    private val isDialog: Boolean,
    private val onFinish: () -> Unit,
) : ViewModel() {

    companion object {
        const val TAG = "SpecialNotificationsAdHocViewModel"
    }

    /**
     * Compose-observable flag that turns true once auto-start is opened and is never reset here.
     */
    val autoStartRequested: MutableState<Boolean> = mutableStateOf(false)

    private fun handleLifecycleState(state: Lifecycle.Event) {
        Logger2.debug(TAG, "handleLifecycle: state $state")
    }

    private fun onSkip() {
        Logger2.debug(TAG, "onSkip")
        // Skip is reported under the same event as a notification access request, distinguished
        // only by StepAction.
        analyticsReport.sendStepAction(AnalyticsEvent.NotificationAccessTapped, StepAction.Skip)
        onFinish()
    }

    private fun requestAutoStart() {
        Logger2.debug(TAG, "requestAutoStart")
        analyticsReport.sendStepAction(
            AnalyticsEvent.SpecialNotificationsAutoStartTapped, StepAction.Request
        )
        autoStartRequested.value = true
        activityLauncher.openAutoStart()
    }

    fun handleEvent(event: SpecialNotificationsEvent) {
        Logger2.debug(TAG, "handleEvent: $event")
        // OnLifecycleStateChanged carries data, so it is matched by type, while the singleton
        // events are compared by equality.
        if (event is SpecialNotificationsEvent.OnLifecycleStateChanged) {
            handleLifecycleState(event.state)
        } else if (event == SpecialNotificationsEvent.RequestAutoStart) {
            requestAutoStart()
        } else if (event == SpecialNotificationsEvent.RequestPermissions) {
            requestPermissions()
        } else if (event == SpecialNotificationsEvent.Skip) {
            onSkip()
        }
    }

    fun onPermissionResult() {
        Logger2.debug(TAG, "onPermissionResult")
    }

    fun requestPermissions() {
        Logger2.debug(TAG, "requestPermissions: isDialog $isDialog")
        analyticsReport.sendStepAction(AnalyticsEvent.NotificationAccessTapped, StepAction.Request)
        // With a companion association, access is requested inside viewModelScope, and both the
        // success and failure callbacks end in onPermissionResult, which only logs.
        if (isDialog) {
            viewModelScope.launch {
                notificationsRequestLauncher.launch(
                    {
                        Logger2.debug(TAG, "asked")
                        onPermissionResult()
                    },
                    {
                        Logger2.error(TAG, "failed")
                        onPermissionResult()
                    }
                )
            }
        } else {
            // Without an association, the system notification settings are opened and the result
            // is handled at once.
            activityLauncher.openNotificationSettings()
            onPermissionResult()
        }
        // Runs on both branches as soon as the request starts, without waiting for the launcher
        // callbacks.
        onFinish()
    }
}
