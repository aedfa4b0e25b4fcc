/*
 * Builds ThemeState's collaborators, always from the application context rather than the given
 * one. Each create call returns new instances.
 */
package com.taldevo.webphone.app.mde.ui.theme

import analytics.ThemeResolver
import android.content.Context
import com.taldevo.webphone.app.mde.utils.OnboardingChecker
import com.taldevo.webphone.config.ConfigProvider
import factory.ServiceFactory
import installsource.InstallSourceReader
import app.onboarding.OnboardingPreferences
import app.analytics.AppStartedReport

class ThemeStateFactory(context: Context) {
    private val appContext: Context = context.applicationContext

    /**
     * The report combines an analytics tracker, a theme resolver and an install-source reader for
     * this app's own package.
     */
    fun createAppStartedReport(): AppStartedReport {
        return AppStartedReport(
            ServiceFactory.createTracker(appContext),
            ThemeResolver(appContext),
            InstallSourceReader(
                appContext.packageManager,
                appContext.packageName,
            ),
        )
    }

    fun createFirstAppLaunchProvider(): OnboardingChecker {
        return OnboardingChecker(OnboardingPreferences(appContext))
    }

    fun createThemePersister(): ThemeTypePersister {
        return ThemeTypePersister(ConfigProvider.getInstance(appContext))
    }
}
