/*
 * Drives the link-your-phone onboarding page. On the first resume it asks for Bluetooth to be
 * enabled, then launches the companion link request with an 8-second timeout that falls back to a
 * troubleshoot view. A successful request is confirmed by polling the companion store for any
 * association before the route is marked accepted and navigation moves on. Refusals, failures and
 * timeouts switch the page to a troubleshoot state instead. The screen reads the Compose state
 * holders for the link state and three visibility flags through the LinkScreen overrides, and user
 * taps arrive through accept as back or retry.
 */
package com.taldevo.webphone.app.mde.onboarding.link

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.OnboardingListener
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import device.DeviceCategoryProvider
import app.log.Logger2
import com.taldevo.companion.CompanionDeviceStoreProvider
import com.taldevo.utils.Observable
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.network.UnregisterDeviceTask
import com.taldevo.webphone.permissions.request.PermissionRequester
import com.taldevo.webphone.services.onboarding.legacy.OnboardingStep
import com.taldevo.webphone.utils.LocationChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pages.AppPage

class LinkViewModel(
    private val route: AppPage,
    private var navigation: PageNavigation,
    private val androidPermissionReport: OnboardingListener,
    private val linkLauncher: PermissionRequester,
    private val btEnableLauncher: Observable<Boolean>,
    private val companionDeviceProvider: CompanionDeviceStoreProvider,
    private val locationProvider: LocationChecker,
    private val unregisterDevice: UnregisterDeviceTask,
    private val analyticsReport: AnalyticsEventSender,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
) : ViewModel(), LinkScreen {
    companion object {
        const val TAG = "LinkViewModel"

        /**
         * Time before the troubleshoot view appears if the link request neither completes nor
         * reports a found device.
         */
        private const val LINK_TIMEOUT_MS = 8000L
        /**
         * waitForLink checks up to MAX_LINK_CHECKS times with this gap, so a successful request
         * waits at most about 20 × 200 = 4000 ms for an association.
         */
        private const val POLL_INTERVAL_MS = 200L
        private const val RETRY_DELAY_MS = 4000
        private const val MAX_LINK_CHECKS = 20
    }

    /**
     * Holds the pending timeout coroutine; both launcher callbacks cancel it so the timeout
     * troubleshoot does not appear after progress.
     */
    private var linkJob: Job? = null
    /**
     * Set on the first ON_RESUME so later resumes do not start the Bluetooth and link flow again.
     */
    var linkStarted = false
    /**
     * Dismiss means no troubleshoot is shown; Skip marks the timeout variant and Confirm the
     * mandatory one.
     */
    private val linkState = mutableStateOf<LinkEvent>(LinkEvent.Dismiss)
    private val mandatoryVisible = mutableStateOf(false)
    private val troubleshootVisible = mutableStateOf(false)
    private val linkScreenVisible = mutableStateOf(true)

    /**
     * Sends the back-tap event matching the current troubleshoot variant, then unregisters the
     * device; only a successful unregister navigates to the connect page, otherwise the user stays
     * here.
     */
    private fun onBackClicked() {
        Logger2.logDebug(TAG, "backClicked")
        if (linkStatus == LinkEvent.Skip) {
            analyticsReport.send(AnalyticsEvent.LinkYourPhoneTimeoutScreenBackTapped)
        } else if (linkStatus == LinkEvent.Confirm) {
            analyticsReport.send(AnalyticsEvent.LinkYourPhoneMandatoryScreenBackTapped)
        }

        viewModelScope.launch {
            val unpaired = unregisterDevice.unregister()
            if (unpaired) {
                Logger2.logDebug(TAG, "navigateToConnect")
                navigation.navigateToConnect(route)
            } else {
                Logger2.logDebug(TAG, "failed to unpair")
            }
        }
    }

    private fun hideTroubleShoot() {
        Logger2.logDebug(TAG, "hideTroubleShoot")
        // Resetting to Dismiss matters because showTroubleShoot ignores an event equal to the
        // current status; without it a repeat failure after a retry would not show the
        // troubleshoot again.
        setLinkState(LinkEvent.Dismiss)
        setLinkScreenVisible(true)
        setTroubleshootVisible(false)
    }

    private val isLinkLaunchable
        get() = true

    private fun launchLinkRequest() {
        Logger2.logDebug(TAG, "launchLinkRequest")
        analyticsReport.send(AnalyticsEvent.LinkYourPhoneAttempt)
        // The timeout is launched before the request so a launcher that never calls back still
        // leads to the Skip troubleshoot after 8000 ms.
        linkJob = viewModelScope.launch {
            delay(LINK_TIMEOUT_MS)
            Logger2.logDebug(TAG, "launchLinkRequest timeout out, showing troubleshoot")
            showTroubleShoot(LinkEvent.Skip)
        }
        linkLauncher.requestPermission(isLinkLaunchable,
            {
                Logger2.logDebug(TAG, "link completed $it, cancel troubleshoot")
                if (linkJob?.isActive == true) {
                    linkJob?.cancel()
                }
                onLinkResult(it)
            },
            {
                Logger2.logDebug(TAG, "device found, cancel troubleshoot")
                analyticsReport.send(AnalyticsEvent.LinkYourPhoneDeviceFound)
                if (linkJob?.isActive == true) {
                    linkJob?.cancel()
                }
            }
        )
    }

    private fun onLinkResult(result: Boolean) {
        Logger2.logDebug(TAG, "onLinkResult: result $result, linked: ${companionDeviceProvider.hasAnyAssociations()}")

        analyticsReport.sendPermissionResultFlag(AnalyticsEvent.LinkYourPhonePermissionDialogTapped, result)
        // A refused request goes straight to the mandatory troubleshoot.
        if (!result) {
            showTroubleShoot(LinkEvent.Confirm)
        } else {
            viewModelScope.launch {
                // An accepted dialog is not enough on its own; an association must also appear in
                // the companion store.
                val waitResult = waitForLink()
                Logger2.logDebug(TAG, "onLinkResult wait: $waitResult")
                // The step result is reported whether the wait succeeded or not.
                androidPermissionReport.onStepPermissionChanged(OnboardingStep.LINK_PHONE_STEP, waitResult)
                if (waitResult) {
                    // The route is marked accepted before moving to the next onboarding page.
                    navigation.markRouteAccepted(route)
                    navigation.navigateToNextOnboardingPage(route)
                } else {
                    showTroubleShoot(LinkEvent.Confirm)
                }
            }
        }
    }

    /**
     * Retry: logs the tap for the current variant, resets to the link view, then restarts from the
     * Bluetooth step.
     */
    private fun onRequestClicked() {
        Logger2.logDebug(TAG, "requestClicked")
        if (linkStatus == LinkEvent.Skip) {
            analyticsReport.send(AnalyticsEvent.LinkYourPhoneTimeoutScreenRetryTapped)
        } else if (linkStatus == LinkEvent.Confirm) {
            analyticsReport.send(AnalyticsEvent.LinkYourPhoneMandatoryScreenChangeAccessTapped)
        }
        hideTroubleShoot()
        startLink()
    }

    private fun setTroubleshootVisible(show: Boolean) {
        troubleshootVisible.value = show
    }

    private fun setMandatoryVisible(show: Boolean) {
        mandatoryVisible.value = show
    }
    private fun setLinkScreenVisible(show: Boolean) {
        linkScreenVisible.value = show
    }

    private fun setLinkState(state: LinkEvent) {
        linkState.value = state
    }

    private fun showTroubleShoot(event: LinkEvent) {
        Logger2.logDebug(TAG, "showTroubleShoot: $event")
        // Location is checked first: with location off, the page navigates to the location
        // troubleshoot and leaves its own state unchanged, even when the event matches.
        if (!locationProvider.isLocationEnabled()) {
            Logger2.logDebug(TAG, "showTroubleShoot: location troubleshoot")
            navigation.navigateToLocationTroubleshoot(route)
            return
        }
        if (event == linkStatus) {
            Logger2.logDebug(TAG, "showTroubleShoot: same state")
            return
        }
        // Only Confirm sets the mandatory flag and Skip clears it, so the screen can tell the two
        // variants apart.
        if (event == LinkEvent.Confirm) {
            analyticsReport.send(AnalyticsEvent.LinkYourPhoneMandatoryScreenShown)
            setMandatoryVisible(true)
        } else if (event == LinkEvent.Skip) {
            analyticsReport.send(AnalyticsEvent.LinkYourPhoneTimeoutScreenShown)
            setMandatoryVisible(false)
        }
        setLinkState(event)
        setTroubleshootVisible(true)
        setLinkScreenVisible(false)
    }

    private fun startLink() {
        Logger2.logDebug(TAG, "startLink")
        // Bluetooth must be enabled before the link request; a refusal shows the mandatory
        // troubleshoot.
        btEnableLauncher.launch { result ->
            Logger2.logDebug(TAG, "btEnable result: $result")
            analyticsReport.sendPermissionResultFlag(AnalyticsEvent.BluetoothPermissionsTapped, result)
            if (result) {
                launchLinkRequest()
            } else {
                showTroubleShoot(LinkEvent.Confirm)
            }
        }
    }

    /**
     * Example: if an association appears on the fifth check, it returns true after four 200 ms
     * delays, about 800 ms; with none, it returns false after 20 checks and 20 delays.
     */
    private suspend fun waitForLink(): Boolean {
        (0 until MAX_LINK_CHECKS).forEach { _ ->
            Logger2.logDebug(TAG, "waitForLink: checking")
            if (companionDeviceProvider.hasAnyAssociations()) {
                Logger2.logDebug(TAG, "waitForLink: linked")
                return true
            }
            delay(POLL_INTERVAL_MS)
        }
        Logger2.logDebug(TAG, "waitForLink: timed out")
        return false
    }

    /**
     * Reports the mandatory-variant flag, which is set only when showTroubleShoot handles Confirm.
     */
    override fun isLinked(): Boolean = mandatoryVisible.value

    /**
     * Reports whether the troubleshoot view is shown.
     */
    override fun isPairingStarted(): Boolean = troubleshootVisible.value

    /**
     * Delegates to the device category provider's tablet check.
     */
    override fun isLoading(): Boolean = deviceCategoryProvider.isTablet()

    /**
     * True while the link view is shown, that is, while no troubleshoot is up.
     */
    override fun isDone(): Boolean = linkScreenVisible.value

    override fun getUiModel(): Orientation2 = deviceOrientationProvider.orientation

    override fun navigate(pageNavigation: PageNavigation) {
        // Later navigation calls, including those from coroutines already running, read the field
        // and so use the replaced instance.
        navigation = pageNavigation
    }

    override fun addLifecycleObserver(state: Lifecycle.Event) {
        Logger2.logDebug(TAG, "event: ${state.name}")
        when {
            // Only the first resume starts linking; ON_CREATE just reports whether location
            // services are on.
            state == Lifecycle.Event.ON_RESUME && !linkStarted -> {
                Logger2.logDebug(TAG, "start")
                linkStarted = true
                startLink()
            }

            state == Lifecycle.Event.ON_CREATE -> {
                Logger2.logDebug(TAG, "create")
                analyticsReport.reportLocationServicesState(locationProvider.isLocationEnabled())
            }
        }
    }

    override fun accept(event: LinkViewState) {
        Logger2.logDebug(TAG, "handleEvent: event $event")
        when (event) {
            // The first state is handled as back and the second as retry.
            LinkViewState.LinkViewStateFirst -> onBackClicked()
            LinkViewState.LinkViewStateSecond -> onRequestClicked()
        }
    }

    override fun getLinkStatus(): LinkEvent = linkState.value
}
