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
import com.taldevo.webphone.app.mde.ui.Orientation;
import feed.model.FeedItem;
import feed.model.SwUpdateDialogModel;
import com.taldevo.webphone.renriTro.model.alert.Alert;

/**
 * UI-facing state and actions of the feed page: read state plus the handlers the view calls.
 */
public interface FeedScreen {
    void start();

    boolean isOffline();

    @NotNull
    String getStatusText();

    @NotNull
    String getHubName();

    boolean isReady();

    @NotNull
    Orientation getUiModel();

    /**
     * Emits FeedAction values, the same type onFeedAction accepts.
     */
    @NotNull
    SharedFlow<FeedAction> getEvents();

    @NotNull
    List<State<FeedTabTransferState>> getGalleryItems();

    @NotNull
    ConnectionIndicatorProgress getConnectionIndicator();

    @NotNull
    FabState getFloatingButton();

    void onFeedAction(@NotNull FeedAction action);

    void setLogic(@NotNull FeedLogic logic);

    boolean isPcConnected();

    /**
     * Typed as SwUpdateDialogModel despite its name; null is allowed and must be handled.
     */
    @Nullable
    SwUpdateDialogModel getPairingState();

    /**
     * Null when no UpdateType applies; otherwise Suggested or Recommended.
     */
    @Nullable
    UpdateType getSwUpdate();

    @NotNull
    List<FeedTab> getTabItems();

    int getSelectedTab();

    @NotNull
    List<State<List<FeedItem>>> getFileItems();

    void onSendFiles(@NotNull SendFilesAction source);

    /**
     * Warning and alert are separate nullable Alert slots; either may be set alone.
     */
    @Nullable
    Alert getWarning();

    @Nullable
    Alert getAlert();

    boolean isLoading();

    boolean isEmpty();

    boolean isSelectionMode();

    void navigate(@NotNull PageNavigation pageNavigation);

    void addLifecycleObserver(@NotNull Lifecycle.Event event);

    void onFeedItemMenuAction(@NotNull FeedItemMenuAction action);

    void onAlertEvent(@NotNull FeedAlertEvent event);
}
