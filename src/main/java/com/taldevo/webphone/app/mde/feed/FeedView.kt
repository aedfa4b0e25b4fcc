/*
 * Builds the feed screen in Compose: a connection header with a settings button, a tab row over a
 * horizontal pager of feed items, a floating action menu, a bottom banner and several modal
 * dialogs. FeedView reads all display state from the FeedScreen object and sends every user
 * interaction back through onFeedAction, onAlertEvent, onFeedItemMenuAction or onSendFiles. One
 * PagerState is shared by TabsRow and TabsContent, so tab taps, swipes and tab-change events from
 * viewModel.events all move the same page. The screen object must be given its navigation and
 * logic and then started before its event flow is collected. The previews render the screen with a
 * no-op controller and preview screen objects.
 */
package com.taldevo.webphone.app.mde.feed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.logic.FeedLogic
import com.taldevo.webphone.app.mde.feed.view.bottom_banner.BottomBannerView
import com.taldevo.webphone.app.mde.feed.view.dialog_view.EolAnnouncementView
import com.taldevo.webphone.app.mde.feed.view.dialog_view.FeedAlertDialogView
import com.taldevo.webphone.app.mde.feed.view.dialog_view.MenuDialogView
import com.taldevo.webphone.app.mde.feed.view.dialog_view.TransferringDialogView
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.feedItemMenu
import com.taldevo.webphone.app.mde.feed.view.feed_item_menu.feedItemTransferring
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.FabState
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.FloatingActionButtonMenu
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.createMenuItems
import com.taldevo.webphone.app.mde.feed.view.network_error.NetworkErrorRow
import com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ConnectionIndicatorProgress
import com.taldevo.webphone.app.mde.feed.view.pc_connection_indicator.ConnectionRow
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTab
import com.taldevo.webphone.app.mde.feed.view.tabs.FeedTabView
import com.taldevo.webphone.app.mde.navigation.page.PageNavigation
import com.taldevo.webphone.app.mde.ui.SystemStatusBar
import com.taldevo.webphone.app.mde.ui.ThemedSystemStatusAndNavigationBars
import com.taldevo.webphone.app.mde.ui.alert.CustomDialogView
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.isDarkTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.palette
import com.taldevo.webphone.app.mde.ui.wrapper.OutsideClickListenerBox
import com.taldevo.webphone.app.mde.utils.taggedStringResource
import com.taldevo.webphone.utils.compose.observe
import com.taldevo.webphone.app.mde.feed.logic.sw_update.UpdateAction
import com.taldevo.webphone.app.mde.feed.FeedAction.ChangeTabToReceived
import com.taldevo.webphone.app.mde.feed.FeedAction.ChangeTabToSent
import com.taldevo.webphone.app.mde.feed.FeedAction.EolAnnouncementDismissClicked
import com.taldevo.webphone.app.mde.feed.FeedAction.FabDismissClicked
import com.taldevo.webphone.app.mde.feed.FeedAction.FeedChangeDialogState
import com.taldevo.webphone.app.mde.feed.FeedAction.SettingsButtonClicked
import com.taldevo.webphone.app.mde.feed.FeedAction.SwUpdateBannerAction
import com.taldevo.webphone.app.mde.feed.FeedAction.UniversalControlStopClicked
import com.taldevo.webphone.app.mde.feed.FeedAction.UpdateClickedFromDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import preview.TabletPreview
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.feed.preview.FeedHubViewModel
import app.feed.preview.NoOpFilesController
import com.taldevo.webphone.app.mde.navigation.NavigationController
import com.taldevo.webphone.app.mde.navigation.page.PageNavigationFactory

/**
 * Header row with the connection indicator on the left and a 24dp settings icon button on the
 * right; the click is passed up through onSettingsClick.
 */
