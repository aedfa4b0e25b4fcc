/*
 * A FeedScreen that returns fixed values chosen when it is built and ignores every user action,
 * lifecycle event and controller handed to it. Each getter reads a constructor argument, so a
 * caller sets the screen's state entirely through those arguments. The one value that can change
 * afterwards is the software update: setSoftwareUpdate replaces it and getWarning returns the
 * latest one. Tabs, tab transfer states and tab item lists are returned as the lists that were
 * passed in.
 */
package app.feed.preview

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.taldevo.webphone.app.mde.feed.FeedAction
import com.taldevo.webphone.app.mde.feed.FeedScreen
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType
import com.taldevo.webphone.app.mde.feed.view.dialog_view.FeedAlertEvent
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuAction
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.FabState
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.SendFilesAction
import com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ConnectionIndicatorProgress
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTabTransferState
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.Orientation2
import com.taldevo.webphone.renriTro.model.alert.Alert
import composelist.TransferItemList
import feed.model.FeedItem
import feed.model.SwUpdateDialogModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Every parameter has a default, so any subset can be given by name; for example
 * FeedHubViewModel(hubName = "Office") leaves everything else at its default and makes
 * getHubName() return "Office".
 */
@Suppress("LongParameterList")
class FeedHubViewModel(
    private val isLoading: Boolean = false,
    private val isOffline: Boolean = false,
    private val isConnected: Boolean = false,
    private val primaryItem: Alert? = null,
    private val secondaryItem: Alert? = null,
    private val hubName: String = "Unison PC",
    private val indicatorProgress: ConnectionIndicatorProgress =
        ConnectionIndicatorProgress.Connecting,
    private val fabState: FabState = FabState.DEFAULT,
    private val changeTabEvent: MutableSharedFlow<FeedAction> = MutableSharedFlow(),
    private val tabs: List<FeedTab> = listOf(
        FeedTab.ReceivedFeedTab,
        FeedTab.SentFeedTab,
    ),
    private val tabsTransferringState: List<State<FeedTabTransferState>> = listOf(
        mutableStateOf(FeedTabTransferState.IdleState),
        mutableStateOf(FeedTabTransferState.IdleState),
    ),
    private val tabsItems: List<State<List<FeedItem>>> = listOf(
        mutableStateOf(TransferItemList.INSTANCE.items),
        mutableStateOf(TransferItemList.INSTANCE.items),
    ),
    private val currentItemNameState: String = "",
    private val deviceOrientation: Orientation2 = Orientation2.PORTRAIT,
    private val selectedTab: Int = 4,
    private val isEmpty: Boolean = false,
    private val isReady: Boolean = false,
    private val pairingState: SwUpdateDialogModel? = null,
    softwareUpdate: UpdateType? = null,
    private val isPcConnected: Boolean = false,
) : ViewModel(), FeedScreen {
    // Returns the tab list as passed in; by default it holds the received tab and then the sent
    // tab.
    override fun getTabs(): List<FeedTab> = tabs
    /**
     * Defaults give two transfer states and two item lists, one pair per default tab; both item
     * lists start from the same TransferItemList.INSTANCE.items.
     */
    override fun getTabTransferState(): List<State<FeedTabTransferState>> = tabsTransferringState
    // Returns the currentItemNameState argument, which defaults to an empty string.
    override fun getItemMenuState(): String = currentItemNameState
    override fun getUiModel(): Orientation2 = deviceOrientation
    override fun getFeedItemConfig(): Int = selectedTab

    // Returns the pairingState argument, so this is null and no dialog model is exposed unless one
    // was passed in.
    override fun getSwUpdate(): SwUpdateDialogModel? = pairingState

    // This private var takes its first value from the constructor parameter of the same name; it
    // is the only field that can change after construction.
    private var softwareUpdate: UpdateType? = softwareUpdate
    // Reads the var on each call, so it returns whatever setSoftwareUpdate stored most recently.
    override fun getWarning(): UpdateType? = softwareUpdate
    override fun getAlert(): Alert? = secondaryItem
    // The controller is discarded, so getters keep returning the constructor values however the
    // logic would behave.
    override fun setLogic(filesController: FeedLogic) = Unit
    override fun getNetworkAlert(): Alert? = primaryItem
    // Returns the same flow on every call; the default MutableSharedFlow() has no replay, so a
    // collector that subscribes late misses earlier actions, and nothing in this class emits into
    // it.
    override fun getEvents(): MutableSharedFlow<FeedAction> = changeTabEvent
    override fun getConnectionIndicatorState(): ConnectionIndicatorProgress = indicatorProgress
    override fun onAlertEvent(event: FeedAlertEvent) = Unit
    override fun getFabState(): FabState = fabState

    // The var is a plain field, not Compose state, so a composition that has already read
    // getWarning is not recomposed when this runs; it sees the new value only on its next read.
    fun setSoftwareUpdate(update: UpdateType?) {
        softwareUpdate = update
    }

    // Incoming actions are dropped and change no state here, so the values from getters stay the
    // same after any user action.
    override fun onFeedAction(event: FeedAction) = Unit
    override fun start() = Unit
    override fun onLifecycleEvent(event: Lifecycle.Event) = Unit
    override fun getTabItemsState(): List<State<List<FeedItem>>> = tabsItems
    override fun onSendFiles(sendFilesEvent: SendFilesAction) = Unit
    override fun onFeedItemMenuAction(feedItemActionEvent: FeedItemMenuAction) = Unit
    override fun setPageNavigation(pageNavigation: PageNavigation) = Unit
    override fun isShowingItemMenu(): Boolean = isOffline
    override fun isConnected(): Boolean = isLoading
    override fun isLandscape(): Boolean = isEmpty
    override fun isTablet(): Boolean = isReady
    override fun isShowingTransferring(): Boolean = isPcConnected
    // Always false, because no constructor argument feeds it.
    override fun isEndOfLife(): Boolean = false
    override fun getHubName(): String = hubName
}
