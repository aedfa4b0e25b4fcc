/*
 * Backs the feed screen: it holds Compose state for per-tab item lists, tab transfer badges,
 * dialogs, alerts, the connection indicator, the floating button, the software-update badge and
 * banner, and the end-of-life dialog, and it turns UI actions and lifecycle events into calls on
 * the injected controllers. ON_START runs start(), which is guarded by the started flag and
 * registers every listener and subscription. ON_STOP runs stopViewModel(), which cancels them
 * again, and ON_RESUME either unpairs or re-wires name listeners and the logic's done callback.
 * Items arrive from FeedLogic through refreshItems, are kept in items, are split by source into
 * one FeedItem list per tab, and then drive each tab's Idle, Transferring and Complete badge
 * cycle. Menu and dialog actions find their target by looking up selectedItemId in items.
 */
package com.taldevo.webphone.app.mde.feed

import analytics.AnalyticsEvent
import analytics.AnalyticsEventSender
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldevo.display.DisplaySizeProvider
import com.taldevo.common.services.notifications.NotificationHelper
import com.taldevo.universal_control.UniversalControlEventBus
import com.taldevo.utils.Task2
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateAction
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateRepository
import com.taldevo.webphone.app.mde.feed.logic.sw_update.SwUpdateState
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType
import com.taldevo.webphone.app.mde.feed.logic.sw_update.isIntervalElapsed
import com.taldevo.webphone.app.mde.feed.logic.sw_update.toBadge
import com.taldevo.webphone.app.mde.feed.logic.timer.FeedTimerController
import com.taldevo.webphone.app.mde.feed.view.dialog_view.FeedAlertEvent
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuAction
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.FabState
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.SendFilesAction
import com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ConnectionIndicatorProgress
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTabTransferState
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.DeviceOrientationProvider
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.app.mde.ui.toast.ToastLauncher
import com.taldevo.webphone.app.mde.utils.app_update_launcher.UpdateLauncher
import com.taldevo.webphone.network.DiscoveryConnection
import com.taldevo.webphone.services.FeedConfig
import com.taldevo.webphone.services.pairing.PairingConfigImpl
import com.taldevo.webphone.session.HubTarget
import com.taldevo.webphone.session.RtcSession
import com.taldevo.webphone.session.SessionManagerApi
import com.taldevo.webphone.renriTro.logic.LegacyShareFiles
import com.taldevo.webphone.renriTro.logic.RenriTroActions
import com.taldevo.webphone.renriTro.model.alert.Alert
import com.taldevo.webphone.renriTro.model.alert.AlertFactory
import com.taldevo.webphone.renriTro.model.alert.AlertHandler
import com.taldevo.webphone.renriTro.model.alert.FailTransferAlert
import com.taldevo.webphone.renriTro.model.alert.AlertStatusListener
import com.taldevo.webphone.renriTro.model.alert.AlertDismissListener
import device.DeviceCategoryProvider
import eol.EolState
import feed.model.FeedItem
import feed.model.MapShareItemToFeedItem as FeedItemMapper
import feed.model.FeedItemStatus
import feed.model.SwUpdateDialogModel
import app.share.FileAnalyticsReporter
import app.share.ShareAction
import app.share.ShareEvent
import app.share.SourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import launcher.ActivityLauncher
import app.log.Logger2
import app.permission.PermissionChecker
import activity.result.ResultCache
import pages.AppPage
import ui.ServiceController
import errors.ErrorMessages
import share.ShareItem

/**
 * Implements FeedScreen, whose getters read the MutableState fields below so composables recompose
 * when they change. navigation and filesController are var because setPageNavigation and setLogic
 * replace them after construction.
 */
