package com.taldevo.webphone.app.mde.feed

import android.content.Intent
import android.os.Looper
import app.share2.ShareIntentHandler
import app.share2.ShareItemListIntentHandler
import com.taldevo.webphone.app.mde.utils.ExternalShareHandler
import com.taldevo.webphone.renriTro.logic.ShareItemFactoryImpl
import com.taldevo.webphone.utils.SelectFilesIntent
import com.taldevo.webphone.R
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsEventSender
import app.storage.MediaDirectoryFactory
import app.storage.directory.MoveLegacyFileTask
import app.permission.PermissionChecker
import app.permission2.PermissionRequestLauncher
import app.share.FileAnalyticsReporter
import com.taldevo.display.DisplaySizeProvider
import com.taldevo.report.analytics.AnalyticsSink
import com.taldevo.universal_control.UniversalControlEventBus
import com.taldevo.webphone.app.mde.feed.logic.SendFilesController
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepositoryProvider
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateState
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateAction
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType
import feed.model.SwUpdateDialogModel
import com.taldevo.webphone.app.mde.feed.logic.timer.FeedTimerController
import com.taldevo.webphone.app.mde.feed.logic.timer.HandlerFactory
import com.taldevo.webphone.app.mde.feed.view.dialog_view.FeedAlertEvent
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.FabState
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.SendFilesAction
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import com.taldevo.webphone.applicationServices.transfer.TransferItemRepository
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.network.ConnectionController
import com.taldevo.webphone.network.DiscoveryConnection
import com.taldevo.webphone.permissions.request.StoragePermissionLauncher
import com.taldevo.webphone.renriTro.data.FeedStore
import com.taldevo.webphone.renriTro.data.FeedStore.proxy
import com.taldevo.webphone.renriTro.data.SubmitShareItemsTask
import com.taldevo.webphone.renriTro.logic.FeedController
import com.taldevo.webphone.renriTro.logic.LegacyShareFiles
import com.taldevo.webphone.renriTro.logic.RenriTroActionsImpl
import com.taldevo.webphone.renriTro.logic.ShareItemsHandler
import com.taldevo.webphone.renriTro.logic.SubmissionController
import com.taldevo.webphone.renriTro.logic.TransferRequest
import com.taldevo.webphone.renriTro.logic.analytics.RenriTroTracker
import com.taldevo.webphone.renriTro.model.alert.AlertFactory
import com.taldevo.webphone.renriTro.model.alert.AlertManagerImpl
import com.taldevo.webphone.services.FeedConfigLoader
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.services.pairing.PairingStateListener
import com.taldevo.webphone.services.transfer.upload.FileUploadStateRepository
import com.taldevo.webphone.session.HubTarget
import com.taldevo.webphone.session.RtcSession
import com.taldevo.webphone.session.SessionManagerApi
import com.taldevo.webphone.utils.NetworkState
import com.taldevo.webphone.utils.file.picker.FileResultSource
import activity.result.ResultCache
import com.taldevo.common.services.notifications.NotificationHelper
import device.DeviceCategoryProviderFactory
import eol.EolState
import externalshare.ExternalShareItemRepository
import files.FileActions
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuAction
import android.net.Uri
import java.io.File
import feed.model.FeedItemStatus
import launcher.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import pages.AppPage
import renriTro.validation.ValidationResult
import renriTro.validation.Validator
import share.ShareItem
import ui.ServiceController
import java.util.concurrent.Executors