@Composable
fun ConnectionRowWithSettingsIcon(
    modifier: Modifier,
    indicatorState: ConnectionIndicatorProgress,
    peerTitle: String,
    onSettingsClick: () -> Unit
) {
    // The settings label is read once and reused as the icon's content description for
    // accessibility.
    val title = stringResource(id = R.string.settings)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the connection row all width left after the icon, which pushes the icon
        // to the end of the row.
        ConnectionRow(
            modifier = Modifier.weight(1f),
            indicatorProgress = indicatorState,
            peerTitle = peerTitle
        )
        // Merging descendants and setting Role.Button makes accessibility services announce the
        // icon and its label as a single button; "btn_settings" is the tag UI tests locate it by.
        IconButton(
            modifier = Modifier
                .testTag("btn_settings")
                .size(24.dp)
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                },
            onClick = onSettingsClick
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = title,
                tint = MaterialTheme.palette.icon
            )
        }
    }
}

/**
 * Root of the feed screen, drawn in a ConstraintLayout with dialogs composed after it, so their
 * visibility depends only on the screen object's state flags.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FeedView(
    pageNavigation: PageNavigation,
    filesController: FeedLogic,
    viewModel: FeedScreen
) {
    // Each lifecycle event of the current owner is passed to onLifecycleEvent through the observe
    // helper.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    lifecycle.observe {
        viewModel.onLifecycleEvent(it)
    }
    val coroutineScope = rememberCoroutineScope()
    // The page count is given as a lambda, so the pager reads tabs.size again whenever it needs
    // the count.
    val pagerState = rememberPagerState { viewModel.tabs.size }
    // A network alert paints the status bar in the networkError colour; otherwise the themed bars
    // are applied.
    if (viewModel.networkAlert != null) {
        SystemStatusBar(true, MaterialTheme.palette.networkError)
    } else {
        ThemedSystemStatusAndNavigationBars()
    }
    // Applies the themed bars only when no network alert, end-of-life state or warning is present.
    if (viewModel.networkAlert == null && !viewModel.isEndOfLife && viewModel.warning == null) {
        ThemedSystemStatusAndNavigationBars()
    }

    // Keyed on pageNavigation, so setup runs once per navigation instance and reruns, cancelling
    // the old collector, if a new one is passed. Navigation and logic are set before start(), and
    // collect suspends for the life of the effect.
    LaunchedEffect(pageNavigation) {
        viewModel.setPageNavigation(pageNavigation)
        viewModel.setLogic(filesController)
        viewModel.start()
        viewModel.events.collect {
            when (it) {
                // Page 0 is treated as the received tab and page 1 as the sent tab: on page 0,
                // ChangeTabToSent animates to page 1, and on page 1 it does nothing.
                ChangeTabToSent -> {
                    if (pagerState.currentPage == 0) {
                        pagerState.animateScrollToPage(1)
                    }
                }
                ChangeTabToReceived -> {
                    if (pagerState.currentPage == 1) {
                        pagerState.animateScrollToPage(0)
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    // testTagsAsResourceId exposes every testTag below as a resource id, so UI automation can find
    // these views.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
    ) {
        // Six constraint references, one for each block placed in the layout below.
        val (network, connection, tabs, content, fab, banner) = createRefs()

        // The network error row is composed only when an alert with a non-null title exists.
        viewModel.networkAlert?.title?.let { title ->
            NetworkErrorRow(
                modifier = Modifier.constrainAs(network) {
                    linkTo(start = parent.start, end = parent.end)
                    top.linkTo(parent.top)
                },
                titleRes = title
            )
        }

        // The connection row is centred horizontally and its top is linked to the bottom of the
        // network row.
        ConnectionRowWithSettingsIcon(
            modifier = Modifier.constrainAs(connection) {
                linkTo(start = parent.start, end = parent.end)
                top.linkTo(network.bottom)
            },
            indicatorState = viewModel.connectionIndicatorState,
            peerTitle = viewModel.hubName,
            onSettingsClick = {
                viewModel.onFeedAction(SettingsButtonClicked)
            }
        )

        // In landscape the tab row is fixed at 320dp and centred by the start/end link; in
        // portrait it spans the full width.
        TabsRow(
            modifier = Modifier
                .constrainAs(tabs) {
                    linkTo(start = parent.start, end = parent.end)
                    // In landscape the tabs sit on the same line as the connection row
                    if (viewModel.isLandscape) {
                        top.linkTo(connection.top, 16.dp)
                    } else {
                        top.linkTo(connection.bottom)
                    }
                }
                .then(if (viewModel.isLandscape) Modifier.width(320.dp) else Modifier),
            tabs = viewModel.tabs,
            pagerState = pagerState,
            coroutineScope = coroutineScope
        )

        // Content spans from the bottom of the tabs to the bottom of the parent, and
        // fillToConstraints makes its height exactly that gap.
        TabsContent(
            modifier = Modifier.constrainAs(content) {
                linkTo(start = parent.start, top = tabs.bottom, end = parent.end, bottom = parent.bottom)
                height = Dimension.fillToConstraints
            },
            viewModel = viewModel,
            pagerState = pagerState
        )

        // Full-screen listener that dismisses the FAB menu; the expanded check is passed as a
        // lambda, so the current fabState is read each time rather than captured once. Declared
        // before the FAB so the FAB is drawn above it.
        OutsideClickListenerBox(
            { viewModel.fabState == FabState.EXPANDED },
            Modifier.fillMaxSize(),
            { viewModel.onFeedAction(FabDismissClicked) }
        )

        // The FAB sits 24dp from the end and 16dp above the banner, so it moves up whenever the
        // banner takes height.
        FloatingActionButtonMenu(
            modifier = Modifier.constrainAs(fab) {
                end.linkTo(parent.end, 24.dp)
                bottom.linkTo(banner.top, 16.dp)
            },
            viewModel = viewModel,
            menu = createMenuItems {
                // onSendFiles runs in the composition's coroutine scope, so the work is cancelled
                // if FeedView leaves composition.
                coroutineScope.launch {
                    viewModel.onSendFiles(it)
                }
            }
        )

        // While end-of-life is set, null is passed as the update type so no update warning shows;
        // the stop control follows isConnected, and dismiss is offered only on tablets.
        BottomBannerView(
            modifier = Modifier.constrainAs(banner) {
                linkTo(start = parent.start, end = parent.end)
                bottom.linkTo(parent.bottom)
            },
            updateType = if (viewModel.isEndOfLife) null else viewModel.warning,
            isControlVisible = viewModel.isConnected,
            stopClick = { viewModel.onFeedAction(UniversalControlStopClicked) },
            updateClick = { viewModel.onFeedAction(SwUpdateBannerAction(UpdateAction.Update)) },
            updateDismissClick = { viewModel.onFeedAction(SwUpdateBannerAction(UpdateAction.Dismiss)) },
            isDismissVisible = viewModel.isTablet
        )
    }

    // Alert dialog events go to onAlertEvent rather than onFeedAction.
    viewModel.alert?.let { alert ->
        FeedAlertDialogView(
            alert = alert,
            onEvent = { viewModel.onAlertEvent(it) }
        )
    }

    // The software update dialog has an empty dismiss handler, so it stays up until swUpdate
    // becomes null in the screen state.
    viewModel.swUpdate?.let { update ->
        CustomDialogView(
            title = update.titleResId,
            message = taggedStringResource(update.messageResId),
            confirmText = R.string.update,
            onConfirmClicked = { viewModel.onFeedAction(UpdateClickedFromDialog) },
            onDismissClicked = {}
        )
    }

    // Item menu dialog: menu choices go to onFeedItemMenuAction, and open/close changes go through
    // FeedChangeDialogState.
    if (viewModel.isShowingItemMenu) {
        MenuDialogView(
            items = feedItemMenu(
                onItemClick = { viewModel.onFeedItemMenuAction(it) }
            ),
            filesChangeMenuState = { viewModel.onFeedAction(FeedChangeDialogState(it)) },
            fileName = viewModel.itemMenuState
        )
    }

    // Same wiring as the item menu, for items that are still transferring; no file name is passed.
    if (viewModel.isShowingTransferring) {
        TransferringDialogView(
            items = feedItemTransferring(
                onItemClick = { viewModel.onFeedItemMenuAction(it) }
            ),
            filesChangeMenuState = { viewModel.onFeedAction(FeedChangeDialogState(it)) }
        )
    }

    // The end-of-life announcement is held back while an update dialog is showing, so the two
    // never appear together.
    if (viewModel.isEndOfLife && viewModel.swUpdate == null) {
        EolAnnouncementView(
            isTablet = viewModel.isTablet,
            onDismiss = { viewModel.onFeedAction(EolAnnouncementDismissClicked) }
        )
    }
}

/**
 * Phone preview, with navigation built from a preview NavController and no-op feed logic.
 */