class FeedViewModel(
    private val tabs: List<FeedTab>,
    private val route: AppPage,
    private var navigation: PageNavigation,
    private val activityLauncher: ActivityLauncher,
    private val serviceLauncher: ServiceController,
    private val sessionReconnection: DiscoveryConnection,
    private var filesController: FeedLogic,
    private val clearFeedTask: Task2<Boolean>,
    private val feedItemActions: RenriTroActions,
    private val connectionNameRepository: HubTarget,
    private val sessionState: SessionManagerApi,
    private val sessionLifeCycle: RtcSession,
    private val pairConfig: PairingConfigImpl,
    private val notificationChannel: NotificationHelper,
    private val fileAnalyticsReport: FileAnalyticsReporter,
    private val analyticsReport: AnalyticsEventSender,
    private val shareItemUtils: LegacyShareFiles,
    private val deviceCategoryProvider: DeviceCategoryProvider,
    private val deviceOrientationProvider: DeviceOrientationProvider,
    private val windowInfoProvider: DisplaySizeProvider,
    private val universalControlEventBus: UniversalControlEventBus,
    private val activityResultHandler: ResultCache,
    private val swUpdate: SwUpdateRepository,
    private val appUpdateLauncher: UpdateLauncher,
    private val timerController: FeedTimerController,
    private val feedConfig: FeedConfig,
    private val permissionsProvider: PermissionChecker,
    private val toastLauncher: ToastLauncher,
    private val eolState: EolState
) : ViewModel(),
    FeedScreen {

    // Id of the item last clicked or error-clicked; it starts at 0. findSelectedItem resolves it
    // against the current items, so it yields null once a refresh drops that id.
    private var selectedItemId: Int = 0
    // Badge exposed by getWarning. It is set from the repository state's toBadge and cleared by
    // dismissSwUpdate, either after a banner action or when the 15 s timer runs out for a
    // Suggested state.
    private val swUpdateState: MutableState<UpdateType?> = mutableStateOf(null)

    // Only handleSwUpdateState writes this field, with firstModel for Required and secondModel for
    // Critical.
    private val swUpdateBanner: MutableState<SwUpdateDialogModel?> = mutableStateOf(null)

    // Exposed as isConnected(). It becomes true on a ControlStarted event, and false on
    // ControlStopped or when the user taps stop.
    private val universalControlActive: MutableState<Boolean> = mutableStateOf(false)

    // Despite its name, this flag also backs isShowingItemMenu. changeDialogState toggles it for
    // items that are not transferring, and errorClicked raises it for failed PC-source items.
    private val errorDialogVisible: MutableState<Boolean> = mutableStateOf<Boolean>(false)

    // End-of-life dialog flag, read through isEndOfLife. start() seeds it from
    // eolState.isVisible(), and afterwards it follows the visibility stream.
    private val dialogVisible: MutableState<Boolean> = mutableStateOf<Boolean>(false)

    // Used instead of errorDialogVisible when the selected item reports isTransferring.
    private val transferDialogVisible: MutableState<Boolean> = mutableStateOf<Boolean>(false)

    private val alertState: MutableState<Alert?> = mutableStateOf(null)

    // Holds only NETWORK_ALERT alerts, routed here by onAlertClicked and read through
    // getNetworkAlert. Every other alert type goes to alertState.
    private val errorAlertState: MutableState<Alert?> = mutableStateOf(null)

    // Stays Disconnected until updateConnectionIndicator queries the session or the
    // connectionListener callbacks fire.
    private val connectionIndicator: MutableState<ConnectionIndicatorProgress> =
        mutableStateOf(ConnectionIndicatorProgress.Disconnected)

    // Filled from connectionNameRepository.getHubId() and its listener. Only the private
    // getPeerName reads it.
    private val peerName: MutableState<String> = mutableStateOf("")

    private val hubNameState: MutableState<String> = mutableStateOf("")

    // Handle of the repository subscription so stopViewModel can cancel it. It stays null when
    // registerSwUpdateListener skips registration.
    private var swUpdateJob: Job? = null

    private val fabState: MutableState<FabState> = mutableStateOf(FabState.DEFAULT)

    // Makes start() and stopViewModel() no-ops when repeated. Resetting it in stopViewModel lets
    // the next ON_START register everything again.
    private var started = false

    // Index-aligned with tabs, tabItemStates and tabJobs. All of them are sized tabs.size, so
    // setTabState(index) and tabJobs[index] rely on the same index range.
    private var tabTransferStates: List<MutableState<FeedTabTransferState>> =
        List(tabs.size) { mutableStateOf(FeedTabTransferState.IdleState) }

    // Created with default settings (no replay, no buffer), so emit suspends until the collectors
    // take the value. An action emitted while nothing collects is dropped, for example a
    // ChangeTabToSent sent before the screen subscribes.
    private val feedEvents: MutableSharedFlow<FeedAction> = MutableSharedFlow<FeedAction>()

    // Per-tab job that resets a CompleteState back to Idle after TAB_TRANSFER_DELAY_MS.
    // handleTabCompleteState cancels it when a new transfer starts in that tab.
    private var tabJobs: MutableList<Job?> = MutableList(tabs.size) { null }

    // Latest ShareItem list delivered by FeedLogic. It is the only source both for id lookups and
    // for the per-tab FeedItem lists.
    private var items: List<ShareItem> = emptyList()

    private var tabItemStates: List<MutableState<List<FeedItem>>> =
        List(tabs.size) { mutableStateOf(emptyList()) }

    // File name of the selected item, or "" when there is no item or no name, read through
    // getItemMenuState.
    private val selectedItemName: MutableState<String> = mutableStateOf("")

    // Evaluated once at construction. computeWideTablet and settingsButtonClicked query the
    // provider again instead of using this value.
    private val tablet: Boolean = deviceCategoryProvider.isTablet()
    private var eolJob: Job? = null
    private var universalControlJob: Job? = null

    // Reports the flag that changeDialogState and errorClicked share, so a PC error dialog also
    // counts as showing the item menu.
    override fun isShowingItemMenu(): Boolean = errorDialogVisible.value

    override fun isConnected(): Boolean = universalControlActive.value

    override fun getWarning(): UpdateType? = swUpdateState.value

    // True only on a tablet whose display width is at least 680. For example, a tablet at 700
    // gives true, a tablet at 600 gives false, and a phone of any width gives false.
    override fun isLandscape(): Boolean = computeWideTablet()

    override fun getTabs(): List<FeedTab> = tabs

    // Routes each UI action to its handler. Actions that are not listed, including ChangeTabToSent
    // (which this class itself emits), fall into else and are ignored.
    override fun onFeedAction(feedAction: FeedAction) {
        Logger2.logDebug(TAG, "feed event: $feedAction")
        when (feedAction) {
            is FeedAction.FeedItemClicked -> onItemClicked(feedAction.id)

            is FeedAction.FeedItemCancelClicked -> cancelClicked(feedAction.id)

            is FeedAction.FeedItemErrorClicked -> errorClicked(feedAction.id)

            is FeedAction.FeedChangeDialogState -> changeDialogState(feedAction.state)

            is FeedAction.UniversalControlStopClicked -> onStopUniversalControlClicked()

            FeedAction.SettingsButtonClicked -> settingsButtonClicked()

            is FeedAction.FabClicked -> onFabClick()

            is FeedAction.FabDismissClicked -> resetFabState()

            FeedAction.UpdateClickedFromDialog -> updateClickedFromDialog()

            is FeedAction.SwUpdateBannerAction -> handleSwUpdateAction(feedAction.action)

            FeedAction.EolAnnouncementDismissClicked -> handleEolAnnouncementDismiss()

            else -> Unit
        }
    }

    override fun getTabTransferState(): List<MutableState<FeedTabTransferState>> = tabTransferStates

    override fun getAlert(): Alert? = alertState.value

    override fun getEvents(): MutableSharedFlow<FeedAction> = feedEvents

    // Column count derived from the current display width, which is read again on every call.
    override fun getFeedItemConfig(): Int = computeColumnCount()

    override fun getItemMenuState(): String = selectedItemName.value

    // The same instance, compared with ==, is ignored so its callbacks are not wired twice. A
    // different one replaces filesController and goes through registerFilesController's stop,
    // loadMore and callback wiring.
    override fun setLogic(logic: FeedLogic) {
        Logger2.logDebug(TAG, "updateFilesController")
        if (logic == filesController) {
            return
        }
        filesController = logic
        registerFilesController()
    }

    override fun isTablet(): Boolean = tablet

    override fun getUiModel(): Orientation2 = deviceOrientationProvider.orientation

    // Replaces the navigation used later by settingsButtonClicked and unpair.
    override fun setPageNavigation(navigation: PageNavigation) {
        this.navigation = navigation
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        Logger2.logDebug(TAG, "lifeCycle event: ${event.name}")
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Runs before start() because start() returns early when already started. This way
                // the indicator is re-read on every ON_START.
                updateConnectionIndicator()

                start()
            }

            Lifecycle.Event.ON_STOP -> stopViewModel()

            Lifecycle.Event.ON_RESUME -> {
                // Without pairing, the session is ended, the feed is cleared and the screen
                // navigates to connect. The rest of the resume work is skipped.
                if (!pairConfig.isPaired()) {
                    unpair()
                    return
                }
                // Re-wires the name callbacks and pushes the current hub id and hub name straight
                // into state.
                registerNameListeners()
                notificationChannel.createChannel()
                // When the logic reports completion, the tab lists and badges are rebuilt, and the
                // UI is asked to switch to the Sent tab. The emit runs in a coroutine because it
                // suspends.
                filesController.setOnDone {
                    refreshTabs()
                    viewModelScope.launch {
                        Logger2.logDebug(TAG, "resume with tab sent")
                        feedEvents.emit(FeedAction.ChangeTabToSent)
                    }
                }

                handleFullScreenIntentPermission()
            }

            else -> Unit
        }
    }

    override fun getHubName(): String = hubNameState.value

    override fun getConnectionIndicatorState(): ConnectionIndicatorProgress = connectionIndicator.value

    override fun getTabItemsState(): List<MutableState<List<FeedItem>>> = tabItemStates

    // Runs for every send action: the tabs are refreshed, the UI switches to Sent, the camera or
    // files path runs, and the floating button collapses. Any other SendFilesAction only does the
    // refresh, switch and collapse.
    override fun onSendFiles(sendFilesEvent: SendFilesAction) {
        Logger2.logDebug(TAG, "send event: $sendFilesEvent")
        refreshTabs()
        viewModelScope.launch {
            feedEvents.emit(FeedAction.ChangeTabToSent)
        }
        when (sendFilesEvent) {
            SendFilesAction.UseCameraAction -> sendCamera()
            SendFilesAction.UseFilesAction -> sendFiles()
            else -> Unit
        }
        resetFabState()
    }

    override fun getNetworkAlert(): Alert? = errorAlertState.value

    override fun isShowingTransferring(): Boolean = transferDialogVisible.value

    // Does nothing when the selected id is no longer in items. When shareItemUtils reports the
    // item as not accessible, the item is removed instead of running the chosen action, whichever
    // action that was.
    override fun onFeedItemMenuAction(action: FeedItemMenuAction) {
        Logger2.logDebug(TAG, "feed item event: $action")

        val selectedItem = findSelectedItem() ?: return

        val isAvailable = shareItemUtils.canAccessFeedItem(selectedItem)
        Logger2.logDebug(TAG, "file available: $isAvailable")
        if (!isAvailable) {
            removeItem(selectedItem)
        } else {
            changeDialogState(false)
            when (action) {
                FeedItemMenuAction.CopyAction -> copyItem(selectedItem)

                FeedItemMenuAction.RemoveAction -> deleteItem(selectedItem)

                FeedItemMenuAction.OpenAction -> openItem(selectedItem)

                FeedItemMenuAction.ShareAction -> shareItem(selectedItem)
            }
        }
    }

    // The current alert is cleared first for every event. Negative and Positive clicks therefore
    // only dismiss it.
    override fun onAlertEvent(event: FeedAlertEvent) {
        Logger2.logDebug(TAG, "handleEvent: $event")
        showAlert(null)
        when (event) {
            FeedAlertEvent.OpenSettingsClicked -> activityLauncher.openAppSettings()

            FeedAlertEvent.OpenFullScreenIntentClicked -> activityLauncher.openFullScreenIntent()

            FeedAlertEvent.NegativeClicked -> {
            }

            FeedAlertEvent.PositiveClicked -> {
            }
        }
    }

    // Wires everything in order. Stale TAG_CONNECT results are dropped, the service connects and
    // reconnection starts, the indicator is read before the session listener is added, and the EOL
    // dialog is seeded before its stream is subscribed. After that, the timer, names, files,
    // universal control, update and EOL hooks are registered.
    override fun start() {
        Logger2.logDebug(TAG, "start view model")
        if (started) {
            return
        }
        started = true

        Logger2.logDebug(TAG, "starting")
        activityResultHandler.removeResult("TAG_CONNECT")
        serviceLauncher.connect()

        sessionReconnection.start()

        updateConnectionIndicator()

        sessionState.addListener(connectionListener)
        setDialogVisible(eolState.isVisible())

        registerFeedTimerController()
        registerNameListeners()
        registerFilesController()
        registerUniversalControlEvents()
        registerSwUpdateListener()
        registerEolObserver()
    }

    override fun getSwUpdate(): SwUpdateDialogModel? = swUpdateBanner.value

    override fun isEndOfLife(): Boolean = dialogVisible.value

    override fun getFabState(): FabState = fabState.value

    private fun setSelectedItemName(itemName: String) {
        selectedItemName.value = itemName
    }

    private fun setDialogVisible(visible: Boolean) {
        dialogVisible.value = visible
    }

    private fun setFabState(fabStateIn: FabState) {
        fabState.value = fabStateIn
    }

    private fun setHubName(hubNameIn: String) {
        hubNameState.value = hubNameIn
    }

    private fun setConnectionIndicator(
        connectionIndicatorState: ConnectionIndicatorProgress
    ) {
        connectionIndicator.value = connectionIndicatorState
    }

    private fun setPeerName(peerName: String) {
        this.peerName.value = peerName
    }

    private fun setSwUpdateState(it: UpdateType?) {
        swUpdateState.value = it
    }

    private fun setErrorDialogVisible(visible: Boolean) {
        errorDialogVisible.value = visible
    }

    private fun setUniversalControlActive(active: Boolean) {
        universalControlActive.value = active
    }

    private fun setSwUpdateBanner(bannerState: SwUpdateDialogModel?) {
        swUpdateBanner.value = bannerState
    }

    private fun setTransferDialogVisible(visible: Boolean) {
        transferDialogVisible.value = visible
    }

    private fun setErrorAlertState(it: Alert?) {
        errorAlertState.value = it
    }

    // index must be below tabs.size. An index outside that range throws from the list lookup.
    private fun setTabState(index: Int, tabState: FeedTabTransferState) {
        Logger2.logDebug(TAG, "updateTabState: tab index=$index")
        tabTransferStates[index].value = tabState
    }

    // Both branches end in dismissSwUpdate, which clears the badge and calls
    // feedConfig.recordUpdate. An Update also reports analytics and launches the app updater.
    private fun handleSwUpdateAction(action: UpdateAction) {
        when (action) {
            UpdateAction.Update -> {
                Logger2.logDebug(TAG, "Update Requested")
                analyticsReport.send(AnalyticsEvent.UpdateManagerBannerClicked)
                appUpdateLauncher.launch()
            }

            UpdateAction.Dismiss -> Logger2.logDebug(TAG, "SW Banner Dismissed")
        }
        dismissSwUpdate()
    }

    // Only publishes false. The dialog hides through the registerEolObserver subscription, which
    // exists only between start() and stopViewModel().
    private fun handleEolAnnouncementDismiss() {
        Logger2.logDebug(TAG, "handleEolAnnouncementDismiss")
        eolState.visibility.publish(false)
    }

    private fun getPeerName(): String {
        return peerName.value
    }

    // Advances each tab's badge from its current item list. Idle moves to Transferring when any
    // item is TRANSFERRING. Transferring stays while any item is still transferring, and otherwise
    // becomes Complete and schedules Idle 5000 ms later. Complete goes back to Transferring when a
    // new transfer appears. Example: a tab holding one TRANSFERRING item goes Idle to
    // Transferring. When a later refresh shows it done, the tab becomes Complete, and it returns
    // to Idle 5 s after that.
    private fun updateTabsTransferringState() {
        Logger2.logDebug(TAG, "updateTabsTransferringState")
        tabItemStates.forEachIndexed { index: Int, tabStateItem: MutableState<List<FeedItem>> ->
            when (tabTransferStates[index].value) {
                FeedTabTransferState.IdleState -> {
                    showTabTransferring(index, tabStateItem.value)
                }

                is FeedTabTransferState.TransferringState -> handleTabTransferringState(
                    index,
                    tabStateItem.value
                )

                is FeedTabTransferState.CompleteState -> handleTabCompleteState(index, tabStateItem.value)

                else -> Unit
            }
        }
    }

    // Shows the full-screen-intent alert at most once. It skips when feedConfig reports the alert
    // as already requested (only a true value counts, so null does not) or when visual media is
    // selected. Otherwise it records the request before showing the alert, so later resumes skip.
    private fun handleFullScreenIntentPermission(): Job = viewModelScope.launch(Dispatchers.Main) {
        Logger2.logDebug(TAG, "handleFullScreenIntentPermission")
        if (feedConfig.fullScreenIntentRequested() == true) {
            return@launch
        }
        if (permissionsProvider.isVisualMediaSelected()) {
            return@launch
        }
        feedConfig.enableFullScreenIntent()
        showAlert(
            AlertFactory.createAlert(
                AlertFactory.AlertType.FULL_SCREEN_INTENT_PERMISSION_NEVER_ASK
            )
        )
    }

    // Acts only when the new list still contains a TRANSFERRING item. Otherwise the pending reset
    // to Idle is left to run.
    private fun handleTabCompleteState(index: Int, items: List<FeedItem>) {
        if (!hasTransferringItem(items)) {
            return
        }
        // A new transfer started: drop the pending reset to idle
        tabJobs[index]?.cancel()
        setTabState(index, FeedTabTransferState.TransferringState(items))
    }

    private fun showTabTransferring(index: Int, items: List<FeedItem>) {
        if (!hasTransferringItem(items)) {
            return
        }
        setTabState(index, FeedTabTransferState.TransferringState(items))
    }

    // The Complete state keeps the finished item list. The delayed reset job is stored in tabJobs
    // so handleTabCompleteState can cancel it.
    private fun handleTabTransferringState(index: Int, items: List<FeedItem>) {
        if (hasTransferringItem(items)) {
            setTabState(index, FeedTabTransferState.TransferringState(items))
        } else {
            setTabState(index, FeedTabTransferState.CompleteState(items))
            tabJobs[index] = viewModelScope.launch(Dispatchers.Main) {
                delay(TAB_TRANSFER_DELAY_MS)
                setTabState(index, FeedTabTransferState.IdleState)
            }
        }
    }

    // Events other than ControlStarted and ControlStopped are ignored, including the
    // LocalStopRequested this class publishes itself.
    private fun handleUniversalControlEvent(event: UniversalControlEventBus.UniversalControlEvent) {
        Logger2.logDebug(TAG, "handleUniversalControlEvents $event")
        when (event) {
            is UniversalControlEventBus.UniversalControlEvent.ControlStarted -> startUniversalControl()

            is UniversalControlEventBus.UniversalControlEvent.ControlStopped -> stopUniversalControl()

            else -> Unit
        }
    }

    // Suggested sets a badge and starts the 15 s auto-dismiss. Recommended sets a badge that stays
    // until a banner action. Required and Critical set one of the two banner models. A null or any
    // other state is only logged.
    private fun handleSwUpdateState(it: SwUpdateState?) {
        when (it) {
            SwUpdateState.Suggested -> {
                setSwUpdateState(SwUpdateState.Suggested.toBadge())
                startSwUpdateDismissTimer()
            }

            SwUpdateState.Recommended -> setSwUpdateState(SwUpdateState.Recommended.toBadge())

            SwUpdateState.Required -> setSwUpdateBanner(SwUpdateDialogModel.firstModel)

            SwUpdateState.Critical -> setSwUpdateBanner(SwUpdateDialogModel.secondModel)
            else -> Logger2.logDebug(TAG, "SwUpdateState has been changed to $it")
        }
    }

    // Stops at the first TRANSFERRING item. An empty list gives false.
    private fun hasTransferringItem(items: List<FeedItem>): Boolean {
        for (item in items) {
            if (item.status == FeedItemStatus.TRANSFERRING) {
                return true
            }
        }
        return false
    }

    private fun hubNameChanged(hubName: String) {
        Logger2.logDebug(TAG, "hubNameChanged: " + Logger2.describe(hubName))
        setHubName(hubName)
    }

    // Stores the id first so that findSelectedItem and changeDialogState both resolve the clicked
    // item. The name falls back to "" when the id is unknown or the item has no file name.
    private fun onItemClicked(id: Int) {
        Logger2.logDebug(TAG, "itemClicked, id: $id")
        selectedItemId = id
        setSelectedItemName(findSelectedItem()?.extraData?.fileName ?: "")
        changeDialogState(true)
    }

    // Reports analytics, closes the dialog, then hands the item to feedItemActions to open.
    private fun openItem(item: ShareItem) {
        Logger2.logDebug(TAG, "openItem: ${item.id}")
        fileAnalyticsReport.reportFileAction(
            ShareEvent.AdditionalActionClicked,
            ShareAction.Open,
            item
        )
        changeDialogState(false)
        feedItemActions.openFile(item)
    }

    private fun peerNameChanged(peerName: String) {
        Logger2.logDebug(TAG, "peerNameChanged: " + Logger2.describe(peerName))
        setPeerName(peerName)
    }

    // Order matters: the transfer badges read tabItemStates, so the tab lists must be rebuilt
    // first.
    private fun refreshTabs() {
        updateTabStates()
        updateTabsTransferringState()
    }

    // Callback wired into FeedLogic by registerFilesController. Each delivery replaces items
    // wholesale and also refreshes the pending share-item timer.
    private fun refreshItems(items: List<ShareItem>) {
        Logger2.logDebug(TAG, "refreshItems")
        this.items = items
        refreshTabs()

        timerController.refreshPendingShareItemTimer()
        Logger2.logDebug(TAG, "refreshItems size: ${this.items.size}")
    }

    // Each tab receives the items whose source equals its deviceType. An item whose source matches
    // no tab appears in no list.
    private fun updateTabStates() {
        tabs.forEachIndexed { index, tab ->
            tabItemStates[index].value = getItemsWithState(tab.deviceType)
        }
    }

    private fun registerEolObserver() {
        eolJob = eolState.visibility.subscribe { visible: Boolean ->
            setDialogVisible(visible)
        }
    }

    // Stops the logic and calls loadMore before wiring the callbacks; stopViewModel uses the same
    // stop and loadMore pair. The handlers route alerts into alertState or errorAlertState, turn
    // FILE_EMPTY errors into a toast, and unpair on dismiss. The trailing lambda rebuilds the tabs
    // and switches the UI to the Sent tab.
    private fun registerFilesController() {
        Logger2.logDebug(TAG, "registerFilesController")
        filesController.stop()
        filesController.loadMore()
        filesController.setOnItemsChanged(this@FeedViewModel::refreshItems)
        filesController.showAlert(
            object : AlertHandler {
                override fun onAlertDismissed(alert: AlertFactory.AlertType) {
                    Logger2.logDebug(TAG, "alert hide: ${alert.name}")
                    // A dismissal clears a slot only when that slot holds the same alert type. A
                    // late dismissal for one alert therefore never clears a different alert.
                    if (this@FeedViewModel.getAlert()?.type == alert) {
                        showAlert(null)
                    }
                    if (getNetworkAlert()?.type == alert) {
                        setErrorAlertState(null)
                    }
                }

                override fun onAlertClicked(alertType: AlertFactory.AlertType) {
                    val alert = AlertFactory.createAlert(alertType)
                    Logger2.logDebug(TAG, "alert show: ${alert.type.name}")
                    if (alert.type == AlertFactory.AlertType.NETWORK_ALERT) {
                        setErrorAlertState(alert)
                    } else {
                        showAlert(alert)
                    }
                }
            },
            object : AlertStatusListener {
                override fun onErrorShown(error: ErrorMessages.StringKey) {
                    Logger2.logDebug(TAG, "error show: ${error.name}")
                    // An empty-file error is shown as a toast. Every other error key becomes a
                    // FailTransferAlert dialog.
                    if (error == ErrorMessages.StringKey.FILE_EMPTY) {
                        toastLauncher.show(FeedToast.UnsupportedFile)
                    } else {
                        showAlert(FailTransferAlert(error))
                    }
                }

                override fun onErrorDismissed(error: ErrorMessages.StringKey) {
                    Logger2.logDebug(TAG, "error hide: ${error.name}")
                    // Matches on alert type only, not on the error key. Any dismissed error clears
                    // whichever fail-transfer alert is showing.
                    if (getAlert()?.type == AlertFactory.AlertType.FAIL_TRANSFER_ALERT) {
                        showAlert(null)
                    }
                }
            },
            object : AlertDismissListener {
                override fun onDismiss() {
                    unpair()
                }
            }
        ) {
            refreshTabs()
            viewModelScope.launch {
                feedEvents.emit(FeedAction.ChangeTabToSent)
            }
        }
    }

    // Pushes the current values right after subscribing, so the state does not wait for the next
    // change. The peer name is seeded from getHubId.
    private fun registerNameListeners() {
        connectionNameRepository.addListener(this@FeedViewModel::peerNameChanged)
        connectionNameRepository.setHubListener(this@FeedViewModel::hubNameChanged)
        peerNameChanged(connectionNameRepository.getHubId())
        hubNameChanged(connectionNameRepository.getHubName())
    }

    // When canCheckSwUpdate is false, nothing is registered: no badge, no banner and no
    // subscription. Otherwise the latest value is applied at once, and every later emission is
    // checked against the interval again before it is applied.
    private fun registerSwUpdateListener() {
        if (canCheckSwUpdate()) {
            setSwUpdateState(
                swUpdate.swUpdateState.latestValue?.let {
                    it.toBadge()
                }
            )
            handleSwUpdateState(
                swUpdate.swUpdateState.latestValue
            )
            swUpdateJob = swUpdate.swUpdateState.subscribe { state: SwUpdateState? ->
                // Checked and applied on the main thread, in turn with the banner's dismissal.
                viewModelScope.launch {
                    if (canCheckSwUpdate()) {
                        handleSwUpdateState(state)
                    }
                }
            }
        }
    }

    // On a feed timer timeout, a TRANSFER_TIMEOUT_ALERT is built but shown only while the
    // indicator is not Connected.
    private fun registerFeedTimerController() {
        Logger2.logDebug(
            TAG,
            "registerFeedTimerController"
        )
        timerController.setOnFeedTimerTimeout {
            val alert = AlertFactory.createAlert(AlertFactory.AlertType.TRANSFER_TIMEOUT_ALERT)
            showAlertIfDisconnected(alert)
        }
    }

    private fun registerUniversalControlEvents() {
        Logger2.logDebug(TAG, "registerUniversalControlEvents")

        // Replays the latest event so a universal control session that started before this screen
        // still shows as active.
        val event = universalControlEventBus.events.latestValue
        if (event != null) {
            Logger2.logDebug(TAG, "lastEvent Universal Control")
            handleUniversalControlEvent(event)
        }
        universalControlJob = universalControlEventBus.events.subscribe { newEvent: UniversalControlEventBus.UniversalControlEvent ->
            handleUniversalControlEvent(newEvent)
        }
    }

    // Reached when the selected item is not accessible. Canceled items are removed through
    // cancelClicked, and the rest are handed to filesController.onItemSelected. The dialog is
    // closed either way.
    private fun removeItem(item: ShareItem) {
        Logger2.logDebug(
            TAG,
            "removeItem: ${item.id}"
        )
        if (item.isCanceled) {
            cancelClicked(item.id)
        } else {
            filesController.onItemSelected(item)
        }
        changeDialogState(false)
    }

    // Returns null when no item carries selectedItemId, for example before any click, when the id
    // is still 0.
    private fun findSelectedItem(): ShareItem? {
        return items.firstOrNull { it.id == selectedItemId }
    }

    private fun sendCamera() {
        Logger2.logDebug(TAG, "sendCamera")
        fileAnalyticsReport.reportSharingMethod(ShareEvent.ShareToPcOptionClicked, SourceType.Camera)
        filesController.refresh()
    }

    private fun sendFiles() {
        Logger2.logDebug(TAG, "sendFiles")
        fileAnalyticsReport.reportSharingMethod(ShareEvent.ShareToPcOptionClicked, SourceType.Documents)
        filesController.retry()
    }

    private fun showAlert(alert: Alert?) {
        alertState.value = alert
    }

    // Connecting is checked before Connected, so a session that reports both shows as Connecting.
    private fun updateConnectionIndicator() {
        setConnectionIndicator(
            if (sessionState.isConnecting()) {
                ConnectionIndicatorProgress.Connecting
            } else if (sessionState.isConnected()) {
                ConnectionIndicatorProgress.Connected
            } else {
                ConnectionIndicatorProgress.Disconnected
            }
        )
    }

    private fun shareItem(item: ShareItem) {
        Logger2.logDebug(
            TAG,
            "shareItem: ${item.id}"
        )
        fileAnalyticsReport.reportFileAction(
            ShareEvent.AdditionalActionClicked,
            ShareAction.Share,
            item
        )
        changeDialogState(false)
        feedItemActions.sendItem(item)
    }

    // Width thresholds map to columns: at least 1280 gives 10, at least 850 gives 8, at least 600
    // gives 6, and anything smaller gives 4. For example, a width of 900 yields 8 and a width of
    // 599 yields 4.
    private fun computeColumnCount(): Int {
        val windowWidth: Int = windowInfoProvider.getDisplaySize().width
        return if (windowWidth >= 1280) {
            10
        } else if (windowWidth >= 850) {
            8
        } else if (windowWidth >= 600) {
            6
        } else {
            4
        }
    }

    // Compares the time recorded by feedConfig with the current time against a one-day interval
    // through isIntervalElapsed.
    private fun canCheckSwUpdate(): Boolean {
        return isIntervalElapsed(feedConfig.lastUpdateMillis(), System.currentTimeMillis(), ONE_DAY_MS)
    }

    // An id that is not in items does nothing.
    private fun cancelClicked(id: Int) {
        Logger2.logDebug(TAG, "cancelClicked")
        items.firstOrNull { it.id == id }?.let {
            filesController.removeItem(it)
        }
    }

    private fun computeWideTablet(): Boolean {
        val windowWidth: Int = windowInfoProvider.getDisplaySize().width
        return deviceCategoryProvider.isTablet() && windowWidth >= 680
    }

    // The target flag is chosen from the item's isTransferring at call time. An open call and its
    // matching close reach the same flag only if that value has not changed in between. With no
    // selected item, errorDialogVisible is used.
    private fun changeDialogState(visible: Boolean) {
        Logger2.logDebug(TAG, "changeDialogState: visible = $visible")
        val selectedItem = findSelectedItem()
        if (selectedItem != null && selectedItem.isTransferring) {
            setTransferDialogVisible(visible)
        } else {
            setErrorDialogVisible(visible)
        }
    }

    // Tablets open settings through the activity launcher, while phones navigate within the page
    // navigation from route.
    private fun settingsButtonClicked() {
        Logger2.logDebug(TAG, "settingsButtonClicked")
        if (deviceCategoryProvider.isTablet()) {
            activityLauncher.openSettings()
        } else {
            navigation.navigateToSettings(route)
        }
    }

    private fun copyItem(item: ShareItem) {
        Logger2.logDebug(
            TAG,
            "copyItem: ${item.id}"
        )
        fileAnalyticsReport.reportFileAction(
            ShareEvent.AdditionalActionClicked,
            ShareAction.Copy,
            item
        )
        changeDialogState(false)
        feedItemActions.copyText(item)
    }

    // Both Connecting and Disconnected let the alert through. Only Connected suppresses it.
    private fun showAlertIfDisconnected(alert: Alert) {
        if (getConnectionIndicatorState() == ConnectionIndicatorProgress.Connected) {
            Logger2.logDebug(TAG, "has active connection - show alert canceled")
        } else {
            showAlert(alert)
        }
    }

    // Canceled items are removed from the logic through cancelClicked. Any other item is removed
    // through feedItemActions.
    private fun deleteItem(shareItem: ShareItem) {
        Logger2.logDebug(
            TAG,
            "deleteItem: ${shareItem.id}"
        )
        fileAnalyticsReport.reportFileAction(
            ShareEvent.AdditionalActionClicked,
            ShareAction.Delete,
            shareItem
        )
        changeDialogState(false)
        if (shareItem.isCanceled) {
            cancelClicked(shareItem.id)
        } else {
            feedItemActions.removeItem(shareItem)
        }
    }

    // After 15000 ms, the badge is dismissed only if one is still shown. This avoids recording a
    // second dismissal when the user already acted on the banner.
    private fun startSwUpdateDismissTimer() {
        viewModelScope.launch {
            Logger2.logDebug(TAG, "Update dismiss timer has been started")
            delay(UPDATE_DISMISS_DELAY_MS)
            if (swUpdateState.value != null) {
                Logger2.logDebug(TAG, "Update dismiss timer has been finished")
                dismissSwUpdate()
            }
        }
    }

    // Clears the badge and records the update in feedConfig, the same config whose
    // lastUpdateMillis canCheckSwUpdate reads.
    private fun dismissSwUpdate() {
        setSwUpdateState(null)
        feedConfig.recordUpdate()
    }

    private fun startUniversalControl() {
        Logger2.logDebug(TAG, "startUniversalControl")
        setUniversalControlActive(true)
    }

    // The id is stored even when no item matches. Phone-source items are passed back to
    // filesController.openItem, PC-source items open the error dialog, and other sources do
    // nothing.
    private fun errorClicked(id: Int) {
        Logger2.logDebug(TAG, "errorClicked")
        selectedItemId = id
        val selectedItem = items.firstOrNull { it.id == id }
        selectedItem?.run {
            when (this.source) {
                ShareItem.Source.PHONE -> {
                    Logger2.logDebug(TAG, "errorClicked: retry item")
                    filesController.openItem(this)
                }

                ShareItem.Source.PC -> {
                    Logger2.logDebug(TAG, "errorClicked: failed item")
                    setErrorDialogVisible(true)
                }

                else -> {}
            }
        }
    }

    // Undoes start(): it stops reconnection and timers, resets the logic, stops name discovery,
    // removes the session listener and cancels the three subscriptions. Clearing started allows
    // the next ON_START to register everything again.
    private fun stopViewModel() {
        Logger2.logDebug(TAG, "stop view model")
        if (!started) {
            return
        }
        started = false
        Logger2.logDebug(TAG, "stopping")
        sessionReconnection.stop()
        timerController.stopAllTimers()
        filesController.stop()
        filesController.loadMore()
        connectionNameRepository.stopDiscovery()
        connectionNameRepository.refresh()
        sessionState.removeListener(connectionListener)
        swUpdateJob?.cancel()
        eolJob?.cancel()
        universalControlJob?.cancel()
    }

    // Analytics are sent only when expanding from DEFAULT. Each click then toggles between DEFAULT
    // and EXPANDED.
    private fun onFabClick() {
        Logger2.logDebug(TAG, "fabClick")
        if (getFabState() == FabState.DEFAULT) {
            fileAnalyticsReport.reportEvent(ShareEvent.ShareToPcClicked)
        }
        when (getFabState()) {
            FabState.DEFAULT -> setFabState(FabState.EXPANDED)
            FabState.EXPANDED -> setFabState(FabState.DEFAULT)
        }
    }

    // Marks control inactive locally at once, then publishes LocalStopRequested on the shared bus
    // for other listeners.
    private fun onStopUniversalControlClicked() {
        Logger2.logDebug(TAG, "stopClickedUniversalControl")
        analyticsReport.send(AnalyticsEvent.UniversalControlEndSessionTapped)
        setUniversalControlActive(false)
        universalControlEventBus.events.publish(UniversalControlEventBus.UniversalControlEvent.LocalStopRequested)
    }

    private fun resetFabState() {
        setFabState(FabState.DEFAULT)
    }

    private fun stopUniversalControl() {
        Logger2.logDebug(TAG, "stopUniversalControl")
        setUniversalControlActive(false)
    }

    // The filter keeps the order of items, so each tab lists its items in the order FeedLogic
    // delivered them.
    private fun getItemsWithState(source: ShareItem.Source): List<FeedItem> {
        return FeedItemMapper.toFeedItems(items.filter { it.source == source })
    }

    // Order: the session is ended, the feed cleared through clearFeedTask, and then the screen
    // navigates to connect from route.
    private fun unpair() {
        Logger2.logDebug(TAG, "unpair")
        sessionLifeCycle.endSession(true)
        clearFeedTask.execute()
        navigation.navigateToConnect(route)
    }

    // Unlike a banner Update action, this launches the updater without clearing the badge or
    // recording the update.
    private fun updateClickedFromDialog() {
        Logger2.logDebug(TAG, "updateClickedFromDialog")
        analyticsReport.send(AnalyticsEvent.UpdateManagerBannerClicked)
        appUpdateLauncher.launch()
    }

    companion object {
        const val TAG = "FeedViewModel"

        private const val TAB_TRANSFER_DELAY_MS: Long = 5000
        private const val UPDATE_DISMISS_DELAY_MS: Long = 15000
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms.
         */
        private const val ONE_DAY_MS: Long = 24 * 60 * 60 * 1000
    }

    // Kept as a field so stopViewModel removes the same instance that start() added. Each callback
    // first runs the interface's default behaviour and then sets the indicator directly.
    private val connectionListener: SessionManagerApi.SessionStateListener = object : SessionManagerApi.SessionStateListener {
        override fun onDisconnected() {
            super.onDisconnected()
            Logger2.logDebug(TAG, "onDisconnected")
            setConnectionIndicator(ConnectionIndicatorProgress.Disconnected)
        }

        override fun onConnected(swipeBackEnabled: Boolean) {
            super.onConnected(swipeBackEnabled)
            Logger2.logDebug(
                TAG,
                "onConnected: $swipeBackEnabled"
            )
            setConnectionIndicator(ConnectionIndicatorProgress.Connected)
        }

        override fun onConnecting() {
            super.onConnecting()
            Logger2.logDebug(TAG, "onConnecting")
            setConnectionIndicator(ConnectionIndicatorProgress.Connecting)
        }
    }
}
