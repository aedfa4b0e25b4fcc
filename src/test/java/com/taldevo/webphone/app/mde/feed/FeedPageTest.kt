package com.taldevo.webphone.app.mde.feed

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.PowerController
import app.transfer.TransferType
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.LottieCompositionCache
import com.taldevo.proto.rpc.services.transfer_signaling.DownloadEndedType
import com.taldevo.webphone.AppPreferences
import com.taldevo.webphone.applicationServices.transfer.TransferHandlerProvider
import app.onboarding.OnboardingPreferences
import app.permission.PermissionChecker
import com.taldevo.universal_control.UniversalControlEventBus
import com.taldevo.universal_control.UniversalControlEventBus.UniversalControlEvent
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.MainActivity
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateObserver
import com.taldevo.webphone.app.mde.ui.theme.AppTheme
import com.taldevo.webphone.app.mde.ui.theme.ThemeState
import com.taldevo.webphone.app.mde.ui.theme.ThemeStateFactory
import com.taldevo.webphone.backend.StandInSession
import com.taldevo.webphone.backend.auth.AuthStateManager
import com.taldevo.webphone.config.ConfigProvider
import com.taldevo.webphone.renriTro.data.FeedStore
import com.taldevo.webphone.renriTro.model.alert.AlertFactory
import com.taldevo.webphone.renriTro.model.alert.AlertManagerImpl
import com.taldevo.webphone.utils.NetworkState
import eol.EolState
import externalshare.ExternalShareItemRepository
import java.io.File
import java.time.Duration
import media.MediaStoreStandIn
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import share.ShareItem