@Preview
@Composable
fun FeedViewPreview() {
    MdeTheme {
        FeedView(
            pageNavigation = PageNavigationFactory(
                LocalContext.current,
                NavigationController(rememberNavController())
            ).create(),
            filesController = NoOpFilesController(),
            viewModel = FeedHubViewModel()
        )
    }
}

/**
 * Tablet-sized preview of the same screen, with the preview screen object built with isReady =
 * true.
 */
@TabletPreview
@Composable
fun TabletFeedViewPreview() {
    MdeTheme {
        FeedView(
            pageNavigation = PageNavigationFactory(
                LocalContext.current,
                NavigationController(rememberNavController())
            ).create(),
            filesController = NoOpFilesController(),
            viewModel = FeedHubViewModel(isReady = true)
        )
    }
}

/**
 * Pager body: each page renders one tab's items, and item error, click and cancel events are
 * wrapped as FeedAction values.
 */
@Composable
fun TabsContent(
    modifier: Modifier,
    viewModel: FeedScreen,
    pagerState: PagerState
) {

    // Animation size: tablets use 300x150dp, phones use 200x100dp.
    val size = if (viewModel.isTablet) {
        DpSize(300.dp, 150.dp)
    } else {
        DpSize(200.dp, 100.dp)
    }

    // Horizontal item padding: 20dp in landscape, 12dp in portrait.
    val spacing = if (viewModel.isLandscape) {
        20.dp
    } else {
        12.dp
    }

    // beyondViewportPageCount equal to the tab count keeps every page composed, so off-screen tabs
    // keep their state. tabItemsState and tabTransferState are indexed by page and need at least
    // as many entries as tabs, and reading .value here recomposes a page when its state changes.
    HorizontalPager(
        modifier = modifier,
        state = pagerState,
        beyondViewportPageCount = viewModel.tabs.size
    ) { index ->
        FeedTabView(
            modifier = Modifier,
            tab = viewModel.tabs[index],
            tabItems = viewModel.tabItemsState[index].value,
            tabTransferringState = viewModel.tabTransferState[index].value,
            isDark = isDarkTheme(),
            animationSize = size,
            columns = viewModel.feedItemConfig,
            horizontalPadding = spacing,
            onErrorClick = {
                viewModel.onFeedAction(FeedAction.FeedItemErrorClicked(it))
            },
            onItemClick = {
                viewModel.onFeedAction(FeedAction.FeedItemClicked(it))
            },
            onCancelClick = {
                viewModel.onFeedAction(FeedAction.FeedItemCancelClicked(it))
            }
        )
    }
}

