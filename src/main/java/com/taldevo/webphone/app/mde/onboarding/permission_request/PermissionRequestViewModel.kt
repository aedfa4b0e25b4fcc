/*
 * Runs a one-time onboarding sequence that asks for permissions one after another, then opens
 * either the next page or a battery troubleshooting page. Construction starts a coroutine in
 * viewModelScope. Each step sets uiState so the screen shows that step, then suspends until its
 * launcher calls back, and the Boolean result is sent to analytics. Tablets get only the files and
 * notifications steps, while other devices get contacts, files, messages and notifications in that
 * order. The battery step always runs last, and only its result decides where navigation goes.
 */
package com.taldevo.webphone.app.mde.onboarding.permission_request

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.AnalyticsPriority
import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldevo.common.services.permissions.PermissionPrefs
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import device.DeviceCategoryProvider
import app.permission2.PermissionRequestLauncher
import app.log.Logger2
import app.permission.PermissionChecker
import pages.AppPage
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class PermissionRequestViewModel(
    private val route: AppPage,
    private var onboardingNavigation: PageNavigation,
    private val permissionRequestLauncher: PermissionRequestLauncher,
    private val storagePermissionLauncher: StoragePermissionLauncher,
    private val batteryOptimizationLauncher: Observable<Boolean>,
    private val manifestPermissionsProvider: PermissionChecker,
    private val analyticsReport: AnalyticsEventSender,
    private val permissionsConfig: PermissionPrefs,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider
) : ViewModel(), PermissionRequestScreen {
    companion object {
        const val TAG = "PermissionRequestViewModel"
    }

    /**
     * Starts at Contacts so the screen has a value before the coroutine sets the first real step;
     * on tablets it changes to Files as soon as the sequence begins.
     */
    private val uiState = mutableStateOf<PermissionRequestState>(PermissionRequestState.Contacts)

    init {
        Logger2.logDebug(TAG, "init")
        // Starting from init runs the sequence once per ViewModel instance, and viewModelScope
        // cancels it if the ViewModel is cleared while a request is still pending.
        launchPermissions()
    }

    private fun launchPermissions() {
        viewModelScope.launch {
            if (deviceCategoryProvider.isTablet()) {
                requestFiles()
                requestNotifications()
            } else {
                requestContacts()
                requestFiles()
                requestMessages()
                requestNotifications()
            }
            // Results of the earlier steps are only logged and reported and never change the
            // route; only true from the battery launcher moves on, and false opens the
            // troubleshooting page.
            if (requestBatteryOptimization()) {
                onboardingNavigation.navigateToNextPreOnboardingPage(route)
            } else {
                showBatteryTroubleshoot()
            }
        }
    }

    /**
     * Turns the callback-based battery launcher into a suspending call whose return value is the
     * Boolean the callback receives. The launcher must call back exactly once, because a second
     * resume throws IllegalStateException and no callback leaves the sequence suspended for good.
     */
    private suspend fun requestBatteryOptimization(): Boolean = suspendCoroutine { completion ->
        Logger2.logDebug(TAG, "requestBatteryOptimization")
        analyticsReport.sendWithOrigin(AnalyticsEvent.BatteryPermissionDialogShown, AnalyticsPriority.HappyFlow)
        uiState.value = PermissionRequestState.Battery
        batteryOptimizationLauncher.launch { result ->
            Logger2.logDebug(TAG, "result: $result")
            analyticsReport.sendPermissionResultFlag(AnalyticsEvent.BatteryPermissionDialogTapped, result)
            completion.resume(result)
        }
    }

    private suspend fun requestContacts() {
        Logger2.logDebug(TAG, "ask contacts")
        uiState.value = PermissionRequestState.Contacts
        val result = requestPermissions(manifestPermissionsProvider.contactsPermissions())
        Logger2.logDebug(TAG, "contacts result: $result")
        analyticsReport.sendPermissionResultFlag(AnalyticsEvent.ContactsPermissionsTapped, result)
    }

    private suspend fun requestFiles() {
        Logger2.logDebug(TAG, "ask files")
        uiState.value = PermissionRequestState.Files
        val result = requestStoragePermissions()
        Logger2.logDebug(TAG, "files result: $result")
        analyticsReport.sendPermissionResultFlag(AnalyticsEvent.FilePermissionsTapped, result)
    }

    private suspend fun requestMessages() {
        Logger2.logDebug(TAG, "ask messages")
        uiState.value = PermissionRequestState.Messages
        // The wall-clock time of the call-log request decides the special-SMS preference: a result
        // after 200 ms stores true, after 900 ms stores false, and exactly 350 ms still counts as
        // fast.
        val start = System.currentTimeMillis()
        val result = requestPermissions(manifestPermissionsProvider.callLogPermissions())
        val stop = System.currentTimeMillis()
        val duration = stop - start
        Logger2.logDebug(TAG, "messages result: $result, time: $duration")
        if (duration <= 350) {
            // if we ask call logs permission and result so fast probably we have special messages step
            Logger2.logDebug(TAG, "xiaomi with special sms step")
            permissionsConfig.setXiaomiWithSpecialSms(true)
        } else {
            permissionsConfig.setXiaomiWithSpecialSms(false)
        }
        analyticsReport.sendPermissionResultFlag(AnalyticsEvent.SmsPermissionsTapped, result)
    }

    private suspend fun requestNotifications() {
        Logger2.logDebug(TAG, "ask notifications")
        // Below API 33 (TIRAMISU) the step returns before it changes uiState, sends analytics or
        // makes any request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Logger2.logDebug(TAG, "old sdk - not needed")
            return
        }
        uiState.value = PermissionRequestState.Notifications
        val result = requestPermissions(manifestPermissionsProvider.bluetoothAdminPermissions())
        Logger2.logDebug(TAG, "notifications result: $result")
        analyticsReport.sendPermissionResultFlag(AnalyticsEvent.ShowNotificationsPermissionsTapped, result)
    }

    /**
     * Maps the launcher's three callbacks to one Boolean: the first resumes with true, while the
     * second and third both resume with false, so callers can't tell those two outcomes apart. The
     * same exactly-once rule applies as for the battery step.
     */
    private suspend fun requestPermissions(list: List<String>): Boolean = suspendCoroutine { completion ->
        Logger2.logDebug(TAG, "requestPermissions: ${list.size}")
        permissionRequestLauncher.requestPermissions(list,
            {
                completion.resume(true)
            },
            {
                completion.resume(false)
            },
            {
                completion.resume(false)
            })
    }

    /**
     * Uses the same three-callback mapping as requestPermissions, but for the storage launcher,
     * which takes no permission list.
     */
    private suspend fun requestStoragePermissions(): Boolean = suspendCoroutine { onResult ->
        Logger2.logDebug(TAG, "requestStoragePermissions")
        storagePermissionLauncher.requestPermissions({
            onResult.resume(true)
        }, {
            onResult.resume(false)
        }, {
            onResult.resume(false)
        })
    }

    /**
     * Reached only when the battery step returns false, and the event is sent before navigation
     * starts.
     */
    private fun showBatteryTroubleshoot() {
        Logger2.logDebug(TAG, "showBatteryTroubleshoot")
        analyticsReport.send(AnalyticsEvent.BatteryPermissionMandatoryScreenShown)
        onboardingNavigation.navigateToBatteryOptimizationTroubleshoot(route)
    }

    // PermissionRequestScreen methods implementation
    override fun isLoading(): Boolean {
        return this.deviceCategoryProvider.isTablet()
    }

    override fun getUiModel(): Orientation2 {
        return deviceOrientationProvider.orientation
    }

    /**
     * The field is read only when the sequence finishes, so a replacement set at any point before
     * the battery result arrives is the one used for the final navigation.
     */
    override fun navigate(pageNavigation: PageNavigation) {
        onboardingNavigation = pageNavigation
    }

    /**
     * Returns the MutableState typed as read-only State, so the UI recomposes on each step change
     * but can't assign to it through this type.
     */
    fun getUiState(): State<PermissionRequestState> {
        return uiState
    }
}
