/*
 * Drives the connect screen for both QR scan and pin-code pairing. UI actions arrive through
 * handleEvent and handleAlertEvent. Scan and pin actions register listeners on
 * ScanListenerRegistry instances, and checkActivityResult reads any result cached under
 * "TAG_CONNECT". Every one of these results ends in handleScanResult, which either stores the
 * session ids and moves to the next page, or clears loading and shows a toast or a mismatch alert.
 * Loading, permission-denied and mismatch flags live in Compose MutableState and are read through
 * the ConnectViewState overrides and getters. navigateTo swaps in new navigation and launcher
 * objects, so later calls use whichever were set last.
 */
package com.taldevo.webphone.app.mde.connect

import pages.AppPage
import device.DeviceCategoryProvider
import launcher.ActivityLauncher
import activity.result.ResultCache
import activity.result.ResultModel
import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.ReportContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.log.Logger2
import app.onboarding.OnboardingPreferences
import app.permission.PermissionChecker
import app.permission2.PermissionRequestLauncher
import app.report.token.DeviceTelemetry
import com.taldevo.utils.Task2
import com.taldevo.webphone.app.mde.connect.scan.SessionState
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.ui.alert.PermissionEvent
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.app.mde.utils.StubFeatureFlags
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import pair.launch.PairIntentLauncher.Companion.resultFor
import pair.launch.ScanListenerRegistry
import ui.ServiceController

/**
 * Only the four var parameters (navigation, permissionRequestLauncher, scanIntentLauncher,
 * pinCodeIntentLauncher) can change after construction, through navigateTo; every other dependency
 * is fixed for the view model's life.
 */