/**
 * Tab headers that both follow and drive the shared pager; it has no selection state of its own.
 */
@Composable
fun TabsRow(
    modifier: Modifier,
    tabs: List<FeedTab>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope
) {
    // The selected index and the indicator position both come from currentPage, so currentPage
    // must stay below the number of tabs for tabPositions to be indexed safely.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.palette.primary,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                height = 3.dp,
                color = MaterialTheme.palette.primary
            )
        }
    ) {
        // animateScrollToPage suspends, so each tap starts it in the caller's scope; swiping the
        // pager then updates the selection through currentPage.
        tabs.forEachIndexed { index, tab ->
            val selected = pagerState.currentPage == index
            Tab(
                modifier = Modifier.testTag(tab.tag),
                selected = selected,
                onClick = {
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                },
                text = {
                    Text(
                        text = stringResource(tab.resId),
                        style = if (selected) {
                            // The selected tab uses bold subtitle1 text in tabSelectedText;
                            // unselected tabs use body1 in tabUnselectedText.
                            MaterialTheme.typography.subtitle1.copy(
                                color = MaterialTheme.palette.tabSelectedText,
                                fontWeight = FontWeight.Bold
                            )
                        } else {
                            MaterialTheme.typography.body1.copy(
                                color = MaterialTheme.palette.tabUnselectedText
                            )
                        }
                    )
                }
            )
        }
    }
}