/**
 * The feed page's view model over the feed's own logic (SendFilesController, FeedController) and
 * store, built as FeedViewModelFactory builds it; outside parts (session, PC services, pickers)
 * are stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private val config = ConfigProvider.getInstance(activity)
    private val repository = FeedStore.repository
    private val ended = mutableListOf<Any?>()
    private lateinit var navController: NavHostController
    private lateinit var networkState: NetworkState
    private var pickedFiles = emptyList<ShareItem>()
    private val sentInBackground = mutableListOf<ShareItem>()
    private var updateLaunches = 0

    @Before
    fun pairedWithEmptyFeed() {
        FeedStore.dao.deleteAll()
        repository.clearCache()
        config.pairingClientId = "pc-client"
    }

    @Test
    fun removeFromTheItemMenuTakesTheItemOutOfTheFeed() {
        val viewModel = startedViewModel()
        val file = File(activity.filesDir, "photo.txt").apply { writeText("x") }
        val item = ShareItem(ShareItem.ShareType.FILE_GENERIC, ShareItem.Source.PC, Uri.fromFile(file).toString())
        item.status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.IDLE, 100)
        repository.addItemToFront(item)

        viewModel.onFeedAction(FeedAction.FeedItemClicked(item.id))
        assertTrue(viewModel.isShowingItemMenu())
        assertEquals("photo", viewModel.getTabItemsState()[0].value.single().name.second)
        viewModel.onFeedItemMenuAction(FeedItemMenuAction.RemoveAction)

        assertTrue(viewModel.getTabItemsState()[0].value.isEmpty())
        assertTrue(repository.items2.isEmpty())
        assertFalse(viewModel.isShowingItemMenu())
    }

    private fun startedViewModel(): FeedViewModel {
        // Registers for activity results, which an activity allows only before it starts.
        val storagePermissionLauncher = StoragePermissionLauncher(activity, PermissionChecker(activity))
        controller.start().postCreate(null).resume().visible()
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = AppPage.FeedPage.route) {
                composable(AppPage.FeedPage.route) {}
                composable(AppPage.ConnectPage.route) {}
            }
        }
        idle()
        val sink = proxy(AnalyticsSink::class.java)
        val sessionState = proxy(SessionManagerApi::class.java) { _, _ -> false }
        val serviceController = proxy(ServiceController::class.java)
        networkState = NetworkState(activity)
        val feedController = FeedController(
            proxy(PairingStateListener::class.java),
            sessionState,
            networkState,
            { true },
            AlertManagerImpl.getInstance(),
            PairingConfigImpl(),
            serviceController,
        )
        val submissionController = SubmissionController(
            proxy(TransferRequest::class.java),
            proxy(ShareItemsHandler::class.java),
            ShareItemsHandler { items, _ -> sentInBackground.addAll(items) },
            repository,
            proxy(TransferItemRepository::class.java),
            FileUploadStateRepository(),
        )
        val sendFiles = SendFilesController(
            repository,
            PermissionChecker(activity),
            Validator<ShareItem> { ValidationResult.ValidationAccepted },
            submissionController,
            FileAnalyticsReporter(sink),
            Executors.newSingleThreadExecutor(),
            feedController,
            proxy(PermissionRequestLauncher::class.java),
            storagePermissionLauncher,
            // The file picker hands back what the user picked.
            FileResultSource<List<ShareItem>> { ready -> ready(pickedFiles) },
            proxy(FileResultSource::class.java) as FileResultSource<List<ShareItem>>,
            ExternalShareItemRepository,
        )
        val viewModel = FeedViewModel(
            listOf(FeedTab.ReceivedFeedTab, FeedTab.SentFeedTab),
            AppPage.FeedPage,
            PageNavigationFactory(activity, NavigationController(navController)).create(),
            proxy(ActivityLauncher::class.java),
            serviceController,
            DiscoveryConnection(networkState, serviceController, proxy(ConnectionController::class.java)),
            sendFiles,
            SubmitShareItemsTask(submissionController, repository, proxy(RenriTroTracker::class.java)),
            RenriTroActionsImpl(activity, repository, proxy(RenriTroTracker::class.java), FileActions(activity)),
            proxy(HubTarget::class.java) { name, _ -> if (name.startsWith("get")) "PC" else null },
            sessionState,
            proxy(RtcSession::class.java) { name, args -> if (name == "endSession") ended.add(args[0]); null },
            PairingConfigImpl(),
            NotificationHelper(activity, "feed", "Feed", 2, false, 0, false),
            FileAnalyticsReporter(sink),
            AnalyticsEventSender(sink),
            LegacyShareFiles(activity, MoveLegacyFileTask(MediaDirectoryFactory.create(activity), "", "feed")) { true },
            DeviceCategoryProviderFactory().create(activity),
            DeviceOrientationProvider(activity),
            DisplaySizeProvider(activity),
            UniversalControlEventBus,
            ResultCache,
            SwUpdateRepositoryProvider.getRepository(activity),
            proxy(UpdateLauncher::class.java) { _, _ -> updateLaunches++; null },
            FeedTimerController(repository, HandlerFactory),
            FeedConfigLoader.load(activity),
            PermissionChecker(activity),
            ToastLauncher(activity),
            EolState,
        )
        viewModel.onLifecycleEvent(Lifecycle.Event.ON_START)
        // The first fetch from the store runs on the controller's executor.
        Thread.sleep(200)
        idle()
        return viewModel
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
