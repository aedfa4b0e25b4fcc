/*
 * Draws a bottom-aligned, end-aligned column with the action menu stacked above a floating action
 * button, both driven by the fabState read from the supplied FeedScreen. The button never changes
 * state itself: it reports FeedAction.FabClicked through onFeedAction, and only when the screen
 * object updates fabState do the menu visibility, the test tag and the icon recompose. The menu
 * shows only in FabState.EXPANDED. A preview wraps the whole thing in MdeTheme with a
 * FeedHubViewModel and menu items from createMenuItems given an empty lambda.
 */
package com.taldevo.webphone.app.mde.feed.view.floating_action_button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.animation.Crossfade
import com.taldevo.webphone.R
import com.taldevo.webphone.app.mde.feed.FeedAction
import com.taldevo.webphone.app.mde.feed.FeedScreen
import app.feed.preview.FeedHubViewModel
import com.taldevo.webphone.app.mde.feed.view.floating_action_button.send_files.createMenuItems
import com.taldevo.webphone.app.mde.ui.theme.MdeTheme
import com.taldevo.webphone.app.mde.ui.theme.colors.rememberPalette
import androidx.compose.material.MaterialTheme

const val MENU_EXPAND_DURATION_MS = 200

const val MENU_COLLAPSE_DURATION_MS = 100

@Composable
fun FloatingActionButtonMenu(
    modifier: Modifier = Modifier,
    viewModel: FeedScreen,
    menu: List<FloatingActionMenuModel>,
) {
    // Read once per composition so the menu, the tag and the icon all act on the same state value.
    val fabState = viewModel.fabState

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.End
    ) {
        // Coming first in the Column keeps the menu above the button under Arrangement.Bottom; any
        // state other than EXPANDED hides it.
        FloatingActionMenu(
            title = stringResource(R.string.fab_menu_title),
            menu = menu,
            visible = fabState == FabState.EXPANDED
        )
        FloatingActionButton(
            onClick = {
                viewModel.onFeedAction(FeedAction.FabClicked)
            },
            modifier = Modifier
                .testTag(
                    if (fabState == FabState.EXPANDED) {
                        "btn_cancel"
                    } else {
                        "btn_send"
                    }
                )
                .padding(top = 24.dp)
                .height(60.dp),
            backgroundColor = MaterialTheme.rememberPalette().fabBackground,
        ) {
            // The content lambda uses its own state argument rather than fabState, so the outgoing
            // icon keeps its old image while the two fade across.
            Crossfade(
                targetState = fabState,
                label = "AnimationPreviewFabIcon"
            ) { state ->
                Icon(
                    painter = painterResource(
                        id = if (state == FabState.EXPANDED) {
                            R.drawable.ic_feed_fab_close_white
                        } else {
                            R.drawable.mde_ic_add_24
                        }
                    ),
                    contentDescription = null, // decorative element
                    tint = MaterialTheme.colors.onPrimary,
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

@Preview
@Composable
fun FloatingActionButtonMenuPreview() {
    MdeTheme {
        FloatingActionButtonMenu(
            viewModel = FeedHubViewModel(),
            menu = createMenuItems {}
        )
    }
}
