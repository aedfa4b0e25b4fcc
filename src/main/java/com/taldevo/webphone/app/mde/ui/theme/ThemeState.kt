/*
 * Holds the app's selected AppTheme for the whole process as observable Compose state. It must be
 * invoked with a ThemeStateFactory before initState or updateThemeType, because those use lateinit
 * dependencies that would throw if unset. initState resolves the starting theme once, stores and
 * persists it, then sends the app-started report.
 */
package com.taldevo.webphone.app.mde.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.taldevo.webphone.app.mde.utils.OnboardingChecker
import app.log.Logger2
import app.analytics.AppStartedReport

object ThemeState : (ThemeStateFactory) -> ThemeState {
    private const val TAG = "ThemeState"
    private lateinit var persister: ThemeTypePersister
    private lateinit var firstAppLaunchProvider: OnboardingChecker
    private lateinit var appStartedReport: AppStartedReport
    private var initialized = false

    var themeType: AppTheme by mutableStateOf(AppTheme.MDE_LIGHT)

    private fun getThemeType(isFirstAppLaunch: Boolean): AppTheme {
        Logger2.logDebug(TAG, "getThemeType")
        return if (isFirstAppLaunch) {
            AppTheme.SYSTEM_DEFAULT
        } else {
            // load yields null for an unparseable stored name, so that case also falls back to
            // MDE_LIGHT.
            persister.load() ?: AppTheme.MDE_LIGHT
        }
    }

    fun initState() {
        Logger2.logDebug(TAG, "initState")
        if (initialized) {
            return
        }
        val isFirstAppLaunch = firstAppLaunchProvider.isOnWelcomePage()
        Logger2.logDebug(TAG, "initState: first app launch: $isFirstAppLaunch")
        val theme = getThemeType(isFirstAppLaunch)

        Logger2.logDebug(TAG, "initState Theme: $theme")
        updateThemeType(theme)
        appStartedReport.sendAppStartedReport(theme)
        // The flag is set only after the report is sent, so a run that throws earlier is retried
        // on the next call.
        initialized = true
    }

    /**
     * Every call replaces all three dependencies. It returns the same object so the call can be
     * used inline.
     */
    override fun invoke(factory: ThemeStateFactory): ThemeState {
        Logger2.logDebug(TAG, "invoke")
        persister = factory.createThemePersister()
        firstAppLaunchProvider = factory.createFirstAppLaunchProvider()
        appStartedReport = factory.createAppStartedReport()
        return this
    }

    fun hasPersister(): Boolean {
        return ::persister.isInitialized
    }

    fun updateThemeType(type: AppTheme) {
        Logger2.logDebug(TAG, "updateState")
        themeType = type
        // Saving here means initState also writes back the resolved theme, including
        // SYSTEM_DEFAULT while onboarding is showing.
        persister.save(type)
    }
}
