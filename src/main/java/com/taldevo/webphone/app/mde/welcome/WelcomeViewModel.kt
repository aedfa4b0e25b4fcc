/*
 * Drives the welcome screen. The screen reads Compose state and device facts through the
 * WelcomeView overrides and sends user actions as WelcomeEvent values to accept, which hands each
 * one to a private handler. Construction turns reporting on and sends the screen-shown analytics
 * event. The screen must forward lifecycle events to onLifecycleEvent, because resume registers an
 * accessibility listener that keeps accessibilityActive current and pause removes it.
 * privacyAccepted starts from the simplified-Chinese locale check and is what isVisible returns;
 * accepting clears it, and denying closes the app.
 */
package com.taldevo.webphone.app.mde.welcome

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.PermissionResult
import device.DeviceCategoryProvider
import launcher.ConnectionBridge
import app.log.Logger2
import app.report.token.ReportConfig
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.utils.StubFeatureFlags
import com.taldevo.webphone.eula.EulaLinkActions
import com.taldevo.webphone.utils.ChineseLocaleHelper

class WelcomeViewModel(
    private val route: AppPage,
    navigation: PageNavigation,
    private val onCloseApp: () -> Unit,
    private val activityLauncher: ConnectionBridge,
    private val analyticsReport: AnalyticsEventSender,
    private val legalDocumentsLauncher: EulaLinkActions,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
    private val debugMenuProvider: StubFeatureFlags,
    private val accessibilityManager: AccessibilityManager,
    localeUtil: ChineseLocaleHelper,
    reportConfig: ReportConfig,
) :
    ViewModel(), WelcomeView {
    companion object {
        const val LOG_TAG = "WelcomeViewModel"
        /**
         * Single-letter tags carried by TermsClicked; onTermsClicked maps each tag to one launcher
         * call.
         */
        private const val TERMS_TAG = "t"
        private const val PRIVACY_TAG = "p"
        private const val LICENSE_TAG = "l"
    }

    /**
     * Runs once per instance at construction, so every new ViewModel reports the shown event
     * again.
     */
    init {
        reportConfig.setReportEnabled(true, true)
        analyticsReport.send(AnalyticsEvent.WelcomeScreenShown)
    }
    /**
     * Compose state behind isVisible and setVisible, seeded from the locale helper's
     * simplified-Chinese check.
     */
    private val privacyAccepted = mutableStateOf(localeUtil.isSimplifiedChinese())
    private var navigation: PageNavigation = navigation
    /**
     * Seeded here and refreshed by the listener between resume and pause; read through
     * isRequested.
     */
    private val accessibilityActive = mutableStateOf(isAccessibilityEnabled())
    private var accessibilityListener: AccessibilityManager.AccessibilityStateChangeListener? = null

    /**
     * True only when accessibility and touch exploration are both on.
     */
    private fun isAccessibilityEnabled(): Boolean {
        val enabled = accessibilityManager.isEnabled
        val touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled
        return enabled && touchExplorationEnabled
    }

    private fun registerAccessibilityListener() {
        // Refreshes the value first, because changes made while paused were not observed.
        setOnboardingCompleted(isAccessibilityEnabled())
        // Later updates take the callback's enabled flag alone, without the touch exploration
        // check.
        val listener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
            setOnboardingCompleted(enabled)
        }
        accessibilityManager.addAccessibilityStateChangeListener(listener)
        accessibilityListener = listener
    }

    private fun unregisterAccessibilityListener() {
        accessibilityListener?.let { accessibilityManager.removeAccessibilityStateChangeListener(it) }
        // Cleared so that a second pause without a resume removes nothing.
        accessibilityListener = null
    }

    private fun onTermsClicked(tag: String) {
        Logger2.debug(LOG_TAG, "termsClicked: $tag")
        // Any other tag matches no branch and opens nothing.
        when (tag) {
            TERMS_TAG -> legalDocumentsLauncher.openSupportPage()
            PRIVACY_TAG -> legalDocumentsLauncher.openTermsOfService()
            LICENSE_TAG -> legalDocumentsLauncher.openPrivacyPolicy()
        }
    }

    private fun onChinesePrivacyAccepted() {
        analyticsReport.sendPermissionResult(AnalyticsEvent.ChinesePrivacyDialogTapped, PermissionResult.Accepted)
        // Clearing the flag makes isVisible return false once the user accepts.
        privacyAccepted.value = false
    }

    private fun onChinesePrivacyDenied() {
        analyticsReport.sendPermissionResult(AnalyticsEvent.ChinesePrivacyDialogTapped, PermissionResult.Denied)
        // Denial ends the app through the callback instead of staying on this screen.
        onCloseApp()
    }

    private fun onLaunchDebugMenu() {
        Logger2.debug(LOG_TAG, "launchDebugMenu")
        // The debug menu opens only when the feature flag provider reports enabled, checked
        // through isLoading.
        if (isLoading()) {
            activityLauncher.launchDebugMenu()
        }
    }

    private fun onContinueClicked() {
        Logger2.debug(LOG_TAG, "continueClicked")
        analyticsReport.send(AnalyticsEvent.GetStartedTapped)
        // Uses the navigation most recently set by navigateTo, or the one passed to the
        // constructor.
        navigation.navigateToNextPreOnboardingPage(route)
    }

    override fun setOnboardingCompleted(enabled: Boolean) {
        accessibilityActive.value = enabled
    }

    override fun isRequested(): Boolean = accessibilityActive.value

    override fun isPermissionGranted(): Boolean {
        return deviceCategoryProvider.isTablet()
    }

    override fun getUiState(): Orientation2 {
        // Read from the provider on each call, not cached.
        return deviceOrientationProvider.orientation
    }

    override fun navigateTo(pageNavigation: PageNavigation) {
        this.navigation = pageNavigation
    }

    override fun accept(event: WelcomeEvent) {
        Logger2.debug(LOG_TAG, "event: $event")
        when (event) {
            WelcomeEvent.GetStarted -> onContinueClicked()
            WelcomeEvent.LaunchDebugMenu -> onLaunchDebugMenu()
            is WelcomeEvent.TermsClicked ->
                onTermsClicked(event.tag)
            WelcomeEvent.ChinesePrivacyAccepted ->
                onChinesePrivacyAccepted()
            WelcomeEvent.ChinesePrivacyDenied ->
                onChinesePrivacyDenied()
        }
    }

    override fun onLifecycleEvent(state: Lifecycle.Event) {
        Logger2.debug(LOG_TAG, "lifeCycle event: ${state.name}")
        when (state) {
            // Registering on resume and unregistering on pause keeps the listener attached only
            // between those two events.
            Lifecycle.Event.ON_RESUME -> registerAccessibilityListener()
            Lifecycle.Event.ON_PAUSE -> unregisterAccessibilityListener()
            else -> Unit
        }
    }
    override fun isLoading(): Boolean {
        return debugMenuProvider.isFeatureEnabled()
    }

    override fun isVisible(): Boolean {
        return privacyAccepted.value
    }

    override fun setVisible(visible: Boolean) {
        privacyAccepted.value = visible
    }
}
