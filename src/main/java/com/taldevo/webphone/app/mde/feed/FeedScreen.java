/*
 * Contract for the feed screen, split into read-side getters and entry points. The getters expose
 * UI state: tabs, per-tab items and transfer state, the connection indicator, the floating button
 * state, the alerts, the update dialog and warning, and layout and status flags. The entry points
 * take user actions, file sends, lifecycle events, item-menu actions and alert events. A FeedLogic
 * and a PageNavigation are handed in through setters. Outgoing FeedAction values go out on a
 * SharedFlow.
 */
package com.taldevo.webphone.app.mde.feed;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic;
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateType;
import com.taldevo.webphone.app.mde.feed.view.dialog_view.FeedAlertEvent;
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.FeedItemMenuAction;
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.FabState;
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.SendFilesAction;
import com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ConnectionIndicatorProgress;
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab;
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTabTransferState;
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation;
import com.taldevo.webphone.app.mde.ui.Orientation2;
import feed.model.FeedItem;
import feed.model.SwUpdateDialogModel;
import com.taldevo.webphone.renriTro.model.alert.Alert;

public interface FeedScreen {
    void start();

    boolean isShowingItemMenu();

    @NotNull
    String getItemMenuState();

    @NotNull
    String getHubName();

    boolean isTablet();

    @NotNull
    Orientation2 getUiModel();

    /**
     * A SharedFlow delivers each emission to the collectors active at that moment, so a late
     * collector sees earlier actions only if the flow was built with replay.
     */
    @NotNull
    SharedFlow<FeedAction> getEvents();

    /**
     * Each element is a Compose State, so a reader in composition is recomposed when that one
     * entry changes, not when a sibling does.
     */
    @NotNull
    List<State<FeedTabTransferState>> getTabTransferState();

    @NotNull
    ConnectionIndicatorProgress getConnectionIndicatorState();

    @NotNull
    FabState getFabState();

    /**
     * Takes the same FeedAction type that getEvents publishes.
     */
    void onFeedAction(@NotNull FeedAction action);

    void setLogic(@NotNull FeedLogic logic);

    boolean isShowingTransferring();

    /**
     * The update dialog's model; null when no dialog is due.
     */
    @Nullable
    SwUpdateDialogModel getSwUpdate();

    /**
     * One of the two UpdateType values, or null.
     */
    @Nullable
    UpdateType getWarning();

    @NotNull
    List<FeedTab> getTabs();

    int getFeedItemConfig();

    /**
     * Same pattern as the transfer state: one observable State per entry, each holding a whole
     * list of FeedItem.
     */
    @NotNull
    List<State<List<FeedItem>>> getTabItemsState();

    void onSendFiles(@NotNull SendFilesAction source);

    /**
     * The network alert and the alert are separate nullable Alert slots; either may be set alone.
     */
    @Nullable
    Alert getNetworkAlert();

    @Nullable
    Alert getAlert();

    boolean isConnected();

    boolean isLandscape();

    boolean isEndOfLife();

    void setPageNavigation(@NotNull PageNavigation pageNavigation);

    /**
     * Takes an androidx Lifecycle.Event directly, so a host can forward each lifecycle change as
     * it happens.
     */
    void onLifecycleEvent(@NotNull Lifecycle.Event event);

    void onFeedItemMenuAction(@NotNull FeedItemMenuAction action);

    void onAlertEvent(@NotNull FeedAlertEvent event);
}