/**
 * The feed page as MainActivity shows it to a paired, onboarded user (the initial page is then the
 * feed), clicked through its composed screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FeedPageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val repository = FeedStore.repository
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun pairedAndOnboarded() {
        FeedStore.dao.deleteAll()
        repository.clearCache()
        ExternalShareItemRepository.clear()
        SwUpdateObserver.onUpdateState(null)
        EolState.visibility.publish(false)
        UniversalControlEventBus.events.publish(UniversalControlEvent.ControlStopped)
        ConfigProvider.getInstance(context).pairingClientId = "pc-client"
        OnboardingPreferences(context).apply { markPreonboardingCompleted(); markOnboardingCompleted() }
        val idp = AuthorizationServiceConfiguration(Uri.parse("https://idp/auth"), Uri.parse("https://idp/token"))
        val request = TokenRequest.Builder(idp, "phone").setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("r").build()
        AuthStateManager.getInstance(context).updateState(
            AuthState(idp).apply { update(TokenResponse.Builder(request).setAccessToken("a").build(), null) }
        )
    }

    /**
     * The auth state is a process singleton that the pairing tests build on: back to none. The
     * feed stops, as it leaves its subscriptions to the process-wide update and end-of-life states
     * then (a feed left running would show its own dialogs in later tests).
     */
    @After
    fun signedOutAndStopped() {
        AuthStateManager.getInstance(context).updateState(AuthState())
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    @Test
    fun theFeedShowsTabsThePcAndItsItemsAndLeavesForConnectOnceUnpaired() {
        launch()
        assertTrue(texts().containsAll(listOf("Not connected", "Received", "Sent")))
        val item = ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PC, "hello from the PC")
        item.status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.DOWNLOADING, 40)
        // As the transfer listener adds an item that the PC sends.
        runOnMain { repository.addItemToFront(item) }
        waitFor { "Receiving 1" in texts() }

        val noNetwork = context.getString(R.string.TRANSFER_VIEW_ALLERT_NETWORK_BODY)
        networkCallbacks().forEach { it.onUnavailable() }
        waitFor { noNetwork in texts() }
        networkCallbacks().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor { noNetwork !in texts() }

        // The pairing is gone (forgotten on the PC): on resume the feed is cleared, connect shows.
        ConfigProvider.getInstance(context).pairingClientId = null
        controller.pause().resume()
        waitFor { find("btn_settings") == null }
        assertTrue(repository.items2.isEmpty())
    }

    @Test
    fun filesPickedFromThePlusMenuShowInSent() {
        shadowOf(context).grantPermissions(*PermissionChecker(context).storagePermissions().toTypedArray())
        launch()
        val file = File(context.filesDir, "notes.txt").apply { writeText("x") }
        click("btn_send")
        click("btn_use_files")
        settle()
        val picker = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(controller.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // No PC and no backend here: the send fails and the Sent tab counts it failed.
        waitFor { "Complete (1 failed)" in texts() }
        val sent = repository.items2.single()
        assertEquals(ShareItem.Source.PHONE, sent.source)
        assertEquals(Uri.fromFile(file).toString(), sent.content)
    }

    @Test
    fun aFileSharedFromAnotherAppIsSentWhenTheFeedShows() {
        val file = File(context.filesDir, "report.pdf").apply { writeText("x") }
        launch(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)))
        waitFor { "Complete (1 failed)" in texts() }
        assertEquals(Uri.fromFile(file).toString(), repository.items2.single().content)
        assertTrue(ExternalShareItemRepository.getItems().isEmpty())
    }

    @Test
    fun theItemMenuOpensCopiesSharesAndRemovesAReceivedFile() {
        launch()
        val uri = Uri.fromFile(File(context.filesDir, "photo.txt").apply { writeText("x") })
        val item = ShareItem(ShareItem.ShareType.FILE_GENERIC, ShareItem.Source.PC, uri.toString())
        item.status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.IDLE, 100)
        runOnMain { repository.addItemToFront(item) }

        click("tab_received")
        click("cell_item")
        click("btn_item_open")
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to uri, opened.action to opened.data)
        click("cell_item")
        click("btn_item_copy")
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        assertEquals(uri.toString(), clipboard!!.primaryClip!!.getItemAt(0).text)
        click("cell_item")
        click("btn_item_share")
        val shared = shadowOf(context).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(uri, shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
        click("cell_item")
        click("btn_item_remove")
        waitFor { repository.items2.isEmpty() }

        // An item in transfer offers its own menu, whose one entry takes it out.
        val sending = ShareItem(ShareItem.ShareType.FILE_GENERIC, ShareItem.Source.PHONE, uri.toString())
        sending.status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.UPLOADING, 30)
        runOnMain { repository.addItemToFront(sending) }
        click("tab_send")
        click("cell_item")
        click("btn_item_remove")
        waitFor { repository.items2.isEmpty() }
    }

    @Test
    fun photosSharedTogetherFromTheGalleryAreSentWhenTheFeedShows() {
        val gallery = MediaStoreStandIn.install()
        val photos = (1..2).map { gallery.addImage(it.toLong(), File(context.filesDir, "$it.jpg").apply { writeText("x") }) }
        // As the system hands the gallery's share over: the streams are the intent's clip too.
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(photos))
        share.migrateExtraStreamToClipData(context)
        launch(share)
        waitFor { "Complete (2 failed)" in texts() }
        assertEquals(photos.map { it.toString() }.toSet(), repository.items2.map { it.content }.toSet())
    }

    @Test
    fun cancellingATransferTakesTheItemOut() {
        launch()
        val item = ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PHONE, "to the PC")
        item.status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.UPLOADING, 30)
        runOnMain { repository.addItemToFront(item) }
        click("tab_send")
        click("cell_action")
        waitFor { repository.items2.isEmpty() }
    }

    @Test
    fun alertsShowAndOpenTheAppSettings() {
        launch()
        // As FeedTransferFileListener reports a full disk (the feed's listener before Android 10).
        runOnMain { AlertManagerImpl.getInstance().notifyAlert(AlertFactory.AlertType.INSUFFICIENT_STORAGE_ALERT) }
        click("btn_confirm")
        waitFor { find("btn_confirm") == null }
        // A send still pending after 30 s, with no PC connected: the timeout alert.
        val file = File(context.filesDir, "notes.txt").apply { writeText("x") }
        val pending = ShareItem(ShareItem.ShareType.FILE_GENERIC, ShareItem.Source.PHONE, Uri.fromFile(file).toString())
        pending.status = ShareItem.ShareStatus(ShareItem.ShareStatus.State.PENDING, 0)
        runOnMain { repository.addItemToFront(pending) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor { context.getString(R.string.TRANSFER_VIEW_ALERT_TRANSFER_TIMED_OUT_HEADER) in texts() }
        click("btn_confirm")
        // Tapping the failed send's error mark sends it again.
        val timedOut = ShareItem.ShareStatus.ShareError(ShareItem.ShareStatus.ShareError.ErrorType2.DOWNLOAD_TIMEOUT)
        runOnMain { repository.updateStatus(0, ShareItem.ShareStatus(ShareItem.ShareStatus.State.ERROR, 0, timedOut)) }
        click("tab_send")
        click("cell_action")
        // No PC here: the new send fails as sends do, and says so.
        waitFor { repository.items2.single().status.error?.type == ShareItem.ShareStatus.ShareError.ErrorType2.DOWNLOAD_FAILED }
        waitFor { context.getString(R.string.TRANSFER_VIEW_ALERT_FAILED_TRANSFER) in texts() }
        click("btn_confirm")
        waitFor { find("btn_confirm") == null }
        // Photos & files without the storage permission: denied, the never-ask alert opens settings.
        click("btn_send")
        click("btn_use_files")
        settle()
        val request = shadowOf(controller.get()).lastRequestedPermission
        controller.get().onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        click("btn_confirm")
        settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivity?.action)
    }

    @Test
    fun aRequiredUpdateOpensTheDialogAndARecommendedOneTheBanner() {
        // The backend names the update due; the feed's start asks it (PairingStatus.startPairing).
        val backend = StandInSession.pointedAtStandIn(context)
        backend.setVersionStatus("Required")
        launch()
        waitFor(tries = 500) { "Update required" in texts() }
        click("btn_confirm")
        // No Play here: the update goes to the store's page.
        waitFor(tries = 500) { shadowOf(context).peekNextStartedActivity() != null }
        val store = shadowOf(context).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("market://details?id=" + context.packageName, store.dataString)
        // The network returns: the feed asks again.
        backend.setVersionStatus("Recommended")
        networkCallbacks().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        waitFor(tries = 500) { "Update now" in texts() }
        clickText(context.getString(R.string.software_update_dismiss_button_rebranding))
        waitFor { "Update now" !in texts() }
    }

    @Test
    fun theEndOfLifeNoticeShowsAndIsDismissed() {
        launch()
        // What InfoService.displayPendingEol does when the PC asks.
        EolState.display()
        waitFor { find("dialog_eol") != null }
        clickText(context.getString(R.string.btn_ok))
        waitFor { find("dialog_eol") == null }
    }

    @Test
    fun universalControlStopsFromTheFeed() {
        launch()
        UniversalControlEventBus.events.publish(UniversalControlEvent.ControlStarted)
        clickText(context.getString(R.string.feed_universal_control_button))
        assertEquals(UniversalControlEvent.LocalStopRequested, UniversalControlEventBus.events.latestValue)
        waitFor { context.getString(R.string.feed_universal_control_button) !in texts() }
    }

    @Test
    fun twoCompletedSendsBringNoRateUsPromptOnThisAndroid() {
        launch()
        // The transfer service's handler for feed files, as RpcServicesProvider builds it. From
        // Android 10 with mirroring on it is ShareTransferFileHandler, which does not count
        // transfers for rate-us (FeedTransferFileListener, which does, serves older Android).
        val feed = TransferHandlerProvider(context, FeedStore.proxy(PowerController::class.java)).createFileListener(TransferType.Feed)
        repeat(2) {
            val item = ShareItem(ShareItem.ShareType.TEXT, ShareItem.Source.PHONE, "to the PC")
            runOnMain { repository.addItemToFront(item) }
            feed.onDownloadStarted(it, item.id.toString())
            feed.onDownloadEnded(it, item.id.toString(), DownloadEndedType.Completed)
        }
        assertEquals(listOf(100, 100), repository.items2.map { it.status.progress })
        assertEquals(0, AppPreferences.getNumCompleteTransfersForRateUs(context))
        assertTrue(AppPreferences.shouldShowRateUs(context))
    }

    @Test
    fun aPhoneInTheDarkThemeShowsTheDarkAnimationInAnEmptyTab() {
        ThemeState(ThemeStateFactory(context)).updateThemeType(AppTheme.MDE_DARK)
        LottieCompositionFactory.clearCache(context)
        try {
            launch()
            // Lottie keeps each animation it loads under its raw resource id.
            waitFor { LottieCompositionCache.getInstance().get("rawRes_day_" + R.raw.anim_received_dark) != null }
        } finally {
            ThemeState.updateThemeType(AppTheme.MDE_LIGHT)
        }
    }

    private fun launch(intent: Intent? = null) {
        // The feed's progress animations run without end; with animations off (as the system's
        // setting turns them off) Compose stops them.
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor { find("btn_settings") != null }
        settle()
        // Asked once, on the first resume in the process: not now.
        find("btn_dismiss")?.let { click("btn_dismiss") }
    }

    private fun networkCallbacks() =
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks.filterIsInstance<NetworkState>()

    private fun runOnMain(block: () -> Unit) {
        block()
        settle()
    }

    private fun settle() = repeat(10) { idle(); Thread.sleep(10) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Robolectric draws no frames, and Compose lays out changed content as it draws: a grid
        // that came after the first layout would keep no size and show no item.
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    private fun waitFor(tries: Int = 100, condition: () -> Boolean) {
        repeat(tries) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        dump()
        assertTrue("timed out", condition())
    }

    /** Taps the clickable node that holds the node tagged [tag] (or is it). */
    private fun click(tag: String) {
        waitFor { roots().any { clickableHolding(it) { node -> node.config.getOrNull(SemanticsProperties.TestTag) == tag } != null } }
        roots().firstNotNullOf { clickableHolding(it) { node -> node.config.getOrNull(SemanticsProperties.TestTag) == tag } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun clickableHolding(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickableHolding(it, match) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, match) }

    private fun holds(node: SemanticsNode, match: (SemanticsNode) -> Boolean): Boolean =
        match(node) || node.children.any { holds(it, match) }

    /** The activity's window and the shown dialogs' windows (each dialog has one of its own). */
    private fun roots(): List<SemanticsNode> = composeRoots().map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun composeRoots(): List<ViewRootForTest> =
        (listOf(controller.get().window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { roots(it) }

    /** Taps the clickable node that shows [text] (a button with its label). */
    private fun clickText(text: String) {
        val match = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        waitFor { roots().any { clickableHolding(it, match) != null } }
        roots().firstNotNullOf { clickableHolding(it, match) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(tag: String): SemanticsNode? = roots().firstNotNullOfOrNull { find(it, tag) }

    private fun find(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node
        else node.children.firstNotNullOfOrNull { find(it, tag) }

    private fun texts(): List<String> = roots().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun dump() {
        println("screen: " + texts())
    }
}
