/*
 * Builds WelcomeViewModel for a ViewModelProvider. The route, navigation, analytics sender and
 * close callback are kept from construction. Each create call builds fresh device, orientation,
 * accessibility, legal-document, launcher, feature flag, locale and report collaborators from the
 * context.
 */
package com.taldevo.webphone.app.mde.welcome

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEventSender
import device.DeviceCategoryProviderFactory
import launcher.ConnectionBridge
import app.report.token.ReportConfig
import pages.AppPage
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.utils.StubFeatureFlags
import com.taldevo.webphone.eula.EulaViewerProvider
import com.taldevo.webphone.utils.ChineseLocaleHelper

class WelcomeViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val analyticsReport: AnalyticsEventSender,
    private val onCloseApp: () -> Unit,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val deviceCategoryProvider = DeviceCategoryProviderFactory().create(context)
        val deviceOrientationProvider = DeviceOrientationProvider(context)
        // The cast requires the system to return an AccessibilityManager for this service name.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val legalDocumentsLauncher = EulaViewerProvider.create(context)
        // Constructing the model turns reporting on and sends the welcome-shown event, so each
        // create call triggers both.
        return WelcomeViewModel(
            route = route,
            navigation = pageNavigation,
            onCloseApp = onCloseApp,
            activityLauncher = ConnectionBridge(context),
            analyticsReport = analyticsReport,
            legalDocumentsLauncher = legalDocumentsLauncher,
            deviceCategoryProvider = deviceCategoryProvider,
            deviceOrientationProvider = deviceOrientationProvider,
            debugMenuProvider = StubFeatureFlags(),
            accessibilityManager = accessibilityManager,
            localeUtil = ChineseLocaleHelper(),
            reportConfig = ReportConfig(context),
        ) as T
    }
}