class ConnectViewModel(
    private val route: AppPage,
    private var navigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender,
    private val manifestPermissionsProvider: PermissionChecker,
    private var permissionRequestLauncher: PermissionRequestLauncher,
    private val onboardingConfig: OnboardingPreferences,
    private val pairConfig: PairingConfigImpl,
    private val activityLauncher: ActivityLauncher,
    private var scanIntentLauncher: ScanListenerRegistry,
    private var pinCodeIntentLauncher: ScanListenerRegistry,
    private val activityResultHandler: ResultCache,
    private val connectCleanup: Task2<Unit>,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
    private val toastLauncher: ToastLauncher,
    private val debugMenuProvider: StubFeatureFlags,
    private val reportingHelper: DeviceTelemetry,
    private val serviceLauncher: ServiceController
) : ViewModel(), ConnectViewState {

    companion object {
        const val TAG = "ConnectViewModel"
    }

    /**
     * Runs once per instance, so ReportContext is enabled before any event can call setMethod.
     */
    init {
        ReportContext.setEnabled(true)
    }

    /**
     * Selects which rejection alert is shown: Phone comes from SessionStateScanning and Tablet
     * from SessionStateConfirming in handleScanResult.
     */
    enum class MismatchType {
        Phone,
        Tablet
    }
    /**
     * Backed by Compose state, so composables that read these values recompose when they change;
     * permissionDenied is exposed read-only as permissionDeniedState.
     */
    private val permissionDenied: MutableState<Boolean> = mutableStateOf(false)
    private val loading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * null means no mismatch alert is shown; the show-mismatch methods set it and
     * DismissMismatchError clears it.
     */
    private val mismatchError: MutableState<MismatchType?> = mutableStateOf(null)

    val permissionDeniedState: State<Boolean> = permissionDenied

    /**
     * Returns the provider's tablet check only; no pairing or session state is consulted.
     */
    override fun isConnected(): Boolean {
        return deviceCategoryProvider.isTablet()
    }

    /**
     * Read from the provider on each call, so it reflects the current orientation rather than a
     * cached value.
     */
    override fun getUiModel(): Orientation2 {
        return deviceOrientationProvider.orientation
    }

    private fun dismissPermissionDenied() {
        permissionDenied.value = false
    }

    private fun dismissMismatchError() {
        Logger2.logDebug(TAG, "dismissMismatchError")
        setMismatchError(null)
    }

    /**
     * Receives results from the scan and pin listeners and from checkActivityResult. For every
     * state, it first removes the cached "TAG_CONNECT" result and runs the cleanup task, so a
     * later checkActivityResult cannot replay the same result.
     */
    private fun handleScanResult(state: SessionState) {
        Logger2.logDebug(TAG, "result: $state")
        activityResultHandler.removeResult("TAG_CONNECT")
        connectCleanup.execute()
        when (state) {
            is SessionState.SessionStateWithIds -> {
                // On success, the token and key are stored before the BLE config is generated.
                // loading is left true here because the page navigates away instead.
                pairConfig.setHubToken(state.sessionId)
                pairConfig.setPairingKey(state.role)
                pairConfig.generateBleConfig()
                reportingHelper.updateDeviceState()
                navigateToNextPage()
            }
            // Every other branch ends with loading false. For example, SessionStateScanning leads
            // to showMismatchedPhoneError, which sets loading to false and the mismatch to Phone
            // and sends PhoneRejectAlertShown. Idle only clears loading and shows nothing.
            SessionState.SessionStateConnected -> showGeneralError()
            SessionState.SessionStateIdle -> loading.value = false
            SessionState.SessionStateFailed -> showNetworkError()
            SessionState.SessionStateScanning -> showMismatchedPhoneError()
            SessionState.SessionStateConfirming -> showMismatchedTabletError()
        }
    }

    /**
     * Only opens the menu when isReady reports the feature flag as enabled; otherwise the event is
     * logged and dropped.
     */
    private fun launchDebugMenu() {
        Logger2.logDebug(TAG, "launchDebugMenu")
        if (isReady()) {
            activityLauncher.launchDebugMenu()
        }
    }

    /**
     * Needs no permission check, unlike the QR path. It tags the report method as "code", sets
     * loading, and routes the registry's result to handleScanResult.
     */
    private fun launchPinCode() {
        Logger2.logDebug(TAG, "launchPinCode")
        analyticsReport.send(AnalyticsEvent.UseCodeTapped)
        ReportContext.setMethod("code")
        loading.value = true
        pinCodeIntentLauncher.addListener { result -> handleScanResult(result) }
    }

    /**
     * The QR path asks for the permissions returned by mediaPermissions. If they are already
     * granted it goes straight to the camera; otherwise it passes three callbacks to the
     * permission request.
     */
    private fun launchScan() {
        Logger2.logDebug(TAG, "launchScan")
        analyticsReport.send(AnalyticsEvent.ScanQrCodeTapped)
        ReportContext.setMethod("qr")
        val permissions = manifestPermissionsProvider.mediaPermissions()
        if (permissionRequestLauncher.arePermissionsGranted(permissions)) {
            launchScanCamera()
        } else {
            permissionRequestLauncher.requestPermissions(
                permissions,
                {
                    // Granted: records acceptance, then opens the scanner.
                    trackCameraPermission(true)
                    launchScanCamera()
                },
                {
                    // The second callback only records the refusal; the third also raises the
                    // permission-denied alert that handleAlertEvent later clears.
                    trackCameraPermission(false)
                },
                {
                    trackCameraPermission(false)
                    permissionDenied.value = true
                }
            )
        }
    }

    /**
     * Sets loading before registering, and loading stays true until handleScanResult reaches a
     * non-success branch.
     */
    private fun launchScanCamera() {
        Logger2.logDebug(TAG, "launchScanCamera")
        loading.value = true
        scanIntentLauncher.addListener { result -> handleScanResult(result) }
    }

    /**
     * Confirm hides the alert and also opens the app's permission settings. Dismiss only hides the
     * alert.
     */
    private fun onAlertDismissed() {
        permissionDenied.value = false
        activityLauncher.launchPermissionSettings()
    }

    /**
     * Sends the analytics event first, then opens the troubleshoot page with this route as the
     * origin.
     */
    private fun openPcAppHelp() {
        analyticsReport.send(AnalyticsEvent.CantFindThePcAppTapped)

        navigation.navigateToConnectTroubleshoot(
            from = route
        )
    }

    /**
     * If onboarding is complete, it starts the service connection and goes to the finish page.
     * Otherwise it marks this route accepted before asking for the next onboarding page.
     */
    private fun navigateToNextPage() {
        if (onboardingConfig.isOnboardingCompleted) {
            Logger2.logDebug(TAG, "navigateToNextPage: navigateToFeed")
            serviceLauncher.connect()
            navigation.navigateToFinish(
                from = route
            )
        } else {
            Logger2.logDebug(TAG, "navigateToNextPage: navigateToNextStep")
            navigation.markRouteAccepted(route = route)
            navigation.navigateToNextOnboardingPage(
                from = route
            )
        }
    }

    /**
     * Accepted and refused results both send CameraPermissionTapped; only the boolean flag tells
     * them apart.
     */
    private fun trackCameraPermission(accepted: Boolean) {
        analyticsReport.sendPermissionResultFlag(
            AnalyticsEvent.CameraPermissionTapped,
            accepted
        )
    }

    private fun setMismatchError(mismatch: MismatchType?) {
        mismatchError.value = mismatch
    }

    /**
     * Clears loading, reports DevicePairingFailed and shows a toast; no alert state is set.
     */
    private fun showGeneralError() {
        Logger2.logDebug(TAG, "showGeneralError")
        loading.value = false
        analyticsReport.send(AnalyticsEvent.DevicePairingFailed)
        toastLauncher.show(ConnectError.GeneralError)
    }

    private fun showMismatchedPhoneError() {
        Logger2.logDebug(TAG, "showMismatchedPhoneError")
        loading.value = false
        setMismatchError(MismatchType.Phone)
        analyticsReport.send(AnalyticsEvent.PhoneRejectAlertShown)
    }

    private fun showMismatchedTabletError() {
        Logger2.logDebug(TAG, "showMismatchedTabletError")
        loading.value = false
        setMismatchError(MismatchType.Tablet)
        analyticsReport.send(AnalyticsEvent.TabletRejectAlertShown)
    }

    /**
     * Unlike showGeneralError, this sends no analytics event, only the toast.
     */
    private fun showNetworkError() {
        Logger2.logDebug(TAG, "showNetworkError")
        loading.value = false
        toastLauncher.show(ConnectError.NetworkError)
    }

    /**
     * Reflects the feature flag directly; launchDebugMenu uses the same check as its gate.
     */
    override fun isReady(): Boolean {
        return debugMenuProvider.isFeatureEnabled()
    }

    /**
     * Converts a cached activity result through resultFor and handles it. If nothing is cached it
     * does nothing, and because handleScanResult removes the entry, a second call also does
     * nothing.
     */
    fun checkActivityResult() {
        val result: ResultModel? = activityResultHandler.getResult("TAG_CONNECT")
        result?.let {
            val scanResult = it.resultCode.resultFor(it.data)
            handleScanResult(scanResult)
        }
    }

    fun getMismatchError(): MismatchType? {
        return mismatchError.value
    }

    /**
     * Compares by identity against the singleton objects; each ConnectEvent2 subtype has exactly
     * one branch.
     */
    fun handleEvent(event: ConnectEvent2) {
        Logger2.logDebug(TAG, "handleEvent: event $event")
        when {
            event === ConnectEvent2.UsePinCode -> {
                launchPinCode()
            }
            event === ConnectEvent2.ScanQrCode -> {
                launchScan()
            }
            event === ConnectEvent2.CantFindPc -> {
                openPcAppHelp()
            }
            event === ConnectEvent2.DebugMenu -> {
                launchDebugMenu()
            }
            event === ConnectEvent2.DismissMismatchError -> {
                dismissMismatchError()
            }
        }
    }

    /**
     * Dismiss only hides the alert, while Confirm also opens the app's permission settings; any
     * other PermissionEvent is ignored.
     */
    fun handleAlertEvent(event: PermissionEvent) {
        Logger2.logDebug(TAG, "handleEvent: event $event")
        when {
            event === PermissionEvent.Dismiss -> {
                dismissPermissionDenied()
            }
            event === PermissionEvent.Confirm -> {
                onAlertDismissed()
            }
        }
    }

    /**
     * Reads the Compose state, so a caller inside composition is subscribed to loading changes.
     */
    override fun isLoading(): Boolean {
        return loading.value
    }

    /**
     * Replaces the four var dependencies in place and navigates nowhere; listeners already added
     * to the previous registries are not removed here.
     */
    override fun navigateTo(
        pageNavigation: PageNavigation,
        permissionRequestLauncher: PermissionRequestLauncher,
        scanIntentLauncher: ScanListenerRegistry,
        pinCodeIntentLauncher: ScanListenerRegistry
    ) {
        this.navigation = pageNavigation
        this.permissionRequestLauncher = permissionRequestLauncher
        this.scanIntentLauncher = scanIntentLauncher
        this.pinCodeIntentLauncher = pinCodeIntentLauncher
    }
}
