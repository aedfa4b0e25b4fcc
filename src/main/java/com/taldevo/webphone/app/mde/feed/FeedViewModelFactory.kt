/*
 * Builds the FeedViewModel for the feed page and wires its many collaborators from an Android
 * Context. Only the route, navigation, feed logic and update launcher come from the caller. Every
 * other dependency is built or fetched inside create, so each call yields a new view model with
 * new instances of the helpers constructed there. The requested class is never inspected, and the
 * result is cast to T.
 */
package com.taldevo.webphone.app.mde.feed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taldevo.display.DisplaySizeProvider
import com.taldevo.universal_control.UniversalControlEventBus
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepositoryProvider
import com.taldevo.webphone.app.mde.feed.logic.timer.FeedTimerController
import com.taldevo.webphone.app.mde.feed.logic.timer.HandlerFactory
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import com.taldevo.webphone.backend.Health
import com.taldevo.webphone.network.BackendRequestPing
import com.taldevo.webphone.network.DiscoveryConnection
import com.taldevo.webphone.services.FeedConfigLoader
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.session.ConnectionNameRepositoryFactory
import com.taldevo.webphone.session.SessionCleanupFactory
import com.taldevo.webphone.session.SessionProvider
import com.taldevo.webphone.session.WebRtcSession
import com.taldevo.webphone.renriTro.logic.LegacyShareFiles
import com.taldevo.webphone.renriTro.logic.RenriTroActionsImpl
import com.taldevo.webphone.utils.NetworkState
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import device.DeviceCategoryProviderFactory
import launcher.ConnectionBridge
import app.permission.PermissionChecker
import app.share2.RenriTroModule
import activity.result.ResultCache
import pages.AppPage
import app.storage.MediaDirectoryFactory
import app.storage.directory.DeleteLegacyDirTask
import app.storage.directory.MoveLegacyFileTask
import factory.ServiceFactory
import files.FileActions
import eol.EolState
import ui.DefaultServiceController
import ui.NotificationChannels

/**
 * The context is kept and read again on each create call to build the dependencies that are not
 * passed in.
 */
@Suppress("LongParameterList")
class FeedViewModelFactory(
    private val route: AppPage,
    private val context: Context,
    private val pageNavigation: PageNavigation,
    private val filesController: FeedLogic,
    private val appUpdateLauncher: UpdateLauncher
) : ViewModelProvider.Factory {

    /**
     * Callers must ask for FeedViewModel or a supertype of it. modelClass is not read and the cast
     * to T is unchecked under erasure, so a wrong request fails at the caller's use of the result
     * rather than here.
     */
    @Suppress("UNCHECKED_CAST", "LongMethod")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The list fixes the tab order handed to FeedViewModel: received first, then sent.
        val tabs = listOf(FeedTab.ReceivedFeedTab, FeedTab.SentFeedTab)
        // Arguments are positional, so their order must match FeedViewModel's constructor exactly;
        // swapping two of the same type would still compile but exchange their roles.
        // DefaultServiceController is built twice, one passed directly and one given to
        // DiscoveryConnection, so they are separate objects. The move and delete tasks of
        // LegacyShareFiles both use the feed_directory_name string, so they act on the same
        // directory name. UniversalControlEventBus, ResultCache and EolState are passed as single
        // shared values rather than built per call.
        return FeedViewModel(
            tabs,
            route,
            pageNavigation,
            ConnectionBridge(context),
            DefaultServiceController(context),
            DiscoveryConnection(
                networkState = NetworkState(context),
                serviceLauncher = DefaultServiceController(context),
                ping = BackendRequestPing(Health(context))
            ),
            filesController,
            SessionCleanupFactory.createCleanupState(context),
            RenriTroActionsImpl(
                context,
                RenriTroModule.provideFeedUriProvider(),
                RenriTroModule.provideAnalytics(context),
                FileActions(context),
            ),
            ConnectionNameRepositoryFactory.createRepository(context),
            SessionProvider.getSession(),
            WebRtcSession(),
            PairingConfigImpl(),
            NotificationChannels.getInstance(context).getTransferChannel(),
            ServiceFactory.createReporter(context),
            ServiceFactory.createTracker(context),
            LegacyShareFiles(
                context,
                MoveLegacyFileTask(
                    MediaDirectoryFactory.create(context),
                    "",
                    context.getString(R.string.feed_directory_name)
                ),
                DeleteLegacyDirTask(context.getString(R.string.feed_directory_name))
            ),
            DeviceCategoryProviderFactory().create(context),
            DeviceOrientationProvider(context),
            DisplaySizeProvider(context),
            UniversalControlEventBus,
            ResultCache,
            SwUpdateRepositoryProvider.getRepository(context),
            appUpdateLauncher,
            FeedTimerController(RenriTroModule.provideFeedUriProvider(), HandlerFactory),
            FeedConfigLoader.load(context),
            PermissionChecker(context),
            ToastLauncher(context),
            EolState
        ) as T
    }
}
