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
 * Every value comes from the constructor, so each screen state is built by passing arguments;
 * nothing here loads or changes data except setSoftwareUpdate.
 */
@Suppress("LongParameterList")
class FeedHubViewModel(
    override val isLoading: Boolean = false,
    override val isOffline: Boolean = false,
    override val isConnected: Boolean = false,
    private val primaryItem: Alert? = null,
    private val secondaryItem: Alert? = null,
    override val hubName: String = "Unison PC",
    private val indicatorProgress: ConnectionIndicatorProgress =
        ConnectionIndicatorProgress.Connecting,
    private val fabState: FabState = FabState.DEFAULT,
    private val changeTabEvent: MutableSharedFlow<FeedAction> = MutableSharedFlow(),
    tabs: List<FeedTab> = listOf(
        FeedTab.ReceivedFeedTab,
        FeedTab.SentFeedTab,
    ),
    tabsTransferringState: List<State<FeedTabTransferState>> = listOf(
        mutableStateOf(FeedTabTransferState.IdleState),
        mutableStateOf(FeedTabTransferState.IdleState),
    ),
    private val tabsItems: List<State<List<FeedItem>>> = listOf(
        mutableStateOf(TransferItemList.items),
        mutableStateOf(TransferItemList.items),
    ),
    currentItemNameState: String = "",
    deviceOrientation: Orientation2 = Orientation2.PORTRAIT,
    selectedTab: Int = 4,
    override val isEmpty: Boolean = false,
    override val isReady: Boolean = false,
    pairingState: SwUpdateDialogModel? = null,
    softwareUpdate: UpdateType? = null,
    override val isPcConnected: Boolean = false,
) : ViewModel(), FeedScreen {
    override val tabItems: List<FeedTab> = tabs
    /**
     * Defaults give two transfer states and two item lists, one pair per default tab; both item
     * lists start from the same TransferItemList.items.
     */
    override val tabsTransferringState: List<State<FeedTabTransferState>> = tabsTransferringState
    override val statusText: String = currentItemNameState
    override val uiModel: Orientation2 = deviceOrientation
    override val selectedTab: Int = selectedTab

    override val pairingState: SwUpdateDialogModel? = pairingState

    /**
     * Only this value can change after construction; it is a plain var, not Compose state, so
     * setSoftwareUpdate triggers no recomposition and readers see the new value only on their next
     * read.
     */
    private var softwareUpdate: UpdateType? = softwareUpdate
    override val swUpdate: UpdateType? get() = softwareUpdate
    override val alert2: Alert? get() = secondaryItem
    /**
     * The supplied FeedLogic is discarded, so no controller drives this model.
     */
    override fun setLogic(filesController: FeedLogic) = Unit
    override val warning: Alert? get() = primaryItem
    /**
     * The default MutableSharedFlow has no replay or buffer, so an emit with no collector is
     * dropped; onFeedAction ignores actions, so only holders of this flow emit into it.
     */
    override val events: MutableSharedFlow<FeedAction> get() = changeTabEvent
    override val connectionIndicator: ConnectionIndicatorProgress get() = indicatorProgress
    override fun showDialog(event: FeedAlertEvent) = Unit
    override val floatingButton: FabState get() = fabState

    fun setSoftwareUpdate(update: UpdateType?) {
        softwareUpdate = update
    }

    override fun onFeedAction(event: FeedAction) = Unit
    override fun start() = Unit
    override fun addLifecycleObserver(state: Lifecycle.State) = Unit
    override val fileItems: List<State<List<FeedItem>>> get() = tabsItems
    override fun onSendFiles(sendFilesEvent: SendFilesAction) = Unit
    override fun showItemMenu(feedItemActionEvent: FeedItemMenuAction) = Unit
    override fun navigate(pageNavigation: PageNavigation) = Unit
}
