package com.taldevo.webphone.app.mde.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepositoryProvider
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.theme.ThemeStateProvider
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.app.mde.utils.StubFeatureFlags
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import com.taldevo.webphone.applicationServices.transfer.TransferFilesProviderFactory
import com.taldevo.webphone.eula.EulaCopyActionFactory
import com.taldevo.webphone.eula.EulaViewerProvider
import com.taldevo.webphone.network.UnregisterDeviceProvider
import com.taldevo.webphone.services.pairing.PairingStatusFactory
import com.taldevo.webphone.session.ConnectionNameRepositoryFactory
import com.taldevo.webphone.session.SessionCleanupFactory
import com.taldevo.webphone.utils.ChineseLocaleHelper
import app.report.token.ReportConfig
import device.DeviceCategoryProviderFactory
import factory.ServiceFactory
import launcher.ConnectionBridge
import pages.AppPage

/**
 * Builds the settings page's view model from the application context; only the page, its
 * navigation, the update launcher and the back action come from the route.
 */
class SettingsViewModelFactory(
    private val page: AppPage,
    private val appContext: Context,
    private val pageNavigation: PageNavigation,
    private val appUpdateLauncher: UpdateLauncher,
    private val onBackClicked: () -> Unit,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val pairingStatus = PairingStatusFactory.create(appContext)
        return SettingsViewModel(
            themeState = ThemeStateProvider(appContext).themeState,
            route = page,
            navigation = pageNavigation,
            unregisterDevice = UnregisterDeviceProvider.create(appContext),
            pairingStatus = pairingStatus,
            legalDocumentLauncher = EulaViewerProvider.create(appContext),
            reportConfig = ReportConfig(appContext),
            clearFeedTask = SessionCleanupFactory.createCleanupState(appContext),
            analyticsReport = ServiceFactory.createTracker(appContext),
            fileAnalyticsReport = ServiceFactory.createReporter(appContext),
            activityLauncher = ConnectionBridge(appContext),
            debugMenuProvider = StubFeatureFlags(),
            toastLauncher = ToastLauncher(appContext),
            connectionNameRepository = ConnectionNameRepositoryFactory.createRepository(appContext),
            deviceCategoryProvider = DeviceCategoryProviderFactory().create(appContext),
            compressedLogsUriProvider = TransferFilesProviderFactory.createFilesProvider(appContext),
            swUpdate = SwUpdateRepositoryProvider.getRepository(appContext),
            appLauncher = appUpdateLauncher,
            appFilingAction = EulaCopyActionFactory().createCopyAction(appContext),
            onBackClicked = onBackClicked,
            localeUtil = ChineseLocaleHelper(),
        ) as T
    }
}
