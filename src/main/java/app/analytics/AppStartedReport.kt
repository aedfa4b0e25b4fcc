/*
 * Sends one AppStarted analytics event with two attributes: the display value resolved for the
 * given theme, and the installer package name. When InstallSourceReader reports no installer, the
 * name falls back to UNKNOWN_SOURCE, so storeOrigin is never null.
 */
package app.analytics

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import analytics.ThemeResolver
import app.log.Logger2
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import installsource.InstallSourceReader

class AppStartedReport(
    private val analyticsReport: analytics.AnalyticsEventSender,
    private val themeAnalyticsUtils: analytics.ThemeResolver,
    private val installSource: InstallSourceReader
) {

    fun sendAppStartedReport(themeType: AppTheme) {
        val sourcePackage = installSource.getInstallerPackageName() ?: UNKNOWN_SOURCE
        Logger2.logDebug(TAG, "send: sourcePackage: $sourcePackage, themeType: $themeType")
        analyticsReport.send(
            AnalyticsEvent.AppStarted,
            mapOf(
                "display" to themeAnalyticsUtils.resolve(themeType).value,
                "storeOrigin" to sourcePackage
            )
        )
    }

    companion object {
        private const val UNKNOWN_SOURCE = "unknown"

        const val TAG = "AppStartedReport"
    }
}
